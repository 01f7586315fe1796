/*
 * Each function takes the address of a native struct and builds the matching Kotlin value by
 * reading fixed byte offsets. Nested structs are handed to other read functions such as
 * readLogicalExtent or readImageStretch. Optional fields are gated by a bitmask read from the
 * struct: a clear bit yields null, and that field's memory is never read. Arrays are stored as an
 * address plus an element count, and each element is read at pointer plus index times stride.
 * Offsets written as w(a, b) carry two values for one field, and the second is larger wherever
 * earlier members are addresses, sizes or string views.
 */
package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.memory.NativeMemory
import org.maplibre.nativeffi.internal.memory.count
import org.maplibre.nativeffi.internal.memory.readAddress
import org.maplibre.nativeffi.internal.memory.readBool
import org.maplibre.nativeffi.internal.memory.readF32
import org.maplibre.nativeffi.internal.memory.readF64
import org.maplibre.nativeffi.internal.memory.readSize
import org.maplibre.nativeffi.internal.memory.readU32
import org.maplibre.nativeffi.internal.memory.readU64
import org.maplibre.nativeffi.internal.memory.readView
import org.maplibre.nativeffi.internal.memory.readViewString
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.render.NativePointer

// Generated codec functions, which decode native structures from raw memory addresses into Kotlin objects.

internal fun readRenderedFeatureQueryOptions(source: Long): RenderedFeatureQueryOptions {
    // Bit flags marking which optional fields are present.
    val fields = readU32(source + 4)
    // A clear bit 1 gives a null layerIds, which differs from a set bit with a zero count; that
    // case gives an empty list.
    return RenderedFeatureQueryOptions(
        layerIds = if ((fields and 1u) != 0u) {
            // The array is a pointer at +8 followed by its count. Each element is a string view
            // two addresses wide, so with 8-byte addresses element 2 starts at pointer + 32.
            val pointer = readAddress(source + 8)
            val rawCount = readSize(source + w(12, 16))
            val stride = 2L * NativeMemory.addressSize
            val size = count(rawCount)
            // A zero count returns an empty list before the pointer is checked, so a null pointer
            // is accepted only when there are no elements. A nonzero count with a null pointer
            // fails the require with IllegalArgumentException.
            if (size == 0) emptyList() else {
                require(pointer != 0L) { "native array pointer is null" }
                List(size) { index -> readViewString(pointer + index * stride) }
            }
        } else null,
        filter = if ((fields and 2u) != 0u) readView(source + w(16, 24)) else null,
    )
}

/**
 * Reads three fields with no presence mask. kinds and match wrap raw 32-bit values in mask types,
 * and the URL prefix string view starts at +8.
 */
internal fun readResourceRoute(source: Long) = ResourceRoute(
    kinds = ResourceKindMask(readU32(source)),
    match = UrlMatchFlags(readU32(source + 4)),
    urlPrefix = readViewString(source + 8),
)

/**
 * Both paths use ifEmpty to turn an empty string view into null, so an explicitly empty path and
 * an absent one decode the same way.
 */
internal fun readRuntimeOptions(source: Long) = RuntimeOptions(
    cachePath = readViewString(source + w(4, 8)).let { it.ifEmpty { null } },
    assetRoot = readViewString(source + w(12, 24)).let { it.ifEmpty { null } },
)

/**
 * Same layout as readRenderedFeatureQueryOptions: bit 1 gates the source layer id array at +8, and
 * bit 2 gates the filter view.
 */
internal fun readSourceFeatureQueryOptions(source: Long): SourceFeatureQueryOptions {
    val fields = readU32(source + 4)
    return SourceFeatureQueryOptions(
        sourceLayerIds = if ((fields and 1u) != 0u) {
            val pointer = readAddress(source + 8)
            val rawCount = readSize(source + w(12, 16))
            val stride = 2L * NativeMemory.addressSize
            val size = count(rawCount)
            if (size == 0) emptyList() else {
                require(pointer != 0L) { "native array pointer is null" }
                List(size) { index -> readViewString(pointer + index * stride) }
            }
        } else null,
        filter = if ((fields and 2u) != 0u) readView(source + w(16, 24)) else null,
    )
}

