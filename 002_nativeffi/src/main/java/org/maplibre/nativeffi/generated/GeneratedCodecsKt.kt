/*
 * Converts Kotlin value types to and from their native struct layouts at raw addresses. Each write
 * function allocates a block with the struct's size and alignment from the receiver, passes it to
 * the matching put function, and returns its address. The put function stores each field at a
 * fixed byte offset. The read functions rebuild Kotlin objects from the same offsets, with some
 * offsets and sizes given as w(...) pairs. The camera transition handler also registers its Kotlin
 * object and stores either a host delivery queue or upcall stubs in the struct.
 */
package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.c.UpcallStubs
import org.maplibre.nativeffi.internal.call.NativeCall
import org.maplibre.nativeffi.internal.delivery.HostDelivery
import org.maplibre.nativeffi.internal.memory.*
import org.maplibre.nativeffi.render.NativePointer

/**
 * Lays out four consecutive 8-byte doubles, so the struct spans 32 bytes, which matches the
 * allocation in writeUnitBezier.
 */
internal fun NativeArena.putUnitBezier(target: Long, value: UnitBezier): Unit {
    writeF64(target, value.x1)
    writeF64(target + 8, value.y1)
    writeF64(target + 16, value.x2)
    writeF64(target + 24, value.y2)
}

internal fun NativeArena.writeUnitBezier(value: UnitBezier): Long {
    val ptr = allocate(32, 8)
    putUnitBezier(ptr, value)
    return ptr
}

internal fun NativeCall.putCameraTransitionHandler(target: Long, value: CameraTransitionHandler): Unit {
    // A handler without a callback returns before any field is written, so the struct keeps
    // whatever contents the allocation gave it.
    if (value.callback == null) return
    // Stores the registration result so that native code can identify this handler object later.
    writeAddress(
        target + w(4, 8),
        registrations.register(value),
    )
    val deliveryQueue = HostDelivery.queue
    // Exactly one wiring is written: a nonzero queue is stored on its own, and the callback and
    // release stub addresses are stored only when the queue is 0.
    if (deliveryQueue != 0L) {
        writeI64(target + w(16, 24), deliveryQueue)
    } else {
        writeAddress(target, UpcallStubs.cameraTransitionHandlerCallback)
        writeAddress(
            target + w(8, 16),
            UpcallStubs.releaseRoot,
        )
    }
}

internal fun NativeCall.writeCameraTransitionHandler(value: CameraTransitionHandler): Long {
    // The size must cover the largest offset written by putCameraTransitionHandler: the queue slot
    // at w(16, 24) plus 8 bytes gives w(24, 32).
    val ptr = allocate(w(24, 32), 8)
    putCameraTransitionHandler(ptr, value)
    return ptr
}

internal fun NativeArena.putWglContextDescriptor(target: Long, value: WglContextDescriptor): Unit {
    // Writes three addresses back to back, in the order that readWglContextDescriptor reads them
    // back.
    writeAddress(target, value.deviceContext.address)
    writeAddress(target + w(4, 8), value.shareContext.address)
    writeAddress(
        target + w(8, 16),
        value.getProcAddress.address,
    )
}

internal fun NativeArena.writeWglContextDescriptor(value: WglContextDescriptor): Long {
    val ptr = allocate(w(12, 24), w(4, 8))
    putWglContextDescriptor(ptr, value)
    return ptr
}

internal fun NativeArena.putEglContextDescriptor(target: Long, value: EglContextDescriptor): Unit {
    writeAddress(target, value.display.address)
    writeAddress(target + w(4, 8), value.config.address)
    writeAddress(
        target + w(8, 16),
        value.shareContext.address,
    )
    // The client API enum sits between the share context and getProcAddress, so the last address
    // starts at w(16, 32).
    writeU32(target + w(12, 24), value.clientApi.rawValue)
    writeAddress(
        target + w(16, 32),
        value.getProcAddress.address,
    )
}

internal fun NativeArena.writeEglContextDescriptor(value: EglContextDescriptor): Long {
    val ptr = allocate(w(20, 40), w(4, 8))
    putEglContextDescriptor(ptr, value)
    return ptr
}

internal fun NativeArena.putWebglContextDescriptor(
    target: Long,
    value: WebglContextDescriptor,
): Unit {
    // The kind and the context are both 4-byte values, so the canvas selector view starts at
    // offset 8.
    writeU32(target, value.kind.rawValue)
    writeI32(target + 4, value.context)
    putView(target + 8, value.canvasSelector)
}

