/*
 * Wraps a native map projection that converts between geographic coordinates and screen points and
 * holds its own camera. Each operation runs inside nativeCall with this object and its binding,
 * allocates an output buffer, passes it to the native function together with the diagnostic,
 * checks the returned status and then reads the result from the buffer. Instances come from
 * create, which adopts the new handle and builds the object through wrap. Closing goes through
 * release and nativeClose, while an unreachable object is also registered for disposal.
 */
package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeCall
import org.maplibre.nativeffi.internal.call.nativeClose
import org.maplibre.nativeffi.internal.lifecycle.disposeWhenUnreachable
import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.memory.readF64
import org.maplibre.nativeffi.internal.memory.readStructArray
import org.maplibre.nativeffi.internal.memory.w

/// Owns a native map projection created from a MapView and converts between coordinates and screen points.
public class MapProjectionHandle private constructor(handle: Long) : AutoCloseable {
  /**
   * Holds the raw handle and its released state, shared by every call below, with
   * GeneratedOwnerDisposal::mapProjection given as the disposal routine.
   */
  internal val binding = HandleState("MapProjectionHandle", handle, GeneratedOwnerDisposal::mapProjection)
  /**
   * Ties the binding to this object's reachability so that an instance never closed can still be
   * disposed.
   */
  private val cleanup =
      disposeWhenUnreachable(this, binding)

  public val id: ULong
    /**
     * Reinterprets the signed handle as unsigned, so a handle of -1 reads as 18446744073709551615.
     */
    @JvmName("getId") get() = binding.handle.toULong()
  public val isClosed: Boolean get() = binding.isReleased
  /**
   * Delegates to release, so a use block frees the native projection on exit.
   */
  override fun close() = release()

  /**
   * Not cached: each read performs a fresh native call and decodes a new result.
   */
  public val camera: MapProjectionCameraResult get() = nativeCall(this, binding) {
    val out = sized(w(104, 104, 100), w(8, 8, 4))
    check(C.mln_map_projection_get_camera(handle, out, diagnostic))
    readMapProjectionCameraResult(out)
  }
  public fun latLngForPixel(point: ScreenPoint): LatLng = nativeCall(this, binding) {
    val out = allocate(16, w(8, 8, 4))
    check(C.mln_map_projection_lat_lng_for_pixel(handle, writeScreenPoint(point), out, diagnostic))
    readLatLng(out)
  }
  public fun latLngForPixelUnwrapped(point: ScreenPoint): LatLng = nativeCall(this, binding) {
    val out = allocate(16, w(8, 8, 4))
    check(C.mln_map_projection_lat_lng_for_pixel_unwrapped(handle, writeScreenPoint(point), out, diagnostic))
    readLatLng(out)
  }
  public fun latLngsForPixels(points: List<ScreenPoint>): List<LatLng> = nativeCall(this, binding) {
    // Sixteen bytes per element, so 3 points need 48 bytes and an empty list asks for 0.
    val out = allocate(points.size.toLong() * 16, w(8, 8, 4))
    check(C.mln_map_projection_lat_lngs_for_pixels(handle, array(points, 16, w(8, 8, 4)) { at, item -> putScreenPoint(at, item) }, points.size.toLong(), out, diagnostic))
    // Decodes one LatLng per input point, stepping 16 bytes at a time, so the result has the same
    // size and order as the input.
    readStructArray(out, points.size.toULong(), 16uL, 16, ::readLatLng)
  }
  public fun latLngsForPixelsUnwrapped(points: List<ScreenPoint>): List<LatLng> = nativeCall(this, binding) {
    val out = allocate(points.size.toLong() * 16, w(8, 8, 4))
    check(C.mln_map_projection_lat_lngs_for_pixels_unwrapped(handle, array(points, 16, w(8, 8, 4)) { at, item -> putScreenPoint(at, item) }, points.size.toLong(), out, diagnostic))
    readStructArray(out, points.size.toULong(), 16uL, 16, ::readLatLng)
  }
  public fun metersPerPixelAtLatitude(latitude: Double): Double = nativeCall(this, binding) {
    val out = allocate(8, w(8, 8, 4))
    check(C.mln_map_projection_meters_per_pixel_at_latitude(handle, latitude, out, diagnostic))
    readF64(out)
  }
  public fun pixelForLatLng(coordinate: LatLng): ScreenPoint = nativeCall(this, binding) {
    val out = allocate(16, w(8, 8, 4))
    check(C.mln_map_projection_pixel_for_lat_lng(handle, writeLatLng(coordinate), out, diagnostic))
    readScreenPoint(out)
  }
  public fun pixelsForLatLngs(coordinates: List<LatLng>): List<ScreenPoint> = nativeCall(this, binding) {
    // Same layout as the pixel batch, with the roles of input and output swapped.
    val out = allocate(coordinates.size.toLong() * 16, w(8, 8, 4))
    check(C.mln_map_projection_pixels_for_lat_lngs(handle, array(coordinates, 16, w(8, 8, 4)) { at, item -> putLatLng(at, item) }, coordinates.size.toLong(), out, diagnostic))
    readStructArray(out, coordinates.size.toULong(), 16uL, 16, ::readScreenPoint)
  }

  public fun release() = nativeClose(this, binding) { C.mln_map_projection_release(handle) }
  public fun setCamera(camera: CameraOptions): Unit = nativeCall(this, binding) {
    check(C.mln_map_projection_set_camera(handle, writeCameraOptions(camera), diagnostic))
  }

  override fun toString(): String = "MapProjectionHandle(id=0x${binding.handle.toString(16)}, closed=$isClosed)"

  public companion object {
    /**
     * Passes null owner and binding because no handle exists yet, and the 8-byte output receives
     * the new handle that adopt takes over.
     */
    @JvmStatic public fun create(view: MapView): MapProjectionHandle = nativeCall(null, null) {
      val out = allocate(8, w(8, 8, 4))
      check(C.mln_map_projection_create(writeMapView(view), out, diagnostic))
      adopt(out, GeneratedOwnerDisposal::mapProjection) { wrap(it) }
    }
    internal fun wrap(handle: Long): MapProjectionHandle = MapProjectionHandle(handle)
  }
}
