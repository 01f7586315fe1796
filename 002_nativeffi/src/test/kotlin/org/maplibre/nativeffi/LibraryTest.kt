/*
 * Checks that the native library loads and reports the expected C ABI version and capabilities,
 * exposes its plugin entry point, and keeps the network status it is given.
 */
package org.maplibre.nativeffi

import java.nio.file.Path
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Loading, version, capabilities, plugin entry point, network status. */
class LibraryTest {
    @Test
    fun loadsTheLibraryAndChecksItsAbiVersion() {
        Maplibre.loadNativeLibrary()
        // A second load, from the path in the system property, is accepted after the default load.
        loadNativeLibrary(Path.of(System.getProperty("org.maplibre.nativeffi.library")))
        assertEquals(Maplibre.EXPECTED_C_ABI_VERSION, cVersion().toLong())
    }

    @Test
    fun reportsCapabilitiesAndThePluginEntryPoint() {
        assertTrue(RenderBackendFlag.VULKAN in supportedRenderBackendMask())
        assertTrue(OpenGlContextProviderFlag.EGL in openGlSupportedContextProviderMask())
        val entry = Maplibre.pluginRegisterFunctionV1()
        assertNotEquals(0L, entry.address)
        // Both routes return the same entry point.
        assertEquals(entry, getPluginRegisterFunctionV1())
    }

    @Test
    fun networkStatusReadsBackWhatWasSet() {
        setNetworkStatus(NetworkStatus.OFFLINE)
        assertEquals(NetworkStatus.OFFLINE, getNetworkStatus())
        // Ending on ONLINE leaves the status online for whatever runs next.
        setNetworkStatus(NetworkStatus.ONLINE)
        assertEquals(NetworkStatus.ONLINE, getNetworkStatus())
    }
}
