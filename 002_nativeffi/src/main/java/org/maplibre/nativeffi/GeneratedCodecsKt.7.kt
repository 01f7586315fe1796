/*
 * Converts between Kotlin values and native struct memory at raw addresses. Put functions write a
 * value's fields into memory the caller supplies, write functions allocate a block from the
 * NativeCall or NativeArena and fill it through the matching put, and read functions rebuild
 * Kotlin values field by field from a source address. Readers nest: readRuntimeEvent picks a
 * payload reader by tag, and payload readers call shared readers such as readRenderingStats and
 * readTileId. Every offset is fixed here, so each one must match the native layout exactly.
 */
package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.UpcallStubs
import org.maplibre.nativeffi.internal.call.NativeCall
import org.maplibre.nativeffi.internal.delivery.HostDelivery
import org.maplibre.nativeffi.internal.memory.count
import org.maplibre.nativeffi.internal.memory.readAddress
import org.maplibre.nativeffi.internal.memory.readBool
import org.maplibre.nativeffi.internal.memory.readF32
import org.maplibre.nativeffi.internal.memory.readF64
import org.maplibre.nativeffi.internal.memory.readI32
import org.maplibre.nativeffi.internal.memory.readI64
import org.maplibre.nativeffi.internal.memory.readSize
import org.maplibre.nativeffi.internal.memory.readU32
import org.maplibre.nativeffi.internal.memory.readU64
import org.maplibre.nativeffi.internal.memory.readViewString
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeI32
import org.maplibre.nativeffi.internal.memory.writeI64
import org.maplibre.nativeffi.internal.memory.writeU32
import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.NativeMemory

// Codec helpers that read and write native structs for runtime events, viewport, offline regions and
// graphics context descriptors.
internal fun NativeCall.putCameraTransitionHandler(target: Long, value: CameraTransitionHandler) {
    // A handler without a callback leaves the struct untouched.
    value.callback ?: return
    // The value is registered before any slot is written, so if registration throws, the struct
    // gets no callback pointer; the handle it returns goes into the slot after the callback
    // pointer.
    writeAddress(target + w(4, 8), registrations.register(value))
    writeAddress(target, UpcallStubs.cameraTransitionHandlerCallback)
    // The UpcallStubs.releaseRoot stub occupies the slot after the registration handle.
    writeAddress(target + w(8, 16), UpcallStubs.releaseRoot)
    // HostDelivery.queue is stored as a 64-bit integer rather than through writeAddress, in the
    // last slot of the block.
    writeI64(target + w(16, 24), HostDelivery.queue)
}

/**
 * Allocates with 8-byte alignment and returns the block's address; when the handler has no
 * callback, put returns early and the block is left as allocate produced it.
 */
internal fun NativeCall.writeCameraTransitionHandler(value: CameraTransitionHandler): Long {
    // The allocated size must cover the four slots written by putCameraTransitionHandler, ending
    // with the 64-bit queue value.
    val target = allocate(w(24, 32), 8)
    putCameraTransitionHandler(target, value)
    return target
}

/**
 * Stores only the addresses of the three handle fields, in declaration order, with nothing else
 * written.
 */
internal fun NativeArena.putWglContextDescriptor(target: Long, value: WglContextDescriptor) {
    writeAddress(target, value.deviceContext.address)
    writeAddress(target + w(4, 8), value.shareContext.address)
    writeAddress(target + w(8, 16), value.getProcAddress.address)
}

internal fun NativeArena.writeWglContextDescriptor(value: WglContextDescriptor): Long {
    // Size and alignment here must cover the three address slots written by
    // putWglContextDescriptor.
    val target = allocate(w(12, 24), w(4, 8))
    putWglContextDescriptor(target, value)
    return target
}

internal fun NativeArena.putEglContextDescriptor(target: Long, value: EglContextDescriptor) {
    writeAddress(target, value.display.address)
    writeAddress(target + w(4, 8), value.config.address)
    writeAddress(target + w(8, 16), value.shareContext.address)
    // clientApi is a 32-bit value placed between address fields, and getProcAddress follows at its
    // own offset.
    writeU32(target + w(12, 24), value.clientApi)
    writeAddress(target + w(16, 32), value.getProcAddress.address)
}

internal fun NativeArena.writeEglContextDescriptor(value: EglContextDescriptor): Long {
    // The allocated size must cover the four addresses and the clientApi value written by
    // putEglContextDescriptor.
    val target = allocate(w(20, 40), w(4, 8))
    putEglContextDescriptor(target, value)
    return target
}

internal fun NativeArena.putWebGlContextDescriptor(target: Long, value: WebGlContextDescriptor) {
    // kind and context use fixed 4-byte offsets that do not vary, and the canvas selector view
    // starts at byte 8.
    writeU32(target, value.kind)
    writeI32(target + 4, value.context)
    putView(target + 8, value.canvasSelector)
}

