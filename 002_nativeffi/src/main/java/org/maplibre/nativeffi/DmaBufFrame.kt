/*
 * Holds one DMA-BUF frame's pixel size, scale, ring slot, fourcc code and modifier, with its
 * planes behind a getter. The internal factory builds the frame; module code may then set
 * bindingScope, after which each read of planes first calls ensureActive on that scope.
 */
package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.lifecycle.ViewScope

class DmaBufFrame internal constructor(
    @get:JvmName("getWidth") val width: UInt,
    @get:JvmName("getHeight") val height: UInt,
    val scaleFactor: Double,
    @get:JvmName("getSlot") val slot: UInt,
    @get:JvmName("getFourcc") val fourcc: UInt,
    @get:JvmName("getModifier") val modifier: ULong,
    planes: List<DmaBufPlane>,
) {
    /**
     * Private so that every read has to go through the planes getter; the list passed in is stored
     * as given.
     */
    private val storedPlanes = planes

    /**
     * While this is null, planes is returned with no scope call.
     */
    internal var bindingScope: ViewScope? = null

    val planes: List<DmaBufPlane>
        get() {
            bindingScope?.ensureActive()
            return storedPlanes
        }

    internal companion object {
        /**
         * Build a public DMA-BUF frame view from frame metadata and planes.
         *
         * Plane access checks that the binding scope, if set, is still active.
         */
        @PublishedApi
        @JvmStatic
        internal fun of(
            width: UInt,
            height: UInt,
            scaleFactor: Double,
            slot: UInt,
            fourcc: UInt,
            modifier: ULong,
            planes: List<DmaBufPlane>,
        ): DmaBufFrame = DmaBufFrame(
            width = width,
            height = height,
            scaleFactor = scaleFactor,
            slot = slot,
            fourcc = fourcc,
            modifier = modifier,
            planes = planes,
        )
    }
}
