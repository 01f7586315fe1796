package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Open wrapper over a raw value: unknown values are kept, not rejected, so equality and hashing
 * compare rawValue rather than identity.
 */
class ResourceStoragePolicy private constructor(@get:JvmName("getRawValue") val rawValue: UInt) {
    /**
     * Unknown values print with their number so they stay distinguishable.
     */
    override fun toString(): String = when (rawValue) {
        PERMANENT_VALUE -> "PERMANENT"
        VOLATILE_VALUE -> "VOLATILE"
        else -> "ResourceStoragePolicy($rawValue)"
    }

    override fun equals(other: Any?): Boolean = other is ResourceStoragePolicy && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    companion object {
        @JvmField
        val PERMANENT = ResourceStoragePolicy(0u)

        @JvmField
        val VOLATILE = ResourceStoragePolicy(1u)

        // These constants must match the values given to PERMANENT and VOLATILE, because of() and
        // toString() dispatch on them.
        const val PERMANENT_VALUE = 0u

        const val VOLATILE_VALUE = 1u

        /** Returns the shared instance for known values, or a new wrapper for any other raw value. */
        @JvmStatic
        @JvmName("of")
        fun of(rawValue: UInt): ResourceStoragePolicy = when (rawValue) {
            PERMANENT_VALUE -> PERMANENT
            VOLATILE_VALUE -> VOLATILE
            else -> ResourceStoragePolicy(rawValue)
        }
    }
}
