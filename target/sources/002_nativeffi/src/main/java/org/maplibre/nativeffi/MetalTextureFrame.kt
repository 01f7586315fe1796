package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.ULong
import kotlin.UInt
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic
import org.maplibre.nativeffi.internal.lifecycle.ViewScope

/**
 * Frame size, scale, slot and pixel format are plain values. The texture and device pointers are
 * guarded by bindingScope.
 */
public class MetalTextureFrame internal constructor(
    @get:JvmName("getWidth")
    public val width: UInt,
    @get:JvmName("getHeight")
    public val height: UInt,
    public val scaleFactor: Double,
    @get:JvmName("getSlot")
    public val slot: UInt,
    texture: NativePointer,
    device: NativePointer,
    @get:JvmName("getPixelFormat")
    public val pixelFormat: ULong,
) {
    private val storedTexture: NativePointer = texture

    private val storedDevice: NativePointer = device

    /**
     * Null by default. While it stays null, texture and device are returned without any check.
     */
    internal var bindingScope: ViewScope? = null

    public val texture: NativePointer
        get() {
            // The check runs on every read, so a pointer read after the scope has ended goes
            // through ensureActive first.
            bindingScope?.ensureActive()
            return storedTexture
        }

    public val device: NativePointer
        get() {
            bindingScope?.ensureActive()
            return storedDevice
        }

    public companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(
            width: UInt,
            height: UInt,
            scaleFactor: Double,
            slot: UInt,
            texture: NativePointer,
            device: NativePointer,
            pixelFormat: ULong,
        ): MetalTextureFrame = MetalTextureFrame(width, height, scaleFactor, slot, texture, device, pixelFormat)
    }
}
