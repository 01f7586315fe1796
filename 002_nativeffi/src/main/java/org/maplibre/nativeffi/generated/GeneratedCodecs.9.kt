package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.memory.*
import org.maplibre.nativeffi.render.NativePointer

// Encoders and decoders for screen geometry, offline region definitions, HTTP headers,
// rendering contexts and textures, which read and write values in native memory.

/** Encodes value into native memory owned by this arena. */
public fun NativeArena.writeEdgeInsets(value: EdgeInsets): Long {
    // 32 bytes at 8-byte alignment fits four doubles.
    val address = allocate(32L, 8)
    putEdgeInsets(address, value)
    return address
}

/** Encodes value into target. */
public fun NativeArena.putVec3(target: Long, value: Vec3) {
    writeF64(target + 0L, value.x)
    writeF64(target + 8L, value.y)
    writeF64(target + 16L, value.z)
}

/** Encodes value into native memory owned by this arena. */
public fun NativeArena.writeVec3(value: Vec3): Long {
    // Three doubles: 24 bytes, 8-byte aligned.
    val address = allocate(24L, 8)
    putVec3(address, value)
    return address
}

/** Encodes value into target. */
public fun NativeArena.putQuaternion(target: Long, value: Quaternion) {
    writeF64(target + 0L, value.x)
    writeF64(target + 8L, value.y)
    writeF64(target + 16L, value.z)
    writeF64(target + 24L, value.w)
}

/** Encodes value into native memory owned by this arena. */
public fun NativeArena.writeQuaternion(value: Quaternion): Long {
    val address = allocate(32L, 8)
    putQuaternion(address, value)
    return address
}

/** Encodes value into target. */
public fun NativeArena.putImageStretch(target: Long, value: ImageStretch) {
    writeF32(target + 0L, value.from)
    writeF32(target + 4L, value.to)
}

/** Encodes value into native memory owned by this arena. */
public fun NativeArena.writeImageStretch(value: ImageStretch): Long {
    // Two floats: 8 bytes. Floats need only 4-byte alignment.
    val address = allocate(8L, 4)
    putImageStretch(address, value)
    return address
}

/** Encodes value into target. */
public fun NativeArena.putImageContent(target: Long, value: ImageContent) {
    writeF32(target + 0L, value.left)
    writeF32(target + 4L, value.top)
    writeF32(target + 8L, value.right)
    writeF32(target + 12L, value.bottom)
}

/** Encodes value into native memory owned by this arena. */
public fun NativeArena.writeImageContent(value: ImageContent): Long {
    // Four floats: 16 bytes, 4-byte aligned.
    val address = allocate(16L, 4)
    putImageContent(address, value)
    return address
}

/** Encodes value into target. */
public fun NativeArena.putScreenBox(target: Long, value: ScreenBox) {
    putScreenPoint(target + 0L, value.min)
    // The second point starts 16 bytes in, matching the 16-byte point stride used for line
    // strings.
    putScreenPoint(target + 16L, value.max)
}

/** Encodes value into native memory owned by this arena. */
public fun NativeArena.writeScreenBox(value: ScreenBox): Long {
    // 32 bytes holds two 16-byte screen points, min then max.
    val address = allocate(32L, 8)
    putScreenBox(address, value)
    return address
}

/** Encodes value into target. */
public fun NativeArena.putScreenLineString(target: Long, value: ScreenLineString) {
    val array = value.points
    val stride = 16
    // An empty list still allocates one 16-byte slot, so base is never a zero-byte allocation; the
    // count written below stays 0.
    val base = allocate(maxOf(array.size, 1).toLong() * stride, 8)
    array.forEachIndexed { index, item ->
        val slot = base + (index.toLong() * stride.toLong())
        putScreenPoint(slot, item)
    }
    // The pointer goes in the first word, followed by the element count.
    writeAddress(target + 0L, base)
    writeSize(target + w(4, 8), array.size.toULong())
}

