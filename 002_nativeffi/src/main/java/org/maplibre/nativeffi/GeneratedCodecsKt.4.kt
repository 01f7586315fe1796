/*
 * Converts native structs at raw addresses into Kotlin value objects by reading each field at a
 * fixed byte offset with the readU32, readU64, readF64, readBool, readAddress and view-string
 * primitives. Nested structs are read in place by calling the matching reader at the nested
 * offset. Optional fields are gated by a presence bitmask, and arrays are read from a count plus
 * element pointer, with a stride for the render batch. The texture-frame and GPU-sync readers take
 * an optional ViewScope: embedded addresses become scoped NativePointers when a scope is given,
 * and every result is then bound with setBindingScope. The caller must pass the address of a live
 * struct with the matching layout; apart from null array pointers and a short batch stride,
 * nothing is checked.
 */
package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.lifecycle.ViewScope
import org.maplibre.nativeffi.internal.memory.*

// Native readers for texture frames, GPU sync, camera and style values, render results
// and offline region info.

fun readMetalTextureFrame(source: Long, scope: ViewScope? = null): MetalTextureFrame {
    // The Metal, OpenGL, Vulkan and WebGPU frames share the same header fields at offsets 8 to 40.
    // Bytes 0 to 7 are never read by these readers.
    val textureHandle = readU64(source + 8)
    val width = readU32(source + 16)
    val height = readU32(source + 20)
    val scaleFactor = readF64(source + 24)
    val pixelFormat = readU64(source + 32)
    val usageFlags = readU32(source + 40)
    val textureAddress = readAddress(source + w(44, 48))
    // When no scope is given the pointer is built with ofAddress; otherwise it is built with
    // NativePointer.scoped against the caller's ViewScope.
    val texturePointer = if (scope == null) NativePointer.ofAddress(textureAddress) else NativePointer.scoped(textureAddress, scope)
    val deviceAddress = readAddress(source + w(48, 56))
    val devicePointer = if (scope == null) NativePointer.ofAddress(deviceAddress) else NativePointer.scoped(deviceAddress, scope)
    val commandQueueHandle = readU64(source + w(56, 64))
    val value = MetalTextureFrame(
        textureHandle = textureHandle,
        width = width,
        height = height,
        scaleFactor = scaleFactor,
        pixelFormat = pixelFormat,
        usageFlags = usageFlags,
        texturePointer = texturePointer,
        devicePointer = devicePointer,
        commandQueueHandle = commandQueueHandle,
    )
    // The scope is recorded on the frame even when it is null, so the frame always carries
    // whatever binding the caller passed.
    value.setBindingScope(scope)
    return value
}

/**
 * This frame has no embedded addresses, so the scope reaches only setBindingScope and not any
 * pointer. The GL-specific fields are five consecutive 32-bit words at fixed offsets 44 to 60.
 */
fun readOpenGlTextureFrame(source: Long, scope: ViewScope? = null): OpenGlTextureFrame {
    val value = OpenGlTextureFrame(
        textureHandle = readU64(source + 8),
        width = readU32(source + 16),
        height = readU32(source + 20),
        scaleFactor = readF64(source + 24),
        pixelFormat = readU64(source + 32),
        usageFlags = readU32(source + 40),
        textureName = readU32(source + 44),
        targetName = readU32(source + 48),
        internalFormat = readU32(source + 52),
        pixelFormatName = readU32(source + 56),
        pixelType = readU32(source + 60),
    )
    value.setBindingScope(scope)
    return value
}

/**
 * The kind word sits at offset 4, and bytes 0 to 3 are not read.
 */
fun readGpuSync(source: Long, scope: ViewScope? = null): GpuSync {
    val value = GpuSync(
        kind = GpuSyncKind(readU32(source + 4)),
        handle = readU64(source + 8),
    )
    value.setBindingScope(scope)
    return value
}

/**
 * This reader takes no scope, and the map view is decoded in place at offset 48. targetPresentNs
 * is read whether or not the bool at 40 is set; the reader does not act on that bool.
 */
