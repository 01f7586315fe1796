/*
 * Carries three optional projection settings, each null when not given.
 */
package org.maplibre.nativeffi.generated

/**
 * Projection-mode descriptor.
 */
public data class ProjectionMode(
    val axonometric: Boolean? = null,
    val xSkew: Double? = null,
    val ySkew: Double? = null) {
    public companion object {
        /**
         * Fetched on first access, then cached for later reads.
         */
        internal val default: ProjectionMode by lazy { GeneratedApi.projectionModeDefault() }
    }
}
