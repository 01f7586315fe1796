@file:JvmName("MaplibreNative")

package org.maplibre.nativeffi

import java.nio.file.Path
import org.maplibre.nativeffi.internal.call.NativeCall
import org.maplibre.nativeffi.internal.lifecycle.ViewScope
import org.maplibre.nativeffi.internal.memory.NativeArena

/** Capacity, in bytes, of native diagnostic messages. */
public const val DIAGNOSTIC_MESSAGE_CAPACITY: Int = 4096

/** Native frame-demand token for a still image. */
public const val FRAME_DEMAND_TOKEN_STILL_IMAGE: Long = -1

/** Maximum texture ring depth. */
public const val TEXTURE_RING_MAX_DEPTH: Int = 8

/** Native `VK_NULL_HANDLE` value for a non-dispatchable Vulkan handle. */
public const val VULKAN_NON_DISPATCHABLE_HANDLE_NULL: ULong = 0u

/** C ABI version expected by these bindings. */
public const val EXPECTED_C_ABI_VERSION: Long = 0

/**
 * Runs [block], then releases this receiver, also when [block] throws.
 */
public suspend fun <T : AsyncReleasable, R> T.useReleasing(block: suspend (T) -> R): R
{
    // Both this function and [block] are suspend functions, so [block] may suspend while the
    // receiver is still held; release comes only after [block] finishes, normally or by throwing.
    return MaplibreNative__AsyncReleasableKt.useReleasing(this, block)
}

/** Writes one [GpuSync] at [target]. Call within [NativeArena]. */
public fun NativeArena.putGpuSync(target: Long, value: GpuSync)
{
    // The caller picks [target], which must have room for one GpuSync; writeGpuSync is the variant
    // that lets the arena supply the location.
    MaplibreNative__GeneratedCodecsKt.putGpuSync(this, target, value)
}

/** Writes [value] into an arena-scoped [GpuSync]. */
public fun NativeArena.writeGpuSync(value: GpuSync): Long
{
    // The returned Long is the address of the arena-scoped copy, so it is valid only while this
    // arena is.
    return MaplibreNative__GeneratedCodecsKt.writeGpuSync(this, value)
}

/** Writes one [FramePacerOptions] at [target]. Call within [NativeArena]. */
public fun NativeArena.putFramePacerOptions(target: Long, value: FramePacerOptions)
{
    MaplibreNative__GeneratedCodecsKt.putFramePacerOptions(this, target, value)
}

/** Writes [value] into an arena-scoped [FramePacerOptions]. */
public fun NativeArena.writeFramePacerOptions(value: FramePacerOptions): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeFramePacerOptions(this, value)
}

/** Writes one [CanonicalTileId] at [target]. Call within [NativeArena]. */
public fun NativeArena.putCanonicalTileId(target: Long, value: CanonicalTileId)
{
    MaplibreNative__GeneratedCodecsKt.putCanonicalTileId(this, target, value)
}

/** Writes [value] into an arena-scoped [CanonicalTileId]. */
public fun NativeArena.writeCanonicalTileId(value: CanonicalTileId): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeCanonicalTileId(this, value)
}

/** Writes one [LogicalSize] at [target]. Call within [NativeArena]. */
public fun NativeArena.putLogicalSize(target: Long, value: LogicalSize)
{
    MaplibreNative__GeneratedCodecsKt.putLogicalSize(this, target, value)
}

/** Writes [value] into an arena-scoped [LogicalSize]. */
public fun NativeArena.writeLogicalSize(value: LogicalSize): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeLogicalSize(this, value)
}

/** Writes one [ProjectedMeters] at [target]. Call within [NativeArena]. */
public fun NativeArena.putProjectedMeters(target: Long, value: ProjectedMeters)
{
    MaplibreNative__GeneratedCodecsKt.putProjectedMeters(this, target, value)
}

/** Writes [value] into an arena-scoped [ProjectedMeters]. */
public fun NativeArena.writeProjectedMeters(value: ProjectedMeters): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeProjectedMeters(this, value)
}

/** Writes one function-interface value at [target]. Call within [NativeCall]. */
public fun NativeCall.putLogHandler(target: Long, value: LogHandler)
{
    // Function-interface values take a NativeCall receiver instead of a NativeArena, so code that
    // holds only an arena cannot write a LogHandler.
    MaplibreNative__GeneratedCodecsKt.putLogHandler(this, target, value)
}

/** Registers [value] on this native call and writes its descriptor. */
public fun NativeCall.writeLogHandler(value: LogHandler): Long
{
    // The returned address is the descriptor of a handler registered on this NativeCall, so it
    // belongs with this call and not with any arena.
    return MaplibreNative__GeneratedCodecsKt.writeLogHandler(this, value)
}

/** Writes one [LogicalExtent] at [target]. Call within [NativeArena]. */
public fun NativeArena.putLogicalExtent(target: Long, value: LogicalExtent)
{
    MaplibreNative__GeneratedCodecsKt.putLogicalExtent(this, target, value)
}

/** Writes [value] into an arena-scoped [LogicalExtent]. */
public fun NativeArena.writeLogicalExtent(value: LogicalExtent): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeLogicalExtent(this, value)
}

/** Writes one [MapView] at [target]. Call within [NativeArena]. */
public fun NativeArena.putMapView(target: Long, value: MapView)
{
    MaplibreNative__GeneratedCodecsKt.putMapView(this, target, value)
}

/** Writes [value] into an arena-scoped [MapView]. */
public fun NativeArena.writeMapView(value: MapView): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeMapView(this, value)
}

/** Writes one [OffscreenDeviceOptions] at [target]. Call within [NativeArena]. */
public fun NativeArena.putOffscreenDeviceOptions(target: Long, value: OffscreenDeviceOptions)
{
    MaplibreNative__GeneratedCodecsKt.putOffscreenDeviceOptions(this, target, value)
}

/** Writes [value] into an arena-scoped [OffscreenDeviceOptions]. */
public fun NativeArena.writeOffscreenDeviceOptions(value: OffscreenDeviceOptions): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeOffscreenDeviceOptions(this, value)
}

/** Writes one [LatLng] at [target]. Call within [NativeArena]. */
public fun NativeArena.putLatLng(target: Long, value: LatLng)
{
    MaplibreNative__GeneratedCodecsKt.putLatLng(this, target, value)
}

/** Writes [value] into an arena-scoped [LatLng]. */
public fun NativeArena.writeLatLng(value: LatLng): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeLatLng(this, value)
}

/** Writes one [RuntimeOptions] at [target]. Call within [NativeArena]. */
public fun NativeArena.putRuntimeOptions(target: Long, value: RuntimeOptions)
{
    MaplibreNative__GeneratedCodecsKt.putRuntimeOptions(this, target, value)
}

/** Writes [value] into an arena-scoped [RuntimeOptions]. */
public fun NativeArena.writeRuntimeOptions(value: RuntimeOptions): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeRuntimeOptions(this, value)
}

/** Writes one [StyleExpressionOptions] at [target]. Call within [NativeArena]. */
public fun NativeArena.putStyleExpressionOptions(target: Long, value: StyleExpressionOptions)
{
    MaplibreNative__GeneratedCodecsKt.putStyleExpressionOptions(this, target, value)
}

/** Writes [value] into an arena-scoped [StyleExpressionOptions]. */
public fun NativeArena.writeStyleExpressionOptions(value: StyleExpressionOptions): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeStyleExpressionOptions(this, value)
}

/** Writes one [VulkanDeviceOptions] at [target]. Call within [NativeArena]. */
public fun NativeArena.putVulkanDeviceOptions(target: Long, value: VulkanDeviceOptions)
{
    MaplibreNative__GeneratedCodecsKt.putVulkanDeviceOptions(this, target, value)
}

/** Writes [value] into an arena-scoped [VulkanDeviceOptions]. */
public fun NativeArena.writeVulkanDeviceOptions(value: VulkanDeviceOptions): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeVulkanDeviceOptions(this, value)
}

/** Writes one [CustomGeometrySourceOptions] at [target]. Call within [NativeCall]. */
public fun NativeCall.putCustomGeometrySourceOptions(target: Long, value: CustomGeometrySourceOptions)
{
    // Although it is an options type, this one needs a NativeCall receiver like the callback
    // types, so an arena alone is not enough to write it.
    MaplibreNative__GeneratedCodecsKt.putCustomGeometrySourceOptions(this, target, value)
}

/** Registers [value] on this native call and writes its descriptor. */
public fun NativeCall.writeCustomGeometrySourceOptions(value: CustomGeometrySourceOptions): Long
{
    // Writing this value also registers it on this call; the returned address refers to that
    // call-bound descriptor.
    return MaplibreNative__GeneratedCodecsKt.writeCustomGeometrySourceOptions(this, value)
}

/** Writes one [CustomVectorSourceOptions] at [target]. Call within [NativeCall]. */
public fun NativeCall.putCustomVectorSourceOptions(target: Long, value: CustomVectorSourceOptions)
{
    // Like CustomGeometrySourceOptions, this options type is written through a NativeCall, not a
    // NativeArena.
    MaplibreNative__GeneratedCodecsKt.putCustomVectorSourceOptions(this, target, value)
}

/** Registers [value] on this native call and writes its descriptor. */
public fun NativeCall.writeCustomVectorSourceOptions(value: CustomVectorSourceOptions): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeCustomVectorSourceOptions(this, value)
}

/** Writes one [GeoJsonSourceOptions] at [target]. Call within [NativeArena]. */
public fun NativeArena.putGeoJsonSourceOptions(target: Long, value: GeoJsonSourceOptions)
{
    MaplibreNative__GeneratedCodecsKt.putGeoJsonSourceOptions(this, target, value)
}

/** Writes [value] into an arena-scoped [GeoJsonSourceOptions]. */
public fun NativeArena.writeGeoJsonSourceOptions(value: GeoJsonSourceOptions): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeGeoJsonSourceOptions(this, value)
}

/** Writes one [PremultipliedRgba8Image] at [target]. Call within [NativeArena]. */
public fun NativeArena.putPremultipliedRgba8Image(target: Long, value: PremultipliedRgba8Image)
{
    MaplibreNative__GeneratedCodecsKt.putPremultipliedRgba8Image(this, target, value)
}

/** Writes [value] into an arena-scoped [PremultipliedRgba8Image]. */
public fun NativeArena.writePremultipliedRgba8Image(value: PremultipliedRgba8Image): Long
{
    return MaplibreNative__GeneratedCodecsKt.writePremultipliedRgba8Image(this, value)
}

/** Writes one [CameraDelta] at [target]. Call within [NativeCall]. */
public fun NativeCall.putCameraDelta(target: Long, value: CameraDelta)
{
    // CameraDelta is one of the value types written through a NativeCall, so it cannot be placed
    // with only a NativeArena.
    MaplibreNative__GeneratedCodecsKt.putCameraDelta(this, target, value)
}

/** Registers [value] on this native call and writes its descriptor. */
public fun NativeCall.writeCameraDelta(value: CameraDelta): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeCameraDelta(this, value)
}

/** Writes one [AndroidHardwareBufferRingDescriptor] at [target]. Call within [NativeArena]. */
public fun NativeArena.putAndroidHardwareBufferRingDescriptor(target: Long, value: AndroidHardwareBufferRingDescriptor)
{
    MaplibreNative__GeneratedCodecsKt.putAndroidHardwareBufferRingDescriptor(this, target, value)
}

/** Writes [value] into an arena-scoped [AndroidHardwareBufferRingDescriptor]. */
public fun NativeArena.writeAndroidHardwareBufferRingDescriptor(value: AndroidHardwareBufferRingDescriptor): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeAndroidHardwareBufferRingDescriptor(this, value)
}

/** Writes one [RenderSessionAttachOptions] at [target]. Call within [NativeCall]. */
public fun NativeCall.putRenderSessionAttachOptions(target: Long, value: RenderSessionAttachOptions)
{
    // These attach options are written through a NativeCall; the attach functions take them as a
    // Kotlin value and need no call from the caller.
    MaplibreNative__GeneratedCodecsKt.putRenderSessionAttachOptions(this, target, value)
}

