package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/**
 * All coordinates default to 0.0. Each with* helper returns a changed copy and leaves this
 * instance untouched.
 */
public data class UnitBezier(
    val x1: Double = 0.0,
    val y1: Double = 0.0,
    val x2: Double = 0.0,
    val y2: Double = 0.0,
) {
    @PublishedApi
    internal fun withX1(x1: Double): UnitBezier = copy(x1 = x1)

    @PublishedApi
    internal fun withY1(y1: Double): UnitBezier = copy(y1 = y1)

    @PublishedApi
    internal fun withX2(x2: Double): UnitBezier = copy(x2 = x2)

    @PublishedApi
    internal fun withY2(y2: Double): UnitBezier = copy(y2 = y2)

    public companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): UnitBezier = UnitBezier()
    }
}
