package org.maplibre.nativeffi.internal.c

import java.lang.invoke.MethodHandle

/**
 * The suppression is on the object, so it covers every member declared inside it. A long method
 * added here will not be flagged by the long-method check either.
 */
@Suppress("LongMethod")
object C {
    /**
     * Every handle is a private lateinit var. Reading one before it has been assigned throws
     * UninitializedPropertyAccessException instead of yielding null, so each read must come after
     * that handle's assignment. Because the fields are private, only code inside this object can
     * assign or read them. Inside the object, ::name.isInitialized tests a handle without the
     * throw. lateinit works here only because MethodHandle is a non-null reference type; it could
     * not hold a primitive.
     */
    private lateinit var mln_c_version: MethodHandle
    private lateinit var mln_log_set_callback: MethodHandle
    private lateinit var mln_log_clear_callback: MethodHandle
    private lateinit var mln_log_set_async_severity_mask: MethodHandle
    /**
     * Being an object, C has one instance per class loader, so these handles are shared by every
     * caller in that loader rather than kept per runtime or per map. Reassigning a field replaces
     * it for all of them.
     */
    private lateinit var mln_runtime_create: MethodHandle
    private lateinit var mln_android_init: MethodHandle
    private lateinit var mln_runtime_dispose: MethodHandle
    private lateinit var mln_runtime_release: MethodHandle
    private lateinit var mln_runtime_run_cache_database_operation: MethodHandle
    private lateinit var mln_runtime_set_event_handler: MethodHandle
    private lateinit var mln_runtime_clear_event_handler: MethodHandle
    private lateinit var mln_runtime_set_http_header_transform: MethodHandle
    private lateinit var mln_runtime_clear_http_header_transform: MethodHandle
    private lateinit var mln_runtime_set_resource_provider: MethodHandle
    private lateinit var mln_runtime_clear_resource_provider: MethodHandle
    private lateinit var mln_runtime_set_resource_transform: MethodHandle
    private lateinit var mln_runtime_clear_resource_transform: MethodHandle
    private lateinit var mln_resource_request_complete: MethodHandle
    private lateinit var mln_resource_request_release: MethodHandle
    private lateinit var mln_resource_request_is_cancelled: MethodHandle
    private lateinit var mln_resource_request_set_cancel_callback: MethodHandle
    private lateinit var mln_resource_request_pass_through: MethodHandle
    private lateinit var mln_http_header_transform_response_set_header: MethodHandle
    private lateinit var mln_resource_transform_request_complete: MethodHandle
    private lateinit var mln_resource_transform_request_fail: MethodHandle
    private lateinit var mln_resource_transform_request_release: MethodHandle
    private lateinit var mln_network_get_status: MethodHandle
    private lateinit var mln_network_set_status: MethodHandle
    private lateinit var mln_delivery_queue_create: MethodHandle
    private lateinit var mln_delivery_queue_dispatch: MethodHandle
    private lateinit var mln_delivery_queue_release: MethodHandle
    private lateinit var mln_map_dump_debug_logs: MethodHandle
    /**
     * A MethodHandle carries a fixed type. A call made with invokeExact must match that type
     * exactly in argument and return types, or it throws WrongMethodTypeException. A plain invoke
     * may adapt the arguments to the type instead.
     */
    private lateinit var mln_map_dispose: MethodHandle
    private lateinit var mln_map_release: MethodHandle
    private lateinit var mln_runtime_create_map: MethodHandle
    private lateinit var mln_map_resize: MethodHandle
    private lateinit var mln_map_set_viewport_options: MethodHandle
    private lateinit var mln_map_set_tile_options: MethodHandle
    private lateinit var mln_map_set_debug_flags: MethodHandle
    private lateinit var mln_map_set_rendering_stats_view_enabled: MethodHandle
    private lateinit var mln_map_set_event_mask: MethodHandle
    private lateinit var mln_map_set_style_url: MethodHandle
    private lateinit var mln_map_set_style_json: MethodHandle
    private lateinit var mln_map_get_style_url: MethodHandle
    private lateinit var mln_map_get_loaded_style_json: MethodHandle
    private lateinit var mln_map_set_global_state_property: MethodHandle
    private lateinit var mln_map_get_global_state: MethodHandle
    private lateinit var mln_map_get_style_transition_options: MethodHandle
    private lateinit var mln_map_set_style_transition_options: MethodHandle
    private lateinit var mln_map_list_style_sources: MethodHandle
    private lateinit var mln_map_get_style_source: MethodHandle
    private lateinit var mln_map_list_style_layers: MethodHandle
    private lateinit var mln_map_get_style_layer: MethodHandle
    private lateinit var mln_map_remove_style_source: MethodHandle
    private lateinit var mln_map_remove_style_layer: MethodHandle
    private lateinit var mln_map_add_style_source_json: MethodHandle
    private lateinit var mln_map_add_geo_json_source: MethodHandle
    private lateinit var mln_map_set_geo_json_source_url: MethodHandle
    private lateinit var mln_map_set_geo_json_source_data: MethodHandle
    private lateinit var mln_map_set_geo_json_source_synchronous_tiling: MethodHandle
    private lateinit var mln_map_invalidate_custom_geometry_source_region: MethodHandle
    private lateinit var mln_map_invalidate_custom_geometry_source_tile: MethodHandle
    private lateinit var mln_map_set_custom_geometry_source_tile_data: MethodHandle
    private lateinit var mln_map_set_custom_geometry_source_tile_error: MethodHandle
    private lateinit var mln_map_add_custom_geometry_source: MethodHandle
    private lateinit var mln_map_add_custom_vector_source: MethodHandle
    private lateinit var mln_map_invalidate_custom_vector_source_tile: MethodHandle
    private lateinit var mln_map_invalidate_custom_vector_source_region: MethodHandle
    private lateinit var mln_map_set_custom_vector_source_tile_data: MethodHandle
    private lateinit var mln_map_set_custom_vector_source_tile_error: MethodHandle
    private lateinit var mln_map_add_image_source_image: MethodHandle
    private lateinit var mln_map_set_image_source_image: MethodHandle
    private lateinit var mln_map_set_image_source_coordinates: MethodHandle
    private lateinit var mln_map_get_image_source_coordinates: MethodHandle
    private lateinit var mln_map_set_image_source_url: MethodHandle
    private lateinit var mln_map_set_style_source_volatile: MethodHandle
    private lateinit var mln_map_get_style_layer_json: MethodHandle
    private lateinit var mln_map_get_style_layer_property: MethodHandle
    private lateinit var mln_map_get_style_light_property: MethodHandle
    private lateinit var mln_map_set_style_light_json: MethodHandle
    private lateinit var mln_map_set_style_light_property: MethodHandle
    private lateinit var mln_map_set_style_layer_property: MethodHandle
    private lateinit var mln_map_add_style_layer_json: MethodHandle
    private lateinit var mln_map_move_style_layer: MethodHandle
    private lateinit var mln_map_get_style_image: MethodHandle
    private lateinit var mln_map_set_style_image: MethodHandle
    private lateinit var mln_map_remove_style_image: MethodHandle
    private lateinit var mln_map_get_camera: MethodHandle
    private lateinit var mln_map_set_bounds: MethodHandle
    private lateinit var mln_map_set_free_camera_options: MethodHandle
    private lateinit var mln_map_update_camera: MethodHandle
    private lateinit var mln_map_apply_camera_delta: MethodHandle
    private lateinit var mln_map_fit_camera_to_geometry: MethodHandle
    private lateinit var mln_map_cancel_camera_transitions: MethodHandle
    private lateinit var mln_map_cancel_camera_transitions_with_id: MethodHandle
    private lateinit var mln_map_lat_lng_bounds_for_camera: MethodHandle
    private lateinit var mln_map_camera_for_lat_lng_bounds: MethodHandle
    private lateinit var mln_map_fit_camera_to_lat_lng_bounds: MethodHandle
    private lateinit var mln_map_camera_for_lat_lngs: MethodHandle
    private lateinit var mln_map_fit_camera_to_lat_lngs: MethodHandle
    private lateinit var mln_map_camera_for_geometry: MethodHandle
    private lateinit var mln_map_get_feature_state: MethodHandle
    private lateinit var mln_map_set_feature_state: MethodHandle
    private lateinit var mln_map_remove_feature_state: MethodHandle
    private lateinit var mln_map_projection_create: MethodHandle
    private lateinit var mln_map_projection_set_camera: MethodHandle
    private lateinit var mln_map_projection_get_camera: MethodHandle
    private lateinit var mln_map_projection_pixel_for_lat_lng: MethodHandle
    private lateinit var mln_map_projection_pixels_for_lat_lngs: MethodHandle
    private lateinit var mln_map_projection_lat_lng_for_pixel: MethodHandle
    private lateinit var mln_map_projection_lat_lng_for_pixel_unwrapped: MethodHandle
    private lateinit var mln_map_projection_lat_lngs_for_pixels: MethodHandle
    private lateinit var mln_map_projection_lat_lngs_for_pixels_unwrapped: MethodHandle
    private lateinit var mln_map_projection_meters_per_pixel_at_latitude: MethodHandle
    private lateinit var mln_map_projection_release: MethodHandle
    private lateinit var mln_projected_meters_for_lat_lng: MethodHandle
    private lateinit var mln_lat_lng_for_projected_meters: MethodHandle
    private lateinit var mln_camera_for_tile: MethodHandle
    private lateinit var mln_map_set_projection_mode: MethodHandle
    private lateinit var mln_vulkan_device_create: MethodHandle
    private lateinit var mln_vulkan_device_get_context: MethodHandle
    private lateinit var mln_vulkan_device_release: MethodHandle
    private lateinit var mln_offscreen_device_create: MethodHandle
    private lateinit var mln_offscreen_device_release: MethodHandle
    private lateinit var mln_map_attach_offscreen: MethodHandle
    private lateinit var mln_map_attach_dma_buf_ring: MethodHandle
    private lateinit var mln_map_attach_android_surface: MethodHandle
    private lateinit var mln_map_attach_open_gl_surface: MethodHandle
    private lateinit var mln_map_attach_open_gl_borrowed_texture: MethodHandle
    private lateinit var mln_map_attach_vulkan_surface: MethodHandle
    private lateinit var mln_map_attach_vulkan_borrowed_texture: MethodHandle
    private lateinit var mln_map_attach_android_hardware_buffer_ring: MethodHandle
    private lateinit var mln_map_attach_metal_surface: MethodHandle
    private lateinit var mln_map_attach_metal_borrowed_texture: MethodHandle
    private lateinit var mln_map_attach_io_surface_ring: MethodHandle
    private lateinit var mln_map_attach_dxgi_shared_texture_ring: MethodHandle
    private lateinit var mln_map_attach_win32_window: MethodHandle
    private lateinit var mln_map_attach_wayland_surface: MethodHandle
    private lateinit var mln_map_attach_web_gpu_surface: MethodHandle
    private lateinit var mln_map_attach_web_gpu_borrowed_texture: MethodHandle
    private lateinit var mln_render_frame_batch_release: MethodHandle
    private lateinit var mln_map_begin_command_group: MethodHandle
    private lateinit var mln_map_end_command_group: MethodHandle
    private lateinit var mln_render_session_get_capabilities: MethodHandle
    private lateinit var mln_render_session_get_failure: MethodHandle
    private lateinit var mln_render_session_dispose: MethodHandle
    private lateinit var mln_render_session_abandon: MethodHandle
    private lateinit var mln_render_session_release: MethodHandle
    private lateinit var mln_render_session_detach: MethodHandle
    private lateinit var mln_render_session_barrier: MethodHandle
    private lateinit var mln_render_session_resize: MethodHandle
    private lateinit var mln_render_session_reduce_memory_use: MethodHandle
    private lateinit var mln_render_session_clear_data: MethodHandle
    private lateinit var mln_render_session_dump_debug_logs: MethodHandle
    private lateinit var mln_render_session_set_frame_pacer: MethodHandle
    private lateinit var mln_render_session_demand_frame: MethodHandle
    private lateinit var mln_render_session_service_driver_work: MethodHandle
    private lateinit var mln_render_session_acquire_frame: MethodHandle
    private lateinit var mln_render_session_drain_frame_results: MethodHandle
    private lateinit var mln_android_frame_pacer_create: MethodHandle
    private lateinit var mln_apple_frame_pacer_create: MethodHandle
    private lateinit var mln_frame_pacer_release: MethodHandle
    private lateinit var mln_render_session_query_rendered_features: MethodHandle
    private lateinit var mln_render_session_query_source_features: MethodHandle
    private lateinit var mln_render_session_get_cluster_children: MethodHandle
    private lateinit var mln_render_session_get_cluster_leaves: MethodHandle
    private lateinit var mln_render_session_get_cluster_expansion_zoom: MethodHandle
    private lateinit var mln_render_session_set_open_gl_surface_target: MethodHandle
    private lateinit var mln_render_session_set_open_gl_borrowed_texture_target: MethodHandle
    private lateinit var mln_render_session_set_vulkan_surface_target: MethodHandle
    private lateinit var mln_render_session_set_vulkan_borrowed_texture_target: MethodHandle
    private lateinit var mln_render_session_set_android_surface_target: MethodHandle
    private lateinit var mln_render_session_set_metal_surface_target: MethodHandle
    private lateinit var mln_render_session_set_metal_borrowed_texture_target: MethodHandle
    private lateinit var mln_render_session_set_win32_window_target: MethodHandle
    private lateinit var mln_render_session_set_wayland_surface_target: MethodHandle
    private lateinit var mln_render_session_set_web_gpu_surface_target: MethodHandle
    private lateinit var mln_render_session_set_web_gpu_borrowed_texture_target: MethodHandle
    private lateinit var mln_render_session_release_target: MethodHandle
    private lateinit var mln_render_session_read_texture: MethodHandle
    private lateinit var mln_acquired_frame_get_result: MethodHandle
    private lateinit var mln_acquired_frame_view_begin: MethodHandle
    private lateinit var mln_acquired_frame_view_end: MethodHandle
    private lateinit var mln_logical_extent_physical_size: MethodHandle
    private lateinit var mln_acquired_frame_get_open_gl_texture: MethodHandle
    private lateinit var mln_acquired_frame_get_vulkan_texture: MethodHandle
    private lateinit var mln_acquired_frame_get_producer_sync: MethodHandle
    private lateinit var mln_acquired_frame_get_android_hardware_buffer: MethodHandle
    private lateinit var mln_acquired_frame_get_io_surface: MethodHandle
    private lateinit var mln_acquired_frame_get_metal_texture: MethodHandle
    private lateinit var mln_acquired_frame_get_dxgi_shared_texture: MethodHandle
    private lateinit var mln_acquired_frame_release: MethodHandle
    private lateinit var mln_acquired_frame_discard: MethodHandle
    private lateinit var mln_acquired_frame_get_dma_buf: MethodHandle
    private lateinit var mln_acquired_frame_get_web_gpu_texture: MethodHandle
    private lateinit var mln_map_request_repaint: MethodHandle
    private lateinit var mln_map_request_still_image: MethodHandle
    private lateinit var mln_map_get_snapshot: MethodHandle
    private lateinit var mln_render_session_get_snapshot: MethodHandle
    private lateinit var mln_runtime_create_offline_region: MethodHandle
    private lateinit var mln_runtime_list_offline_regions: MethodHandle
    private lateinit var mln_runtime_merge_offline_regions: MethodHandle
    private lateinit var mln_runtime_get_offline_region: MethodHandle
    private lateinit var mln_runtime_delete_offline_region: MethodHandle
    private lateinit var mln_runtime_invalidate_offline_region: MethodHandle
    private lateinit var mln_runtime_get_offline_region_status: MethodHandle
    private lateinit var mln_runtime_set_offline_region_observed: MethodHandle
    private lateinit var mln_runtime_set_offline_region_download_state: MethodHandle
    private lateinit var mln_runtime_update_offline_region_metadata: MethodHandle
    private lateinit var mln_runtime_set_maximum_ambient_cache_size: MethodHandle
    private lateinit var mln_style_expression_create: MethodHandle
    private lateinit var mln_style_expression_release: MethodHandle
    private lateinit var mln_style_expression_get_info: MethodHandle
    private lateinit var mln_style_expression_evaluate: MethodHandle

    /**
     * This is the only field whose name ends in a version suffix. The name is used as it stands.
     */
    private lateinit var mln_plugin_get_register_function_v1: MethodHandle

    /**
     * These two names, like the version, lifecycle and network handles above, are not scoped to a
     * map, runtime or render session.
     */
    private lateinit var mln_supported_render_backend_mask: MethodHandle
    private lateinit var mln_open_gl_supported_context_provider_mask: MethodHandle
}
