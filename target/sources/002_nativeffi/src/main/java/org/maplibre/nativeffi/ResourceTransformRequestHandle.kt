package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeAnswer
import org.maplibre.nativeffi.internal.call.nativeClose
import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.lifecycle.disposeWhenUnreachable

/** Caller-owned opaque handle for one request passed to a [ResourceTransformCallback]. */
class ResourceTransformRequestHandle private constructor(handle: Long) : AutoCloseable {
    internal val binding =
        HandleState("ResourceTransformRequestHandle", handle, GeneratedOwnerDisposal::resourceTransformRequest)

    /**
     * Held in a field so the unreachability cleanup lives exactly as long as this wrapper; the
     * value itself is never read.
     */
    private val cleanup: Any = disposeWhenUnreachable(this, binding)

    /** Native request handle identity. */
    @get:JvmName("getId")
    val id: ULong
        get() = binding.handle.toULong()

    /** Whether this Kotlin wrapper has released its native handle. */
    val isClosed: Boolean
        get() = binding.isReleased

    /** Releases the native request handle. */
    override fun close() {
        // close and release share one path, so use-blocks and explicit release behave alike.
        release()
    }

    /** Completes this request with the given URL. */
    fun complete(url: String) {
        nativeAnswer(binding) { check(C.mln_resource_transform_request_complete(handle, view(url), diagnostic)) }
    }

    /** Completes this request with an error. */
    fun fail(error: ResourceTransformError) {
        nativeAnswer(binding) {
            check(C.mln_resource_transform_request_fail(handle, writeResourceTransformError(error), diagnostic))
        }
    }

    /** Releases the native request handle. */
    fun release() {
        nativeClose(binding) { C.mln_resource_transform_request_release(handle) }
    }

    override fun toString(): String {
        // Long.toString(16) is signed: 255 prints as 0xff, but a negative handle prints with a
        // minus sign, unlike the unsigned id.
        val handleHex = binding.handle.toString(16)
        return "ResourceTransformRequestHandle(id=0x$handleHex, closed=$isClosed)"
    }

    companion object {
        /**
         * Only internal code creates wrappers, from a raw native handle.
         */
        internal fun wrap(handle: Long) = ResourceTransformRequestHandle(handle)
    }
}
