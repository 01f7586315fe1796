package org.maplibre.nativeffi.internal.c

import java.lang.foreign.MemorySegment
import java.lang.invoke.MethodHandle

// Method handles for the native C API and the wrappers that invoke them.
class C private constructor() {
  companion object {
        private val mln_acquired_frame_discard: MethodHandle
        private val mln_acquired_frame_get_android_hardware_buffer: MethodHandle
        private val mln_acquired_frame_get_dma_buf: MethodHandle
        private val mln_acquired_frame_get_dxgi_shared_texture: MethodHandle
        private val mln_acquired_frame_get_io_surface: MethodHandle
        private val mln_acquired_frame_get_metal_texture: MethodHandle
        private val mln_acquired_frame_get_open_gl_texture: MethodHandle
        private val mln_acquired_frame_get_producer_sync: MethodHandle
        private val mln_acquired_frame_get_result: MethodHandle
        private val mln_acquired_frame_get_vulkan_texture: MethodHandle
        private val mln_acquired_frame_get_web_gpu_texture: MethodHandle
        private val mln_acquired_frame_release: MethodHandle
        private val mln_acquired_frame_view_begin: MethodHandle
        private val mln_acquired_frame_view_end: MethodHandle

        private val mln_android_frame_pacer_create: MethodHandle
        private val mln_android_init: MethodHandle
        private val mln_apple_frame_pacer_create: MethodHandle

        private val mln_c_version: MethodHandle
        private val mln_camera_for_tile: MethodHandle

        private val mln_delivery_queue_create: MethodHandle
        private val mln_delivery_queue_dispatch: MethodHandle
        private val mln_delivery_queue_release: MethodHandle

        private val mln_frame_pacer_release: MethodHandle

        private val mln_http_header_transform_response_set_header: MethodHandle
        private val mln_lat_lng_for_projected_meters: MethodHandle
        private val mln_log_clear_callback: MethodHandle
        private val mln_log_set_async_severity_mask: MethodHandle
        private val mln_log_set_callback: MethodHandle
        private val mln_logical_extent_physical_size: MethodHandle

        private val mln_map_add_custom_geometry_source: MethodHandle
        private val mln_map_add_custom_vector_source: MethodHandle
        private val mln_map_add_geo_json_source: MethodHandle
        private val mln_map_add_image_source_image: MethodHandle
        private val mln_map_add_style_layer_json: MethodHandle
        private val mln_map_add_style_source_json: MethodHandle
        private val mln_map_apply_camera_delta: MethodHandle
        private val mln_map_attach_android_hardware_buffer_ring: MethodHandle
        private val mln_map_attach_android_surface: MethodHandle
        private val mln_map_attach_dma_buf_ring: MethodHandle
        private val mln_map_attach_dxgi_shared_texture_ring: MethodHandle
        private val mln_map_attach_io_surface_ring: MethodHandle
        private val mln_map_attach_metal_borrowed_texture: MethodHandle
        private val mln_map_attach_metal_surface: MethodHandle
        private val mln_map_attach_offscreen: MethodHandle
    }

