package org.maplibre.nativeffi

/**
 * Capability report for one selected render-session backend path.
 *
 * FFI selects one backend capability report per physical `mln_render_session`.
 * Runtime environment queries may expose additional device, sync, backend, and
 * frame/readback limits. Multi-backend renderer implementations should expose
 * backend-specific capability reports rather than requiring that one
 * runtime-wide report apply to every backend.
 */
public data class RenderSessionCapabilities internal constructor(
    public val driver: RenderDriverKind,
    @get:JvmName("getTextureRingDepth")
    public val textureRingDepth: UInt,
    public val flags: RenderSessionCapabilityFlag,
    public val producerSyncKind: GpuSyncKind,
    public val consumerSyncKinds: GpuSyncKindFlag,
) {
    public companion object {
        /**
         * The way to build this type outside the module, because the constructor is internal. A negative
         * textureRingDepth is not rejected: toUInt() wraps it, so -1 becomes 4294967295.
         */
        @PublishedApi
        @JvmStatic
        internal fun of(
            driver: RenderDriverKind,
            textureRingDepth: Int,
            flags: RenderSessionCapabilityFlag,
            producerSyncKind: GpuSyncKind,
            consumerSyncKinds: GpuSyncKindFlag,
        ): RenderSessionCapabilities = RenderSessionCapabilities(
            driver = driver,
            textureRingDepth = textureRingDepth.toUInt(),
            flags = flags,
            producerSyncKind = producerSyncKind,
            consumerSyncKinds = consumerSyncKinds,
        )
    }
}
