package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/** A style-expression value type kind. */
public class StyleExpressionTypeKind private constructor(
    @get:JvmName("getRawValue")
    public val rawValue: UInt,
) {
    /**
     * Raw values without a named kind print as "StyleExpressionTypeKind(n)", so unknown values
     * still show their number.
     */
    public override fun toString(): String =
        when (rawValue) {
            0u -> "VALUE"
            1u -> "NUMBER"
            2u -> "STRING"
            3u -> "BOOLEAN"
            4u -> "COLOR"
            5u -> "OBJECT"
            6u -> "FORMATTED"
            7u -> "IMAGE"
            8u -> "PADDING"
            9u -> "VARIABLE_ANCHOR_OFFSET_COLLECTION"
            10u -> "ARRAY"
            else -> "StyleExpressionTypeKind($rawValue)"
        }

    /**
     * Equality is by raw value only, so kinds made by of() for unknown values equal each other
     * even though they are separate instances.
     */
    public override fun equals(other: Any?): Boolean =
        other is StyleExpressionTypeKind && other.rawValue == rawValue

    public override fun hashCode(): Int = rawValue.hashCode()

    /**
     * Each kind has a shared instance and an Int constant with the same number. When adding a
     * kind, update the constants, of() and toString() together.
     */
    public companion object {
        @JvmField
        public val VALUE: StyleExpressionTypeKind = StyleExpressionTypeKind(0u)
        public const val VALUE_VALUE: Int = 0

        @JvmField
        public val NUMBER: StyleExpressionTypeKind = StyleExpressionTypeKind(1u)
        public const val NUMBER_VALUE: Int = 1

        @JvmField
        public val STRING: StyleExpressionTypeKind = StyleExpressionTypeKind(2u)
        public const val STRING_VALUE: Int = 2

        @JvmField
        public val BOOLEAN: StyleExpressionTypeKind = StyleExpressionTypeKind(3u)
        public const val BOOLEAN_VALUE: Int = 3

        @JvmField
        public val COLOR: StyleExpressionTypeKind = StyleExpressionTypeKind(4u)
        public const val COLOR_VALUE: Int = 4

        @JvmField
        public val OBJECT: StyleExpressionTypeKind = StyleExpressionTypeKind(5u)
        public const val OBJECT_VALUE: Int = 5

        @JvmField
        public val FORMATTED: StyleExpressionTypeKind = StyleExpressionTypeKind(6u)
        public const val FORMATTED_VALUE: Int = 6

        @JvmField
        public val IMAGE: StyleExpressionTypeKind = StyleExpressionTypeKind(7u)
        public const val IMAGE_VALUE: Int = 7

        @JvmField
        public val PADDING: StyleExpressionTypeKind = StyleExpressionTypeKind(8u)
        public const val PADDING_VALUE: Int = 8

        @JvmField
        public val VARIABLE_ANCHOR_OFFSET_COLLECTION: StyleExpressionTypeKind = StyleExpressionTypeKind(9u)
        public const val VARIABLE_ANCHOR_OFFSET_COLLECTION_VALUE: Int = 9

        @JvmField
        public val ARRAY: StyleExpressionTypeKind = StyleExpressionTypeKind(10u)
        public const val ARRAY_VALUE: Int = 10

        /** Returns the shared instance for a known value, otherwise a new one. */
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): StyleExpressionTypeKind =
            when (rawValue) {
                0u -> VALUE
                1u -> NUMBER
                2u -> STRING
                3u -> BOOLEAN
                4u -> COLOR
                5u -> OBJECT
                6u -> FORMATTED
                7u -> IMAGE
                8u -> PADDING
                9u -> VARIABLE_ANCHOR_OFFSET_COLLECTION
                // Unknown values are kept rather than rejected, so a raw value always survives a
                // round trip through of().
                10u -> ARRAY
                else -> StyleExpressionTypeKind(rawValue)
            }
    }
}
