package org.maplibre.nativeffi

import java.nio.file.Path
import org.maplibre.nativeffi.internal.loader.NativeAccess

/** Loads the native library. */
fun loadNativeLibrary() {
    // The no-argument form leaves locating the library to NativeAccess.
    NativeAccess.ensureLoaded()
}

/** Loads the native library from the given path. */
fun loadNativeLibrary(libraryPath: Path) {
    // Use when the library file lives at a known path.
    NativeAccess.load(libraryPath)
}
