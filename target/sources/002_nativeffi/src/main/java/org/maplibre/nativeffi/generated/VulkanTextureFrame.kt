package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.lifecycle.ViewScope
import org.maplibre.nativeffi.render.NativePointer

/**
 * Every getter calls bindingScope?.ensureActive() before returning its stored value. Once a scope
 * is attached, each read goes through that scope's check. With no scope attached, reads are
 * unchecked.
 */
class VulkanTextureFrame(
    generation: ULong = 0uL,
    width: UInt = 0u,
    height: UInt = 0u,
    scaleFactor: Double = 0.0,
    frameId: ULong = 0uL,
    slot: UInt = 0u,
    image: ULong = 0uL,
    imageView: ULong = 0uL,
    device: NativePointer,
    format: UInt = 0u,
    layout: UInt = 0u,
) {
    private val storedGeneration = generation
    public val generation: ULong
        get() {
            bindingScope?.ensureActive()
            return storedGeneration
        }
    private val storedWidth = width
    public val width: UInt
        get() {
            bindingScope?.ensureActive()
            return storedWidth
        }
    private val storedHeight = height
    public val height: UInt
        get() {
            bindingScope?.ensureActive()
            return storedHeight
        }
    private val storedScaleFactor = scaleFactor
    public val scaleFactor: Double
        get() {
            bindingScope?.ensureActive()
            return storedScaleFactor
        }
    private val storedFrameId = frameId
    public val frameId: ULong
        get() {
            bindingScope?.ensureActive()
            return storedFrameId
        }
    private val storedSlot = slot
    public val slot: UInt
        get() {
            bindingScope?.ensureActive()
            return storedSlot
        }
    private val storedImage = image
    public val image: ULong
        get() {
            bindingScope?.ensureActive()
            return storedImage
        }
    private val storedImageView = imageView
    public val imageView: ULong
        get() {
            bindingScope?.ensureActive()
            return storedImageView
        }
    private val storedDevice = device
    public val device: NativePointer
        get() {
            bindingScope?.ensureActive()
            return storedDevice
        }
    private val storedFormat = format
    public val format: UInt
        get() {
            bindingScope?.ensureActive()
            return storedFormat
        }
    private val storedLayout = layout
    public val layout: UInt
        get() {
            bindingScope?.ensureActive()
            return storedLayout
        }
    /**
     * Starts null and can be set after construction. The stored values never change.
     */
    internal var bindingScope: ViewScope? = null

}
