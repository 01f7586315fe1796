package org.maplibre.nativeffi

/** Resource scheduling priority. */
class ResourcePriority private constructor(
    @get:JvmName("getRawValue") val rawValue: UInt,
) {
    override fun toString(): String =
        when (rawValue) {
            0u -> "REGULAR"
            1u -> "LOW"
            else -> "ResourcePriority($rawValue)"
        }

    /**
     * Equality uses only rawValue, so instances from of() match the constants.
     */
    override fun equals(other: Any?): Boolean = other is ResourcePriority && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    companion object {
        const val REGULAR_VALUE: UInt = 0u

        @JvmField
        val REGULAR: ResourcePriority = ResourcePriority(0u)
        const val LOW_VALUE: UInt = 1u

        @JvmField
        val LOW: ResourcePriority = ResourcePriority(1u)

        // Known raw values return the shared constants; any other value is wrapped as-is instead
        // of failing.
        @JvmStatic
        @JvmName("of")
        fun of(rawValue: UInt): ResourcePriority =
            when (rawValue) {
                0u -> REGULAR
                1u -> LOW
                else -> ResourcePriority(rawValue)
            }
    }
}
