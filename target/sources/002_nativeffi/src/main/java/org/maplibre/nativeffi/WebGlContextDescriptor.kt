package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/// WebGL adapter context descriptor.
data class WebGlContextDescriptor(
    val kind: WebGlContextKind = WebGlContextKind.EXISTING,
    val context: Int = 0,
    val canvasSelector: String = "",
) {
    /**
     * Each with* method returns a changed copy and leaves the receiver unchanged, so calls chain
     * from of().
     */
    @PublishedApi
    internal fun withKind(kind: WebGlContextKind): WebGlContextDescriptor = copy(kind = kind)
    @PublishedApi
    internal fun withContext(context: Int): WebGlContextDescriptor = copy(context = context)
    @PublishedApi
    internal fun withCanvasSelector(canvasSelector: String): WebGlContextDescriptor = copy(canvasSelector = canvasSelector)

    companion object {
        // Returns an instance with every field at its default value.
        @JvmStatic
        @PublishedApi
        internal fun of(): WebGlContextDescriptor = WebGlContextDescriptor()
    }
}
