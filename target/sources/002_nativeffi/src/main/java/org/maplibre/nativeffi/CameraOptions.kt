package org.maplibre.nativeffi

import kotlin.jvm.JvmStatic

/**
 * Partial camera state. `null` fields are left unset.
 * [of] returns a value with every field `null`;
 * attach the fields you want to set with the `with*` chain.
 */
public data class CameraOptions(
    val center: LatLng? = null,
    val centerAltitude: Double? = null,
    val padding: EdgeInsets? = null,
    val anchor: ScreenPoint? = null,
    val zoom: Double? = null,
    val bearing: Double? = null,
    val pitch: Double? = null,
    val roll: Double? = null,
    val fieldOfView: Double? = null,
) {
    /**
     * Each with* call returns a new copy with one field set. The receiver is unchanged, and
     * setting the same field twice keeps the last value.
     */
    @PublishedApi
    internal fun withCenter(center: LatLng): CameraOptions = copy(center = center)

    @PublishedApi
    internal fun withCenterAltitude(centerAltitude: Double): CameraOptions = copy(centerAltitude = centerAltitude)

    @PublishedApi
    internal fun withPadding(padding: EdgeInsets): CameraOptions = copy(padding = padding)

    @PublishedApi
    internal fun withAnchor(anchor: ScreenPoint): CameraOptions = copy(anchor = anchor)

    @PublishedApi
    internal fun withZoom(zoom: Double): CameraOptions = copy(zoom = zoom)

    @PublishedApi
    internal fun withBearing(bearing: Double): CameraOptions = copy(bearing = bearing)

    @PublishedApi
    internal fun withPitch(pitch: Double): CameraOptions = copy(pitch = pitch)

    @PublishedApi
    internal fun withRoll(roll: Double): CameraOptions = copy(roll = roll)

    @PublishedApi
    internal fun withFieldOfView(fieldOfView: Double): CameraOptions = copy(fieldOfView = fieldOfView)

    public companion object {
        // @JvmStatic lets Java call CameraOptions.of() directly. @PublishedApi lets public inline
        // functions call this internal factory.
        @JvmStatic
        @PublishedApi
        internal fun of(): CameraOptions = CameraOptions()
    }
}
