package org.maplibre.nativeffi.resource

/** Foreground network policy for an online resource request. */
@JvmInline
public value class ResourceUsage private constructor(
    public val nativeValue: Int,
) {
    public companion object {
        /** Permit normal online access. */
        public val ONLINE: ResourceUsage = ResourceUsage(0)

        /** Restrict access to offline or cached data. */
        public val OFFLINE: ResourceUsage = ResourceUsage(1)

        /**
         * The UInt is reinterpreted, not range-checked; 4294967295u becomes -1.
         */
        internal fun fromNative(value: UInt): ResourceUsage = fromNative(value.toInt())

        /**
         * Any value is accepted, including ones matching neither ONLINE nor OFFLINE.
         */
        internal fun fromNative(value: Int): ResourceUsage = ResourceUsage(value)
    }
}