/** Encodes value into native memory owned by this arena. */
public fun NativeArena.writeScreenLineString(value: ScreenLineString): Long {
    // The record holds only the array pointer and count. Point data is allocated separately in the
    // same arena.
    val address = allocate(w(8, 16).toLong(), w(4, 8))
    putScreenLineString(address, value)
    return address
}

/** Encodes value into target. */
public fun NativeArena.putOfflineTilePyramidRegionDefinition(target: Long, value: OfflineTilePyramidRegionDefinition) {
    putView(target + 0L, value.styleUrl)
    putLatLngBounds(target + w(8, 16), value.bounds)
    writeF64(target + w(40, 48), value.minZoom)
    writeF64(target + w(48, 56), value.maxZoom)
    writeF32(target + w(56, 64), value.pixelRatio)
    writeBool(target + w(60, 68), value.includeIdeographs)
}

/** Encodes value into native memory owned by this arena. */
public fun NativeArena.writeOfflineTilePyramidRegionDefinition(value: OfflineTilePyramidRegionDefinition): Long {
    // The allocation must cover every field written by putOfflineTilePyramidRegionDefinition,
    // including the trailing bool.
    val address = allocate(w(64, 72).toLong(), 8)
    putOfflineTilePyramidRegionDefinition(address, value)
    return address
}

/** Encodes value into target. */
public fun NativeArena.putOfflineGeometryRegionDefinition(target: Long, value: OfflineGeometryRegionDefinition) {
    putView(target + 0L, value.styleUrl)
    putView(target + w(8, 16), value.geometry)
    writeF64(target + w(16, 32), value.minZoom)
    writeF64(target + w(24, 40), value.maxZoom)
    writeF32(target + w(32, 48), value.pixelRatio)
    writeBool(target + w(36, 52), value.includeIdeographs)
}

/** Encodes value into native memory owned by this arena. */
public fun NativeArena.writeOfflineGeometryRegionDefinition(value: OfflineGeometryRegionDefinition): Long {
    // The allocation must cover every field up to and including the includeIdeographs flag.
    val address = allocate(w(40, 56).toLong(), 8)
    putOfflineGeometryRegionDefinition(address, value)
    return address
}

/** Encodes value into target. */
public fun NativeArena.putHttpHeader(target: Long, value: HttpHeader) {
    putView(target + 0L, value.name)
    putView(target + w(8, 16), value.value)
}

/** Encodes value into native memory owned by this arena. */
public fun NativeArena.writeHttpHeader(value: HttpHeader): Long {
    val address = allocate(w(16, 32).toLong(), w(4, 8))
    putHttpHeader(address, value)
    return address
}

/** Reads a value at source. */
public fun readCanonicalTileId(source: Long): CanonicalTileId {
    val value = CanonicalTileId(
        z = readU32(source + 0L),
        x = readU32(source + 4L),
        y = readU32(source + 8L))
    return value
}

/** Reads a value at source; the element stride must cover the element size. */
public fun readEventBatchView(source: Long): EventBatchView {
    // The element count is checked before the stride, so an empty batch is accepted even when its
    // stride field is zero or too small.
    val base = readAddress(source + 8L)
    val count = readSize(source + w(12, 16))
    val stride = readU32(source + 4L).toULong()
    val value = EventBatchView(
        events = if (count == 0UL) emptyList() else {
            // Elements are addressed by the native stride, not the element size. A smaller stride
            // would make elements overlap, so it is rejected.
            require(stride >= w(112, 120).toULong()) {
                "native stride ${stride} is below the element size ${w(112, 120)}"
            }

            val array = count(count)
            if (array == 0) emptyList() else {
                // A null base is rejected only when elements will actually be read, so a zero
                // count with a null pointer is valid.
                require(base != 0L) { "native array pointer is null" }
                // Element addresses use the reported stride. For example, with a stride of 128,
                // index 2 reads at base + 256. Both factors are widened to Long so the product
                // cannot overflow Int.
                List(array) { index -> readRuntimeEvent(base + (index.toLong() * stride.toLong())) }
            }
    })
    return value
}

