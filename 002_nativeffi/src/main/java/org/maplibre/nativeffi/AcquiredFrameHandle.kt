/*
 * Wraps a native acquired-frame handle that belongs to a RenderSessionHandle. It offers scoped
 * views of the frame's OpenGL texture and producer sync, plus its render result. Every native call
 * runs through nativeCall or nativeClose against one shared HandleState. Discard and release both
 * go through nativeClose, and disposeWhenUnreachable ties cleanup to this wrapper becoming
 * unreachable. Both view methods bracket their read between view_begin and view_end, so borrowed
 * data is valid only inside the caller's block.
 */
package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeCall
import org.maplibre.nativeffi.internal.call.nativeClose
import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.lifecycle.ViewScope
import org.maplibre.nativeffi.internal.lifecycle.disposeWhenUnreachable
import org.maplibre.nativeffi.internal.memory.readAddress
import org.maplibre.nativeffi.internal.memory.w

public class AcquiredFrameHandle
private constructor(
    handle: Long,
    private val parent: RenderSessionHandle,
) {
    // Shared by every call below; its handle supplies id and its released flag supplies isClosed.
    internal val binding =
        HandleState("AcquiredFrameHandle", handle, GeneratedOwnerDisposal::acquiredFrame)
    // Kept in a field so the unreachability registration stays referenced for the wrapper's
    // lifetime.
    private val cleanup = disposeWhenUnreachable(this, binding)

    @get:JvmName("getId")
    public val id: ULong
        get() = binding.handle.toULong()

    public val isClosed: Boolean
        get() = binding.isReleased

    public fun discard() {
        nativeClose(this, binding) { check(C.mln_acquired_frame_discard(handle, diagnostic)) }
    }

    public fun <T> withOpenGlTexture(block: (OpenGlTextureFrame) -> T): T =
        nativeCall(this, binding) {
            // Eight-byte slot that view_begin fills with a token; the finally block reads it back
            // as an address for view_end.
            val token = allocate(8)
            check(C.mln_acquired_frame_view_begin(handle, token, diagnostic))
            val scope = ViewScope()
            try {
                val out = sized(w(40, 40, 32), w(8, 8, 4))
                check(C.mln_acquired_frame_get_open_gl_texture(handle, out, diagnostic))
                block(readOpenGlTextureFrame(out, scope))
            } finally {
                // The scope is closed before view_end, so objects read inside the block stop
                // granting access before the native view ends, even when block throws.
                scope.close()
                C.mln_acquired_frame_view_end(token.readAddress())
            }
        }

    public fun <T> withProducerSync(block: (GpuSync) -> T): T =
        nativeCall(this, binding) {
            val token = allocate(8)
            check(C.mln_acquired_frame_view_begin(handle, token, diagnostic))
            val scope = ViewScope()
            try {
                val out = sized(24, w(8, 8, 4))
                check(C.mln_acquired_frame_get_producer_sync(handle, out, diagnostic))
                block(readGpuSync(out, scope))
            } finally {
                scope.close()
                C.mln_acquired_frame_view_end(token.readAddress())
            }
        }

    // Unlike the texture and sync views, the result is read without a view_begin/view_end bracket
    // and returned as a plain value.
    public val result: RenderFrameResult
        get() = nativeCall(this, binding) {
            val out = sized(w(248, 248, 228), w(8, 8, 4))
            check(C.mln_acquired_frame_get_result(handle, out, diagnostic))
            readRenderFrameResult(out)
        }

    // The consumer's completion sync is written to native form and passed along as the handle is
    // closed through nativeClose.
    public fun release(consumerCompletion: GpuSync) {
        nativeClose(this, binding) {
            check(
                C.mln_acquired_frame_release(
                    handle,
                    writeGpuSync(consumerCompletion),
                    diagnostic,
                ),
            )
        }
    }

    override fun toString(): String =
        "AcquiredFrameHandle(id=0x${binding.handle.toString(16)}, closed=$isClosed)"

    public companion object {
        internal fun wrap(
            handle: Long,
            parent: RenderSessionHandle,
        ): AcquiredFrameHandle = AcquiredFrameHandle(handle, parent)
    }
}
