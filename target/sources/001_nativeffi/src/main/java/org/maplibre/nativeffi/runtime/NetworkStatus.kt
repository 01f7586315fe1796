package org.maplibre.nativeffi.runtime

/** Foreground networking availability reported to the native runtime. */
@JvmInline
public value class NetworkStatus private constructor(
    public val nativeValue: Int,
) {
    /**
     * fromNative wraps any value, so this filters out unlisted ones; 0 is not known, because
     * ONLINE starts at 1.
     */
    internal val isKnown: Boolean
        get() = this == ONLINE || this == OFFLINE

    public companion object {
        /** Resource networking may proceed normally. */
        public val ONLINE: NetworkStatus = NetworkStatus(1)

        /** Resource networking should avoid normal work when possible. */
        public val OFFLINE: NetworkStatus = NetworkStatus(2)

        /**
         * The bits are kept without a range check.
         */
        internal fun fromNative(value: UInt): NetworkStatus = fromNative(value.toInt())

        internal fun fromNative(value: Int): NetworkStatus = NetworkStatus(value)
    }
}
