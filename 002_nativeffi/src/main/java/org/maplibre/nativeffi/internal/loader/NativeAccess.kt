/*
 * Loads the native library at most once per process and checks its C ABI version against
 * EXPECTED_C_ABI_VERSION before use. ensureLoaded takes the file from the system property, or else
 * the library name; load uses a given path. The check records success only, so after a mismatch
 * every later ensureLoaded or load checks again and throws again.
 */
package org.maplibre.nativeffi.internal.loader

import java.nio.file.Path
import org.maplibre.nativeffi.AbiVersionMismatchException
import org.maplibre.nativeffi.EXPECTED_C_ABI_VERSION
import org.maplibre.nativeffi.internal.c.C

/**
 * Loads the native library once per process. The library file is named by the system property
 * [LIBRARY_PROPERTY]; without it the platform's library path is searched for [LIBRARY_NAME].
 */
internal object NativeAccess {
    const val LIBRARY_PROPERTY = "org.maplibre.nativeffi.library"
    const val LIBRARY_NAME = "mln"

    @Volatile
    private var loaded = false

    @Volatile
    private var checked = false

    /** Loads the library if no load happened yet, then checks its C ABI version. */
    fun ensureLoaded() {
        loadNativeLibraryUnchecked()
        checkVersion()
    }

    /** Loads the library from [path], then checks its C ABI version. */
    @Synchronized
    fun load(path: Path) {
        // Loads the given file even when a library was loaded before, unlike loadUnchecked.
        System.load(path.toAbsolutePath().toString())
        loaded = true
        checkVersion()
    }

    @Synchronized
    fun loadUnchecked() {
        // loaded is set by both load and loadUnchecked, so after load(path) the property and
        // LIBRARY_NAME are ignored.
        if (loaded) return
        val file = System.getProperty(LIBRARY_PROPERTY)
        // System.loadLibrary maps the name to the platform's file name, such as libmln.so on
        // Linux.
        if (file != null) System.load(Path.of(file).toAbsolutePath().toString()) else System.loadLibrary(LIBRARY_NAME)
        loaded = true
    }

    private fun checkVersion() {
        if (checked) return
        // The version call happens only after a load, since both ensureLoaded and load load the
        // library first.
        val actual = C.mln_c_version().toLong()
        if (actual != EXPECTED_C_ABI_VERSION) throw AbiVersionMismatchException.create(actual, EXPECTED_C_ABI_VERSION)
        checked = true
    }
}

/** Loads the native library without checking its C ABI version. */
internal fun loadNativeLibraryUnchecked() = NativeAccess.loadUnchecked()
