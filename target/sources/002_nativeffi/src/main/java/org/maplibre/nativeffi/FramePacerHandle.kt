package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeClose
import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.lifecycle.disposeWhenUnreachable

/**
 * Owning handle for a MapLibre frame-pacing policy.
 */
public class FramePacerHandle private constructor(
    handle: Long,
) : AutoCloseable {
    internal val binding: HandleState = HandleState(
        "FramePacerHandle",
        handle,
        GeneratedOwnerDisposal::framePacer,
    )

    /**
     * Kept only so the unreachable-disposal registration lives as long as this handle; it is never
     * read.
     */
    @Suppress("unused")
    private val cleanup: Any = disposeWhenUnreachable(this, binding)

    /** Native handle identity for diagnostics. */
    @get:JvmName("getId")
    public val id: ULong
        get() = binding.handle.toULong()

    /** Whether this pacer has been released. */
    public val isClosed: Boolean get() = binding.isReleased

    /** Releases the native pacer. */
    override fun close() {
        // Both close paths share one release route.
        release()
    }

    /** Releases the native pacer. */
    public fun release() {
        nativeClose(binding) { C.mln_frame_pacer_release(handle) }
    }

    override fun toString(): String {
        // Hex without a prefix, so a handle of 255 prints "id=0xff".
        val handleText = binding.handle.toString(16)
        return "FramePacerHandle(id=0x$handleText, closed=$isClosed)"
    }

    public companion object {
        internal fun wrap(handle: Long): FramePacerHandle = FramePacerHandle(handle)
    }
}
