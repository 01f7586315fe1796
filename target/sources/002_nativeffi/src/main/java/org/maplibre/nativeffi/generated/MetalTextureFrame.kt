package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.lifecycle.ViewScope
import org.maplibre.nativeffi.render.NativePointer

/**
 * Every getter calls ensureActive on the bound scope before it returns a stored value. Reads are
 * therefore tied to that scope's lifetime, not to this object's.
 */
class MetalTextureFrame internal constructor(
    generation: ULong = 0u,
    width: UInt = 0u,
    height: UInt = 0u,
    scaleFactor: Double = 0.0,
    frameId: ULong = 0u,
    slot: UInt = 0u,
    texture: NativePointer,
    device: NativePointer,
    pixelFormat: ULong = 0u,
) {
    /**
     * This is set after construction. While it is null, getters skip the check and return stored
     * values directly.
     */
    internal var bindingScope: ViewScope? = null
    private val storedGeneration = generation
    val generation: ULong get() {
        bindingScope?.ensureActive()
        return storedGeneration
    }
    private val storedWidth = width
    val width: UInt get() {
        bindingScope?.ensureActive()
        return storedWidth
    }
    private val storedHeight = height
    val height: UInt get() {
        bindingScope?.ensureActive()
        return storedHeight
    }
    private val storedScaleFactor = scaleFactor
    val scaleFactor: Double get() {
        bindingScope?.ensureActive()
        return storedScaleFactor
    }
    private val storedFrameId = frameId
    val frameId: ULong get() {
        bindingScope?.ensureActive()
        return storedFrameId
    }
    private val storedSlot = slot
    val slot: UInt get() {
        bindingScope?.ensureActive()
        return storedSlot
    }
    private val storedTexture = texture
    val texture: NativePointer get() {
        bindingScope?.ensureActive()
        return storedTexture
    }
    private val storedDevice = device
    val device: NativePointer get() {
        bindingScope?.ensureActive()
        return storedDevice
    }
    private val storedPixelFormat = pixelFormat
    val pixelFormat: ULong get() {
        bindingScope?.ensureActive()
        return storedPixelFormat
    }
}