/** Registers [value] on this native call and writes its descriptor. */
public fun NativeCall.writeRenderSessionAttachOptions(value: RenderSessionAttachOptions): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeRenderSessionAttachOptions(this, value)
}

/** Writes one [AndroidSurfaceDescriptor] at [target]. Call within [NativeArena]. */
public fun NativeArena.putAndroidSurfaceDescriptor(target: Long, value: AndroidSurfaceDescriptor)
{
    MaplibreNative__GeneratedCodecsKt.putAndroidSurfaceDescriptor(this, target, value)
}

/** Writes [value] into an arena-scoped [AndroidSurfaceDescriptor]. */
public fun NativeArena.writeAndroidSurfaceDescriptor(value: AndroidSurfaceDescriptor): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeAndroidSurfaceDescriptor(this, value)
}

/** Writes one [DmaBufRingDescriptor] at [target]. Call within [NativeArena]. */
public fun NativeArena.putDmaBufRingDescriptor(target: Long, value: DmaBufRingDescriptor)
{
    MaplibreNative__GeneratedCodecsKt.putDmaBufRingDescriptor(this, target, value)
}

/** Writes [value] into an arena-scoped [DmaBufRingDescriptor]. */
public fun NativeArena.writeDmaBufRingDescriptor(value: DmaBufRingDescriptor): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeDmaBufRingDescriptor(this, value)
}

/** Writes one [DxgiSharedTextureRingDescriptor] at [target]. Call within [NativeArena]. */
public fun NativeArena.putDxgiSharedTextureRingDescriptor(target: Long, value: DxgiSharedTextureRingDescriptor)
{
    MaplibreNative__GeneratedCodecsKt.putDxgiSharedTextureRingDescriptor(this, target, value)
}

/** Writes [value] into an arena-scoped [DxgiSharedTextureRingDescriptor]. */
public fun NativeArena.writeDxgiSharedTextureRingDescriptor(value: DxgiSharedTextureRingDescriptor): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeDxgiSharedTextureRingDescriptor(this, value)
}

/** Writes one [IoSurfaceRingDescriptor] at [target]. Call within [NativeArena]. */
public fun NativeArena.putIoSurfaceRingDescriptor(target: Long, value: IoSurfaceRingDescriptor)
{
    MaplibreNative__GeneratedCodecsKt.putIoSurfaceRingDescriptor(this, target, value)
}

/** Writes [value] into an arena-scoped [IoSurfaceRingDescriptor]. */
public fun NativeArena.writeIoSurfaceRingDescriptor(value: IoSurfaceRingDescriptor): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeIoSurfaceRingDescriptor(this, value)
}

/** Writes one [MetalBorrowedTextureDescriptor] at [target]. Call within [NativeArena]. */
public fun NativeArena.putMetalBorrowedTextureDescriptor(target: Long, value: MetalBorrowedTextureDescriptor)
{
    MaplibreNative__GeneratedCodecsKt.putMetalBorrowedTextureDescriptor(this, target, value)
}

/** Writes [value] into an arena-scoped [MetalBorrowedTextureDescriptor]. */
public fun NativeArena.writeMetalBorrowedTextureDescriptor(value: MetalBorrowedTextureDescriptor): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeMetalBorrowedTextureDescriptor(this, value)
}

/** Writes one [MetalSurfaceDescriptor] at [target]. Call within [NativeArena]. */
public fun NativeArena.putMetalSurfaceDescriptor(target: Long, value: MetalSurfaceDescriptor)
{
    MaplibreNative__GeneratedCodecsKt.putMetalSurfaceDescriptor(this, target, value)
}

/** Writes [value] into an arena-scoped [MetalSurfaceDescriptor]. */
public fun NativeArena.writeMetalSurfaceDescriptor(value: MetalSurfaceDescriptor): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeMetalSurfaceDescriptor(this, value)
}

/** Writes one [OffscreenDescriptor] at [target]. Call within [NativeArena]. */
public fun NativeArena.putOffscreenDescriptor(target: Long, value: OffscreenDescriptor)
{
    MaplibreNative__GeneratedCodecsKt.putOffscreenDescriptor(this, target, value)
}

/** Writes [value] into an arena-scoped [OffscreenDescriptor]. */
public fun NativeArena.writeOffscreenDescriptor(value: OffscreenDescriptor): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeOffscreenDescriptor(this, value)
}

/** Writes one [OpenGlBorrowedTextureDescriptor] at [target]. Call within [NativeArena]. */
public fun NativeArena.putOpenGlBorrowedTextureDescriptor(target: Long, value: OpenGlBorrowedTextureDescriptor)
{
    MaplibreNative__GeneratedCodecsKt.putOpenGlBorrowedTextureDescriptor(this, target, value)
}

/** Writes [value] into an arena-scoped [OpenGlBorrowedTextureDescriptor]. */
public fun NativeArena.writeOpenGlBorrowedTextureDescriptor(value: OpenGlBorrowedTextureDescriptor): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeOpenGlBorrowedTextureDescriptor(this, value)
}

/** Writes one [OpenGlSurfaceDescriptor] at [target]. Call within [NativeArena]. */
public fun NativeArena.putOpenGlSurfaceDescriptor(target: Long, value: OpenGlSurfaceDescriptor)
{
    MaplibreNative__GeneratedCodecsKt.putOpenGlSurfaceDescriptor(this, target, value)
}

/** Writes [value] into an arena-scoped [OpenGlSurfaceDescriptor]. */
public fun NativeArena.writeOpenGlSurfaceDescriptor(value: OpenGlSurfaceDescriptor): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeOpenGlSurfaceDescriptor(this, value)
}

/** Writes one [VulkanBorrowedTextureDescriptor] at [target]. Call within [NativeArena]. */
public fun NativeArena.putVulkanBorrowedTextureDescriptor(target: Long, value: VulkanBorrowedTextureDescriptor)
{
    MaplibreNative__GeneratedCodecsKt.putVulkanBorrowedTextureDescriptor(this, target, value)
}

/** Writes [value] into an arena-scoped [VulkanBorrowedTextureDescriptor]. */
public fun NativeArena.writeVulkanBorrowedTextureDescriptor(value: VulkanBorrowedTextureDescriptor): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeVulkanBorrowedTextureDescriptor(this, value)
}

/** Writes one [VulkanSurfaceDescriptor] at [target]. Call within [NativeArena]. */
public fun NativeArena.putVulkanSurfaceDescriptor(target: Long, value: VulkanSurfaceDescriptor)
{
    MaplibreNative__GeneratedCodecsKt.putVulkanSurfaceDescriptor(this, target, value)
}

/** Writes [value] into an arena-scoped [VulkanSurfaceDescriptor]. */
public fun NativeArena.writeVulkanSurfaceDescriptor(value: VulkanSurfaceDescriptor): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeVulkanSurfaceDescriptor(this, value)
}

/** Writes one [WaylandSurfaceDescriptor] at [target]. Call within [NativeArena]. */
public fun NativeArena.putWaylandSurfaceDescriptor(target: Long, value: WaylandSurfaceDescriptor)
{
    MaplibreNative__GeneratedCodecsKt.putWaylandSurfaceDescriptor(this, target, value)
}

/** Writes [value] into an arena-scoped [WaylandSurfaceDescriptor]. */
public fun NativeArena.writeWaylandSurfaceDescriptor(value: WaylandSurfaceDescriptor): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeWaylandSurfaceDescriptor(this, value)
}

/** Writes one [WebGpuBorrowedTextureDescriptor] at [target]. Call within [NativeArena]. */
public fun NativeArena.putWebGpuBorrowedTextureDescriptor(target: Long, value: WebGpuBorrowedTextureDescriptor)
{
    MaplibreNative__GeneratedCodecsKt.putWebGpuBorrowedTextureDescriptor(this, target, value)
}

/** Writes [value] into an arena-scoped [WebGpuBorrowedTextureDescriptor]. */
public fun NativeArena.writeWebGpuBorrowedTextureDescriptor(value: WebGpuBorrowedTextureDescriptor): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeWebGpuBorrowedTextureDescriptor(this, value)
}

/** Writes one [WebGpuSurfaceDescriptor] at [target]. Call within [NativeArena]. */
public fun NativeArena.putWebGpuSurfaceDescriptor(target: Long, value: WebGpuSurfaceDescriptor)
{
    MaplibreNative__GeneratedCodecsKt.putWebGpuSurfaceDescriptor(this, target, value)
}

/** Writes [value] into an arena-scoped [WebGpuSurfaceDescriptor]. */
public fun NativeArena.writeWebGpuSurfaceDescriptor(value: WebGpuSurfaceDescriptor): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeWebGpuSurfaceDescriptor(this, value)
}

/** Writes one [Win32WindowDescriptor] at [target]. Call within [NativeArena]. */
public fun NativeArena.putWin32WindowDescriptor(target: Long, value: Win32WindowDescriptor)
{
    MaplibreNative__GeneratedCodecsKt.putWin32WindowDescriptor(this, target, value)
}

/** Writes [value] into an arena-scoped [Win32WindowDescriptor]. */
public fun NativeArena.writeWin32WindowDescriptor(value: Win32WindowDescriptor): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeWin32WindowDescriptor(this, value)
}

/** Writes one [CameraFitOptions] at [target]. Call within [NativeArena]. */
public fun NativeArena.putCameraFitOptions(target: Long, value: CameraFitOptions)
{
    MaplibreNative__GeneratedCodecsKt.putCameraFitOptions(this, target, value)
}

/** Writes [value] into an arena-scoped [CameraFitOptions]. */
public fun NativeArena.writeCameraFitOptions(value: CameraFitOptions): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeCameraFitOptions(this, value)
}

/** Writes one [LatLngBounds] at [target]. Call within [NativeArena]. */
public fun NativeArena.putLatLngBounds(target: Long, value: LatLngBounds)
{
    MaplibreNative__GeneratedCodecsKt.putLatLngBounds(this, target, value)
}

/** Writes [value] into an arena-scoped [LatLngBounds]. */
public fun NativeArena.writeLatLngBounds(value: LatLngBounds): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeLatLngBounds(this, value)
}

/** Writes one [CameraFitUpdate] at [target]. Call within [NativeCall]. */
public fun NativeCall.putCameraFitUpdate(target: Long, value: CameraFitUpdate)
{
    // CameraFitUpdate needs a NativeCall receiver, unlike CameraFitOptions and LatLngBounds, which
    // need only an arena.
    MaplibreNative__GeneratedCodecsKt.putCameraFitUpdate(this, target, value)
}

/** Registers [value] on this native call and writes its descriptor. */
public fun NativeCall.writeCameraFitUpdate(value: CameraFitUpdate): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeCameraFitUpdate(this, value)
}

/** Writes one [FeatureStateSelector] at [target]. Call within [NativeArena]. */
public fun NativeArena.putFeatureStateSelector(target: Long, value: FeatureStateSelector)
{
    MaplibreNative__GeneratedCodecsKt.putFeatureStateSelector(this, target, value)
}

/** Writes [value] into an arena-scoped [FeatureStateSelector]. */
public fun NativeArena.writeFeatureStateSelector(value: FeatureStateSelector): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeFeatureStateSelector(this, value)
}

/** Writes one [CameraOptions] at [target]. Call within [NativeArena]. */
public fun NativeArena.putCameraOptions(target: Long, value: CameraOptions)
{
    MaplibreNative__GeneratedCodecsKt.putCameraOptions(this, target, value)
}

/** Writes [value] into an arena-scoped [CameraOptions]. */
public fun NativeArena.writeCameraOptions(value: CameraOptions): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeCameraOptions(this, value)
}

/** Writes one [BoundOptions] at [target]. Call within [NativeArena]. */
public fun NativeArena.putBoundOptions(target: Long, value: BoundOptions)
{
    MaplibreNative__GeneratedCodecsKt.putBoundOptions(this, target, value)
}

