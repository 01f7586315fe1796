package org.maplibre.nativeffi

/**
 * Sealed so that a `when` over the payload can be exhaustive; adding a variant breaks every
 * exhaustive `when` that lacks a branch for it.
 */
public sealed interface RuntimeEventPayload {
    public data object None : RuntimeEventPayload
    public data class CameraChange(val value: RuntimeEventCameraChange) : RuntimeEventPayload
    public data class LoadingFailed(val value: RuntimeEventLoadingFailed) : RuntimeEventPayload
    public data class RenderFrame(val value: RuntimeEventRenderFrame) : RuntimeEventPayload
    public data class StyleImage(val value: RuntimeEventStyleImage) : RuntimeEventPayload
    public data class TileAction(val value: RuntimeEventTileAction) : RuntimeEventPayload
    public data class SourceChanged(val value: RuntimeEventSourceChanged) : RuntimeEventPayload
    public data class OfflineRegionStatus(val value: RuntimeEventOfflineRegionStatus) : RuntimeEventPayload
    public data class OfflineRegionResponseError(val value: RuntimeEventOfflineRegionResponseError) : RuntimeEventPayload
    public data class OfflineRegionTileCountLimit(val value: RuntimeEventOfflineRegionTileCountLimit) : RuntimeEventPayload
    public data class Glyphs(val value: RuntimeEventGlyphs) : RuntimeEventPayload
    public data class Sprite(val value: RuntimeEventSprite) : RuntimeEventPayload
    public data class Unknown internal constructor(@get:JvmName("getTag") public val tag: UInt, public val bytes: ByteArray) : RuntimeEventPayload {
        // Compares and hashes the byte array by content rather than by identity.
        private fun contentFields(): Array<Any> = arrayOf(tag, bytes)

        override fun equals(other: Any?): Boolean = this === other || other is Unknown && contentFields().contentDeepEquals(other.contentFields())
        override fun hashCode(): Int = contentFields().contentDeepHashCode()
        /**
         * Prints the byte contents instead of the array's identity.
         */
        override fun toString(): String = "Unknown(tag=$tag, bytes=${bytes.contentToString()})"

        public companion object {
            /**
             * Reinterprets the signed tag's bits as unsigned, so -1 becomes 4294967295.
             */
            @JvmStatic
            @PublishedApi
            internal fun of(tag: Int, bytes: ByteArray): Unknown = Unknown(tag.toUInt(), bytes)
        }
    }
}
