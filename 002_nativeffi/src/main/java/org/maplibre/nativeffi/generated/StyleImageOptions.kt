package org.maplibre.nativeffi.generated

public data class StyleImageOptions(
    public val stretchX: List<ImageStretch>? = null,
    public val stretchY: List<ImageStretch>? = null,
    public val content: ImageContent? = null,
    public val textFitWidth: StyleImageTextFit? = null,
    public val textFitHeight: StyleImageTextFit? = null,
    public val pixelRatio: Float? = null,
    public val sdf: Boolean? = null,
) {
    public companion object {
        /**
         * Built once, on first access, by calling GeneratedApi; later reads reuse that instance.
         */
        internal val default: StyleImageOptions by lazy { GeneratedApi.styleImageOptionsDefault() }
    }
}
