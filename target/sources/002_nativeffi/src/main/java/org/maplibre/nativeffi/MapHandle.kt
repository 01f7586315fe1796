package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.async.CompletionBridge
import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeCall
import org.maplibre.nativeffi.internal.call.nativeClose
import org.maplibre.nativeffi.internal.call.nativeCommand
import org.maplibre.nativeffi.internal.call.nativeRetire
import org.maplibre.nativeffi.internal.call.nativeSubmit
import org.maplibre.nativeffi.internal.call.nativeUnit
import org.maplibre.nativeffi.internal.callback.CallbackOwner
import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.lifecycle.disposeWhenUnreachable
import org.maplibre.nativeffi.internal.memory.count
import org.maplibre.nativeffi.internal.memory.readViewString
import org.maplibre.nativeffi.internal.memory.w

/**
 * Kotlin wrapper around one native map handle. It is built only through wrap(), and each member
 * forwards to the matching C entry point with this handle. The parent runtime is held in a field,
 * so it stays reachable for as long as this wrapper does.
 */
class MapHandle private constructor(
    handle: Long,
    private val parent: RuntimeHandle?,
    val ready: Completion<Unit>,
    borrowed: Boolean,
) : AsyncReleasable, AutoCloseable {
    /**
     * Every call goes through binding. It carries the raw handle, the released flag and the
     * borrowed flag, and it names the disposal routine used when this wrapper owns the handle.
     */
    internal val binding = HandleState("MapHandle", handle, GeneratedOwnerDisposal::map, borrowed)
    /**
     * Only owned handles are registered for disposal when unreachable. A borrowed handle belongs
     * to someone else, so garbage collection of this wrapper must never dispose it.
     */
    private val cleanup = if (borrowed) null else disposeWhenUnreachable(this, binding)

    /**
     * The ULong return type would otherwise give the getter a mangled JVM name. This pins it to
     * getId so Java callers can reach it.
     */
    @get:JvmName("getId")
    val id: ULong get() = binding.handle.toULong()

    override val isClosed: Boolean get() = binding.isReleased

    /**
     * Synchronous teardown, the same as dispose(). Use release() to get a Completion instead.
     */
    override fun close() {
        dispose()
    }

    /**
     * Asynchronous teardown. The native side reports the end of the release through completion,
     * and failure to start it is raised by check.
     */
    override fun release(): Completion<Unit> = nativeRetire(this, binding) {
        check(C.mln_map_release(handle, completion, diagnostic))
    }

    // Borrowed handles share the global callback owner instead of owning one.
    internal val bindingCallbacks: CallbackOwner =
        if (binding.borrowed) CallbackOwner.global else CallbackOwner()

    /**
     * Command pattern shared by most setters below. nativeCommand supplies handle, completion and
     * diagnostic. check turns a false return from the C call into an exception. Otherwise the
     * outcome arrives later as a CommandCompletion.
     */
    fun addStyleSourceJson(sourceId: String, sourceJson: String): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_add_style_source_json(handle, view(sourceId), view(sourceJson), completion, diagnostic))
    }

    fun addStyleLayerJson(layerJson: String, beforeLayerId: String? = null): Completion<CommandCompletion> = nativeCommand(this, binding) {
        // beforeLayerId defaults to null and is forwarded as view(null).
        check(C.mln_map_add_style_layer_json(handle, view(layerJson), view(beforeLayerId), completion, diagnostic))
    }

    /**
     * A result with zero values maps to null rather than an error. The same rule holds for the
     * other nullable getters below.
     */
    fun getStyleSource(sourceId: String): Completion<StyleSourceInfo?> = nativeSubmit(this, binding, { result -> if (CompletionBridge.valueCount(result) == 0uL) null else readStyleSourceInfo(CompletionBridge.value(result)) }) {
        check(C.mln_map_get_style_source(handle, view(sourceId), completion, diagnostic))
    }

    fun listStyleSources(): Completion<List<StyleSourceInfo>> = nativeSubmit(this, binding, { result ->
        val pointer = CompletionBridge.valuePointer(result)
        // Array results come as pointer, element count and stride. They are read in place inside
        // the result callback.
        val elementCount = CompletionBridge.valueCount(result)
        val stride = CompletionBridge.valueSize(result)
        // This is the smallest element size this reader accepts. The native stride may be larger.
        val size = w(192, 232, 176)
        if (elementCount == 0uL) {
            emptyList<StyleSourceInfo>()
        } else {
            // Checked before any element is read, so a stride smaller than one element fails fast
            // instead of reading overlapping records.
            require(stride >= size.toULong()) { "native stride $stride is below the element size $size" }
            // count() converts the unsigned native count to an Int list length. A result of 0 is
            // treated as empty below.
            val length = count(elementCount)
            if (length == 0) {
                emptyList<StyleSourceInfo>()
            } else {
                // The pointer is only required to be non-null when there is at least one element.
                // An empty result may carry a null pointer.
                require(pointer != 0L) { "native array pointer is null" }
                // Indexing uses the native stride, not the element size, so any trailing bytes per
                // element are skipped. Example: with stride 240, elements 0, 1 and 2 are read at
                // pointer, pointer + 240 and pointer + 480.
                List(length) { index -> readStyleSourceInfo(pointer + index * stride.toLong()) }
            }
        }
    }) {
        check(C.mln_map_list_style_sources(handle, completion, diagnostic))
    }

    fun setGeoJsonSourceData(sourceId: String, data: String): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_geo_json_source_data(handle, view(sourceId), view(data), completion, diagnostic))
    }

    fun setGeoJsonSourceUrl(sourceId: String, url: String): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_geo_json_source_url(handle, view(sourceId), view(url), completion, diagnostic))
    }

    fun setGeoJsonSourceSynchronousTiling(sourceId: String, enabled: Boolean): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_geo_json_source_synchronous_tiling(handle, view(sourceId), enabled, completion, diagnostic))
    }

    fun setImageSourceUrl(sourceId: String, url: String): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_image_source_url(handle, view(sourceId), view(url), completion, diagnostic))
    }

    fun setImageSourceImage(sourceId: String, image: PremultipliedRgba8Image): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_image_source_image(handle, view(sourceId), writePremultipliedRgba8Image(image), completion, diagnostic))
    }

    fun getImageSourceCoordinates(sourceId: String): Completion<List<LatLng>> = nativeSubmit(this, binding, { result ->
        val pointer = CompletionBridge.valuePointer(result)
        val elementCount = CompletionBridge.valueCount(result)
        val stride = CompletionBridge.valueSize(result)
        // This matches the 16 passed as the element size when LatLng arrays are written, for
        // example in setImageSourceCoordinates.
        val size = 16
        if (elementCount == 0uL) {
            emptyList<LatLng>()
        } else {
            require(stride >= size.toULong()) { "native stride $stride is below the element size $size" }
            val length = count(elementCount)
            if (length == 0) {
                emptyList<LatLng>()
            } else {
                require(pointer != 0L) { "native array pointer is null" }
                List(length) { index -> readLatLng(pointer + index * stride.toLong()) }
            }
        }
    }) {
        check(C.mln_map_get_image_source_coordinates(handle, view(sourceId), completion, diagnostic))
    }

    fun setImageSourceCoordinates(sourceId: String, coordinates: List<LatLng>): Completion<CommandCompletion> = nativeCommand(this, binding) {
        // The coordinate array is laid out at 16 bytes per element. Its length is passed
        // separately as coordinates.size. An empty list passes a count of 0.
        check(C.mln_map_set_image_source_coordinates(handle, view(sourceId), array(coordinates, 16, w(8, 8, 4)) { at, item -> putLatLng(at, item) }, coordinates.size.toLong(), completion, diagnostic))
    }

    /**
     * Passing bindingCallbacks ties any callbacks in options to this map's callback owner. For a
     * borrowed map that owner is the global one.
     */
    fun addCustomGeometrySource(sourceId: String, options: CustomGeometrySourceOptions): Completion<CommandCompletion> = nativeCommand(this, binding, bindingCallbacks) {
        check(C.mln_map_add_custom_geometry_source(handle, view(sourceId), writeCustomGeometrySourceOptions(options), completion, diagnostic))
    }

    fun setCustomGeometrySourceTileData(sourceId: String, tileId: CanonicalTileId, data: String): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_custom_geometry_source_tile_data(handle, view(sourceId), writeCanonicalTileId(tileId), view(data), completion, diagnostic))
    }

    fun setCustomGeometrySourceTileError(sourceId: String, tileId: CanonicalTileId, message: String): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_custom_geometry_source_tile_error(handle, view(sourceId), writeCanonicalTileId(tileId), view(message), completion, diagnostic))
    }

    fun invalidateCustomGeometrySourceTile(sourceId: String, tileId: CanonicalTileId): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_invalidate_custom_geometry_source_tile(handle, view(sourceId), writeCanonicalTileId(tileId), completion, diagnostic))
    }

    fun invalidateCustomGeometrySourceRegion(sourceId: String, bounds: LatLngBounds): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_invalidate_custom_geometry_source_region(handle, view(sourceId), writeLatLngBounds(bounds), completion, diagnostic))
    }

    fun addCustomVectorSource(sourceId: String, options: CustomVectorSourceOptions): Completion<CommandCompletion> = nativeCommand(this, binding, bindingCallbacks) {
        check(C.mln_map_add_custom_vector_source(handle, view(sourceId), writeCustomVectorSourceOptions(options), completion, diagnostic))
    }

    fun setCustomVectorSourceTileData(sourceId: String, tileId: CanonicalTileId, encoding: StyleVectorTileEncoding, data: ByteArray): Completion<CommandCompletion> = nativeCommand(this, binding) {
        // The encoding goes across as its raw value, and the bytes go across as a view of data.
        check(C.mln_map_set_custom_vector_source_tile_data(handle, view(sourceId), writeCanonicalTileId(tileId), encoding.rawValue.toInt(), view(data), completion, diagnostic))
    }

    fun setCustomVectorSourceTileError(sourceId: String, tileId: CanonicalTileId, message: String): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_custom_vector_source_tile_error(handle, view(sourceId), writeCanonicalTileId(tileId), view(message), completion, diagnostic))
    }

    fun invalidateCustomVectorSourceTile(sourceId: String, tileId: CanonicalTileId): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_invalidate_custom_vector_source_tile(handle, view(sourceId), writeCanonicalTileId(tileId), completion, diagnostic))
    }

    fun invalidateCustomVectorSourceRegion(sourceId: String, bounds: LatLngBounds): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_invalidate_custom_vector_source_region(handle, view(sourceId), writeLatLngBounds(bounds), completion, diagnostic))
    }

    fun removeStyleSource(sourceId: String): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_remove_style_source(handle, view(sourceId), completion, diagnostic))
    }

    fun setStyleSourceVolatile(sourceId: String, isVolatile: Boolean): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_style_source_volatile(handle, view(sourceId), isVolatile, completion, diagnostic))
    }

    /**
     * Zero values means no value, returned as null. Otherwise the view is read back as a Kotlin
     * String.
     */
    fun getStyleLayerProperty(layerId: String, propertyName: String): Completion<String?> = nativeSubmit(this, binding, { result -> if (CompletionBridge.valueCount(result) == 0uL) null else readViewString(CompletionBridge.value(result)) }) {
        check(C.mln_map_get_style_layer_property(handle, view(layerId), view(propertyName), completion, diagnostic))
    }

    fun setStyleLayerProperty(layerId: String, propertyName: String, value: String): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_style_layer_property(handle, view(layerId), view(propertyName), view(value), completion, diagnostic))
    }

    fun getStyleLightProperty(propertyName: String): Completion<String?> = nativeSubmit(this, binding, { result -> if (CompletionBridge.valueCount(result) == 0uL) null else readViewString(CompletionBridge.value(result)) }) {
        check(C.mln_map_get_style_light_property(handle, view(propertyName), completion, diagnostic))
    }

    fun setStyleLightProperty(propertyName: String, value: String): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_style_light_property(handle, view(propertyName), view(value), completion, diagnostic))
    }

    fun setStyleLightJson(lightJson: String): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_style_light_json(handle, view(lightJson), completion, diagnostic))
    }

    fun getStyleLayer(layerId: String): Completion<StyleLayerInfo?> = nativeSubmit(this, binding, { result -> if (CompletionBridge.valueCount(result) == 0uL) null else readStyleLayerInfo(CompletionBridge.value(result)) }) {
        check(C.mln_map_get_style_layer(handle, view(layerId), completion, diagnostic))
    }

    fun getStyleLayerJson(layerId: String): Completion<String?> = nativeSubmit(this, binding, { result -> if (CompletionBridge.valueCount(result) == 0uL) null else readViewString(CompletionBridge.value(result)) }) {
        check(C.mln_map_get_style_layer_json(handle, view(layerId), completion, diagnostic))
    }

    fun moveStyleLayer(layerId: String, beforeLayerId: String? = null): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_move_style_layer(handle, view(layerId), view(beforeLayerId), completion, diagnostic))
    }

    fun removeStyleLayer(layerId: String): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_remove_style_layer(handle, view(layerId), completion, diagnostic))
    }

    fun listStyleLayers(): Completion<List<StyleLayerInfo>> = nativeSubmit(this, binding, { result ->
        val pointer = CompletionBridge.valuePointer(result)
        val elementCount = CompletionBridge.valueCount(result)
        val stride = CompletionBridge.valueSize(result)
        val size = w(56, 88, 52)
        if (elementCount == 0uL) {
            emptyList<StyleLayerInfo>()
        } else {
            require(stride >= size.toULong()) { "native stride $stride is below the element size $size" }
            val length = count(elementCount)
            if (length == 0) {
                emptyList<StyleLayerInfo>()
            } else {
                require(pointer != 0L) { "native array pointer is null" }
                List(length) { index -> readStyleLayerInfo(pointer + index * stride.toLong()) }
            }
        }
    }) {
        check(C.mln_map_list_style_layers(handle, completion, diagnostic))
    }

    fun addGeoJsonSource(sourceId: String, options: GeoJsonSourceOptions? = null, attribution: String? = null): Completion<CommandCompletion> = nativeCommand(this, binding) {
        // Null options are sent as a null pointer (0L) rather than as a written default struct.
        check(C.mln_map_add_geo_json_source(handle, view(sourceId), options?.let { writeGeoJsonSourceOptions(it) } ?: 0L, view(attribution), completion, diagnostic))
    }

    fun addImageSourceImage(sourceId: String, coordinates: List<LatLng>, image: PremultipliedRgba8Image): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_add_image_source_image(handle, view(sourceId), array(coordinates, 16, w(8, 8, 4)) { at, item -> putLatLng(at, item) }, coordinates.size.toLong(), writePremultipliedRgba8Image(image), completion, diagnostic))
    }

    /**
     * Zero values maps to null. Otherwise the value is decoded into StyleImageInfo.
     */
    fun getStyleImage(imageId: String): Completion<StyleImageInfo?> = nativeSubmit(this, binding, { result -> if (CompletionBridge.valueCount(result) == 0uL) null else readStyleImageInfo(CompletionBridge.value(result)) }) {
        check(C.mln_map_get_style_image(handle, view(imageId), completion, diagnostic))
    }

    fun setStyleImage(imageId: String, image: PremultipliedRgba8Image, options: StyleImageOptions? = null): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_style_image(handle, view(imageId), writePremultipliedRgba8Image(image), options?.let { writeStyleImageOptions(it) } ?: 0L, completion, diagnostic))
    }

    fun removeStyleImage(imageId: String): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_remove_style_image(handle, view(imageId), completion, diagnostic))
    }

    /**
     * Uses bindingCallbacks for the same reason as the custom sources: the delta may carry
     * callbacks that must outlive this call.
     */
    fun applyCameraDelta(delta: CameraDelta): Completion<CommandCompletion> = nativeCommand(this, binding, bindingCallbacks) {
        check(C.mln_map_apply_camera_delta(handle, writeCameraDelta(delta), completion, diagnostic))
    }

    /**
     * Unlike the nullable getters, the cameraFor* queries always decode a value. They have no
     * zero-count path.
     */
    fun cameraForGeometry(geometry: String, fitOptions: CameraFitOptions? = null): Completion<CameraOptions> = nativeSubmit(this, binding, { result -> readCameraOptions(CompletionBridge.value(result)) }) {
        // A null fitOptions is sent as 0L.
        check(C.mln_map_camera_for_geometry(handle, view(geometry), fitOptions?.let { writeCameraFitOptions(it) } ?: 0L, completion, diagnostic))
    }

    fun cameraForLatLngBounds(bounds: LatLngBounds, fitOptions: CameraFitOptions? = null): Completion<CameraOptions> = nativeSubmit(this, binding, { result -> readCameraOptions(CompletionBridge.value(result)) }) {
        check(C.mln_map_camera_for_lat_lng_bounds(handle, writeLatLngBounds(bounds), fitOptions?.let { writeCameraFitOptions(it) } ?: 0L, completion, diagnostic))
    }

    fun cameraForLatLngs(coordinates: List<LatLng>, fitOptions: CameraFitOptions? = null): Completion<CameraOptions> = nativeSubmit(this, binding, { result -> readCameraOptions(CompletionBridge.value(result)) }) {
        check(C.mln_map_camera_for_lat_lngs(handle, array(coordinates, 16, w(8, 8, 4)) { at, item -> putLatLng(at, item) }, coordinates.size.toLong(), fitOptions?.let { writeCameraFitOptions(it) } ?: 0L, completion, diagnostic))
    }

    fun cancelCameraTransitions(): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_cancel_camera_transitions(handle, completion, diagnostic))
    }

    /**
     * The ULong parameter would mangle the JVM name. This keeps a stable name for Java.
     */
    @JvmName("cancelCameraTransitionsWithId")
    fun cancelCameraTransitionsWithId(transitionId: ULong): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_cancel_camera_transitions_with_id(handle, transitionId.toLong(), completion, diagnostic))
    }

    /**
     * Each read of this property submits a new native query and returns a new Completion. The same
     * holds for styleTransitionOptions, globalState, styleUrl and loadedStyleJson.
     */
    val camera: Completion<CameraQueryResult> get() = nativeSubmit(this, binding, { result -> readCameraQueryResult(CompletionBridge.value(result)) }) {
        check(C.mln_map_get_camera(handle, completion, diagnostic))
    }

    /**
     * Camera updates, and the fitCamera* calls below, register through bindingCallbacks like
     * applyCameraDelta.
     */
    fun updateCamera(update: CameraUpdate): Completion<CommandCompletion> = nativeCommand(this, binding, bindingCallbacks) {
        check(C.mln_map_update_camera(handle, writeCameraUpdate(update), completion, diagnostic))
    }

    fun fitCameraToGeometry(geometry: String, update: CameraFitUpdate): Completion<CommandCompletion> = nativeCommand(this, binding, bindingCallbacks) {
        check(C.mln_map_fit_camera_to_geometry(handle, view(geometry), writeCameraFitUpdate(update), completion, diagnostic))
    }

    fun fitCameraToLatLngBounds(bounds: LatLngBounds, update: CameraFitUpdate): Completion<CommandCompletion> = nativeCommand(this, binding, bindingCallbacks) {
        check(C.mln_map_fit_camera_to_lat_lng_bounds(handle, writeLatLngBounds(bounds), writeCameraFitUpdate(update), completion, diagnostic))
    }

    fun fitCameraToLatLngs(coordinates: List<LatLng>, update: CameraFitUpdate): Completion<CommandCompletion> = nativeCommand(this, binding, bindingCallbacks) {
        check(C.mln_map_fit_camera_to_lat_lngs(handle, array(coordinates, 16, w(8, 8, 4)) { at, item -> putLatLng(at, item) }, coordinates.size.toLong(), writeCameraFitUpdate(update), completion, diagnostic))
    }

    fun latLngBoundsForCamera(camera: CameraOptions): Completion<LatLngBounds> = nativeSubmit(this, binding, { result -> readLatLngBounds(CompletionBridge.value(result)) }) {
        check(C.mln_map_lat_lng_bounds_for_camera(handle, writeCameraOptions(camera), completion, diagnostic))
    }

    fun setDebugFlags(flags: MapDebugFlag): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_debug_flags(handle, flags.rawValue.toInt(), completion, diagnostic))
    }

    fun setViewportOptions(options: MapViewportOptions): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_viewport_options(handle, writeMapViewportOptions(options), completion, diagnostic))
    }

    fun setRenderingStatsViewEnabled(enabled: Boolean): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_rendering_stats_view_enabled(handle, enabled, completion, diagnostic))
    }

    fun setBounds(options: BoundOptions): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_bounds(handle, writeBoundOptions(options), completion, diagnostic))
    }

    fun setProjectionMode(options: ProjectionMode): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_projection_mode(handle, writeProjectionModeOptions(options), completion, diagnostic))
    }

    fun setFreeCameraOptions(options: FreeCameraOptions): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_free_camera_options(handle, writeFreeCameraOptions(options), completion, diagnostic))
    }

    fun setTileOptions(options: MapTileOptions): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_tile_options(handle, writeMapTileOptions(options), completion, diagnostic))
    }

    fun setStyleTransitionOptions(options: StyleTransitionOptions): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_style_transition_options(handle, writeStyleTransitionOptions(options), completion, diagnostic))
    }

    val styleTransitionOptions: Completion<StyleTransitionOptions> get() = nativeSubmit(this, binding, { result -> readStyleTransitionOptions(CompletionBridge.value(result)) }) {
        check(C.mln_map_get_style_transition_options(handle, completion, diagnostic))
    }

    /**
     * The result is always decoded as a string. A zero-count result is not mapped to null here,
     * unlike getStyleLayerProperty.
     */
    fun getFeatureState(selector: FeatureStateSelector): Completion<String> = nativeSubmit(this, binding, { result -> readViewString(CompletionBridge.value(result)) }) {
        check(C.mln_map_get_feature_state(handle, writeFeatureStateSelector(selector), completion, diagnostic))
    }

    fun setFeatureState(selector: FeatureStateSelector, state: String): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_feature_state(handle, writeFeatureStateSelector(selector), view(state), completion, diagnostic))
    }

    fun removeFeatureState(selector: FeatureStateSelector): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_remove_feature_state(handle, writeFeatureStateSelector(selector), completion, diagnostic))
    }

    val globalState: Completion<String> get() = nativeSubmit(this, binding, { result -> readViewString(CompletionBridge.value(result)) }) {
        check(C.mln_map_get_global_state(handle, completion, diagnostic))
    }

    fun setGlobalStateProperty(propertyName: String, value: String): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_global_state_property(handle, view(propertyName), view(value), completion, diagnostic))
    }

    fun setStyleUrl(url: String): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_style_url(handle, view(url), completion, diagnostic))
    }

    fun setStyleJson(json: String): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_style_json(handle, view(json), completion, diagnostic))
    }

    val styleUrl: Completion<String> get() = nativeSubmit(this, binding, { result -> readViewString(CompletionBridge.value(result)) }) {
        check(C.mln_map_get_style_url(handle, completion, diagnostic))
    }

    val loadedStyleJson: Completion<String> get() = nativeSubmit(this, binding, { result -> readViewString(CompletionBridge.value(result)) }) {
        check(C.mln_map_get_loaded_style_json(handle, completion, diagnostic))
    }

    /**
     * Synchronous, unlike the getters above. The struct is filled into a caller-sized buffer and
     * read only after check passes. A failed call therefore never decodes the buffer. Each access
     * makes a new native call.
     */
    val snapshot: MapSnapshot get() = nativeCall(this, binding) {
        val out = sized(w(408, 408, 380), w(8, 8, 4))
        check(C.mln_map_get_snapshot(handle, out, diagnostic))
        readMapSnapshot(out)
    }

    fun resize(logicalSize: LogicalSize): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_resize(handle, writeLogicalSize(logicalSize), completion, diagnostic))
    }

    fun setEventMask(mask: RuntimeEventFlag): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_set_event_mask(handle, mask.rawValue.toLong(), completion, diagnostic))
    }

    fun requestRepaint(): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_request_repaint(handle, completion, diagnostic))
    }

    /**
     * Goes through nativeUnit, so it yields Completion<Unit> rather than a CommandCompletion.
     */
    fun requestStillImage(): Completion<Unit> = nativeUnit(this, binding) {
        check(C.mln_map_request_still_image(handle, completion, diagnostic))
    }

    /**
     * Sent as an ordinary command. Nothing in this class tracks whether begin and end calls are
     * paired.
     */
    fun beginCommandGroup(): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_begin_command_group(handle, completion, diagnostic))
    }

    fun endCommandGroup(): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_end_command_group(handle, completion, diagnostic))
    }

    fun dumpDebugLogs(): Completion<CommandCompletion> = nativeCommand(this, binding) {
        check(C.mln_map_dump_debug_logs(handle, completion, diagnostic))
    }

    /**
     * Creates a render session owned by this map. The session is wrapped with this map as its
     * parent and with the ready completion from attach. The last two lambdas give attach the new
     * session's callback owner and a way to dispose it.
     */
    fun attachOffscreen(descriptor: OffscreenDescriptor, options: RenderSessionAttachOptions, device: OffscreenDeviceHandle? = null): RenderSessionHandle = nativeCall(this, binding) {
        attach(
            { out, completion ->
                C.mln_map_attach_offscreen(handle, writeOffscreenDescriptor(descriptor), writeRenderSessionAttachOptions(options), device?.let { argument(it, it.binding) } ?: 0L, out, completion, diagnostic)
            },
            GeneratedOwnerDisposal::renderSession,
            { created, ready -> RenderSessionHandle.wrap(created, this@MapHandle, ready) },
            { it.bindingCallbacks },
            { it.dispose() },
        )
    }

    /**
     * Same attach sequence as attachOffscreen, but with no device argument.
     */
    fun attachOpenGlBorrowedTexture(descriptor: OpenGlBorrowedTextureDescriptor, options: RenderSessionAttachOptions): RenderSessionHandle = nativeCall(this, binding) {
        attach(
            { out, completion ->
                C.mln_map_attach_open_gl_borrowed_texture(handle, writeOpenGlBorrowedTextureDescriptor(descriptor), writeRenderSessionAttachOptions(options), out, completion, diagnostic)
            },
            GeneratedOwnerDisposal::renderSession,
            { created, ready -> RenderSessionHandle.wrap(created, this@MapHandle, ready) },
            { it.bindingCallbacks },
            { it.dispose() },
        )
    }

    /**
     * Same attach sequence as attachOffscreen, but with no device argument.
     */
    fun attachOpenGlSurface(descriptor: OpenGlSurfaceDescriptor, options: RenderSessionAttachOptions): RenderSessionHandle = nativeCall(this, binding) {
        attach(
            { out, completion ->
                C.mln_map_attach_open_gl_surface(handle, writeOpenGlSurfaceDescriptor(descriptor), writeRenderSessionAttachOptions(options), out, completion, diagnostic)
            },
            GeneratedOwnerDisposal::renderSession,
            { created, ready -> RenderSessionHandle.wrap(created, this@MapHandle, ready) },
            { it.bindingCallbacks },
            { it.dispose() },
        )
    }

    /**
     * Each access wraps this map in a new MapDiscarding.
     */
    val discarding: MapDiscarding
        get() = MapDiscarding.wrap(this)

    /**
     * Synchronous native dispose through nativeClose. close() delegates here.
     */
    fun dispose() {
        nativeClose(this, binding) {
            check(C.mln_map_dispose(handle, diagnostic))
        }
    }

    /**
     * The raw handle is shown in hex together with the closed state.
     */
    override fun toString(): String = "MapHandle(id=0x${binding.handle.toString(16)}, closed=$isClosed)"

    companion object {
        /**
         * The defaults give an already completed ready and an owned handle. An owned handle gets
         * unreachable-disposal registered, and its own CallbackOwner is created.
         */
        internal fun wrap(
            handle: Long,
            parent: RuntimeHandle?,
            ready: Completion<Unit> = Completion.completed(Unit),
            borrowed: Boolean = false,
        ): MapHandle = MapHandle(handle, parent, ready, borrowed)
    }
}
