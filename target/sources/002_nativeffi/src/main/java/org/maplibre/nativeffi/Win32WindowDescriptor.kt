package org.maplibre.nativeffi

/** External Win32 window descriptor. */
public data class Win32WindowDescriptor(
    val logicalSize: LogicalSize,
    val window: NativePointer,
)
