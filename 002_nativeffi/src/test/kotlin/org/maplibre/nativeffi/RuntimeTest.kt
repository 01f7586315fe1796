/*
 * Checks the runtime handle's lifecycle and the global log callback, awaiting creation and release
 * inside runBlocking.
 */
package org.maplibre.nativeffi

import java.util.concurrent.CopyOnWriteArrayList
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test

/** Logging and the runtime's lifecycle. */
class RuntimeTest {
    @Test
    fun runtimeCreatesClosesAndRefusesUseAfterRelease() = runBlocking {
        // A runtime created with an in-memory cache path must get a nonzero id.
        val runtime = RuntimeHandle.create(RuntimeOptions(cachePath = ":memory:")).await()
        assertTrue(runtime.id != 0uL)
        runtime.close()
        assertTrue(runtime.isClosed)
        val released = RuntimeHandle.create().await()
        // Unlike close, release is awaited, and after it completes any call on the handle throws
        // INVALID_STATE.
        released.release().await()
        val failure = assertThrows<MaplibreException> { released.clearEventHandler() }
        assertEquals(Status.INVALID_STATE, failure.status)
    }

    @Test
    fun logLinesReachTheHandlerUntilItIsCleared() = runBlocking {
        val lines = CopyOnWriteArrayList<String>()
        setLogAsyncSeverityMask(LogSeverityFlag.NONE)
        // While the callback is set, creating a runtime must log at least one line.
        setLogCallback(LogHandler(callback = { _, _, _, message -> lines.add(message) }))
        RuntimeHandle.create().await().close()
        assertTrue(lines.isNotEmpty())
        clearLogCallback()
        val seen = lines.size
        RuntimeHandle.create().await().close()
        // Once the callback is cleared, a new runtime adds no lines.
        assertEquals(seen, lines.size)
        setLogAsyncSeverityMask(LogSeverityFlag.DEFAULT)
    }
}
