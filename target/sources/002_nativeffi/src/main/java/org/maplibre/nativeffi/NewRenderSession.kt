package org.maplibre.nativeffi

import kotlinx.coroutines.Deferred

/**
 * Pairs the session with a Deferred that callers can await for readiness.
 */
data class NewRenderSession(
    val session: RenderSessionHandle,
    val ready: Deferred<Unit>,
)
