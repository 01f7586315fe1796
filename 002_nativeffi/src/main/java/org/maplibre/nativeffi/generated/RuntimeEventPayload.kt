/*
 * Models a decoded runtime event payload as a closed set of variants. Each known payload struct
 * has its own wrapper, None marks an absent payload, and Unknown keeps an unrecognized tag with
 * its raw bytes, so a `when` over them can be exhaustive.
 */
package org.maplibre.nativeffi.generated

sealed interface RuntimeEventPayload {
    data class RenderFrame(val value: RuntimeEventRenderFrame) : RuntimeEventPayload
    data class RenderMap(val value: RuntimeEventRenderMap) : RuntimeEventPayload
    data class TileAction(val value: RuntimeEventTileAction) : RuntimeEventPayload
    data class OfflineRegionStatus(val value: RuntimeEventOfflineRegionStatus) : RuntimeEventPayload
    data class OfflineRegionResponseError(val value: RuntimeEventOfflineRegionResponseError) : RuntimeEventPayload
    data class OfflineRegionTileCountLimit(val value: RuntimeEventOfflineRegionTileCountLimit) : RuntimeEventPayload
    data object None : RuntimeEventPayload
    data class Unknown(val tag: UInt, val bytes: ByteArray) : RuntimeEventPayload {
        // Compares the byte payload by content rather than by reference.
        private fun contentFields(): Array<Any> = arrayOf(tag, bytes)

        /**
         * Two Unknowns are equal only when their tags match and their arrays hold the same bytes.
         * For example, two Unknown(3u, [1, 2]) instances built from separate arrays are equal,
         * which the default data-class equals would not report.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is Unknown && contentFields().contentDeepEquals(other.contentFields())

        /**
         * Hashes the same content as equals, so equal instances land in the same HashMap or
         * HashSet bucket.
         */
        override fun hashCode(): Int = contentFields().contentDeepHashCode()
    }
}
