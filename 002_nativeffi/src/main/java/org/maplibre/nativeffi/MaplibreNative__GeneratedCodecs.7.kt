@file:JvmName("MaplibreNative")
@file:JvmMultifileClass

package org.maplibre.nativeffi

import java.util.ArrayList
import kotlin.collections.emptyList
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
import org.maplibre.nativeffi.internal.memory.readViewString
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeBool
import org.maplibre.nativeffi.internal.memory.writeF32
import org.maplibre.nativeffi.internal.memory.writeF64
import org.maplibre.nativeffi.internal.memory.writeSize
import org.maplibre.nativeffi.internal.memory.writeU32

// Generated codec functions. They write native structs into arena memory and read them back
// from native memory; `w` picks the offset, size or alignment that fits the native target's layout.
public fun NativeArena.putVec3(target: Long, value: Vec3) { writeF64(target, value.x); writeF64(target + 8, value.y); writeF64(target + 16, value.z) }
public fun NativeArena.writeVec3(value: Vec3): Long {
    // The third alignment variant places f64 fields on 4-byte boundaries; the readers use the same
    // rule, for example an f64 after a u32 lands at 8 or at 4.
    val ptr = allocate(24, w(8, 8, 4))
    putVec3(ptr, value)
    return ptr
}
public fun NativeArena.putQuaternion(target: Long, value: Quaternion) { writeF64(target, value.x); writeF64(target + 8, value.y); writeF64(target + 16, value.z); writeF64(target + 24, value.w) }
public fun NativeArena.writeQuaternion(value: Quaternion): Long {
    val ptr = allocate(32, w(8, 8, 4))
    putQuaternion(ptr, value)
    return ptr
}
public fun NativeArena.putImageStretch(target: Long, value: ImageStretch) { writeF32(target, value.from); writeF32(target + 4, value.to) }
public fun NativeArena.writeImageStretch(value: ImageStretch): Long {
    val ptr = allocate(8, 4)
    putImageStretch(ptr, value)
    return ptr
}
public fun NativeArena.putImageContent(target: Long, value: ImageContent) { writeF32(target, value.left); writeF32(target + 4, value.top); writeF32(target + 8, value.right); writeF32(target + 12, value.bottom) }
public fun NativeArena.writeImageContent(value: ImageContent): Long {
    val ptr = allocate(16, 4)
    putImageContent(ptr, value)
    return ptr
}
/**
 * Each ScreenPoint is 16 bytes, so max follows min at offset 16.
 */
public fun NativeArena.putScreenBox(target: Long, value: ScreenBox) { putScreenPoint(target, value.min); putScreenPoint(target + 16, value.max) }
public fun NativeArena.writeScreenBox(value: ScreenBox): Long {
    val ptr = allocate(32, w(8, 8, 4))
    putScreenBox(ptr, value)
    return ptr
}
/**
 * Allocates room for at least one element, so an empty list still gets a non-null array; the real
 * count is written next to it. Three points take 3 × 16 = 48 bytes. The count sits right after the
 * address, at 4 or 8 bytes.
 */
public fun NativeArena.putScreenLineString(target: Long, value: ScreenLineString) { val items = value.points; run { val stride = 16; val ptr = allocate(maxOf(items.size, 1).toLong() * stride, w(8, 8, 4)); items.forEachIndexed { i, item -> putScreenPoint(ptr + i.toLong() * stride, item) }; writeAddress(target, ptr); writeSize(target + w(4, 8), items.size.toULong()) } }
public fun NativeArena.writeScreenLineString(value: ScreenLineString): Long {
    val ptr = allocate(w(8, 16), w(4, 8))
    putScreenLineString(ptr, value)
    return ptr
}
/**
 * Each view before a field shifts the later offsets by w(8, 16), so inserting or reordering fields
 * means recomputing every w offset after it.
 */
public fun NativeArena.putOfflineTilePyramidRegionDefinition(target: Long, value: OfflineTilePyramidRegionDefinition) { putView(target, value.styleUrl); putLatLngBounds(target + w(8, 16), value.bounds); writeF64(target + w(40, 48), value.minZoom); writeF64(target + w(48, 56), value.maxZoom); writeF32(target + w(56, 64), value.pixelRatio); writeBool(target + w(60, 68), value.includeIdeographs) }
public fun NativeArena.writeOfflineTilePyramidRegionDefinition(value: OfflineTilePyramidRegionDefinition): Long {
    val ptr = allocate(w(64, 72), w(8, 8, 4))
    putOfflineTilePyramidRegionDefinition(ptr, value)
    return ptr
}
public fun NativeArena.putOfflineGeometryRegionDefinition(target: Long, value: OfflineGeometryRegionDefinition) { putView(target, value.styleUrl); putView(target + w(8, 16), value.geometry); writeF64(target + w(16, 32), value.minZoom); writeF64(target + w(24, 40), value.maxZoom); writeF32(target + w(32, 48), value.pixelRatio); writeBool(target + w(36, 52), value.includeIdeographs) }
public fun NativeArena.writeOfflineGeometryRegionDefinition(value: OfflineGeometryRegionDefinition): Long {
    val ptr = allocate(w(40, 56), w(8, 8, 4))
    putOfflineGeometryRegionDefinition(ptr, value)
    return ptr
}
/**
 * The leading u32 is the struct size and must match the allocation size below.
 */
public fun NativeArena.putResourceRoute(target: Long, value: ResourceRoute) { writeU32(target, w(20, 32).toUInt()); writeU32(target + 4, value.kinds.rawValue); writeU32(target + 8, value.flags.rawValue); putView(target + w(12, 16), value.url) }
public fun NativeArena.writeResourceRoute(value: ResourceRoute): Long {
    val ptr = allocate(w(20, 32), w(4, 8))
    putResourceRoute(ptr, value)
    return ptr
}
/**
 * The first u32 holds the struct's own size, the same value used for the allocation. The parameter
 * array follows the empty-list rule above, and its count is written after its address.
 */
