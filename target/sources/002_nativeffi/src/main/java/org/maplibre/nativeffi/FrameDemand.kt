package org.maplibre.nativeffi

import kotlin.jvm.JvmStatic

/** Frame-demand flags together with an unsigned token. */
data class FrameDemand(
    val flags: FrameDemandFlag = FrameDemandFlag.NONE,
    @get:JvmName("getToken") val token: ULong = 0u,
) {
    /** Returns a copy with [flags] replaced. */
    @PublishedApi
    internal fun withFlags(flags: FrameDemandFlag): FrameDemand {
        return copy(flags = flags)
    }

    /** Returns a copy whose token is the raw bits of [token], read as unsigned. */
    @PublishedApi
    internal fun withToken(token: Long): FrameDemand {
        // Negative inputs wrap rather than fail. For example, Long.MIN_VALUE becomes
        // 9223372036854775808.
        return copy(token = token.toULong())
    }

    companion object {
        /** Creates a value with the default flags and token. */
        @JvmStatic
        @PublishedApi
        internal fun of(): FrameDemand {
            // Yields flags NONE and token 0.
            return FrameDemand()
        }

        /**
         * Creates a value from [flags] and the raw bits of [token], read as
         * unsigned.
         */
        @JvmStatic
        @PublishedApi
        internal fun of(
            flags: FrameDemandFlag,
            token: Long,
        ): FrameDemand {
            // The token is reinterpreted the same way as in withToken, so -1L gives
            // ULong.MAX_VALUE.
            return FrameDemand(flags = flags, token = token.toULong())
        }
    }
}