/** Reads a value at source. */
public fun readMapView(source: Long): MapView {
    val value = MapView(
        camera = readCameraOptions(source + 8L),
        logicalExtent = readLogicalExtent(source + 128L),
        projectionMode = readProjectionMode(source + 144L),
        viewport = readMapViewportOptions(source + 176L))
    return value
}

/** Reads a value at source. */
public fun readUnitBezier(source: Long): UnitBezier {
    val value = UnitBezier(
        p1x = readF64(source + 0L),
        p1y = readF64(source + 8L),
        p2x = readF64(source + 16L),
        p2y = readF64(source + 24L))
    return value
}

/** Reads a value at source. */
public fun readEdgeInsets(source: Long): EdgeInsets {
    val value = EdgeInsets(
        top = readF64(source + 0L),
        left = readF64(source + 8L),
        bottom = readF64(source + 16L),
        right = readF64(source + 24L))
    return value
}

/** Reads a value at source. */
public fun readVec3(source: Long): Vec3 {
    val value = Vec3(
        x = readF64(source + 0L),
        y = readF64(source + 8L),
        z = readF64(source + 16L))
    return value
}

/** Reads a value at source. */
public fun readQuaternion(source: Long): Quaternion {
    val value = Quaternion(
        x = readF64(source + 0L),
        y = readF64(source + 8L),
        z = readF64(source + 16L),
        w = readF64(source + 24L))
    return value
}

/** Reads a value at source. */
public fun readHttpHeader(source: Long): HttpHeader {
    val value = HttpHeader(
        name = readViewString(source + 0L),
        value = readViewString(source + w(8, 16)))
    return value
}

/** Reads a value at source. */
public fun readMetalBorrowedTexture(source: Long): MetalBorrowedTexture {
    val value = MetalBorrowedTexture(
        metalTexture = NativePointer.ofAddress(readAddress(source + 0L)))
    return value
}

/** Reads a value at source. */
public fun readMetalContextDescriptor(source: Long): MetalContextDescriptor {
    val value = MetalContextDescriptor(
        metalDevice = NativePointer.ofAddress(readAddress(source + 0L)))
    return value
}

/** Reads a value at source; unknown tags keep their raw payload bytes. */
public fun readOpenglContextDescriptor(source: Long): OpenglContextDescriptor {
    val value = OpenglContextDescriptor(
        ownership = OpenglContextOwnership(
            nativeCode = readU32(source + 4L)),
        data = when (val nativeCode = readU32(source)) {
            1u -> OpenglContextDescriptorData.Wgl(
                readWglContextDescriptor(source + 8L))
            2u -> OpenglContextDescriptorData.Egl(
                readEglContextDescriptor(source + 8L))
            3u -> OpenglContextDescriptorData.Webgl(
                readWebglContextDescriptor(source + 8L))
            else -> OpenglContextDescriptorData.Unknown(nativeCode, NativeMemory.getBytes(source + 8L, w(20, 40)))
        })
    return value
}

/** Reads a value at source. */
public fun readOpenglBorrowedTexture(source: Long): OpenglBorrowedTexture {
    val value = OpenglBorrowedTexture(
        textureId = readU32(source + 0L))
    return value
}

/** Reads a value at source. */
public fun readImageStretch(source: Long): ImageStretch {
    val value = ImageStretch(
        from = readF32(source + 0L),
        to = readF32(source + 4L))
    return value
}

/** Reads a value at source. */
public fun readImageContent(source: Long): ImageContent {
    val value = ImageContent(
        left = readF32(source + 0L),
        top = readF32(source + 4L),
        right = readF32(source + 8L),
        bottom = readF32(source + 12L))
    return value
}

