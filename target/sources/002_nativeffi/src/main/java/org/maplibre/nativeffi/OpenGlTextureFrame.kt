package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic
import org.maplibre.nativeffi.internal.lifecycle.ViewScope

/** Borrowed OpenGL texture frame metadata returned by native rendering. */
public class OpenGlTextureFrame internal constructor(
    @get:JvmName("getWidth")
    val width: UInt,
    @get:JvmName("getHeight")
    val height: UInt,
    val scaleFactor: Double,
    @get:JvmName("getSlot")
    val slot: UInt,
    private val storedTexture: UInt,
    @get:JvmName("getTarget")
    val target: UInt,
) {
    /**
     * While this is null, texture is returned without any scope check.
     */
    internal var bindingScope: ViewScope? = null

    /** OpenGL texture name, valid only while this frame's scope is active. */
    @get:JvmName("getTexture")
    val texture: UInt
        get() {
            // The scope is checked before the stored name is returned, so a name from a scope that
            // is no longer active is not handed out.
            bindingScope?.ensureActive()
            return storedTexture
        }

    public companion object {
        /**
         * The constructor is internal, so this is the only way inline code can build a frame.
         */
        @PublishedApi
        @JvmStatic
        internal fun of(
            width: UInt,
            height: UInt,
            scaleFactor: Double,
            slot: UInt,
            texture: UInt,
            target: UInt,
        ): OpenGlTextureFrame = OpenGlTextureFrame(width, height, scaleFactor, slot, texture, target)
    }
}