/** Writes [value] into an arena-scoped [BoundOptions]. */
public fun NativeArena.writeBoundOptions(value: BoundOptions): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeBoundOptions(this, value)
}

/** Writes one [FreeCameraOptions] at [target]. Call within [NativeArena]. */
public fun NativeArena.putFreeCameraOptions(target: Long, value: FreeCameraOptions)
{
    MaplibreNative__GeneratedCodecsKt.putFreeCameraOptions(this, target, value)
}

/** Writes [value] into an arena-scoped [FreeCameraOptions]. */
public fun NativeArena.writeFreeCameraOptions(value: FreeCameraOptions): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeFreeCameraOptions(this, value)
}

/** Writes one [ProjectionModeOptions] at [target]. Call within [NativeArena]. */
public fun NativeArena.putProjectionModeOptions(target: Long, value: ProjectionModeOptions)
{
    MaplibreNative__GeneratedCodecsKt.putProjectionModeOptions(this, target, value)
}

/** Writes [value] into an arena-scoped [ProjectionModeOptions]. */
public fun NativeArena.writeProjectionModeOptions(value: ProjectionModeOptions): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeProjectionModeOptions(this, value)
}

/** Writes one [StyleImageOptions] at [target]. Call within [NativeArena]. */
public fun NativeArena.putStyleImageOptions(target: Long, value: StyleImageOptions)
{
    MaplibreNative__GeneratedCodecsKt.putStyleImageOptions(this, target, value)
}

/** Writes [value] into an arena-scoped [StyleImageOptions]. */
public fun NativeArena.writeStyleImageOptions(value: StyleImageOptions): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeStyleImageOptions(this, value)
}

/** Writes one [StyleTransitionOptions] at [target]. Call within [NativeArena]. */
public fun NativeArena.putStyleTransitionOptions(target: Long, value: StyleTransitionOptions)
{
    MaplibreNative__GeneratedCodecsKt.putStyleTransitionOptions(this, target, value)
}

/** Writes [value] into an arena-scoped [StyleTransitionOptions]. */
public fun NativeArena.writeStyleTransitionOptions(value: StyleTransitionOptions): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeStyleTransitionOptions(this, value)
}

/** Writes one [MapTileOptions] at [target]. Call within [NativeArena]. */
public fun NativeArena.putMapTileOptions(target: Long, value: MapTileOptions)
{
    MaplibreNative__GeneratedCodecsKt.putMapTileOptions(this, target, value)
}

/** Writes [value] into an arena-scoped [MapTileOptions]. */
public fun NativeArena.writeMapTileOptions(value: MapTileOptions): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeMapTileOptions(this, value)
}

/** Writes one [MapViewportOptions] at [target]. Call within [NativeArena]. */
public fun NativeArena.putMapViewportOptions(target: Long, value: MapViewportOptions)
{
    MaplibreNative__GeneratedCodecsKt.putMapViewportOptions(this, target, value)
}

/** Writes [value] into an arena-scoped [MapViewportOptions]. */
public fun NativeArena.writeMapViewportOptions(value: MapViewportOptions): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeMapViewportOptions(this, value)
}

/** Writes one [CameraUpdate] at [target]. Call within [NativeCall]. */
public fun NativeCall.putCameraUpdate(target: Long, value: CameraUpdate)
{
    // CameraUpdate is written through a NativeCall, while CameraOptions, which it sits beside,
    // uses a NativeArena.
    MaplibreNative__GeneratedCodecsKt.putCameraUpdate(this, target, value)
}

/** Registers [value] on this native call and writes its descriptor. */
public fun NativeCall.writeCameraUpdate(value: CameraUpdate): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeCameraUpdate(this, value)
}

/** Writes one [ScreenPoint] at [target]. Call within [NativeArena]. */
public fun NativeArena.putScreenPoint(target: Long, value: ScreenPoint)
{
    MaplibreNative__GeneratedCodecsKt.putScreenPoint(this, target, value)
}

/** Writes [value] into an arena-scoped [ScreenPoint]. */
public fun NativeArena.writeScreenPoint(value: ScreenPoint): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeScreenPoint(this, value)
}

/** Writes one [FrameDemand] at [target]. Call within [NativeArena]. */
public fun NativeArena.putFrameDemand(target: Long, value: FrameDemand)
{
    MaplibreNative__GeneratedCodecsKt.putFrameDemand(this, target, value)
}

/** Writes [value] into an arena-scoped [FrameDemand]. */
public fun NativeArena.writeFrameDemand(value: FrameDemand): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeFrameDemand(this, value)
}

/** Writes one [RenderedQueryGeometry] at [target]. Call within [NativeArena]. */
public fun NativeArena.putRenderedQueryGeometry(target: Long, value: RenderedQueryGeometry)
{
    MaplibreNative__GeneratedCodecsKt.putRenderedQueryGeometry(this, target, value)
}

/** Writes [value] into an arena-scoped [RenderedQueryGeometry]. */
public fun NativeArena.writeRenderedQueryGeometry(value: RenderedQueryGeometry): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeRenderedQueryGeometry(this, value)
}

/** Writes one [RenderedFeatureQueryOptions] at [target]. Call within [NativeArena]. */
public fun NativeArena.putRenderedFeatureQueryOptions(target: Long, value: RenderedFeatureQueryOptions)
{
    MaplibreNative__GeneratedCodecsKt.putRenderedFeatureQueryOptions(this, target, value)
}

/** Writes [value] into an arena-scoped [RenderedFeatureQueryOptions]. */
public fun NativeArena.writeRenderedFeatureQueryOptions(value: RenderedFeatureQueryOptions): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeRenderedFeatureQueryOptions(this, value)
}

/** Writes one [SourceFeatureQueryOptions] at [target]. Call within [NativeArena]. */
public fun NativeArena.putSourceFeatureQueryOptions(target: Long, value: SourceFeatureQueryOptions)
{
    MaplibreNative__GeneratedCodecsKt.putSourceFeatureQueryOptions(this, target, value)
}

/** Writes [value] into an arena-scoped [SourceFeatureQueryOptions]. */
public fun NativeArena.writeSourceFeatureQueryOptions(value: SourceFeatureQueryOptions): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeSourceFeatureQueryOptions(this, value)
}

/** Writes one [AndroidSurfaceReplacement] at [target]. Call within [NativeArena]. */
public fun NativeArena.putAndroidSurfaceReplacement(target: Long, value: AndroidSurfaceReplacement)
{
    MaplibreNative__GeneratedCodecsKt.putAndroidSurfaceReplacement(this, target, value)
}

/** Writes [value] into an arena-scoped [AndroidSurfaceReplacement]. */
public fun NativeArena.writeAndroidSurfaceReplacement(value: AndroidSurfaceReplacement): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeAndroidSurfaceReplacement(this, value)
}

/** Writes one [MetalBorrowedTextureReplacement] at [target]. Call within [NativeArena]. */
public fun NativeArena.putMetalBorrowedTextureReplacement(target: Long, value: MetalBorrowedTextureReplacement)
{
    MaplibreNative__GeneratedCodecsKt.putMetalBorrowedTextureReplacement(this, target, value)
}

/** Writes [value] into an arena-scoped [MetalBorrowedTextureReplacement]. */
public fun NativeArena.writeMetalBorrowedTextureReplacement(value: MetalBorrowedTextureReplacement): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeMetalBorrowedTextureReplacement(this, value)
}

/** Writes one [MetalSurfaceReplacement] at [target]. Call within [NativeArena]. */
public fun NativeArena.putMetalSurfaceReplacement(target: Long, value: MetalSurfaceReplacement)
{
    MaplibreNative__GeneratedCodecsKt.putMetalSurfaceReplacement(this, target, value)
}

/** Writes [value] into an arena-scoped [MetalSurfaceReplacement]. */
public fun NativeArena.writeMetalSurfaceReplacement(value: MetalSurfaceReplacement): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeMetalSurfaceReplacement(this, value)
}

/** Writes one [OpenGlBorrowedTextureReplacement] at [target]. Call within [NativeArena]. */
public fun NativeArena.putOpenGlBorrowedTextureReplacement(target: Long, value: OpenGlBorrowedTextureReplacement)
{
    MaplibreNative__GeneratedCodecsKt.putOpenGlBorrowedTextureReplacement(this, target, value)
}

/** Writes [value] into an arena-scoped [OpenGlBorrowedTextureReplacement]. */
public fun NativeArena.writeOpenGlBorrowedTextureReplacement(value: OpenGlBorrowedTextureReplacement): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeOpenGlBorrowedTextureReplacement(this, value)
}

/** Writes one [OpenGlSurfaceReplacement] at [target]. Call within [NativeArena]. */
public fun NativeArena.putOpenGlSurfaceReplacement(target: Long, value: OpenGlSurfaceReplacement)
{
    MaplibreNative__GeneratedCodecsKt.putOpenGlSurfaceReplacement(this, target, value)
}

/** Writes [value] into an arena-scoped [OpenGlSurfaceReplacement]. */
public fun NativeArena.writeOpenGlSurfaceReplacement(value: OpenGlSurfaceReplacement): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeOpenGlSurfaceReplacement(this, value)
}

/** Writes one [VulkanBorrowedTextureReplacement] at [target]. Call within [NativeArena]. */
public fun NativeArena.putVulkanBorrowedTextureReplacement(target: Long, value: VulkanBorrowedTextureReplacement)
{
    MaplibreNative__GeneratedCodecsKt.putVulkanBorrowedTextureReplacement(this, target, value)
}

/** Writes [value] into an arena-scoped [VulkanBorrowedTextureReplacement]. */
public fun NativeArena.writeVulkanBorrowedTextureReplacement(value: VulkanBorrowedTextureReplacement): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeVulkanBorrowedTextureReplacement(this, value)
}

/** Writes one [VulkanSurfaceReplacement] at [target]. Call within [NativeArena]. */
public fun NativeArena.putVulkanSurfaceReplacement(target: Long, value: VulkanSurfaceReplacement)
{
    MaplibreNative__GeneratedCodecsKt.putVulkanSurfaceReplacement(this, target, value)
}

/** Writes [value] into an arena-scoped [VulkanSurfaceReplacement]. */
public fun NativeArena.writeVulkanSurfaceReplacement(value: VulkanSurfaceReplacement): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeVulkanSurfaceReplacement(this, value)
}

/** Writes one [WaylandSurfaceReplacement] at [target]. Call within [NativeArena]. */
public fun NativeArena.putWaylandSurfaceReplacement(target: Long, value: WaylandSurfaceReplacement)
{
    MaplibreNative__GeneratedCodecsKt.putWaylandSurfaceReplacement(this, target, value)
}

/** Writes [value] into an arena-scoped [WaylandSurfaceReplacement]. */
public fun NativeArena.writeWaylandSurfaceReplacement(value: WaylandSurfaceReplacement): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeWaylandSurfaceReplacement(this, value)
}

/** Writes one [WebGpuBorrowedTextureReplacement] at [target]. Call within [NativeArena]. */
public fun NativeArena.putWebGpuBorrowedTextureReplacement(target: Long, value: WebGpuBorrowedTextureReplacement)
{
    MaplibreNative__GeneratedCodecsKt.putWebGpuBorrowedTextureReplacement(this, target, value)
}

/** Writes [value] into an arena-scoped [WebGpuBorrowedTextureReplacement]. */
public fun NativeArena.writeWebGpuBorrowedTextureReplacement(value: WebGpuBorrowedTextureReplacement): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeWebGpuBorrowedTextureReplacement(this, value)
}

/** Writes one [WebGpuSurfaceReplacement] at [target]. Call within [NativeArena]. */
public fun NativeArena.putWebGpuSurfaceReplacement(target: Long, value: WebGpuSurfaceReplacement)
{
    MaplibreNative__GeneratedCodecsKt.putWebGpuSurfaceReplacement(this, target, value)
}

