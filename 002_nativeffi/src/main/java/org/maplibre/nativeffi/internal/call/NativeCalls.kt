/*
 * Gives native calls a few fixed shapes. nativeCall checks the handle with live, runs the block on
 * a NativeCall that holds it, then always closes the call and keeps opaque reachable. The
 * asynchronous helpers build on it: nativeSubmit routes a completion through CompletionBridge, and
 * nativeCommand and nativeUnit choose what the result reader extracts. nativeDiscard, nativeClose,
 * nativeRetire and nativeAnswer pair a call with a HandleState transition. ThreadStart runs a
 * native start on a daemon platform thread.
 */
package org.maplibre.nativeffi.internal.call

import org.maplibre.nativeffi.CommandCompletion
import org.maplibre.nativeffi.Completion
import org.maplibre.nativeffi.MaplibreException
import org.maplibre.nativeffi.Status
import org.maplibre.nativeffi.internal.async.CompletionBridge
import org.maplibre.nativeffi.internal.c.CompletionResultLayout
import org.maplibre.nativeffi.internal.callback.CallbackOwner
import org.maplibre.nativeffi.internal.callback.CallbackScope
import org.maplibre.nativeffi.internal.callback.reportUncaught
import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.lifecycle.bindingKeepAlive
import org.maplibre.nativeffi.internal.memory.readI64

/** The raw handle of [binding] (0 without one); a released handle refuses every further call. */
@PublishedApi
internal fun live(binding: HandleState?): Long {
    // Without a binding the call is not on any handle, and the NativeCall holds 0.
    if (binding == null) return 0L
    if (binding.isReleased) {
        // The handle prints in hexadecimal; for example, handle 31 prints as 0x1f.
        throw MaplibreException(Status.INVALID_STATE, "native handle 0x${binding.handle.toString(16)} is already released")
    }
    return binding.handle
}

/**
 * Runs [block] as one synchronous native call on [binding]'s handle. The call's scratch memory is
 * freed when the block ends, and [opaque] stays reachable until then.
 */
internal inline fun <T> nativeCall(opaque: Any?, binding: HandleState?, block: NativeCall.() -> T): T {
    // live runs before the NativeCall exists, so a released handle throws before any scratch
    // memory is taken.
    val call = NativeCall(live(binding))
    try {
        return call.block()
    } finally {
        // Runs even when the block throws, so scratch memory is freed on failure too.
        call.close()
        if (opaque != null) bindingKeepAlive(opaque)
    }
}

internal inline fun <T> nativeCall(binding: HandleState, block: NativeCall.() -> T): T = nativeCall(null, binding, block)

internal inline fun <T> nativeCall(block: NativeCall.() -> T): T = nativeCall(null, null, block)

/**
 * Submits an asynchronous operation whose completion [result] reads. [block] passes the call's
 * completion to native; callbacks it staged go to [callbacks] once native accepted them.
 */
internal fun <T> nativeSubmit(
    opaque: Any?,
    binding: HandleState,
    result: (Long) -> T,
    callbacks: CallbackOwner? = null,
    block: NativeCall.() -> Unit,
): Completion<T> = nativeCall(opaque, binding) {
    // CompletionBridge writes the completion struct into this call's memory, and block passes it
    // to native. If block throws, the token is dropped and the exception leaves nativeCall.
    // Callbacks are accepted only after submit has returned, so a refused submit never hands them
    // over.
    CompletionBridge.submit(this, result) {
        // Exposes the struct address on the call, so the code in block can pass it on as the
        // completion argument.
        completion = it
        block()
    }.also { if (callbacks != null) accept(callbacks) }
}

internal fun <T> nativeSubmit(binding: HandleState, result: (Long) -> T, block: NativeCall.() -> Unit): Completion<T> =
    nativeSubmit(null, binding, result, null, block)

/** A command: its completion carries the command and render-update generations. */
internal fun nativeCommand(
    opaque: Any?,
    binding: HandleState,
    callbacks: CallbackOwner? = null,
    block: NativeCall.() -> Unit,
): Completion<CommandCompletion> = nativeSubmit(opaque, binding, { result ->
    CommandCompletion.of(
        readI64(result + CompletionResultLayout.GENERATION),
        readI64(result + CompletionResultLayout.RENDER_UPDATE_GENERATION),
    )
}, callbacks, block)

