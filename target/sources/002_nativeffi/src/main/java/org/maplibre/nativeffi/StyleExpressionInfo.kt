package org.maplibre.nativeffi

/**
 * Pair of flags reporting whether a result is feature-constant and zoom-constant.
 */
data class StyleExpressionInfo(
    val isFeatureConstant: Boolean,
    val isZoomConstant: Boolean
)
