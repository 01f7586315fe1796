@file:JvmMultifileClass
@file:JvmName("MaplibreNative")

package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.readAddress
import org.maplibre.nativeffi.internal.memory.readBool
import org.maplibre.nativeffi.internal.memory.readBytes
import org.maplibre.nativeffi.internal.memory.readF32
import org.maplibre.nativeffi.internal.memory.readF64
import org.maplibre.nativeffi.internal.memory.readI32
import org.maplibre.nativeffi.internal.memory.readI64
import org.maplibre.nativeffi.internal.memory.readSize
import org.maplibre.nativeffi.internal.memory.readU32
import org.maplibre.nativeffi.internal.memory.readU64
import org.maplibre.nativeffi.internal.memory.readView
import org.maplibre.nativeffi.internal.memory.readViewString
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeBool
import org.maplibre.nativeffi.internal.memory.writeF64
import org.maplibre.nativeffi.internal.memory.writeU32

// Generated record and native-structure codecs for the MapLibre Native C ABI.

public fun readCameraOptions(source: Long): CameraOptions {
    // Bit order does not follow field order: 0x1 guards the value at 8, 0x10 the one at 24, 0x20
    // the insets at 32, 0x40 the point at 64, then 0x2, 0x4, 0x8, 0x80 and 0x100 guard the doubles
    // at 80 through 112. A clear bit yields null and its slot is never read, so options = 0x3
    // gives only the values at 8 and 80.
    val options = readU32(source + 4L)
    return CameraOptions(
        if (options and 0x1u != 0u) readLatLng(source + 8L) else null,
        if (options and 0x10u != 0u) readF64(source + 24L) else null,
        if (options and 0x20u != 0u) readEdgeInsets(source + 32L) else null,
        if (options and 0x40u != 0u) readScreenPoint(source + 64L) else null,
        if (options and 0x2u != 0u) readF64(source + 80L) else null,
        if (options and 0x4u != 0u) readF64(source + 88L) else null,
        if (options and 0x8u != 0u) readF64(source + 96L) else null,
        if (options and 0x80u != 0u) readF64(source + 104L) else null,
        if (options and 0x100u != 0u) readF64(source + 112L) else null,
    )
}

/**
 * Latitude precedes longitude. Bounds and camera layouts depend on this 16-byte order.
 */
internal fun readLatLng(source: Long): LatLng = LatLng(
        latitude = readF64(source + 0L),
        longitude = readF64(source + 8L),
    )

/**
 * Northing is stored before easting, which is the reverse of the usual x, y order.
 */
public fun readProjectedMeters(source: Long): ProjectedMeters = ProjectedMeters(
        northing = readF64(source + 0L),
        easting = readF64(source + 8L),
    )

public fun readCameraQueryResult(source: Long): CameraQueryResult = CameraQueryResult(
        size = readU64(source + 0L),
        camera = readCamera(source + 8L),
    )

/**
 * The four bools at 16 to 19 are one byte each and packed back to back.
 */
public fun readMapSnapshot(source: Long): MapSnapshot = MapSnapshot(
        MapDebugFlag.of(readU32(source + 4L)),
        readU64(source + 8L),
        readBool(source + 16L),
        readBool(source + 17L),
        readBool(source + 18L),
        readBool(source + 19L),
        RuntimeEventFlag.of(readU64(source + w(24, 24, 20))),
        readU64(source + w(32, 32, 28)),
        readMapTileSettings(source + w(40, 40, 36)),
        readCameraBounds(source + w(88, 88, 76)),
        readFreeCamera(source + w(160, 160, 144)),
        readMapView(source + w(216, 216, 200)),
    )

public fun readStyleImageInfo(source: Long): StyleImageInfo {
    // The presence mask sits at offset 8, between the two leading u32 values and the view. Bits
    // 0x1, 0x2 and 0x4 gate the content and the two text-fit values. The remaining fields are
    // always read.
    val options = readU32(source + 8L)
    return StyleImageInfo(
        readU32(source + 0L),
        readU32(source + 4L),
        readView(source + w(12, 16)),
        // Image stretch entries are packed 8 bytes apart.
        readArray(readAddress(source + w(20, 32)), readSize(source + w(24, 40)), 8uL) { element -> readImageStretch(element) },
        readArray(readAddress(source + w(28, 48)), readSize(source + w(32, 56)), 8uL) { element -> readImageStretch(element) },
        if (options and 0x1u != 0u) readImageContent(source + w(36, 64)) else null,
        if (options and 0x2u != 0u) StyleImageTextFit.of(readU32(source + w(52, 80))) else null,
        if (options and 0x4u != 0u) StyleImageTextFit.of(readU32(source + w(56, 84))) else null,
        readF32(source + w(60, 88)),
        readBool(source + w(64, 92)),
        readBool(source + w(65, 93)),
    )
}

