package org.maplibre.nativeffi

/** The root package's name for the one [org.maplibre.nativeffi.render.NativePointer]. */
public typealias NativePointer = org.maplibre.nativeffi.render.NativePointer
