@file:JvmMultifileClass
@file:JvmName("MaplibreNative")

package org.maplibre.nativeffi

import java.nio.file.Path
import org.maplibre.nativeffi.internal.loader.NativeAccess

/**
 * Takes no path. The overload below loads from an explicit path.
 */
public fun loadNativeLibrary(): Unit = NativeAccess.ensureLoaded()

public fun loadNativeLibrary(libraryPath: Path): Unit =
    NativeAccess.load(libraryPath)
