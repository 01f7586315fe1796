/*
 * Bridges map-projection queries to C functions. Every member except release opens a nativeCall
 * scope on binding, whose receiver supplies handle, diagnostic, allocation and check. Each call
 * writes its inputs into native memory, passes them to one C function, checks the returned status,
 * then decodes the output buffers into Kotlin values. Single conversions use one 16-byte output
 * slot, while batch conversions lay inputs out as contiguous 16-byte structs and read back one
 * struct per input. The camera property round-trips CameraOptions through a 120-byte buffer, and
 * release goes through nativeClose instead.
 */
package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeCall
import org.maplibre.nativeffi.internal.call.nativeClose
import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.count
import org.maplibre.nativeffi.internal.memory.readF64

abstract class GeneratedMapProjectionOperations {
    /**
     * State handed to every nativeCall and nativeClose in this class; subclasses supply it.
     */
    internal abstract val binding: HandleState

    /** Runs generated implementation through `mln_map_projection_get_camera`. */
    public var camera: CameraOptions
        get() = nativeCall(this@GeneratedMapProjectionOperations, binding) {
            // A 120-byte, 8-aligned output slot that the C getter fills; it is decoded only after
            // check returns.
            val out = sized(120L, 8L)
            check(
                C.mln_map_projection_get_camera(
                        handle,
                        out,
                        diagnostic
                    )
            )
            out.readCameraOptions()
        }
        set(value) {
            // The receiver is cast to NativeArena so writeCameraOptions can serialize value into
            // native memory; the address it returns is what the C setter receives.
            nativeCall(this@GeneratedMapProjectionOperations, binding) {
                check(
                    C.mln_map_projection_set_camera(
                        handle,
                        (this as NativeArena).writeCameraOptions(value),
                        diagnostic
                    )
                )
                    }
        }

    /** Runs generated implementation through `mln_map_projection_lat_lng_for_pixel`. */
    public fun latLngForPixel(point: ScreenPoint): LatLng = nativeCall(this@GeneratedMapProjectionOperations, binding) {
        // One 16-byte, 8-aligned slot that the C function fills, read back as a LatLng once check
        // returns.
        val out = allocate(byteSize = 16L, alignment = 8L)
        check(
            C.mln_map_projection_lat_lng_for_pixel(
                    handle,
                    (this as NativeArena).writeScreenPoint(point),
                    out,
                    diagnostic
                )
        )
        out.readLatLng()
    }

    /** Runs generated implementation through `mln_map_projection_lat_lng_for_pixel_unwrapped`. */
    public fun latLngForPixelUnwrapped(point: ScreenPoint): LatLng = nativeCall(this@GeneratedMapProjectionOperations, binding) {
        // Same layout as latLngForPixel; only the C function differs.
        val out = allocate(byteSize = 16L, alignment = 8L)
        check(
            C.mln_map_projection_lat_lng_for_pixel_unwrapped(
                    handle,
                    (this as NativeArena).writeScreenPoint(point),
                    out,
                    diagnostic
                )
        )
        out.readLatLng()
    }

    /** Runs generated implementation through `mln_map_projection_lat_lngs_for_pixels`. */
    public fun latLngsForPixels(points: List<ScreenPoint>): List<LatLng> = nativeCall(this@GeneratedMapProjectionOperations, binding) {
        // The output holds one 16-byte struct per point, so 3 points reserve 48 bytes and an empty
        // list reserves 0.
        val out = allocate(byteSize = points.size.toLong() * 16L, alignment = 8L)
        check(
            C.mln_map_projection_lat_lngs_for_pixels(
                    handle,
                    (this as NativeArena).run {
                // The input is sized with max(size, 1), so an empty list still gets a 16-byte
                // array rather than a zero-length allocation; 3 points take 48 bytes.
                val array = allocate(
                        byteSize = kotlin.math.max(points.size, 1).toLong() * 16L,
                        alignment = 8L
                    )
                // Point i is written at offset i * 16, so index 2 lands at array + 32, the same
                // stride used when reading the output.
                points.forEachIndexed { index, element ->
                    putScreenPoint(
                        array + index.toLong() * 16L,
                        element
                    )
                }
                // The array address becomes the input pointer, paired with points.size as the
                // element count.
                array
                    },
                    points.size,
                    out,
                    diagnostic
                )
        )
        // Read back one 16-byte struct per input point.
        val size = count(points.size.toULong())
        // An empty input returns here without reading out, which was allocated with 0 bytes.
        if (size == 0) {
            emptyList()
        } else {
            // A zero output address fails here with IllegalArgumentException before any read.
            require(out != 0L) { "native array pointer is null" }
            List(size) { index -> (out + index * 16L).readLatLng() }
        }
    }

