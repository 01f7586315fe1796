/*
 * Converts value types to and from fixed-layout native structs. Each write function allocates a
 * block from the NativeArena with an explicit size and alignment, then calls the matching put
 * function. The put function stores fields at fixed byte offsets and hands nested structs to other
 * put helpers, so an outer layout is built from the layouts of its members. Readers take a raw
 * address and rebuild Kotlin objects. Optional fields are gated by a bitmask in the u32 at offset
 * 4, and arrays are read through an address and count pair, with a null check only when the array
 * is non-empty.
 */
package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.NativeMemory
import org.maplibre.nativeffi.internal.memory.count
import org.maplibre.nativeffi.internal.memory.readAddress
import org.maplibre.nativeffi.internal.memory.readBytes
import org.maplibre.nativeffi.internal.memory.readF32
import org.maplibre.nativeffi.internal.memory.readF64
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

/**
 * The struct is written into a 32-byte, 8-aligned block, and the caller receives that block's
 * address.
 */
fun NativeArena.writeQuaternion(value: Quaternion): Long {
    val pointer = allocate(32, 8)
    putQuaternion(pointer, value)
    return pointer
}

/**
 * Two f32 values at offsets 0 and 4 fill exactly the 8 bytes that writeImageStretch allocates.
 */
fun NativeArena.putImageStretch(target: Long, value: ImageStretch) {
    writeF32(target, value.from)
    writeF32(target + 4, value.to)
}

fun NativeArena.writeImageStretch(value: ImageStretch): Long {
    val pointer = allocate(8, 4)
    putImageStretch(pointer, value)
    return pointer
}

/**
 * The edges are stored in left, top, right, bottom order at 4-byte steps, which is the same order
 * readImageContent uses.
 */
fun NativeArena.putImageContent(target: Long, value: ImageContent) {
    writeF32(target, value.left)
    writeF32(target + 4, value.top)
    writeF32(target + 8, value.right)
    writeF32(target + 12, value.bottom)
}

fun NativeArena.writeImageContent(value: ImageContent): Long {
    val pointer = allocate(16, 4)
    putImageContent(pointer, value)
    return pointer
}

/**
 * Each point takes 16 bytes, so min sits at offset 0 and max at 16, giving the 32 bytes that
 * writeScreenBox allocates.
 */
fun NativeArena.putScreenBox(target: Long, value: ScreenBox) {
    putScreenPoint(target, value.min)
    putScreenPoint(target + 16, value.max)
}

fun NativeArena.writeScreenBox(value: ScreenBox): Long {
    val pointer = allocate(32, 8)
    putScreenBox(pointer, value)
    return pointer
}

/**
 * Writes an address and count header that refers to a separate point array. With three points, a
 * 48-byte array holds them at +0, +16 and +32, and the count 3 is stored. With an empty list, 16
 * bytes are allocated, no points are written and the count stored is 0.
 */
fun NativeArena.putScreenLineString(target: Long, value: ScreenLineString) {
    val values = value.points
    val stride = 16
    // The point array is allocated separately; at least one slot is reserved even for an empty list.
    val arrayPointer = allocate(maxOf(values.size, 1).toLong() * stride, 8)
    for (index in values.indices) {
        val item = arrayPointer + (index.toLong() * stride)
        putScreenPoint(item, values[index])
    }
    // The count stored next to the address is the list size, not the number of slots allocated, so
    // readers never see the spare slot kept for an empty list.
    writeAddress(target, arrayPointer)
    writeSize(target + w(4, 8), values.size.toULong())
}

fun NativeArena.writeScreenLineString(value: ScreenLineString): Long {
    val pointer = allocate(w(8, 16).toLong(), w(4, 8))
    putScreenLineString(pointer, value)
    return pointer
}

/**
 * The style URL view comes first and the bounds follow it. The two zoom levels are f64 values,
 * followed by the f32 pixel ratio and the boolean flag.
 */
