package org.maplibre.nativeffi.internal.c

import java.lang.foreign.MemoryLayout
import java.lang.foreign.MemorySegment
import java.lang.invoke.MethodHandle

/**
 * Thin wrappers around the downcall handles below. Arguments tied to a struct layout arrive as raw
 * Long addresses and go through Ffm.value before the call. All other pointer arguments are passed
 * to the handle as plain Long values.
 */
class C {
    companion object {
        // Downcall handles, assigned when the companion object is initialized.
        private val mln_map_move_style_layer: MethodHandle
        private val mln_map_projection_create: MethodHandle
        private val mln_map_projection_get_camera: MethodHandle
        private val mln_map_projection_lat_lng_for_pixel: MethodHandle
        private val mln_map_projection_lat_lng_for_pixel_unwrapped: MethodHandle
        private val mln_map_projection_lat_lngs_for_pixels: MethodHandle
        private val mln_map_projection_lat_lngs_for_pixels_unwrapped: MethodHandle
        private val mln_map_projection_meters_per_pixel_at_latitude: MethodHandle
        private val mln_map_projection_pixel_for_lat_lng: MethodHandle
        private val mln_map_projection_pixels_for_lat_lngs: MethodHandle
        private val mln_map_projection_release: MethodHandle
        private val mln_map_projection_set_camera: MethodHandle
        private val mln_map_release: MethodHandle
        private val mln_map_remove_feature_state: MethodHandle
        private val mln_map_remove_style_image: MethodHandle
        private val mln_map_remove_style_layer: MethodHandle
        private val mln_map_remove_style_source: MethodHandle
        private val mln_map_request_repaint: MethodHandle
        private val mln_map_request_still_image: MethodHandle
        private val mln_map_resize: MethodHandle
        private val mln_map_set_bounds: MethodHandle
        private val mln_map_set_custom_geometry_source_tile_data: MethodHandle
        private val mln_map_set_custom_geometry_source_tile_error: MethodHandle
        private val mln_map_set_custom_vector_source_tile_data: MethodHandle
        private val mln_map_set_custom_vector_source_tile_error: MethodHandle
        private val mln_map_set_debug_flags: MethodHandle
        private val mln_map_set_event_mask: MethodHandle
        private val mln_map_set_feature_state: MethodHandle
        private val mln_map_set_free_camera_options: MethodHandle
        private val mln_map_set_geo_json_source_data: MethodHandle
        private val mln_map_set_geo_json_source_synchronous_tiling: MethodHandle
        private val mln_map_set_geo_json_source_url: MethodHandle
        private val mln_map_set_global_state_property: MethodHandle
        private val mln_map_set_image_source_coordinates: MethodHandle
        private val mln_map_set_image_source_image: MethodHandle
        private val mln_map_set_image_source_url: MethodHandle
        private val mln_map_set_projection_mode: MethodHandle
    }

