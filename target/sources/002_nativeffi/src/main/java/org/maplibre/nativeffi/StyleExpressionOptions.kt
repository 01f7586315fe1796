package org.maplibre.nativeffi

/**
 * Defaults to no expected type; withExpectedType returns a copy with it set.
 */
data class StyleExpressionOptions(val expectedType: StyleExpressionType? = null) {
    @PublishedApi internal inline fun withExpectedType(expectedType: StyleExpressionType): StyleExpressionOptions =
        copy(expectedType = expectedType)

    public companion object {
        @JvmStatic @PublishedApi internal fun of(): StyleExpressionOptions = StyleExpressionOptions()
    }
}