internal fun NativeArena.writeWebglContextDescriptor(value: WebglContextDescriptor): Long {
    val ptr = allocate(w(16, 24), w(4, 8))
    putWebglContextDescriptor(ptr, value)
    return ptr
}

internal fun readRuntimeEvent(source: Long): RuntimeEvent {
    // The header fields sit at fixed offsets: the type at 0, the source type at 4, the code at 8,
    // the payload type at 16, the payload code at 24, the payload tag at 28, and the message view
    // at 32.
    val type = RuntimeEventType(raw = readU32(source))
    val sourceType = RuntimeEventSourceType(raw = readU32(source + 4))
    val code = readU64(source + 8)
    val payloadType = readU64(source + 16)
    val payloadCode = readI32(source + 24)
    val message = readViewString(source + 32)
    val payloadTag = readU32(source + 28)
    // Every known payload is decoded from the same union start, w(40, 48). Tag 3 has no case here,
    // so it goes to Unknown just like any other unmatched tag.
    val payload = when (payloadTag) {
        0u -> RuntimeEventPayload.None
        1u -> RuntimeEventPayload.RenderFrame(readRuntimeEventRenderFrame(source + w(40, 48)))
        2u -> RuntimeEventPayload.RenderMap(readRuntimeEventRenderMap(source + w(40, 48)))
        4u -> RuntimeEventPayload.TileAction(readRuntimeEventTileAction(source + w(40, 48)))
        5u -> RuntimeEventPayload.OfflineRegionStatus(readRuntimeEventOfflineRegionStatus(source + w(40, 48)))
        6u -> RuntimeEventPayload.OfflineRegionResponseError(readRuntimeEventOfflineRegionResponseError(source + w(40, 48)))
        7u -> RuntimeEventPayload.OfflineRegionTileCountLimit(readRuntimeEventOfflineRegionTileCountLimit(source + w(40, 48)))
        else -> RuntimeEventPayload.Unknown(payloadTag, NativeMemory.getBytes(source + w(40, 48), 72))
    }
    // The payload tag is not kept as a separate field; it is carried only by the payload variant
    // that was chosen.
    return RuntimeEvent(
        type = type,
        sourceType = sourceType,
        code = code,
        payloadType = payloadType,
        payloadCode = payloadCode,
        message = message,
        payload = payload,
    )
}

internal fun readWglContextDescriptor(source: Long): WglContextDescriptor {
    return WglContextDescriptor(
        NativePointer.ofAddress(readAddress(source)),
        NativePointer.ofAddress(readAddress(source + w(4, 8))),
        NativePointer.ofAddress(readAddress(source + w(8, 16))),
    )
}

internal fun readEglContextDescriptor(source: Long): EglContextDescriptor {
    return EglContextDescriptor(
        NativePointer.ofAddress(readAddress(source)),
        NativePointer.ofAddress(readAddress(source + w(4, 8))),
        NativePointer.ofAddress(readAddress(source + w(8, 16))),
        OpenglClientApi(raw = readU32(source + w(12, 24))),
        NativePointer.ofAddress(readAddress(source + w(16, 32))),
    )
}

internal fun readWebglContextDescriptor(source: Long): WebglContextDescriptor {
    return WebglContextDescriptor(
        kind = WebglContextKind(raw = readU32(source)),
        context = readI32(source + 4),
        canvasSelector = readViewString(source + 8),
    )
}

internal fun readOfflineTilePyramidRegionDefinition(source: Long): OfflineTilePyramidRegionDefinition {
    return OfflineTilePyramidRegionDefinition(
        stylesheetJson = readViewString(source),
        bounds = readLatLngBounds(source + w(8, 16)),
        minZoom = readF64(source + w(40, 48)),
        maxZoom = readF64(source + w(48, 56)),
        pixelRatio = readF32(source + w(56, 64)),
        includeIdeographs = readBool(source + w(60, 68)),
    )
}

internal fun readOfflineGeometryRegionDefinition(source: Long): OfflineGeometryRegionDefinition {
    // The geometry is read with readView rather than readViewString, so it is not turned into a
    // String the way the stylesheet is.
    return OfflineGeometryRegionDefinition(
        stylesheetJson = readViewString(source),
        geometryJson = readView(source + w(8, 16)),
        minZoom = readF64(source + w(16, 32)),
        maxZoom = readF64(source + w(24, 40)),
        pixelRatio = readF32(source + w(32, 48)),
        includeIdeographs = readBool(source + w(36, 52)),
    )
}

