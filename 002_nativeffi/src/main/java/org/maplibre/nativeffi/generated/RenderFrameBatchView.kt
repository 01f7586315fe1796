/*
 * Immutable batch of per-frame render results; defaults to an empty list.
 */
package org.maplibre.nativeffi.generated

data class RenderFrameBatchView(val results: List<RenderFrameResult> = emptyList())