fun NativeArena.putOfflineTilePyramidRegionDefinition(
        target: Long,
        value: OfflineTilePyramidRegionDefinition
) {
    putView(target, value.styleUrl)
    putLatLngBounds(target + w(8, 16), value.bounds)
    writeF64(target + w(40, 48), value.minZoom)
    writeF64(target + w(48, 56), value.maxZoom)
    writeF32(target + w(56, 64), value.pixelRatio)
    writeBool(target + w(60, 68), value.includeIdeographs)
}

fun NativeArena.writeOfflineTilePyramidRegionDefinition(
        value: OfflineTilePyramidRegionDefinition
): Long {
    // The allocation size must cover the boolean written at the last offset used by
    // putOfflineTilePyramidRegionDefinition.
    val pointer = allocate(w(64, 72).toLong(), 8)
    putOfflineTilePyramidRegionDefinition(pointer, value)
    return pointer
}

/**
 * The geometry is written as a view, in the same way as the style URL, so both rely on whatever
 * putView stores for their contents.
 */
fun NativeArena.putOfflineGeometryRegionDefinition(
        target: Long,
        value: OfflineGeometryRegionDefinition
) {
    putView(target, value.styleUrl)
    putView(target + w(8, 16), value.geometry)
    writeF64(target + w(16, 32), value.minZoom)
    writeF64(target + w(24, 40), value.maxZoom)
    writeF32(target + w(32, 48), value.pixelRatio)
    writeBool(target + w(36, 52), value.includeIdeographs)
}

/**
 * The block is 8-aligned because the zoom fields are f64 values.
 */
fun NativeArena.writeOfflineGeometryRegionDefinition(
        value: OfflineGeometryRegionDefinition
): Long {
    val pointer = allocate(w(40, 56).toLong(), 8)
    putOfflineGeometryRegionDefinition(pointer, value)
    return pointer
}

/**
 * kinds and flags are copied as raw u32 values, with no checking.
 */
fun NativeArena.putResourceRoute(target: Long, value: ResourceRoute) {
    // The first field carries the struct size.
    writeU32(target, w(20, 32).toUInt())
    writeU32(target + 4, value.kinds)
    writeU32(target + 8, value.flags)
    putView(target + w(12, 16), value.url)
}

fun NativeArena.writeResourceRoute(value: ResourceRoute): Long {
    val pointer = allocate(w(20, 32).toLong(), w(4, 8))
    putResourceRoute(pointer, value)
    return pointer
}

/**
 * Stores the name view followed by the value view.
 */
fun NativeArena.putHttpHeader(target: Long, value: HttpHeader) {
    putView(target, value.name)
    putView(target + w(8, 16), value.value)
}

fun NativeArena.writeHttpHeader(value: HttpHeader): Long {
    val pointer = allocate(w(16, 32).toLong(), w(4, 8))
    putHttpHeader(pointer, value)
    return pointer
}

/**
 * Reads three consecutive u32 values at offsets 0, 4 and 8.
 */
fun readCanonicalTileId(source: Long): CanonicalTileId =
        CanonicalTileId(readU32(source), readU32(source + 4), readU32(source + 8))

/**
 * Reads a batch header: the stride is the u32 at offset 4, the array address is at offset 8, and
 * the count follows. The step between elements comes from the native stride rather than the
 * element size. For example, with a stride of 128 and an element size of 120, elements are read at
 * pointer, pointer+128, and so on. A count of zero returns an empty list before the stride or the
 * pointer is checked.
 */
fun readEventBatchView(source: Long): List<RuntimeEvent> {
    val pointer = readAddress(source + 8)
    val values = readSize(source + w(12, 16))
    val stride = readU32(source + 4).toULong()
    val size = w(112, 120)
    return if (values == 0UL) {
        emptyList()
    } else {
        require(stride >= size.toULong()) {
            "native stride $stride is below the element size $size"
        }
        val elementCount = values.count()
        // This second empty check covers the case where count() yields zero even though the raw
        // count was not zero.
        if (elementCount == 0) {
            emptyList()
        } else {
            require(pointer != 0L) { "native array pointer is null" }
            List(elementCount) { index ->
                val item = pointer + (index.toLong() * stride.toLong())
                readRuntimeEvent(item)
            }
        }
    }
}