    /**
     * layerId and beforeLayerId are both wrapped by Ffm.value with the mln_buffer_view layout. The
     * handle takes a MemorySegment in those positions and a long in the others.
     */
    fun mln_map_move_style_layer(map: Long, layerId: Long, beforeLayerId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // The casts to MemorySegment and Int set the static call type. invokeExact throws
            // WrongMethodTypeException if that type differs from the handle's type in any
            // position, including the return.
            return mln_map_move_style_layer.invokeExact(map, Ffm.value(layerId, mln_buffer_view as MemoryLayout) as MemorySegment, Ffm.value(beforeLayerId, mln_buffer_view as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            // invokeExact is declared to throw Throwable. The result of rethrow is thrown here, so
            // this branch never completes normally and no return is needed after the try. Failures
            // from the Ffm.value arguments land here too, because those arguments are evaluated
            // inside the try.
            throw rethrow(thrown)
        }
    }

    fun mln_map_projection_create(view: Long, outProjection: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_projection_create.invokeExact(view, outProjection, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_projection_get_camera(projection: Long, outResult: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_projection_get_camera.invokeExact(projection, outResult, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Only point is wrapped, using the mln_screen_point layout. outCoordinate stays a raw address.
     */
    fun mln_map_projection_lat_lng_for_pixel(projection: Long, point: Long, outCoordinate: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_projection_lat_lng_for_pixel.invokeExact(projection, Ffm.value(point, mln_screen_point as MemoryLayout) as MemorySegment, outCoordinate, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_projection_lat_lng_for_pixel_unwrapped(projection: Long, point: Long, outCoordinate: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_projection_lat_lng_for_pixel_unwrapped.invokeExact(projection, Ffm.value(point, mln_screen_point as MemoryLayout) as MemorySegment, outCoordinate, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * points is a raw address passed with pointCount beside it. Nothing here checks that points or
     * outCoordinates holds pointCount elements.
     */
    fun mln_map_projection_lat_lngs_for_pixels(projection: Long, points: Long, pointCount: Long, outCoordinates: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_projection_lat_lngs_for_pixels.invokeExact(projection, points, pointCount, outCoordinates, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_projection_lat_lngs_for_pixels_unwrapped(projection: Long, points: Long, pointCount: Long, outCoordinates: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_projection_lat_lngs_for_pixels_unwrapped.invokeExact(projection, points, pointCount, outCoordinates, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * latitude reaches the handle as a primitive double, so the handle's type must have double in
     * that position.
     */
    fun mln_map_projection_meters_per_pixel_at_latitude(projection: Long, latitude: Double, outMetersPerPixel: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_projection_meters_per_pixel_at_latitude.invokeExact(projection, latitude, outMetersPerPixel, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_projection_pixel_for_lat_lng(projection: Long, coordinate: Long, outPoint: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_projection_pixel_for_lat_lng.invokeExact(projection, Ffm.value(coordinate, mln_lat_lng as MemoryLayout) as MemorySegment, outPoint, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * coordinates is a raw address paired with coordinateCount. The count is not checked against
     * either buffer here.
     */
    fun mln_map_projection_pixels_for_lat_lngs(projection: Long, coordinates: Long, coordinateCount: Long, outPoints: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_projection_pixels_for_lat_lngs.invokeExact(projection, coordinates, coordinateCount, outPoints, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * This wrapper uses invoke rather than invokeExact, so the call type may differ from the
     * handle's type and is adapted when the call is made. Any result is dropped and the wrapper
     * returns Unit.
     */
    fun mln_map_projection_release(projection: Long) {
        try {
            mln_map_projection_release.invoke(projection)
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_projection_set_camera(projection: Long, camera: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_projection_set_camera.invokeExact(projection, camera, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_release(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_release.invokeExact(map, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_remove_feature_state(map: Long, selector: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_remove_feature_state.invokeExact(map, selector, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_remove_style_image(map: Long, imageId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_remove_style_image.invokeExact(map, Ffm.value(imageId, mln_buffer_view as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_remove_style_layer(map: Long, layerId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_remove_style_layer.invokeExact(map, Ffm.value(layerId, mln_buffer_view as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_remove_style_source(map: Long, sourceId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_remove_style_source.invokeExact(map, Ffm.value(sourceId, mln_buffer_view as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_request_repaint(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_request_repaint.invokeExact(map, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_request_still_image(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_request_still_image.invokeExact(map, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_resize(map: Long, logicalSize: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_resize.invokeExact(map, Ffm.value(logicalSize, mln_logical_size as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_set_bounds(map: Long, options: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_bounds.invokeExact(map, options, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Three arguments go through Ffm.value: sourceId and data as mln_buffer_view, and tileId as
     * mln_canonical_tile_id. Together with map, completion and outDiagnostic, the call passes six
     * arguments, one for each parameter here.
     */
    fun mln_map_set_custom_geometry_source_tile_data(map: Long, sourceId: Long, tileId: Long, data: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_custom_geometry_source_tile_data.invokeExact(map, Ffm.value(sourceId, mln_buffer_view as MemoryLayout) as MemorySegment, Ffm.value(tileId, mln_canonical_tile_id as MemoryLayout) as MemorySegment, Ffm.value(data, mln_buffer_view as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_set_custom_geometry_source_tile_error(map: Long, sourceId: Long, tileId: Long, message: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_custom_geometry_source_tile_error.invokeExact(map, Ffm.value(sourceId, mln_buffer_view as MemoryLayout) as MemorySegment, Ffm.value(tileId, mln_canonical_tile_id as MemoryLayout) as MemorySegment, Ffm.value(message, mln_buffer_view as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * encoding sits between tileId and data. The handle's parameters therefore run map, sourceId,
     * tileId, encoding, data, completion, outDiagnostic, and any reordering breaks the exact type
     * match.
     */
    fun mln_map_set_custom_vector_source_tile_data(map: Long, sourceId: Long, tileId: Long, encoding: Int, data: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_custom_vector_source_tile_data.invokeExact(map, Ffm.value(sourceId, mln_buffer_view as MemoryLayout) as MemorySegment, Ffm.value(tileId, mln_canonical_tile_id as MemoryLayout) as MemorySegment, encoding, Ffm.value(data, mln_buffer_view as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_set_custom_vector_source_tile_error(map: Long, sourceId: Long, tileId: Long, message: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_custom_vector_source_tile_error.invokeExact(map, Ffm.value(sourceId, mln_buffer_view as MemoryLayout) as MemorySegment, Ffm.value(tileId, mln_canonical_tile_id as MemoryLayout) as MemorySegment, Ffm.value(message, mln_buffer_view as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * flags is an Int, while the mask in mln_map_set_event_mask is a Long. Each width must equal
     * the handle's parameter type, because invokeExact does not widen.
     */
    fun mln_map_set_debug_flags(map: Long, flags: Int, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_debug_flags.invokeExact(map, flags, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_set_event_mask(map: Long, mask: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_event_mask.invokeExact(map, mask, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * selector stays a raw address while state is wrapped as mln_buffer_view. Changing which
     * argument is wrapped changes the call type.
     */
    fun mln_map_set_feature_state(map: Long, selector: Long, state: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_feature_state.invokeExact(map, selector, Ffm.value(state, mln_buffer_view as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_set_free_camera_options(map: Long, options: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_free_camera_options.invokeExact(map, options, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_set_geo_json_source_data(map: Long, sourceId: Long, data: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_geo_json_source_data.invokeExact(map, Ffm.value(sourceId, mln_buffer_view as MemoryLayout) as MemorySegment, Ffm.value(data, mln_buffer_view as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * enabled is passed as a primitive boolean, so the handle needs a boolean parameter in third
     * position.
     */
    fun mln_map_set_geo_json_source_synchronous_tiling(map: Long, sourceId: Long, enabled: Boolean, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_geo_json_source_synchronous_tiling.invokeExact(map, Ffm.value(sourceId, mln_buffer_view as MemoryLayout) as MemorySegment, enabled, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_set_geo_json_source_url(map: Long, sourceId: Long, url: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_geo_json_source_url.invokeExact(map, Ffm.value(sourceId, mln_buffer_view as MemoryLayout) as MemorySegment, Ffm.value(url, mln_buffer_view as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_set_global_state_property(map: Long, propertyName: Long, value: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_global_state_property.invokeExact(map, Ffm.value(propertyName, mln_buffer_view as MemoryLayout) as MemorySegment, Ffm.value(value, mln_buffer_view as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * coordinates is a raw address paired with coordinateCount, while sourceId is wrapped. The
     * count is not checked against the buffer here.
     */
    fun mln_map_set_image_source_coordinates(map: Long, sourceId: Long, coordinates: Long, coordinateCount: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_image_source_coordinates.invokeExact(map, Ffm.value(sourceId, mln_buffer_view as MemoryLayout) as MemorySegment, coordinates, coordinateCount, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * image is passed as a raw address, unlike sourceId, which is wrapped as mln_buffer_view.
     */
    fun mln_map_set_image_source_image(map: Long, sourceId: Long, image: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_image_source_image.invokeExact(map, Ffm.value(sourceId, mln_buffer_view as MemoryLayout) as MemorySegment, image, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_set_image_source_url(map: Long, sourceId: Long, url: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_image_source_url.invokeExact(map, Ffm.value(sourceId, mln_buffer_view as MemoryLayout) as MemorySegment, Ffm.value(url, mln_buffer_view as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_set_projection_mode(map: Long, options: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_projection_mode.invokeExact(map, options, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }
}
