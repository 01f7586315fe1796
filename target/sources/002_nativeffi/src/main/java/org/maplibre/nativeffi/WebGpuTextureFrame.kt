package org.maplibre.nativeffi

import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic
import org.maplibre.nativeffi.internal.lifecycle.ViewScope

/** Borrowed WebGPU texture frame descriptor. */
public class WebGpuTextureFrame
/**
 * Size, scale, slot and format are plain values readable at any time. Only the three native
 * handles are guarded by the binding scope.
 */
internal constructor(
    @get:JvmName("getWidth")
    val width: UInt,
    @get:JvmName("getHeight")
    val height: UInt,
    val scaleFactor: Double,
    @get:JvmName("getSlot")
    val slot: UInt,
    texture: NativePointer,
    textureView: NativePointer,
    device: NativePointer,
    @get:JvmName("getFormat")
    val format: UInt,
) {
    // Set inside the module after construction. While null, the handle getters return their
    // pointers without any check.
    internal var bindingScope: ViewScope? = null

    // Kept private so every public read of a handle goes through a getter that consults the
    // binding scope.
    private val storedTexture: NativePointer = texture
    private val storedTextureView: NativePointer = textureView
    private val storedDevice: NativePointer = device

    /** Borrowed texture handle; access checks that the binding scope is still active. */
    public val texture: NativePointer
        get() {
            // Checked on each read, so the scope's state at the moment of use decides.
            bindingScope?.ensureActive()
            return storedTexture
        }

    /** Borrowed texture-view handle; access checks that the binding scope is still active. */
    public val textureView: NativePointer
        get() {
            bindingScope?.ensureActive()
            return storedTextureView
        }

    /** Borrowed WebGPU device handle; access checks that the binding scope is still active. */
    public val device: NativePointer
        get() {
            bindingScope?.ensureActive()
            return storedDevice
        }

    public companion object {
        // Factory exposed to Java under an unmangled name.
        @JvmStatic
        @JvmName("of")
        @PublishedApi
        internal fun of(
            width: UInt,
            height: UInt,
            scaleFactor: Double,
            slot: UInt,
            texture: NativePointer,
            textureView: NativePointer,
            device: NativePointer,
            format: UInt,
        ): WebGpuTextureFrame =
            WebGpuTextureFrame(width, height, scaleFactor, slot, texture, textureView, device, format)
    }
}