internal fun readStyleImageOptions(source: Long): StyleImageOptions {
    // Bit numbers do not follow memory order. pixelRatio and sdf use bits 1 and 2 although they
    // sit last, while the stretch arrays use bits 4 and 8. For example, a mask of 0x05 yields
    // pixelRatio and stretchX, and every other field is null.
    val fields = readU32(source + 4)
    return StyleImageOptions(
        stretchX = if ((fields and 4u) != 0u) {
            val pointer = readAddress(source + 8)
            val rawCount = readSize(source + w(12, 16))
            // ImageStretch elements are 8 bytes apart under both layouts, unlike the
            // pointer-dependent offsets around them.
            val stride = 8L
            val size = count(rawCount)
            if (size == 0) emptyList() else {
                require(pointer != 0L) { "native array pointer is null" }
                List(size) { index -> readImageStretch(pointer + index * stride) }
            }
        } else null,
        stretchY = if ((fields and 8u) != 0u) {
            // stretchY's pointer and count follow stretchX's pair, so they shift by one address
            // and one size: 16 and 20 on the narrower layout, 24 and 32 on the wider one.
            val pointer = readAddress(source + w(16, 24))
            val rawCount = readSize(source + w(20, 32))
            val stride = 8L
            val size = count(rawCount)
            if (size == 0) emptyList() else {
                require(pointer != 0L) { "native array pointer is null" }
                List(size) { index -> readImageStretch(pointer + index * stride) }
            }
        } else null,
        content = if ((fields and 16u) != 0u) readImageContent(source + w(24, 40)) else null,
        contentH = if ((fields and 32u) != 0u) StyleImageTextFit(readU32(source + w(40, 56))) else null,
        contentV = if ((fields and 64u) != 0u) StyleImageTextFit(readU32(source + w(44, 60))) else null,
        pixelRatio = if ((fields and 1u) != 0u) readF32(source + w(48, 64)) else null,
        sdf = if ((fields and 2u) != 0u) readBool(source + w(52, 68)) else null,
    )
}

/**
 * All three fields sit at fixed offsets with no w pair. Each is present only when bit 1, 2 or 4
 * respectively is set.
 */
internal fun readStyleTransitionOptions(source: Long): StyleTransitionOptions {
    val fields = readU32(source + 4)
    return StyleTransitionOptions(
        durationMs = if ((fields and 1u) != 0u) readF64(source + 8) else null,
        delayMs = if ((fields and 2u) != 0u) readF64(source + 16) else null,
        enablePlacementTransitions = if ((fields and 4u) != 0u) readBool(source + 24) else null,
    )
}

/**
 * Reading starts at +8, and the first eight bytes are left unread. The Vulkan context spans from
 * +32 up to the textures pointer. The texture array has no presence bit, so it is always read.
 */
internal fun readVulkanBorrowedTextureDescriptor(source: Long) = VulkanBorrowedTextureDescriptor(
    extent = readLogicalExtent(source + 8),
    format = readU32(source + 24),
    usage = readU32(source + 28),
    context = readVulkanContextDescriptor(source + 32),
    textures = run {
        val pointer = readAddress(source + w(60, 88))
        val rawCount = readSize(source + w(64, 96))
        // Vulkan textures use a fixed 16-byte stride, while the WebGPU variant uses w(8, 16).
        val stride = 16L
        val size = count(rawCount)
        if (size == 0) emptyList() else {
            require(pointer != 0L) { "native array pointer is null" }
            List(size) { index -> readVulkanBorrowedTexture(pointer + index * stride) }
        }
    },
    mipLevelCount = readU32(source + w(68, 104)),
    sampleCount = readU32(source + w(72, 108)),
    layerCount = readU32(source + w(76, 112)),
)

internal fun readVulkanOwnedTextureDescriptor(source: Long) = VulkanOwnedTextureDescriptor(
    extent = readLogicalExtent(source + 8),
    context = readVulkanContextDescriptor(source + 24),
)

/**
 * surface is read as a raw 64-bit value rather than as an address, so its width is the same under
 * both layouts.
 */
