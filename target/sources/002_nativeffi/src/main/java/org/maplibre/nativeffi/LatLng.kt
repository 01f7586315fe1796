package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/**
 * Geographic coordinate as latitude and longitude in degrees. Both
 * fields default to zero.
 */
data class LatLng(
  val latitude: Double = 0.0,
  val longitude: Double = 0.0,
) {
  /**
   * Returns a copy of this value with only `latitude` replaced.
   */
  @PublishedApi
  internal fun withLatitude(latitude: Double): LatLng = copy(latitude = latitude)

  /**
   * Returns a copy with only `longitude` replaced. There is no range check.
   */
  @PublishedApi
  internal fun withLongitude(longitude: Double): LatLng = copy(longitude = longitude)

  /**
   * `of()` gives latitude 0.0 and longitude 0.0.
   */
  public companion object {
    @JvmStatic
    @PublishedApi
    internal fun of(): LatLng = LatLng()
  }
}
