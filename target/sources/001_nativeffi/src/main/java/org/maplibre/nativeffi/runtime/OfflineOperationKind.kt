package org.maplibre.nativeffi.runtime

/**
 * Wraps the native integer code; equality compares nativeValue only.
 */
@JvmInline
value class OfflineOperationKind private constructor(val nativeValue: Int) {
    companion object {
        val AMBIENT_CACHE = OfflineOperationKind(1)
        val REGION_CREATE = OfflineOperationKind(2)
        val REGION_GET = OfflineOperationKind(3)
        val REGIONS_LIST = OfflineOperationKind(4)
        val REGIONS_MERGE_DATABASE = OfflineOperationKind(5)
        val REGION_UPDATE_METADATA = OfflineOperationKind(6)
        val REGION_GET_STATUS = OfflineOperationKind(7)
        val REGION_SET_OBSERVED = OfflineOperationKind(8)
        val REGION_SET_DOWNLOAD_STATE = OfflineOperationKind(9)
        val REGION_INVALIDATE = OfflineOperationKind(10)
        val REGION_DELETE = OfflineOperationKind(11)
        val SET_MAXIMUM_AMBIENT_CACHE_SIZE = OfflineOperationKind(12)

        /**
         * toInt keeps the bits, so codes above Int.MAX_VALUE come out negative.
         */
        internal fun fromNative(nativeValue: UInt): OfflineOperationKind = fromNative(nativeValue.toInt())

        /**
         * No range check: an unknown code yields a kind equal to none of these constants.
         */
        internal fun fromNative(nativeValue: Int): OfflineOperationKind = OfflineOperationKind(nativeValue)
    }
}
