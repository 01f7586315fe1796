package org.maplibre.nativeffi.resource

/** Cache retention policy used when fulfilling a resource request. */
@JvmInline
public value class ResourceStoragePolicy private constructor(
    public val nativeValue: Int,
) {
    public companion object {
        /** Resource may be retained permanently. */
        public val PERMANENT: ResourceStoragePolicy = ResourceStoragePolicy(0)

        /** Resource should avoid long-term persistent storage. */
        public val VOLATILE: ResourceStoragePolicy = ResourceStoragePolicy(1)

        /**
         * The bit pattern is kept, so a UInt above Int.MAX_VALUE becomes a negative nativeValue.
         */
        internal fun fromNative(value: UInt): ResourceStoragePolicy = fromNative(value.toInt())

        /**
         * Values are not checked, so this may yield a policy equal to neither PERMANENT nor
         * VOLATILE.
         */
        internal fun fromNative(value: Int): ResourceStoragePolicy = ResourceStoragePolicy(value)
    }
}
