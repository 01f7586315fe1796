package org.maplibre.nativeffi.internal.c

import java.lang.foreign.MemoryLayout
import java.lang.foreign.MemorySegment
import java.lang.invoke.MethodHandle

/**
 * Thin bindings to native mln_* entry points. Each function forwards its arguments to a
 * MethodHandle of the same name and returns the native int unchanged. No status is checked or
 * mapped here. Pointers cross as raw Long addresses, so the caller owns every buffer, out-slot and
 * completion for as long as the native side uses them.
 */
internal object C {
    /**
     * A property and a function may share a name in Kotlin. Inside the wrapper, the bare name
     * followed by invokeExact resolves to this handle, not to the function.
     */
    private val mln_map_attach_open_gl_borrowed_texture: MethodHandle

    fun mln_map_attach_open_gl_borrowed_texture(map: Long, descriptor: Long, options: Long, outSession: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // invokeExact matches the call-site types exactly. Here that means six long parameters
            // and, through the "as Int" cast, an int return. Changing an argument's type, dropping
            // the cast, or reordering parameters makes the call throw WrongMethodTypeException
            // instead of converting.
            return mln_map_attach_open_gl_borrowed_texture.invokeExact(map, descriptor, options, outSession, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            // invokeExact is declared to throw Throwable, so the catch must be this broad. It also
            // catches WrongMethodTypeException from a signature mismatch and anything the native
            // call surfaces. Every wrapper funnels these through rethrow in the same way.
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_attach_open_gl_surface: MethodHandle

    fun mln_map_attach_open_gl_surface(map: Long, descriptor: Long, options: Long, outSession: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_attach_open_gl_surface.invokeExact(map, descriptor, options, outSession, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_attach_vulkan_borrowed_texture: MethodHandle

    fun mln_map_attach_vulkan_borrowed_texture(map: Long, descriptor: Long, options: Long, outSession: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_attach_vulkan_borrowed_texture.invokeExact(map, descriptor, options, outSession, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_attach_vulkan_surface: MethodHandle

    fun mln_map_attach_vulkan_surface(map: Long, descriptor: Long, options: Long, outSession: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_attach_vulkan_surface.invokeExact(map, descriptor, options, outSession, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_attach_wayland_surface: MethodHandle

    /**
     * The Wayland and Win32 attach calls take an extra device argument between descriptor and
     * options. The handle's parameter order has to match this list, because invokeExact checks
     * types, not names.
     */
    fun mln_map_attach_wayland_surface(map: Long, descriptor: Long, device: Long, options: Long, outSession: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_attach_wayland_surface.invokeExact(map, descriptor, device, options, outSession, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_attach_web_gpu_borrowed_texture: MethodHandle

    fun mln_map_attach_web_gpu_borrowed_texture(map: Long, descriptor: Long, options: Long, outSession: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_attach_web_gpu_borrowed_texture.invokeExact(map, descriptor, options, outSession, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_attach_web_gpu_surface: MethodHandle

    fun mln_map_attach_web_gpu_surface(map: Long, descriptor: Long, options: Long, outSession: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_attach_web_gpu_surface.invokeExact(map, descriptor, options, outSession, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_attach_win32_window: MethodHandle

    fun mln_map_attach_win32_window(map: Long, descriptor: Long, device: Long, options: Long, outSession: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_attach_win32_window.invokeExact(map, descriptor, device, options, outSession, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_begin_command_group: MethodHandle

    fun mln_map_begin_command_group(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_begin_command_group.invokeExact(map, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_camera_for_geometry: MethodHandle

    fun mln_map_camera_for_geometry(map: Long, geometry: Long, fitOptions: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // The geometry parameter is a struct passed by value. The handle therefore expects a
            // MemorySegment in that slot rather than a long. Ffm.value builds it from the address
            // with the mln_buffer_view layout. The MemorySegment cast gives invokeExact the static
            // type it matches against.
            return mln_map_camera_for_geometry.invokeExact(map, Ffm.value(geometry, mln_buffer_view as MemoryLayout) as MemorySegment, fitOptions, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_camera_for_lat_lng_bounds: MethodHandle

    fun mln_map_camera_for_lat_lng_bounds(map: Long, bounds: Long, fitOptions: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // Bounds cross by value with the mln_lat_lng_bounds layout. fitOptions, completion and
            // outDiagnostic stay plain addresses.
            return mln_map_camera_for_lat_lng_bounds.invokeExact(map, Ffm.value(bounds, mln_lat_lng_bounds as MemoryLayout) as MemorySegment, fitOptions, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_camera_for_lat_lngs: MethodHandle

    /**
     * coordinates is an address and coordinateCount is its element count, passed separately as a
     * long. The two must describe the same array, because nothing here checks the count against
     * the memory.
     */
    fun mln_map_camera_for_lat_lngs(map: Long, coordinates: Long, coordinateCount: Long, fitOptions: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_camera_for_lat_lngs.invokeExact(map, coordinates, coordinateCount, fitOptions, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_cancel_camera_transitions: MethodHandle

    fun mln_map_cancel_camera_transitions(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_cancel_camera_transitions.invokeExact(map, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_cancel_camera_transitions_with_id: MethodHandle

    fun mln_map_cancel_camera_transitions_with_id(map: Long, transitionId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_cancel_camera_transitions_with_id.invokeExact(map, transitionId, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_dispose: MethodHandle

    /**
     * This is the only map call shown with no completion argument. It takes just the map and the
     * diagnostic out-slot.
     */
    fun mln_map_dispose(map: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_dispose.invokeExact(map, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_dump_debug_logs: MethodHandle

    fun mln_map_dump_debug_logs(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_dump_debug_logs.invokeExact(map, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_end_command_group: MethodHandle

    fun mln_map_end_command_group(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_end_command_group.invokeExact(map, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_fit_camera_to_geometry: MethodHandle

    fun mln_map_fit_camera_to_geometry(map: Long, geometry: Long, update: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // This is the same by-value geometry argument as camera_for_geometry. The difference
            // is that the fourth argument here is an update address rather than fit options.
            return mln_map_fit_camera_to_geometry.invokeExact(map, Ffm.value(geometry, mln_buffer_view as MemoryLayout) as MemorySegment, update, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_fit_camera_to_lat_lng_bounds: MethodHandle

    fun mln_map_fit_camera_to_lat_lng_bounds(map: Long, bounds: Long, update: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_fit_camera_to_lat_lng_bounds.invokeExact(map, Ffm.value(bounds, mln_lat_lng_bounds as MemoryLayout) as MemorySegment, update, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_fit_camera_to_lat_lngs: MethodHandle

    /**
     * This mirrors camera_for_lat_lngs. The coordinate address and its count are passed as two
     * separate longs.
     */
    fun mln_map_fit_camera_to_lat_lngs(map: Long, coordinates: Long, coordinateCount: Long, update: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_fit_camera_to_lat_lngs.invokeExact(map, coordinates, coordinateCount, update, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_camera: MethodHandle

    fun mln_map_get_camera(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_camera.invokeExact(map, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_feature_state: MethodHandle

    fun mln_map_get_feature_state(map: Long, selector: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_feature_state.invokeExact(map, selector, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_global_state: MethodHandle

    fun mln_map_get_global_state(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_global_state.invokeExact(map, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_image_source_coordinates: MethodHandle

    fun mln_map_get_image_source_coordinates(map: Long, sourceId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // sourceId is a struct passed by value with the mln_buffer_view layout, not a pointer.
            // The same conversion applies to every id or name parameter wrapped with Ffm.value in
            // this object.
            return mln_map_get_image_source_coordinates.invokeExact(map, Ffm.value(sourceId, mln_buffer_view as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_loaded_style_json: MethodHandle

    fun mln_map_get_loaded_style_json(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_loaded_style_json.invokeExact(map, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_snapshot: MethodHandle

    /**
     * This call takes an outSnapshot address and no completion. Its only results are the int
     * return and what the native side writes through the out addresses.
     */
    fun mln_map_get_snapshot(map: Long, outSnapshot: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_snapshot.invokeExact(map, outSnapshot, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_style_image: MethodHandle

    fun mln_map_get_style_image(map: Long, imageId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_style_image.invokeExact(map, Ffm.value(imageId, mln_buffer_view as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_style_layer: MethodHandle

    fun mln_map_get_style_layer(map: Long, layerId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_style_layer.invokeExact(map, Ffm.value(layerId, mln_buffer_view as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_style_layer_json: MethodHandle

    fun mln_map_get_style_layer_json(map: Long, layerId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_style_layer_json.invokeExact(map, Ffm.value(layerId, mln_buffer_view as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_style_layer_property: MethodHandle

    fun mln_map_get_style_layer_property(map: Long, layerId: Long, propertyName: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // Two by-value buffer views are passed here, layerId and then propertyName. Each one
            // is converted separately, so each gets its own Ffm.value call.
            return mln_map_get_style_layer_property.invokeExact(map, Ffm.value(layerId, mln_buffer_view as MemoryLayout) as MemorySegment, Ffm.value(propertyName, mln_buffer_view as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_style_light_property: MethodHandle

    fun mln_map_get_style_light_property(map: Long, propertyName: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_style_light_property.invokeExact(map, Ffm.value(propertyName, mln_buffer_view as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_style_source: MethodHandle

    fun mln_map_get_style_source(map: Long, sourceId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_style_source.invokeExact(map, Ffm.value(sourceId, mln_buffer_view as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_style_transition_options: MethodHandle

    fun mln_map_get_style_transition_options(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_style_transition_options.invokeExact(map, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_style_url: MethodHandle

    fun mln_map_get_style_url(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_style_url.invokeExact(map, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_invalidate_custom_geometry_source_region: MethodHandle

    fun mln_map_invalidate_custom_geometry_source_region(map: Long, sourceId: Long, bounds: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // Two by-value structs of different layouts are passed: sourceId as mln_buffer_view
            // and bounds as mln_lat_lng_bounds. Swapping the layouts would still satisfy
            // invokeExact, since both slots are MemorySegment, but the native side would read the
            // wrong shape.
            return mln_map_invalidate_custom_geometry_source_region.invokeExact(map, Ffm.value(sourceId, mln_buffer_view as MemoryLayout) as MemorySegment, Ffm.value(bounds, mln_lat_lng_bounds as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_invalidate_custom_geometry_source_tile: MethodHandle

    fun mln_map_invalidate_custom_geometry_source_tile(map: Long, sourceId: Long, tileId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // tileId crosses by value with the mln_canonical_tile_id layout, after the sourceId
            // buffer view. Both slots are typed MemorySegment, so only the layout decides how the
            // bytes are read.
            return mln_map_invalidate_custom_geometry_source_tile.invokeExact(map, Ffm.value(sourceId, mln_buffer_view as MemoryLayout) as MemorySegment, Ffm.value(tileId, mln_canonical_tile_id as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_invalidate_custom_vector_source_region: MethodHandle

    fun mln_map_invalidate_custom_vector_source_region(map: Long, sourceId: Long, bounds: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_invalidate_custom_vector_source_region.invokeExact(map, Ffm.value(sourceId, mln_buffer_view as MemoryLayout) as MemorySegment, Ffm.value(bounds, mln_lat_lng_bounds as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_invalidate_custom_vector_source_tile: MethodHandle

    fun mln_map_invalidate_custom_vector_source_tile(map: Long, sourceId: Long, tileId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // The vector-source tile call uses the same argument shape as the geometry-source tile
            // call. It pairs a sourceId buffer view with a canonical tile id, both passed by
            // value.
            return mln_map_invalidate_custom_vector_source_tile.invokeExact(map, Ffm.value(sourceId, mln_buffer_view as MemoryLayout) as MemorySegment, Ffm.value(tileId, mln_canonical_tile_id as MemoryLayout) as MemorySegment, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_lat_lng_bounds_for_camera: MethodHandle

    /**
     * camera is passed as a plain address, not converted by value. That differs from the bounds
     * and geometry arguments elsewhere in this object.
     */
    fun mln_map_lat_lng_bounds_for_camera(map: Long, camera: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_lat_lng_bounds_for_camera.invokeExact(map, camera, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_list_style_layers: MethodHandle

    fun mln_map_list_style_layers(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_list_style_layers.invokeExact(map, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_list_style_sources: MethodHandle

    fun mln_map_list_style_sources(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_list_style_sources.invokeExact(map, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

}
