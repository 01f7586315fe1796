package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.lifecycle.ViewScope
import org.maplibre.nativeffi.render.NativePointer

/**
 * Values are fixed at construction. Every getter first runs bindingScope's ensureActive check, and
 * with no scope bound (null) reads go unchecked. The pointer properties return the stored
 * NativePointer objects, which run their own scope checks when used.
 */
public class WebgpuTextureFrame(

    generation: ULong = 0uL,

    width: UInt = 0u,

    height: UInt = 0u,

    scaleFactor: Double = 0.0,

    frameId: ULong = 0uL,

    slot: UInt = 0u,

    texture: NativePointer,

    textureView: NativePointer,

    device: NativePointer,

    format: UInt = 0u,
) {
    public val generation: ULong

        get() {
            bindingScope?.ensureActive()

            return storedGeneration
        }

    public val width: UInt

        get() {
            bindingScope?.ensureActive()

            return storedWidth
        }

    public val height: UInt

        get() {
            bindingScope?.ensureActive()

            return storedHeight
        }

    public val scaleFactor: Double

        get() {
            bindingScope?.ensureActive()

            return storedScaleFactor
        }

    public val frameId: ULong

        get() {
            bindingScope?.ensureActive()

            return storedFrameId
        }

    public val slot: UInt

        get() {
            bindingScope?.ensureActive()

            return storedSlot
        }

    public val texture: NativePointer

        get() {
            bindingScope?.ensureActive()

            return storedTexture
        }

    public val textureView: NativePointer

        get() {
            bindingScope?.ensureActive()

            return storedTextureView
        }

    public val device: NativePointer

        get() {
            bindingScope?.ensureActive()

            return storedDevice
        }

    public val format: UInt

        get() {
            bindingScope?.ensureActive()

            return storedFormat
        }

    /**
     * Null by default. The scope check applies only to reads made after this is set.
     */
    internal var bindingScope: ViewScope? = null

    private val storedGeneration = generation

    private val storedWidth = width

    private val storedHeight = height

    private val storedScaleFactor = scaleFactor

    private val storedFrameId = frameId

    private val storedSlot = slot

    private val storedTexture = texture

    private val storedTextureView = textureView

    private val storedDevice = device

    private val storedFormat = format
}
