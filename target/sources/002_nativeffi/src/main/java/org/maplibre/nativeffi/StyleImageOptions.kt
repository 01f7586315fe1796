package org.maplibre.nativeffi

public data class StyleImageOptions(
    public val stretchX: List<ImageStretch>? = null,
    public val stretchY: List<ImageStretch>? = null,
    public val content: ImageContent? = null,
    public val textFitWidth: StyleImageTextFit? = null,
    public val textFitHeight: StyleImageTextFit? = null,
    public val pixelRatio: Float? = null,
    public val sdf: Boolean? = null,
    public val keepUnused: Boolean? = null,
)