fun readRenderFrameResult(source: Long): RenderFrameResult {
    return RenderFrameResult(
        status = RenderResult(readU32(source + 4)),
        frameSerial = readU64(source + 8),
        estimatedSequenceId = readU64(source + 16),
        targetPresentSequenceId = readU64(source + 24),
        targetPresentNs = readU64(source + 32),
        targetPresentNsValid = readBool(source + 40),
        view = readMapView(source + 48),
    )
}

fun readVulkanTextureFrame(source: Long, scope: ViewScope? = null): VulkanTextureFrame {
    val textureHandle = readU64(source + 8)
    val width = readU32(source + 16)
    val height = readU32(source + 20)
    val scaleFactor = readF64(source + 24)
    val pixelFormat = readU64(source + 32)
    val usageFlags = readU32(source + 40)
    val imageHandle = readU64(source + 48)
    val allocationHandle = readU64(source + 56)
    // Only the layout address is wrapped as a pointer. The image and allocation values stay plain
    // 64-bit numbers read at 48 and 56.
    val currentImageLayoutAddress = readAddress(source + 64)
    val currentImageLayoutPointer = if (scope == null) NativePointer.ofAddress(currentImageLayoutAddress) else NativePointer.scoped(currentImageLayoutAddress, scope)
    val queueFamilyIndex = readU32(source + w(68, 72))
    val currentQueueFamilyIndex = readU32(source + w(72, 76))
    val value = VulkanTextureFrame(
        textureHandle = textureHandle,
        width = width,
        height = height,
        scaleFactor = scaleFactor,
        pixelFormat = pixelFormat,
        usageFlags = usageFlags,
        imageHandle = imageHandle,
        allocationHandle = allocationHandle,
        currentImageLayoutPointer = currentImageLayoutPointer,
        queueFamilyIndex = queueFamilyIndex,
        currentQueueFamilyIndex = currentQueueFamilyIndex,
    )
    value.setBindingScope(scope)
    return value
}

fun readWebGpuTextureFrame(source: Long, scope: ViewScope? = null): WebGpuTextureFrame {
    val textureHandle = readU64(source + 8)
    val width = readU32(source + 16)
    val height = readU32(source + 20)
    val scaleFactor = readF64(source + 24)
    val pixelFormat = readU64(source + 32)
    val usageFlags = readU32(source + 40)
    // Three address slots follow in sequence at w(44, 48), w(48, 56) and w(52, 64). Each is
    // wrapped the same way as in the Metal reader.
    val textureAddress = readAddress(source + w(44, 48))
    val texturePointer = if (scope == null) NativePointer.ofAddress(textureAddress) else NativePointer.scoped(textureAddress, scope)
    val textureViewAddress = readAddress(source + w(48, 56))
    val textureViewPointer = if (scope == null) NativePointer.ofAddress(textureViewAddress) else NativePointer.scoped(textureViewAddress, scope)
    val deviceAddress = readAddress(source + w(52, 64))
    val devicePointer = if (scope == null) NativePointer.ofAddress(deviceAddress) else NativePointer.scoped(deviceAddress, scope)
    val sampleCount = readU32(source + w(56, 72))
    val value = WebGpuTextureFrame(
        textureHandle = textureHandle,
        width = width,
        height = height,
        scaleFactor = scaleFactor,
        pixelFormat = pixelFormat,
        usageFlags = usageFlags,
        texturePointer = texturePointer,
        textureViewPointer = textureViewPointer,
        devicePointer = devicePointer,
        sampleCount = sampleCount,
    )
    value.setBindingScope(scope)
    return value
}

/**
 * A LatLng takes 16 bytes. readLatLngBounds relies on that size when it places northEast at +16.
 */
fun readLatLng(source: Long): LatLng = LatLng(
    latitude = readF64(source),
    longitude = readF64(source + 8),
)

fun readProjectedMeters(source: Long): ProjectedMeters = ProjectedMeters(
    northing = readF64(source),
    easting = readF64(source + 8),
)