  fun mln_acquired_frame_discard(frame: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_discard.invokeExact(frame, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_acquired_frame_get_android_hardware_buffer(frame: Long, outFrame: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_get_android_hardware_buffer.invokeExact(frame, outFrame, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_acquired_frame_get_dma_buf(frame: Long, outFrame: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_get_dma_buf.invokeExact(frame, outFrame, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_acquired_frame_get_dxgi_shared_texture(frame: Long, outFrame: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_get_dxgi_shared_texture.invokeExact(frame, outFrame, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_acquired_frame_get_io_surface(frame: Long, outFrame: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_get_io_surface.invokeExact(frame, outFrame, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_acquired_frame_get_metal_texture(frame: Long, outFrame: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_get_metal_texture.invokeExact(frame, outFrame, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_acquired_frame_get_open_gl_texture(frame: Long, outFrame: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_get_open_gl_texture.invokeExact(frame, outFrame, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_acquired_frame_get_producer_sync(frame: Long, outSync: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_get_producer_sync.invokeExact(frame, outSync, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_acquired_frame_get_result(frame: Long, outResult: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_get_result.invokeExact(frame, outResult, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_acquired_frame_get_vulkan_texture(frame: Long, outFrame: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_get_vulkan_texture.invokeExact(frame, outFrame, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_acquired_frame_get_web_gpu_texture(frame: Long, outFrame: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_get_web_gpu_texture.invokeExact(frame, outFrame, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_acquired_frame_release(frame: Long, consumerCompletion: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_release.invokeExact(frame, consumerCompletion, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_acquired_frame_view_begin(frame: Long, outScope: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_view_begin.invokeExact(frame, outScope, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_acquired_frame_view_end(scope: Long) {
    try {
      mln_acquired_frame_view_end.invoke(scope)
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_android_frame_pacer_create(
    options: Long,
    outPacer: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      mln_android_frame_pacer_create.invokeExact(options, outPacer, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_android_init(jniEnv: Long, context: Long, outDiagnostic: Long): Int {
    return try {
      mln_android_init.invokeExact(jniEnv, context, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_apple_frame_pacer_create(
    options: Long,
    outPacer: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      mln_apple_frame_pacer_create.invokeExact(options, outPacer, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_c_version(): Int {
    return try {
      mln_c_version.invokeExact() as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_camera_for_tile(
    tile: Long,
    logicalSize: Long,
    outCamera: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      mln_camera_for_tile.invokeExact(
          Ffm.value(tile, mln_canonical_tile_id) as MemorySegment, 
          Ffm.value(logicalSize, mln_logical_size) as MemorySegment, 
          outCamera, 
          outDiagnostic,
      ) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_delivery_queue_create(options: Long, outQueue: Long, outDiagnostic: Long): Int {
    return try {
      mln_delivery_queue_create.invokeExact(options, outQueue, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_delivery_queue_dispatch(queue: Long, outDiagnostic: Long): Int {
    return try {
      mln_delivery_queue_dispatch.invokeExact(queue, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_delivery_queue_release(queue: Long) {
    try {
      mln_delivery_queue_release.invoke(queue)
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_frame_pacer_release(pacer: Long) {
    try {
      mln_frame_pacer_release.invoke(pacer)
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_http_header_transform_response_set_header(
    response: Long,
    name: Long,
    value: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      mln_http_header_transform_response_set_header.invokeExact(
          response, 
          Ffm.value(name, mln_buffer_view) as MemorySegment, 
          Ffm.value(value, mln_buffer_view) as MemorySegment, 
          outDiagnostic,
      ) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_lat_lng_for_projected_meters(
    meters: Long,
    outCoordinate: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      mln_lat_lng_for_projected_meters.invokeExact(
          Ffm.value(meters, mln_projected_meters) as MemorySegment, 
          outCoordinate, 
          outDiagnostic,
      ) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_log_clear_callback(outDiagnostic: Long): Int {
    return try {
      mln_log_clear_callback.invokeExact(outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_log_set_async_severity_mask(mask: Int, outDiagnostic: Long): Int {
    return try {
      mln_log_set_async_severity_mask.invokeExact(mask, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_log_set_callback(handler: Long, outDiagnostic: Long): Int {
    return try {
      mln_log_set_callback.invokeExact(handler, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_logical_extent_physical_size(
    extent: Long,
    outWidth: Long,
    outHeight: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      mln_logical_extent_physical_size.invokeExact(
          Ffm.value(extent, mln_logical_extent) as MemorySegment, 
          outWidth, 
          outHeight, 
          outDiagnostic,
      ) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_map_add_custom_geometry_source(
    map: Long,
    sourceId: Long,
    options: Long,
    completion: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      mln_map_add_custom_geometry_source.invokeExact(
          map, 
          Ffm.value(sourceId, mln_buffer_view) as MemorySegment, 
          options, 
          completion, 
          outDiagnostic,
      ) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_map_add_custom_vector_source(
    map: Long,
    sourceId: Long,
    options: Long,
    completion: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      mln_map_add_custom_vector_source.invokeExact(
          map, 
          Ffm.value(sourceId, mln_buffer_view) as MemorySegment, 
          options, 
          completion, 
          outDiagnostic,
      ) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_map_add_geo_json_source(
    map: Long,
    sourceId: Long,
    options: Long,
    attribution: Long,
    completion: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      mln_map_add_geo_json_source.invokeExact(
          map, 
          Ffm.value(sourceId, mln_buffer_view) as MemorySegment, 
          options, 
          Ffm.value(attribution, mln_buffer_view) as MemorySegment, 
          completion, 
          outDiagnostic,
      ) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_map_add_image_source_image(
    map: Long,
    sourceId: Long,
    coordinates: Long,
    coordinateCount: Long,
    image: Long,
    completion: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      mln_map_add_image_source_image.invokeExact(
          map, 
          Ffm.value(sourceId, mln_buffer_view) as MemorySegment, 
          coordinates, 
          coordinateCount, 
          image, 
          completion, 
          outDiagnostic,
      ) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_map_add_style_layer_json(
    map: Long,
    layerJson: Long,
    beforeLayerId: Long,
    completion: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      mln_map_add_style_layer_json.invokeExact(
          map, 
          Ffm.value(layerJson, mln_buffer_view) as MemorySegment, 
          Ffm.value(beforeLayerId, mln_buffer_view) as MemorySegment, 
          completion, 
          outDiagnostic,
      ) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_map_add_style_source_json(
    map: Long,
    sourceId: Long,
    sourceJson: Long,
    completion: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      mln_map_add_style_source_json.invokeExact(
          map, 
          Ffm.value(sourceId, mln_buffer_view) as MemorySegment, 
          Ffm.value(sourceJson, mln_buffer_view) as MemorySegment, 
          completion, 
          outDiagnostic,
      ) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_map_apply_camera_delta(
    map: Long,
    delta: Long,
    completion: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      mln_map_apply_camera_delta.invokeExact(map, delta, completion, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_map_attach_android_hardware_buffer_ring(
    map: Long,
    descriptor: Long,
    device: Long,
    options: Long,
    outSession: Long,
    completion: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      mln_map_attach_android_hardware_buffer_ring.invokeExact(map, descriptor, device, options, outSession, completion, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_map_attach_android_surface(
    map: Long,
    descriptor: Long,
    device: Long,
    options: Long,
    outSession: Long,
    completion: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      mln_map_attach_android_surface.invokeExact(map, descriptor, device, options, outSession, completion, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_map_attach_dma_buf_ring(
    map: Long,
    descriptor: Long,
    device: Long,
    options: Long,
    outSession: Long,
    completion: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      mln_map_attach_dma_buf_ring.invokeExact(map, descriptor, device, options, outSession, completion, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_map_attach_dxgi_shared_texture_ring(
    map: Long,
    descriptor: Long,
    device: Long,
    options: Long,
    outSession: Long,
    completion: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      mln_map_attach_dxgi_shared_texture_ring.invokeExact(map, descriptor, device, options, outSession, completion, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_map_attach_io_surface_ring(
    map: Long,
    descriptor: Long,
    options: Long,
    outSession: Long,
    completion: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      mln_map_attach_io_surface_ring.invokeExact(map, descriptor, options, outSession, completion, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_map_attach_metal_borrowed_texture(
    map: Long,
    descriptor: Long,
    options: Long,
    outSession: Long,
    completion: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      mln_map_attach_metal_borrowed_texture.invokeExact(map, descriptor, options, outSession, completion, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_map_attach_metal_surface(
    map: Long,
    descriptor: Long,
    options: Long,
    outSession: Long,
    completion: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      mln_map_attach_metal_surface.invokeExact(map, descriptor, options, outSession, completion, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }

  fun mln_map_attach_offscreen(
    map: Long,
    descriptor: Long,
    options: Long,
    device: Long,
    outSession: Long,
    completion: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      mln_map_attach_offscreen.invokeExact(map, descriptor, options, device, outSession, completion, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw `rethrow$`(thrown)
    }
  }
}