/** Writes [value] into an arena-scoped [WebGpuSurfaceReplacement]. */
public fun NativeArena.writeWebGpuSurfaceReplacement(value: WebGpuSurfaceReplacement): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeWebGpuSurfaceReplacement(this, value)
}

/** Writes one [Win32WindowReplacement] at [target]. Call within [NativeArena]. */
public fun NativeArena.putWin32WindowReplacement(target: Long, value: Win32WindowReplacement)
{
    MaplibreNative__GeneratedCodecsKt.putWin32WindowReplacement(this, target, value)
}

/** Writes [value] into an arena-scoped [Win32WindowReplacement]. */
public fun NativeArena.writeWin32WindowReplacement(value: Win32WindowReplacement): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeWin32WindowReplacement(this, value)
}

/** Writes one [ResourceResponse] at [target]. Call within [NativeArena]. */
public fun NativeArena.putResourceResponse(target: Long, value: ResourceResponse)
{
    MaplibreNative__GeneratedCodecsKt.putResourceResponse(this, target, value)
}

/** Writes [value] into an arena-scoped [ResourceResponse]. */
public fun NativeArena.writeResourceResponse(value: ResourceResponse): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeResourceResponse(this, value)
}

/** Writes one function-interface value at [target]. Call within [NativeCall]. */
public fun NativeCall.putResourceRequestCancelHandler(target: Long, value: ResourceRequestCancelHandler)
{
    MaplibreNative__GeneratedCodecsKt.putResourceRequestCancelHandler(this, target, value)
}

/** Registers [value] on this native call and writes its descriptor. */
public fun NativeCall.writeResourceRequestCancelHandler(value: ResourceRequestCancelHandler): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeResourceRequestCancelHandler(this, value)
}

/** Writes one [ResourceTransformError] at [target]. Call within [NativeArena]. */
public fun NativeArena.putResourceTransformError(target: Long, value: ResourceTransformError)
{
    MaplibreNative__GeneratedCodecsKt.putResourceTransformError(this, target, value)
}

/** Writes [value] into an arena-scoped [ResourceTransformError]. */
public fun NativeArena.writeResourceTransformError(value: ResourceTransformError): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeResourceTransformError(this, value)
}

/** Writes one [MapOptions] at [target]. Call within [NativeArena]. */
public fun NativeArena.putMapOptions(target: Long, value: MapOptions)
{
    MaplibreNative__GeneratedCodecsKt.putMapOptions(this, target, value)
}

/** Writes [value] into an arena-scoped [MapOptions]. */
public fun NativeArena.writeMapOptions(value: MapOptions): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeMapOptions(this, value)
}

/** Writes one [OfflineRegionDefinition] at [target]. Call within [NativeArena]. */
public fun NativeArena.putOfflineRegionDefinition(target: Long, value: OfflineRegionDefinition)
{
    MaplibreNative__GeneratedCodecsKt.putOfflineRegionDefinition(this, target, value)
}

/** Writes [value] into an arena-scoped [OfflineRegionDefinition]. */
public fun NativeArena.writeOfflineRegionDefinition(value: OfflineRegionDefinition): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeOfflineRegionDefinition(this, value)
}

/** Writes one function-interface value at [target]. Call within [NativeCall]. */
public fun NativeCall.putRuntimeEventHandler(target: Long, value: RuntimeEventHandler)
{
    MaplibreNative__GeneratedCodecsKt.putRuntimeEventHandler(this, target, value)
}

/** Registers [value] on this native call and writes its descriptor. */
public fun NativeCall.writeRuntimeEventHandler(value: RuntimeEventHandler): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeRuntimeEventHandler(this, value)
}

/** Writes one function-interface value at [target]. Call within [NativeCall]. */
public fun NativeCall.putResourceProvider(target: Long, value: ResourceProvider)
{
    MaplibreNative__GeneratedCodecsKt.putResourceProvider(this, target, value)
}

/** Registers [value] on this native call and writes its descriptor. */
public fun NativeCall.writeResourceProvider(value: ResourceProvider): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeResourceProvider(this, value)
}

/** Writes one function-interface value at [target]. Call within [NativeCall]. */
public fun NativeCall.putResourceTransform(target: Long, value: ResourceTransform)
{
    MaplibreNative__GeneratedCodecsKt.putResourceTransform(this, target, value)
}

/** Registers [value] on this native call and writes its descriptor. */
public fun NativeCall.writeResourceTransform(value: ResourceTransform): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeResourceTransform(this, value)
}

/** Writes one [StyleExpressionInputs] at [target]. Call within [NativeArena]. */
public fun NativeArena.putStyleExpressionInputs(target: Long, value: StyleExpressionInputs)
{
    MaplibreNative__GeneratedCodecsKt.putStyleExpressionInputs(this, target, value)
}

/** Writes [value] into an arena-scoped [StyleExpressionInputs]. */
public fun NativeArena.writeStyleExpressionInputs(value: StyleExpressionInputs): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeStyleExpressionInputs(this, value)
}

/** Writes one [HttpHeaderRule] at [target]. Call within [NativeArena]. */
public fun NativeArena.putHttpHeaderRule(target: Long, value: HttpHeaderRule)
{
    MaplibreNative__GeneratedCodecsKt.putHttpHeaderRule(this, target, value)
}

/** Writes [value] into an arena-scoped [HttpHeaderRule]. */
public fun NativeArena.writeHttpHeaderRule(value: HttpHeaderRule): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeHttpHeaderRule(this, value)
}

/** Reads an [AndroidHardwareBufferFrame] descriptor from native memory. */
public fun readAndroidHardwareBufferFrame(source: Long, scope: ViewScope = ViewScope()): AndroidHardwareBufferFrame
{
    // Kotlin evaluates the default ViewScope() again on every call, so each read that leaves out
    // [scope] gets its own fresh scope; reads that must share one scope have to pass the same
    // instance.
    return MaplibreNative__GeneratedCodecsKt.readAndroidHardwareBufferFrame(source, scope)
}

/** Reads a [DmaBufFrame] descriptor from native memory. */
public fun readDmaBufFrame(source: Long, scope: ViewScope = ViewScope()): DmaBufFrame
{
    // Leaving out [scope] gives this read a new ViewScope of its own, separate from any other
    // frame read.
    return MaplibreNative__GeneratedCodecsKt.readDmaBufFrame(source, scope)
}

/** Reads a [DxgiSharedTextureFrame] descriptor from native memory. */
public fun readDxgiSharedTextureFrame(source: Long, scope: ViewScope = ViewScope()): DxgiSharedTextureFrame
{
    return MaplibreNative__GeneratedCodecsKt.readDxgiSharedTextureFrame(source, scope)
}

/** Reads an [IoSurfaceFrame] descriptor from native memory. */
public fun readIoSurfaceFrame(source: Long, scope: ViewScope = ViewScope()): IoSurfaceFrame
{
    return MaplibreNative__GeneratedCodecsKt.readIoSurfaceFrame(source, scope)
}

/** Reads a [MetalTextureFrame] descriptor from native memory. */
public fun readMetalTextureFrame(source: Long, scope: ViewScope = ViewScope()): MetalTextureFrame
{
    return MaplibreNative__GeneratedCodecsKt.readMetalTextureFrame(source, scope)
}

/** Reads an [OpenGlTextureFrame] descriptor from native memory. */
public fun readOpenGlTextureFrame(source: Long, scope: ViewScope = ViewScope()): OpenGlTextureFrame
{
    return MaplibreNative__GeneratedCodecsKt.readOpenGlTextureFrame(source, scope)
}

/** Reads a [GpuSync] descriptor from native memory. */
public fun readGpuSync(source: Long, scope: ViewScope = ViewScope()): GpuSync
{
    // GpuSync is read with a [scope] like the frame descriptors, while most other readers here
    // take only [source].
    return MaplibreNative__GeneratedCodecsKt.readGpuSync(source, scope)
}

/** Reads a [RenderFrameResult] descriptor from native memory. */
public fun readRenderFrameResult(source: Long): RenderFrameResult
{
    // Unlike the frame readers, this takes no ViewScope, so there is no scope argument to share
    // with them.
    return MaplibreNative__GeneratedCodecsKt.readRenderFrameResult(source)
}

/** Reads a [VulkanTextureFrame] descriptor from native memory. */
public fun readVulkanTextureFrame(source: Long, scope: ViewScope = ViewScope()): VulkanTextureFrame
{
    return MaplibreNative__GeneratedCodecsKt.readVulkanTextureFrame(source, scope)
}

/** Reads a [WebGpuTextureFrame] descriptor from native memory. */
public fun readWebGpuTextureFrame(source: Long, scope: ViewScope = ViewScope()): WebGpuTextureFrame
{
    return MaplibreNative__GeneratedCodecsKt.readWebGpuTextureFrame(source, scope)
}

/** Reads a [CameraOptions] descriptor from native memory. */
public fun readCameraOptions(source: Long): CameraOptions
{
    // Plain value readers like this take only [source]; no ViewScope is involved.
    return MaplibreNative__GeneratedCodecsKt.readCameraOptions(source)
}

/** Reads a [LatLng] descriptor from native memory. */
public fun readLatLng(source: Long): LatLng
{
    return MaplibreNative__GeneratedCodecsKt.readLatLng(source)
}

/** Reads a [ProjectedMeters] descriptor from native memory. */
public fun readProjectedMeters(source: Long): ProjectedMeters
{
    return MaplibreNative__GeneratedCodecsKt.readProjectedMeters(source)
}

/** Reads a [CameraQueryResult] descriptor from native memory. */
public fun readCameraQueryResult(source: Long): CameraQueryResult
{
    return MaplibreNative__GeneratedCodecsKt.readCameraQueryResult(source)
}

/** Reads a [MapSnapshot] descriptor from native memory. */
public fun readMapSnapshot(source: Long): MapSnapshot
{
    return MaplibreNative__GeneratedCodecsKt.readMapSnapshot(source)
}

/** Reads a [StyleImageInfo] descriptor from native memory. */
public fun readStyleImageInfo(source: Long): StyleImageInfo
{
    return MaplibreNative__GeneratedCodecsKt.readStyleImageInfo(source)
}

/** Reads a [StyleLayerInfo] descriptor from native memory. */
public fun readStyleLayerInfo(source: Long): StyleLayerInfo
{
    return MaplibreNative__GeneratedCodecsKt.readStyleLayerInfo(source)
}

/** Reads a [StyleSourceInfo] descriptor from native memory. */
public fun readStyleSourceInfo(source: Long): StyleSourceInfo
{
    return MaplibreNative__GeneratedCodecsKt.readStyleSourceInfo(source)
}

/** Reads a [StyleTransitionOptions] descriptor from native memory. */
public fun readStyleTransitionOptions(source: Long): StyleTransitionOptions
{
    return MaplibreNative__GeneratedCodecsKt.readStyleTransitionOptions(source)
}

/** Reads a [LatLngBounds] descriptor from native memory. */
public fun readLatLngBounds(source: Long): LatLngBounds
{
    return MaplibreNative__GeneratedCodecsKt.readLatLngBounds(source)
}

/** Reads a [MapProjectionCameraResult] descriptor from native memory. */
public fun readMapProjectionCameraResult(source: Long): MapProjectionCameraResult
{
    return MaplibreNative__GeneratedCodecsKt.readMapProjectionCameraResult(source)
}

/** Reads a [ScreenPoint] descriptor from native memory. */
public fun readScreenPoint(source: Long): ScreenPoint
{
    return MaplibreNative__GeneratedCodecsKt.readScreenPoint(source)
}

/** Reads a [RenderAbandonResult] descriptor from native memory. */
public fun readRenderAbandonResult(source: Long): RenderAbandonResult
{
    return MaplibreNative__GeneratedCodecsKt.readRenderAbandonResult(source)
}

/** Reads a render-frame batch view from native memory as a [List]. */
public fun readRenderFrameBatchView(source: Long): List<RenderFrameResult>
{
    // The batch is returned as a List of RenderFrameResult, each of the same type
    // readRenderFrameResult yields for a single entry.
    return MaplibreNative__GeneratedCodecsKt.readRenderFrameBatchView(source)
}