fun readCameraOptions(source: Long): CameraOptions {
    // The mask bits do not follow the field order. For example, fields = 0x13 reads center (0x1),
    // bearing (0x2) and zoom (0x10) and leaves the other fields null. The bytes behind an unset
    // bit are never read.
    val fields = readU32(source + 4)
    return CameraOptions(
        center = if ((fields and 0x00000001u) != 0u) readLatLng(source + 8) else null,
        zoom = if ((fields and 0x00000010u) != 0u) readF64(source + 24) else null,
        padding = if ((fields and 0x00000020u) != 0u) readEdgeInsets(source + 32) else null,
        anchor = if ((fields and 0x00000040u) != 0u) readScreenPoint(source + 64) else null,
        bearing = if ((fields and 0x00000002u) != 0u) readF64(source + 80) else null,
        pitch = if ((fields and 0x00000004u) != 0u) readF64(source + 88) else null,
        roll = if ((fields and 0x00000008u) != 0u) readF64(source + 96) else null,
        fieldOfView = if ((fields and 0x00000080u) != 0u) readF64(source + 104) else null,
        orbitPitch = if ((fields and 0x00000100u) != 0u) readF64(source + 112) else null,
    )
}

fun readCameraQueryResult(source: Long): CameraQueryResult = CameraQueryResult(
    revision = readU64(source),
    camera = readCamera(source + 8),
)

/**
 * The four flags are single bytes at 16 to 19. The nested structs start at 40, 96, 168 and 232, so
 * each region is decoded by its own reader.
 */
fun readMapSnapshot(source: Long): MapSnapshot {
    return MapSnapshot(
        debugFlags = MapDebugFlag(readU32(source + 4)),
        revision = readU64(source + 8),
        renderFrameQueued = readBool(source + 16),
        stillImagePending = readBool(source + 17),
        stillImageDispatched = readBool(source + 18),
        fullyLabeled = readBool(source + 19),
        pendingRuntimeEvents = RuntimeEventFlag(readU64(source + 24)),
        pendingActions = readU64(source + 32),
        tileOptions = readMapTileOptions(source + 40),
        bounds = readBoundOptions(source + 96),
        freeCamera = readFreeCameraOptions(source + 168),
        view = readMapView(source + 232),
    )
}

fun readStyleImageInfo(source: Long): StyleImageInfo {
    // The mask sits after the two 32-bit dimensions at 0 and 4. It gates only content and the two
    // text-fit values.
    val fields = readU32(source + 8)
    val logicalWidth = readU32(source)
    val logicalHeight = readU32(source + 4)
    val pixels = readView(source + w(12, 16))
    // Each stretch array is a count and an element pointer, with the pointer slot placed before
    // the count slot.
    val stretchXCount = readSize(source + w(24, 40))
    val stretchXPointer = readAddress(source + w(20, 32))
    val stretchX = run {
        val maximumElements = count(stretchXCount)
        // For a zero count, the pointer is neither checked nor read, so an empty array with a null
        // pointer is accepted.
        if (maximumElements == 0) {
            emptyList()
        } else {
            // A non-empty array with a null pointer fails here with IllegalArgumentException
            // before any element is read.
            require(stretchXPointer != 0L) { "native array pointer is null" }
            val values = ArrayList<ImageStretch>(maximumElements)
            for (index in 0 until maximumElements) {
                // Elements are 8 bytes apart, so index 2 is read at stretchXPointer + 16.
                values += readImageStretch(stretchXPointer + index * 8L)
            }
            values
        }
    }
    val stretchYCount = readSize(source + w(32, 56))
    val stretchYPointer = readAddress(source + w(28, 48))
    val stretchY = run {
        val maximumElements = count(stretchYCount)
        if (maximumElements == 0) {
            emptyList()
        } else {
            // This applies the same null check as for stretchX. An empty stretchY never reaches
            // it.
            require(stretchYPointer != 0L) { "native array pointer is null" }
            val values = ArrayList<ImageStretch>(maximumElements)
            for (index in 0 until maximumElements) {
                values += readImageStretch(stretchYPointer + index * 8L)
            }
            values
        }
    }
    // Content depends on bit 0x1, and each text-fit value on bits 0x2 and 0x4. The scale and the
    // two padding flags below are read unconditionally.
    val content = if ((fields and 0x00000001u) != 0u) readImageContent(source + w(36, 64)) else null
    val textFitHorizontal = if ((fields and 0x00000002u) != 0u) {
        StyleImageTextFit(readU32(source + w(52, 80)))
    } else {
        null
    }
    val textFitVertical = if ((fields and 0x00000004u) != 0u) {
        StyleImageTextFit(readU32(source + w(56, 84)))
    } else {
        null
    }
    val textContentScale = readF32(source + w(60, 88))
    val textPadding = readBool(source + w(64, 92))
    val iconPadding = readBool(source + w(65, 93))
    return StyleImageInfo(
        logicalWidth = logicalWidth,
        logicalHeight = logicalHeight,
        pixels = pixels,
        stretchX = stretchX,
        stretchY = stretchY,
        content = content,
        textFitHorizontal = textFitHorizontal,
        textFitVertical = textFitVertical,
        textContentScale = textContentScale,
        textPadding = textPadding,
        iconPadding = iconPadding,
    )
}