internal fun NativeArena.writeWebGlContextDescriptor(value: WebGlContextDescriptor): Long {
    val target = allocate(w(16, 24), w(4, 8))
    putWebGlContextDescriptor(target, value)
    return target
}

/**
 * The unnamed argument read from byte 24 fills whichever constructor parameter comes after
 * sourceId, so reordering that constructor would silently shift its meaning.
 */
internal fun readRuntimeEvent(source: Long): RuntimeEvent =
    RuntimeEvent(
        type = RuntimeEventType(readU32(source)),
        sourceType = RuntimeEventSourceType(readU32(source + 4)),
        code = readU64(source + 8),
        sourceId = readU64(source + 16),
        readU32(source + 24),
        message = readViewString(source + 32),
        payload = when (val tag = readU32(source + 28)) {
            // Tag 0 reads nothing beyond the fixed header.
            0u -> RuntimeEventPayload.None
            // Every known tag reads its payload from the same offset, so the payload area is
            // shared among the event kinds and only the tag at byte 28 tells them apart.
            1u -> RuntimeEventPayload.RenderFrame(
                readRuntimeEventRenderFrame(source + w(40, 48)),
            )
            2u -> RuntimeEventPayload.RenderMap(
                readRuntimeEventRenderMap(source + w(40, 48)),
            )
            3u -> RuntimeEventPayload.TileAction(
                readRuntimeEventTileAction(source + w(40, 48)),
            )
            4u -> RuntimeEventPayload.OfflineRegionStatus(
                readRuntimeEventOfflineRegionStatus(source + w(40, 48)),
            )
            5u -> RuntimeEventPayload.OfflineRegionResponseError(
                readRuntimeEventOfflineRegionResponseError(source + w(40, 48)),
            )
            6u -> RuntimeEventPayload.OfflineRegionTileCountLimit(
                readRuntimeEventOfflineRegionTileCountLimit(source + w(40, 48)),
            )
            7u -> RuntimeEventPayload.Glyphs(
                readRuntimeEventGlyphs(source + w(40, 48)),
            )
            8u -> RuntimeEventPayload.Sprite(
                readRuntimeEventSprite(source + w(40, 48)),
            )
            else -> RuntimeEventPayload.Unknown(
                kind = tag,
                bytes = NativeMemory.getBytes(source + w(40, 48), 72),
            )
        },
    )

/**
 * offset and rawLength are two consecutive unsigned 64-bit values.
 */
internal fun readResourceRange(source: Long): ResourceRange =
    ResourceRange(
        offset = readU64(source),
        rawLength = readU64(source + 8),
    )

internal fun readProjectionMode(source: Long): ProjectionMode {
    // Bit flags at byte 4 mark which optional fields are present, and a cleared bit yields null
    // without reading that field. For example, fields = 5 sets bits 1 and 4, giving axonometric
    // and ySkew while xSkew stays null.
    val fields = readU32(source + 4)
    return ProjectionMode(
        axonometric = if (fields and 1u != 0u) readBool(source + 8) else null,
        xSkew = if (fields and 2u != 0u) readF64(source + 16) else null,
        ySkew = if (fields and 4u != 0u) readF64(source + 24) else null,
    )
}

internal fun readMapViewportOptions(source: Long): MapViewportOptions {
    // The same presence-bit scheme applies here: fields = 8 sets only bit 8, so only frustumOffset
    // is read and the three enum-like fields come back null.
    val fields = readU32(source + 4)
    return MapViewportOptions(
        northOrientation = if (fields and 1u != 0u) NorthOrientation(readU32(source + 8)) else null,
        constrainMode = if (fields and 2u != 0u) ConstrainMode(readU32(source + 12)) else null,
        viewportMode = if (fields and 4u != 0u) ViewportMode(readU32(source + 16)) else null,
        frustumOffset = if (fields and 8u != 0u) readEdgeInsets(source + 24) else null,
    )
}

/**
 * The three components are consecutive 64-bit doubles.
 */
internal fun readVec3(source: Long): Vec3 =
    Vec3(
        x = readF64(source),
        y = readF64(source + 8),
        z = readF64(source + 16),
    )

/**
 * The four components are consecutive 64-bit doubles, with w last at byte 24.
 */
internal fun readQuaternion(source: Long): Quaternion =
    Quaternion(
        x = readF64(source),
        y = readF64(source + 8),
        z = readF64(source + 16),
        w = readF64(source + 24),
    )

/**
 * bounds is read as a nested struct through readLatLngBounds, and pixelRatio is a 32-bit float
 * directly followed by the includeIdeographs flag.
 */
internal fun readOfflineTilePyramidRegionDefinition(source: Long): OfflineTilePyramidRegionDefinition =
    OfflineTilePyramidRegionDefinition(
        styleUrl = readViewString(source),
        bounds = readLatLngBounds(source + w(8, 16)),
        minZoom = readF64(source + w(40, 48)),
        maxZoom = readF64(source + w(48, 56)),
        pixelRatio = readF32(source + w(56, 64)),
        includeIdeographs = readBool(source + w(60, 68)),
    )

