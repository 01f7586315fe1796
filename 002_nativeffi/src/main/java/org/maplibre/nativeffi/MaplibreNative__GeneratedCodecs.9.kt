@file:JvmName("MaplibreNative")
@file:JvmMultifileClass

package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.NativeMemory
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
import org.maplibre.nativeffi.internal.memory.writeF64
import org.maplibre.nativeffi.internal.memory.writeU32

// Reads native structs into Kotlin values and writes a few option structs to native memory.
internal fun readMapViewport(source: Long): MapViewport =
    MapViewport(
        NorthOrientation.of(readU32(source)),
        ConstrainMode.of(readU32(source + 4)),
        ViewportMode.of(readU32(source + 8)),
        readEdgeInsets(source + w(16, 16, 12)),
    )
/**
 * Three consecutive doubles, 24 bytes in all.
 */
internal fun readVec3(source: Long): Vec3 =
    Vec3(
        readF64(source),
        readF64(source + 8),
        readF64(source + 16),
    )
internal fun readQuaternion(source: Long): Quaternion =
    Quaternion(
        readF64(source),
        readF64(source + 8),
        readF64(source + 16),
        readF64(source + 24),
    )
internal fun readOfflineTilePyramidRegionDefinition(source: Long): OfflineTilePyramidRegionDefinition =
    OfflineTilePyramidRegionDefinition(
        readViewString(source),
        readLatLngBounds(source + w(8, 16)),
        readF64(source + w(40, 48)),
        readF64(source + w(48, 56)),
        readF32(source + w(56, 64)),
        readBool(source + w(60, 68)),
    )
internal fun readOfflineGeometryRegionDefinition(source: Long): OfflineGeometryRegionDefinition =
    OfflineGeometryRegionDefinition(
        readViewString(source),
        readViewString(source + w(8, 16)),
        readF64(source + w(16, 32)),
        readF64(source + w(24, 40)),
        readF32(source + w(32, 48)),
        readBool(source + w(36, 52)),
    )
// The leading u32 is a bitmask telling which optional fields were written.
internal fun NativeArena.putMomentumDecay(
    target: Long,
    value: MomentumDecay,
) {
    // Each set field ORs in its own bit, e.g. only model and easing set gives 1 or 32 = 33; a
    // field whose bit is clear is never written here.
    var fields = 0u
    value.model?.let {
        fields = fields or 1u
        writeU32(target + 4, it.rawValue)
    }
    value.halfLifeMs?.let {
        fields = fields or 2u
        writeF64(target + 8, it)
    }
    value.stopSpeed?.let {
        fields = fields or 4u
        writeF64(target + 16, it)
    }
    value.distance?.let {
        fields = fields or 8u
        writeF64(target + 24, it)
    }
    value.durationMs?.let {
        fields = fields or 16u
        writeF64(target + 32, it)
    }
    value.easing?.let {
        fields = fields or 32u
        // The easing curve fills offsets 40 to 72, 32 bytes, so minSpeed starts at 72.
        putUnitBezier(target + 40, it)
    }
    value.minSpeed?.let {
        fields = fields or 64u
        writeF64(target + 72, it)
    }
    value.maxSpeed?.let {
        fields = fields or 128u
        writeF64(target + 80, it)
    }
    value.maxDistance?.let {
        fields = fields or 256u
        writeF64(target + 88, it)
    }
    // The mask goes in last because its value is only known after every optional field has been
    // checked.
    writeU32(target, fields)
}
internal fun NativeArena.writeMomentumDecay(
    value: MomentumDecay,
): Long {
    // 96 bytes ends just after maxDistance at 88 plus 8; fields left unset are not written, so
    // their bytes keep whatever the allocation holds.
    val target = allocate(96, w(8, 8, 4))
    putMomentumDecay(target, value)
    return target
}
// The leading u32 is a bitmask telling which optional fields were written.
internal fun NativeArena.putMomentumSnap(
    target: Long,
    value: MomentumSnap,
) {
    var fields = 0u
    value.spacing?.let {
        fields = fields or 1u
        writeF64(target + w(8, 8, 4), it)
    }
    value.offset?.let {
        fields = fields or 2u
        writeF64(target + w(16, 16, 12), it)
    }
    value.tolerance?.let {
        fields = fields or 4u
        writeF64(target + w(24, 24, 20), it)
    }
    value.durationMs?.let {
        fields = fields or 8u
        writeF64(target + w(32, 32, 28), it)
    }
    writeU32(target, fields)
}
internal fun NativeArena.writeMomentumSnap(
    value: MomentumSnap,
): Long {
    // The returned address points into this arena's allocation; the struct holds no Kotlin
    // references.
    val target = allocate(w(40, 40, 36), w(8, 8, 4))
    putMomentumSnap(target, value)
    return target
}
/**
 * The first four bytes of the struct are not read; the outcome starts at offset 4.
 */