fun readStyleLayerInfo(source: Long): StyleLayerInfo = StyleLayerInfo(
    id = readViewString(source),
    type = readViewString(source + w(8, 16)),
    sourceId = readViewString(source + w(16, 32)),
    sourceLayerId = readViewString(source + w(24, 48)),
    minimumZoom = readF64(source + w(32, 64)),
    maximumZoom = readF64(source + w(40, 72)),
    visibility = StyleLayerVisibility(readU32(source + w(48, 80))),
)

fun readStyleSourceInfo(source: Long): StyleSourceInfo {
    // Here the presence mask is not at the start of the struct. It follows the id and type, at
    // w(12, 20).
    val fields = readU32(source + w(12, 20))
    return StyleSourceInfo(
        id = readViewString(source),
        type = StyleSourceType(readU32(source + w(8, 16))),
        volatile = readBool(source + w(16, 24)),
        attribution = readViewString(source + w(20, 32)),
        vectorUrl = readViewString(source + w(28, 48)),
        tileInfo = if ((fields and 0x00000001u) != 0u) readStyleSourceTileInfo(source + w(40, 64)) else null,
        bounds = if ((fields and 0x00000002u) != 0u) readLatLngBounds(source + w(72, 104)) else null,
        raw = if ((fields and 0x00000004u) != 0u) readU32(source + w(104, 136)) else null,
        vectorTileEncoding = if ((fields and 0x00000008u) != 0u) {
            StyleVectorTileEncoding(readU32(source + w(108, 140)))
        } else {
            null
        },
        rasterDemEncoding = if ((fields and 0x00000010u) != 0u) {
            StyleRasterDemEncoding(readU32(source + w(112, 144)))
        } else {
            null
        },
    )
}

fun readStyleTransitionOptions(source: Long): StyleTransitionOptions {
    // The mask is at offset 4. Bits 0x1, 0x2 and 0x4 map in order to duration, delay and the
    // placement-transition flag.
    val fields = readU32(source + 4)
    return StyleTransitionOptions(
        duration = if ((fields and 0x00000001u) != 0u) readF64(source + 8) else null,
        delay = if ((fields and 0x00000002u) != 0u) readF64(source + 16) else null,
        enablePlacementTransitions = if ((fields and 0x00000004u) != 0u) readBool(source + 24) else null,
    )
}

/**
 * southWest occupies the first 16 bytes and northEast the next 16.
 */
fun readLatLngBounds(source: Long): LatLngBounds = LatLngBounds(
    southWest = readLatLng(source),
    northEast = readLatLng(source + 16),
)

fun readScreenPoint(source: Long): ScreenPoint = ScreenPoint(
    x = readF64(source),
    y = readF64(source + 8),
)

