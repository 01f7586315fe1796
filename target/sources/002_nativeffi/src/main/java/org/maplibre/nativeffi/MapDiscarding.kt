package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeDiscard
import org.maplibre.nativeffi.internal.callback.CallbackOwner
import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.memory.w

/**
 * Thin facade over a MapHandle. Each method forwards exactly one native map command through
 * nativeDiscard and keeps no state beyond owner. The constructor is private, so instances only
 * come from wrap.
 */
public class MapDiscarding private constructor(internal val owner: MapHandle) {
  /**
   * Custom getter with no backing field, so every call reads the owner's current binding instead
   * of a value captured when this facade was created.
   */
  internal val binding: HandleState
    get() = owner.binding

  /**
   * Like binding, this is taken from owner at call time and never cached here.
   */
  internal val bindingCallbacks: CallbackOwner
    get() = owner.bindingCallbacks

  public fun addCustomGeometrySource(
    sourceId: String,
    options: CustomGeometrySourceOptions,
  ) {
    // Besides owner and binding, this call also hands bindingCallbacks to nativeDiscard, as the
    // other custom source adder and the camera calls do. The plain setters pass only owner and
    // binding.
    nativeDiscard(owner, binding, bindingCallbacks) {
      // The options are written through the call scope (`this`) while the argument list is
      // evaluated, so the encoded struct is built immediately before the native call that reads
      // it.
      check(
        C.mln_map_add_custom_geometry_source(
          handle,
          view(sourceId),
          writeCustomGeometrySourceOptions(options),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun addCustomVectorSource(
    sourceId: String,
    options: CustomVectorSourceOptions,
  ) {
    // Passes bindingCallbacks, matching addCustomGeometrySource. The vector options are encoded in
    // the same scope as the call.
    nativeDiscard(owner, binding, bindingCallbacks) {
      check(
        C.mln_map_add_custom_vector_source(
          handle,
          view(sourceId),
          writeCustomVectorSourceOptions(options),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun addGeoJsonSource(
    sourceId: String,
    options: GeoJsonSourceOptions? = null,
    attribution: String? = null,
  ) {
    // Only sourceId is required. Attribution is passed through view even when it is null, and
    // absent options become a 0L pointer below.
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_add_geo_json_source(
          handle,
          view(sourceId),
          // Missing options are passed as a null pointer.
          if (options != null) {
            writeGeoJsonSourceOptions(options)
          } else {
            0L
          },
          view(attribution),
          completion,
          diagnostic
        )
      )
    }
  }

  /**
   * Adds an image source with initial pixels.
   *
   * @param coordinates Geographic image corners.
   */
  public fun addImageSourceImage(
    sourceId: String,
    coordinates: List<LatLng>,
    image: PremultipliedRgba8Image,
  ) {
    // The count argument is coordinates.size, taken from the same list the array is built from, so
    // the count and the entries always match. For example, four corners fill 4 × 16 = 64 bytes.
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_add_image_source_image(
          handle,
          view(sourceId),
          // Copies the coordinates into a native array of 16-byte LatLng entries.
          array(coordinates, 16, w(8, 8, 4)) { at, item -> putLatLng(at, item) },
          coordinates.size.toLong(),
          writePremultipliedRgba8Image(image),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun addStyleLayerJson(
    layerJson: String,
    beforeLayerId: String? = null,
  ) {
    // beforeLayerId defaults to null and goes through view like any other string. This wrapper
    // gives null no meaning of its own.
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_add_style_layer_json(
          handle,
          view(layerJson),
          view(beforeLayerId),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun addStyleSourceJson(sourceId: String, sourceJson: String) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_add_style_source_json(
          handle,
          view(sourceId),
          view(sourceJson),
          completion,
          diagnostic
        )
      )
    }
  }

  /** Applies a relative camera mutation. */
  public fun applyCameraDelta(delta: CameraDelta) {
    // Passes bindingCallbacks, as fitCameraToGeometry, fitCameraToLatLngBounds, fitCameraToLatLngs
    // and updateCamera do.
    nativeDiscard(owner, binding, bindingCallbacks) {
      check(
        C.mln_map_apply_camera_delta(
          handle,
          writeCameraDelta(delta),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun beginCommandGroup() {
    // This class records no group state, so pairing each begin with endCommandGroup is up to the
    // caller.
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_begin_command_group(
          handle,
          completion,
          diagnostic
        )
      )
    }
  }

  /** Cancels all pending camera transitions. */
  public fun cancelCameraTransitions() {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_cancel_camera_transitions(
          handle,
          completion,
          diagnostic
        )
      )
    }
  }

  /** Cancels one identified camera transition. */
  @JvmName("cancelCameraTransitionsWithId")
  public fun cancelCameraTransitionsWithId(transitionId: ULong) {
    // transitionId is forwarded unchanged as an unsigned 64-bit value. The @JvmName gives the JVM
    // a fixed, unmangled name, because Kotlin mangles functions that take ULong parameters.
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_cancel_camera_transitions_with_id(
          handle,
          transitionId.toLong(),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun dumpDebugLogs() {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_dump_debug_logs(
          handle,
          completion,
          diagnostic
        )
      )
    }
  }

  public fun endCommandGroup() {
    // Nothing here checks that a group is open. An unmatched call still goes straight to the
    // native side.
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_end_command_group(
          handle,
          completion,
          diagnostic
        )
      )
    }
  }

  /** Fits the camera to a geometry. */
  public fun fitCameraToGeometry(geometry: String, update: CameraFitUpdate) {
    // The geometry string and the encoded fit update are both built in the call scope before the
    // native call. bindingCallbacks is passed here too.
    nativeDiscard(owner, binding, bindingCallbacks) {
      check(
        C.mln_map_fit_camera_to_geometry(
          handle,
          view(geometry),
          writeCameraFitUpdate(update),
          completion,
          diagnostic
        )
      )
    }
  }

  /** Fits the camera to geographic bounds. */
  public fun fitCameraToLatLngBounds(bounds: LatLngBounds, update: CameraFitUpdate) {
    // Bounds and fit update are encoded in argument order, bounds first, into memory from the same
    // scope.
    nativeDiscard(owner, binding, bindingCallbacks) {
      check(
        C.mln_map_fit_camera_to_lat_lng_bounds(
          handle,
          writeLatLngBounds(bounds),
          writeCameraFitUpdate(update),
          completion,
          diagnostic
        )
      )
    }
  }

  /** Fits the camera to a list of geographic coordinates. */
  public fun fitCameraToLatLngs(coordinates: List<LatLng>, update: CameraFitUpdate) {
    // The count comes from coordinates.size, so an empty list is still forwarded, with a count of
    // 0. Three points, for example, take 3 × 16 = 48 bytes.
    nativeDiscard(owner, binding, bindingCallbacks) {
      check(
        C.mln_map_fit_camera_to_lat_lngs(
          handle,
          // Copies the coordinates into a native array of 16-byte LatLng entries.
          array(coordinates, 16, w(8, 8, 4)) { at, item -> putLatLng(at, item) },
          coordinates.size.toLong(),
          writeCameraFitUpdate(update),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun invalidateCustomGeometrySourceRegion(sourceId: String, bounds: LatLngBounds) {
    // Region invalidation takes LatLngBounds, while the matching tile variant takes a
    // CanonicalTileId. Both use the same two-argument nativeDiscard form.
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_invalidate_custom_geometry_source_region(
          handle,
          view(sourceId),
          writeLatLngBounds(bounds),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun invalidateCustomGeometrySourceTile(sourceId: String, tileId: CanonicalTileId) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_invalidate_custom_geometry_source_tile(
          handle,
          view(sourceId),
          writeCanonicalTileId(tileId),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun invalidateCustomVectorSourceRegion(sourceId: String, bounds: LatLngBounds) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_invalidate_custom_vector_source_region(
          handle,
          view(sourceId),
          writeLatLngBounds(bounds),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun invalidateCustomVectorSourceTile(sourceId: String, tileId: CanonicalTileId) {
    // Mirrors the geometry tile invalidation and differs only in the native entry point.
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_invalidate_custom_vector_source_tile(
          handle,
          view(sourceId),
          writeCanonicalTileId(tileId),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun moveStyleLayer(layerId: String, beforeLayerId: String? = null) {
    // A null beforeLayerId is passed through view unchanged, the same as in addStyleLayerJson.
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_move_style_layer(
          handle,
          view(layerId),
          view(beforeLayerId),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun removeFeatureState(selector: FeatureStateSelector) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_remove_feature_state(
          handle,
          writeFeatureStateSelector(selector),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun removeStyleImage(imageId: String) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_remove_style_image(
          handle,
          view(imageId),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun removeStyleLayer(layerId: String) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_remove_style_layer(
          handle,
          view(layerId),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun removeStyleSource(sourceId: String) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_remove_style_source(
          handle,
          view(sourceId),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun requestRepaint() {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_request_repaint(
          handle,
          completion,
          diagnostic
        )
      )
    }
  }

  public fun resize(logicalSize: LogicalSize) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_resize(
          handle,
          writeLogicalSize(logicalSize),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun setBounds(options: BoundOptions) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_bounds(
          handle,
          writeBoundOptions(options),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun setCustomGeometrySourceTileData(sourceId: String, tileId: CanonicalTileId, data: String) {
    // Tile data for a custom geometry source travels as a string view. The vector variant takes
    // raw bytes plus an encoding instead.
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_custom_geometry_source_tile_data(
          handle,
          view(sourceId),
          writeCanonicalTileId(tileId),
          view(data),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun setCustomGeometrySourceTileError(
    sourceId: String,
    tileId: CanonicalTileId,
    message: String,
  ) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_custom_geometry_source_tile_error(
          handle,
          view(sourceId),
          writeCanonicalTileId(tileId),
          view(message),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun setCustomVectorSourceTileData(
    sourceId: String,
    tileId: CanonicalTileId,
    encoding: StyleVectorTileEncoding,
    data: ByteArray,
  ) {
    // The encoding is sent as its raw value next to the byte view of data, so the enum and the
    // bytes reach the native side in one call.
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_custom_vector_source_tile_data(
          handle,
          view(sourceId),
          writeCanonicalTileId(tileId),
          encoding.rawValue.toInt(),
          view(data),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun setCustomVectorSourceTileError(
    sourceId: String,
    tileId: CanonicalTileId,
    message: String,
  ) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_custom_vector_source_tile_error(
          handle,
          view(sourceId),
          writeCanonicalTileId(tileId),
          view(message),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun setDebugFlags(flags: MapDebugFlag) {
    // Only flags.rawValue crosses the boundary, so the whole MapDebugFlag value is sent in one
    // call.
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_debug_flags(
          handle,
        flags.rawValue.toInt(),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun setEventMask(mask: RuntimeEventFlag) {
    // As with setDebugFlags, only the raw value of the RuntimeEventFlag is passed.
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_event_mask(
          handle,
        mask.rawValue.toLong(),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun setFeatureState(selector: FeatureStateSelector, state: String) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_feature_state(
          handle,
          writeFeatureStateSelector(selector),
          view(state),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun setFreeCameraOptions(options: FreeCameraOptions) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_free_camera_options(
          handle,
          writeFreeCameraOptions(options),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun setGeoJsonSourceData(sourceId: String, data: String) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_geo_json_source_data(
          handle,
          view(sourceId),
          view(data),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun setGeoJsonSourceSynchronousTiling(sourceId: String, enabled: Boolean) {
    nativeDiscard(owner, binding) {
      // enabled is passed as a plain Boolean with no encoding step.
      check(
        C.mln_map_set_geo_json_source_synchronous_tiling(
          handle,
          view(sourceId),
          enabled,
          completion,
          diagnostic
        )
      )
    }
  }

  public fun setGeoJsonSourceUrl(sourceId: String, url: String) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_geo_json_source_url(
          handle,
          view(sourceId),
          view(url),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun setGlobalStateProperty(propertyName: String, value: String) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_global_state_property(
          handle,
          view(propertyName),
          view(value),
          completion,
          diagnostic
        )
      )
    }
  }

  /** Sets the geographic corners used to project the source image. */
  public fun setImageSourceCoordinates(sourceId: String, coordinates: List<LatLng>) {
    // Same copy as addImageSourceImage, with the count taken from coordinates.size. For example,
    // four corners take 64 bytes.
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_image_source_coordinates(
          handle,
          view(sourceId),
          // Copies the coordinates into a native array of 16-byte LatLng entries.
          array(coordinates, 16, w(8, 8, 4)) { at, item -> putLatLng(at, item) },
          coordinates.size.toLong(),
          completion,
          diagnostic
        )
      )
    }
  }

  /** Replaces the pixels used by an image source. */
  public fun setImageSourceImage(sourceId: String, image: PremultipliedRgba8Image) {
    // The image is encoded into call-scope memory. Unlike setStyleImage, there is no options
    // argument.
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_image_source_image(
          handle,
          view(sourceId),
          writePremultipliedRgba8Image(image),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun setImageSourceUrl(sourceId: String, url: String) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_image_source_url(
          handle,
          view(sourceId),
          view(url),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun setProjectionMode(options: ProjectionMode) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_projection_mode(
          handle,
          writeProjectionModeOptions(options),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun setRenderingStatsViewEnabled(enabled: Boolean) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_rendering_stats_view_enabled(
          handle,
          enabled,
          completion,
          diagnostic
        )
      )
    }
  }

  /**
   * Adds or replaces a style image.
   *
   * @param options Optional image registration options. Null passes a null pointer.
   */
  public fun setStyleImage(
    imageId: String,
    image: PremultipliedRgba8Image,
    options: StyleImageOptions? = null,
  ) {
    nativeDiscard(owner, binding) {
      // The image is always encoded, while the options pointer is 0L when options is null, as the
      // KDoc states.
      check(
        C.mln_map_set_style_image(
          handle,
          view(imageId),
          writePremultipliedRgba8Image(image),
          if (options != null) {
            writeStyleImageOptions(options)
          } else {
            0L
          },
          completion,
          diagnostic
        )
      )
    }
  }

  /** Replaces style content with an inline MapLibre style JSON document. */
  public fun setStyleJson(json: String) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_style_json(
          handle,
          view(json),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun setStyleLayerProperty(layerId: String, propertyName: String, value: String) {
    nativeDiscard(owner, binding) {
      // All three values are passed as string views. Parsing of value happens on the native side,
      // not here.
      check(
        C.mln_map_set_style_layer_property(
          handle,
          view(layerId),
          view(propertyName),
          view(value),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun setStyleLightJson(lightJson: String) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_style_light_json(
          handle,
          view(lightJson),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun setStyleLightProperty(propertyName: String, value: String) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_style_light_property(
          handle,
          view(propertyName),
          view(value),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun setStyleSourceVolatile(sourceId: String, isVolatile: Boolean) {
    // isVolatile is forwarded directly as a Boolean.
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_style_source_volatile(
          handle,
          view(sourceId),
          isVolatile,
          completion,
          diagnostic
        )
      )
    }
  }

  public fun setStyleTransitionOptions(options: StyleTransitionOptions) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_style_transition_options(
          handle,
          writeStyleTransitionOptions(options),
          completion,
          diagnostic
        )
      )
    }
  }

  /** Replaces style content with a style URL. */
  public fun setStyleUrl(url: String) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_style_url(
          handle,
          view(url),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun setTileOptions(options: MapTileOptions) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_tile_options(
          handle,
          writeMapTileOptions(options),
          completion,
          diagnostic
        )
      )
    }
  }

  public fun setViewportOptions(options: MapViewportOptions) {
    nativeDiscard(owner, binding) {
      check(
        C.mln_map_set_viewport_options(
          handle,
          writeMapViewportOptions(options),
          completion,
          diagnostic
        )
      )
    }
  }

  /** Applies an absolute camera state. */
  public fun updateCamera(update: CameraUpdate) {
    // Passes bindingCallbacks along with owner and binding. The camera update is encoded in the
    // call scope just before the native call.
    nativeDiscard(owner, binding, bindingCallbacks) {
      check(
        C.mln_map_update_camera(
          handle,
          writeCameraUpdate(update),
          completion,
          diagnostic
        )
      )
    }
  }
  public companion object {
    /**
     * Internal, so only this module can wrap a handle. The handle is stored as given, with no
     * check here.
     */
    internal fun wrap(owner: MapHandle): MapDiscarding {
      return MapDiscarding(owner)
    }

  }
}
