@file:JvmName("MaplibreNative")
@file:JvmMultifileClass

package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeCall
import org.maplibre.nativeffi.internal.callback.CallbackOwner
import org.maplibre.nativeffi.internal.loader.loadNativeLibraryUnchecked
import org.maplibre.nativeffi.internal.memory.readU32
import org.maplibre.nativeffi.internal.memory.w

@JvmName("cVersion")
public fun cVersion(): UInt {
    // This function skips nativeCall, so it must load the native library itself before making the
    // first C call.
    loadNativeLibraryUnchecked()
    val raw = C.mln_c_version()
    return raw.toUInt()
}

public fun cameraForTile(tile: CanonicalTileId, logicalSize: LogicalSize): CameraOptions = nativeCall {
    // The 120-byte out buffer must match the layout that readCameraOptions reads back.
    val out = sized(120, w(8, 8, 4))
    check(C.mln_camera_for_tile(writeCanonicalTileId(tile), writeLogicalSize(logicalSize), out, diagnostic))
    readCameraOptions(out)
}

public fun latLngForProjectedMeters(meters: ProjectedMeters): LatLng = nativeCall {
    val out = allocate(16, w(8, 8, 4))
    check(C.mln_lat_lng_for_projected_meters(writeProjectedMeters(meters), out, diagnostic))
    readLatLng(out)
}

public fun clearLogCallback(): Unit = nativeCall {
    check(C.mln_log_clear_callback(diagnostic))
}

public fun setLogAsyncSeverityMask(mask: LogSeverityFlag): Unit = nativeCall {
    check(C.mln_log_set_async_severity_mask(mask.rawValue.toInt(), diagnostic))
}

public fun setLogCallback(handler: LogHandler): Unit = nativeCall {
    check(C.mln_log_set_callback(writeLogHandler(handler), diagnostic))
    // The handler is handed to the global callback owner only after the registration result has
    // been checked.
    accept(CallbackOwner.global)
}

public fun logicalExtentPhysicalSize(extent: LogicalExtent): LogicalExtentPhysicalSizeResult = nativeCall {
    // Each dimension gets its own 4-byte slot and is read back as an unsigned 32-bit value.
    val widthPixels = allocate(4, 4)
    val heightPixels = allocate(4, 4)
    check(C.mln_logical_extent_physical_size(writeLogicalExtent(extent), widthPixels, heightPixels, diagnostic))
    LogicalExtentPhysicalSizeResult(widthPixels.readU32(), heightPixels.readU32())
}

public fun getNetworkStatus(): NetworkStatus = nativeCall {
    val status = allocate(4, 4)
    check(C.mln_network_get_status(status, diagnostic))
    NetworkStatus.of(status.readU32())
}

public fun setNetworkStatus(status: NetworkStatus): Unit = nativeCall {
    check(C.mln_network_set_status(status.rawValue.toInt(), diagnostic))
}

public fun openGlSupportedContextProviderMask(): OpenGlContextProviderFlag = nativeCall {
    val raw = C.mln_open_gl_supported_context_provider_mask()
    // toUInt keeps the raw bit pattern, so every bit of the mask reaches the flag set.
    OpenGlContextProviderFlag.of(raw.toUInt())
}

public fun getPluginRegisterFunctionV1(): NativePointer = nativeCall {
    val raw = C.mln_plugin_get_register_function_v1()
    // The native function address is wrapped as an opaque pointer and is never called here.
    NativePointer.ofAddress(raw)
}

public fun projectedMetersForLatLng(coordinate: LatLng): ProjectedMeters = nativeCall {
    val out = allocate(16, w(8, 8, 4))
    check(C.mln_projected_meters_for_lat_lng(writeLatLng(coordinate), out, diagnostic))
    readProjectedMeters(out)
}

public fun supportedRenderBackendMask(): RenderBackendFlag = nativeCall {
    val raw = C.mln_supported_render_backend_mask()
    RenderBackendFlag.of(raw.toUInt())
}