/**
 * Both strings are views read with readViewString, and the numeric fields follow them in the same
 * order as in the tile pyramid definition.
 */
internal fun readOfflineGeometryRegionDefinition(source: Long): OfflineGeometryRegionDefinition =
    OfflineGeometryRegionDefinition(
        styleUrl = readViewString(source),
        geometryGeoJson = readViewString(source + w(8, 16)),
        minZoom = readF64(source + w(16, 32)),
        maxZoom = readF64(source + w(24, 40)),
        pixelRatio = readF32(source + w(32, 48)),
        includeIdeographs = readBool(source + w(36, 52)),
    )

/**
 * Byte 0 is not read here; outcome sits at byte 4 and the remaining count at byte 8.
 */
internal fun readCameraTransitionEnd(source: Long): CameraTransitionEnd =
    CameraTransitionEnd(
        outcome = CameraTransitionOutcome(readU32(source + 4)),
        remaining = readU64(source + 8),
    )

/**
 * The two flags share the word after mode at bytes 4 and 5, and the nested stats struct starts at
 * byte 8.
 */
internal fun readRuntimeEventRenderFrame(source: Long): RuntimeEventRenderFrame =
    RuntimeEventRenderFrame(
        mode = RenderMode(readU32(source)),
        needsRepaint = readBool(source + 4),
        placementChanged = readBool(source + 5),
        stats = readRenderingStats(source + 8),
    )

internal fun readRuntimeEventRenderMap(source: Long): RuntimeEventRenderMap =
    RuntimeEventRenderMap(
        mode = RenderMode(readU32(source)),
    )

/**
 * The nested TileId starts at byte 4 and spans five 32-bit fields.
 */
internal fun readRuntimeEventTileAction(source: Long): RuntimeEventTileAction =
    RuntimeEventTileAction(
        operation = TileOperation(readU32(source)),
        tileId = readTileId(source + 4),
    )

/**
 * regionId is a signed 64-bit value, and the status struct follows at byte 8.
 */
internal fun readRuntimeEventOfflineRegionStatus(source: Long): RuntimeEventOfflineRegionStatus =
    RuntimeEventOfflineRegionStatus(
        regionId = readI64(source),
        status = readOfflineRegionStatus(source + 8),
    )

internal fun readRuntimeEventOfflineRegionResponseError(source: Long): RuntimeEventOfflineRegionResponseError =
    RuntimeEventOfflineRegionResponseError(
        regionId = readI64(source),
        reason = ResourceErrorReason(readU32(source + 8)),
    )

/**
 * regionId is signed while limit is read as an unsigned 64-bit count.
 */
internal fun readRuntimeEventOfflineRegionTileCountLimit(source: Long): RuntimeEventOfflineRegionTileCountLimit =
    RuntimeEventOfflineRegionTileCountLimit(
        regionId = readI64(source),
        limit = readU64(source + 8),
    )

internal fun readRuntimeEventGlyphs(source: Long): RuntimeEventGlyphs {
    // The font stack is a native array of string views, each two addresses wide.
    val pointer = readAddress(source)
    val elementCount = readSize(source + w(4, 8))
    val stride = 2L * NativeMemory.addressSize
    // The native element count passes through count before it is used as the list size.
    val size = count(elementCount)
    // An empty array returns an empty list without touching the pointer, so a null pointer is
    // accepted only when the count is zero.
    val range = if (size == 0) {
        emptyList()
    } else {
        require(pointer != 0L) { "native array pointer is null" }
        // Element i starts at pointer + i * stride. For example, with 8-byte addresses the stride
        // is 16, so element 3 starts 48 bytes in.
        List(size) { index -> readViewString(pointer + index * stride) }
    }
    return RuntimeEventGlyphs(
        range = range,
        firstCodePoint = readU32(source + w(8, 16)),
        lastCodePoint = readU32(source + w(12, 20)),
        status = readBool(source + w(16, 24)),
    )
}

/**
 * Both fields are string views laid out one after the other.
 */
internal fun readRuntimeEventSprite(source: Long): RuntimeEventSprite =
    RuntimeEventSprite(
        spriteId = readViewString(source),
        scope = readViewString(source + w(8, 16)),
    )

/**
 * The two timings are doubles, while the counts and fullPaintingTime are signed 64-bit integers.
 */
internal fun readRenderingStats(source: Long): RenderingStats =
    RenderingStats(
        encodingTime = readF64(source),
        renderingTime = readF64(source + 8),
        numDrawCalls = readI64(source + 16),
        numTextures = readI64(source + 24),
        fullPaintingTime = readI64(source + 32),
    )

/**
 * Five 4-byte fields make up 20 bytes, and wrap is the only signed one.
 */
internal fun readTileId(source: Long): TileId =
    TileId(
        overscaledZ = readU32(source),
        wrap = readI32(source + 4),
        canonicalZ = readU32(source + 8),
        canonicalX = readU32(source + 12),
        canonicalY = readU32(source + 16),
    )