/**
 * Reads bitmask bits 1, 2 and 4 from the u32 at offset 4; each bit decides whether the range or
 * one of the two i64 values is read. For example, fields = 5 yields a range and the second i64,
 * while the first i64 is null. The trailing bytes are copied from an address and size pair.
 */
fun readResourceRequestInfo(source: Long): ResourceRequestInfo {
    val fields = readU32(source + 4)
    return ResourceRequestInfo(
            readViewString(source + 8),
            readViewString(source + w(16, 24)),
            ResourceKind(readU32(source + w(24, 40))),
            ResourceLoadingMethod(readU32(source + w(28, 44))),
            ResourcePriority(readU32(source + w(32, 48))),
            ResourceUsage(readU32(source + w(36, 52))),
            ResourceStoragePolicy(readU32(source + w(40, 56))),
            if ((fields and 1u) != 0u) readResourceRange(source + w(48, 64)) else null,
            if ((fields and 2u) != 0u) readI64(source + w(64, 80)) else null,
            if ((fields and 4u) != 0u) readI64(source + w(72, 88)) else null,
            readViewString(source + w(80, 96)),
            readBytes(readAddress(source + w(88, 112)), readSize(source + w(92, 120)))
    )
}

/**
 * Every offset here is a constant: the camera starts at offset 8, followed by the extent, the
 * projection mode and the viewport options.
 */
fun readMapView(source: Long): MapView =
        MapView(
                readCamera(source + 8),
                readLogicalExtent(source + 104),
                readProjectionMode(source + 120),
                readMapViewportOptions(source + 152)
        )

/**
 * Four f64 values at 8-byte steps are passed to the constructor in the order they are stored.
 */
fun readEdgeInsets(source: Long): EdgeInsets =
        EdgeInsets(
                readF64(source),
                readF64(source + 8),
                readF64(source + 16),
                readF64(source + 24)
        )

/**
 * The LatLng takes bytes 0 to 16 and one f64 follows it. The insets fill offsets 24 to 56 (four
 * f64 values), and five more f64 values follow.
 */
fun readCamera(source: Long): Camera =
        Camera(
                readLatLng(source),
                readF64(source + 16),
                readEdgeInsets(source + 24),
                readF64(source + 56),
                readF64(source + 64),
                readF64(source + 72),
                readF64(source + 80),
                readF64(source + 88)
        )

/**
 * Each of the six bits gates one field. For example, flags = 3 yields only the u32 at offset 8 and
 * the f64 at offset 16, and the rest are null.
 */
fun readMapTileOptions(source: Long): MapTileOptions {
    val flags = readU32(source + 4)
    return MapTileOptions(
            if ((flags and 1u) != 0u) readU32(source + 8) else null,
            if ((flags and 2u) != 0u) readF64(source + 16) else null,
            if ((flags and 4u) != 0u) readF64(source + 24) else null,
            if ((flags and 8u) != 0u) readF64(source + 32) else null,
            if ((flags and 16u) != 0u) readF64(source + 40) else null,
            if ((flags and 32u) != 0u) TileLodMode(readU32(source + 48)) else null
    )
}

/**
 * Bit 32 is a plain boolean, not a gate, so it produces false rather than null when the bit is
 * clear.
 */
fun readBoundOptions(source: Long): BoundOptions {
    val flags = readU32(source + 4)
    return BoundOptions(
            if ((flags and 1u) != 0u) readLatLngBounds(source + 8) else null,
            if ((flags and 2u) != 0u) readF64(source + 40) else null,
            if ((flags and 4u) != 0u) readF64(source + 48) else null,
            if ((flags and 8u) != 0u) readF64(source + 56) else null,
            if ((flags and 16u) != 0u) readF64(source + 64) else null,
            (flags and 32u) != 0u
    )
}

