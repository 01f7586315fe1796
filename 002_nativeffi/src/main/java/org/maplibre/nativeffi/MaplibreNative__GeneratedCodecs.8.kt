package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.UpcallStubs
import org.maplibre.nativeffi.internal.call.NativeCall
import org.maplibre.nativeffi.internal.delivery.HostDelivery
import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.NativeMemory
import org.maplibre.nativeffi.internal.memory.count
import org.maplibre.nativeffi.internal.memory.readAddress
import org.maplibre.nativeffi.internal.memory.readBool
import org.maplibre.nativeffi.internal.memory.readF32
import org.maplibre.nativeffi.internal.memory.readF64
import org.maplibre.nativeffi.internal.memory.readSize
import org.maplibre.nativeffi.internal.memory.readU32
import org.maplibre.nativeffi.internal.memory.readU64
import org.maplibre.nativeffi.internal.memory.readViewString
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeF64
import org.maplibre.nativeffi.internal.memory.writeI32
import org.maplibre.nativeffi.internal.memory.writeI64
import org.maplibre.nativeffi.internal.memory.writeU32

fun readImageContent(source: Long): ImageContent =
    ImageContent(
        left = readF32(source),
        top = readF32(source + 4),
        right = readF32(source + 8),
        bottom = readF32(source + 12),
    )

/** Reads a native value and returns an owned copy. */
internal fun readStyleSourceTileInfo(source: Long): StyleSourceTileInfo {
    val tilesPointer = readAddress(source)
    val tilesCount = readSize(source + w(4, 8))
    // Each element is a string view: pointer plus length.
    val tilesStride = 2L * NativeMemory.addressSize
    val tilesSize = count(tilesCount)
    val tiles = if (tilesSize == 0) {
        emptyList()
    } else {
        // A null array pointer is accepted only when the count is zero. A nonzero count with a
        // null pointer fails with IllegalArgumentException instead of reading from address zero.
        require(tilesPointer != 0L) { "native array pointer is null" }
        // With 8-byte addresses each element takes 16 bytes, so element 3 starts 48 bytes past
        // tilesPointer.
        List(tilesSize) { index -> readViewString(tilesPointer + index * tilesStride) }
    }
    return StyleSourceTileInfo(
        tiles = tiles,
        minZoom = readF64(source + w(8, 16)),
        maxZoom = readF64(source + w(16, 24)),
        scheme = StyleTileScheme.of(readU32(source + w(24, 32))),
    )
}

fun readGeoJsonSourceOptions(source: Long): GeoJsonSourceOptions {
    // The word at offset 4 is a presence mask. An optional field is read only when its bit is set
    // and is null otherwise, whatever its slot holds. For example, 0x5 yields minimumZoom and
    // zoomTolerance, with every other optional field null. clusterRadius has no bit and is always
    // read.
    val bits = readU32(source + 4)
    return GeoJsonSourceOptions(
        minimumZoom = if (bits and 0x1u != 0u) readF64(source + 8) else null,
        maximumZoom = if (bits and 0x2u != 0u) readF64(source + 16) else null,
        zoomTolerance = if (bits and 0x4u != 0u) readF64(source + 24) else null,
        maximumClusterZoom = if (bits and 0x8u != 0u) readF64(source + 32) else null,
        clusterRadius = readViewString(source + 40),
        clusterMinimumPoints = if (bits and 0x10u != 0u) readU32(source + w(48, 56)) else null,
        bufferPixels = if (bits and 0x20u != 0u) readU32(source + w(52, 60)) else null,
        maximumFeatureBatchBytes = if (bits and 0x40u != 0u) readU64(source + w(56, 64)) else null,
        enableTileStatistics = if (bits and 0x80u != 0u) readBool(source + w(64, 72)) else null,
        lineMetrics = if (bits and 0x100u != 0u) readBool(source + w(65, 73)) else null,
    )
}

fun readLogicalExtent(source: Long): LogicalExtent =
    LogicalExtent(
        width = readU32(source),
        height = readU32(source + 4),
        scale = readF64(source + 8),
    )

fun readTextureImageInfo(source: Long): TextureImageInfo =
    TextureImageInfo(
        width = readU32(source),
        height = readU32(source + 4),
        stride = readU32(source + 8),
        byteLength = readSize(source + w(12, 16)),
    )

fun readOfflineRegionDefinition(source: Long): OfflineRegionDefinition {
    // The tag sits at offset 4, and the body of every variant starts at offset 8.
    val tag = readU32(source + 4)
    // Tags other than 1 and 2 produce Unknown with a byte copy of the payload area rather than an
    // error, so both the tag and the bytes are kept.
    return when (tag) {
        1u -> OfflineRegionDefinition.TilePyramid(
            readOfflineTilePyramidRegionDefinition(source + 8)
        )
        2u -> OfflineRegionDefinition.Geometry(
            readOfflineGeometryRegionDefinition(source + 8)
        )
        else -> OfflineRegionDefinition.Unknown(
            tag = tag,
            payload = NativeMemory.getBytes(source + 8, w(64, 72)),
        )
    }
}

