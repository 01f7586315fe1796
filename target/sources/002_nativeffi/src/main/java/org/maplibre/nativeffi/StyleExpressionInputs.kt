package org.maplibre.nativeffi

/**
 * Immutable input set; zoom, ramp parameter and tile id default to null, strings to empty, images
 * to an empty list.
 */
data class StyleExpressionInputs(
    val zoom: Double? = null,
    val colorRampParameter: Double? = null,
    val feature: String = "",
    val featureState: String = "",
    val globalState: String = "",
    val canonicalTileId: CanonicalTileId? = null,
    val availableImages: List<String> = emptyList()
) {
    /**
     * Each with* builder returns a new copy, leaving this instance unchanged.
     */
    @PublishedApi internal inline fun withZoom(zoom: Double): StyleExpressionInputs = copy(zoom = zoom)

    @PublishedApi internal inline fun withColorRampParameter(colorRampParameter: Double): StyleExpressionInputs =
        copy(colorRampParameter = colorRampParameter)

    @PublishedApi internal inline fun withFeature(feature: String): StyleExpressionInputs = copy(feature = feature)

    @PublishedApi internal inline fun withFeatureState(featureState: String): StyleExpressionInputs =
        copy(featureState = featureState)

    @PublishedApi internal inline fun withGlobalState(globalState: String): StyleExpressionInputs =
        copy(globalState = globalState)

    @PublishedApi internal inline fun withCanonicalTileId(
        canonicalTileId: CanonicalTileId
    ): StyleExpressionInputs = copy(canonicalTileId = canonicalTileId)

    /**
     * The copy is shallow: the given list is shared, so later changes to it show through.
     */
    @PublishedApi internal inline fun withAvailableImages(availableImages: List<String>): StyleExpressionInputs =
        copy(availableImages = availableImages)

    public companion object {
        @JvmStatic @PublishedApi internal fun of(): StyleExpressionInputs = StyleExpressionInputs()
    }
}
