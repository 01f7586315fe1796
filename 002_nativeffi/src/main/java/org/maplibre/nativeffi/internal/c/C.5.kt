package org.maplibre.nativeffi.internal.c

import java.lang.invoke.MethodHandle

// This part of the C class holds the wrappers that call the native MapLibre functions for
// map styling, network status, offscreen devices, plugins, projection and render sessions
// through their method handles, rethrowing any failure.
// Members used here, declared in other parts of the class:
//   private fun rethrow(thrown: Throwable): RuntimeException
//   the companion's init block, which assigns the method handles below
class C {
    /**
     * The handles are shared by every C instance. They are vals with no initializer, so the
     * companion init block must assign each one exactly once. Because the wrappers use
     * invokeExact, each handle's type must match exactly the argument and return types its wrapper
     * passes.
     */
    companion object {
        private val mln_map_set_rendering_stats_view_enabled: MethodHandle
        private val mln_map_set_style_image: MethodHandle
        private val mln_map_set_style_json: MethodHandle
        private val mln_map_set_style_layer_property: MethodHandle
        private val mln_map_set_style_light_json: MethodHandle
        private val mln_map_set_style_light_property: MethodHandle
        private val mln_map_set_style_source_volatile: MethodHandle
        private val mln_map_set_style_transition_options: MethodHandle
        private val mln_map_set_style_url: MethodHandle
        private val mln_map_set_tile_options: MethodHandle
        private val mln_map_set_viewport_options: MethodHandle
        private val mln_map_update_camera: MethodHandle
        private val mln_network_get_status: MethodHandle
        private val mln_network_set_status: MethodHandle
        private val mln_offscreen_device_create: MethodHandle
        private val mln_offscreen_device_release: MethodHandle
        private val mln_open_gl_supported_context_provider_mask: MethodHandle
        private val mln_plugin_get_register_function_v1: MethodHandle
        private val mln_projected_meters_for_lat_lng: MethodHandle
        private val mln_render_frame_batch_release: MethodHandle
        private val mln_render_session_abandon: MethodHandle
        private val mln_render_session_acquire_frame: MethodHandle
        private val mln_render_session_barrier: MethodHandle
        private val mln_render_session_clear_data: MethodHandle
        private val mln_render_session_demand_frame: MethodHandle
        private val mln_render_session_detach: MethodHandle
        private val mln_render_session_dispose: MethodHandle
        private val mln_render_session_drain_frame_results: MethodHandle
        private val mln_render_session_dump_debug_logs: MethodHandle
        private val mln_render_session_get_capabilities: MethodHandle
        private val mln_render_session_get_cluster_children: MethodHandle
        private val mln_render_session_get_cluster_expansion_zoom: MethodHandle
        private val mln_render_session_get_cluster_leaves: MethodHandle
        private val mln_render_session_get_failure: MethodHandle
        private val mln_render_session_get_snapshot: MethodHandle
        private val mln_render_session_query_rendered_features: MethodHandle
        private val mln_render_session_query_source_features: MethodHandle
        private val mln_render_session_read_texture: MethodHandle
        private val mln_render_session_reduce_memory_use: MethodHandle
        private val mln_render_session_release: MethodHandle
        private val mln_render_session_release_target: MethodHandle
        private val mln_render_session_resize: MethodHandle
        private val mln_render_session_service_driver_work: MethodHandle
        private val mln_render_session_set_android_surface_target: MethodHandle
        private val mln_render_session_set_frame_pacer: MethodHandle
        private val mln_render_session_set_metal_borrowed_texture_target: MethodHandle
        private val mln_render_session_set_metal_surface_target: MethodHandle
    }

    /**
     * Every Int-returning wrapper has this shape. invokeExact checks the call site's type against
     * the handle's type, and the `as Int` cast is what fixes the call site's return type. Dropping
     * the cast, or casting to another type, makes the call throw WrongMethodTypeException.
     * `enabled` is passed as a JVM boolean, so the handle must take boolean in that position.
     */
    fun mln_map_set_rendering_stats_view_enabled(map: Long, enabled: Boolean, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_rendering_stats_view_enabled.invokeExact(map, enabled, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            // Catching Throwable also covers WrongMethodTypeException, not just failures inside
            // the call. rethrow returns the exception rather than throwing it, and the `throw`
            // here ends the branch, so the function needs no return after the catch.
            throw rethrow(thrown)
        }
    }