public fun readStyleLayerInfo(source: Long): StyleLayerInfo = StyleLayerInfo(
        id = readViewString(source + 0L),
        type = readViewString(source + w(8, 16)),
        sourceId = readViewString(source + w(16, 32)),
        sourceLayerId = readViewString(source + w(24, 48)),
        minimumZoom = readF64(source + w(32, 64)),
        maximumZoom = readF64(source + w(40, 72)),
        visibility = StyleLayerVisibility.of(readU32(source + w(48, 80))),
    )

public fun readStyleSourceInfo(source: Long): StyleSourceInfo {
    // Bits 0x1 through 0x20 gate the six trailing fields in declaration order. The id, type, flag,
    // attribution and encoding fields are read whatever the mask holds.
    val options = readU32(source + w(12, 20))
    return StyleSourceInfo(
        id = readViewString(source + 0L),
        type = StyleSourceType.of(readU32(source + w(8, 16))),
        pointer = readBool(source + w(16, 24)),
        attribution = readViewString(source + w(20, 32)),
        rasterEncoding = readViewString(source + w(28, 48)),
        rasterTileInfo = if (options and 0x1u != 0u) readStyleSourceTileInfo(source + w(40, 64, 36)) else null,
        bounds = if (options and 0x2u != 0u) readLatLngBounds(source + w(72, 104, 64)) else null,
        prefetchZoomDelta = if (options and 0x4u != 0u) readU32(source + w(104, 136, 96)) else null,
        vectorEncoding = if (options and 0x8u != 0u) StyleVectorTileEncoding.of(readU32(source + w(108, 140, 100))) else null,
        rasterDemEncoding = if (options and 0x10u != 0u) StyleRasterDemEncoding.of(readU32(source + w(112, 144, 104))) else null,
        geoJsonOptions = if (options and 0x20u != 0u) readGeoJsonSourceOptions(source + w(120, 152, 108)) else null,
    )
}

public fun readStyleTransitionOptions(source: Long): StyleTransitionOptions {
    // Each of the three fields is null unless its bit (0x1, 0x2 or 0x4) is set. The bool at 24 is
    // read only under 0x4.
    val options = readU32(source + 4L)
    return StyleTransitionOptions(
        durationMs = if (options and 0x1u != 0u) readF64(source + 8L) else null,
        delayMs = if (options and 0x2u != 0u) readF64(source + 16L) else null,
        enablePlacementTransitions = if (options and 0x4u != 0u) readBool(source + 24L) else null,
    )
}

/**
 * Each corner is a 16-byte LatLng, so the northeast corner starts right after the southwest one at
 * 16.
 */
internal fun readLatLngBounds(source: Long): LatLngBounds = LatLngBounds(
        southwest = readLatLng(source + 0L),
        northeast = readLatLng(source + 16L),
    )

public fun readMapProjectionCameraResult(source: Long): MapProjectionCameraResult = MapProjectionCameraResult(
        camera = readCamera(source + w(8, 8, 4)),
    )

internal fun readScreenPoint(source: Long): ScreenPoint = ScreenPoint(
        x = readF64(source + 0L),
        y = readF64(source + 8L),
    )

public fun readRenderAbandonResult(source: Long): RenderAbandonResult = RenderAbandonResult(
        disposition = RenderAbandonDisposition.of(readU32(source + 4L)),
        pendingApiResources = readU32(source + 8L),
    )

public fun readRenderFrameBatchView(source: Long): List<RenderFrameResult> {
    // The count is read from its own slot, apart from the address at 8 and the stride at 4.
    val count = readSize(source + w(12, 16))
    // The element stride is reported by the native side and must cover the element size.
    val stride = readU32(source + 4L).toULong()
    return readArray(readAddress(source + 8L), count, stride, w(248, 248, 228)) { element -> readRenderFrameResult(element) }
}

public fun readRenderSessionCapabilities(source: Long): RenderSessionCapabilities = RenderSessionCapabilities(
        driverKind = RenderDriverKind.of(readU32(source + 4L)),
        apiVersion = readU32(source + 8L),
        capabilities = RenderSessionCapabilityFlag.of(readU32(source + 12L)),
        gpuSyncKind = GpuSyncKind.of(readU32(source + 16L)),
        gpuSyncCapabilities = GpuSyncKindFlag.of(readU32(source + 20L)),
    )

/**
 * The terminal status is a signed 32-bit code, unlike the unsigned fields around it.
 */
public fun readRenderSessionSnapshot(source: Long): RenderSessionSnapshot = RenderSessionSnapshot(
        lifecycle = RenderSessionState.of(readU32(source + 4L)),
        extent = readLogicalExtent(source + 8L),
        terminalFramesQueued = readU64(source + 24L),
        waitCalls = readU64(source + 32L),
        pendingApiResources = readU32(source + 40L),
        terminalStatus = Status.of(readI32(source + 44L)),
        needsFrame = readBool(source + 48L),
    )

public fun readRenderedFeature(source: Long): RenderedFeature = RenderedFeature(
        id = readViewString(source + 0L),
        sourceId = readViewString(source + w(8, 16)),
        sourceLayer = readViewString(source + w(16, 32)),
        featureJson = readViewString(source + w(24, 48)),
        state = readViewString(source + w(32, 64)),
    )