/** Reads a [RenderSessionCapabilities] descriptor from native memory. */
public fun readRenderSessionCapabilities(source: Long): RenderSessionCapabilities
{
    return MaplibreNative__GeneratedCodecsKt.readRenderSessionCapabilities(source)
}

/** Reads a [RenderSessionSnapshot] descriptor from native memory. */
public fun readRenderSessionSnapshot(source: Long): RenderSessionSnapshot
{
    return MaplibreNative__GeneratedCodecsKt.readRenderSessionSnapshot(source)
}

/** Reads a [RenderedFeature] descriptor from native memory. */
public fun readRenderedFeature(source: Long): RenderedFeature
{
    return MaplibreNative__GeneratedCodecsKt.readRenderedFeature(source)
}

/** Reads a [SourceFeature] descriptor from native memory. */
public fun readSourceFeature(source: Long): SourceFeature
{
    return MaplibreNative__GeneratedCodecsKt.readSourceFeature(source)
}

/** Reads a [TextureReadbackResult] descriptor from native memory. */
public fun readTextureReadbackResult(source: Long): TextureReadbackResult
{
    return MaplibreNative__GeneratedCodecsKt.readTextureReadbackResult(source)
}

/** Reads an [OfflineRegionInfo] descriptor from native memory. */
public fun readOfflineRegionInfo(source: Long): OfflineRegionInfo
{
    return MaplibreNative__GeneratedCodecsKt.readOfflineRegionInfo(source)
}

/** Reads an [OfflineRegionStatus] descriptor from native memory. */
public fun readOfflineRegionStatus(source: Long): OfflineRegionStatus
{
    return MaplibreNative__GeneratedCodecsKt.readOfflineRegionStatus(source)
}

/** Reads a [StyleExpressionInfo] descriptor from native memory. */
public fun readStyleExpressionInfo(source: Long): StyleExpressionInfo
{
    return MaplibreNative__GeneratedCodecsKt.readStyleExpressionInfo(source)
}

/** Reads a [VulkanDeviceContextResult] descriptor from native memory. */
public fun readVulkanDeviceContextResult(source: Long): VulkanDeviceContextResult
{
    return MaplibreNative__GeneratedCodecsKt.readVulkanDeviceContextResult(source)
}

/** Writes one [Camera] at [target]. Call within [NativeArena]. */
public fun NativeArena.putCamera(target: Long, value: Camera)
{
    // Camera has both writers here and readCamera below, so it can be written to native memory and
    // read back.
    MaplibreNative__GeneratedCodecsKt.putCamera(this, target, value)
}

/** Writes [value] into an arena-scoped [Camera]. */
public fun NativeArena.writeCamera(value: Camera): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeCamera(this, value)
}

/** Writes one [ProjectionMode] at [target]. Call within [NativeArena]. */
public fun NativeArena.putProjectionMode(target: Long, value: ProjectionMode)
{
    MaplibreNative__GeneratedCodecsKt.putProjectionMode(this, target, value)
}

/** Writes [value] into an arena-scoped [ProjectionMode]. */
public fun NativeArena.writeProjectionMode(value: ProjectionMode): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeProjectionMode(this, value)
}

/** Writes one [MapViewport] at [target]. Call within [NativeArena]. */
public fun NativeArena.putMapViewport(target: Long, value: MapViewport)
{
    MaplibreNative__GeneratedCodecsKt.putMapViewport(this, target, value)
}

/** Writes [value] into an arena-scoped [MapViewport]. */
public fun NativeArena.writeMapViewport(value: MapViewport): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeMapViewport(this, value)
}

/** Writes one [StyleExpressionType] at [target]. Call within [NativeArena]. */
public fun NativeArena.putStyleExpressionType(target: Long, value: StyleExpressionType)
{
    MaplibreNative__GeneratedCodecsKt.putStyleExpressionType(this, target, value)
}

/** Writes [value] into an arena-scoped [StyleExpressionType]. */
public fun NativeArena.writeStyleExpressionType(value: StyleExpressionType): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeStyleExpressionType(this, value)
}

/** Writes one [GestureMomentum] at [target]. Call within [NativeArena]. */
public fun NativeArena.putGestureMomentum(target: Long, value: GestureMomentum)
{
    MaplibreNative__GeneratedCodecsKt.putGestureMomentum(this, target, value)
}

/** Writes [value] into an arena-scoped [GestureMomentum]. */
public fun NativeArena.writeGestureMomentum(value: GestureMomentum): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeGestureMomentum(this, value)
}

/** Writes one [AnimationOptions] at [target]. Call within [NativeCall]. */
public fun NativeCall.putAnimationOptions(target: Long, value: AnimationOptions)
{
    // AnimationOptions is written through a NativeCall, unlike UnitBezier, which needs only an
    // arena.
    MaplibreNative__GeneratedCodecsKt.putAnimationOptions(this, target, value)
}

/** Registers [value] on this native call and writes its descriptor. */
public fun NativeCall.writeAnimationOptions(value: AnimationOptions): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeAnimationOptions(this, value)
}

/** Writes one [Wake] at [target]. Call within [NativeCall]. */
public fun NativeCall.putWake(target: Long, value: Wake)
{
    // Wake values go through a NativeCall; Wake.native builds one from raw native pointers.
    MaplibreNative__GeneratedCodecsKt.putWake(this, target, value)
}

/** Registers [value] on this native call and writes its descriptor. */
public fun NativeCall.writeWake(value: Wake): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeWake(this, value)
}

/** Writes one [QueueLock] at [target]. Call within [NativeCall]. */
public fun NativeCall.putQueueLock(target: Long, value: QueueLock)
{
    // QueueLock values go through a NativeCall; QueueLock.native builds one from raw lock and
    // unlock pointers.
    MaplibreNative__GeneratedCodecsKt.putQueueLock(this, target, value)
}

/** Registers [value] on this native call and writes its descriptor. */
public fun NativeCall.writeQueueLock(value: QueueLock): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeQueueLock(this, value)
}

/** Writes one [DmaBufFormat] at [target]. Call within [NativeArena]. */
public fun NativeArena.putDmaBufFormat(target: Long, value: DmaBufFormat)
{
    MaplibreNative__GeneratedCodecsKt.putDmaBufFormat(this, target, value)
}

/** Writes [value] into an arena-scoped [DmaBufFormat]. */
public fun NativeArena.writeDmaBufFormat(value: DmaBufFormat): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeDmaBufFormat(this, value)
}

/** Writes one [MetalContextDescriptor] at [target]. Call within [NativeArena]. */
public fun NativeArena.putMetalContextDescriptor(target: Long, value: MetalContextDescriptor)
{
    MaplibreNative__GeneratedCodecsKt.putMetalContextDescriptor(this, target, value)
}

/** Writes [value] into an arena-scoped [MetalContextDescriptor]. */
public fun NativeArena.writeMetalContextDescriptor(value: MetalContextDescriptor): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeMetalContextDescriptor(this, value)
}

/** Writes one [MetalBorrowedTexture] at [target]. Call within [NativeArena]. */
public fun NativeArena.putMetalBorrowedTexture(target: Long, value: MetalBorrowedTexture)
{
    MaplibreNative__GeneratedCodecsKt.putMetalBorrowedTexture(this, target, value)
}

/** Writes [value] into an arena-scoped [MetalBorrowedTexture]. */
public fun NativeArena.writeMetalBorrowedTexture(value: MetalBorrowedTexture): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeMetalBorrowedTexture(this, value)
}

/** Writes one [OpenGlContextDescriptor] at [target]. Call within [NativeArena]. */
public fun NativeArena.putOpenGlContextDescriptor(target: Long, value: OpenGlContextDescriptor)
{
    MaplibreNative__GeneratedCodecsKt.putOpenGlContextDescriptor(this, target, value)
}

/** Writes [value] into an arena-scoped [OpenGlContextDescriptor]. */
public fun NativeArena.writeOpenGlContextDescriptor(value: OpenGlContextDescriptor): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeOpenGlContextDescriptor(this, value)
}

/** Writes one [OpenGlBorrowedTexture] at [target]. Call within [NativeArena]. */
public fun NativeArena.putOpenGlBorrowedTexture(target: Long, value: OpenGlBorrowedTexture)
{
    MaplibreNative__GeneratedCodecsKt.putOpenGlBorrowedTexture(this, target, value)
}

/** Writes [value] into an arena-scoped [OpenGlBorrowedTexture]. */
public fun NativeArena.writeOpenGlBorrowedTexture(value: OpenGlBorrowedTexture): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeOpenGlBorrowedTexture(this, value)
}

/** Writes one [VulkanContextDescriptor] at [target]. Call within [NativeArena]. */
public fun NativeArena.putVulkanContextDescriptor(target: Long, value: VulkanContextDescriptor)
{
    MaplibreNative__GeneratedCodecsKt.putVulkanContextDescriptor(this, target, value)
}

/** Writes [value] into an arena-scoped [VulkanContextDescriptor]. */
public fun NativeArena.writeVulkanContextDescriptor(value: VulkanContextDescriptor): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeVulkanContextDescriptor(this, value)
}

/** Writes one [VulkanBorrowedTexture] at [target]. Call within [NativeArena]. */
public fun NativeArena.putVulkanBorrowedTexture(target: Long, value: VulkanBorrowedTexture)
{
    MaplibreNative__GeneratedCodecsKt.putVulkanBorrowedTexture(this, target, value)
}

/** Writes [value] into an arena-scoped [VulkanBorrowedTexture]. */
public fun NativeArena.writeVulkanBorrowedTexture(value: VulkanBorrowedTexture): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeVulkanBorrowedTexture(this, value)
}

/** Writes one [WebGpuContextDescriptor] at [target]. Call within [NativeArena]. */
public fun NativeArena.putWebGpuContextDescriptor(target: Long, value: WebGpuContextDescriptor)
{
    MaplibreNative__GeneratedCodecsKt.putWebGpuContextDescriptor(this, target, value)
}

/** Writes [value] into an arena-scoped [WebGpuContextDescriptor]. */
public fun NativeArena.writeWebGpuContextDescriptor(value: WebGpuContextDescriptor): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeWebGpuContextDescriptor(this, value)
}

/** Writes one [WebGpuBorrowedTexture] at [target]. Call within [NativeArena]. */
public fun NativeArena.putWebGpuBorrowedTexture(target: Long, value: WebGpuBorrowedTexture)
{
    MaplibreNative__GeneratedCodecsKt.putWebGpuBorrowedTexture(this, target, value)
}

/** Writes [value] into an arena-scoped [WebGpuBorrowedTexture]. */
public fun NativeArena.writeWebGpuBorrowedTexture(value: WebGpuBorrowedTexture): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeWebGpuBorrowedTexture(this, value)
}

/** Writes one [EdgeInsets] at [target]. Call within [NativeArena]. */
public fun NativeArena.putEdgeInsets(target: Long, value: EdgeInsets)
{
    MaplibreNative__GeneratedCodecsKt.putEdgeInsets(this, target, value)
}

/** Writes [value] into an arena-scoped [EdgeInsets]. */
public fun NativeArena.writeEdgeInsets(value: EdgeInsets): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeEdgeInsets(this, value)
}

/** Writes one [FeatureId] at [target]. Call within [NativeArena]. */
public fun NativeArena.putFeatureId(target: Long, value: FeatureId)
{
    MaplibreNative__GeneratedCodecsKt.putFeatureId(this, target, value)
}

/** Writes [value] into an arena-scoped [FeatureId]. */
public fun NativeArena.writeFeatureId(value: FeatureId): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeFeatureId(this, value)
}

/** Writes one [Vec3] at [target]. Call within [NativeArena]. */
public fun NativeArena.putVec3(target: Long, value: Vec3)
{
    MaplibreNative__GeneratedCodecsKt.putVec3(this, target, value)
}

