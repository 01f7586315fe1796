package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

public data class OffscreenDeviceOptions(
    val adapterIndex: UInt? = null,
    val singleContext: Boolean? = null,
    val clientApi: OpenGlClientApi? = null,
) {
    /**
     * Bit-for-bit UInt to Int view for callers without unsigned types, so 4294967295u reads back
     * as -1.
     */
    @PublishedApi
    internal val adapterIndexArg: Int? @JvmName("getAdapterIndex") get() = adapterIndex?.toInt()

    /**
     * Inverse of adapterIndexArg: -1 becomes 4294967295u, so the round trip preserves every value.
     */
    @PublishedApi
    internal fun withAdapterIndex(adapterIndex: Int): OffscreenDeviceOptions = copy(adapterIndex = adapterIndex.toUInt())
    @PublishedApi
    internal fun withSingleContext(singleContext: Boolean): OffscreenDeviceOptions = copy(singleContext = singleContext)
    @PublishedApi
    internal fun withClientApi(clientApi: OpenGlClientApi): OffscreenDeviceOptions = copy(clientApi = clientApi)
    public companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): OffscreenDeviceOptions = OffscreenDeviceOptions()
    }
}
