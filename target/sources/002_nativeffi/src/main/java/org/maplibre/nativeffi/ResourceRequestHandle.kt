package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeAnswer
import org.maplibre.nativeffi.internal.call.nativeCall
import org.maplibre.nativeffi.internal.call.nativeClose
import org.maplibre.nativeffi.internal.callback.CallbackOwner
import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.lifecycle.disposeWhenUnreachable
import org.maplibre.nativeffi.internal.memory.readBool

/** A claimed provider request. */
class ResourceRequestHandle private constructor(
    handle: Long,
) : AutoCloseable {
    internal val binding: HandleState = HandleState("ResourceRequestHandle", handle, GeneratedOwnerDisposal::resourceRequest)
    /**
     * Held in a field so the unreachable-disposal registration stays alive as long as this handle.
     */
    private val cleanup: Any = disposeWhenUnreachable(this, binding)
    internal val bindingCallbacks = CallbackOwner()

    /**
     * The native handle value read as unsigned.
     */
    @get:JvmName("getId")
    val id: ULong
        get() = binding.handle.toULong()

    val isClosed: Boolean
        get() = binding.isReleased

    /**
     * Same as release(), so use {} and try-with-resources free the native request.
     */
    override fun close() {
        release()
    }

    fun complete(response: ResourceResponse) {
        nativeAnswer(this, binding) {
            check(C.mln_resource_request_complete(handle, writeResourceResponse(response), diagnostic))
        }
    }

    fun isCancelled(): Boolean =
        nativeCall(this, binding) {
            // One byte with alignment 1 receives the native bool result.
            val output = allocate(1, 1)
            check(C.mln_resource_request_is_cancelled(handle, output, diagnostic))
            output.readBool()
        }

    fun passThrough() {
        nativeAnswer(this, binding) { check(C.mln_resource_request_pass_through(handle, diagnostic)) }
    }

    fun release() {
        nativeClose(this, binding) { C.mln_resource_request_release(handle) }
    }

    fun setCancelCallback(handler: ResourceRequestCancelHandler): Boolean =
        nativeCall(this, binding) {
            // One-byte output that receives the native bool result.
            val output = allocate(1)
            check(
                C.mln_resource_request_set_cancel_callback(
                    handle,
                    writeResourceRequestCancelHandler(handler),
                    output,
                    diagnostic,
                ),
            )
            val result = output.readBool()
            // bindingCallbacks is accepted only when native reports false.
            if (!result) accept(bindingCallbacks)
            result
        }

    override fun toString(): String = "ResourceRequestHandle(id=0x${binding.handle.toString(16)}, closed=$isClosed)"

    companion object {
        /**
         * The only way to build a handle, because the constructor is private.
         */
        internal fun wrap(handle: Long): ResourceRequestHandle = ResourceRequestHandle(handle)
    }
}