public fun NativeArena.putResourceTransformRule(target: Long, value: ResourceTransformRule) { writeU32(target, w(28, 48).toUInt()); writeU32(target + 4, value.kinds.rawValue); writeU32(target + 8, value.flags.rawValue); putView(target + w(12, 16), value.url); run { val slot = target + w(20, 32); val items = value.parameters; val stride = w(16, 32); val ptr = allocate(maxOf(items.size, 1).toLong() * stride, w(4, 8)); items.forEachIndexed { i, item -> putUrlQueryParameter(ptr + i.toLong() * stride, item) }; writeAddress(slot, ptr) }; writeSize(target + w(24, 40), value.parameters.size.toULong()) }
public fun NativeArena.writeResourceTransformRule(value: ResourceTransformRule): Long {
    val ptr = allocate(w(28, 48), w(4, 8))
    putResourceTransformRule(ptr, value)
    return ptr
}
public fun NativeArena.putHttpHeader(target: Long, value: HttpHeader) { putView(target, value.name); putView(target + w(8, 16), value.value) }
public fun NativeArena.writeHttpHeader(value: HttpHeader): Long {
    val ptr = allocate(w(16, 32), w(4, 8))
    putHttpHeader(ptr, value)
    return ptr
}
public fun readCanonicalTileId(source: Long): CanonicalTileId = CanonicalTileId(readU32(source), readU32(source + 4), readU32(source + 8))
/**
 * Returns an empty list on a zero count before the stride or pointer is checked, so an empty batch
 * may carry a null pointer and any stride. Elements are stepped by the stride native reports, not
 * by the element size; the stride must be at least that size so elements never overlap. For
 * example, with a stride of 128 and a size of 120, element 2 starts at pointer + 256.
 */
public fun readEventBatchView(source: Long): List<RuntimeEvent> { val pointer = readAddress(source + 8); val count = readSize(source + w(12, 16)); val stride = readU32(source + 4).toULong(); val size = w(112, 120, 100); if (count == 0UL) return emptyList(); require(stride >= size.toULong()) { "native stride $stride is below the element size $size" }; val n = org.maplibre.nativeffi.internal.memory.count(count); if (n == 0) return emptyList(); require(pointer != 0L) { "native array pointer is null" }; val list = ArrayList<RuntimeEvent>(n); for (i in 0 until n) list.add(readRuntimeEvent(pointer + i.toLong() * stride.toLong())); return list }
/**
 * The u32 at offset 4 is a presence mask: bit 1 marks the range, bits 2 and 4 the two i64 values.
 * A field whose bit is clear is never read and becomes null. The trailing bytes are read from a
 * pointer plus a length.
 */
public fun readResourceRequestInfo(source: Long): ResourceRequestInfo { val fields = readU32(source + 4); return ResourceRequestInfo(readViewString(source + 8), readViewString(source + w(16, 24)), ResourceKind.of(readU32(source + w(24, 40))), ResourceLoadingMethod.of(readU32(source + w(28, 44))), ResourcePriority.of(readU32(source + w(32, 48))), ResourceUsage.of(readU32(source + w(36, 52))), ResourceStoragePolicy.of(readU32(source + w(40, 56))), if ((fields and 1u) != 0u) readResourceRange(source + w(48, 64, 44)) else null, if ((fields and 2u) != 0u) readI64(source + w(64, 80, 60)) else null, if ((fields and 4u) != 0u) readI64(source + w(72, 88, 68)) else null, readViewString(source + w(80, 96, 76)), readBytes(readAddress(source + w(88, 112, 84)), readSize(source + w(92, 120, 88)))) }
public fun readDmaBufPlane(source: Long): DmaBufPlane = DmaBufPlane(readI32(source), readU32(source + 4), readU32(source + 8))
public fun readMapView(source: Long): MapView = MapView(readCamera(source + w(8, 8, 4)), readLogicalExtent(source + w(104, 104, 100)), readProjectionMode(source + w(120, 120, 116)), readMapViewport(source + w(144, 144, 136)))
public fun readEdgeInsets(source: Long): EdgeInsets = EdgeInsets(readF64(source), readF64(source + 8), readF64(source + 16), readF64(source + 24))
/**
 * LatLng fills 16 bytes and EdgeInsets 32, so the scalar after the insets starts at 24 + 32 = 56.
 */
public fun readCamera(source: Long): Camera = Camera(readLatLng(source), readF64(source + 16), readEdgeInsets(source + 24), readF64(source + 56), readF64(source + 64), readF64(source + 72), readF64(source + 80), readF64(source + 88))
public fun readMapTileSettings(source: Long): MapTileSettings = MapTileSettings(readU32(source), readF64(source + w(8, 8, 4)), readF64(source + w(16, 16, 12)), readF64(source + w(24, 24, 20)), readF64(source + w(32, 32, 28)), TileLodMode.of(readU32(source + w(40, 40, 36))))
/**
 * The bool at 32 is padded to 40 before the next f64, or to 36 under 4-byte f64 alignment.
 */
public fun readCameraBounds(source: Long): CameraBounds = CameraBounds(readLatLngBounds(source), readBool(source + 32), readF64(source + w(40, 40, 36)), readF64(source + w(48, 48, 44)), readF64(source + w(56, 56, 52)), readF64(source + w(64, 64, 60)))
public fun readFreeCamera(source: Long): FreeCamera = FreeCamera(readVec3(source), readQuaternion(source + 24))
public fun readImageStretch(source: Long): ImageStretch = ImageStretch(readF32(source), readF32(source + 4))
