/*
 * Pairs a camera with an unsigned generation counter; `of` takes the generation as a signed Long
 * and reinterprets its bits, so -1 becomes ULong.MAX_VALUE.
 */
package org.maplibre.nativeffi

import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Immutable result of a camera query.
 */
public data class CameraQueryResult internal constructor(
    @get:JvmName("getGeneration")
    val generation: ULong,
    val camera: Camera,
) {
    public companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(generation: Long, camera: Camera): CameraQueryResult =
            CameraQueryResult(generation.toULong(), camera)
    }
}