internal fun readCameraTransitionEnd(source: Long): CameraTransitionEnd =
    CameraTransitionEnd(
        CameraTransitionOutcome.of(readU32(source + 4)),
        readU64(source + 8),
        readCameraVelocity(source + 16),
    )
internal fun readRuntimeEventCameraChange(source: Long): RuntimeEventCameraChange =
    RuntimeEventCameraChange(
        CameraChangeMode.of(readU32(source)),
        CameraChangeSource.of(readU32(source + 4)),
    )
internal fun readRuntimeEventLoadingFailed(source: Long): RuntimeEventLoadingFailed =
    RuntimeEventLoadingFailed(
        MapLoadError.of(readU32(source)),
    )
/**
 * The two flags take one byte each at offsets 4 and 5, and the stats start at 8.
 */
internal fun readRuntimeEventRenderFrame(source: Long): RuntimeEventRenderFrame =
    RuntimeEventRenderFrame(
        RenderMode.of(readU32(source)),
        readBool(source + 4),
        readBool(source + 5),
        readRenderingStats(source + 8),
    )
internal fun readRuntimeEventStyleImage(source: Long): RuntimeEventStyleImage =
    RuntimeEventStyleImage(
        readViewString(source),
    )
internal fun readRuntimeEventTileAction(source: Long): RuntimeEventTileAction =
    RuntimeEventTileAction(
        readViewString(source),
        TileOperation.of(readU32(source + w(8, 16))),
        readTileId(source + w(12, 20)),
    )
internal fun readRuntimeEventSourceChanged(source: Long): RuntimeEventSourceChanged =
    RuntimeEventSourceChanged(
        readViewString(source),
    )
internal fun readRuntimeEventOfflineRegionStatus(source: Long): RuntimeEventOfflineRegionStatus =
    RuntimeEventOfflineRegionStatus(
        readI64(source),
        readOfflineRegionStatus(source + 8),
    )
internal fun readRuntimeEventOfflineRegionResponseError(source: Long): RuntimeEventOfflineRegionResponseError =
    RuntimeEventOfflineRegionResponseError(
        readI64(source),
        ResourceErrorReason.of(readU32(source + 8)),
    )
internal fun readRuntimeEventOfflineRegionTileCountLimit(source: Long): RuntimeEventOfflineRegionTileCountLimit =
    RuntimeEventOfflineRegionTileCountLimit(
        readI64(source),
        readU64(source + 8),
    )
internal fun readRuntimeEventGlyphs(source: Long): RuntimeEventGlyphs {
    // Native array of string views: each element is a pointer plus a length.
    val pointer = readAddress(source)
    val length = readSize(source + w(4, 8))
    // Each element is two address-sized words, e.g. a 16-byte stride with 8-byte addresses, so
    // element 3 starts at pointer + 48.
    val stride = 2L * NativeMemory.addressSize
    val size = count(length)
    // An empty array is accepted without touching the pointer, which may then be null.
    val ranges = if (size == 0) {
        emptyList()
    } else {
        // A null pointer with a non-zero length throws IllegalArgumentException instead of reading
        // address zero.
        require(pointer != 0L) { "native array pointer is null" }
        List(size) { index -> readViewString(pointer + index * stride) }
    }
    return RuntimeEventGlyphs(
        ranges,
        readU32(source + w(8, 16)),
        readU32(source + w(12, 20)),
        readBool(source + w(16, 24)),
    )
}
internal fun readRuntimeEventSprite(source: Long): RuntimeEventSprite =
    RuntimeEventSprite(
        readViewString(source),
        readViewString(source + w(8, 16)),
    )
/**
 * The screen point takes the first 16 bytes; the three doubles follow at 16, 24 and 32.
 */
internal fun readCameraVelocity(source: Long): CameraVelocity =
    CameraVelocity(
        readScreenPoint(source),
        readF64(source + 16),
        readF64(source + 24),
        readF64(source + 32),
    )
internal fun readRenderingStats(source: Long): RenderingStats =
    RenderingStats(
        readF64(source),
        readF64(source + 8),
        readI64(source + 16),
        readI64(source + 24),
        readI64(source + 32),
    )
/**
 * Only the field at offset 4 is read as signed; the other four are unsigned.
 */
internal fun readTileId(source: Long): TileId =
    TileId(
        readU32(source),
        readI32(source + 4),
        readU32(source + 8),
        readU32(source + 12),
        readU32(source + 16),
    )
