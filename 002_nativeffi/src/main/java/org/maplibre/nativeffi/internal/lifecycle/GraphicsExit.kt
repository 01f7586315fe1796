/*
 * Registers render sessions for teardown at JVM shutdown. The first registration adds a single
 * shutdown hook. When it runs, the hook disposes each session that is still reachable and not yet
 * released, going through HandleState.release. Registration and the hook's snapshot both lock the
 * list.
 */
package org.maplibre.nativeffi.internal.lifecycle

import java.lang.ref.WeakReference
import org.maplibre.nativeffi.GeneratedOwnerDisposal

private val attached = ArrayList<WeakReference<HandleState>>()

/**
 * Ends an attached render session's graphics when the process exits, unless it was released
 * before. The list holds the bindings weakly, so it keeps no session alive.
 */
internal fun endGraphicsAtExit(binding: HandleState) = synchronized(attached) {
    // Pruning comes before the add, so the list is never empty after a call, and the hook is
    // registered only once.
    if (attached.isEmpty()) {
        Runtime.getRuntime().addShutdownHook(Thread({
            // Copies strong references under the lock, then disposes the sessions outside it.
            val live = synchronized(attached) { attached.mapNotNull { it.get() } }
            for (state in live) {
                // runCatching keeps one failing disposal from stopping the rest.
                if (!state.isReleased) runCatching { state.release { GeneratedOwnerDisposal.renderSession(state.handle) } }
            }
        }, "maplibre-graphics-exit"))
    }
    attached.removeAll { it.get() == null }
    attached.add(WeakReference(binding))
}
