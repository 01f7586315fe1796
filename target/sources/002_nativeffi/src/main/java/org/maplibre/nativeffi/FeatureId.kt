package org.maplibre.nativeffi

import kotlin.jvm.JvmStatic

/** Feature identity carried by a feature state selector. */
sealed interface FeatureId {
    /** String feature ID. */
    data class StringValue(val value: String) : FeatureId

    /** Unsigned integer feature ID. */
    data class UintValue(@get:JvmName("getValue") val value: ULong) : FeatureId {
        /**
         * Java callers pass a Long here instead of building a ULong.
         */
        companion object {
            /** Creates an ID from the raw bits of [value], read as unsigned. */
            @JvmStatic
            @PublishedApi
            internal fun of(value: Long): UintValue {
                // toULong reinterprets the bits and never rejects a value, so -1L becomes
                // 18446744073709551615.
                return UintValue(value.toULong())
            }
        }
    }

    /** Signed integer feature ID. */
    data class IntValue(val value: Long) : FeatureId

    /** Double feature ID. */
    data class DoubleValue(val value: Double) : FeatureId
}
