package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.UInt
import kotlin.ULong
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic
import org.maplibre.nativeffi.internal.lifecycle.ViewScope

/** Pixel dimensions, scale factor and Vulkan handles of a rendered texture frame. */
public class VulkanTextureFrame @PublishedApi internal constructor(
    /** Image width in physical pixels. */
    @get:JvmName("getWidth")
    public val width: UInt,

    /** Image height in physical pixels. */
    @get:JvmName("getHeight")
    public val height: UInt,

    /** Logical-to-physical pixel ratio. */
    public val scaleFactor: Double,

    /** Swapchain slot owning [image] and [imageView]. */
    @get:JvmName("getSlot")
    public val slot: UInt,

    image: ULong,
    imageView: ULong,
    device: NativePointer,

    /** Image format as a raw `VkFormat` value. */
    @get:JvmName("getFormat")
    public val format: UInt,

    /** Layout the image is in when handed to the caller. */
    @get:JvmName("getLayout")
    public val layout: UInt,
) {
    /** Raw Vulkan image handle; reading it requires the binding scope, if any, to be active. */
    @get:JvmName("getImage")
    public val image: ULong get() {
        // With no binding scope the handle is returned unchecked; with one, a read after the scope
        // ends goes through ensureActive first.
        this.bindingScope?.ensureActive()
        return storedImage
    }
    /**
     * The constructor value is kept privately so that every public read passes the scope check
     * above.
     */
    private val storedImage: ULong = image

    /** Raw Vulkan image-view handle; reading it requires the binding scope, if any, to be active. */
    @get:JvmName("getImageView")
    public val imageView: ULong get() {
        this.bindingScope?.ensureActive()
        return storedImageView
    }
    private val storedImageView: ULong = imageView

    /** Borrowed raw `VkDevice`; reading it requires the binding scope, if any, to be active. */
    public val device: NativePointer get() {
        this.bindingScope?.ensureActive()
        return storedDevice
    }
    private val storedDevice: NativePointer = device

    /**
     * This starts null and is set after construction, so handles read before binding are never
     * gated.
     */
    internal var bindingScope: ViewScope? = null

    public companion object {
        /**
         * Int values are reinterpreted as UInt, so a width of -1 becomes 4294967295. Dimensions,
         * slot, format and layout are readable without a scope check.
         */
        @PublishedApi
        @JvmStatic
        internal fun `of`(
            width: Int,
            height: Int,
            scaleFactor: Double,
            slot: Int,
            image: Long,
            imageView: Long,
            device: NativePointer,
            format: Int,
            layout: Int,
        ): VulkanTextureFrame =
            VulkanTextureFrame(
                width = width.toUInt(),
                height = height.toUInt(),
                scaleFactor = scaleFactor,
                slot = slot.toUInt(),
                image = image.toULong(),
                imageView = imageView.toULong(),
                device = device,
                format = format.toUInt(),
                layout = layout.toUInt(),
            )
    }
}
