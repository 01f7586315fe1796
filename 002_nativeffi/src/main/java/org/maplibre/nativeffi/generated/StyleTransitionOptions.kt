/*
 * Holds optional transition settings, where null leaves a field unset; default is fetched from
 * GeneratedApi on first access, then cached.
 */
package org.maplibre.nativeffi.generated

public data class StyleTransitionOptions(
    public val durationMs: Double? = null,
    public val delayMs: Double? = null,
    public val enablePlacementTransitions: Boolean? = null,
) {
    public companion object {
        internal val default: StyleTransitionOptions by lazy { GeneratedApi.styleTransitionOptionsDefault() }
    }
}