/** Writes [value] into an arena-scoped [Vec3]. */
public fun NativeArena.writeVec3(value: Vec3): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeVec3(this, value)
}

/** Writes one [Quaternion] at [target]. Call within [NativeArena]. */
public fun NativeArena.putQuaternion(target: Long, value: Quaternion)
{
    MaplibreNative__GeneratedCodecsKt.putQuaternion(this, target, value)
}

/** Writes [value] into an arena-scoped [Quaternion]. */
public fun NativeArena.writeQuaternion(value: Quaternion): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeQuaternion(this, value)
}

/** Writes one [ImageStretch] at [target]. Call within [NativeArena]. */
public fun NativeArena.putImageStretch(target: Long, value: ImageStretch)
{
    MaplibreNative__GeneratedCodecsKt.putImageStretch(this, target, value)
}

/** Writes [value] into an arena-scoped [ImageStretch]. */
public fun NativeArena.writeImageStretch(value: ImageStretch): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeImageStretch(this, value)
}

/** Writes one [ImageContent] at [target]. Call within [NativeArena]. */
public fun NativeArena.putImageContent(target: Long, value: ImageContent)
{
    MaplibreNative__GeneratedCodecsKt.putImageContent(this, target, value)
}

/** Writes [value] into an arena-scoped [ImageContent]. */
public fun NativeArena.writeImageContent(value: ImageContent): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeImageContent(this, value)
}

/** Writes one [ScreenBox] at [target]. Call within [NativeArena]. */
public fun NativeArena.putScreenBox(target: Long, value: ScreenBox)
{
    MaplibreNative__GeneratedCodecsKt.putScreenBox(this, target, value)
}

/** Writes [value] into an arena-scoped [ScreenBox]. */
public fun NativeArena.writeScreenBox(value: ScreenBox): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeScreenBox(this, value)
}

/** Writes one [ScreenLineString] at [target]. Call within [NativeArena]. */
public fun NativeArena.putScreenLineString(target: Long, value: ScreenLineString)
{
    MaplibreNative__GeneratedCodecsKt.putScreenLineString(this, target, value)
}

/** Writes [value] into an arena-scoped [ScreenLineString]. */
public fun NativeArena.writeScreenLineString(value: ScreenLineString): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeScreenLineString(this, value)
}

/** Writes one [OfflineTilePyramidRegionDefinition] at [target]. Call within [NativeArena]. */
public fun NativeArena.putOfflineTilePyramidRegionDefinition(target: Long, value: OfflineTilePyramidRegionDefinition)
{
    MaplibreNative__GeneratedCodecsKt.putOfflineTilePyramidRegionDefinition(this, target, value)
}

/** Writes [value] into an arena-scoped [OfflineTilePyramidRegionDefinition]. */
public fun NativeArena.writeOfflineTilePyramidRegionDefinition(value: OfflineTilePyramidRegionDefinition): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeOfflineTilePyramidRegionDefinition(this, value)
}

/** Writes one [OfflineGeometryRegionDefinition] at [target]. Call within [NativeArena]. */
public fun NativeArena.putOfflineGeometryRegionDefinition(target: Long, value: OfflineGeometryRegionDefinition)
{
    MaplibreNative__GeneratedCodecsKt.putOfflineGeometryRegionDefinition(this, target, value)
}

/** Writes [value] into an arena-scoped [OfflineGeometryRegionDefinition]. */
public fun NativeArena.writeOfflineGeometryRegionDefinition(value: OfflineGeometryRegionDefinition): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeOfflineGeometryRegionDefinition(this, value)
}

/** Writes one [ResourceRoute] at [target]. Call within [NativeArena]. */
public fun NativeArena.putResourceRoute(target: Long, value: ResourceRoute)
{
    MaplibreNative__GeneratedCodecsKt.putResourceRoute(this, target, value)
}

/** Writes [value] into an arena-scoped [ResourceRoute]. */
public fun NativeArena.writeResourceRoute(value: ResourceRoute): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeResourceRoute(this, value)
}

/** Writes one [ResourceTransformRule] at [target]. Call within [NativeArena]. */
public fun NativeArena.putResourceTransformRule(target: Long, value: ResourceTransformRule)
{
    MaplibreNative__GeneratedCodecsKt.putResourceTransformRule(this, target, value)
}

/** Writes [value] into an arena-scoped [ResourceTransformRule]. */
public fun NativeArena.writeResourceTransformRule(value: ResourceTransformRule): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeResourceTransformRule(this, value)
}

/** Writes one [HttpHeader] at [target]. Call within [NativeArena]. */
public fun NativeArena.putHttpHeader(target: Long, value: HttpHeader)
{
    MaplibreNative__GeneratedCodecsKt.putHttpHeader(this, target, value)
}

/** Writes [value] into an arena-scoped [HttpHeader]. */
public fun NativeArena.writeHttpHeader(value: HttpHeader): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeHttpHeader(this, value)
}

/** Reads a [CanonicalTileId] descriptor from native memory. */
public fun readCanonicalTileId(source: Long): CanonicalTileId
{
    return MaplibreNative__GeneratedCodecsKt.readCanonicalTileId(source)
}

/** Reads an event batch view from native memory as a [List]. */
public fun readEventBatchView(source: Long): List<NativeFfiEvent>
{
    // The batch is returned as a List of NativeFfiEvent, not as one of the typed RuntimeEvent
    // records read below.
    return MaplibreNative__GeneratedCodecsKt.readEventBatchView(source)
}

/** Reads a [ResourceRequestInfo] descriptor from native memory. */
public fun readResourceRequestInfo(source: Long): ResourceRequestInfo
{
    return MaplibreNative__GeneratedCodecsKt.readResourceRequestInfo(source)
}

/** Reads a [DmaBufPlane] descriptor from native memory. */
public fun readDmaBufPlane(source: Long): DmaBufPlane
{
    return MaplibreNative__GeneratedCodecsKt.readDmaBufPlane(source)
}

/** Reads a [MapView] descriptor from native memory. */
public fun readMapView(source: Long): MapView
{
    return MaplibreNative__GeneratedCodecsKt.readMapView(source)
}

/** Reads an [EdgeInsets] descriptor from native memory. */
public fun readEdgeInsets(source: Long): EdgeInsets
{
    return MaplibreNative__GeneratedCodecsKt.readEdgeInsets(source)
}

/** Reads a [Camera] descriptor from native memory. */
public fun readCamera(source: Long): Camera
{
    return MaplibreNative__GeneratedCodecsKt.readCamera(source)
}

/** Reads a [MapTileSettings] descriptor from native memory. */
public fun readMapTileSettings(source: Long): MapTileSettings
{
    return MaplibreNative__GeneratedCodecsKt.readMapTileSettings(source)
}

/** Reads a [CameraBounds] descriptor from native memory. */
public fun readCameraBounds(source: Long): CameraBounds
{
    return MaplibreNative__GeneratedCodecsKt.readCameraBounds(source)
}

/** Reads a [FreeCamera] descriptor from native memory. */
public fun readFreeCamera(source: Long): FreeCamera
{
    return MaplibreNative__GeneratedCodecsKt.readFreeCamera(source)
}

/** Reads an [ImageStretch] descriptor from native memory. */
public fun readImageStretch(source: Long): ImageStretch
{
    return MaplibreNative__GeneratedCodecsKt.readImageStretch(source)
}

/** Reads an [ImageContent] descriptor from native memory. */
public fun readImageContent(source: Long): ImageContent
{
    return MaplibreNative__GeneratedCodecsKt.readImageContent(source)
}

/** Reads a [StyleSourceTileInfo] descriptor from native memory. */
public fun readStyleSourceTileInfo(source: Long): StyleSourceTileInfo
{
    return MaplibreNative__GeneratedCodecsKt.readStyleSourceTileInfo(source)
}

/** Reads a [GeoJsonSourceOptions] descriptor from native memory. */
public fun readGeoJsonSourceOptions(source: Long): GeoJsonSourceOptions
{
    return MaplibreNative__GeneratedCodecsKt.readGeoJsonSourceOptions(source)
}

/** Reads a [LogicalExtent] descriptor from native memory. */
public fun readLogicalExtent(source: Long): LogicalExtent
{
    return MaplibreNative__GeneratedCodecsKt.readLogicalExtent(source)
}

/** Reads a [TextureImageInfo] descriptor from native memory. */
public fun readTextureImageInfo(source: Long): TextureImageInfo
{
    return MaplibreNative__GeneratedCodecsKt.readTextureImageInfo(source)
}

/** Reads an [OfflineRegionDefinition] descriptor from native memory. */
public fun readOfflineRegionDefinition(source: Long): OfflineRegionDefinition
{
    return MaplibreNative__GeneratedCodecsKt.readOfflineRegionDefinition(source)
}

/** Reads a [VulkanContextDescriptor] descriptor from native memory. */
public fun readVulkanContextDescriptor(source: Long): VulkanContextDescriptor
{
    return MaplibreNative__GeneratedCodecsKt.readVulkanContextDescriptor(source)
}

/** Writes one [PanMomentum] at [target]. Call within [NativeArena]. */
public fun NativeArena.putPanMomentum(target: Long, value: PanMomentum)
{
    MaplibreNative__GeneratedCodecsKt.putPanMomentum(this, target, value)
}

/** Writes [value] into an arena-scoped [PanMomentum]. */
public fun NativeArena.writePanMomentum(value: PanMomentum): Long
{
    return MaplibreNative__GeneratedCodecsKt.writePanMomentum(this, value)
}

/** Writes one [AnchoredMomentum] at [target]. Call within [NativeArena]. */
public fun NativeArena.putAnchoredMomentum(target: Long, value: AnchoredMomentum)
{
    MaplibreNative__GeneratedCodecsKt.putAnchoredMomentum(this, target, value)
}

/** Writes [value] into an arena-scoped [AnchoredMomentum]. */
public fun NativeArena.writeAnchoredMomentum(value: AnchoredMomentum): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeAnchoredMomentum(this, value)
}

/** Writes one [UnitBezier] at [target]. Call within [NativeArena]. */
public fun NativeArena.putUnitBezier(target: Long, value: UnitBezier)
{
    MaplibreNative__GeneratedCodecsKt.putUnitBezier(this, target, value)
}

/** Writes [value] into an arena-scoped [UnitBezier]. */
public fun NativeArena.writeUnitBezier(value: UnitBezier): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeUnitBezier(this, value)
}

/** Writes one function-interface value at [target]. Call within [NativeCall]. */
public fun NativeCall.putCameraTransitionHandler(target: Long, value: CameraTransitionHandler)
{
    MaplibreNative__GeneratedCodecsKt.putCameraTransitionHandler(this, target, value)
}

/** Registers [value] on this native call and writes its descriptor. */
public fun NativeCall.writeCameraTransitionHandler(value: CameraTransitionHandler): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeCameraTransitionHandler(this, value)
}

/** Writes one [WglContextDescriptor] at [target]. Call within [NativeArena]. */
public fun NativeArena.putWglContextDescriptor(target: Long, value: WglContextDescriptor)
{
    MaplibreNative__GeneratedCodecsKt.putWglContextDescriptor(this, target, value)
}

/** Writes [value] into an arena-scoped [WglContextDescriptor]. */
public fun NativeArena.writeWglContextDescriptor(value: WglContextDescriptor): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeWglContextDescriptor(this, value)
}

/** Writes one [EglContextDescriptor] at [target]. Call within [NativeArena]. */
public fun NativeArena.putEglContextDescriptor(target: Long, value: EglContextDescriptor)
{
    MaplibreNative__GeneratedCodecsKt.putEglContextDescriptor(this, target, value)
}

/** Writes [value] into an arena-scoped [EglContextDescriptor]. */
public fun NativeArena.writeEglContextDescriptor(value: EglContextDescriptor): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeEglContextDescriptor(this, value)
}

/** Writes one [WebGlContextDescriptor] at [target]. Call within [NativeArena]. */
public fun NativeArena.putWebGlContextDescriptor(target: Long, value: WebGlContextDescriptor)
{
    MaplibreNative__GeneratedCodecsKt.putWebGlContextDescriptor(this, target, value)
}

