/*
 * Binds Kotlin functions to native mln_* symbols through the Java foreign function API. Each
 * handle is built by Ffm.downcall from a symbol name, a result layout or null, and the parameter
 * layouts. Each same-named wrapper invokes its handle with Long addresses, Int, Boolean or Double
 * scalars, and Ffm.value conversions for structs passed by value. All handles are set while the
 * object initializes, whether at their declaration or in the init block, so the first use of C
 * builds every one of them. Void functions use invoke and return Unit. The wrappers up to
 * mln_render_session_set_metal_surface_target route failures through rethrow, and the later ones
 * rethrow the Throwable unchanged.
 */
package org.maplibre.nativeffi.internal.c

import java.lang.foreign.MemorySegment
import java.lang.foreign.ValueLayout.JAVA_BOOLEAN
import java.lang.foreign.ValueLayout.JAVA_DOUBLE
import java.lang.foreign.ValueLayout.JAVA_INT
import java.lang.foreign.ValueLayout.JAVA_LONG
import java.lang.invoke.MethodHandle
import org.maplibre.nativeffi.internal.c.layout.mln_buffer_view
import org.maplibre.nativeffi.internal.c.layout.mln_canonical_tile_id
import org.maplibre.nativeffi.internal.c.layout.mln_lat_lng
import org.maplibre.nativeffi.internal.c.layout.mln_lat_lng_bounds
import org.maplibre.nativeffi.internal.c.layout.mln_logical_extent
import org.maplibre.nativeffi.internal.c.layout.mln_logical_size
import org.maplibre.nativeffi.internal.c.layout.mln_projected_meters
import org.maplibre.nativeffi.internal.c.layout.mln_screen_point

/**
 * Thin bindings to native mln_* entry points. Each function forwards its arguments to a
 * MethodHandle of the same name and returns the native int unchanged. No status is checked or
 * mapped here. Pointers cross as raw Long addresses, so the caller owns every buffer, out-slot and
 * completion for as long as the native side uses them.
 *
 * The suppression is on the object, so it covers every member declared inside it. A long method
 * added here will not be flagged by the long-method check either.
 *
 * Being an object, C has one instance per class loader, so these handles are shared by every
 * caller in that loader rather than kept per runtime or per map.
 */
