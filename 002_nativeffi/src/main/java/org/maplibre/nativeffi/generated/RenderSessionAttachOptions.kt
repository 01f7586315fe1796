/*
 * Holds the options for attaching a render session; each omitted argument falls back to the
 * matching field of one default instance supplied by a native call.
 */
package org.maplibre.nativeffi.generated

data class RenderSessionAttachOptions(
    val driver: RenderDriverKind = default.driver,
    val requestedTextureRingDepth: UInt = default.requestedTextureRingDepth,
    val producerSyncKind: GpuSyncKind = default.producerSyncKind,
    val frameWake: Wake = default.frameWake,
    val driverWorkWake: Wake = default.driverWorkWake,
    val queueLock: QueueLock = default.queueLock,
) {
    companion object {
        /**
         * Built lazily, so the native call runs once, on first use.
         */
        internal val default: RenderSessionAttachOptions by lazy {
            GeneratedApi.renderSessionAttachOptionsDefault()
        }
    }
}