internal fun readVulkanSurfaceDescriptor(source: Long) = VulkanSurfaceDescriptor(
    extent = readLogicalExtent(source + 8),
    context = readVulkanContextDescriptor(source + 24),
    surface = readU64(source + w(56, 80)),
)

internal fun readWebgpuBorrowedTextureDescriptor(source: Long) = WebgpuBorrowedTextureDescriptor(
    extent = readLogicalExtent(source + 8),
    format = readU32(source + 24),
    usage = readU32(source + 28),
    context = readWebgpuContextDescriptor(source + 32),
    textures = run {
        val pointer = readAddress(source + w(44, 56))
        val rawCount = readSize(source + w(48, 64))
        // The stride follows the layout, for example 16 bytes per texture on the wider one, which
        // puts the third texture at pointer + 32.
        val stride = w(8, 16)
        val size = count(rawCount)
        if (size == 0) emptyList() else {
            require(pointer != 0L) { "native array pointer is null" }
            List(size) { index -> readWebgpuBorrowedTexture(pointer + index * stride) }
        }
    },
    mipLevelCount = readU32(source + w(52, 72)),
)

internal fun readWebgpuOwnedTextureDescriptor(source: Long) = WebgpuOwnedTextureDescriptor(
    extent = readLogicalExtent(source + 8),
    context = readWebgpuContextDescriptor(source + 24),
)

/**
 * The surface handle is read as an address and wrapped with NativePointer.ofAddress, unlike the
 * Vulkan surface, which stays a plain number.
 */
internal fun readWebgpuSurfaceDescriptor(source: Long) = WebgpuSurfaceDescriptor(
    extent = readLogicalExtent(source + 8),
    context = readWebgpuContextDescriptor(source + 24),
    surface = NativePointer.ofAddress(readAddress(source + w(36, 48))),
    backendType = readU32(source + w(40, 56)),
)

/**
 * selectedBounds is a raw 64-bit value at offset 0, and the camera options start immediately after
 * it at +8.
 */
internal fun readCameraQueryResult(source: Long) = CameraQueryResult(
    selectedBounds = readU64(source),
    camera = readCameraOptions(source + 8),
)

/**
 * Every field here sits at a fixed offset with no mask or w pair. The nested option structs begin
 * at +40, +96, +168 and +232.
 */
internal fun readMapSnapshot(source: Long) = MapSnapshot(
    debugFlags = MapDebugOption(readU32(source + 4)),
    viewportWidth = readU64(source + 8),
    viewportWidthProvided = readBool(source + 16),
    viewportHeight = readBool(source + 17),
    viewportHeightProvided = readBool(source + 18),
    eventMask = RuntimeEventMask(readU64(source + 24)),
    fileRequests = readU64(source + 32),
    tile = readMapTileOptions(source + 40),
    logicalBounds = readBoundOptions(source + 96),
    camera = readFreeCameraOptions(source + 168),
    view = readMapView(source + 232),
)

/**
 * The presence mask sits at +8, after width and height. It gates only content, contentH and
 * contentV; both stretch arrays, pixelRatio and sdf are always read.
 */
internal fun readStyleImageInfo(source: Long): StyleImageInfo {
    val fields = readU32(source + 8)
    return StyleImageInfo(
        width = readU32(source + 0),
        height = readU32(source + 4),
        premultipliedRgba8 = readView(source + w(12, 16)),
        stretchX = run {
            val pointer = readAddress(source + w(20, 32))
            val rawCount = readSize(source + w(24, 40))
            val stride = 8L
            val size = count(rawCount)
            if (size == 0) emptyList() else {
                require(pointer != 0L) { "native array pointer is null" }
                List(size) { index -> readImageStretch(pointer + index * stride) }
            }
        },
        stretchY = run {
            // stretchY's pair follows stretchX's pair by one address and one size, the same
            // spacing as in readStyleImageOptions.
            val pointer = readAddress(source + w(28, 48))
            val rawCount = readSize(source + w(32, 56))
            val stride = 8L
            val size = count(rawCount)
            if (size == 0) emptyList() else {
                require(pointer != 0L) { "native array pointer is null" }
                List(size) { index -> readImageStretch(pointer + index * stride) }
            }
        },
        content = if ((fields and 1u) != 0u) readImageContent(source + w(36, 64)) else null,
        contentH = if ((fields and 2u) != 0u) StyleImageTextFit(readU32(source + w(52, 80))) else null,
        contentV = if ((fields and 4u) != 0u) StyleImageTextFit(readU32(source + w(56, 84))) else null,
        pixelRatio = readF32(source + w(60, 88)),
        sdf = readBool(source + w(64, 92)),
    )
}

