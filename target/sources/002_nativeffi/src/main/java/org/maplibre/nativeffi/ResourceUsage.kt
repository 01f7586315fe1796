package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Equality and hashing use only `rawValue`, so unknown values wrapped separately still compare
 * equal.
 */
public class ResourceUsage private constructor(@get:JvmName("getRawValue") public val rawValue: UInt) {
    override fun toString(): String = when (rawValue) {
        ONLINE_VALUE -> "ONLINE"
        OFFLINE_VALUE -> "OFFLINE"
        else -> "ResourceUsage($rawValue)"
    }

    override fun equals(other: Any?): Boolean = other is ResourceUsage && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    public companion object {
        public const val ONLINE_VALUE: UInt = 0u
        @JvmField
        public val ONLINE: ResourceUsage = ResourceUsage(ONLINE_VALUE)
        public const val OFFLINE_VALUE: UInt = 1u
        @JvmField
        public val OFFLINE: ResourceUsage = ResourceUsage(OFFLINE_VALUE)

        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): ResourceUsage = when (rawValue) {
            ONLINE_VALUE -> ONLINE
            OFFLINE_VALUE -> OFFLINE
            else -> ResourceUsage(rawValue)
        }
    }
}
