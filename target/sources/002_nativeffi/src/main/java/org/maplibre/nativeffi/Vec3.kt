package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/**
 * Components default to 0.0, so of() gives the origin. The with* helpers return copies.
 */
public data class Vec3(
    val x: Double = 0.0,
    val y: Double = 0.0,
    val z: Double = 0.0,
) {
    @PublishedApi
    internal fun withX(x: Double): Vec3 = copy(x = x)

    @PublishedApi
    internal fun withY(y: Double): Vec3 = copy(y = y)

    @PublishedApi
    internal fun withZ(z: Double): Vec3 = copy(z = z)

    public companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): Vec3 = Vec3()
    }
}
