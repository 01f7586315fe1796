/*
 * Routes completions of native asynchronous calls back to Kotlin. submit registers a Pending under
 * a fresh token and fills a completion struct in the call's scratch memory. The struct holds the
 * completion and release upcall stubs, the token as user data and the host delivery queue, and
 * submit then passes its address on. complete and release receive that token back as userData: the
 * first settles the Completion by reading the result, and the second drops the entry. The pending
 * map keeps each Completion and its reader reachable until release.
 */
package org.maplibre.nativeffi.internal.async

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import org.maplibre.nativeffi.Completion
import org.maplibre.nativeffi.MaplibreException
import org.maplibre.nativeffi.Status
import org.maplibre.nativeffi.internal.c.CompletionLayout
import org.maplibre.nativeffi.internal.c.CompletionResultLayout
import org.maplibre.nativeffi.internal.c.UpcallStubs
import org.maplibre.nativeffi.internal.call.NativeCall
import org.maplibre.nativeffi.internal.delivery.HostDelivery
import org.maplibre.nativeffi.internal.memory.readAddress
import org.maplibre.nativeffi.internal.memory.readI32
import org.maplibre.nativeffi.internal.memory.readSize
import org.maplibre.nativeffi.internal.memory.readViewString
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeI64

/**
 * Connects native completions to [Completion]s. Each submitted operation gets a token that native
 * passes back to the completion callback once, then to the release callback once.
 */
internal object CompletionBridge {
    private class Pending<T>(val completion: Completion<T>, val read: (Long) -> T) {
        fun settle(result: Long) {
            // Status is read first, so read is never applied to a failed result.
            val status = readI32(result + CompletionResultLayout.STATUS)
            try {
                if (status != Status.OK.rawValue) {
                    // The diagnostic view is turned into a String now, because the result memory
                    // is valid only during the callback.
                    throw MaplibreException(Status.of(status), readViewString(result + CompletionResultLayout.DIAGNOSTIC))
                }
                // The result is native-owned and valid only during the callback, so it is read now.
                completion.succeed(read(result))
            } catch (failure: Throwable) {
                // Any failure, including one thrown by read, fails the Completion instead of
                // escaping into the native callback.
                completion.fail(failure)
            }
        }
    }

    /**
     * incrementAndGet starts at 1, so 0 is never a live token.
     */
    private val tokens = AtomicLong()
    /**
     * Concurrent, because submit, complete and release can run on different threads.
     */
    private val pending = ConcurrentHashMap<Long, Pending<*>>()

    /**
     * Writes a completion for [call], hands it to [submit] and returns its [Completion]. A submit
     * that throws has been refused synchronously: native calls back nothing, so the token is
     * dropped here and the failure propagates.
     */
    fun <T> submit(call: NativeCall, read: (Long) -> T, submit: (completion: Long) -> Unit): Completion<T> {
        val completion = Completion.pending<T>()
        // The entry is registered before native sees the struct, so a completion that arrives
        // during submit already finds it.
        val token = tokens.incrementAndGet()
        pending[token] = Pending(completion, read)
        // The struct lives in the call's scratch memory, which nativeCall frees when its block
        // ends.
        val struct = call.sized(CompletionLayout.SIZEOF, CompletionLayout.ALIGNOF)
        writeAddress(struct + CompletionLayout.CALLBACK, UpcallStubs.completion)
        writeAddress(struct + CompletionLayout.USER_DATA, token)
        writeAddress(struct + CompletionLayout.RELEASE_USER_DATA, UpcallStubs.completionRelease)
        writeI64(struct + CompletionLayout.QUEUE, HostDelivery.queue)
        try {
            submit(struct)
        } catch (failure: Throwable) {
            // A refused submit gets no release callback, so without this removal the entry would
            // stay in the map for good.
            pending.remove(token)
            throw failure
        }
        return completion
    }

    /**
     * The reader ignores the result, so only the status decides the outcome.
     */
    fun unit(call: NativeCall, submit: (completion: Long) -> Unit): Completion<Unit> = submit(call, {}, submit)

    fun complete(userData: Long, result: Long) {
        // An unknown or already released token is ignored. A second completion for a live token
        // reaches a Completion that keeps its first outcome.
        pending[userData]?.settle(result)
    }

    fun release(userData: Long) {
        // After this, a completion that arrives late finds no entry and does nothing.
        pending.remove(userData)
    }

    /** The result's value pointer: the single value, or the first element of an array. */
    fun value(result: Long): Long = readAddress(result + CompletionResultLayout.VALUE)

    /**
     * Same pointer as value.
     */
    fun valuePointer(result: Long): Long = value(result)

    /**
     * Element count of the array that value points to.
     */
    fun valueCount(result: Long): ULong = readSize(result + CompletionResultLayout.VALUE_COUNT)

    fun valueSize(result: Long): ULong = readSize(result + CompletionResultLayout.VALUE_SIZE)
}
