package org.maplibre.nativeffi

import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/** Dimensions and packed byte length for a texture readback result. */
data class TextureImageInfo
    internal constructor(
        /** Native texture width in pixels. */
        @get:JvmName("getWidth")
        val width: UInt,
        /** Native texture height in pixels. */
        @get:JvmName("getHeight")
        val height: UInt,
        /** Bytes per row in the returned buffer. */
        @get:JvmName("getStride")
        val stride: UInt,
        /** Total byte length of the returned buffer. */
        @get:JvmName("getByteLength")
        val byteLength: ULong,
    ) {
        companion object {
            @JvmStatic
            @PublishedApi
            internal fun of(
                width: UInt,
                height: UInt,
                stride: UInt,
                byteLength: ULong,
            ): TextureImageInfo =
                TextureImageInfo(
                    width = width,
                    height = height,
                    stride = stride,
                    byteLength = byteLength,
                )
        }
    }