/**
 * id and type are always kept as strings. sourceId and sourceLayerId become null when their string
 * view is empty, and the zoom range is two doubles.
 */
internal fun readStyleLayerInfo(source: Long) = StyleLayerInfo(
    id = readViewString(source + 0),
    type = readViewString(source + w(8, 16)),
    sourceId = readViewString(source + w(16, 32)).let { it.ifEmpty { null } },
    sourceLayerId = readViewString(source + w(24, 48)).let { it.ifEmpty { null } },
    minZoom = readF64(source + w(32, 64)),
    maxZoom = readF64(source + w(40, 72)),
    visibility = StyleLayerVisibility(readU32(source + w(48, 80))),
)

internal fun readStyleSourceInfo(source: Long): StyleSourceInfo {
    // The mask sits after id and type at w(12, 20). Bit 64 gates attribution even though it is the
    // first optional field in memory; bits 1 through 32 gate the remaining optional fields in
    // memory order.
    val fields = readU32(source + w(12, 20))
    return StyleSourceInfo(
        id = readViewString(source + 0),
        type = StyleSourceType(readU32(source + w(8, 16))),
        builtin = readBool(source + w(16, 24)),
        attribution = if ((fields and 64u) != 0u) readViewString(source + w(20, 32)) else null,
        url = if ((fields and 1u) != 0u) readViewString(source + w(28, 48)) else null,
        tile = if ((fields and 2u) != 0u) readStyleSourceTileInfo(source + w(40, 64)) else null,
        bounds = if ((fields and 4u) != 0u) readLatLngBounds(source + w(72, 104)) else null,
        minZoom = if ((fields and 8u) != 0u) readU32(source + w(104, 136)) else null,
        vectorEncoding = if ((fields and 16u) != 0u) StyleVectorTileEncoding(readU32(source + w(108, 140))) else null,
        rasterDemEncoding = if ((fields and 32u) != 0u) StyleRasterDemEncoding(readU32(source + w(112, 144))) else null,
    )
}

/**
 * Two LatLng values 16 bytes apart, south-west first. readStyleSourceInfo uses this function for
 * source bounds.
 */
internal fun readLatLngBounds(source: Long) = LatLngBounds(
    southWest = readLatLng(source + 0),
    northEast = readLatLng(source + 16),
)

internal fun readScreenPoint(source: Long) = ScreenPoint(
    x = readF64(source + 0),
    y = readF64(source + 8),
)

/**
 * Unlike the other arrays, the element stride comes from the struct itself at +4. It is checked
 * against the 280-byte minimum that each frame result needs.
 */
internal fun readRenderFrameBatchView(source: Long): RenderFrameBatchView {
    val pointer = readAddress(source + 8)
    val rawCount = readSize(source + w(12, 16))
    // The element stride is stored by the native side and may exceed the element size.
    val stride = readU32(source + 4).toULong()
    val minSize = 280
    // A zero raw count returns an empty list before the stride is validated, so an empty batch may
    // carry any stride, even one below 280.
    return RenderFrameBatchView(
        frames = if (rawCount == 0uL) emptyList() else {
            // For example, a stride of 288 passes and frame 2 is read at pointer + 576, while a
            // stride of 272 fails before any frame is read.
            require(stride >= minSize.toULong()) { "native stride $stride is below the element size $minSize" }
            val size = count(rawCount)
            if (size == 0) emptyList() else {
                require(pointer != 0L) { "native array pointer is null" }
                List(size) { index -> readRenderFrameResult(pointer + index * stride.toLong()) }
            }
        }
    )
}
