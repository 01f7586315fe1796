package org.maplibre.nativeffi.internal.status

import java.lang.foreign.Arena
import java.lang.foreign.MemorySegment

// A diagnostic buffer per thread, reused across calls.
private val buffers: ThreadLocal<MemorySegment> =
  ThreadLocal.withInitial { Arena.ofAuto().allocate(NativeDiagnostics.SIZE.toLong(), 4) }

/**
 * The thread-local keeps the auto-arena segment reachable, so this address stays valid on this
 * thread.
 */
internal fun threadDiagnostic(): Long = buffers.get().address()
