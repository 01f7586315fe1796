package org.maplibre.nativeffi.generated

/**
 * The constructor is private, so ONLINE (1) and OFFLINE (2) are the only named instances. toString
 * falls back to the raw number for any other value.
 */
data class NetworkStatus private constructor(val rawValue: UInt) {
    override fun toString(): String = when (rawValue) {
        1u -> "ONLINE"
        2u -> "OFFLINE"
        else -> "NetworkStatus($rawValue)"
    }

    companion object {
        val ONLINE = NetworkStatus(1u)
        val OFFLINE = NetworkStatus(2u)
    }
}
