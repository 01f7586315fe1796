/*
 * Holds an end-exclusive byte range as two unsigned offsets.
 */
package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/** Optional end-exclusive byte range for a resource request. */
data class ResourceRange internal constructor(
    @get:JvmName("getStart") val start: ULong,
    @get:JvmName("getEnd") val end: ULong,
) {
    companion object {
        /**
         * The signed bits are reinterpreted rather than checked, so of(0, -1) yields an end of
         * ULong.MAX_VALUE.
         */
        @JvmStatic
        @PublishedApi
        internal fun of(
            start: Long,
            end: Long,
        ): ResourceRange = ResourceRange(start.toULong(), end.toULong())
    }
}
