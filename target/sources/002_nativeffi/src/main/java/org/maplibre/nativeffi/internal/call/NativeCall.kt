package org.maplibre.nativeffi.internal.call

import org.maplibre.nativeffi.Completion
import org.maplibre.nativeffi.MaplibreException
import org.maplibre.nativeffi.RenderSessionHandle
import org.maplibre.nativeffi.Status
import org.maplibre.nativeffi.internal.async.CompletionBridge
import org.maplibre.nativeffi.internal.async.adoptOwned
import org.maplibre.nativeffi.internal.c.DiagnosticLayout
import org.maplibre.nativeffi.internal.callback.CallbackOwner
import org.maplibre.nativeffi.internal.callback.CallbackRegistrationScope
import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.lifecycle.ViewScope
import org.maplibre.nativeffi.internal.lifecycle.bindingKeepAlive
import org.maplibre.nativeffi.internal.lifecycle.endGraphicsAtExit
import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.readAddress
import org.maplibre.nativeffi.internal.memory.readI64
import org.maplibre.nativeffi.internal.status.NativeDiagnostics

/**
 * State for one native operation.
 *
 * [NativeArena] owns scratch memory and the diagnostic buffer. The call adds callback-registration
 * staging as a second phase: callbacks can be validated and prepared without publishing a live
 * binding, then transferred only if the native operation accepts ownership, or released before the
 * arena if it does not.
 */
