package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Accepts any UInt, not only the named values, so an unknown raw value survives a round trip with
 * its number intact.
 */
class NetworkStatus private constructor(@get:JvmName("getRawValue") val rawValue: UInt) {
    override fun toString(): String = when (rawValue) {
        ONLINE_VALUE -> "ONLINE"
        OFFLINE_VALUE -> "OFFLINE"
        else -> "NetworkStatus($rawValue)"
    }

    /**
     * Compares by rawValue because of() creates a fresh instance for each unknown value.
     */
    override fun equals(other: Any?): Boolean = other is NetworkStatus && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    companion object {
        @JvmField val ONLINE = NetworkStatus(ONLINE_VALUE)
        const val ONLINE_VALUE: UInt = 1u
        @JvmField val OFFLINE = NetworkStatus(OFFLINE_VALUE)
        const val OFFLINE_VALUE: UInt = 2u

        // Known values return the shared constants. Any other value gets a new instance.
        @JvmStatic @JvmName("of") fun of(rawValue: UInt): NetworkStatus = when (rawValue) {
            ONLINE_VALUE -> ONLINE
            OFFLINE_VALUE -> OFFLINE
            else -> NetworkStatus(rawValue)
        }
    }
}
