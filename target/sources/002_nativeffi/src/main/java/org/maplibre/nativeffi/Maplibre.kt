package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.loader.NativeAccess
import org.maplibre.nativeffi.render.NativePointer
import java.nio.file.Path

public object Maplibre {
    public const val EXPECTED_C_ABI_VERSION: Long = 0

    public fun loadNativeLibrary() {
        NativeAccess.ensureLoaded()
    }

    public fun loadNativeLibrary(libraryPath: Path) {
        NativeAccess.load(libraryPath)
    }

    public fun pluginRegisterFunctionV1(): NativePointer {
        // The native call needs the library loaded, so this loads it for callers who never called
        // loadNativeLibrary.
        NativeAccess.ensureLoaded()
        return NativePointer.ofAddress(C.mln_plugin_get_register_function_v1())
    }
}
