/*
 * Pairs a render session handle with a Deferred signalling readiness.
 */
package org.maplibre.nativeffi.generated

import kotlinx.coroutines.Deferred

data class RenderSessionAttachment(
    val session: RenderSessionHandle,
    val ready: Deferred<Unit>,
)
