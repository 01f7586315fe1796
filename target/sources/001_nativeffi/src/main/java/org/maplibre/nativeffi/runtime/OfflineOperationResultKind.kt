package org.maplibre.nativeffi.runtime

@JvmInline
value class OfflineOperationResultKind private constructor(val nativeValue: Int) {
    companion object {
        val NONE = OfflineOperationResultKind(0)
        val REGION = OfflineOperationResultKind(1)
        val OPTIONAL_REGION = OfflineOperationResultKind(2)
        val REGION_LIST = OfflineOperationResultKind(3)
        val REGION_STATUS = OfflineOperationResultKind(4)

        internal fun fromNative(nativeValue: UInt): OfflineOperationResultKind = fromNative(nativeValue.toInt())

        /**
         * No range check: a code outside 0..4 gives a kind matching none of the constants above,
         * so callers must handle it.
         */
        internal fun fromNative(nativeValue: Int): OfflineOperationResultKind = OfflineOperationResultKind(nativeValue)
    }
}
