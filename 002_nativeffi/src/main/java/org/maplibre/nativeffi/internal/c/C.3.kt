package org.maplibre.nativeffi.internal.c

import java.lang.foreign.ValueLayout.JAVA_BOOLEAN
import java.lang.foreign.ValueLayout.JAVA_DOUBLE
import java.lang.foreign.ValueLayout.JAVA_INT
import java.lang.foreign.ValueLayout.JAVA_LONG
import java.lang.invoke.MethodHandle

// Downcall handles for the native C API; a null result layout marks a void function.
internal object C {
    /**
     * Each Ffm.downcall here runs while C is first initialized. An exception from any one of them
     * fails the whole object: the first access to C throws ExceptionInInitializerError, and every
     * later access throws NoClassDefFoundError, even for handles that were built. Entries are
     * sorted by C symbol name, and the sorting continues into the init block below.
     */
    private val mln_acquired_frame_discard: MethodHandle =
        Ffm.downcall("mln_acquired_frame_discard", JAVA_INT, JAVA_LONG, JAVA_LONG)

    /**
     * A layout list fixes the handle's Java type. The layout right after the symbol name is the
     * result, and the rest are the arguments in order. JAVA_LONG takes a Long, JAVA_INT an Int,
     * JAVA_DOUBLE a Double and JAVA_BOOLEAN a Boolean. Adding or dropping a layout changes the
     * arity, so every call site has to change with it.
     */
    private val mln_acquired_frame_get_android_hardware_buffer: MethodHandle =
        Ffm.downcall("mln_acquired_frame_get_android_hardware_buffer", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_acquired_frame_get_dma_buf: MethodHandle =
        Ffm.downcall("mln_acquired_frame_get_dma_buf", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_acquired_frame_get_dxgi_shared_texture: MethodHandle =
        Ffm.downcall("mln_acquired_frame_get_dxgi_shared_texture", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_acquired_frame_get_io_surface: MethodHandle =
        Ffm.downcall("mln_acquired_frame_get_io_surface", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_acquired_frame_get_metal_texture: MethodHandle =
        Ffm.downcall("mln_acquired_frame_get_metal_texture", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_acquired_frame_get_open_gl_texture: MethodHandle =
        Ffm.downcall("mln_acquired_frame_get_open_gl_texture", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_acquired_frame_get_producer_sync: MethodHandle =
        Ffm.downcall("mln_acquired_frame_get_producer_sync", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_acquired_frame_get_result: MethodHandle =
        Ffm.downcall("mln_acquired_frame_get_result", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_acquired_frame_get_vulkan_texture: MethodHandle =
        Ffm.downcall("mln_acquired_frame_get_vulkan_texture", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_acquired_frame_get_web_gpu_texture: MethodHandle =
        Ffm.downcall("mln_acquired_frame_get_web_gpu_texture", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    /**
     * Release takes three arguments where discard above takes two, though the two names sit next
     * to each other. Copying one list for the other gives the wrong count, and the linker cannot
     * check that count against the native function.
     */
    private val mln_acquired_frame_release: MethodHandle =
        Ffm.downcall("mln_acquired_frame_release", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_acquired_frame_view_begin: MethodHandle =
        Ffm.downcall("mln_acquired_frame_view_begin", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    /**
     * This handle has no result, so the int from mln_acquired_frame_view_begin is the only status
     * this begin/end pair returns.
     */
    private val mln_acquired_frame_view_end: MethodHandle =
        Ffm.downcall("mln_acquired_frame_view_end", null, JAVA_LONG)

    private val mln_android_frame_pacer_create: MethodHandle =
        Ffm.downcall("mln_android_frame_pacer_create", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_android_init: MethodHandle =
        Ffm.downcall("mln_android_init", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_apple_frame_pacer_create: MethodHandle =
        Ffm.downcall("mln_apple_frame_pacer_create", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    /**
     * Takes no arguments and returns an int, so the handle type is ()int. The two mask queries in
     * the init block have the same shape.
     */
    private val mln_c_version: MethodHandle =
        Ffm.downcall("mln_c_version", JAVA_INT)

    /**
     * The call starts with two layouts rather than JAVA_LONG. Where such a layout is a struct, FFM
     * passes it by value: the caller hands over a MemorySegment of exactly that layout, and the
     * linker copies its bytes as the platform ABI requires.
     */
    private val mln_camera_for_tile: MethodHandle =
        Ffm.downcall("mln_camera_for_tile", JAVA_INT, mln_canonical_tile_id, mln_logical_size, JAVA_LONG, JAVA_LONG)

    private val mln_delivery_queue_create: MethodHandle =
        Ffm.downcall("mln_delivery_queue_create", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_delivery_queue_dispatch: MethodHandle =
        Ffm.downcall("mln_delivery_queue_dispatch", JAVA_INT, JAVA_LONG, JAVA_LONG)

    private val mln_delivery_queue_release: MethodHandle =
        Ffm.downcall("mln_delivery_queue_release", null, JAVA_LONG)

    private val mln_frame_pacer_release: MethodHandle =
        Ffm.downcall("mln_frame_pacer_release", null, JAVA_LONG)

    /**
     * The two mln_buffer_view arguments share a layout, so swapping them still links and still
     * type-checks. Only the native side would see the wrong order, so keep the argument order at
     * call sites matched to this list.
     */
    private val mln_http_header_transform_response_set_header: MethodHandle =
        Ffm.downcall("mln_http_header_transform_response_set_header", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_buffer_view, JAVA_LONG)

    private val mln_lat_lng_for_projected_meters: MethodHandle =
        Ffm.downcall("mln_lat_lng_for_projected_meters", JAVA_INT, mln_projected_meters, JAVA_LONG, JAVA_LONG)

    private val mln_log_clear_callback: MethodHandle =
        Ffm.downcall("mln_log_clear_callback", JAVA_INT, JAVA_LONG)

    /**
     * The first argument is JAVA_INT, so it is 32 bits wide and must be passed as an Int. By
     * contrast, mln_map_set_event_mask in the init block declares only JAVA_LONG arguments.
     */
    private val mln_log_set_async_severity_mask: MethodHandle =
        Ffm.downcall("mln_log_set_async_severity_mask", JAVA_INT, JAVA_INT, JAVA_LONG)

    private val mln_log_set_callback: MethodHandle =
        Ffm.downcall("mln_log_set_callback", JAVA_INT, JAVA_LONG, JAVA_LONG)

    private val mln_logical_extent_physical_size: MethodHandle =
        Ffm.downcall("mln_logical_extent_physical_size", JAVA_INT, mln_logical_extent, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_add_custom_geometry_source: MethodHandle =
        Ffm.downcall("mln_map_add_custom_geometry_source", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_add_custom_vector_source: MethodHandle =
        Ffm.downcall("mln_map_add_custom_vector_source", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_add_geo_json_source: MethodHandle =
        Ffm.downcall("mln_map_add_geo_json_source", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG)

    private val mln_map_add_image_source_image: MethodHandle =
        Ffm.downcall("mln_map_add_image_source_image", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_add_style_layer_json: MethodHandle =
        Ffm.downcall("mln_map_add_style_layer_json", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_buffer_view, JAVA_LONG, JAVA_LONG)

    private val mln_map_add_style_source_json: MethodHandle =
        Ffm.downcall("mln_map_add_style_source_json", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_buffer_view, JAVA_LONG, JAVA_LONG)

    private val mln_map_apply_camera_delta: MethodHandle =
        Ffm.downcall("mln_map_apply_camera_delta", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    /**
     * The attach variants do not share one arity. The hardware buffer, dma-buf and DXGI rings, the
     * Android surface, offscreen, Wayland and Win32 forms take seven arguments. The IO surface
     * ring and the Metal, OpenGL, Vulkan and WebGPU borrowed-texture and surface forms take six.
     * Copying a neighbouring entry as a template can give the wrong count.
     */
    private val mln_map_attach_android_hardware_buffer_ring: MethodHandle =
        Ffm.downcall("mln_map_attach_android_hardware_buffer_ring", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_attach_android_surface: MethodHandle =
        Ffm.downcall("mln_map_attach_android_surface", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_attach_dma_buf_ring: MethodHandle =
        Ffm.downcall("mln_map_attach_dma_buf_ring", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_attach_dxgi_shared_texture_ring: MethodHandle =
        Ffm.downcall("mln_map_attach_dxgi_shared_texture_ring", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    /**
     * Six arguments, one fewer than every other *_ring attach function here.
     */
    private val mln_map_attach_io_surface_ring: MethodHandle =
        Ffm.downcall("mln_map_attach_io_surface_ring", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_attach_metal_borrowed_texture: MethodHandle =
        Ffm.downcall("mln_map_attach_metal_borrowed_texture", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_attach_metal_surface: MethodHandle =
        Ffm.downcall("mln_map_attach_metal_surface", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_attach_offscreen: MethodHandle =
        Ffm.downcall("mln_map_attach_offscreen", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_attach_open_gl_borrowed_texture: MethodHandle =
        Ffm.downcall("mln_map_attach_open_gl_borrowed_texture", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_attach_open_gl_surface: MethodHandle =
        Ffm.downcall("mln_map_attach_open_gl_surface", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_attach_vulkan_borrowed_texture: MethodHandle =
        Ffm.downcall("mln_map_attach_vulkan_borrowed_texture", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_attach_vulkan_surface: MethodHandle =
        Ffm.downcall("mln_map_attach_vulkan_surface", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_attach_wayland_surface: MethodHandle =
        Ffm.downcall("mln_map_attach_wayland_surface", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_attach_web_gpu_borrowed_texture: MethodHandle =
        Ffm.downcall("mln_map_attach_web_gpu_borrowed_texture", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_attach_web_gpu_surface: MethodHandle =
        Ffm.downcall("mln_map_attach_web_gpu_surface", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_attach_win32_window: MethodHandle =
        Ffm.downcall("mln_map_attach_win32_window", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_begin_command_group: MethodHandle =
        Ffm.downcall("mln_map_begin_command_group", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_camera_for_geometry: MethodHandle =
        Ffm.downcall("mln_map_camera_for_geometry", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_camera_for_lat_lng_bounds: MethodHandle =
        Ffm.downcall("mln_map_camera_for_lat_lng_bounds", JAVA_INT, JAVA_LONG, mln_lat_lng_bounds, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    /**
     * Only JAVA_LONG arguments here, while mln_map_camera_for_lat_lng_bounds above passes
     * mln_lat_lng_bounds as a layout value. The two lists are not interchangeable.
     */
    private val mln_map_camera_for_lat_lngs: MethodHandle =
        Ffm.downcall("mln_map_camera_for_lat_lngs", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_cancel_camera_transitions: MethodHandle =
        Ffm.downcall("mln_map_cancel_camera_transitions", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_cancel_camera_transitions_with_id: MethodHandle =
        Ffm.downcall("mln_map_cancel_camera_transitions_with_id", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_dispose: MethodHandle =
        Ffm.downcall("mln_map_dispose", JAVA_INT, JAVA_LONG, JAVA_LONG)

    /**
     * Kotlin runs property initializers and init blocks in textual order, so every private val
     * above is built before this block starts. A throw in here fails the object in the same way as
     * described at mln_acquired_frame_discard.
     */
    init {
        mln_map_dump_debug_logs =
            Ffm.downcall("mln_map_dump_debug_logs", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_end_command_group =
            Ffm.downcall("mln_map_end_command_group", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_fit_camera_to_geometry =
            Ffm.downcall("mln_map_fit_camera_to_geometry", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_fit_camera_to_lat_lng_bounds =
            Ffm.downcall("mln_map_fit_camera_to_lat_lng_bounds", JAVA_INT, JAVA_LONG, mln_lat_lng_bounds, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_fit_camera_to_lat_lngs =
            Ffm.downcall("mln_map_fit_camera_to_lat_lngs", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_get_camera =
            Ffm.downcall("mln_map_get_camera", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_get_feature_state =
            Ffm.downcall("mln_map_get_feature_state", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_get_global_state =
            Ffm.downcall("mln_map_get_global_state", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_get_image_source_coordinates =
            Ffm.downcall("mln_map_get_image_source_coordinates", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        mln_map_get_loaded_style_json =
            Ffm.downcall("mln_map_get_loaded_style_json", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_get_snapshot =
            Ffm.downcall("mln_map_get_snapshot", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_get_style_image =
            Ffm.downcall("mln_map_get_style_image", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        mln_map_get_style_layer =
            Ffm.downcall("mln_map_get_style_layer", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        mln_map_get_style_layer_json =
            Ffm.downcall("mln_map_get_style_layer_json", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        mln_map_get_style_layer_property =
            Ffm.downcall("mln_map_get_style_layer_property", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        mln_map_get_style_light_property =
            Ffm.downcall("mln_map_get_style_light_property", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        mln_map_get_style_source =
            Ffm.downcall("mln_map_get_style_source", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        mln_map_get_style_transition_options =
            Ffm.downcall("mln_map_get_style_transition_options", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_get_style_url =
            Ffm.downcall("mln_map_get_style_url", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_invalidate_custom_geometry_source_region =
            Ffm.downcall("mln_map_invalidate_custom_geometry_source_region", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_lat_lng_bounds, JAVA_LONG, JAVA_LONG)

        mln_map_invalidate_custom_geometry_source_tile =
            Ffm.downcall("mln_map_invalidate_custom_geometry_source_tile", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_canonical_tile_id, JAVA_LONG, JAVA_LONG)

        mln_map_invalidate_custom_vector_source_region =
            Ffm.downcall("mln_map_invalidate_custom_vector_source_region", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_lat_lng_bounds, JAVA_LONG, JAVA_LONG)

        mln_map_invalidate_custom_vector_source_tile =
            Ffm.downcall("mln_map_invalidate_custom_vector_source_tile", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_canonical_tile_id, JAVA_LONG, JAVA_LONG)

        mln_map_lat_lng_bounds_for_camera =
            Ffm.downcall("mln_map_lat_lng_bounds_for_camera", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_list_style_layers =
            Ffm.downcall("mln_map_list_style_layers", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_list_style_sources =
            Ffm.downcall("mln_map_list_style_sources", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_move_style_layer =
            Ffm.downcall("mln_map_move_style_layer", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        mln_map_projection_create =
            Ffm.downcall("mln_map_projection_create", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_projection_get_camera =
            Ffm.downcall("mln_map_projection_get_camera", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_projection_lat_lng_for_pixel =
            Ffm.downcall("mln_map_projection_lat_lng_for_pixel", JAVA_INT, JAVA_LONG, mln_screen_point, JAVA_LONG, JAVA_LONG)

        mln_map_projection_lat_lng_for_pixel_unwrapped =
            Ffm.downcall("mln_map_projection_lat_lng_for_pixel_unwrapped", JAVA_INT, JAVA_LONG, mln_screen_point, JAVA_LONG, JAVA_LONG)

        mln_map_projection_lat_lngs_for_pixels =
            Ffm.downcall("mln_map_projection_lat_lngs_for_pixels", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_projection_lat_lngs_for_pixels_unwrapped =
            Ffm.downcall("mln_map_projection_lat_lngs_for_pixels_unwrapped", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        // This is the only JAVA_DOUBLE argument in the object. The second argument goes in as a
        // Kotlin Double, not a Float or a Long.
        mln_map_projection_meters_per_pixel_at_latitude =
            Ffm.downcall("mln_map_projection_meters_per_pixel_at_latitude", JAVA_INT, JAVA_LONG, JAVA_DOUBLE, JAVA_LONG, JAVA_LONG)

        mln_map_projection_pixel_for_lat_lng =
            Ffm.downcall("mln_map_projection_pixel_for_lat_lng", JAVA_INT, JAVA_LONG, mln_lat_lng, JAVA_LONG, JAVA_LONG)

        mln_map_projection_pixels_for_lat_lngs =
            Ffm.downcall("mln_map_projection_pixels_for_lat_lngs", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        // Unlike mln_map_release, this release has no result, so there is no status to check.
        mln_map_projection_release =
            Ffm.downcall("mln_map_projection_release", null, JAVA_LONG)

        mln_map_projection_set_camera =
            Ffm.downcall("mln_map_projection_set_camera", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        // Returns an int and takes three arguments, unlike the void releases such as
        // mln_map_projection_release. mln_runtime_release, mln_render_session_release and
        // mln_acquired_frame_release share this shape, while the dispose handles take two
        // arguments.
        mln_map_release =
            Ffm.downcall("mln_map_release", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_remove_feature_state =
            Ffm.downcall("mln_map_remove_feature_state", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_remove_style_image =
            Ffm.downcall("mln_map_remove_style_image", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        mln_map_remove_style_layer =
            Ffm.downcall("mln_map_remove_style_layer", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        mln_map_remove_style_source =
            Ffm.downcall("mln_map_remove_style_source", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        mln_map_request_repaint =
            Ffm.downcall("mln_map_request_repaint", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_request_still_image =
            Ffm.downcall("mln_map_request_still_image", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_resize =
            Ffm.downcall("mln_map_resize", JAVA_INT, JAVA_LONG, mln_logical_size, JAVA_LONG, JAVA_LONG)

        mln_map_set_bounds =
            Ffm.downcall("mln_map_set_bounds", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_set_custom_geometry_source_tile_data =
            Ffm.downcall("mln_map_set_custom_geometry_source_tile_data", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_canonical_tile_id, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        mln_map_set_custom_geometry_source_tile_error =
            Ffm.downcall("mln_map_set_custom_geometry_source_tile_error", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_canonical_tile_id, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        // A JAVA_INT sits between the tile id layout and the data buffer view.
        // mln_map_set_custom_geometry_source_tile_data above has no such argument, so the vector
        // and geometry lists cannot be copied from one to the other.
        mln_map_set_custom_vector_source_tile_data =
            Ffm.downcall("mln_map_set_custom_vector_source_tile_data", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_canonical_tile_id, JAVA_INT, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        mln_map_set_custom_vector_source_tile_error =
            Ffm.downcall("mln_map_set_custom_vector_source_tile_error", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_canonical_tile_id, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        // The flags argument is a 32-bit JAVA_INT, so it is passed as an Int.
        mln_map_set_debug_flags =
            Ffm.downcall("mln_map_set_debug_flags", JAVA_INT, JAVA_LONG, JAVA_INT, JAVA_LONG, JAVA_LONG)

        mln_map_set_event_mask =
            Ffm.downcall("mln_map_set_event_mask", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_set_feature_state =
            Ffm.downcall("mln_map_set_feature_state", JAVA_INT, JAVA_LONG, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        mln_map_set_free_camera_options =
            Ffm.downcall("mln_map_set_free_camera_options", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_set_geo_json_source_data =
            Ffm.downcall("mln_map_set_geo_json_source_data", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        // JAVA_BOOLEAN is the linker's layout for C bool, so this argument is a Kotlin Boolean,
        // not an Int. mln_map_set_rendering_stats_view_enabled and
        // mln_map_set_style_source_volatile use it the same way.
        mln_map_set_geo_json_source_synchronous_tiling =
            Ffm.downcall("mln_map_set_geo_json_source_synchronous_tiling", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_BOOLEAN, JAVA_LONG, JAVA_LONG)

        mln_map_set_geo_json_source_url =
            Ffm.downcall("mln_map_set_geo_json_source_url", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        mln_map_set_global_state_property =
            Ffm.downcall("mln_map_set_global_state_property", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        mln_map_set_image_source_coordinates =
            Ffm.downcall("mln_map_set_image_source_coordinates", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_set_image_source_image =
            Ffm.downcall("mln_map_set_image_source_image", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_set_image_source_url =
            Ffm.downcall("mln_map_set_image_source_url", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        mln_map_set_projection_mode =
            Ffm.downcall("mln_map_set_projection_mode", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_set_rendering_stats_view_enabled =
            Ffm.downcall("mln_map_set_rendering_stats_view_enabled", JAVA_INT, JAVA_LONG, JAVA_BOOLEAN, JAVA_LONG, JAVA_LONG)

        mln_map_set_style_image =
            Ffm.downcall("mln_map_set_style_image", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_set_style_json =
            Ffm.downcall("mln_map_set_style_json", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        // Three mln_buffer_view arguments in a row. As with the header transform above, nothing in
        // the types catches them being passed out of order.
        mln_map_set_style_layer_property =
            Ffm.downcall("mln_map_set_style_layer_property", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_buffer_view, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        mln_map_set_style_light_json =
            Ffm.downcall("mln_map_set_style_light_json", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        mln_map_set_style_light_property =
            Ffm.downcall("mln_map_set_style_light_property", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        mln_map_set_style_source_volatile =
            Ffm.downcall("mln_map_set_style_source_volatile", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_BOOLEAN, JAVA_LONG, JAVA_LONG)

        mln_map_set_style_transition_options =
            Ffm.downcall("mln_map_set_style_transition_options", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_set_style_url =
            Ffm.downcall("mln_map_set_style_url", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        mln_map_set_tile_options =
            Ffm.downcall("mln_map_set_tile_options", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_set_viewport_options =
            Ffm.downcall("mln_map_set_viewport_options", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_update_camera =
            Ffm.downcall("mln_map_update_camera", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_network_get_status =
            Ffm.downcall("mln_network_get_status", JAVA_INT, JAVA_LONG, JAVA_LONG)

        // The first argument is an Int, not a Long, whereas mln_network_get_status takes two
        // JAVA_LONG arguments.
        mln_network_set_status =
            Ffm.downcall("mln_network_set_status", JAVA_INT, JAVA_INT, JAVA_LONG)

        mln_offscreen_device_create =
            Ffm.downcall("mln_offscreen_device_create", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_offscreen_device_release =
            Ffm.downcall("mln_offscreen_device_release", null, JAVA_LONG)

        // Takes no arguments, and the int result comes back directly rather than through an
        // argument, as with mln_c_version. mln_supported_render_backend_mask has the same shape.
        mln_open_gl_supported_context_provider_mask =
            Ffm.downcall("mln_open_gl_supported_context_provider_mask", JAVA_INT)

        // This is the only handle in the object whose result is JAVA_LONG instead of JAVA_INT or
        // void, so its return value must be read as a Long.
        mln_plugin_get_register_function_v1 =
            Ffm.downcall("mln_plugin_get_register_function_v1", JAVA_LONG)

        mln_projected_meters_for_lat_lng =
            Ffm.downcall("mln_projected_meters_for_lat_lng", JAVA_INT, mln_lat_lng, JAVA_LONG, JAVA_LONG)

        mln_render_frame_batch_release =
            Ffm.downcall("mln_render_frame_batch_release", null, JAVA_LONG)

        mln_render_session_abandon =
            Ffm.downcall("mln_render_session_abandon", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_acquire_frame =
            Ffm.downcall("mln_render_session_acquire_frame", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_barrier =
            Ffm.downcall("mln_render_session_barrier", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_clear_data =
            Ffm.downcall("mln_render_session_clear_data", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_demand_frame =
            Ffm.downcall("mln_render_session_demand_frame", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_detach =
            Ffm.downcall("mln_render_session_detach", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_dispose =
            Ffm.downcall("mln_render_session_dispose", JAVA_INT, JAVA_LONG, JAVA_LONG)

        mln_render_session_drain_frame_results =
            Ffm.downcall("mln_render_session_drain_frame_results", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_dump_debug_logs =
            Ffm.downcall("mln_render_session_dump_debug_logs", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_get_capabilities =
            Ffm.downcall("mln_render_session_get_capabilities", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        // The JAVA_INT after the buffer view is passed as an Int.
        // mln_render_session_get_cluster_expansion_zoom below has the same list.
        mln_render_session_get_cluster_children =
            Ffm.downcall("mln_render_session_get_cluster_children", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_INT, JAVA_LONG, JAVA_LONG)

        mln_render_session_get_cluster_expansion_zoom =
            Ffm.downcall("mln_render_session_get_cluster_expansion_zoom", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_INT, JAVA_LONG, JAVA_LONG)

        // Three consecutive JAVA_INT arguments share one Java type, so swapping two of them still
        // compiles and links. Only the native side would see the mix-up.
        mln_render_session_get_cluster_leaves =
            Ffm.downcall("mln_render_session_get_cluster_leaves", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_INT, JAVA_INT, JAVA_INT, JAVA_LONG, JAVA_LONG)

        mln_render_session_get_failure =
            Ffm.downcall("mln_render_session_get_failure", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_get_snapshot =
            Ffm.downcall("mln_render_session_get_snapshot", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_query_rendered_features =
            Ffm.downcall("mln_render_session_query_rendered_features", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_query_source_features =
            Ffm.downcall("mln_render_session_query_source_features", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_read_texture =
            Ffm.downcall("mln_render_session_read_texture", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_reduce_memory_use =
            Ffm.downcall("mln_render_session_reduce_memory_use", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_release =
            Ffm.downcall("mln_render_session_release", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_release_target =
            Ffm.downcall("mln_render_session_release_target", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_resize =
            Ffm.downcall("mln_render_session_resize", JAVA_INT, JAVA_LONG, mln_logical_size, JAVA_LONG, JAVA_LONG)

        mln_render_session_service_driver_work =
            Ffm.downcall("mln_render_session_service_driver_work", JAVA_INT, JAVA_LONG, JAVA_LONG)

        mln_render_session_set_android_surface_target =
            Ffm.downcall("mln_render_session_set_android_surface_target", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_set_frame_pacer =
            Ffm.downcall("mln_render_session_set_frame_pacer", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_set_metal_borrowed_texture_target =
            Ffm.downcall("mln_render_session_set_metal_borrowed_texture_target", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_set_metal_surface_target =
            Ffm.downcall("mln_render_session_set_metal_surface_target", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_set_open_gl_borrowed_texture_target =
            Ffm.downcall("mln_render_session_set_open_gl_borrowed_texture_target", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_set_open_gl_surface_target =
            Ffm.downcall("mln_render_session_set_open_gl_surface_target", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_set_vulkan_borrowed_texture_target =
            Ffm.downcall("mln_render_session_set_vulkan_borrowed_texture_target", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_set_vulkan_surface_target =
            Ffm.downcall("mln_render_session_set_vulkan_surface_target", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_set_wayland_surface_target =
            Ffm.downcall("mln_render_session_set_wayland_surface_target", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_set_web_gpu_borrowed_texture_target =
            Ffm.downcall("mln_render_session_set_web_gpu_borrowed_texture_target", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_set_web_gpu_surface_target =
            Ffm.downcall("mln_render_session_set_web_gpu_surface_target", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_render_session_set_win32_window_target =
            Ffm.downcall("mln_render_session_set_win32_window_target", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_resource_request_complete =
            Ffm.downcall("mln_resource_request_complete", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_resource_request_is_cancelled =
            Ffm.downcall("mln_resource_request_is_cancelled", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_resource_request_pass_through =
            Ffm.downcall("mln_resource_request_pass_through", JAVA_INT, JAVA_LONG, JAVA_LONG)

        mln_resource_request_release =
            Ffm.downcall("mln_resource_request_release", null, JAVA_LONG)

        mln_resource_request_set_cancel_callback =
            Ffm.downcall("mln_resource_request_set_cancel_callback", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_resource_transform_request_complete =
            Ffm.downcall("mln_resource_transform_request_complete", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG)

        mln_resource_transform_request_fail =
            Ffm.downcall("mln_resource_transform_request_fail", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_resource_transform_request_release =
            Ffm.downcall("mln_resource_transform_request_release", null, JAVA_LONG)

        mln_runtime_clear_event_handler =
            Ffm.downcall("mln_runtime_clear_event_handler", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_runtime_clear_http_header_transform =
            Ffm.downcall("mln_runtime_clear_http_header_transform", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_runtime_clear_resource_provider =
            Ffm.downcall("mln_runtime_clear_resource_provider", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_runtime_clear_resource_transform =
            Ffm.downcall("mln_runtime_clear_resource_transform", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_runtime_create =
            Ffm.downcall("mln_runtime_create", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_runtime_create_map =
            Ffm.downcall("mln_runtime_create_map", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_runtime_create_offline_region =
            Ffm.downcall("mln_runtime_create_offline_region", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_runtime_delete_offline_region =
            Ffm.downcall("mln_runtime_delete_offline_region", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_runtime_dispose =
            Ffm.downcall("mln_runtime_dispose", JAVA_INT, JAVA_LONG, JAVA_LONG)

        mln_runtime_get_offline_region =
            Ffm.downcall("mln_runtime_get_offline_region", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_runtime_get_offline_region_status =
            Ffm.downcall("mln_runtime_get_offline_region_status", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_runtime_invalidate_offline_region =
            Ffm.downcall("mln_runtime_invalidate_offline_region", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_runtime_list_offline_regions =
            Ffm.downcall("mln_runtime_list_offline_regions", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_runtime_merge_offline_regions =
            Ffm.downcall("mln_runtime_merge_offline_regions", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        mln_runtime_release =
            Ffm.downcall("mln_runtime_release", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        // The second argument is JAVA_INT, so a Long passed there does not match the handle type.
        mln_runtime_run_cache_database_operation =
            Ffm.downcall("mln_runtime_run_cache_database_operation", JAVA_INT, JAVA_LONG, JAVA_INT, JAVA_LONG, JAVA_LONG)

        mln_runtime_set_event_handler =
            Ffm.downcall("mln_runtime_set_event_handler", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_runtime_set_http_header_transform =
            Ffm.downcall("mln_runtime_set_http_header_transform", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_runtime_set_maximum_ambient_cache_size =
            Ffm.downcall("mln_runtime_set_maximum_ambient_cache_size", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        // The JAVA_INT comes third, after two JAVA_LONG arguments, and is passed as an Int.
        mln_runtime_set_offline_region_download_state =
            Ffm.downcall("mln_runtime_set_offline_region_download_state", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_INT, JAVA_LONG, JAVA_LONG)

        mln_runtime_set_offline_region_observed =
            Ffm.downcall("mln_runtime_set_offline_region_observed", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_runtime_set_resource_provider =
            Ffm.downcall("mln_runtime_set_resource_provider", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_runtime_set_resource_transform =
            Ffm.downcall("mln_runtime_set_resource_transform", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_runtime_update_offline_region_metadata =
            Ffm.downcall("mln_runtime_update_offline_region_metadata", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        // The list opens with a by-value mln_buffer_view instead of a JAVA_LONG, the same pattern
        // as mln_camera_for_tile. It differs from the other mln_style_expression_* handles, which
        // take only JAVA_LONG arguments.
        mln_style_expression_create =
            Ffm.downcall("mln_style_expression_create", JAVA_INT, mln_buffer_view, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_style_expression_evaluate =
            Ffm.downcall("mln_style_expression_evaluate", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_style_expression_get_info =
            Ffm.downcall("mln_style_expression_get_info", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_style_expression_release =
            Ffm.downcall("mln_style_expression_release", null, JAVA_LONG)

        mln_supported_render_backend_mask =
            Ffm.downcall("mln_supported_render_backend_mask", JAVA_INT)

        mln_vulkan_device_create =
            Ffm.downcall("mln_vulkan_device_create", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_vulkan_device_get_context =
            Ffm.downcall("mln_vulkan_device_get_context", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_vulkan_device_release =
            Ffm.downcall("mln_vulkan_device_release", null, JAVA_LONG)
    }
}
