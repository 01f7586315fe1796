package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/** Rotation as a quaternion with components in x, y, z, w order. */
public data class Quaternion(
    public val x: Double = 0.0,
    public val y: Double = 0.0,
    public val z: Double = 0.0,
    public val w: Double = 0.0,
) {
    @PublishedApi
    internal fun withX(x: Double): Quaternion = copy(x = x)

    @PublishedApi
    internal fun withY(y: Double): Quaternion = copy(y = y)

    @PublishedApi
    internal fun withZ(z: Double): Quaternion = copy(z = z)

    @PublishedApi
    internal fun withW(w: Double): Quaternion = copy(w = w)

    /**
     * All four components are 0.0, w included, so this is not the identity rotation (w = 1).
     */
    public companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): Quaternion = Quaternion()
    }
}