internal fun readCameraTransitionEnd(source: Long): CameraTransitionEnd {
    // Offset 0 is not read; the outcome starts at offset 4 and the generation at 8.
    return CameraTransitionEnd(
        outcome = CameraTransitionOutcome(raw = readU32(source + 4)),
        generation = readU64(source + 8),
    )
}

internal fun readRuntimeEventRenderFrame(source: Long): RuntimeEventRenderFrame {
    // The two booleans occupy bytes 4 and 5, and the stats start at 8, which keeps the following
    // 8-byte fields aligned.
    return RuntimeEventRenderFrame(
        mode = RenderMode(raw = readU32(source)),
        fullyRendered = readBool(source + 4),
        needsRepaint = readBool(source + 5),
        stats = readRenderingStats(source + 8),
    )
}

internal fun readRuntimeEventRenderMap(source: Long): RuntimeEventRenderMap {
    return RuntimeEventRenderMap(RenderMode(raw = readU32(source)))
}

internal fun readRuntimeEventTileAction(source: Long): RuntimeEventTileAction {
    return RuntimeEventTileAction(
        operation = TileOperation(raw = readU32(source)),
        tileId = readTileId(source + 4),
    )
}

internal fun readRuntimeEventOfflineRegionStatus(source: Long): RuntimeEventOfflineRegionStatus {
    return RuntimeEventOfflineRegionStatus(
        regionId = readI64(source),
        status = readOfflineRegionStatus(source + 8),
    )
}

internal fun readRuntimeEventOfflineRegionResponseError(source: Long): RuntimeEventOfflineRegionResponseError {
    return RuntimeEventOfflineRegionResponseError(
        regionId = readI64(source),
        reason = ResourceErrorReason(raw = readU32(source + 8)),
    )
}

internal fun readRuntimeEventOfflineRegionTileCountLimit(source: Long): RuntimeEventOfflineRegionTileCountLimit {
    return RuntimeEventOfflineRegionTileCountLimit(
        regionId = readI64(source),
        limit = readU64(source + 8),
    )
}

internal fun readRenderingStats(source: Long): RenderingStats {
    // Two doubles are followed by three 64-bit integers, 40 bytes in total.
    return RenderingStats(
        encodingTime = readF64(source),
        renderingTime = readF64(source + 8),
        frameCount = readI64(source + 16),
        drawCallCount = readI64(source + 24),
        totalDrawCalls = readI64(source + 32),
    )
}

internal fun readTileId(source: Long): TileId {
    // Five 4-byte fields at offsets 0 to 16, 20 bytes in total.
    return TileId(
        overscaledZ = readU32(source),
        wrap = readI32(source + 4),
        canonicalZ = readU32(source + 8),
        canonicalX = readU32(source + 12),
        canonicalY = readU32(source + 16),
    )
}

// Type-switch indices: the first matching case at or after start, -1 for null,
// and the case count when nothing matches.
private fun renderedQueryGeometryIndex(value: RenderedQueryGeometryData?, start: Int): Int {
    if (value == null) return -1
    // Example: a Box with start 0 gives 1. The same Box with start 2 skips its case and falls
    // through to 4.
    return when {
        start <= 0 && value is RenderedQueryGeometryData.Point -> 0
        start <= 1 && value is RenderedQueryGeometryData.Box -> 1
        start <= 2 && value is RenderedQueryGeometryData.LineString -> 2
        start <= 3 && value is RenderedQueryGeometryData.Unknown -> 3
        else -> 4
    }
}

private fun offlineRegionDefinitionIndex(value: OfflineRegionDefinitionData?, start: Int): Int {
    if (value == null) return -1
    // Example: a Geometry with start 0 or 1 gives 1. With start 2 it gives 3, because only the
    // Unknown case is still checked.
    return when {
        start <= 0 && value is OfflineRegionDefinitionData.TilePyramid -> 0
        start <= 1 && value is OfflineRegionDefinitionData.Geometry -> 1
        start <= 2 && value is OfflineRegionDefinitionData.Unknown -> 2
        else -> 3
    }
}

private fun openglContextDescriptorIndex(value: OpenglContextDescriptorData?, start: Int): Int {
    if (value == null) return -1
    // Example: an Egl descriptor with start 0 or 1 gives 1. An Unknown with start 4 gives 4,
    // because its case at 3 lies before start.
    return when {
        start <= 0 && value is OpenglContextDescriptorData.Wgl -> 0
        start <= 1 && value is OpenglContextDescriptorData.Egl -> 1
        start <= 2 && value is OpenglContextDescriptorData.Webgl -> 2
        start <= 3 && value is OpenglContextDescriptorData.Unknown -> 3
        else -> 4
    }
}