/** Writes [value] into an arena-scoped [WebGlContextDescriptor]. */
public fun NativeArena.writeWebGlContextDescriptor(value: WebGlContextDescriptor): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeWebGlContextDescriptor(this, value)
}

/** Writes one [UrlQueryParameter] at [target]. Call within [NativeArena]. */
public fun NativeArena.putUrlQueryParameter(target: Long, value: UrlQueryParameter)
{
    MaplibreNative__GeneratedCodecsKt.putUrlQueryParameter(this, target, value)
}

/** Writes [value] into an arena-scoped [UrlQueryParameter]. */
public fun NativeArena.writeUrlQueryParameter(value: UrlQueryParameter): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeUrlQueryParameter(this, value)
}

/** Reads a [RuntimeEvent] descriptor from native memory. */
public fun readRuntimeEvent(source: Long): RuntimeEvent
{
    return MaplibreNative__GeneratedCodecsKt.readRuntimeEvent(source)
}

/** Reads a [ResourceRange] descriptor from native memory. */
public fun readResourceRange(source: Long): ResourceRange
{
    return MaplibreNative__GeneratedCodecsKt.readResourceRange(source)
}

/** Reads a [ProjectionMode] descriptor from native memory. */
public fun readProjectionMode(source: Long): ProjectionMode
{
    return MaplibreNative__GeneratedCodecsKt.readProjectionMode(source)
}

/** Reads a [MapViewport] descriptor from native memory. */
public fun readMapViewport(source: Long): MapViewport
{
    return MaplibreNative__GeneratedCodecsKt.readMapViewport(source)
}

/** Reads a [Vec3] descriptor from native memory. */
public fun readVec3(source: Long): Vec3
{
    return MaplibreNative__GeneratedCodecsKt.readVec3(source)
}

/** Reads a [Quaternion] descriptor from native memory. */
public fun readQuaternion(source: Long): Quaternion
{
    return MaplibreNative__GeneratedCodecsKt.readQuaternion(source)
}

/** Reads an [OfflineTilePyramidRegionDefinition] descriptor from native memory. */
public fun readOfflineTilePyramidRegionDefinition(source: Long): OfflineTilePyramidRegionDefinition
{
    return MaplibreNative__GeneratedCodecsKt.readOfflineTilePyramidRegionDefinition(source)
}

/** Reads an [OfflineGeometryRegionDefinition] descriptor from native memory. */
public fun readOfflineGeometryRegionDefinition(source: Long): OfflineGeometryRegionDefinition
{
    return MaplibreNative__GeneratedCodecsKt.readOfflineGeometryRegionDefinition(source)
}

/** Writes one [MomentumDecay] at [target]. Call within [NativeArena]. */
public fun NativeArena.putMomentumDecay(target: Long, value: MomentumDecay)
{
    MaplibreNative__GeneratedCodecsKt.putMomentumDecay(this, target, value)
}

/** Writes [value] into an arena-scoped [MomentumDecay]. */
public fun NativeArena.writeMomentumDecay(value: MomentumDecay): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeMomentumDecay(this, value)
}

/** Writes one [MomentumSnap] at [target]. Call within [NativeArena]. */
public fun NativeArena.putMomentumSnap(target: Long, value: MomentumSnap)
{
    MaplibreNative__GeneratedCodecsKt.putMomentumSnap(this, target, value)
}

/** Writes [value] into an arena-scoped [MomentumSnap]. */
public fun NativeArena.writeMomentumSnap(value: MomentumSnap): Long
{
    return MaplibreNative__GeneratedCodecsKt.writeMomentumSnap(this, value)
}

/** Reads a [CameraTransitionEnd] descriptor from native memory. */
public fun readCameraTransitionEnd(source: Long): CameraTransitionEnd
{
    return MaplibreNative__GeneratedCodecsKt.readCameraTransitionEnd(source)
}

/** Reads a [RuntimeEventCameraChange] descriptor from native memory. */
public fun readRuntimeEventCameraChange(source: Long): RuntimeEventCameraChange
{
    return MaplibreNative__GeneratedCodecsKt.readRuntimeEventCameraChange(source)
}

/** Reads a [RuntimeEventLoadingFailed] descriptor from native memory. */
public fun readRuntimeEventLoadingFailed(source: Long): RuntimeEventLoadingFailed
{
    return MaplibreNative__GeneratedCodecsKt.readRuntimeEventLoadingFailed(source)
}

/** Reads a [RuntimeEventRenderFrame] descriptor from native memory. */
public fun readRuntimeEventRenderFrame(source: Long): RuntimeEventRenderFrame
{
    return MaplibreNative__GeneratedCodecsKt.readRuntimeEventRenderFrame(source)
}

/** Reads a [RuntimeEventStyleImage] descriptor from native memory. */
public fun readRuntimeEventStyleImage(source: Long): RuntimeEventStyleImage
{
    return MaplibreNative__GeneratedCodecsKt.readRuntimeEventStyleImage(source)
}

/** Reads a [RuntimeEventTileAction] descriptor from native memory. */
public fun readRuntimeEventTileAction(source: Long): RuntimeEventTileAction
{
    return MaplibreNative__GeneratedCodecsKt.readRuntimeEventTileAction(source)
}

/** Reads a [RuntimeEventSourceChanged] descriptor from native memory. */
public fun readRuntimeEventSourceChanged(source: Long): RuntimeEventSourceChanged
{
    return MaplibreNative__GeneratedCodecsKt.readRuntimeEventSourceChanged(source)
}

/** Reads a [RuntimeEventOfflineRegionStatus] descriptor from native memory. */
public fun readRuntimeEventOfflineRegionStatus(source: Long): RuntimeEventOfflineRegionStatus
{
    return MaplibreNative__GeneratedCodecsKt.readRuntimeEventOfflineRegionStatus(source)
}

/** Reads a [RuntimeEventOfflineRegionResponseError] descriptor from native memory. */
public fun readRuntimeEventOfflineRegionResponseError(source: Long): RuntimeEventOfflineRegionResponseError
{
    return MaplibreNative__GeneratedCodecsKt.readRuntimeEventOfflineRegionResponseError(source)
}

/** Reads a [RuntimeEventOfflineRegionTileCountLimit] descriptor from native memory. */
public fun readRuntimeEventOfflineRegionTileCountLimit(source: Long): RuntimeEventOfflineRegionTileCountLimit
{
    return MaplibreNative__GeneratedCodecsKt.readRuntimeEventOfflineRegionTileCountLimit(source)
}

/** Reads a [RuntimeEventGlyphs] descriptor from native memory. */
public fun readRuntimeEventGlyphs(source: Long): RuntimeEventGlyphs
{
    return MaplibreNative__GeneratedCodecsKt.readRuntimeEventGlyphs(source)
}

/** Reads a [RuntimeEventSprite] descriptor from native memory. */
public fun readRuntimeEventSprite(source: Long): RuntimeEventSprite
{
    return MaplibreNative__GeneratedCodecsKt.readRuntimeEventSprite(source)
}

/** Reads a [CameraVelocity] descriptor from native memory. */
public fun readCameraVelocity(source: Long): CameraVelocity
{
    return MaplibreNative__GeneratedCodecsKt.readCameraVelocity(source)
}

/** Reads a [RenderingStats] descriptor from native memory. */
public fun readRenderingStats(source: Long): RenderingStats
{
    return MaplibreNative__GeneratedCodecsKt.readRenderingStats(source)
}

/** Reads a [TileId] descriptor from native memory. */
public fun readTileId(source: Long): TileId
{
    return MaplibreNative__GeneratedCodecsKt.readTileId(source)
}

/** Returns the loaded native library's C ABI version. */
@JvmName("cVersion")
public fun cVersion(): Int
{
    // The result is an Int while EXPECTED_C_ABI_VERSION is a Long, and Kotlin does not compare Int
    // and Long with ==, so widen first, as in cVersion().toLong() == EXPECTED_C_ABI_VERSION.
    return MaplibreNative__GeneratedGlobalsKt.cVersion()
}

/** Returns the [CameraOptions] for [tile] at [logicalSize]. */
public fun cameraForTile(tile: CanonicalTileId, logicalSize: LogicalSize): CameraOptions
{
    // Needs no arena or call; the tile and size are passed as Kotlin values.
    return MaplibreNative__GeneratedGlobalsKt.cameraForTile(tile, logicalSize)
}

/** Converts [meters] from projected meters to a [LatLng]. */
public fun latLngForProjectedMeters(meters: ProjectedMeters): LatLng
{
    // The reverse conversion is projectedMetersForLatLng.
    return MaplibreNative__GeneratedGlobalsKt.latLngForProjectedMeters(meters)
}

/** Clears the registered native log callback. */
public fun clearLogCallback()
{
    MaplibreNative__GeneratedGlobalsKt.clearLogCallback()
}

/** Replaces the asynchronous severity forwarding mask. */
public fun setLogAsyncSeverityMask(mask: LogSeverityFlag)
{
    MaplibreNative__GeneratedGlobalsKt.setLogAsyncSeverityMask(mask)
}

/** Installs the process-global native log callback. */
public fun setLogCallback(handler: LogHandler)
{
    // The handler installed here is process-global, so it is shared by every map and runtime in
    // the process until clearLogCallback removes it.
    MaplibreNative__GeneratedGlobalsKt.setLogCallback(handler)
}

/** Returns the physical size of [extent]. */
public fun logicalExtentPhysicalSize(extent: LogicalExtent): LogicalExtentPhysicalSizeResult
{
    return MaplibreNative__GeneratedGlobalsKt.logicalExtentPhysicalSize(extent)
}

/** Returns the process-global online or offline network status. */
public fun getNetworkStatus(): NetworkStatus
{
    return MaplibreNative__GeneratedGlobalsKt.getNetworkStatus()
}

/** Updates the process-global online or offline network status. */
public fun setNetworkStatus(status: NetworkStatus)
{
    // The status is process-global, so one call affects every runtime in the process.
    MaplibreNative__GeneratedGlobalsKt.setNetworkStatus(status)
}

/** Returns the mask of supported OpenGL context providers. */
public fun openGlSupportedContextProviderMask(): OpenGlContextProviderFlag
{
    // The result is a flag mask of OpenGL context providers, so more than one bit may be set at
    // once.
    return MaplibreNative__GeneratedGlobalsKt.openGlSupportedContextProviderMask()
}

/** Returns the native plugin register function for plugin ABI version 1. */
public fun getPluginRegisterFunctionV1(): NativePointer
{
    return MaplibreNative__GeneratedGlobalsKt.getPluginRegisterFunctionV1()
}

/** Projects [coordinate] to projected meters. */
public fun projectedMetersForLatLng(coordinate: LatLng): ProjectedMeters
{
    // The reverse conversion is latLngForProjectedMeters.
    return MaplibreNative__GeneratedGlobalsKt.projectedMetersForLatLng(coordinate)
}

/** Returns the mask of supported render backends. */
public fun supportedRenderBackendMask(): RenderBackendFlag
{
    // The result is a flag mask, so test for the bit of the wanted backend before choosing a
    // backend-specific attach call.
    return MaplibreNative__GeneratedGlobalsKt.supportedRenderBackendMask()
}

/** Runs [block] with this acquired frame's Vulkan texture. */
public fun <T> AcquiredFrameHandle.withVulkanTexture(block: (VulkanTextureFrame) -> T): T
{
    // This is the only acquired-frame helper that forwards to the JVM-and-Android operations
    // facade; the DMA-BUF, DXGI, IOSurface and Metal helpers forward to the JVM-only one.
    return MaplibreNative__GeneratedJvmAndroidOperationsKt.withVulkanTexture(this, block)
}

