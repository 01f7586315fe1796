package org.maplibre.nativeffi

/**
 * Renderer-owned render-session attach options.
 *
 * Hosts provide these once when attaching a Runtime/Map renderer to a render
 * session. They are not repeated in the per-frame metadata passed to
 * `mln_render_session_render_update`.
 *
 * Producer-side producerSync waits in the renderer queue, so a Runtime/Map may
 * dedicate the bounded queue submitter to one render session. If a
 * queue submitter is shared by several Runtime/Map renderer/session
 * attachments, producerSyncKinds must be NONE.
 */
public data class RenderSessionAttachOptions public constructor(
    public val driver: RenderDriverKind,
    public val producerSyncKinds: GpuSyncKindFlag = GpuSyncKindFlag.NONE,
    public val frameWake: Wake = Wake(),
    public val redrawWake: Wake = Wake(),
    public val driverWorkWake: Wake = Wake(),
    public val queueLock: QueueLock = QueueLock(),
) {
    @PublishedApi
    internal fun withProducerSyncKinds(producerSyncKinds: GpuSyncKindFlag): RenderSessionAttachOptions =
        copy(producerSyncKinds = producerSyncKinds)

    @PublishedApi
    internal fun withFrameWake(frameWake: Wake): RenderSessionAttachOptions =
        copy(frameWake = frameWake)

    @PublishedApi
    internal fun withRedrawWake(redrawWake: Wake): RenderSessionAttachOptions =
        copy(redrawWake = redrawWake)

    @PublishedApi
    internal fun withDriverWorkWake(driverWorkWake: Wake): RenderSessionAttachOptions =
        copy(driverWorkWake = driverWorkWake)

    @PublishedApi
    internal fun withQueueLock(queueLock: QueueLock): RenderSessionAttachOptions =
        copy(queueLock = queueLock)

    public companion object {
        // Defaults give producerSyncKinds NONE, which a queue submitter shared by several
        // attachments requires, and a new Wake and QueueLock for each call.
        @PublishedApi
        @JvmStatic
        internal fun of(driver: RenderDriverKind): RenderSessionAttachOptions = RenderSessionAttachOptions(
            driver = driver,
        )
    }
}