@Suppress("LongMethod")
internal object C {
    /**
     * Hands [thrown] back for the wrapper to throw. A RuntimeException comes back as it stands and
     * any other Exception wrapped in one. An Error is thrown from here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : RuntimeException> rethrow(thrown: Throwable): T {
        // An Error such as OutOfMemoryError or StackOverflowError is thrown from inside rethrow
        // and never wrapped. A caller that catches RuntimeException around a wrapper will
        // therefore not catch it.
        if (thrown is Error) throw thrown
        // T is erased, so the cast checks nothing at run time. The value handed back is a
        // RuntimeException either way. For example, an IOException arrives as a new
        // RuntimeException whose cause is that IOException, while an IllegalStateException is
        // returned as it stands.
        return (thrown as? RuntimeException ?: RuntimeException(thrown)) as T
    }

    // Method handles for the native C API and the wrappers that invoke them.
  fun mln_acquired_frame_discard(frame: Long, outDiagnostic: Long): Int {
    // Takes two Longs, the frame and the out-diagnostic address, to match the descriptor built
    // near the end of the object: a JAVA_INT result and two JAVA_LONG parameters. Unlike
    // mln_acquired_frame_release, discard has no completion slot.
    return try {
      // A mismatch between the handle's type and these argument types shows up only at run time,
      // as a WrongMethodTypeException. rethrow hands that exception back as it stands, because it
      // is already a RuntimeException.
      mln_acquired_frame_discard.invokeExact(frame, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      // rethrow returns the exception instead of throwing it, so every path through the wrapper
      // visibly ends in a return or a throw and no dummy return value is needed.
      throw rethrow(thrown)
    }
  }

  /**
   * The frame accessors from here through web_gpu all take the same three Longs: the frame, an out
   * slot and an out-diagnostic slot. Whatever the native code writes lands in memory the caller
   * allocated, and the caller must read it there after the call.
   */
  fun mln_acquired_frame_get_android_hardware_buffer(frame: Long, outFrame: Long, outDiagnostic: Long): Int {
    return try {
      // outFrame and outDiagnostic are both Long. Swapping them still compiles and still fits the
      // all-JAVA_LONG descriptor, but each result would then be written into the other's buffer.
      mln_acquired_frame_get_android_hardware_buffer.invokeExact(frame, outFrame, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * Same shape as the hardware-buffer accessor above. Only the symbol name passed to its
   * Ffm.downcall differs.
   */
  fun mln_acquired_frame_get_dma_buf(frame: Long, outFrame: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_get_dma_buf.invokeExact(frame, outFrame, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * The wrapper does not know the size of what sits behind outFrame. The caller's buffer has to
   * fit whatever this native accessor writes there.
   */
  fun mln_acquired_frame_get_dxgi_shared_texture(frame: Long, outFrame: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_get_dxgi_shared_texture.invokeExact(frame, outFrame, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * C keeps no record of frames, so on the Kotlin side nothing stops a call with a frame address
   * that is no longer valid.
   */
  fun mln_acquired_frame_get_io_surface(frame: Long, outFrame: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_get_io_surface.invokeExact(frame, outFrame, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * Its handle has the same JAVA_INT result and three JAVA_LONG parameters as its neighbours. Only
   * the symbol name tells these accessors apart.
   */
  fun mln_acquired_frame_get_metal_texture(frame: Long, outFrame: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_get_metal_texture.invokeExact(frame, outFrame, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * The frame accessors cover nine backends in this group, each bound to its own symbol. There is
   * no single generic accessor that takes a backend selector.
   */
  fun mln_acquired_frame_get_open_gl_texture(frame: Long, outFrame: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_get_open_gl_texture.invokeExact(frame, outFrame, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * Here the out slot is named outSync rather than outFrame, but it crosses the same way, as a
   * JAVA_LONG address written by native code.
   */
  fun mln_acquired_frame_get_producer_sync(frame: Long, outSync: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_get_producer_sync.invokeExact(frame, outSync, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * Writes into outResult. As with the other accessors, the Int returned is the call status, not
   * the result itself.
   */
  fun mln_acquired_frame_get_result(frame: Long, outResult: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_get_result.invokeExact(frame, outResult, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * Vulkan variant of the texture accessor. Its argument order, frame first and diagnostic last,
   * is the same as in every accessor above.
   */
  fun mln_acquired_frame_get_vulkan_texture(frame: Long, outFrame: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_get_vulkan_texture.invokeExact(frame, outFrame, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * Last of the backend accessors. Its wrapper body is identical to the others except for the
   * handle it invokes.
   */
  fun mln_acquired_frame_get_web_gpu_texture(frame: Long, outFrame: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_get_web_gpu_texture.invokeExact(frame, outFrame, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * consumerCompletion crosses as a plain Long. Whatever it points at must stay allocated for as
   * long as the native side may use it, and this wrapper does not track that.
   */
  fun mln_acquired_frame_release(frame: Long, consumerCompletion: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_release.invokeExact(frame, consumerCompletion, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * Writes a scope value through outScope. mln_acquired_frame_view_end takes a Long named scope,
   * but nothing in C ties the two together, so pairing the calls is up to the caller.
   */
  fun mln_acquired_frame_view_begin(frame: Long, outScope: Long, outDiagnostic: Long): Int {
    return try {
      mln_acquired_frame_view_begin.invokeExact(frame, outScope, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * The handle was built with a null result layout, so there is no status Int. A problem on the
   * native side cannot surface here as a return value.
   */
  fun mln_acquired_frame_view_end(scope: Long) {
    try {
      // invoke adapts the call site's type to the handle's void type, as asType would. invokeExact
      // would instead require the two types to be identical.
      mln_acquired_frame_view_end.invoke(scope)
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * The created pacer is not returned. It is written to outPacer, and the Int result is only the
   * status.
   */
  fun mln_android_frame_pacer_create(
    options: Long,
    outPacer: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      // options, outPacer and outDiagnostic travel in that order. All three are JAVA_LONG in the
      // descriptor, so only their position tells them apart.
      mln_android_frame_pacer_create.invokeExact(options, outPacer, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * jniEnv and context cross as raw Longs. Obtaining those native pointers is up to the caller,
   * and no JNI type appears in this binding.
   */
  fun mln_android_init(jniEnv: Long, context: Long, outDiagnostic: Long): Int {
    return try {
      mln_android_init.invokeExact(jniEnv, context, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * Same three-Long shape as the Android pacer creator. Both creators have a wrapper here, while
   * there is only one mln_frame_pacer_release.
   */
  fun mln_apple_frame_pacer_create(
    options: Long,
    outPacer: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      mln_apple_frame_pacer_create.invokeExact(options, outPacer, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * Takes no arguments and has no out slots, so the returned Int is all that crosses.
   * MLN_C_VERSION is declared as a Long, so comparing it with this Int in Kotlin needs an explicit
   * toLong().
   */
  fun mln_c_version(): Int {
    return try {
      mln_c_version.invokeExact() as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * tile and logicalSize are addresses of structs that the native function receives by value. Only
   * outCamera and outDiagnostic stay pointers.
   */
  fun mln_camera_for_tile(
    tile: Long,
    logicalSize: Long,
    outCamera: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      // Ffm.value receives each address together with mln_canonical_tile_id or mln_logical_size.
      // This matches the two struct layouts that lead this handle's descriptor, ahead of its two
      // JAVA_LONG slots.
      mln_camera_for_tile.invokeExact(
          Ffm.value(tile, mln_canonical_tile_id), 
          Ffm.value(logicalSize, mln_logical_size), 
          outCamera, 
          outDiagnostic,
      ) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * The new queue is written to outQueue. The wrapper returns only the status, so the caller reads
   * the queue address from its own memory afterwards.
   */
  fun mln_delivery_queue_create(options: Long, outQueue: Long, outDiagnostic: Long): Int {
    return try {
      mln_delivery_queue_create.invokeExact(options, outQueue, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * Takes only the queue and the diagnostic slot. The call produces no out value, so the Int
   * status is everything it returns.
   */
  fun mln_delivery_queue_dispatch(queue: Long, outDiagnostic: Long): Int {
    return try {
      mln_delivery_queue_dispatch.invokeExact(queue, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * Void release. Its handle takes a single JAVA_LONG and has no result layout, so nothing reports
   * whether the release succeeded.
   */
  fun mln_delivery_queue_release(queue: Long) {
    try {
      mln_delivery_queue_release.invoke(queue)
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * One release serves pacers from either creator above. The pacer Long is passed unchanged.
   */
  fun mln_frame_pacer_release(pacer: Long) {
    try {
      mln_frame_pacer_release.invoke(pacer)
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * data is the only argument converted to a struct. options stays a raw address that the native
   * side reads through.
   */
  fun mln_geo_json_source_data_create(
    data: Long,
    options: Long,
    outData: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      // The order must match the descriptor: mln_buffer_view first, then three JAVA_LONG slots.
      // Converting options here as well would break the exact call.
      mln_geo_json_source_data_create.invokeExact(
          Ffm.value(data, mln_buffer_view), 
          options, 
          outData, 
          outDiagnostic,
      ) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * Void release for the data made by mln_geo_json_source_data_create. Passing an address twice is
   * not caught on this side.
   */
  fun mln_geo_json_source_data_release(data: Long) {
    try {
      mln_geo_json_source_data_release.invoke(data)
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * Generic device creator. Its shape, options, outDevice and outDiagnostic, matches the offscreen
   * and Vulkan device creators further down.
   */
  fun mln_graphics_device_create(options: Long, outDevice: Long, outDiagnostic: Long): Int {
    return try {
      mln_graphics_device_create.invokeExact(options, outDevice, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * Void release taking the device Long. The offscreen and Vulkan devices each have their own
   * release wrapper.
   */
  fun mln_graphics_device_release(device: Long) {
    try {
      mln_graphics_device_release.invoke(device)
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * response stays a raw pointer, while name and value each go through Ffm.value. Both strings are
   * therefore handed to native code as mln_buffer_view structs.
   */
  fun mln_http_header_transform_response_set_header(
    response: Long,
    name: Long,
    value: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      // The descriptor lists JAVA_LONG, mln_buffer_view, mln_buffer_view and JAVA_LONG. Both
      // buffer views have the same layout, so swapping name and value would still pass the type
      // check.
      mln_http_header_transform_response_set_header.invokeExact(
          response, 
          Ffm.value(name, mln_buffer_view), 
          Ffm.value(value, mln_buffer_view), 
          outDiagnostic,
      ) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * Only the input struct goes by value. The coordinate comes back through outCoordinate, the
   * reverse direction of mln_projected_meters_for_lat_lng further down.
   */
  fun mln_lat_lng_for_projected_meters(
    meters: Long,
    outCoordinate: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      // meters is paired with mln_projected_meters here. Using another layout would change the
      // carrier that Ffm.value produces and break the exact match.
      mln_lat_lng_for_projected_meters.invokeExact(
          Ffm.value(meters, mln_projected_meters), 
          outCoordinate, 
          outDiagnostic,
      ) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * Takes only the diagnostic slot and no handler, unlike mln_log_set_callback below.
   */
  fun mln_log_clear_callback(outDiagnostic: Long): Int {
    return try {
      mln_log_clear_callback.invokeExact(outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * mask is an Int in a JAVA_INT slot, so only 32 bits reach the native side. Passing a Long would
   * not compile against this signature.
   */
  fun mln_log_set_async_severity_mask(mask: Int, outDiagnostic: Long): Int {
    return try {
      mln_log_set_async_severity_mask.invokeExact(mask, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * handler crosses as a raw Long, so native code keeps only an address. Whatever it points at
   * must stay valid for as long as the native side may call through it.
   */
  fun mln_log_set_callback(handler: Long, outDiagnostic: Long): Int {
    return try {
      mln_log_set_callback.invokeExact(handler, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * One mln_logical_extent goes in by value. Two separate out slots, outWidth and then outHeight,
   * come back, and their order is purely positional.
   */
  fun mln_logical_extent_physical_size(
    extent: Long,
    outWidth: Long,
    outHeight: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      // Width and height land in two different caller addresses, so a caller can read them
      // independently after the status is checked.
      mln_logical_extent_physical_size.invokeExact(
          Ffm.value(extent, mln_logical_extent), 
          outWidth, 
          outHeight, 
          outDiagnostic,
      ) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * sourceId becomes a buffer view. options and completion remain addresses the native side reads
   * or calls back through.
   */
  fun mln_map_add_custom_geometry_source(
    map: Long,
    sourceId: Long,
    options: Long,
    completion: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      // The descriptor lists JAVA_LONG, mln_buffer_view, then three JAVA_LONG slots. Only the
      // second argument is converted.
      mln_map_add_custom_geometry_source.invokeExact(
          map, 
          Ffm.value(sourceId, mln_buffer_view), 
          options, 
          completion, 
          outDiagnostic,
      ) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * Same signature and conversion as the custom geometry source. Only the symbol name in the
   * handle differs.
   */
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
          Ffm.value(sourceId, mln_buffer_view), 
          options, 
          completion, 
          outDiagnostic,
      ) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * Two strings travel as buffer views here: sourceId and attribution. options sits between them
   * as a raw address.
   */
  fun mln_map_add_geo_json_source(
    map: Long,
    sourceId: Long,
    options: Long,
    attribution: Long,
    completion: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      // The argument order map, view, long, view, long, long has to follow the descriptor exactly.
      // Moving attribution next to sourceId would put a MemorySegment where a long is expected.
      mln_map_add_geo_json_source.invokeExact(
          map, 
          Ffm.value(sourceId, mln_buffer_view), 
          options, 
          Ffm.value(attribution, mln_buffer_view), 
          completion, 
          outDiagnostic,
      ) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * coordinates is an array address and coordinateCount its length as a Long. Neither is checked
   * here, so any count reaches native code unchanged.
   */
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
      // Seven arguments, and only sourceId is converted. image is passed as a pointer rather than
      // as a buffer view.
      mln_map_add_image_source_image.invokeExact(
          map, 
          Ffm.value(sourceId, mln_buffer_view), 
          coordinates, 
          coordinateCount, 
          image, 
          completion, 
          outDiagnostic,
      ) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * beforeLayerId always goes through Ffm.value as well. This wrapper has no path that skips that
   * conversion.
   */
  fun mln_map_add_style_layer_json(
    map: Long,
    layerJson: Long,
    beforeLayerId: Long,
    completion: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      // Two adjacent buffer views: layerJson and then beforeLayerId. Swapping them would
      // type-check and hand the layer JSON over as the position id.
      mln_map_add_style_layer_json.invokeExact(
          map, 
          Ffm.value(layerJson, mln_buffer_view), 
          Ffm.value(beforeLayerId, mln_buffer_view), 
          completion, 
          outDiagnostic,
      ) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * sourceId and sourceJson are both converted. The call differs from add_style_layer_json only in
   * what the two strings mean.
   */
  fun mln_map_add_style_source_json(
    map: Long,
    sourceId: Long,
    sourceJson: Long,
    completion: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      // Same descriptor shape as mln_map_add_style_layer_json: a JAVA_LONG, two mln_buffer_view
      // structs, then two JAVA_LONG slots.
      mln_map_add_style_source_json.invokeExact(
          map, 
          Ffm.value(sourceId, mln_buffer_view), 
          Ffm.value(sourceJson, mln_buffer_view), 
          completion, 
          outDiagnostic,
      ) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * delta stays a raw pointer, unlike the struct arguments that Ffm.value converts elsewhere, so
   * the native side reads the delta through memory the caller keeps alive.
   */
  fun mln_map_apply_camera_delta(
    map: Long,
    delta: Long,
    completion: Long,
    outDiagnostic: Long,
  ): Int {
    return try {
      mln_map_apply_camera_delta.invokeExact(map, delta, completion, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * The attach wrappers for Android hardware buffers, Android surfaces, dma-buf, DXGI, Wayland and
   * Win32 take seven Longs, with device third. The io-surface, Metal, OpenGL, Vulkan and WebGPU
   * attaches take six, with no device.
   */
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
      // The session is written to outSession while the completion is also supplied. Both are raw
      // addresses that the caller keeps alive.
      mln_map_attach_android_hardware_buffer_ring.invokeExact(map, descriptor, device, options, outSession, completion, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

  /**
   * Same seven-Long order as the hardware-buffer ring: map, descriptor, device, options,
   * outSession, completion, diagnostic.
   */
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
      throw rethrow(thrown)
    }
  }

  /**
   * dma-buf variant. Its descriptor is the JAVA_INT result followed by seven JAVA_LONG parameters.
   */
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
      throw rethrow(thrown)
    }
  }

  /**
   * DXGI variant with the same seven-Long layout. The wrapper itself does nothing specific to the
   * platform.
   */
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
      throw rethrow(thrown)
    }
  }

  /**
   * No device parameter, so options comes right after descriptor. The handle has six JAVA_LONG
   * parameters to match.
   */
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
      throw rethrow(thrown)
    }
  }

  /**
   * Six-Long shape like the io-surface ring. The borrowed texture is described through descriptor
   * and is not passed separately.
   */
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
      throw rethrow(thrown)
    }
  }

  /**
   * Metal surface attach. It has the same six positions as the borrowed-texture variant.
   */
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
      throw rethrow(thrown)
    }
  }

  /**
   * Unlike the ring, Wayland and Win32 attaches, device comes after options here. Every slot is
   * JAVA_LONG, so swapping the two would still type-check.
   */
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
      // Passes options before device, in the same order as the wrapper's parameters.
      mln_map_attach_offscreen.invokeExact(map, descriptor, options, device, outSession, completion, outDiagnostic) as Int
    } catch (thrown: Throwable) {
      throw rethrow(thrown)
    }
  }

    /**
     * From here through mln_map_list_style_sources, the wrappers spell out the type argument as
     * rethrow<RuntimeException>. The result is the same as in the inferred calls above.
     */
    fun mln_map_attach_open_gl_borrowed_texture(map: Long, descriptor: Long, options: Long, outSession: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_attach_open_gl_borrowed_texture.invokeExact(map, descriptor, options, outSession, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            // Naming RuntimeException gives rethrow its upper bound as T, which is also what
            // inference picks, because the throw only needs a Throwable.
            throw rethrow<RuntimeException>(error)
        }
    }

    /**
     * OpenGL surface attach. It uses the six-Long layout with no device.
     */
    fun mln_map_attach_open_gl_surface(map: Long, descriptor: Long, options: Long, outSession: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_attach_open_gl_surface.invokeExact(map, descriptor, options, outSession, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    /**
     * Vulkan borrowed texture. Same six slots as the OpenGL and Metal borrowed-texture attaches.
     */
    fun mln_map_attach_vulkan_borrowed_texture(map: Long, descriptor: Long, options: Long, outSession: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_attach_vulkan_borrowed_texture.invokeExact(map, descriptor, options, outSession, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    /**
     * Vulkan surface attach. It takes no device, unlike the Wayland and Win32 attaches.
     */
    fun mln_map_attach_vulkan_surface(map: Long, descriptor: Long, options: Long, outSession: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_attach_vulkan_surface.invokeExact(map, descriptor, options, outSession, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    /**
     * Wayland takes a device third, like the ring attaches, so it has seven parameters rather than
     * six.
     */
    fun mln_map_attach_wayland_surface(map: Long, descriptor: Long, device: Long, options: Long, outSession: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_attach_wayland_surface.invokeExact(map, descriptor, device, options, outSession, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    /**
     * WebGPU borrowed texture, with the six-Long shape.
     */
    fun mln_map_attach_web_gpu_borrowed_texture(map: Long, descriptor: Long, options: Long, outSession: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_attach_web_gpu_borrowed_texture.invokeExact(map, descriptor, options, outSession, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    /**
     * WebGPU surface attach. Its body is identical to the other six-Long attaches apart from the
     * handle.
     */
    fun mln_map_attach_web_gpu_surface(map: Long, descriptor: Long, options: Long, outSession: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_attach_web_gpu_surface.invokeExact(map, descriptor, options, outSession, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    /**
     * Win32 window attach. Like Wayland, it includes device and has seven parameters.
     */
    fun mln_map_attach_win32_window(map: Long, descriptor: Long, device: Long, options: Long, outSession: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_attach_win32_window.invokeExact(map, descriptor, device, options, outSession, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    /**
     * Takes map, completion and diagnostic. It has the same shape as mln_map_end_command_group,
     * and nothing in this binding enforces that an end follows a begin.
     */
    fun mln_map_begin_command_group(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_begin_command_group.invokeExact(map, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    /**
     * geometry is converted to a buffer view, while fitOptions stays an address. The camera result
     * is not written to an out slot here.
     */
    fun mln_map_camera_for_geometry(map: Long, geometry: Long, fitOptions: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // The descriptor places mln_buffer_view second, matching the single Ffm.value call in
            // this argument list.
            return mln_map_camera_for_geometry.invokeExact(map, Ffm.value(geometry, mln_buffer_view), fitOptions, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    /**
     * bounds is converted with mln_lat_lng_bounds rather than mln_buffer_view, because this handle
     * takes that struct by value.
     */
    fun mln_map_camera_for_lat_lng_bounds(map: Long, bounds: Long, fitOptions: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_camera_for_lat_lng_bounds.invokeExact(map, Ffm.value(bounds, mln_lat_lng_bounds), fitOptions, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    /**
     * The coordinates travel as an array address with a Long count, so no struct conversion
     * happens. Compare mln_map_camera_for_lat_lng_bounds, which takes one struct.
     */
    fun mln_map_camera_for_lat_lngs(map: Long, coordinates: Long, coordinateCount: Long, fitOptions: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_camera_for_lat_lngs.invokeExact(map, coordinates, coordinateCount, fitOptions, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    /**
     * Cancels without an id. The _with_id variant below adds a transitionId Long between map and
     * completion.
     */
    fun mln_map_cancel_camera_transitions(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_cancel_camera_transitions.invokeExact(map, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    /**
     * transitionId is a Long in a JAVA_LONG slot, so its full 64 bits reach the native side.
     */
    fun mln_map_cancel_camera_transitions_with_id(map: Long, transitionId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_cancel_camera_transitions_with_id.invokeExact(map, transitionId, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    /**
     * Takes no completion, unlike mln_map_release, which takes map, completion and diagnostic.
     */
    fun mln_map_dispose(map: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_dispose.invokeExact(map, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    /**
     * Has no initializer, so its value comes from the first assignment in the init block. From
     * here on, each val sits just above its wrapper, while the earlier handles were assigned at
     * their declaration.
     */
    private val mln_map_dump_debug_logs: MethodHandle

    /**
     * Map debug-log dump, driven by a completion. mln_render_session_dump_debug_logs has the same
     * shape.
     */
    fun mln_map_dump_debug_logs(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_dump_debug_logs.invokeExact(map, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    /**
     * Assigned in the init block right after mln_map_dump_debug_logs, following the order of the
     * table there.
     */
    private val mln_map_end_command_group: MethodHandle

    /**
     * Same three Longs as mln_map_begin_command_group.
     */
    fun mln_map_end_command_group(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_end_command_group.invokeExact(map, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    /**
     * Same argument shape as mln_map_camera_for_geometry, except that update replaces fitOptions.
     * Both convert geometry to mln_buffer_view.
     */
    private val mln_map_fit_camera_to_geometry: MethodHandle

    /**
     * update crosses as a raw address. Only geometry is turned into a struct.
     */
    fun mln_map_fit_camera_to_geometry(map: Long, geometry: Long, update: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_fit_camera_to_geometry.invokeExact(map, Ffm.value(geometry, mln_buffer_view), update, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_fit_camera_to_lat_lng_bounds: MethodHandle

    /**
     * Converts bounds with mln_lat_lng_bounds, as mln_map_camera_for_lat_lng_bounds does. The
     * difference is the update pointer.
     */
    fun mln_map_fit_camera_to_lat_lng_bounds(map: Long, bounds: Long, update: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_fit_camera_to_lat_lng_bounds.invokeExact(map, Ffm.value(bounds, mln_lat_lng_bounds), update, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_fit_camera_to_lat_lngs: MethodHandle

    /**
     * Array and count again, with update added before completion. Six JAVA_LONG slots, so any
     * mix-up of positions type-checks.
     */
    fun mln_map_fit_camera_to_lat_lngs(map: Long, coordinates: Long, coordinateCount: Long, update: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_fit_camera_to_lat_lngs.invokeExact(map, coordinates, coordinateCount, update, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_camera: MethodHandle

    /**
     * Only a completion is passed and there is no out slot. The Int status is the only thing this
     * call itself returns.
     */
    fun mln_map_get_camera(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_camera.invokeExact(map, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_feature_state: MethodHandle

    /**
     * selector stays a raw address. The same selector shape is used by set and remove feature
     * state.
     */
    fun mln_map_get_feature_state(map: Long, selector: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_feature_state.invokeExact(map, selector, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_global_state: MethodHandle

    /**
     * Global state read, driven only by a completion, like get_camera.
     */
    fun mln_map_get_global_state(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_global_state.invokeExact(map, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_image_source_coordinates: MethodHandle

    /**
     * sourceId is the only argument converted. The coordinates are not written to an out slot
     * here.
     */
    fun mln_map_get_image_source_coordinates(map: Long, sourceId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_image_source_coordinates.invokeExact(map, Ffm.value(sourceId, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_loaded_style_json: MethodHandle

    /**
     * The loaded style JSON is not returned through this call. It only takes map, completion and
     * diagnostic.
     */
    fun mln_map_get_loaded_style_json(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_loaded_style_json.invokeExact(map, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_snapshot: MethodHandle

    /**
     * Unlike the other map getters, this one fills an outSnapshot slot instead of taking a
     * completion.
     */
    fun mln_map_get_snapshot(map: Long, outSnapshot: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_snapshot.invokeExact(map, outSnapshot, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_style_image: MethodHandle

    /**
     * imageId becomes a buffer view. The image itself is not passed, only requested.
     */
    fun mln_map_get_style_image(map: Long, imageId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_style_image.invokeExact(map, Ffm.value(imageId, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_style_layer: MethodHandle

    /**
     * Layer lookup by id, with the same shape as get_style_source and get_style_image.
     */
    fun mln_map_get_style_layer(map: Long, layerId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_style_layer.invokeExact(map, Ffm.value(layerId, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_style_layer_json: MethodHandle

    /**
     * Same arguments as mln_map_get_style_layer. Only the symbol differs.
     */
    fun mln_map_get_style_layer_json(map: Long, layerId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_style_layer_json.invokeExact(map, Ffm.value(layerId, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_style_layer_property: MethodHandle

    /**
     * Two buffer views, layerId then propertyName. Swapping them would pass the type check.
     */
    fun mln_map_get_style_layer_property(map: Long, layerId: Long, propertyName: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_style_layer_property.invokeExact(map, Ffm.value(layerId, mln_buffer_view), Ffm.value(propertyName, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_style_light_property: MethodHandle

    /**
     * Light properties have no layer id, so only propertyName is converted.
     */
    fun mln_map_get_style_light_property(map: Long, propertyName: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_style_light_property.invokeExact(map, Ffm.value(propertyName, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_style_source: MethodHandle

    /**
     * Same shape as the style layer lookup, with sourceId in the buffer-view position.
     */
    fun mln_map_get_style_source(map: Long, sourceId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_style_source.invokeExact(map, Ffm.value(sourceId, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_style_transition_options: MethodHandle

    /**
     * Transition options read, driven by a completion with no out slot.
     */
    fun mln_map_get_style_transition_options(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_get_style_transition_options.invokeExact(map, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_get_style_url: MethodHandle

    /**
     * Style URL read. It mirrors mln_map_set_style_url, which converts its url argument instead.
     */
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
            // Two different struct layouts in one call: sourceId as mln_buffer_view and bounds as
            // mln_lat_lng_bounds, in the descriptor's order.
            return mln_map_invalidate_custom_geometry_source_region.invokeExact(map, Ffm.value(sourceId, mln_buffer_view), Ffm.value(bounds, mln_lat_lng_bounds), completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_invalidate_custom_geometry_source_tile: MethodHandle

    fun mln_map_invalidate_custom_geometry_source_tile(map: Long, sourceId: Long, tileId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // The tile id goes through mln_canonical_tile_id, the same layout as in
            // mln_camera_for_tile.
            return mln_map_invalidate_custom_geometry_source_tile.invokeExact(map, Ffm.value(sourceId, mln_buffer_view), Ffm.value(tileId, mln_canonical_tile_id), completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_invalidate_custom_vector_source_region: MethodHandle

    fun mln_map_invalidate_custom_vector_source_region(map: Long, sourceId: Long, bounds: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // Vector-source counterpart of the geometry region invalidation, with the same two
            // conversions.
            return mln_map_invalidate_custom_vector_source_region.invokeExact(map, Ffm.value(sourceId, mln_buffer_view), Ffm.value(bounds, mln_lat_lng_bounds), completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_invalidate_custom_vector_source_tile: MethodHandle

    fun mln_map_invalidate_custom_vector_source_tile(map: Long, sourceId: Long, tileId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // Vector-source tile invalidation, with the same conversions as its geometry
            // counterpart.
            return mln_map_invalidate_custom_vector_source_tile.invokeExact(map, Ffm.value(sourceId, mln_buffer_view), Ffm.value(tileId, mln_canonical_tile_id), completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_lat_lng_bounds_for_camera: MethodHandle

    /**
     * camera stays a raw pointer here, while bounds elsewhere are converted to a struct.
     */
    fun mln_map_lat_lng_bounds_for_camera(map: Long, camera: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_lat_lng_bounds_for_camera.invokeExact(map, camera, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_list_style_layers: MethodHandle

    /**
     * Lists layers through the completion. The wrapper sees no count or array.
     */
    fun mln_map_list_style_layers(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_list_style_layers.invokeExact(map, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    private val mln_map_list_style_sources: MethodHandle

    /**
     * Same shape as mln_map_list_style_layers.
     */
    fun mln_map_list_style_sources(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_list_style_sources.invokeExact(map, completion, outDiagnostic) as Int
        } catch (error: Throwable) {
            throw rethrow<RuntimeException>(error)
        }
    }

    /**
     * Thin wrappers around the downcall handles below. Arguments tied to a struct layout arrive as raw
     * Long addresses and go through Ffm.value before the call. All other pointer arguments are passed
     * to the handle as plain Long values.
     */
    // Downcall handles, assigned in the init block at the end of the object.
    private val mln_map_move_style_layer: MethodHandle
    /**
     * None of the projection wrappers takes a completion. Apart from create, which takes a view,
     * they pass the projection Long first.
     */
    private val mln_map_projection_create: MethodHandle
    private val mln_map_projection_get_camera: MethodHandle
    private val mln_map_projection_lat_lng_for_pixel: MethodHandle
    private val mln_map_projection_lat_lng_for_pixel_unwrapped: MethodHandle
    private val mln_map_projection_lat_lngs_for_pixels: MethodHandle
    private val mln_map_projection_lat_lngs_for_pixels_unwrapped: MethodHandle
    /**
     * Its handle holds the only JAVA_DOUBLE parameter in C, matching the Double latitude of its
     * wrapper.
     */
    private val mln_map_projection_meters_per_pixel_at_latitude: MethodHandle
    private val mln_map_projection_pixel_for_lat_lng: MethodHandle
    private val mln_map_projection_pixels_for_lat_lngs: MethodHandle
    private val mln_map_projection_release: MethodHandle
    private val mln_map_projection_set_camera: MethodHandle
    /**
     * mln_map_release takes a completion, while mln_map_dispose, declared earlier with an
     * initializer, does not.
     */
    private val mln_map_release: MethodHandle
    private val mln_map_remove_feature_state: MethodHandle
    private val mln_map_remove_style_image: MethodHandle
    private val mln_map_remove_style_layer: MethodHandle
    private val mln_map_remove_style_source: MethodHandle
    private val mln_map_request_repaint: MethodHandle
    /**
     * Paired in the init table with mln_map_request_repaint. Both take map, completion and
     * diagnostic.
     */
    private val mln_map_request_still_image: MethodHandle
    private val mln_map_resize: MethodHandle
    private val mln_map_set_bounds: MethodHandle
    private val mln_map_set_custom_geometry_source_tile_data: MethodHandle
    private val mln_map_set_custom_geometry_source_tile_error: MethodHandle
    private val mln_map_set_custom_vector_source_tile_data: MethodHandle
    private val mln_map_set_custom_vector_source_tile_error: MethodHandle
    /**
     * Debug flags travel as a 32-bit Int, while the event mask declared next travels as a 64-bit
     * Long. Each wrapper's parameter type follows its JAVA_INT or JAVA_LONG slot.
     */
    private val mln_map_set_debug_flags: MethodHandle
    private val mln_map_set_event_mask: MethodHandle
    private val mln_map_set_feature_state: MethodHandle
    private val mln_map_set_free_camera_options: MethodHandle
    private val mln_map_set_geo_json_source_data: MethodHandle
    /**
     * One of three handles with a JAVA_BOOLEAN slot. The others are
     * mln_map_set_rendering_stats_view_enabled and mln_map_set_style_source_volatile.
     */
    private val mln_map_set_geo_json_source_synchronous_tiling: MethodHandle
    private val mln_map_set_geo_json_source_url: MethodHandle
    private val mln_map_set_global_state_property: MethodHandle
    private val mln_map_set_image_source_coordinates: MethodHandle
    private val mln_map_set_image_source_image: MethodHandle
    private val mln_map_set_image_source_url: MethodHandle
    private val mln_map_set_projection_mode: MethodHandle

    /**
     * layerId and beforeLayerId are both converted. Their order decides which layer moves and
     * which one it is placed before.
     */
    fun mln_map_move_style_layer(map: Long, layerId: Long, beforeLayerId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_move_style_layer.invokeExact(map, Ffm.value(layerId, mln_buffer_view), Ffm.value(beforeLayerId, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * The projection is created from view and written to outProjection. Nothing in C ties its
     * lifetime to the map.
     */
    fun mln_map_projection_create(view: Long, outProjection: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_projection_create.invokeExact(view, outProjection, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Reads the projection's camera into outResult. mln_map_projection_set_camera writes one back
     * from a raw camera address.
     */
    fun mln_map_projection_get_camera(projection: Long, outResult: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_projection_get_camera.invokeExact(projection, outResult, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * point is an mln_screen_point taken by value. The coordinate comes back through
     * outCoordinate.
     */
    fun mln_map_projection_lat_lng_for_pixel(projection: Long, point: Long, outCoordinate: Long, outDiagnostic: Long): Int {
        try {
            // Ffm.value uses mln_screen_point, matching the struct in the second descriptor
            // position.
            return mln_map_projection_lat_lng_for_pixel.invokeExact(projection, Ffm.value(point, mln_screen_point), outCoordinate, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Same arguments as the wrapped variant above. Only the native symbol differs.
     */
    fun mln_map_projection_lat_lng_for_pixel_unwrapped(projection: Long, point: Long, outCoordinate: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_projection_lat_lng_for_pixel_unwrapped.invokeExact(projection, Ffm.value(point, mln_screen_point), outCoordinate, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * points is an array address with pointCount entries. Nothing here checks that outCoordinates
     * has room for that many results.
     */
    fun mln_map_projection_lat_lngs_for_pixels(projection: Long, points: Long, pointCount: Long, outCoordinates: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_projection_lat_lngs_for_pixels.invokeExact(projection, points, pointCount, outCoordinates, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Batch counterpart of the unwrapped single-point call, with the same array, count and
     * out-array shape.
     */
    fun mln_map_projection_lat_lngs_for_pixels_unwrapped(projection: Long, points: Long, pointCount: Long, outCoordinates: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_projection_lat_lngs_for_pixels_unwrapped.invokeExact(projection, points, pointCount, outCoordinates, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * latitude is the only Double argument in C. The answer comes back through outMetersPerPixel,
     * not as the Int.
     */
    fun mln_map_projection_meters_per_pixel_at_latitude(projection: Long, latitude: Double, outMetersPerPixel: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_projection_meters_per_pixel_at_latitude.invokeExact(projection, latitude, outMetersPerPixel, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * coordinate goes through Ffm.value with mln_lat_lng, the same layout that
     * mln_projected_meters_for_lat_lng uses.
     */
    fun mln_map_projection_pixel_for_lat_lng(projection: Long, coordinate: Long, outPoint: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_projection_pixel_for_lat_lng.invokeExact(projection, Ffm.value(coordinate, mln_lat_lng), outPoint, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Batch projection from coordinates to pixels. It is the reverse direction of
     * mln_map_projection_lat_lngs_for_pixels and has the same shape.
     */
    fun mln_map_projection_pixels_for_lat_lngs(projection: Long, coordinates: Long, coordinateCount: Long, outPoints: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_projection_pixels_for_lat_lngs.invokeExact(projection, coordinates, coordinateCount, outPoints, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Void release of a projection. A native-side problem cannot surface here as a status.
     */
    fun mln_map_projection_release(projection: Long) {
        try {
            mln_map_projection_release.invoke(projection)
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * No completion and no out slot. The camera is read by the native side through the given
     * address.
     */
    fun mln_map_projection_set_camera(projection: Long, camera: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_projection_set_camera.invokeExact(projection, camera, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Map release with a completion, unlike mln_map_dispose, which takes only the diagnostic slot.
     */
    fun mln_map_release(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_release.invokeExact(map, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Removal uses the same raw selector address as get and set feature state.
     */
    fun mln_map_remove_feature_state(map: Long, selector: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_remove_feature_state.invokeExact(map, selector, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * imageId is converted to a buffer view, the same shape as the style layer and source
     * removals.
     */
    fun mln_map_remove_style_image(map: Long, imageId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_remove_style_image.invokeExact(map, Ffm.value(imageId, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Layer removal by id, converting it as in mln_map_get_style_layer.
     */
    fun mln_map_remove_style_layer(map: Long, layerId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_remove_style_layer.invokeExact(map, Ffm.value(layerId, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Source removal, with the same shape as the layer removal.
     */
    fun mln_map_remove_style_source(map: Long, sourceId: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_remove_style_source.invokeExact(map, Ffm.value(sourceId, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Repaint request. It takes only map, completion and diagnostic.
     */
    fun mln_map_request_repaint(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_request_repaint.invokeExact(map, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Same shape as the repaint request. Any image is not returned through this call.
     */
    fun mln_map_request_still_image(map: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_request_still_image.invokeExact(map, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * logicalSize is converted with mln_logical_size, as in mln_render_session_resize.
     */
    fun mln_map_resize(map: Long, logicalSize: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_resize.invokeExact(map, Ffm.value(logicalSize, mln_logical_size), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * options stays an address. Bounds here are not converted to mln_lat_lng_bounds.
     */
    fun mln_map_set_bounds(map: Long, options: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_bounds.invokeExact(map, options, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Three struct conversions in one call: sourceId, tileId and data. Data travels as a buffer
     * view, not as a raw pointer.
     */
    fun mln_map_set_custom_geometry_source_tile_data(map: Long, sourceId: Long, tileId: Long, data: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // Descriptor order: map, buffer view, tile id, buffer view, completion, diagnostic.
            // sourceId and data share a layout, so swapping them would type-check.
            return mln_map_set_custom_geometry_source_tile_data.invokeExact(map, Ffm.value(sourceId, mln_buffer_view), Ffm.value(tileId, mln_canonical_tile_id), Ffm.value(data, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * The error message is passed as a buffer view in the position where the data variant puts
     * data.
     */
    fun mln_map_set_custom_geometry_source_tile_error(map: Long, sourceId: Long, tileId: Long, message: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_custom_geometry_source_tile_error.invokeExact(map, Ffm.value(sourceId, mln_buffer_view), Ffm.value(tileId, mln_canonical_tile_id), Ffm.value(message, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * encoding is an Int between the tile id and data, matching the JAVA_INT slot in that position
     * of the descriptor.
     */
    fun mln_map_set_custom_vector_source_tile_data(map: Long, sourceId: Long, tileId: Long, encoding: Int, data: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // encoding is passed as it stands, so any Int value reaches native code unchecked.
            return mln_map_set_custom_vector_source_tile_data.invokeExact(map, Ffm.value(sourceId, mln_buffer_view), Ffm.value(tileId, mln_canonical_tile_id), encoding, Ffm.value(data, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Vector-source error variant. It has the same layout as the geometry-source error.
     */
    fun mln_map_set_custom_vector_source_tile_error(map: Long, sourceId: Long, tileId: Long, message: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_custom_vector_source_tile_error.invokeExact(map, Ffm.value(sourceId, mln_buffer_view), Ffm.value(tileId, mln_canonical_tile_id), Ffm.value(message, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * flags is an Int, so at most 32 bits of debug flags cross to the native side.
     */
    fun mln_map_set_debug_flags(map: Long, flags: Int, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_debug_flags.invokeExact(map, flags, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * mask is a 64-bit Long, wider than the Int debug flags and log severity mask.
     */
    fun mln_map_set_event_mask(map: Long, mask: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_event_mask.invokeExact(map, mask, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * selector stays raw, while state goes through Ffm.value with mln_buffer_view.
     */
    fun mln_map_set_feature_state(map: Long, selector: Long, state: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_feature_state.invokeExact(map, selector, Ffm.value(state, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Free camera options are passed as a single address.
     */
    fun mln_map_set_free_camera_options(map: Long, options: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_free_camera_options.invokeExact(map, options, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Two buffer views: sourceId and then the data itself.
     */
    fun mln_map_set_geo_json_source_data(map: Long, sourceId: Long, data: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_geo_json_source_data.invokeExact(map, Ffm.value(sourceId, mln_buffer_view), Ffm.value(data, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * enabled is a Kotlin Boolean in a JAVA_BOOLEAN slot.
     */
    fun mln_map_set_geo_json_source_synchronous_tiling(map: Long, sourceId: Long, enabled: Boolean, completion: Long, outDiagnostic: Long): Int {
        try {
            // The Boolean sits between the source id and the completion, in the same order as the
            // descriptor.
            return mln_map_set_geo_json_source_synchronous_tiling.invokeExact(map, Ffm.value(sourceId, mln_buffer_view), enabled, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * url is converted like sourceId. The caller keeps the bytes alive during the call.
     */
    fun mln_map_set_geo_json_source_url(map: Long, sourceId: Long, url: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_geo_json_source_url.invokeExact(map, Ffm.value(sourceId, mln_buffer_view), Ffm.value(url, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * propertyName and value are both buffer views, in that order.
     */
    fun mln_map_set_global_state_property(map: Long, propertyName: Long, value: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_global_state_property.invokeExact(map, Ffm.value(propertyName, mln_buffer_view), Ffm.value(value, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Coordinates as an array address and a Long count. Only sourceId is converted.
     */
    fun mln_map_set_image_source_coordinates(map: Long, sourceId: Long, coordinates: Long, coordinateCount: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_image_source_coordinates.invokeExact(map, Ffm.value(sourceId, mln_buffer_view), coordinates, coordinateCount, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * image stays a raw address, unlike url in the next wrapper, which is a buffer view.
     */
    fun mln_map_set_image_source_image(map: Long, sourceId: Long, image: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_image_source_image.invokeExact(map, Ffm.value(sourceId, mln_buffer_view), image, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Same conversions as mln_map_set_geo_json_source_url.
     */
    fun mln_map_set_image_source_url(map: Long, sourceId: Long, url: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_image_source_url.invokeExact(map, Ffm.value(sourceId, mln_buffer_view), Ffm.value(url, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Projection mode is set through an options address.
     */
    fun mln_map_set_projection_mode(map: Long, options: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_projection_mode.invokeExact(map, options, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    // This part of the C object holds the wrappers that call the native MapLibre functions for
    // map styling, network status, offscreen devices, plugins, projection and render sessions
    // through their method handles, rethrowing any failure.
    // Members used here, declared in other parts of the object:
    //   private fun <T : RuntimeException> rethrow(thrown: Throwable): T
    //   the init block at the end of the object, which assigns the method handles below
    /**
     * The handles are vals with no initializer, so the init block at the end of the object must
     * assign each one exactly once. Because the wrappers use
     * invokeExact, each handle's type must match exactly the argument and return types its wrapper
     * passes.
     */
    private val mln_map_set_rendering_stats_view_enabled: MethodHandle
    /**
     * Handles from here to mln_render_session_set_metal_surface_target are assigned in the init
     * block in the same order they are declared.
     */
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
    /**
     * Neither network handle takes a runtime or a map. Their wrappers take only a status or an out
     * slot and the diagnostic.
     */
    private val mln_network_get_status: MethodHandle
    private val mln_network_set_status: MethodHandle
    /**
     * Offscreen device creation shares its three-Long shape with mln_graphics_device_create and
     * mln_vulkan_device_create.
     */
    private val mln_offscreen_device_create: MethodHandle
    private val mln_offscreen_device_release: MethodHandle
    /**
     * This name and mln_supported_render_backend_mask, like the version, lifecycle and network
     * handles, are not scoped to a map, runtime or render session.
     */
    private val mln_open_gl_supported_context_provider_mask: MethodHandle

    /**
     * Its handle is built with a JAVA_LONG result and no parameters, the only such handle in C.
     */
    private val mln_plugin_get_register_function_v1: MethodHandle
    private val mln_projected_meters_for_lat_lng: MethodHandle
    /**
     * Void release for a frame batch, such as the one written to outBatch by
     * mln_render_session_drain_frame_results.
     */
    private val mln_render_frame_batch_release: MethodHandle
    private val mln_render_session_abandon: MethodHandle
    private val mln_render_session_acquire_frame: MethodHandle
    private val mln_render_session_barrier: MethodHandle
    private val mln_render_session_clear_data: MethodHandle
    private val mln_render_session_demand_frame: MethodHandle
    private val mln_render_session_detach: MethodHandle
    private val mln_render_session_dispose: MethodHandle
    /**
     * Two out slots, outBatch and outView, so a single call fills two caller addresses.
     */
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

    /**
     * enabled is a Boolean in a JAVA_BOOLEAN slot, in the same position as in the style source
     * volatile setter.
     */
    fun mln_map_set_rendering_stats_view_enabled(map: Long, enabled: Boolean, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_rendering_stats_view_enabled.invokeExact(map, enabled, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * imageId is converted, while image and options stay raw addresses.
     */
    fun mln_map_set_style_image(map: Long, imageId: Long, image: Long, options: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // The descriptor has mln_buffer_view second and then four JAVA_LONG slots, so only
            // imageId goes through Ffm.value.
            return mln_map_set_style_image.invokeExact(map, Ffm.value(imageId, mln_buffer_view), image, options, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * The whole style JSON crosses as one buffer view.
     */
    fun mln_map_set_style_json(map: Long, json: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_style_json.invokeExact(map, Ffm.value(json, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Three buffer views in a row: layerId, propertyName and value. Any two can be swapped without
     * a type error.
     */
    fun mln_map_set_style_layer_property(map: Long, layerId: Long, propertyName: Long, value: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // Three Ffm.value calls, matching the descriptor's three mln_buffer_view slots after
            // the map Long.
            return mln_map_set_style_layer_property.invokeExact(map, Ffm.value(layerId, mln_buffer_view), Ffm.value(propertyName, mln_buffer_view), Ffm.value(value, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Light JSON as a single buffer view. It is the setter counterpart of the light property read.
     */
    fun mln_map_set_style_light_json(map: Long, lightJson: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_style_light_json.invokeExact(map, Ffm.value(lightJson, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * propertyName and value are both converted, but there is no layer id.
     */
    fun mln_map_set_style_light_property(map: Long, propertyName: Long, value: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_style_light_property.invokeExact(map, Ffm.value(propertyName, mln_buffer_view), Ffm.value(value, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * isVolatile is a Boolean in a JAVA_BOOLEAN slot, after the converted sourceId.
     */
    fun mln_map_set_style_source_volatile(map: Long, sourceId: Long, isVolatile: Boolean, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_style_source_volatile.invokeExact(map, Ffm.value(sourceId, mln_buffer_view), isVolatile, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Transition options cross as one address.
     */
    fun mln_map_set_style_transition_options(map: Long, options: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_style_transition_options.invokeExact(map, options, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * url is converted to a buffer view, unlike mln_map_get_style_url, which returns it through
     * the completion.
     */
    fun mln_map_set_style_url(map: Long, url: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_style_url.invokeExact(map, Ffm.value(url, mln_buffer_view), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Tile options as an address.
     */
    fun mln_map_set_tile_options(map: Long, options: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_tile_options.invokeExact(map, options, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Viewport options as an address.
     */
    fun mln_map_set_viewport_options(map: Long, options: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_set_viewport_options.invokeExact(map, options, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * update is a raw address, as in the fit-camera calls.
     */
    fun mln_map_update_camera(map: Long, update: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_map_update_camera.invokeExact(map, update, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * The network status comes back through outStatus, and the Int returned is the call status.
     */
    fun mln_network_get_status(outStatus: Long, outDiagnostic: Long): Int {
        try {
            return mln_network_get_status.invokeExact(outStatus, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * The status is written as an Int in a JAVA_INT slot, while it is read back through an out
     * address, so the two directions use different shapes.
     */
    fun mln_network_set_status(status: Int, outDiagnostic: Long): Int {
        try {
            return mln_network_set_status.invokeExact(status, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * The offscreen device is written to outDevice. Its release is the void
     * mln_offscreen_device_release.
     */
    fun mln_offscreen_device_create(options: Long, outDevice: Long, outDiagnostic: Long): Int {
        try {
            return mln_offscreen_device_create.invokeExact(options, outDevice, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * The explicit Unit return type is equivalent to the omitted return type on the other void
     * wrappers.
     */
    fun mln_offscreen_device_release(device: Long): Unit {
        try {
            mln_offscreen_device_release.invoke(device)
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Returns the mask directly. There are no out slots and no diagnostic.
     */
    fun mln_open_gl_supported_context_provider_mask(): Int {
        try {
            return mln_open_gl_supported_context_provider_mask.invokeExact() as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Unlike every other non-void wrapper, the result is a Long taken from a JAVA_LONG result with
     * no status. Nothing here checks it against zero.
     */
    fun mln_plugin_get_register_function_v1(): Long {
        try {
            // The cast is to Long to match the JAVA_LONG result. Casting to Int, as elsewhere,
            // would fail at run time.
            return mln_plugin_get_register_function_v1.invokeExact() as Long
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * coordinate goes in by value as mln_lat_lng, and the meters are written to outMeters.
     */
    fun mln_projected_meters_for_lat_lng(coordinate: Long, outMeters: Long, outDiagnostic: Long): Int {
        try {
            return mln_projected_meters_for_lat_lng.invokeExact(Ffm.value(coordinate, mln_lat_lng), outMeters, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Void release of a frame batch. The batch Long is passed as it stands.
     */
    fun mln_render_frame_batch_release(batch: Long): Unit {
        try {
            mln_render_frame_batch_release.invoke(batch)
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Abandon writes into outResult and takes no completion.
     */
    fun mln_render_session_abandon(session: Long, outResult: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_abandon.invokeExact(session, outResult, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * The acquired frame is written to outFrame. The wrapper returns only the status.
     */
    fun mln_render_session_acquire_frame(session: Long, outFrame: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_acquire_frame.invokeExact(session, outFrame, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Barrier request with a completion, the same shape as clear_data, detach and read_texture.
     */
    fun mln_render_session_barrier(session: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_barrier.invokeExact(session, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Clearing data is driven by a completion, and there is no out slot.
     */
    fun mln_render_session_clear_data(session: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_clear_data.invokeExact(session, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * demand is a raw address, not a completion. The call takes three Longs.
     */
    fun mln_render_session_demand_frame(session: Long, demand: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_demand_frame.invokeExact(session, demand, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Detach with a completion. mln_render_session_dispose below takes none.
     */
    fun mln_render_session_detach(session: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_detach.invokeExact(session, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Dispose takes only the session and the diagnostic slot.
     */
    fun mln_render_session_dispose(session: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_dispose.invokeExact(session, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Both outBatch and outView are written, and the batch is later released with
     * mln_render_frame_batch_release.
     */
    fun mln_render_session_drain_frame_results(session: Long, outBatch: Long, outView: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_drain_frame_results.invokeExact(session, outBatch, outView, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Same shape as the map-level debug-log dump.
     */
    fun mln_render_session_dump_debug_logs(session: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_dump_debug_logs.invokeExact(session, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Capabilities are written to outCapabilities.
     */
    fun mln_render_session_get_capabilities(session: Long, outCapabilities: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_get_capabilities.invokeExact(session, outCapabilities, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * clusterId is an Int in a JAVA_INT slot, after the converted sourceId.
     */
    fun mln_render_session_get_cluster_children(session: Long, sourceId: Long, clusterId: Int, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_get_cluster_children.invokeExact(session, Ffm.value(sourceId, mln_buffer_view), clusterId, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Same arguments as the cluster children query.
     */
    fun mln_render_session_get_cluster_expansion_zoom(session: Long, sourceId: Long, clusterId: Int, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_get_cluster_expansion_zoom.invokeExact(session, Ffm.value(sourceId, mln_buffer_view), clusterId, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * limit and offset are adjacent Ints. Swapping them type-checks and changes the request.
     */
    fun mln_render_session_get_cluster_leaves(session: Long, sourceId: Long, clusterId: Int, limit: Int, offset: Int, completion: Long, outDiagnostic: Long): Int {
        try {
            // Three JAVA_INT slots follow the buffer view: clusterId, limit and offset.
            return mln_render_session_get_cluster_leaves.invokeExact(session, Ffm.value(sourceId, mln_buffer_view), clusterId, limit, offset, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * The caller supplies the message buffer and its capacity as two Longs and gets the length
     * back through a third address. C neither allocates nor truncates anything itself.
     */
    fun mln_render_session_get_failure(session: Long, outMessage: Long, messageCapacity: Long, outMessageLength: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_get_failure.invokeExact(session, outMessage, messageCapacity, outMessageLength, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Session snapshot through an out slot, like mln_map_get_snapshot.
     */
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
            // in this part of C get the buffer-view conversion.
            return mln_render_session_query_rendered_features.invokeExact(session, geometry, options, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * sourceId is converted, while options stays an address.
     */
    fun mln_render_session_query_source_features(session: Long, sourceId: Long, options: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_query_source_features.invokeExact(session, Ffm.value(sourceId, mln_buffer_view), options, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * The texture read is driven by a completion, with no out buffer here.
     */
    fun mln_render_session_read_texture(session: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_read_texture.invokeExact(session, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Memory reduction request with a completion.
     */
    fun mln_render_session_reduce_memory_use(session: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_reduce_memory_use.invokeExact(session, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Release takes a completion, while dispose does not.
     */
    fun mln_render_session_release(session: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_release.invokeExact(session, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Releases the target only, with a completion.
     */
    fun mln_render_session_release_target(session: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_release_target.invokeExact(session, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun mln_render_session_resize(session: Long, logicalSize: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            // logicalSize is converted against the mln_logical_size layout, as in mln_map_resize
            // and mln_camera_for_tile.
            return mln_render_session_resize.invokeExact(session, Ffm.value(logicalSize, mln_logical_size), completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Takes only the session and the diagnostic slot. It has no completion.
     */
    fun mln_render_session_service_driver_work(session: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_service_driver_work.invokeExact(session, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * replacement is a raw address. The set-target wrappers from here on all take session,
     * replacement, completion and diagnostic.
     */
    fun mln_render_session_set_android_surface_target(session: Long, replacement: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_set_android_surface_target.invokeExact(session, replacement, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * The pacer is a Long passed as it stands. There is no completion.
     */
    fun mln_render_session_set_frame_pacer(session: Long, pacer: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_set_frame_pacer.invokeExact(session, pacer, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Metal borrowed-texture target replacement.
     */
    fun mln_render_session_set_metal_borrowed_texture_target(session: Long, replacement: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_set_metal_borrowed_texture_target.invokeExact(session, replacement, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Metal surface target, the last wrapper that routes through rethrow.
     */
    fun mln_render_session_set_metal_surface_target(session: Long, replacement: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_render_session_set_metal_surface_target.invokeExact(session, replacement, completion, outDiagnostic) as Int
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    // Downcall handles for the render session, resource request, runtime, style expression and
    // Vulkan device native functions, together with the wrapper functions that invoke them.
    /**
     * Every handle in C is built while the object initializes, in the order of the table at the end
     * of the object. If building any one of them throws, the whole object fails to initialize, and every wrapper becomes
     * unusable, not just the one whose symbol failed.
     */
    private val mln_render_session_set_open_gl_borrowed_texture_target: MethodHandle

    /**
     * Declared public, but as a member of an internal object it is still visible only within this
     * module.
     */
    public fun mln_render_session_set_open_gl_borrowed_texture_target(
        session: Long,
        replacement: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_render_session_set_open_gl_borrowed_texture_target.invokeExact(session,
                    replacement, completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            // The caught Throwable is thrown again unchanged. A checked exception or an Error
            // reaches the caller without the RuntimeException wrapping that rethrow applies in the
            // earlier wrappers, and the try/catch by itself changes nothing.
            throw t
        }
    }

    private val mln_render_session_set_open_gl_surface_target: MethodHandle

    /**
     * OpenGL surface target, with the same four Longs as the borrowed-texture variant.
     */
    public fun mln_render_session_set_open_gl_surface_target(
        session: Long,
        replacement: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_render_session_set_open_gl_surface_target.invokeExact(session, replacement,
                    completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_render_session_set_vulkan_borrowed_texture_target: MethodHandle

    /**
     * Vulkan borrowed texture target.
     */
    public fun mln_render_session_set_vulkan_borrowed_texture_target(
        session: Long,
        replacement: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_render_session_set_vulkan_borrowed_texture_target.invokeExact(session,
                    replacement, completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_render_session_set_vulkan_surface_target: MethodHandle

    /**
     * Vulkan surface target.
     */
    public fun mln_render_session_set_vulkan_surface_target(
        session: Long,
        replacement: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_render_session_set_vulkan_surface_target.invokeExact(session, replacement,
                    completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_render_session_set_wayland_surface_target: MethodHandle

    /**
     * Wayland surface target.
     */
    public fun mln_render_session_set_wayland_surface_target(
        session: Long,
        replacement: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_render_session_set_wayland_surface_target.invokeExact(session, replacement,
                    completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_render_session_set_web_gpu_borrowed_texture_target: MethodHandle

    /**
     * WebGPU borrowed texture target.
     */
    public fun mln_render_session_set_web_gpu_borrowed_texture_target(
        session: Long,
        replacement: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_render_session_set_web_gpu_borrowed_texture_target.invokeExact(session,
                    replacement, completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_render_session_set_web_gpu_surface_target: MethodHandle

    /**
     * WebGPU surface target.
     */
    public fun mln_render_session_set_web_gpu_surface_target(
        session: Long,
        replacement: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_render_session_set_web_gpu_surface_target.invokeExact(session, replacement,
                    completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_render_session_set_win32_window_target: MethodHandle

    /**
     * Win32 window target, the last of the set-target wrappers.
     */
    public fun mln_render_session_set_win32_window_target(
        session: Long,
        replacement: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_render_session_set_win32_window_target.invokeExact(session, replacement,
                    completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_resource_request_complete: MethodHandle

    /**
     * handle and response are both raw addresses, with no struct conversion.
     */
    public fun mln_resource_request_complete(
        handle: Long,
        response: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_resource_request_complete.invokeExact(handle, response, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * `outCancelled` fills a JAVA_LONG slot, and the result is only the status Int. Anything
     * written through `outCancelled` has to be read from that memory after the call returns.
     */
    private val mln_resource_request_is_cancelled: MethodHandle

    public fun mln_resource_request_is_cancelled(
        handle: Long,
        outCancelled: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_resource_request_is_cancelled.invokeExact(handle, outCancelled, outDiagnostic)
                    as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_resource_request_pass_through: MethodHandle

    /**
     * Takes only the handle and the diagnostic slot.
     */
    public fun mln_resource_request_pass_through(handle: Long, outDiagnostic: Long): Int {
        try {
            return mln_resource_request_pass_through.invokeExact(handle, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_resource_request_release: MethodHandle

    /**
     * Void release of a resource request, through invoke.
     */
    public fun mln_resource_request_release(handle: Long) {
        try {
            mln_resource_request_release.invoke(handle)
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_resource_request_set_cancel_callback: MethodHandle

    /**
     * handler and outCancelled are both addresses. outCancelled is written by the native side.
     */
    public fun mln_resource_request_set_cancel_callback(
        handle: Long,
        handler: Long,
        outCancelled: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_resource_request_set_cancel_callback.invokeExact(handle, handler, outCancelled,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_resource_transform_request_complete: MethodHandle

    /**
     * url is converted to a buffer view.
     */
    public fun mln_resource_transform_request_complete(
        request: Long,
        url: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            // Ffm.value uses mln_buffer_view for the second descriptor slot.
            return mln_resource_transform_request_complete.invokeExact(request, Ffm.value(url,
                    mln_buffer_view), outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_resource_transform_request_fail: MethodHandle

    /**
     * error stays a raw address, unlike url in the complete call.
     */
    public fun mln_resource_transform_request_fail(
        request: Long,
        error: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_resource_transform_request_fail.invokeExact(request, error, outDiagnostic)
                    as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_resource_transform_request_release: MethodHandle

    /**
     * Void release of a transform request.
     */
    public fun mln_resource_transform_request_release(request: Long) {
        try {
            mln_resource_transform_request_release.invoke(request)
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_clear_event_handler: MethodHandle

    /**
     * Clears the event handler with a completion.
     */
    public fun mln_runtime_clear_event_handler(
        runtime: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_clear_event_handler.invokeExact(runtime, completion, outDiagnostic) as
                    Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_clear_http_header_transform: MethodHandle

    /**
     * Clears the HTTP header transform with a completion.
     */
    public fun mln_runtime_clear_http_header_transform(
        runtime: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_clear_http_header_transform.invokeExact(runtime, completion,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_clear_resource_provider: MethodHandle

    /**
     * Clears the resource provider with a completion.
     */
    public fun mln_runtime_clear_resource_provider(
        runtime: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_clear_resource_provider.invokeExact(runtime, completion, outDiagnostic)
                    as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_clear_resource_transform: MethodHandle

    /**
     * Clears the resource transform with a completion.
     */
    public fun mln_runtime_clear_resource_transform(
        runtime: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_clear_resource_transform.invokeExact(runtime, completion, outDiagnostic)
                    as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_create: MethodHandle

    /**
     * The runtime is written to outRuntime. Disposal and release take it back later.
     */
    public fun mln_runtime_create(options: Long, outRuntime: Long, outDiagnostic: Long): Int {
        try {
            return mln_runtime_create.invokeExact(options, outRuntime, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_create_map: MethodHandle

    /**
     * outMap comes before completion. Five Longs in all.
     */
    public fun mln_runtime_create_map(
        runtime: Long,
        options: Long,
        outMap: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_create_map.invokeExact(runtime, options, outMap, completion, outDiagnostic)
                    as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_create_offline_region: MethodHandle

    /**
     * metadata and metadataSize are an address and a length. definition is a raw address.
     */
    public fun mln_runtime_create_offline_region(
        runtime: Long,
        definition: Long,
        metadata: Long,
        metadataSize: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_create_offline_region.invokeExact(runtime, definition, metadata,
                    metadataSize, completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_delete_offline_region: MethodHandle

    /**
     * regionId is a Long in a JAVA_LONG slot.
     */
    public fun mln_runtime_delete_offline_region(
        runtime: Long,
        regionId: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_delete_offline_region.invokeExact(runtime, regionId, completion,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_dispose: MethodHandle

    /**
     * Dispose takes no completion, while mln_runtime_release below takes one.
     */
    public fun mln_runtime_dispose(runtime: Long, outDiagnostic: Long): Int {
        try {
            return mln_runtime_dispose.invokeExact(runtime, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_get_offline_region: MethodHandle

    /**
     * Region lookup with a completion.
     */
    public fun mln_runtime_get_offline_region(
        runtime: Long,
        regionId: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_get_offline_region.invokeExact(runtime, regionId, completion,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_get_offline_region_status: MethodHandle

    /**
     * Region status with a completion.
     */
    public fun mln_runtime_get_offline_region_status(
        runtime: Long,
        regionId: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_get_offline_region_status.invokeExact(runtime, regionId, completion,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_invalidate_offline_region: MethodHandle

    /**
     * Invalidation with a completion.
     */
    public fun mln_runtime_invalidate_offline_region(
        runtime: Long,
        regionId: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_invalidate_offline_region.invokeExact(runtime, regionId, completion,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_list_offline_regions: MethodHandle

    /**
     * Lists regions with a completion.
     */
    public fun mln_runtime_list_offline_regions(
        runtime: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_list_offline_regions.invokeExact(runtime, completion, outDiagnostic)
                    as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_merge_offline_regions: MethodHandle

    /**
     * The path crosses as a buffer view, not as a C string.
     */
    public fun mln_runtime_merge_offline_regions(
        runtime: Long,
        sideDatabasePath: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            // Only sideDatabasePath is converted, in the second slot.
            return mln_runtime_merge_offline_regions.invokeExact(runtime,
                    Ffm.value(sideDatabasePath, mln_buffer_view), completion,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_release: MethodHandle

    /**
     * Release with a completion.
     */
    public fun mln_runtime_release(runtime: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_runtime_release.invokeExact(runtime, completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_run_cache_database_operation: MethodHandle

    /**
     * operation is an Int in a JAVA_INT slot.
     */
    public fun mln_runtime_run_cache_database_operation(
        runtime: Long,
        operation: Int,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_run_cache_database_operation.invokeExact(runtime, operation, completion,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_set_event_handler: MethodHandle

    /**
     * handler is a raw address, kept by native code.
     */
    public fun mln_runtime_set_event_handler(
        runtime: Long,
        handler: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_set_event_handler.invokeExact(runtime, handler, completion, outDiagnostic)
                    as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_set_http_header_transform: MethodHandle

    /**
     * transform is a raw address.
     */
    public fun mln_runtime_set_http_header_transform(
        runtime: Long,
        transform: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_set_http_header_transform.invokeExact(runtime, transform, completion,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * The size slot is a uint64_t, but Kotlin's Long is signed, so the bits cross
     * unchanged. For example, the largest unsigned 64-bit value, 18446744073709551615, is passed
     * as -1L. Any size of 2^63 or more shows up as negative on this side.
     */
    private val mln_runtime_set_maximum_ambient_cache_size: MethodHandle

    public fun mln_runtime_set_maximum_ambient_cache_size(
        runtime: Long,
        size: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_set_maximum_ambient_cache_size.invokeExact(runtime, size, completion,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * The region id fills a JAVA_LONG slot and the state fills a 32-bit JAVA_INT slot. The
     * Kotlin types Long and Int must stay in that order for invokeExact.
     */
    private val mln_runtime_set_offline_region_download_state: MethodHandle

    public fun mln_runtime_set_offline_region_download_state(
        runtime: Long,
        regionId: Long,
        state: Int,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_set_offline_region_download_state.invokeExact(runtime, regionId, state,
                    completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_set_offline_region_observed: MethodHandle

    /**
     * events is a Long, so the full 64 bits cross.
     */
    public fun mln_runtime_set_offline_region_observed(
        runtime: Long,
        regionId: Long,
        events: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_set_offline_region_observed.invokeExact(runtime, regionId, events,
                    completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_set_resource_provider: MethodHandle

    /**
     * provider is a raw address.
     */
    public fun mln_runtime_set_resource_provider(
        runtime: Long,
        provider: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_set_resource_provider.invokeExact(runtime, provider, completion,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_set_resource_transform: MethodHandle

    /**
     * transform is a raw address.
     */
    public fun mln_runtime_set_resource_transform(
        runtime: Long,
        transform: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_set_resource_transform.invokeExact(runtime, transform, completion,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_update_offline_region_metadata: MethodHandle

    /**
     * metadata and metadataSize again cross as an address and a Long length.
     */
    public fun mln_runtime_update_offline_region_metadata(
        runtime: Long,
        regionId: Long,
        metadata: Long,
        metadataSize: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_update_offline_region_metadata.invokeExact(runtime, regionId, metadata,
                    metadataSize, completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_style_expression_create: MethodHandle

    public fun mln_style_expression_create(
        expression: Long,
        options: Long,
        outExpression: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            // The expression text goes into a by-value mln_buffer_view slot, so it is converted
            // to a MemorySegment before the exact call.
            return mln_style_expression_create.invokeExact(Ffm.value(expression, mln_buffer_view),
                    options, outExpression, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * Six slots in this order: expression, literal inputs, outJson, jsonCapacity, outJsonLength,
     * and diagnostic info. All of them cross as Long, as the exact call requires.
     */
    private val mln_style_expression_evaluate: MethodHandle

    public fun mln_style_expression_evaluate(
        expression: Long,
        inputs: Long,
        outJson: Long,
        jsonCapacity: Long,
        outJsonLength: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_style_expression_evaluate.invokeExact(expression, inputs, outJson, jsonCapacity,
                    outJsonLength, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_style_expression_get_info: MethodHandle

    /**
     * The info is written to outInfo.
     */
    public fun mln_style_expression_get_info(
        expression: Long,
        outInfo: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_style_expression_get_info.invokeExact(expression, outInfo, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_style_expression_release: MethodHandle

    /**
     * Void release of an expression.
     */
    public fun mln_style_expression_release(expression: Long) {
        try {
            mln_style_expression_release.invoke(expression)
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * This takes no arguments, so it is a plain query.
     */
    private val mln_supported_render_backend_mask: MethodHandle

    public fun mln_supported_render_backend_mask(): Int {
        try {
            return mln_supported_render_backend_mask.invokeExact() as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * The device handle and its out slot are both plain JAVA_LONG layouts rather than a named
     * handle layout, so any Long is accepted in either position.
     */
    private val mln_vulkan_device_create: MethodHandle

    public fun mln_vulkan_device_create(options: Long, outDevice: Long, outDiagnostic: Long): Int {
        try {
            return mln_vulkan_device_create.invokeExact(options, outDevice, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_vulkan_device_get_context: MethodHandle

    /**
     * The context is written to outResult.
     */
    public fun mln_vulkan_device_get_context(
        device: Long,
        outResult: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_vulkan_device_get_context.invokeExact(device, outResult, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_vulkan_device_release: MethodHandle

    /**
     * Void release of a Vulkan device.
     */
    public fun mln_vulkan_device_release(device: Long) {
        try {
            mln_vulkan_device_release.invoke(device)
        } catch (t: Throwable) {
            throw t
        }
    }

    // Downcall handles for the native C API; a null result layout marks a void function.
    private val mln_acquired_frame_discard: MethodHandle =
        Ffm.downcall("mln_acquired_frame_discard", JAVA_INT, JAVA_LONG, JAVA_LONG)

    /**
     * The first of the property-initialized handles. Each descriptor lists its result layout
     * first, then the parameters.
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

    private val mln_acquired_frame_release: MethodHandle =
        Ffm.downcall("mln_acquired_frame_release", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_acquired_frame_view_begin: MethodHandle =
        Ffm.downcall("mln_acquired_frame_view_begin", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    /**
     * A null result layout gives a void handle.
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
     * Only a JAVA_INT result and no parameters.
     */
    private val mln_c_version: MethodHandle =
        Ffm.downcall("mln_c_version", JAVA_INT)

    /**
     * Two struct layouts lead this descriptor.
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

    private val mln_geo_json_source_data_create: MethodHandle =
        Ffm.downcall("mln_geo_json_source_data_create", JAVA_INT, mln_buffer_view, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_geo_json_source_data_release: MethodHandle =
        Ffm.downcall("mln_geo_json_source_data_release", null, JAVA_LONG)

    private val mln_graphics_device_create: MethodHandle =
        Ffm.downcall("mln_graphics_device_create", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_graphics_device_release: MethodHandle =
        Ffm.downcall("mln_graphics_device_release", null, JAVA_LONG)

    /**
     * Two buffer views between JAVA_LONG slots.
     */
    private val mln_http_header_transform_response_set_header: MethodHandle =
        Ffm.downcall("mln_http_header_transform_response_set_header", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_buffer_view, JAVA_LONG)

    private val mln_lat_lng_for_projected_meters: MethodHandle =
        Ffm.downcall("mln_lat_lng_for_projected_meters", JAVA_INT, mln_projected_meters, JAVA_LONG, JAVA_LONG)

    private val mln_log_clear_callback: MethodHandle =
        Ffm.downcall("mln_log_clear_callback", JAVA_INT, JAVA_LONG)

    /**
     * JAVA_INT parameter for the mask.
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

    /**
     * Two buffer views separated by a JAVA_LONG.
     */
    private val mln_map_add_geo_json_source: MethodHandle =
        Ffm.downcall("mln_map_add_geo_json_source", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG)

    /**
     * Seven parameters: one buffer view and six JAVA_LONG slots.
     */
    private val mln_map_add_image_source_image: MethodHandle =
        Ffm.downcall("mln_map_add_image_source_image", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_add_style_layer_json: MethodHandle =
        Ffm.downcall("mln_map_add_style_layer_json", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_buffer_view, JAVA_LONG, JAVA_LONG)

    private val mln_map_add_style_source_json: MethodHandle =
        Ffm.downcall("mln_map_add_style_source_json", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_buffer_view, JAVA_LONG, JAVA_LONG)

    private val mln_map_apply_camera_delta: MethodHandle =
        Ffm.downcall("mln_map_apply_camera_delta", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_attach_android_hardware_buffer_ring: MethodHandle =
        Ffm.downcall("mln_map_attach_android_hardware_buffer_ring", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_attach_android_surface: MethodHandle =
        Ffm.downcall("mln_map_attach_android_surface", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_attach_dma_buf_ring: MethodHandle =
        Ffm.downcall("mln_map_attach_dma_buf_ring", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_attach_dxgi_shared_texture_ring: MethodHandle =
        Ffm.downcall("mln_map_attach_dxgi_shared_texture_ring", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_attach_io_surface_ring: MethodHandle =
        Ffm.downcall("mln_map_attach_io_surface_ring", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_attach_metal_borrowed_texture: MethodHandle =
        Ffm.downcall("mln_map_attach_metal_borrowed_texture", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_attach_metal_surface: MethodHandle =
        Ffm.downcall("mln_map_attach_metal_surface", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    /**
     * Seven JAVA_LONG parameters.
     */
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

    /**
     * mln_lat_lng_bounds by value.
     */
    private val mln_map_camera_for_lat_lng_bounds: MethodHandle =
        Ffm.downcall("mln_map_camera_for_lat_lng_bounds", JAVA_INT, JAVA_LONG, mln_lat_lng_bounds, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_camera_for_lat_lngs: MethodHandle =
        Ffm.downcall("mln_map_camera_for_lat_lngs", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_cancel_camera_transitions: MethodHandle =
        Ffm.downcall("mln_map_cancel_camera_transitions", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    private val mln_map_cancel_camera_transitions_with_id: MethodHandle =
        Ffm.downcall("mln_map_cancel_camera_transitions_with_id", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

    /**
     * The last property-initialized handle before the init block.
     */
    private val mln_map_dispose: MethodHandle =
        Ffm.downcall("mln_map_dispose", JAVA_INT, JAVA_LONG, JAVA_LONG)

    /**
     * Runs after every property initializer above it, because Kotlin executes initializers and
     * init blocks in textual order.
     */
    init {
        // First handle assigned in the init block.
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

        // The JAVA_DOUBLE slot for latitude.
        mln_map_projection_meters_per_pixel_at_latitude =
            Ffm.downcall("mln_map_projection_meters_per_pixel_at_latitude", JAVA_INT, JAVA_LONG, JAVA_DOUBLE, JAVA_LONG, JAVA_LONG)

        mln_map_projection_pixel_for_lat_lng =
            Ffm.downcall("mln_map_projection_pixel_for_lat_lng", JAVA_INT, JAVA_LONG, mln_lat_lng, JAVA_LONG, JAVA_LONG)

        mln_map_projection_pixels_for_lat_lngs =
            Ffm.downcall("mln_map_projection_pixels_for_lat_lngs", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_map_projection_release =
            Ffm.downcall("mln_map_projection_release", null, JAVA_LONG)

        mln_map_projection_set_camera =
            Ffm.downcall("mln_map_projection_set_camera", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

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

        // JAVA_INT in the middle for the encoding.
        mln_map_set_custom_vector_source_tile_data =
            Ffm.downcall("mln_map_set_custom_vector_source_tile_data", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_canonical_tile_id, JAVA_INT, mln_buffer_view, JAVA_LONG, JAVA_LONG)

        mln_map_set_custom_vector_source_tile_error =
            Ffm.downcall("mln_map_set_custom_vector_source_tile_error", JAVA_INT, JAVA_LONG, mln_buffer_view, mln_canonical_tile_id, mln_buffer_view, JAVA_LONG, JAVA_LONG)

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

        // A JAVA_BOOLEAN slot.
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

        // A JAVA_INT parameter for the status.
        mln_network_set_status =
            Ffm.downcall("mln_network_set_status", JAVA_INT, JAVA_INT, JAVA_LONG)

        mln_offscreen_device_create =
            Ffm.downcall("mln_offscreen_device_create", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_offscreen_device_release =
            Ffm.downcall("mln_offscreen_device_release", null, JAVA_LONG)

        mln_open_gl_supported_context_provider_mask =
            Ffm.downcall("mln_open_gl_supported_context_provider_mask", JAVA_INT)

        // A JAVA_LONG result and no parameters.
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

        mln_render_session_get_cluster_children =
            Ffm.downcall("mln_render_session_get_cluster_children", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_INT, JAVA_LONG, JAVA_LONG)

        mln_render_session_get_cluster_expansion_zoom =
            Ffm.downcall("mln_render_session_get_cluster_expansion_zoom", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_INT, JAVA_LONG, JAVA_LONG)

        // Three JAVA_INT slots.
        mln_render_session_get_cluster_leaves =
            Ffm.downcall("mln_render_session_get_cluster_leaves", JAVA_INT, JAVA_LONG, mln_buffer_view, JAVA_INT, JAVA_INT, JAVA_INT, JAVA_LONG, JAVA_LONG)

        // Five JAVA_LONG parameters.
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

        mln_runtime_run_cache_database_operation =
            Ffm.downcall("mln_runtime_run_cache_database_operation", JAVA_INT, JAVA_LONG, JAVA_INT, JAVA_LONG, JAVA_LONG)

        mln_runtime_set_event_handler =
            Ffm.downcall("mln_runtime_set_event_handler", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_runtime_set_http_header_transform =
            Ffm.downcall("mln_runtime_set_http_header_transform", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_runtime_set_maximum_ambient_cache_size =
            Ffm.downcall("mln_runtime_set_maximum_ambient_cache_size", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        // A JAVA_INT for the state.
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

        // The buffer view comes first.
        mln_style_expression_create =
            Ffm.downcall("mln_style_expression_create", JAVA_INT, mln_buffer_view, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_style_expression_evaluate =
            Ffm.downcall("mln_style_expression_evaluate", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_style_expression_get_info =
            Ffm.downcall("mln_style_expression_get_info", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        // Void, with a null result layout.
        mln_style_expression_release =
            Ffm.downcall("mln_style_expression_release", null, JAVA_LONG)

        mln_supported_render_backend_mask =
            Ffm.downcall("mln_supported_render_backend_mask", JAVA_INT)

        mln_vulkan_device_create =
            Ffm.downcall("mln_vulkan_device_create", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        mln_vulkan_device_get_context =
            Ffm.downcall("mln_vulkan_device_get_context", JAVA_INT, JAVA_LONG, JAVA_LONG, JAVA_LONG)

        // The last handle assigned.
        mln_vulkan_device_release =
            Ffm.downcall("mln_vulkan_device_release", null, JAVA_LONG)
    }
}
