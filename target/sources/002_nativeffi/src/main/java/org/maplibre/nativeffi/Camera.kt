package org.maplibre.nativeffi

import kotlin.jvm.JvmStatic

/**
 * The complete state shown by the camera.
 *
 * This record contains every property needed to construct an immediate [CameraOptions] value. Use
 * [CameraOptions] when an argument must leave one or more property values absent.
 */
data class Camera(
    // The point rendered at the center of the viewport.
    val center: LatLng = LatLng(),

    // The altitude of the center point.
    val centerAltitude: Double = 0.0,

    // The currently visible content insets.
    val padding: EdgeInsets = EdgeInsets(),

    // The zoom level.
    val zoom: Double = 0.0,

    // The compass angle of the viewport.
    val bearing: Double = 0.0,

    // The camera tilt away from the map surface.
    val pitch: Double = 0.0,

    // The camera roll around its look direction.
    val roll: Double = 0.0,

    // The vertical field of view.
    val fieldOfView: Double = 0.0,
) {
    // Converts the camera to options that set each of its properties.
    public fun toOptions(): CameraOptions = CameraOptions(
        center = center,
        centerAltitude = centerAltitude,
        padding = padding,
        zoom = zoom,
        bearing = bearing,
        pitch = pitch,
        roll = roll,
        fieldOfView = fieldOfView,
    )

    @PublishedApi
    internal fun withCenter(center: LatLng): Camera =
        copy(center = center)

    @PublishedApi
    internal fun withCenterAltitude(centerAltitude: Double): Camera =
        copy(centerAltitude = centerAltitude)

    @PublishedApi
    internal fun withPadding(padding: EdgeInsets): Camera =
        copy(padding = padding)

    @PublishedApi
    internal fun withZoom(zoom: Double): Camera =
        copy(zoom = zoom)

    @PublishedApi
    internal fun withBearing(bearing: Double): Camera =
        copy(bearing = bearing)

    @PublishedApi
    internal fun withPitch(pitch: Double): Camera =
        copy(pitch = pitch)

    @PublishedApi
    internal fun withRoll(roll: Double): Camera =
        copy(roll = roll)

    @PublishedApi
    internal fun withFieldOfView(fieldOfView: Double): Camera =
        copy(fieldOfView = fieldOfView)

    /**
     * The camera this returns has LatLng() as its center, EdgeInsets() as its padding, and 0.0 for
     * every numeric property, including fieldOfView.
     */
    companion object {
        /** Creates a value with the default for each property. */
        @JvmStatic
        @PublishedApi
        internal fun of(): Camera = Camera()
    }
}