/** Creates a Vulkan device with [options]. */
public fun VulkanDeviceHandle.Companion.create(options: VulkanDeviceOptions? = null): VulkanDeviceHandle
{
    // The receiver is the companion, so this is called as VulkanDeviceHandle.create(); [options]
    // defaults to null, so a call with no arguments is valid.
    return MaplibreNative__GeneratedJvmAndroidOperationsKt.create(this, options)
}

/** Attaches a render session that draws into a borrowed Vulkan texture. */
public fun MapHandle.attachVulkanBorrowedTexture(
    descriptor: VulkanBorrowedTextureDescriptor,
    options: RenderSessionAttachOptions,
): RenderSessionHandle
{
    // Unlike the ring, Wayland and Win32 attach calls, the Vulkan borrowed-texture attach takes no
    // separate [device] argument.
    return MaplibreNative__GeneratedJvmAndroidOperationsKt.attachVulkanBorrowedTexture(this, descriptor, options)
}

/** Attaches a render session that draws into a Vulkan surface. */
public fun MapHandle.attachVulkanSurface(
    descriptor: VulkanSurfaceDescriptor,
    options: RenderSessionAttachOptions,
): RenderSessionHandle
{
    return MaplibreNative__GeneratedJvmAndroidOperationsKt.attachVulkanSurface(this, descriptor, options)
}

/** Replaces this session's borrowed Vulkan texture target. */
public fun RenderSessionHandle.setVulkanBorrowedTextureTarget(
    replacement: VulkanBorrowedTextureReplacement,
): Completion<Unit>
{
    // The result is a Completion<Unit> rather than a plain return, so the outcome of the
    // replacement is read from it.
    return MaplibreNative__GeneratedJvmAndroidOperationsKt.setVulkanBorrowedTextureTarget(this, replacement)
}

/** Replaces this session's Vulkan surface target. */
public fun RenderSessionHandle.setVulkanSurfaceTarget(replacement: VulkanSurfaceReplacement): Completion<Unit>
{
    // Returns a Completion<Unit> like the other set...Target calls, not the
    // Completion<CommandCompletion> returned by the runtime's header transform setter.
    return MaplibreNative__GeneratedJvmAndroidOperationsKt.setVulkanSurfaceTarget(this, replacement)
}

/** Returns this Vulkan device's context. */
public fun VulkanDeviceHandle.getContext(): VulkanDeviceContextResult
{
    return MaplibreNative__GeneratedJvmAndroidOperationsKt.getContext(this)
}

/** Runs [block] with this acquired frame's DMA-BUF. */
public fun <T> AcquiredFrameHandle.withDmaBuf(block: (DmaBufFrame) -> T): T
{
    // Forwards to the JVM-only operations facade, unlike withVulkanTexture; [block]'s result is
    // returned unchanged.
    return MaplibreNative__GeneratedJvmOperationsKt.withDmaBuf(this, block)
}

/** Runs [block] with this acquired frame's DXGI shared texture. */
public fun <T> AcquiredFrameHandle.withDxgiSharedTexture(block: (DxgiSharedTextureFrame) -> T): T
{
    return MaplibreNative__GeneratedJvmOperationsKt.withDxgiSharedTexture(this, block)
}

/** Runs [block] with this acquired frame's IOSurface. */
public fun <T> AcquiredFrameHandle.withIoSurface(block: (IoSurfaceFrame) -> T): T
{
    return MaplibreNative__GeneratedJvmOperationsKt.withIoSurface(this, block)
}

/** Runs [block] with this acquired frame's Metal texture. */
public fun <T> AcquiredFrameHandle.withMetalTexture(block: (MetalTextureFrame) -> T): T
{
    return MaplibreNative__GeneratedJvmOperationsKt.withMetalTexture(this, block)
}

/** Creates an Apple frame pacer with [options]. */
public fun appleFramePacerCreate(options: FramePacerOptions? = null): FramePacerHandle
{
    // [options] is nullable and defaults to null, so appleFramePacerCreate() with no arguments is
    // valid.
    return MaplibreNative__GeneratedJvmOperationsKt.appleFramePacerCreate(options)
}

/** Attaches a render session that draws into a DMA-BUF ring. */
public fun MapHandle.attachDmaBufRing(
    descriptor: DmaBufRingDescriptor,
    device: VulkanDeviceHandle? = null,
    options: RenderSessionAttachOptions,
): RenderSessionHandle
{
    // [device] has a default but comes before [options], which has none, so a caller who leaves
    // out [device] must name the last argument, as in attachDmaBufRing(descriptor, options =
    // opts); passing null for [device] in its position also works.
    return MaplibreNative__GeneratedJvmOperationsKt.attachDmaBufRing(this, descriptor, device, options)
}

/** Attaches a render session that draws into a DXGI shared texture ring. */
public fun MapHandle.attachDxgiSharedTextureRing(
    descriptor: DxgiSharedTextureRingDescriptor,
    device: VulkanDeviceHandle? = null,
    options: RenderSessionAttachOptions,
): RenderSessionHandle
{
    // As with attachDmaBufRing, the defaulted [device] comes before the required [options], so
    // leaving out [device] means passing [options] by name.
    return MaplibreNative__GeneratedJvmOperationsKt.attachDxgiSharedTextureRing(this, descriptor, device, options)
}

/** Attaches a render session that draws into an IOSurface ring. */
public fun MapHandle.attachIoSurfaceRing(
    descriptor: IoSurfaceRingDescriptor,
    options: RenderSessionAttachOptions,
): RenderSessionHandle
{
    // No [device] parameter here, unlike the DMA-BUF and DXGI ring attach calls, so all three
    // arguments are positional and required.
    return MaplibreNative__GeneratedJvmOperationsKt.attachIoSurfaceRing(this, descriptor, options)
}

/** Attaches a render session that draws into a borrowed Metal texture. */
public fun MapHandle.attachMetalBorrowedTexture(
    descriptor: MetalBorrowedTextureDescriptor,
    options: RenderSessionAttachOptions,
): RenderSessionHandle
{
    return MaplibreNative__GeneratedJvmOperationsKt.attachMetalBorrowedTexture(this, descriptor, options)
}

/** Attaches a render session that draws into a Metal surface. */
public fun MapHandle.attachMetalSurface(
    descriptor: MetalSurfaceDescriptor,
    options: RenderSessionAttachOptions,
): RenderSessionHandle
{
    return MaplibreNative__GeneratedJvmOperationsKt.attachMetalSurface(this, descriptor, options)
}

/** Attaches a render session that draws into a Wayland surface. */
public fun MapHandle.attachWaylandSurface(
    descriptor: WaylandSurfaceDescriptor,
    device: VulkanDeviceHandle? = null,
    options: RenderSessionAttachOptions,
): RenderSessionHandle
{
    // [device] may be left out only if [options] is named, because the required parameter follows
    // the defaulted one.
    return MaplibreNative__GeneratedJvmOperationsKt.attachWaylandSurface(this, descriptor, device, options)
}

/** Attaches a render session that draws into a Win32 window. */
public fun MapHandle.attachWin32Window(
    descriptor: Win32WindowDescriptor,
    device: VulkanDeviceHandle? = null,
    options: RenderSessionAttachOptions,
): RenderSessionHandle
{
    // Same parameter order as the other device-taking attach calls: the default for [device] is
    // usable only when [options] is passed by name.
    return MaplibreNative__GeneratedJvmOperationsKt.attachWin32Window(this, descriptor, device, options)
}

/** Replaces this session's borrowed Metal texture target. */
public fun RenderSessionHandle.setMetalBorrowedTextureTarget(
    replacement: MetalBorrowedTextureReplacement,
): Completion<Unit>
{
    return MaplibreNative__GeneratedJvmOperationsKt.setMetalBorrowedTextureTarget(this, replacement)
}

/** Replaces this session's Metal surface target. */
public fun RenderSessionHandle.setMetalSurfaceTarget(replacement: MetalSurfaceReplacement): Completion<Unit>
{
    return MaplibreNative__GeneratedJvmOperationsKt.setMetalSurfaceTarget(this, replacement)
}

/** Replaces this session's Wayland surface target. */
public fun RenderSessionHandle.setWaylandSurfaceTarget(replacement: WaylandSurfaceReplacement): Completion<Unit>
{
    return MaplibreNative__GeneratedJvmOperationsKt.setWaylandSurfaceTarget(this, replacement)
}

/** Replaces this session's Win32 window target. */
public fun RenderSessionHandle.setWin32WindowTarget(replacement: Win32WindowReplacement): Completion<Unit>
{
    return MaplibreNative__GeneratedJvmOperationsKt.setWin32WindowTarget(this, replacement)
}

/** Creates a [Wake] backed by native function pointers. */
public fun Wake.Companion.native(
    callback: NativePointer,
    userData: NativePointer = NativePointer.NULL,
    releaseUserData: NativePointer = NativePointer.NULL,
): Wake
{
    // Only [callback] is required; [userData] and [releaseUserData] default to NativePointer.NULL.
    // This shares the name native with the QueueLock factory, and the companion receiver decides
    // which one runs.
    return MaplibreNative__GeneratedNativeRegistrationsKt.native(this, callback, userData, releaseUserData)
}

/** Creates a [QueueLock] backed by native function pointers. */
public fun QueueLock.Companion.native(
    lock: NativePointer,
    unlock: NativePointer,
    userData: NativePointer = NativePointer.NULL,
    releaseUserData: NativePointer = NativePointer.NULL,
): QueueLock
{
    // [lock] and [unlock] are both required; only the user data pointers default to
    // NativePointer.NULL.
    return MaplibreNative__GeneratedNativeRegistrationsKt.native(this, lock, unlock, userData, releaseUserData)
}

/** Writes one function-interface value at [target]. Call within [NativeCall]. */
public fun NativeCall.putHttpHeaderTransform(target: Long, value: HttpHeaderTransform)
{
    // This pair forwards to MaplibreNative__GeneratedThreadedCallbacksKt rather than to the codec
    // facade used by the other put and write helpers.
    MaplibreNative__GeneratedThreadedCallbacksKt.putHttpHeaderTransform(this, target, value)
}

/** Registers [value] on this native call and writes its descriptor. */
public fun NativeCall.writeHttpHeaderTransform(value: HttpHeaderTransform): Long
{
    return MaplibreNative__GeneratedThreadedCallbacksKt.writeHttpHeaderTransform(this, value)
}

/** Sets header [name] to [value] on this HTTP header transform response. */
public fun HttpHeaderTransformResponse.setHeader(name: String, value: String)
{
    // Both [name] and [value] are Kotlin Strings; the response object is the receiver, so this is
    // called on it directly.
    MaplibreNative__GeneratedThreadedCallbacksKt.setHeader(this, name, value)
}

/** Installs [transform] as the runtime's HTTP header transform. */
public fun RuntimeHandle.setHttpHeaderTransform(
    transform: HttpHeaderTransform,
): Completion<CommandCompletion>
{
    // The RuntimeDiscarding overload has the same name and argument; the receiver type selects it.
    // Only this one returns a Completion the caller can inspect.
    return MaplibreNative__GeneratedThreadedCallbacksKt.setHttpHeaderTransform(this, transform)
}

/** Installs [transform] as the runtime's HTTP header transform without waiting for completion. */
public fun RuntimeDiscarding.setHttpHeaderTransform(transform: HttpHeaderTransform)
{
    // Nothing is returned, so unlike the RuntimeHandle overload the caller gets no
    // CommandCompletion to check.
    MaplibreNative__GeneratedThreadedCallbacksKt.setHttpHeaderTransform(this, transform)
}

/** Loads the C ABI library from its default location. */
public fun loadNativeLibrary()
{
    // This overload uses the default location; the Path overload below takes an explicit library
    // file instead.
    MaplibreNative__NativeLibrary_jvmKt.loadNativeLibrary()
}

/** Loads the C ABI library from an explicit platform dynamic-library path. */
public fun loadNativeLibrary(libraryPath: Path)
{
    // [libraryPath] names a platform dynamic-library file directly, so the default location is not
    // consulted by this overload.
    MaplibreNative__NativeLibrary_jvmKt.loadNativeLibrary(libraryPath)
}
