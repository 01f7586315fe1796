package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.lifecycle.ViewScope

/**
 * Frame view whose handle is gated by the binding scope. Width, height, slot and format stay
 * readable without any check.
 */
class DxgiSharedTextureFrame internal constructor(
    @get:JvmName("getWidth") val width: UInt,
    @get:JvmName("getHeight") val height: UInt,
    val scaleFactor: Double,
    @get:JvmName("getSlot") val slot: UInt,
    @get:JvmName("getFormat") val format: UInt,
    handle: NativePointer,
) {
    private val storedHandle = handle

    internal var bindingScope: ViewScope? = null

    val handle: NativePointer
        get() {
            // The check runs on every read; with no scope bound, the handle is returned unchecked.
            bindingScope?.ensureActive()
            return storedHandle
        }

    internal companion object {
        /** Build a public frame view onto DXGI shared-texture metadata. */
        @PublishedApi
        @JvmStatic
        internal fun of(
            width: UInt,
            height: UInt,
            scaleFactor: Double,
            slot: UInt,
            format: UInt,
            handle: NativePointer,
        ): DxgiSharedTextureFrame = DxgiSharedTextureFrame(
            width = width,
            height = height,
            scaleFactor = scaleFactor,
            slot = slot,
            format = format,
            handle = handle,
        )
    }
}