fun readVulkanContextDescriptor(source: Long): VulkanContextDescriptor =
    VulkanContextDescriptor(
        instance = NativePointer.ofAddress(readAddress(source)),
        physicalDevice = NativePointer.ofAddress(readAddress(source + w(4, 8))),
        device = NativePointer.ofAddress(readAddress(source + w(8, 16))),
        graphicsQueue = NativePointer.ofAddress(readAddress(source + w(12, 24))),
        graphicsQueueFamilyIndex = readU32(source + w(16, 32)),
        getInstanceProcAddress = NativePointer.ofAddress(readAddress(source + w(20, 40))),
        getDeviceProcAddress = NativePointer.ofAddress(readAddress(source + w(24, 48))),
    )

internal fun NativeArena.putPanMomentum(target: Long, value: PanMomentum) {
    // Each optional field sets its bit when it is written. An absent field leaves its slot
    // unwritten, so only the mask tells the native side which fields are present.
    var bits = 0u
    value.velocity?.let { velocity ->
        bits = bits or 0x1u
        putScreenPoint(target = target + w(8, 8, 4), value = velocity)
    }
    // decay is not optional and is always written.
    putMomentumDecay(target = target + w(24, 24, 20), value = value.decay)
    // The mask goes to offset 0 last, once every bit is known.
    writeU32(target, bits)
}

internal fun NativeArena.writePanMomentum(value: PanMomentum): Long {
    val struct = allocate(size = w(120, 120, 116), alignment = w(8, 8, 4))
    putPanMomentum(target = struct, value = value)
    return struct
}

internal fun NativeArena.putAnchoredMomentum(target: Long, value: AnchoredMomentum) {
    // This follows the same mask rule as PanMomentum: 0x1 means velocity, 0x2 means anchor and 0x4
    // means snap. decay is always written.
    var bits = 0u
    value.velocity?.let { velocity ->
        bits = bits or 0x1u
        writeF64(target + w(8, 8, 4), velocity)
    }
    value.anchor?.let { anchor ->
        bits = bits or 0x2u
        putScreenPoint(target = target + w(16, 16, 12), value = anchor)
    }
    putMomentumDecay(target = target + w(32, 32, 28), value = value.decay)
    value.snap?.let { snap ->
        bits = bits or 0x4u
        putMomentumSnap(target = target + w(128, 128, 124), value = snap)
    }
    writeU32(target, bits)
}

internal fun NativeArena.writeAnchoredMomentum(value: AnchoredMomentum): Long {
    val struct = allocate(size = w(168, 168, 160), alignment = w(8, 8, 4))
    putAnchoredMomentum(target = struct, value = value)
    return struct
}

internal fun NativeArena.putUnitBezier(target: Long, value: UnitBezier) {
    writeF64(target, value.x1)
    writeF64(target + 8, value.y1)
    writeF64(target + 16, value.x2)
    writeF64(target + 24, value.y2)
}

internal fun NativeArena.writeUnitBezier(value: UnitBezier): Long {
    // The 32 bytes hold the four f64 fields at offsets 0, 8, 16 and 24.
    val struct = allocate(size = 32, alignment = w(8, 8, 4))
    putUnitBezier(target = struct, value = value)
    return struct
}

internal fun NativeCall.putCameraTransitionHandler(target: Long, value: CameraTransitionHandler) {
    // Without a callback nothing is written, neither the registration handle nor the stubs, so the
    // struct keeps whatever allocate left in it.
    if (value.callback == null) return
    // Each call registers value again and stores the returned handle beside the callback stub and
    // the releaseRoot stub.
    writeAddress(target + w(4, 8), registrations.register(value))
    writeAddress(target, UpcallStubs.cameraTransitionHandlerCallback)
    writeAddress(target + w(8, 16), UpcallStubs.releaseRoot)
    // The delivery queue is written into the same struct as the callback and release stubs.
    writeI64(target + w(16, 24, 12), HostDelivery.queue)
}

internal fun NativeCall.writeCameraTransitionHandler(value: CameraTransitionHandler): Long {
    val struct = allocate(size = w(24, 32, 20), alignment = w(8, 8, 4))
    putCameraTransitionHandler(target = struct, value = value)
    return struct
}

fun NativeArena.putWglContextDescriptor(target: Long, value: WglContextDescriptor) {
    writeAddress(target, value.deviceContext.address)
    writeAddress(target + w(4, 8), value.shareContext.address)
    writeAddress(target + w(8, 16), value.getProcAddress.address)
}

