package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/**
 * Projection mode flags.
 *
 * `axonometric` selects the axonometric projection; `xSkew` and `ySkew`
 * hold its skew values.
 */
public data class ProjectionMode(
    public val axonometric: Boolean = false,
    public val xSkew: Double = 0.0,
    public val ySkew: Double = 0.0,
) {
    /**
     * Each with-method returns a modified copy; this instance is never changed.
     */
    @PublishedApi
    internal fun withAxonometric(axonometric: Boolean): ProjectionMode = copy(axonometric = axonometric)

    @PublishedApi
    internal fun withXSkew(xSkew: Double): ProjectionMode = copy(xSkew = xSkew)

    @PublishedApi
    internal fun withYSkew(ySkew: Double): ProjectionMode = copy(ySkew = ySkew)

    public companion object {
        // Non-axonometric with both skews 0.0, the same as the default constructor.
        @JvmStatic
        @PublishedApi
        internal fun of(): ProjectionMode = ProjectionMode()
    }
}