/** Reads a value at source. */
public fun readVulkanContextDescriptor(source: Long): VulkanContextDescriptor {
    val value = VulkanContextDescriptor(
        instance = NativePointer.ofAddress(readAddress(source + 0L)),
        physicalDevice = NativePointer.ofAddress(readAddress(source + w(4, 8))),
        device = NativePointer.ofAddress(readAddress(source + w(8, 16))),
        queue = NativePointer.ofAddress(readAddress(source + w(12, 24))),
        queueFamilyIndex = readU32(source + w(16, 32)),
        getInstanceProcAddr = NativePointer.ofAddress(readAddress(source + w(20, 40))),
        memoryTypeIndexProc = NativePointer.ofAddress(readAddress(source + w(24, 48))))
    return value
}

/** Reads a value at source. */
public fun readVulkanBorrowedTexture(source: Long): VulkanBorrowedTexture {
    val value = VulkanBorrowedTexture(
        image = readU64(source + 0L),
        memory = readU64(source + 8L))
    return value
}

/** Reads a value at source. */
public fun readWebgpuContextDescriptor(source: Long): WebgpuContextDescriptor {
    val value = WebgpuContextDescriptor(
        instance = NativePointer.ofAddress(readAddress(source + 0L)),
        adapter = NativePointer.ofAddress(readAddress(source + w(4, 8))),
        device = NativePointer.ofAddress(readAddress(source + w(8, 16))))
    return value
}

/** Reads a value at source. */
public fun readWebgpuBorrowedTexture(source: Long): WebgpuBorrowedTexture {
    val value = WebgpuBorrowedTexture(
        texture = NativePointer.ofAddress(readAddress(source + 0L)),
        textureView = NativePointer.ofAddress(readAddress(source + w(4, 8))))
    return value
}

/** Reads a value at source; each tile URL is a string view of two addresses. */
public fun readStyleSourceTileInfo(source: Long): StyleSourceTileInfo {
    val base = readAddress(source + 0L)
    val count = readSize(source + w(4, 8))
    // Each element is a string view of two address-sized words. With 8-byte addresses the stride
    // is 16, so element 3 starts at base + 48.
    val stride = 2L * NativeMemory.addressSize
    val value = StyleSourceTileInfo(
        tileUrls = run {
            val array = count(count)
            if (array == 0) emptyList() else {
                // A null array pointer is accepted only when the count is zero.
                require(base != 0L) { "native array pointer is null" }
                List(array) { index -> readViewString(base + (index.toLong() * stride)) }
            }
        },
        minZoom = readF64(source + w(8, 16)),
        maxZoom = readF64(source + w(16, 24)),
        scheme = StyleTileScheme(
            nativeCode = readU32(source + w(24, 32))))
    return value
}

/** Reads a value at source. */
public fun readTextureImageInfo(source: Long): TextureImageInfo {
    val value = TextureImageInfo(
        width = readU32(source + 0L),
        height = readU32(source + 4L),
        stride = readU32(source + 8L),
        byteLength = readSize(source + w(12, 16)))
    return value
}

/** Reads a value at source; unknown tags keep their raw payload bytes. */
public fun readOfflineRegionDefinition(source: Long): OfflineRegionDefinition {
    val value = OfflineRegionDefinition(
        data = when (val nativeCode = readU32(source + 4L)) {
            1u -> OfflineRegionDefinitionData.TilePyramid(
                readOfflineTilePyramidRegionDefinition(source + 8L))
            2u -> OfflineRegionDefinitionData.Geometry(
                readOfflineGeometryRegionDefinition(source + 8L))
            else -> OfflineRegionDefinitionData.Unknown(nativeCode, NativeMemory.getBytes(source + 8L, w(64, 72)))
        })
    return value
}

/** Reads a value at source. */
public fun readResourceRange(source: Long): ResourceRange {
    val value = ResourceRange(
        offset = readU64(source + 0L),
        length = readU64(source + 8L))
    return value
}
