/*
 * Serializes Kotlin callback objects into native callback structures and installs them through the
 * C bindings. Put functions fill a structure at a given address with its size, the registered
 * object as user data, an upcall stub and releaseRoot; write functions allocate the block first
 * and then call put.
 */
package org.maplibre.nativeffi

import kotlinx.coroutines.Deferred
import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.c.UpcallStubs
import org.maplibre.nativeffi.internal.call.NativeCall
import org.maplibre.nativeffi.internal.call.nativeCall
import org.maplibre.nativeffi.internal.call.nativeCommand
import org.maplibre.nativeffi.internal.call.nativeDiscard
import org.maplibre.nativeffi.internal.call.nativeRespond
import org.maplibre.nativeffi.internal.callback.CallbackOwner
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeSize
import org.maplibre.nativeffi.internal.memory.writeU32

fun NativeCall.putLogHandler(target: Long, value: LogHandler) {
    // Writes the same byte count that writeLogHandler allocates.
    writeU32(target, w(24, 40).toUInt())
    writeAddress(target + w(8, 16), registrations.register(value))
    writeAddress(target + w(4, 8), UpcallStubs.logHandlerCallback)
    writeAddress(target + w(12, 24), UpcallStubs.releaseRoot)
}

fun NativeCall.writeLogHandler(value: LogHandler): Long = allocate(w(24, 40).toLong(), 8).also { target -> putLogHandler(target, value) }

fun NativeCall.putHttpHeaderTransform(target: Long, value: HttpHeaderTransform) {
    writeU32(target, w(24, 48).toUInt())
    // Rule array holds at least one slot so the allocation is never empty
    writeAddress(target + w(16, 32), allocate(maxOf(value.rules.size, 1).toLong() * w(28, 48), w(4, 8)).also { start -> value.rules.forEachIndexed { index, item -> putHttpHeaderRule(start + index.toLong() * w(28, 48), item) } })
    // The count is the true rule count, so zero rules write 0 even though one slot was allocated.
    writeSize(target + w(20, 40), value.rules.size.toULong())
    // Without a callback only the rules and count are written; nothing is registered and the
    // callback slots are not set.
    if (value.callback == null) return
    writeAddress(target + w(8, 16), registrations.register(value))
    writeAddress(target + w(4, 8), UpcallStubs.httpHeaderTransformCallback)
    writeAddress(target + w(12, 24), UpcallStubs.releaseRoot)
}

fun NativeCall.writeHttpHeaderTransform(value: HttpHeaderTransform): Long = allocate(w(24, 48).toLong(), w(4, 8)).also { target -> putHttpHeaderTransform(target, value) }

fun HttpHeaderTransformResponse.setHeader(name: String, value: String) {
    // Sets one header on the response through its binding; the native result and diagnostic go to
    // check.
    nativeRespond(bindingScope, bindingAddress) { check(C.mln_http_header_transform_response_set_header(handle, view(name), view(value), diagnostic)) }
}

fun setLogCallback(handler: LogHandler) {
    nativeCall(null, null) {
        check(C.mln_log_set_callback(writeLogHandler(handler), diagnostic))
        // Ownership goes to CallbackOwner.global, as nativeCall was given no handle or binding.
        accept(CallbackOwner.global)
    }
}

/**
 * nativeCommand supplies the completion argument, and the returned Deferred yields its
 * CommandCompletion.
 */
fun RuntimeHandle.setHttpHeaderTransform(transform: HttpHeaderTransform): Deferred<CommandCompletion> = nativeCommand(this, binding, bindingCallbacks) { check(C.mln_runtime_set_http_header_transform(handle, writeHttpHeaderTransform(transform), completion, diagnostic)) }

/**
 * Makes the same native call, but nativeDiscard runs it on the runtime without handing back a
 * completion.
 */
fun RuntimeDiscarding.setHttpHeaderTransform(transform: HttpHeaderTransform): Unit = nativeDiscard(runtime, binding, bindingCallbacks) { check(C.mln_runtime_set_http_header_transform(handle, writeHttpHeaderTransform(transform), completion, diagnostic)) }