public fun readSourceFeature(source: Long): SourceFeature = SourceFeature(
        id = readViewString(source + 0L),
        featureJson = readViewString(source + w(8, 16)),
    )

public fun readTextureReadbackResult(source: Long): TextureReadbackResult = TextureReadbackResult(
        data = readView(source + 0L),
        image = readTextureImageInfo(source + w(8, 16)),
    )

public fun readOfflineRegionInfo(source: Long): OfflineRegionInfo = OfflineRegionInfo(
        id = readI64(source + 0L),
        definition = readOfflineRegionDefinition(source + 8L),
        metadata = readBytes(readAddress(source + w(80, 88)), readSize(source + w(84, 96))),
    )

public fun readOfflineRegionStatus(source: Long): OfflineRegionStatus = OfflineRegionStatus(
        downloadState = OfflineRegionDownloadState.of(readU32(source + 0L)),
        completedResourceCount = readU64(source + w(8, 8, 4)),
        completedResourceSize = readU64(source + w(16, 16, 12)),
        completedTileCount = readU64(source + w(24, 24, 20)),
        requiredTileCount = readU64(source + w(32, 32, 28)),
        completedTileSize = readU64(source + w(40, 40, 36)),
        requiredResourceCount = readU64(source + w(48, 48, 44)),
        requiredResourceCountIsPrecise = readBool(source + w(56, 56, 52)),
        complete = readBool(source + w(57, 57, 53)),
    )

public fun readStyleExpressionInfo(source: Long): StyleExpressionInfo = StyleExpressionInfo(
        isFeatureConstant = readBool(source + 4L),
        isZoomConstant = readBool(source + 5L),
    )

public fun readVulkanDeviceContextResult(source: Long): VulkanDeviceContextResult = VulkanDeviceContextResult(
        descriptor = readVulkanContextDescriptor(source + w(4, 8)),
    )

/**
 * The layout is 96 bytes: 16 for the center, 8 for the altitude at 16, 32 for the insets at 24,
 * then five doubles from 56 to 96. The size passed to allocate in writeCamera must stay in step
 * with the last write here, which is 88 + 8 = 96.
 */
internal fun NativeArena.putCamera(target: Long, value: Camera) {
    putLatLng(target + 0L, value.center)
    writeF64(target + 16L, value.centerAltitude)
    putEdgeInsets(target + 24L, value.padding)
    writeF64(target + 56L, value.zoom)
    writeF64(target + 64L, value.bearing)
    writeF64(target + 72L, value.pitch)
    writeF64(target + 80L, value.roll)
    writeF64(target + 88L, value.fieldOfView)
}

/**
 * The returned address is the block that putCamera has just filled.
 */
internal fun NativeArena.writeCamera(value: Camera): Long =
    allocate(96, w(8, 8, 4)).also { putCamera(it, value) }

internal fun NativeArena.putProjectionMode(target: Long, value: ProjectionMode) {
    writeBool(target + 0L, value.axonometric)
    writeF64(target + w(8, 8, 4), value.xSkew)
    writeF64(target + w(16, 16, 12), value.ySkew)
}

internal fun NativeArena.writeProjectionMode(value: ProjectionMode): Long =
    allocate(w(24, 24, 20), w(8, 8, 4)).also { putProjectionMode(it, value) }

internal fun NativeArena.putMapViewport(target: Long, value: MapViewport) {
    // Enums cross the boundary as their u32 raw values.
    writeU32(target + 0L, value.northOrientation.rawValue)
    writeU32(target + 4L, value.constrainMode.rawValue)
    writeU32(target + 8L, value.viewportMode.rawValue)
    putEdgeInsets(target + w(16, 16, 12), value.frustumOffset)
}

internal fun NativeArena.writeMapViewport(value: MapViewport): Long =
    allocate(w(48, 48, 44), w(8, 8, 4)).also { putMapViewport(it, value) }

internal fun NativeArena.putStyleExpressionType(target: Long, value: StyleExpressionType) {
    writeU32(target + 0L, value.kind.rawValue)
    writeU32(target + 4L, value.itemKind.rawValue)
    writeU32(target + 8L, value.itemCount)
}

/**
 * Three u32 values give 12 bytes at 4-byte alignment.
 */
internal fun NativeArena.writeStyleExpressionType(value: StyleExpressionType): Long =
    allocate(12, 4).also { putStyleExpressionType(it, value) }

/**
 * Pan comes first, then zoom, bearing and pitch as anchored blocks. Each of the three anchored
 * blocks starts 168 bytes after the previous one in the first two offset columns, and 160 bytes
 * after it in the last column.
 */
internal fun NativeArena.putGestureMomentum(target: Long, value: GestureMomentum) {
    putPanMomentum(target + 0L, value.pan)
    putAnchoredMomentum(target + w(120, 120, 116), value.zoom)
    putAnchoredMomentum(target + w(288, 288, 276), value.bearing)
    putAnchoredMomentum(target + w(456, 456, 436), value.pitch)
}
