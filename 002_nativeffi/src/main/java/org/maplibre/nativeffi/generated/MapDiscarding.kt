/*
 * Wraps a GeneratedMapOperations owner and exposes map mutations that return nothing to the
 * caller. Each method makes one call to nativeDiscard with the owner and its binding. Inside that
 * block, the receiver converts the Kotlin arguments to native form: view for strings and byte
 * arrays, the write* helpers for structs, and allocate plus putLatLng for coordinate arrays. The
 * block then calls the matching C.mln_map_* function with the receiver's handle, completion and
 * diagnostic values, and passes the result to check. Four methods also pass
 * owner.bindingCallbacks: the two custom-source registrations, applyCameraDelta and updateCamera.
 * As an inline value class over one private property, it keeps no state of its own, so all shared
 * state lives in the owner.
 */
package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeDiscard

/**
 * Discard-completion facades for map operations.
 */
@JvmInline
public value class MapDiscarding(private val owner: GeneratedMapOperations) {
    /** Adds a custom geometry source. */
    public fun addCustomGeometrySource(
        sourceId: String,
        options: CustomGeometrySourceOptions,
    ) {
        // Unlike most methods here, this passes owner.bindingCallbacks as a third argument to
        // nativeDiscard, as do addCustomMvtVectorSource, applyCameraDelta and updateCamera.
        nativeDiscard(owner, owner.binding, owner.bindingCallbacks) {
            // The options struct is written inside the argument list, so it comes from the same
            // receiver as the source-id view and exists before the native function runs; the
            // returned status goes to check, not to the caller.
            check(
                C.mln_map_add_custom_geometry_source(
                    handle,
                    view(sourceId),
                    writeCustomGeometrySourceOptions(this, options),
                    completion,
                    diagnostic,
                ),
            )
        }
    }

    /** Adds a custom MVT vector source. */
    public fun addCustomMvtVectorSource(
        sourceId: String,
        options: CustomMvtVectorSourceOptions,
    ) {
        // This uses the same three-argument form as addCustomGeometrySource; only the native
        // function and the options writer differ.
        nativeDiscard(owner, owner.binding, owner.bindingCallbacks) {
            check(
                C.mln_map_add_custom_mvt_vector_source(
                    handle,
                    view(sourceId),
                    writeCustomMvtVectorSourceOptions(this, options),
                    completion,
                    diagnostic,
                ),
            )
        }
    }

    /** Adds GeoJSON source data. */
    public fun addGeojsonSourceData(sourceId: String, data: GeojsonSourceDataHandle) {
        // The data handle is passed as argument(data, data.binding), so the handle is paired with
        // its own binding rather than the owner's; setGeojsonSourceData uses the same pairing.
        nativeDiscard(owner, owner.binding) {
            check(C.mln_map_add_geojson_source_data(handle, view(sourceId), argument(data, data.binding), completion, diagnostic))
        }
    }

    /** Adds a GeoJSON source loaded from a URL. */
    public fun addGeojsonSourceUrl(sourceId: String, url: String, options: GeojsonSourceOptions? = null) {
        nativeDiscard(owner, owner.binding) {
            // When options is null, nothing is written and 0 is passed as the options pointer;
            // otherwise writeGeojsonSourceOptions fills memory through this receiver and returns
            // its address.
            val optionsPointer = if (options != null) writeGeojsonSourceOptions(this, options) else 0L
            check(C.mln_map_add_geojson_source_url(handle, view(sourceId), view(url), optionsPointer, completion, diagnostic))
        }
    }

    /** Adds an image source from pixels. */
    public fun addImageSourceImage(
        sourceId: String,
        coordinates: List<LatLng>,
        image: PremultipliedRgba8Image,
    ) {
        nativeDiscard(owner, owner.binding) {
            // The source-id view is taken before the coordinate buffer is allocated, and both come
            // from the same receiver used by the native call below.
            val sourceView = view(sourceId)
            // Packed array of 16-byte LatLng entries; at least one slot is allocated.
            val coordinatePointer = allocate(maxOf(coordinates.size, 1).toLong() * 16, 8)
            // Each entry is written at index times 16, widened to Long before the multiply so the
            // offset cannot overflow Int; entries 0 to 3 land at offsets 0, 16, 32 and 48.
            coordinates.forEachIndexed { index, item ->
                putLatLng(this, coordinatePointer + index.toLong() * 16, item)
            }
            // The count passed is coordinates.size, not the allocated slot count, so the spare
            // slot for an empty list is never reported; the image is written last, inside the
            // argument list.
            check(C.mln_map_add_image_source_image(handle, sourceView, coordinatePointer, coordinates.size, writePremultipliedRgba8Image(this, image), completion, diagnostic))
        }
    }

    /** Adds an image source retrieved from URL. */
    public fun addImageSourceUrl(
        sourceId: String,
        coordinates: List<LatLng>,
        url: String,
    ) {
        nativeDiscard(owner, owner.binding) {
            val sourceView = view(sourceId)
            // Packed array of 16-byte LatLng entries; at least one slot is allocated.
            val coordinatePointer = allocate(maxOf(coordinates.size, 1).toLong() * 16, 8)
            coordinates.forEachIndexed { index, item ->
                putLatLng(this, coordinatePointer + index.toLong() * 16, item)
            }
            // The URL view is created in the argument list, after all coordinates have been
            // written into the buffer.
            check(C.mln_map_add_image_source_url(handle, sourceView, coordinatePointer, coordinates.size, view(url), completion, diagnostic))
        }
    }

    /** Adds a style layer from a style-spec layer JSON object. */
    public fun addStyleLayerJson(layerJson: ByteArray, beforeLayerId: String? = null) {
        nativeDiscard(owner, owner.binding) {
            // beforeLayerId is handed to view exactly as given, null included; no default layer id
            // is substituted here.
            check(C.mln_map_add_style_layer_json(handle, view(layerJson), view(beforeLayerId), completion, diagnostic))
        }
    }

    /** Adds a style source from a style-spec source JSON object. */
    public fun addStyleSourceJson(
        sourceId: String,
        sourceJson: ByteArray,
    ) {
        nativeDiscard(owner, owner.binding) {
            // The source JSON goes to view as raw bytes, with no parsing or validation on the
            // Kotlin side.
            check(C.mln_map_add_style_source_json(handle, view(sourceId), view(sourceJson), completion, diagnostic))
        }
    }

    /** Applies a camera delta. */
    public fun applyCameraDelta(delta: CameraDelta) {
        nativeDiscard(owner, owner.binding, owner.bindingCallbacks) {
            // writeCameraDelta serializes the delta into receiver memory. Among the camera methods
            // here, only this and updateCamera pass bindingCallbacks; setFreeCameraOptions and the
            // cancel methods do not.
            check(C.mln_map_apply_camera_delta(handle, writeCameraDelta(this, delta), completion, diagnostic))
        }
    }

    /** Starts a style-mutation command group. */
    public fun beginCommandGroup() {
        nativeDiscard(owner, owner.binding) {
            // Only the handle, completion and diagnostic are sent; nothing in this class checks
            // that it is balanced by endCommandGroup.
            check(C.mln_map_begin_command_group(handle, completion, diagnostic))
        }
    }

    /** Cancels a camera transition. */
    public fun cancelCameraTransition(transitionId: ULong) {
        nativeDiscard(owner, owner.binding) {
            // transitionId is an unsigned Long passed straight through, with no lookup or range
            // check in Kotlin.
            check(C.mln_map_cancel_camera_transition(handle, transitionId, completion, diagnostic))
        }
    }

    /** Cancels all camera transitions. */
    public fun cancelTransitions() {
        nativeDiscard(owner, owner.binding) {
            // Unlike cancelCameraTransition, no transition id is sent.
            check(C.mln_map_cancel_transitions(handle, completion, diagnostic))
        }
    }

    /** Dumps renderer debug logs. */
    public fun dumpDebugLogs() {
        nativeDiscard(owner, owner.binding) {
            check(C.mln_map_dump_debug_logs(handle, completion, diagnostic))
        }
    }

    /** Ends the current style-mutation command group. */
    public fun endCommandGroup() {
        nativeDiscard(owner, owner.binding) {
            // No state records whether beginCommandGroup came first, so the caller must keep the
            // begin/end order.
            check(C.mln_map_end_command_group(handle, completion, diagnostic))
        }
    }

    /** Informs MapLibre that a region of a custom geometry source changed. */
    public fun invalidateCustomGeometrySourceRegion(
        sourceId: String,
        bounds: LatLngBounds,
    ) {
        nativeDiscard(owner, owner.binding) {
            // The bounds are serialized by writeLatLngBounds inside the block, so the pointer
            // refers to memory from this receiver.
            check(
                C.mln_map_invalidate_custom_geometry_source_region(
                    handle,
                    view(sourceId),
                    writeLatLngBounds(this, bounds),
                    completion,
                    diagnostic,
                ),
            )
        }
    }

    /** Invalidates a custom geometry source tile. */
    public fun invalidateCustomGeometrySourceTile(
        sourceId: String,
        tileId: CanonicalTileId,
    ) {
        nativeDiscard(owner, owner.binding) {
            // The tile id is written as a struct and passed by address rather than as separate
            // arguments.
            check(
                C.mln_map_invalidate_custom_geometry_source_tile(
                    handle,
                    view(sourceId),
                    writeCanonicalTileId(this, tileId),
                    completion,
                    diagnostic,
                ),
            )
        }
    }

    /** Invalidates a custom MVT vector source tile. */
    public fun invalidateCustomMvtVectorSourceTile(
        sourceId: String,
        tileId: CanonicalTileId,
    ) {
        nativeDiscard(owner, owner.binding) {
            // This mirrors invalidateCustomGeometrySourceTile but calls the MVT native function;
            // unlike source registration, it passes no bindingCallbacks.
            check(
                C.mln_map_invalidate_custom_mvt_vector_source_tile(
                    handle,
                    view(sourceId),
                    writeCanonicalTileId(this, tileId),
                    completion,
                    diagnostic,
                ),
            )
        }
    }

    /** Moves a style layer. */
    public fun moveStyleLayer(layerId: String, beforeLayerId: String? = null) {
        nativeDiscard(owner, owner.binding) {
            // As in addStyleLayerJson, a null beforeLayerId reaches view without substitution.
            check(C.mln_map_move_style_layer(handle, view(layerId), view(beforeLayerId), completion, diagnostic))
        }
    }

    /** Removes feature state. */
    public fun removeFeatureState(selector: FeatureStateSelector) {
        nativeDiscard(owner, owner.binding) {
            // The selector is serialized the same way as in setFeatureState, which also passes a
            // state byte view.
            check(C.mln_map_remove_feature_state(handle, writeFeatureStateSelector(this, selector), completion, diagnostic))
        }
    }

    /** Removes style image. */
    public fun removeStyleImage(imageId: String) {
        nativeDiscard(owner, owner.binding) {
            // Only a string view of the image id is passed; nothing is written or allocated.
            check(C.mln_map_remove_style_image(handle, view(imageId), completion, diagnostic))
        }
    }

    /** Removes a style layer. */
    public fun removeStyleLayer(layerId: String) {
        nativeDiscard(owner, owner.binding) {
            // This follows the same id-only pattern as removeStyleImage.
            check(C.mln_map_remove_style_layer(handle, view(layerId), completion, diagnostic))
        }
    }

    /** Removes a style source. */
    public fun removeStyleSource(sourceId: String) {
        nativeDiscard(owner, owner.binding) {
            // Only the source id view goes to the native side; any layers using the source are not
            // touched in Kotlin.
            check(C.mln_map_remove_style_source(handle, view(sourceId), completion, diagnostic))
        }
    }

    /** Requests that the renderer repaint. */
    public fun requestRepaint() {
        nativeDiscard(owner, owner.binding) {
            // Only the handle plus completion and diagnostic are passed.
            check(C.mln_map_request_repaint(handle, completion, diagnostic))
        }
    }

    /** Changes the map logical extent. */
    public fun resize(extent: LogicalExtent) {
        nativeDiscard(owner, owner.binding) {
            // The extent is written to receiver memory and passed by pointer.
            check(C.mln_map_resize(handle, writeLogicalExtent(this, extent), completion, diagnostic))
        }
    }

    /** Sets map bounds. */
    public fun setBounds(options: BoundOptions) {
        nativeDiscard(owner, owner.binding) {
            // writeBoundOptions serializes the options before the call, so all fields travel in
            // one struct.
            check(C.mln_map_set_bounds(handle, writeBoundOptions(this, options), completion, diagnostic))
        }
    }

    /** Provides data for a custom geometry source tile. */
    public fun setCustomGeometrySourceTileData(
        sourceId: String,
        tileId: CanonicalTileId,
        data: ByteArray,
    ) {
        nativeDiscard(owner, owner.binding) {
            // The tile bytes go through view as given, after the tile id struct; their format is
            // not inspected here.
            check(
                C.mln_map_set_custom_geometry_source_tile_data(
                    handle,
                    view(sourceId),
                    writeCanonicalTileId(this, tileId),
                    view(data),
                    completion,
                    diagnostic,
                ),
            )
        }
    }

    /** Provides Mapbox Vector Tile data for a custom vector source tile. */
    public fun setCustomMvtVectorSourceTileData(
        sourceId: String,
        tileId: CanonicalTileId,
        data: ByteArray,
    ) {
        nativeDiscard(owner, owner.binding) {
            // The argument order matches setCustomGeometrySourceTileData: source view, tile id
            // pointer, then data view.
            check(
                C.mln_map_set_custom_mvt_vector_source_tile_data(
                    handle,
                    view(sourceId),
                    writeCanonicalTileId(this, tileId),
                    view(data),
                    completion,
                    diagnostic,
                ),
            )
        }
    }

    /** Reports that a custom vector source tile cannot be provided. */
    public fun setCustomMvtVectorSourceTileError(
        sourceId: String,
        tileId: CanonicalTileId,
        message: String,
    ) {
        nativeDiscard(owner, owner.binding) {
            // The error message fills the slot where setCustomMvtVectorSourceTileData passes tile
            // bytes, using a string view.
            check(
                C.mln_map_set_custom_mvt_vector_source_tile_error(
                    handle,
                    view(sourceId),
                    writeCanonicalTileId(this, tileId),
                    view(message),
                    completion,
                    diagnostic,
                ),
            )
        }
    }

    /** Sets debug overlay options. */
    public fun setDebugOptions(options: MapDebugOption) {
        nativeDiscard(owner, owner.binding) {
            // The option set is passed by its rawValue, so no memory is written for it.
            check(C.mln_map_set_debug_options(handle, options.rawValue, completion, diagnostic))
        }
    }

    /** Sets the runtime event mask. */
    public fun setEventMask(mask: RuntimeEventMask) {
        nativeDiscard(owner, owner.binding) {
            // This follows the same by-value pattern as setDebugOptions: mask.rawValue is passed
            // directly.
            check(C.mln_map_set_event_mask(handle, mask.rawValue, completion, diagnostic))
        }
    }

    /** Sets feature state json. */
    public fun setFeatureState(selector: FeatureStateSelector, state: ByteArray) {
        nativeDiscard(owner, owner.binding) {
            // The selector pointer comes first, then the state bytes; the state is not parsed in
            // Kotlin.
            check(C.mln_map_set_feature_state(handle, writeFeatureStateSelector(this, selector), view(state), completion, diagnostic))
        }
    }

    /** Sets free camera options. */
    public fun setFreeCameraOptions(options: FreeCameraOptions) {
        nativeDiscard(owner, owner.binding) {
            check(C.mln_map_set_free_camera_options(handle, writeFreeCameraOptions(this, options), completion, diagnostic))
        }
    }

    /** Replaces the dataset behind a GeoJSON source. */
    public fun setGeojsonSourceData(sourceId: String, data: GeojsonSourceDataHandle) {
        nativeDiscard(owner, owner.binding) {
            // This uses the same argument(data, data.binding) pairing as addGeojsonSourceData and
            // differs only in the native function.
            check(C.mln_map_set_geojson_source_data(handle, view(sourceId), argument(data, data.binding), completion, diagnostic))
        }
    }

    /** Enables or disables synchronous tiling for a GeoJSON source. */
    public fun setGeojsonSourceSynchronousTiling(sourceId: String, enabled: Boolean) {
        nativeDiscard(owner, owner.binding) {
            // The Boolean is passed directly, with no conversion.
            check(C.mln_map_set_geojson_source_synchronous_tiling(handle, view(sourceId), enabled, completion, diagnostic))
        }
    }

    /** Updates the URL of a GeoJSON source. */
    public fun setGeojsonSourceUrl(sourceId: String, url: String) {
        nativeDiscard(owner, owner.binding) {
            // Both the id and the URL are string views from the same receiver.
            check(C.mln_map_set_geojson_source_url(handle, view(sourceId), view(url), completion, diagnostic))
        }
    }

    /** Sets global state property json. */
    public fun setGlobalStateProperty(propertyName: String, value: ByteArray) {
        nativeDiscard(owner, owner.binding) {
            // The property value is raw bytes through view, so the Kotlin side does not check its
            // content.
            check(C.mln_map_set_global_state_property(handle, view(propertyName), view(value), completion, diagnostic))
        }
    }

    /** Replaces image source coordinates. */
    public fun setImageSourceCoordinates(
        sourceId: String,
        coordinates: List<LatLng>,
    ) {
        nativeDiscard(owner, owner.binding) {
            val sourceView = view(sourceId)
            // Packed array of 16-byte LatLng entries; at least one slot is allocated.
            val coordinatePointer = allocate(maxOf(coordinates.size, 1).toLong() * 16, 8)
            coordinates.forEachIndexed { index, item ->
                putLatLng(this, coordinatePointer + index.toLong() * 16, item)
            }
            // The count is coordinates.size, so an empty list reports 0 even though one slot was
            // allocated.
            check(C.mln_map_set_image_source_coordinates(handle, sourceView, coordinatePointer, coordinates.size, completion, diagnostic))
        }
    }

    /** Replaces image source pixels. */
    public fun setImageSourceImage(
        sourceId: String,
        image: PremultipliedRgba8Image,
    ) {
        nativeDiscard(owner, owner.binding) {
            // The image is written inside the argument list, after the source-id view is created.
            check(C.mln_map_set_image_source_image(handle, view(sourceId), writePremultipliedRgba8Image(this, image), completion, diagnostic))
        }
    }

    /** Updates image source url. */
    public fun setImageSourceUrl(sourceId: String, url: String) {
        nativeDiscard(owner, owner.binding) {
            check(C.mln_map_set_image_source_url(handle, view(sourceId), view(url), completion, diagnostic))
        }
    }

    /** Sets the projection mode applied to the map. */
    public fun setProjectionMode(mode: ProjectionMode) {
        nativeDiscard(owner, owner.binding) {
            // The mode is serialized through writeProjectionMode and passed by pointer, unlike the
            // rawValue options above.
            check(C.mln_map_set_projection_mode(handle, writeProjectionMode(this, mode), completion, diagnostic))
        }
    }

    /** Enables or disables rendering stats view. */
    public fun setRenderingStatsViewEnabled(enabled: Boolean) {
        nativeDiscard(owner, owner.binding) {
            // The flag is passed by value, with no memory written.
            check(C.mln_map_set_rendering_stats_view_enabled(handle, enabled, completion, diagnostic))
        }
    }

    /** Sets a style image from a premultiplied RGBA8 image. */
    public fun setStyleImage(
        imageId: String,
        image: PremultipliedRgba8Image,
        options: StyleImageOptions? = null,
    ) {
        nativeDiscard(owner, owner.binding) {
            val imageView = view(imageId)
            // The image is written before the optional options, and both pointers come from this
            // receiver.
            val imagePointer = writePremultipliedRgba8Image(this, image)
            // Null options write nothing and pass 0 as the options pointer, as in
            // addGeojsonSourceUrl.
            val optionsPointer = if (options != null) writeStyleImageOptions(this, options) else 0L
            check(C.mln_map_set_style_image(handle, imageView, imagePointer, optionsPointer, completion, diagnostic))
        }
    }

    /** Replaces the active style JSON. */
    public fun setStyleJson(json: ByteArray) {
        nativeDiscard(owner, owner.binding) {
            // The whole style is sent as one byte view, with no Kotlin-side parsing.
            check(C.mln_map_set_style_json(handle, view(json), completion, diagnostic))
        }
    }

    /** Sets style layer property json. */
    public fun setStyleLayerProperty(layerId: String, propertyName: String, value: ByteArray) {
        nativeDiscard(owner, owner.binding) {
            // Three views are passed in order: layer id, property name, then value bytes.
            check(C.mln_map_set_style_layer_property(handle, view(layerId), view(propertyName), view(value), completion, diagnostic))
        }
    }

    /** Replaces style light options from a style-spec light object. */
    public fun setStyleLightJson(lightJson: ByteArray) {
        nativeDiscard(owner, owner.binding) {
            // The light object is raw bytes through view.
            check(C.mln_map_set_style_light_json(handle, view(lightJson), completion, diagnostic))
        }
    }

    /** Sets style light property json. */
    public fun setStyleLightProperty(propertyName: String, value: ByteArray) {
        nativeDiscard(owner, owner.binding) {
            // This has the same shape as setStyleLayerProperty, without a layer id.
            check(C.mln_map_set_style_light_property(handle, view(propertyName), view(value), completion, diagnostic))
        }
    }

    /** Sets source volatile. */
    public fun setStyleSourceVolatile(sourceId: String, isVolatile: Boolean) {
        nativeDiscard(owner, owner.binding) {
            // isVolatile is passed by value alongside the source-id view.
            check(C.mln_map_set_style_source_volatile(handle, view(sourceId), isVolatile, completion, diagnostic))
        }
    }

    /** Sets style transition options. */
    public fun setStyleTransitionOptions(options: StyleTransitionOptions) {
        nativeDiscard(owner, owner.binding) {
            // The transition options are serialized by writeStyleTransitionOptions and passed by
            // pointer.
            check(C.mln_map_set_style_transition_options(handle, writeStyleTransitionOptions(this, options), completion, diagnostic))
        }
    }

    /** Replaces the active style URL. */
    public fun setStyleUrl(url: String) {
        nativeDiscard(owner, owner.binding) {
            // Only the URL view is sent; nothing is fetched on the Kotlin side.
            check(C.mln_map_set_style_url(handle, view(url), completion, diagnostic))
        }
    }

    /** Sets tile options. */
    public fun setTileOptions(options: MapTileOptions) {
        nativeDiscard(owner, owner.binding) {
            // The tile options are written as one struct before the call.
            check(C.mln_map_set_tile_options(handle, writeMapTileOptions(this, options), completion, diagnostic))
        }
    }

    /** Sets viewport options. */
    public fun setViewportOptions(options: MapViewportOptions) {
        nativeDiscard(owner, owner.binding) {
            // The viewport options are serialized the same way as the tile options above.
            check(C.mln_map_set_viewport_options(handle, writeMapViewportOptions(this, options), completion, diagnostic))
        }
    }

    /** Applies a camera update. */
    public fun updateCamera(update: CameraUpdate) {
        nativeDiscard(owner, owner.binding, owner.bindingCallbacks) {
            // Like applyCameraDelta, this passes owner.bindingCallbacks to nativeDiscard and
            // serializes its argument with a write* helper.
            check(C.mln_map_update_camera(handle, writeCameraUpdate(this, update), completion, diagnostic))
        }
    }
}
