package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/** Whether an offline region is downloading (ACTIVE) or not (INACTIVE). */
public class OfflineRegionDownloadState private constructor(
    @get:JvmName("getRawValue")
    public val rawValue: UInt,
) {
    /**
     * Unknown codes print with their number, for example OfflineRegionDownloadState(2).
     */
    override fun toString(): String =
        when (rawValue) {
            INACTIVE_VALUE -> "INACTIVE"
            ACTIVE_VALUE -> "ACTIVE"
            else -> "OfflineRegionDownloadState($rawValue)"
        }

    override fun equals(other: Any?): Boolean =
        other is OfflineRegionDownloadState && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    public companion object {
        public const val INACTIVE_VALUE: UInt = 0u
        @JvmField
        public val INACTIVE: OfflineRegionDownloadState = OfflineRegionDownloadState(INACTIVE_VALUE)

        public const val ACTIVE_VALUE: UInt = 1u
        @JvmField
        public val ACTIVE: OfflineRegionDownloadState = OfflineRegionDownloadState(ACTIVE_VALUE)

        // Unknown raw values are kept, not rejected. Equality goes by rawValue, so a new instance
        // equals one with the same code.
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: UInt): OfflineRegionDownloadState =
            when (rawValue) {
                INACTIVE_VALUE -> INACTIVE
                ACTIVE_VALUE -> ACTIVE
                else -> OfflineRegionDownloadState(rawValue)
            }
    }
}