fun NativeArena.writeWglContextDescriptor(value: WglContextDescriptor): Long {
    val struct = allocate(size = w(12, 24), alignment = w(4, 8))
    putWglContextDescriptor(target = struct, value = value)
    return struct
}

fun NativeArena.putEglContextDescriptor(target: Long, value: EglContextDescriptor) {
    writeAddress(target, value.display.address)
    writeAddress(target + w(4, 8), value.config.address)
    writeAddress(target + w(8, 16), value.shareContext.address)
    writeU32(target + w(12, 24), value.clientApi.rawValue)
    writeAddress(target + w(16, 32), value.getProcAddress.address)
}

fun NativeArena.writeEglContextDescriptor(value: EglContextDescriptor): Long {
    val struct = allocate(size = w(20, 40), alignment = w(4, 8))
    putEglContextDescriptor(target = struct, value = value)
    return struct
}

fun NativeArena.putWebGlContextDescriptor(target: Long, value: WebGlContextDescriptor) {
    writeU32(target, value.kind.rawValue)
    writeI32(target + 4, value.context)
    putView(target = target + 8, value = value.canvasSelector)
}

fun NativeArena.writeWebGlContextDescriptor(value: WebGlContextDescriptor): Long {
    val struct = allocate(size = w(16, 24), alignment = w(4, 8))
    putWebGlContextDescriptor(target = struct, value = value)
    return struct
}

fun NativeArena.putUrlQueryParameter(target: Long, value: UrlQueryParameter) {
    putView(target = target, value = value.name)
    putView(target = target + w(8, 16), value = value.value)
}

fun NativeArena.writeUrlQueryParameter(value: UrlQueryParameter): Long {
    val struct = allocate(size = w(16, 32), alignment = w(4, 8))
    putUrlQueryParameter(target = struct, value = value)
    return struct
}

/** Reads a native value and returns an owned copy. */
internal fun readRuntimeEvent(source: Long): RuntimeEvent {
    val type = RuntimeEventType.of(readU32(source))
    val sourceType = RuntimeEventSourceType.of(readU32(source + 4))
    val sourceId = readU64(source + 8)
    val code = readU64(source + 16)
    // The message view lies past the payload tag at offset 24. These reads are independent, so
    // their order here does not matter.
    val message = readViewString(source + w(28, 32))
    val payloadTag = readU32(source + 24)
    // The payload union starts after the message view, and every payload reader receives this same
    // address.
    val payloadSource = source + w(40, 48, 36)
    val payload = when (payloadTag) {
        1u -> RuntimeEventPayload.CameraChange(
            readRuntimeEventCameraChange(payloadSource)
        )
        2u -> RuntimeEventPayload.LoadingFailed(
            readRuntimeEventLoadingFailed(payloadSource)
        )
        3u -> RuntimeEventPayload.RenderFrame(
            readRuntimeEventRenderFrame(payloadSource)
        )
        4u -> RuntimeEventPayload.StyleImage(
            readRuntimeEventStyleImage(payloadSource)
        )
        5u -> RuntimeEventPayload.TileAction(
            readRuntimeEventTileAction(payloadSource)
        )
        6u -> RuntimeEventPayload.SourceChanged(
            readRuntimeEventSourceChanged(payloadSource)
        )
        7u -> RuntimeEventPayload.OfflineRegionStatus(
            readRuntimeEventOfflineRegionStatus(payloadSource)
        )
        8u -> RuntimeEventPayload.OfflineRegionResponseError(
            readRuntimeEventOfflineRegionResponseError(payloadSource)
        )
        9u -> RuntimeEventPayload.OfflineRegionTileCountLimit(
            readRuntimeEventOfflineRegionTileCountLimit(payloadSource)
        )
        10u -> RuntimeEventPayload.Glyphs(
            readRuntimeEventGlyphs(payloadSource)
        )
        11u -> RuntimeEventPayload.Sprite(
            readRuntimeEventSprite(payloadSource)
        )
        // Tag 0 means the event carries no payload. Any tag not listed keeps a copy of the payload
        // bytes in Unknown instead of failing.
        0u -> RuntimeEventPayload.None
        else -> RuntimeEventPayload.Unknown(
            tag = payloadTag,
            payload = NativeMemory.getBytes(payloadSource, w(72, 72, 64)),
        )
    }
    return RuntimeEvent(
        type = type,
        sourceType = sourceType,
        sourceId = sourceId,
        code = code,
        message = message,
        payload = payload,
    )
}

fun readResourceRange(source: Long): ResourceRange =
    ResourceRange(
        offset = readU64(source),
        length = readU64(source + 8),
    )

fun readProjectionMode(source: Long): ProjectionMode =
    ProjectionMode(
        isAxonometric = readBool(source),
        xSkew = readF64(source + w(8, 8, 4)),
        ySkew = readF64(source + w(16, 16, 12)),
    )