/**
 * The Vec3 starts at offset 8 and the quaternion at offset 32, each present only if its bit is
 * set.
 */
fun readFreeCameraOptions(source: Long): FreeCameraOptions {
    val flags = readU32(source + 4)
    return FreeCameraOptions(
            if ((flags and 1u) != 0u) readVec3(source + 8) else null,
            if ((flags and 2u) != 0u) readQuaternion(source + 32) else null
    )
}

fun readImageStretch(source: Long): ImageStretch =
        ImageStretch(readF32(source), readF32(source + 4))

/**
 * Mirrors putImageContent's offsets.
 */
fun readImageContent(source: Long): ImageContent =
        ImageContent(
                readF32(source),
                readF32(source + 4),
                readF32(source + 8),
                readF32(source + 12)
        )

/**
 * The tile strings are read through an address and count pair. The remaining fields come after
 * that pair.
 */
fun readStyleSourceTileInfo(source: Long): StyleSourceTileInfo {
    val pointer = readAddress(source)
    val elements = readSize(source + w(4, 8))
    // Each element is a string view: a pointer followed by a length.
    val stride = 2L * NativeMemory.addressSize
    val elementCount = elements.count()
    // An empty count skips the pointer check, so a null address is accepted when there are no
    // tiles.
    val tiles = if (elementCount == 0) {
        emptyList()
    } else {
        require(pointer != 0L) { "native array pointer is null" }
        List(elementCount) { index ->
            val item = pointer + (index.toLong() * stride)
            readViewString(item)
        }
    }
    return StyleSourceTileInfo(
            tiles,
            readF64(source + w(8, 16)),
            readF64(source + w(16, 24)),
            StyleTileScheme(readU32(source + w(24, 32)))
    )
}

/**
 * Reads two u32 values, then an f64 at offset 8.
 */
fun readLogicalExtent(source: Long): LogicalExtent =
        LogicalExtent(readU32(source), readU32(source + 4), readF64(source + 8))

/**
 * Reads three u32 values followed by a size-typed field.
 */
fun readTextureImageInfo(source: Long): TextureImageInfo =
        TextureImageInfo(
                readU32(source),
                readU32(source + 4),
                readU32(source + 8),
                readSize(source + w(12, 16))
        )

/**
 * The u32 tag at offset 4 selects the variant, and the payload always starts at offset 8. For an
 * unrecognised tag, the raw payload bytes are copied and the tag is kept, instead of failing. The
 * number of bytes copied equals the size that writeOfflineTilePyramidRegionDefinition allocates.
 */
fun readOfflineRegionDefinition(source: Long): OfflineRegionDefinition =
        when (val tag = readU32(source + 4)) {
            1u ->
                    OfflineRegionDefinition.TilePyramid(
                            readOfflineTilePyramidRegionDefinition(source + 8)
                    )
            2u ->
                    OfflineRegionDefinition.Geometry(
                            readOfflineGeometryRegionDefinition(source + 8)
                    )
            else ->
                    OfflineRegionDefinition.Unknown(
                            tag,
                            NativeMemory.getBytes(source + 8, w(64, 72))
                    )
        }

/**
 * Allocates 32 bytes aligned to 8, which is enough for the four f64 values that putUnitBezier
 * stores.
 */
fun NativeArena.writeUnitBezier(value: UnitBezier): Long {
    val pointer = allocate(32, 8)
    putUnitBezier(pointer, value)
    return pointer
}

/**
 * The control points are stored in x1, y1, x2, y2 order at 8-byte steps.
 */
fun NativeArena.putUnitBezier(target: Long, value: UnitBezier) {
    writeF64(target, value.x1)
    writeF64(target + 8, value.y1)
    writeF64(target + 16, value.x2)
    writeF64(target + 24, value.y2)
}