internal class NativeCall(
    val handle: Long,
    var completion: Long = 0L,
) : NativeArena() {
    private var scope: CallbackRegistrationScope? = null

    /**
     * Objects whose conventional close methods must not make a live native argument eligible for
     * cleanup before [close] returns.
     */
    private var arguments: MutableList<Any>? = null

    /**
     * The owner stays strongly reachable until close has released native memory; the returned raw
     * handle alone would not keep it alive.
     */
    fun argument(owner: Any, state: HandleState): Long {
        (arguments ?: ArrayList<Any>(1).also { arguments = it }).add(owner)
        return state.handle
    }

    /** Scratch diagnostic used by fallible synchronous native calls. */
    val diagnostic: Long get() = NativeDiagnostics.buffer()

    /**
     * Created on first use; calls that never register callbacks leave scope null.
     */
    val registrations: CallbackRegistrationScope
        get() = scope ?: CallbackRegistrationScope().also { scope = it }

    fun check(status: Int) {
        if (status != Status.OK.rawValue) {
            throw MaplibreException(Status.of(status), NativeDiagnostics.message(NativeDiagnostics.buffer()))
        }
    }

    /**
     * The run callback always closes this call, so callers must not close it after a successful
     * start; the start's diagnostic lives in this call's arena until then.
     */
    fun <T> threadStart(call: (Long) -> Int, adopt: () -> T): Completion<T> {
        // The start callback reads this call's diagnostic and closes the call once it has run.
        val diagnostic = sized(DiagnosticLayout.SIZEOF, DiagnosticLayout.ALIGNOF)
        val result = Completion.pending<T>()
        ThreadStart.run(
            start = { call(diagnostic) },
            run = {
                try {
                    // A failed start is reported through this call's own diagnostic, not the
                    // shared scratch buffer that check reads.
                    if (it != Status.OK.rawValue) {
                        throw MaplibreException(Status.of(it), NativeDiagnostics.message(diagnostic))
                    }
                    result.succeed(adopt())
                } catch (failure: Throwable) {
                    result.fail(failure)
                } finally {
                    close()
                }
            },
        )
        return result
    }

    /** Checks a producer that reports whether a fact exists through its return value. */
    fun published(status: Int, out: Long): Boolean {
        check(status)
        // Any nonzero value in the out slot counts as published.
        return readI64(out) != 0L
    }

    fun accept(owner: CallbackOwner) {
        scope?.accept(owner)
    }

    /** Copies a borrowed callback batch before its producer-side release can run. */
    inline fun <T> drain(batch: Long, release: (Long) -> Unit, copy: () -> T): T {
        // The handle is read before copying, so release receives it even if copy throws.
        val owned = readI64(batch)
        try {
            return copy()
        } finally {
            release(owned)
        }
    }

    fun <T> adopt(out: Long, dispose: (Long) -> Unit, create: (Long) -> T): T =
        adoptOwned(readI64(out), dispose, create)

    fun <T> adoptRegistered(
        out: Long,
        dispose: (Long) -> Unit,
        create: (Long) -> T,
        callbacks: (T) -> CallbackOwner,
        drop: (T) -> Unit,
    ): T {
        // Staged callbacks are handed off before the owner is adopted; the owner is dropped if
        // accepting its callbacks fails.
        scope?.handOff()
        val owner = adopt(out, dispose, create)
        // If accepting the callbacks fails, the owner is dropped and never returned.
        return accept(owner, callbacks(owner), { drop(owner) })
    }

    /**
     * Follows the common caller-owned out-slot contract:
     * 1. allocate the out slot;
     * 2. submit the start operation;
     * 3. fail synchronously on error;
     * 4. adopt the returned handle together with its ready completion.
     */
    fun <O> attach(
        submit: (Long, Long) -> Int,
        dispose: (Long) -> Unit,
        create: (Long, Completion<Unit>) -> O,
        callbacks: ((O) -> CallbackOwner)?,
        drop: (O) -> Unit,
    ): O {
        // Out slot for the native handle that adopt reads after submit succeeds.
        val out = allocate(8)
        // A non-OK submit status throws here, before any handle is adopted.
        val ready = CompletionBridge.unit(this) { completion ->
            check(submit(out, completion))
        }
        val withReady: (Long) -> O = { create(it, ready) }
        val owner = if (callbacks == null) {
            adopt(out, dispose, withReady)
        } else {
            adoptRegistered(out, dispose, withReady, callbacks, drop)
        }

        // Attached sessions have their graphics ended at exit.
        if (owner is RenderSessionHandle) {
            endGraphicsAtExit(owner.binding)
        }
        return owner
    }

    /**
     * Follows native's borrowed-view operation contract:
     * 1. publish a fresh token;
     * 2. ask native to begin a view operation;
     * 3. on synchronous success, borrow native-owned data and use it below;
     * 4. pass the token's current value to the end entry point in `finally`.
     */
    inline fun <T> borrowView(
        begin: (Long) -> Int,
        end: (Long) -> Unit,
        block: (ViewScope) -> T,
    ): T {
        // An 8-byte slot for the token; end receives whatever value it holds once the block
        // finishes.
        val token = allocate(8)
        check(begin(token))
        val scope = ViewScope()
        try {
            return block(scope)
        } finally {
            // Close borrowed Kotlin wrappers before asking native to retire their token.
            scope.close()
            // The token is read only here, because native may have rewritten it during the view
            // operation.
            end(readAddress(token))
        }
    }

    /**
     * If accepting the callbacks fails, dispose runs; an error from it is added as suppressed and
     * the original failure is rethrown.
     */
    fun <T> accept(owner: T, callbacks: CallbackOwner, dispose: () -> Unit): T =
        try {
            accept(callbacks)
            owner
        } catch (failure: Throwable) {
            try {
                dispose()
            } catch (cleanup: Throwable) {
                failure.addSuppressed(cleanup)
            }
            throw failure
        }

    /**
     * Each step runs even if the one before it throws: callback scope, then arena memory, then
     * argument keep-alive.
     */
    override fun close() {
        try {
            scope?.close()
        } finally {
            // Prepared callbacks may still be runnable if publication, start, or transfer
            // failed.
            // Keeping them reachable through native-memory release prevents premature
            // collection.
            try {
                super.close()
            } finally {
                // Release native arguments only after memory liveness has ended.
                arguments?.forEach(::bindingKeepAlive)
            }
        }
    }
}
