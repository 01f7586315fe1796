package org.maplibre.nativeffi

data class StyleExpressionType(
    val kind: StyleExpressionTypeKind = StyleExpressionTypeKind.VALUE,
    val itemKind: StyleExpressionTypeKind = StyleExpressionTypeKind.VALUE,
    @get:JvmName("getItemCount")
    val itemCount: UInt = 0u
) {
    @PublishedApi internal inline fun withKind(kind: StyleExpressionTypeKind): StyleExpressionType =
        copy(kind = kind)

    @PublishedApi internal inline fun withItemKind(itemKind: StyleExpressionTypeKind): StyleExpressionType =
        copy(itemKind = itemKind)

    // Takes a signed Int so the JVM name stays unmangled; stored as UInt
    @PublishedApi internal inline fun withItemCount(itemCount: Int): StyleExpressionType =
        copy(itemCount = itemCount.toUInt())

    public companion object {
        // itemCount goes through toUInt, so a negative value wraps: -1 becomes 4294967295.
        @JvmStatic
        @PublishedApi
        internal fun of(
            kind: StyleExpressionTypeKind,
            itemKind: StyleExpressionTypeKind,
            itemCount: Int
        ): StyleExpressionType = StyleExpressionType(kind, itemKind, itemCount.toUInt())

        // The no-argument form gives VALUE, VALUE and a zero count.
        @JvmStatic @PublishedApi internal fun of(): StyleExpressionType = StyleExpressionType()
    }
}
