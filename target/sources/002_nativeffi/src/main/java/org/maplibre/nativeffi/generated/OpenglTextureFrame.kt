package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.lifecycle.ViewScope

/**
 * Values are fixed at construction. Only bindingScope can change afterward, and it gates every
 * getter below.
 */
class OpenglTextureFrame private constructor(
    private val storedGeneration: ULong = 0u,
    private val storedWidth: UInt = 0u,
    private val storedHeight: UInt = 0u,
    private val storedScaleFactor: Double = 0.0,
    private val storedFrameId: ULong = 0u,
    private val storedSlot: UInt = 0u,
    private val storedTexture: UInt = 0u,
    private val storedTarget: UInt = 0u,
    private val storedInternalFormat: UInt = 0u,
    private val storedFormat: UInt = 0u,
    private val storedType: UInt = 0u,
) {
    /**
     * While null, getters return stored values with no check. Once set, each read calls
     * ensureActive on this scope first.
     */
    internal var bindingScope: ViewScope? = null

    // Every read checks that the bound scope is still active.
    val generation: ULong
        get() {
            bindingScope?.ensureActive()
            return storedGeneration
        }

    val width: UInt
        get() {
            bindingScope?.ensureActive()
            return storedWidth
        }

    val height: UInt
        get() {
            bindingScope?.ensureActive()
            return storedHeight
        }

    val scaleFactor: Double
        get() {
            bindingScope?.ensureActive()
            return storedScaleFactor
        }

    val frameId: ULong
        get() {
            bindingScope?.ensureActive()
            return storedFrameId
        }

    val slot: UInt
        get() {
            bindingScope?.ensureActive()
            return storedSlot
        }

    val texture: UInt
        get() {
            bindingScope?.ensureActive()
            return storedTexture
        }

    val target: UInt
        get() {
            bindingScope?.ensureActive()
            return storedTarget
        }

    val internalFormat: UInt
        get() {
            bindingScope?.ensureActive()
            return storedInternalFormat
        }

    val format: UInt
        get() {
            bindingScope?.ensureActive()
            return storedFormat
        }

    val type: UInt
        get() {
            bindingScope?.ensureActive()
            return storedType
        }
}