/**
 * The disposition word is at offset 4 and the count at 8. Bytes 0 to 3 are skipped.
 */
fun readRenderAbandonResult(source: Long): RenderAbandonResult = RenderAbandonResult(
    disposition = RenderAbandonDisposition(readU32(source + 4)),
    observedOwnedAttachmentCount = readU32(source + 8),
)

/**
 * The batch header holds the stride at 4, the items pointer at 8 and the count at w(12, 16).
 */
fun readRenderFrameBatchView(source: Long): List<RenderFrameResult> {
    val items = readAddress(source + 8)
    val elementCount = readSize(source + w(12, 16))
    val stride = readU32(source + 4).toULong()
    // The reader walks with the native stride, not this size, so native elements may be larger
    // than the part decoded here.
    val elementSize = 256
    // A zero count returns before the stride check, so an empty batch passes with any stride
    // value.
    if (elementCount == 0uL) {
        return emptyList()
    }
    // Each native element must be at least as large as the struct read here.
    require(stride.toLong() >= elementSize) { "native stride $stride is below the element size $elementSize" }
    // After the stride check, a count that gives zero elements still returns empty without
    // touching the pointer.
    val maximumElements = count(elementCount)
    if (maximumElements == 0) {
        return emptyList()
    }
    require(items != 0L) { "native array pointer is null" }
    val values = ArrayList<RenderFrameResult>(maximumElements)
    for (index in 0 until maximumElements) {
        // Each element is located by index times the native stride. For example, with stride 264,
        // index 3 is read at items + 792.
        values += readRenderFrameResult(items + index * stride.toLong())
    }
    return values
}

/**
 * The three 32-bit words start at offset 4. Both driverKind and flags are wrapped in their types
 * without range checks in this reader.
 */
fun readRenderSessionCapabilities(source: Long): RenderSessionCapabilities = RenderSessionCapabilities(
    driverKind = RenderDriverKind(readU32(source + 4)),
    contractVersion = readU32(source + 8),
    flags = RenderSessionCapabilityFlag(readU32(source + 12)),
)

/**
 * The framebuffer extent is read in place at 8, and the 64-bit revision and serial counters follow
 * from 24 to 48.
 */
fun readRenderSessionSnapshot(source: Long): RenderSessionSnapshot = RenderSessionSnapshot(
    state = RenderSessionState(readU32(source + 4)),
    framebuffer = readLogicalExtent(source + 8),
    viewRevision = readU64(source + 24),
    renderConfigRevision = readU64(source + 32),
    mapRevision = readU64(source + 40),
    submittedFrameSerial = readU64(source + 48),
    pendingAttachmentCount = readU32(source + 56),
    repaintRequested = readBool(source + 60),
)

/**
 * The struct is five view strings in sequence, with each slot at the same step as the one before.
 */
fun readRenderedFeature(source: Long): RenderedFeature = RenderedFeature(
    id = readViewString(source),
    sourceId = readViewString(source + w(8, 16)),
    sourceLayerId = readViewString(source + w(16, 32)),
    propertiesJson = readViewString(source + w(24, 48)),
    geometryJson = readViewString(source + w(32, 64)),
)

fun readSourceFeature(source: Long): SourceFeature = SourceFeature(
    id = readViewString(source),
    propertiesJson = readViewString(source + w(8, 16)),
)

/**
 * The pixel view comes first at offset 0, and the image description follows it at w(8, 16).
 */
fun readTextureReadbackResult(source: Long): TextureReadbackResult = TextureReadbackResult(
    pixels = readView(source),
    image = readTextureImageInfo(source + w(8, 16)),
)

/**
 * The metadata bytes come from a separate address and length pair stored after the inline region
 * definition at offset 8.
 */
fun readOfflineRegionInfo(source: Long): OfflineRegionInfo = OfflineRegionInfo(
    id = readI64(source),
    definition = readOfflineRegionDefinition(source + 8),
    metadata = readBytes(readAddress(source + w(80, 88)), readSize(source + w(84, 96))),
)