    fun mln_map_set_style_image(map: Long, imageId: Long, image: Long, options: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // imageId is not passed as a raw long. Ffm.value converts it against the
            // mln_buffer_view layout, so the handle's parameter in that position must have the
            // type Ffm.value returns. image and options stay plain longs.
            return mln_map_set_style_image.invokeExact(map, Ffm.value(imageId, mln_buffer_view), image, options, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_set_style_json(map: Long, json: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_style_json.invokeExact(map, Ffm.value(json, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_set_style_layer_property(map: Long, layerId: Long, propertyName: Long, value: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // layerId, propertyName and value all go through the same conversion. Swapping any two
            // of them still matches the handle's type, so invokeExact cannot catch the mistake.
            return mln_map_set_style_layer_property.invokeExact(map, Ffm.value(layerId, mln_buffer_view), Ffm.value(propertyName, mln_buffer_view), Ffm.value(value, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_set_style_light_json(map: Long, lightJson: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_style_light_json.invokeExact(map, Ffm.value(lightJson, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_set_style_light_property(map: Long, propertyName: Long, value: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // propertyName and value share the mln_buffer_view conversion. Their order is fixed
            // only by position.
            return mln_map_set_style_light_property.invokeExact(map, Ffm.value(propertyName, mln_buffer_view), Ffm.value(value, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_set_style_source_volatile(map: Long, sourceId: Long, isVolatile: Boolean, completion: Long, outDiagnostic: Long): Int {
        try {
            // isVolatile is passed as a JVM boolean, between the converted sourceId and the
            // completion address.
            return mln_map_set_style_source_volatile.invokeExact(map, Ffm.value(sourceId, mln_buffer_view), isVolatile, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_set_style_transition_options(map: Long, options: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // options is passed as a raw long, with no layout conversion, unlike the style string
            // arguments above.
            return mln_map_set_style_transition_options.invokeExact(map, options, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_set_style_url(map: Long, url: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_style_url.invokeExact(map, Ffm.value(url, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_set_tile_options(map: Long, options: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_tile_options.invokeExact(map, options, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_set_viewport_options(map: Long, options: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_viewport_options.invokeExact(map, options, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_map_update_camera(map: Long, update: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_update_camera.invokeExact(map, update, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_network_get_status(outStatus: Long, outDiagnostic: Long): Int {
        try {
            // Only two addresses are passed. The handle must take exactly (long, long) and return
            // int.
            return mln_network_get_status.invokeExact(outStatus, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_network_set_status(status: Int, outDiagnostic: Long): Int {
        try {
            // status is an Int, so the handle's first parameter must be int, not long.
            return mln_network_set_status.invokeExact(status, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_offscreen_device_create(options: Long, outDevice: Long, outDiagnostic: Long): Int {
        try {
            return mln_offscreen_device_create.invokeExact(options, outDevice, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_offscreen_device_release(device: Long): Unit {
        try {
            // This uses invoke rather than invokeExact. A call with no `as` cast gets an Object
            // return type at the call site, which would not match a void handle exactly. invoke
            // adapts the return and discards it.
            mln_offscreen_device_release.invoke(device)
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_open_gl_supported_context_provider_mask(): Int {
        try {
            // The handle takes no arguments, and the `as Int` cast must match its int return.
            return mln_open_gl_supported_context_provider_mask.invokeExact() as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_plugin_get_register_function_v1(): Long {
        try {
            // The result comes back as a Long, so the handle's return type must be long for
            // invokeExact to accept the call.
            return mln_plugin_get_register_function_v1.invokeExact() as Long
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_projected_meters_for_lat_lng(coordinate: Long, outMeters: Long, outDiagnostic: Long): Int {
        try {
            // coordinate is converted against the mln_lat_lng layout, not mln_buffer_view.
            // outMeters and outDiagnostic stay raw longs.
            return mln_projected_meters_for_lat_lng.invokeExact(Ffm.value(coordinate, mln_lat_lng), outMeters, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_frame_batch_release(batch: Long): Unit {
        try {
            // invoke is used for the same reason as in mln_offscreen_device_release: the handle
            // returns nothing.
            mln_render_frame_batch_release.invoke(batch)
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_abandon(session: Long, outResult: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_abandon.invokeExact(session, outResult, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_acquire_frame(session: Long, outFrame: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_acquire_frame.invokeExact(session, outFrame, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_barrier(session: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_barrier.invokeExact(session, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_clear_data(session: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_clear_data.invokeExact(session, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_demand_frame(session: Long, demand: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_demand_frame.invokeExact(session, demand, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_detach(session: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_detach.invokeExact(session, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_dispose(session: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_dispose.invokeExact(session, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_drain_frame_results(session: Long, outBatch: Long, outView: Long, outDiagnostic: Long): Int {
        try {
            // outBatch, outView and outDiagnostic are all longs. Their order is fixed only by
            // position.
            return mln_render_session_drain_frame_results.invokeExact(session, outBatch, outView, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_dump_debug_logs(session: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_dump_debug_logs.invokeExact(session, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_get_capabilities(session: Long, outCapabilities: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_get_capabilities.invokeExact(session, outCapabilities, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_get_cluster_children(session: Long, sourceId: Long, clusterId: Int, completion: Long, outDiagnostic: Long): Int {
        try {
            // sourceId goes through the mln_buffer_view conversion. clusterId stays an Int, so the
            // handle must take int in that position.
            return mln_render_session_get_cluster_children.invokeExact(session, Ffm.value(sourceId, mln_buffer_view), clusterId, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_get_cluster_expansion_zoom(session: Long, sourceId: Long, clusterId: Int, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_get_cluster_expansion_zoom.invokeExact(session, Ffm.value(sourceId, mln_buffer_view), clusterId, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_get_cluster_leaves(session: Long, sourceId: Long, clusterId: Int, limit: Int, offset: Int, completion: Long, outDiagnostic: Long): Int {
        try {
            // limit and offset are adjacent Ints. Swapping them still matches the handle's type,
            // so invokeExact will not reject it.
            return mln_render_session_get_cluster_leaves.invokeExact(session, Ffm.value(sourceId, mln_buffer_view), clusterId, limit, offset, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_get_failure(session: Long, outMessage: Long, messageCapacity: Long, outMessageLength: Long, outDiagnostic: Long): Int {
        try {
            // outMessage, messageCapacity and outMessageLength are all longs. Passing them in the
            // wrong order still matches the handle's type.
            return mln_render_session_get_failure.invokeExact(session, outMessage, messageCapacity, outMessageLength, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_get_snapshot(session: Long, outSnapshot: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_get_snapshot.invokeExact(session, outSnapshot, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_query_rendered_features(session: Long, geometry: Long, options: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // geometry and options are passed as raw longs. Only sourceId-style string arguments
            // in this class get the buffer-view conversion.
            return mln_render_session_query_rendered_features.invokeExact(session, geometry, options, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_query_source_features(session: Long, sourceId: Long, options: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // sourceId is converted against mln_buffer_view, while options stays a raw long.
            return mln_render_session_query_source_features.invokeExact(session, Ffm.value(sourceId, mln_buffer_view), options, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_read_texture(session: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_read_texture.invokeExact(session, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_reduce_memory_use(session: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_reduce_memory_use.invokeExact(session, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_release(session: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_release.invokeExact(session, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_release_target(session: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_release_target.invokeExact(session, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_resize(session: Long, logicalSize: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // logicalSize is converted against the mln_logical_size layout. This is the only use
            // of that layout in these wrappers.
            return mln_render_session_resize.invokeExact(session, Ffm.value(logicalSize, mln_logical_size), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_service_driver_work(session: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_service_driver_work.invokeExact(session, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_set_android_surface_target(session: Long, replacement: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // replacement is passed as a raw long, as in the two Metal target setters below.
            return mln_render_session_set_android_surface_target.invokeExact(session, replacement, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_set_frame_pacer(session: Long, pacer: Long, outDiagnostic: Long): Int {
        try {
            // This call takes no completion argument; pacer sits directly between the session and
            // the diagnostic address.
            return mln_render_session_set_frame_pacer.invokeExact(session, pacer, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_set_metal_borrowed_texture_target(session: Long, replacement: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_set_metal_borrowed_texture_target.invokeExact(session, replacement, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_set_metal_surface_target(session: Long, replacement: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_set_metal_surface_target.invokeExact(session, replacement, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }
}
