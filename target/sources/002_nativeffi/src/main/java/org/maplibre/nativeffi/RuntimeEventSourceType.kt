package org.maplibre.nativeffi

/**
 * Source-type value used in MapLibre Native runtime event payloads.
 *
 * Each value names the associated source type.
 *
 * The native wire representation is [rawValue]. Matching `when` expressions should include an
 * `else` branch so future native-defined values remain representable.
 *
 * @property rawValue Native wire value represented by this value.
 */
public class RuntimeEventSourceType private constructor(
    @get:JvmName("getRawValue")
    public val rawValue: UInt,
) {
    /**
     * Unknown raw values print with their number, e.g. 7u gives "RuntimeEventSourceType(7)".
     */
    override fun toString(): String =
            when (rawValue) {
        RUNTIME_VALUE -> "RUNTIME"
        MAP_VALUE -> "MAP"
        else -> "RuntimeEventSourceType($rawValue)"
    }

    /**
     * Equality depends only on rawValue, so two instances built from the same unknown raw value
     * are equal.
     */
    override fun equals(other: Any?): Boolean =
            other is RuntimeEventSourceType && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    public companion object {
        public const val RUNTIME_VALUE: UInt = 0u
        @JvmField
        public val RUNTIME: RuntimeEventSourceType = RuntimeEventSourceType(RUNTIME_VALUE)
        public const val MAP_VALUE: UInt = 1u
        @JvmField
        public val MAP: RuntimeEventSourceType = RuntimeEventSourceType(MAP_VALUE)

        /** Returns the known value for [rawValue], or a forward-compatible value for an unknown native value. */
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): RuntimeEventSourceType =
                    when (rawValue) {
            // Known raw values return the shared constants; any other number gets a new instance
            // instead of failing.
            RUNTIME_VALUE -> RUNTIME
            MAP_VALUE -> MAP
            else -> RuntimeEventSourceType(rawValue)
        }
    }
}
