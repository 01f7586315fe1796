/*
 * Optional padding, bearing and pitch used when fitting the camera; null leaves each one unset.
 */
package org.maplibre.nativeffi.generated

public data class CameraFitOptions(
    val padding: EdgeInsets? = null,
    val bearing: Double? = null,
    val pitch: Double? = null,
) {
    public companion object {
        /**
         * Computed once on first access through GeneratedApi, then cached.
         */
        internal val Default: CameraFitOptions by lazy { GeneratedApi.cameraFitOptionsDefault() }
    }
}
