package org.maplibre.nativeffi.generated

/**
 * Raw values outside the named constants still print, as RuntimeEventSourceType(n), instead of
 * failing.
 */
data class RuntimeEventSourceType internal constructor(val rawValue: UInt) {
    override fun toString(): String =
        when (rawValue) {
            0u -> "RUNTIME"
            1u -> "MAP"
            else -> "RuntimeEventSourceType($rawValue)"
        }

    companion object {
        val RUNTIME = RuntimeEventSourceType(0u)
        val MAP = RuntimeEventSourceType(1u)
    }
}