internal fun nativeCommand(binding: HandleState, callbacks: CallbackOwner? = null, block: NativeCall.() -> Unit) =
    nativeCommand(null, binding, callbacks, block)

/** An operation whose completion carries only its status. */
internal fun nativeUnit(
    opaque: Any?,
    binding: HandleState,
    callbacks: CallbackOwner? = null,
    block: NativeCall.() -> Unit,
): Completion<Unit> = nativeSubmit(opaque, binding, {}, callbacks, block)

internal fun nativeUnit(binding: HandleState, block: NativeCall.() -> Unit): Completion<Unit> =
    nativeUnit(null, binding, null, block)

/** A command whose outcome nobody awaits: native gets a null completion. */
internal fun nativeDiscard(
    opaque: Any,
    binding: HandleState,
    callbacks: CallbackOwner? = null,
    block: NativeCall.() -> Unit,
) = nativeCall(opaque, binding) {
    // Callbacks are accepted only when block returns normally; if block throws, they stay with the
    // caller.
    block()
    if (callbacks != null) accept(callbacks)
}

/** Synchronous teardown; the handle is released once [block] returns, and a second close does nothing. */
internal fun nativeClose(opaque: Any?, binding: HandleState, block: NativeCall.() -> Unit) {
    // Checked first, so a second close neither calls native nor throws from live.
    if (binding.isReleased) return
    // nativeCall inside still goes through live, so the binding cannot already be marked released
    // while the block runs.
    binding.release { nativeCall(opaque, binding, block) }
}

internal fun nativeClose(binding: HandleState, block: NativeCall.() -> Unit) = nativeClose(null, binding, block)

/** Asynchronous teardown; the handle is released for Kotlin once native accepted the release. */
internal fun nativeRetire(opaque: Any?, binding: HandleState, block: NativeCall.() -> Unit): Completion<Unit> =
    binding.release { nativeUnit(opaque, binding, null, block) }

internal fun nativeRetire(binding: HandleState, block: NativeCall.() -> Unit): Completion<Unit> =
    nativeRetire(null, binding, block)

/** Answers a request handle, which the answer consumes whether it succeeds or not. */
internal fun nativeAnswer(opaque: Any?, binding: HandleState, block: NativeCall.() -> Unit) =
    nativeCall(opaque, binding) { binding.answer { block() } }

internal fun nativeAnswer(binding: HandleState, block: NativeCall.() -> Unit) = nativeAnswer(null, binding, block)

/** A call on a value that native lends only for the callback that [scope] covers. */
internal fun nativeRespond(scope: CallbackScope, address: Long, block: NativeCall.() -> Unit) {
    // Throws before any native access once the callback that lent address has ended.
    scope.ensureActive()
    // use closes the call even when block throws; here the NativeCall holds the lent address, not
    // a handle.
    NativeCall(address).use(block)
}

/** Starts a call that [NativeCall.threadStart] finishes and closes on the start thread. */
internal fun <T> nativeThreadStart(block: NativeCall.() -> Completion<T>): Completion<T> {
    // A start is not tied to any handle.
    val call = NativeCall(0L)
    try {
        // There is no finally, because on success the call passes to the start thread; closing it
        // here would free memory that thread still reads.
        return call.block()
    } catch (failure: Throwable) {
        // Only a failure before that handover closes the call here.
        call.close()
        throw failure
    }
}

/**
 * Runs a native start on its own thread, followed there by what handles its status. A start that
 * throws is reported as uncaught and handled as a NATIVE_ERROR status.
 */
internal object ThreadStart {
    fun run(start: () -> Int, run: (Int) -> Unit) {
        // Daemon, so a start that is still running does not keep the JVM from exiting.
        Thread.ofPlatform().name("maplibre-thread-start").daemon().start {
            val status = try {
                start()
            } catch (failure: Throwable) {
                reportUncaught(failure)
                // Lets run handle a start that threw the same way as a native failure.
                Status.NATIVE_ERROR_VALUE
            }
            // run executes on the same thread after start and outside the catch, so an exception
            // from run is not reported here.
            run(status)
        }
    }
}
