/*
 * Describes a camera in which each property is optional and null means unset, covering position,
 * framing, orientation and field of view.
 */
package org.maplibre.nativeffi.generated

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
    public companion object {
        /**
         * Obtained lazily once, then reused.
         */
        internal val Default: CameraOptions by lazy { GeneratedApi.cameraOptionsDefault() }
    }
}
