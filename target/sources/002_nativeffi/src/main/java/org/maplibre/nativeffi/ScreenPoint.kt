package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/**
 * Immutable; withX and withY return changed copies and leave this instance untouched.
 */
public data class ScreenPoint(
    public val x: Double = 0.0,
    public val y: Double = 0.0,
) {

    @PublishedApi
    internal fun withX(x: Double): ScreenPoint = copy(x = x)

    @PublishedApi
    internal fun withY(y: Double): ScreenPoint = copy(y = y)

    public companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): ScreenPoint = ScreenPoint()
    }
}
