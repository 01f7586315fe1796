package org.maplibre.nativeffi

/** External Win32 window replacement request. */
public data class Win32WindowReplacement(
    val logicalSize: LogicalSize,
    val window: NativePointer,
)
