package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeCall
import org.maplibre.nativeffi.internal.loader.loadNativeLibraryUnchecked
import org.maplibre.nativeffi.internal.memory.readU32

/** Reports the MapLibre Native C API version implemented by the loaded native library. */
fun cVersion(): UInt {
    // This function calls C directly instead of going through nativeCall, so it loads the native
    // library itself before touching any C symbol.
    loadNativeLibraryUnchecked()
    // The native value is converted to unsigned with its bit pattern unchanged.
    return C.mln_c_version().toUInt()
}

/** Converts projected meters to latitude and longitude. */
fun latLngForProjectedMeters(meters: ProjectedMeters): LatLng = nativeCall(null, null) {
    // 16-byte, 8-aligned output struct
    val out = allocate(16, 8)
    check(C.mln_lat_lng_for_projected_meters(writeProjectedMeters(meters), out, diagnostic))
    readLatLng(out)
}

/** Clears the process-wide log callback. */
fun clearLogCallback(): Unit = nativeCall(null, null) {
    check(C.mln_log_clear_callback(diagnostic))
}

/** Sets the native severity mask used for asynchronous log delivery. */
fun setLogAsyncSeverityMask(mask: LogSeverityFlag): Unit = nativeCall(null, null) {
    // toInt keeps the same 32 bits rather than clamping, so a mask with the top bit set reaches C
    // as a negative Int.
    check(C.mln_log_set_async_severity_mask(mask.value.toInt(), diagnostic))
}

/** Calculates the physical size of a logical extent. */
fun logicalExtentPhysicalSize(extent: LogicalExtent): LogicalExtentPhysicalSizeResult = nativeCall(null, null) {
    // Each out-parameter is a 4-byte, 4-aligned slot so it can be read back with readU32.
    val width = allocate(UInt.SIZE_BYTES, UInt.SIZE_BYTES)
    val height = allocate(UInt.SIZE_BYTES, UInt.SIZE_BYTES)
    check(
        C.mln_logical_extent_physical_size(
            writeLogicalExtent(extent),
            width,
            height,
            diagnostic,
        ),
    )
    // The outputs are read only after check has accepted the call's result, so they are never used
    // on a reported failure.
    LogicalExtentPhysicalSizeResult(readU32(width), readU32(height))
}

/** Returns the current native network status. */
fun getNetworkStatus(): NetworkStatus = nativeCall(null, null) {
    val status = allocate(UInt.SIZE_BYTES, UInt.SIZE_BYTES)
    check(C.mln_network_get_status(status, diagnostic))
    NetworkStatus(readU32(status))
}

/** Sets the native network status. */
fun setNetworkStatus(status: NetworkStatus): Unit = nativeCall(null, null) {
    check(
        C.mln_network_set_status(
            status.value.toInt(),
            diagnostic,
        ),
    )
}

/** Returns the supported OpenGL context-provider flags. */
fun openGlSupportedContextProviderMask(): OpenGlContextProviderFlag = nativeCall(null, null) {
    OpenGlContextProviderFlag(C.mln_open_gl_supported_context_provider_mask().toUInt())
}

/** Gets the function pointer for registering MapLibre Native plugin v1. */
fun getPluginRegisterFunctionV1(): NativePointer = nativeCall(null, null) {
    NativePointer.ofAddress(C.mln_plugin_get_register_function_v1())
}

/** Converts latitude and longitude to projected meters. */
fun projectedMetersForLatLng(coordinate: LatLng): ProjectedMeters = nativeCall(null, null) {
    // 16-byte, 8-aligned output struct
    val out = allocate(16, 8)
    check(C.mln_projected_meters_for_lat_lng(writeLatLng(coordinate), out, diagnostic))
    readProjectedMeters(out)
}

/** Returns the render backends advertised as runtime-supported by the loaded native library. */
fun supportedRenderBackendMask(): RenderBackendFlag = nativeCall(null, null) {
    RenderBackendFlag(C.mln_supported_render_backend_mask().toUInt())
}