    /** Runs generated implementation through `mln_map_projection_lat_lngs_for_pixels_unwrapped`. */
    public fun latLngsForPixelsUnwrapped(points: List<ScreenPoint>): List<LatLng> = nativeCall(this@GeneratedMapProjectionOperations, binding) {
        // Mirrors latLngsForPixels, including the 0-byte output and the 16-byte minimum input for
        // an empty list; only the C function differs.
        val out = allocate(byteSize = points.size.toLong() * 16L, alignment = 8L)
        check(
            C.mln_map_projection_lat_lngs_for_pixels_unwrapped(
                    handle,
                    (this as NativeArena).run {
                val array = allocate(
                        byteSize = kotlin.math.max(points.size, 1).toLong() * 16L,
                        alignment = 8L
                    )
                points.forEachIndexed { index, element ->
                    putScreenPoint(
                        array + index.toLong() * 16L,
                        element
                    )
                }
                array
                    },
                    points.size,
                    out,
                    diagnostic
                )
        )
        // Read back one 16-byte struct per input point.
        val size = count(points.size.toULong())
        if (size == 0) {
            emptyList()
        } else {
            require(out != 0L) { "native array pointer is null" }
            List(size) { index -> (out + index * 16L).readLatLng() }
        }
    }

    /** Runs generated implementation through `mln_map_projection_meters_per_pixel_at_latitude`. */
    public fun metersPerPixelAtLatitude(latitude: Double): Double = nativeCall(this@GeneratedMapProjectionOperations, binding) {
        // An 8-byte slot for the single double result, read back with readF64.
        val out = allocate(byteSize = 8L, alignment = 8L)
        check(
            C.mln_map_projection_meters_per_pixel_at_latitude(
                        handle,
                        latitude,
                        out,
                        diagnostic
                    )
        )
        out.readF64()
    }

    /** Runs generated implementation through `mln_map_projection_pixel_for_lat_lng`. */
    public fun pixelForLatLng(coordinate: LatLng): ScreenPoint = nativeCall(this@GeneratedMapProjectionOperations, binding) {
        // The reverse of latLngForPixel: the coordinate is serialized as input and the 16-byte
        // output is decoded as a ScreenPoint.
        val out = allocate(byteSize = 16L, alignment = 8L)
        check(
            C.mln_map_projection_pixel_for_lat_lng(
                    handle,
                    (this as NativeArena).writeLatLng(coordinate),
                    out,
                    diagnostic
                )
        )
        out.readScreenPoint()
    }

    /** Runs generated implementation through `mln_map_projection_pixels_for_lat_lngs`. */
    public fun pixelsForLatLngs(coordinates: List<LatLng>): List<ScreenPoint> = nativeCall(this@GeneratedMapProjectionOperations, binding) {
        // A batch reverse conversion with the same 16-byte stride in both directions; an empty
        // list yields an empty result without reading out.
        val out = allocate(byteSize = coordinates.size.toLong() * 16L, alignment = 8L)
        check(
            C.mln_map_projection_pixels_for_lat_lngs(
                    handle,
                    (this as NativeArena).run {
                val array = allocate(
                        byteSize = kotlin.math.max(coordinates.size, 1).toLong() * 16L,
                        alignment = 8L
                    )
                coordinates.forEachIndexed { index, element ->
                    putLatLng(
                        array + index.toLong() * 16L,
                        element
                    )
                }
                array
                    },
                    coordinates.size,
                    out,
                    diagnostic
                )
        )
        // Read back one 16-byte struct per input coordinate.
        val size = count(coordinates.size.toULong())
        if (size == 0) {
            emptyList()
        } else {
            require(out != 0L) { "native array pointer is null" }
            List(size) { index -> (out + index * 16L).readScreenPoint() }
        }
    }

    /** Runs generated implementation through `mln_map_projection_release`. */
    public fun release() = nativeClose(this@GeneratedMapProjectionOperations, binding) {
        // Uses nativeClose rather than nativeCall on the same binding, and still checks the status
        // of the C release call.
        check(
            C.mln_map_projection_release(
                    handle,
                    diagnostic
                )
        )
            }
}
