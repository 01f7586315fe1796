package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

// Identifies a cache-maintenance operation requested by the map.
public class CacheDatabaseOperation private constructor(
    @get:JvmName("getRawValue")
    public val rawValue: UInt,
) {
    /**
     * Raw values outside the four named ones print with their number, so unexpected codes stay
     * visible in logs.
     */
    override fun toString(): String = when (rawValue) {
        CLEAR_VALUE -> "CLEAR"
        INVALIDATE_VALUE -> "INVALIDATE"
        PACK_VALUE -> "PACK"
        RESET_VALUE -> "RESET"
        else -> "CacheDatabaseOperation(${rawValue})"
    }

    /**
     * Equality depends only on rawValue, so an instance made by of() matches the named constant
     * with the same value.
     */
    override fun equals(other: Any?): Boolean =
        other is CacheDatabaseOperation && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    public companion object {
        /** Identifies the clear operation. */
        @JvmField
        public val CLEAR: CacheDatabaseOperation = CacheDatabaseOperation(CLEAR_VALUE)

        // Because this is a const, it is inlined at compile time, so CLEAR can use it even though
        // it is declared later.
        public const val CLEAR_VALUE: UInt = 1u

        /** Identifies the invalidate operation. */
        @JvmField
        public val INVALIDATE: CacheDatabaseOperation = CacheDatabaseOperation(INVALIDATE_VALUE)

        public const val INVALIDATE_VALUE: UInt = 2u

        /** Identifies the pack operation. */
        @JvmField
        public val PACK: CacheDatabaseOperation = CacheDatabaseOperation(PACK_VALUE)

        public const val PACK_VALUE: UInt = 3u

        /** Identifies the reset operation. */
        @JvmField
        public val RESET: CacheDatabaseOperation = CacheDatabaseOperation(RESET_VALUE)

        public const val RESET_VALUE: UInt = 4u

        /** Returns the named operation, or a custom value for any other raw value. */
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): CacheDatabaseOperation = when (rawValue) {
            // Known values map to the shared named instances. Any other value gets a new instance
            // on each call.
            CLEAR_VALUE -> CLEAR
            INVALIDATE_VALUE -> INVALIDATE
            PACK_VALUE -> PACK
            RESET_VALUE -> RESET
            else -> CacheDatabaseOperation(rawValue)
        }
    }
}
