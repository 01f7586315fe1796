/*
 * Converts render, offline, resource, texture and context structures between native memory and
 * Kotlin values. Each read function takes a native address and builds a Kotlin value from fields
 * at fixed offsets, some of them chosen through w. Optional members are read only when their bit
 * is set in a u32 presence mask. Writers come in pairs: a write function allocates a block of the
 * structure's size and alignment and hands it to the matching put function, which fills memory in
 * place so nested structures can be put inside a parent's block. Structures that carry Kotlin
 * callbacks are filled through NativeCall, which gives access to its registrations; the rest need
 * only a NativeArena.
 */
package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.c.UpcallStubs
import org.maplibre.nativeffi.internal.call.NativeCall
import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.readAddress
import org.maplibre.nativeffi.internal.memory.readBool
import org.maplibre.nativeffi.internal.memory.readBytes
import org.maplibre.nativeffi.internal.memory.readCStringOrNull
import org.maplibre.nativeffi.internal.memory.readI64
import org.maplibre.nativeffi.internal.memory.readSize
import org.maplibre.nativeffi.internal.memory.readU32
import org.maplibre.nativeffi.internal.memory.readU64
import org.maplibre.nativeffi.internal.memory.readView
import org.maplibre.nativeffi.internal.memory.readViewString
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeF64
import org.maplibre.nativeffi.internal.memory.writeU32
import org.maplibre.nativeffi.internal.memory.writeU64
import org.maplibre.nativeffi.internal.status.invalidArgument

// Reads and writes render, resource, offline, texture and context structures
// between Kotlin values and native memory.
internal fun readRenderAbandonResult(source: Long): RenderAbandonResult = RenderAbandonResult(
    disposition = RenderAbandonDisposition(readU32(source + 4)),
    pendingCompletionCount = readU32(source + 8),
)

/**
 * Reading starts at offset 4. Each enum-like field is built by wrapping the raw u32 read at its
 * offset.
 */
internal fun readRenderSessionCapabilities(source: Long): RenderSessionCapabilities = RenderSessionCapabilities(
    driverKind = RenderDriverKind(readU32(source + 4)),
    externalTextureCount = readU32(source + 8),
    flags = RenderSessionCapabilityFlag(readU32(source + 12)),
)

/**
 * The logical extent is read in place from offset 8, and the next field begins at 24. The four
 * frame counters then follow as u64 values 8 bytes apart.
 */
internal fun readRenderSessionSnapshot(source: Long): RenderSessionSnapshot = RenderSessionSnapshot(
    state = RenderSessionState(readU32(source + 4)),
    size = readLogicalExtent(source + 8),
    acquiredFrameCount = readU64(source + 24),
    submittedFrameCount = readU64(source + 32),
    observedFrameCount = readU64(source + 40),
    sacrificedFrameCount = readU64(source + 48),
    pendingCompletionCount = readU32(source + 56),
    workAvailable = readBool(source + 60),
)

internal fun readQueriedFeature(source: Long): QueriedFeature {
    // The presence mask at offset 0 gates the optional members: bit 1 gates sourceId, bit 2
    // sourceLayerId and bit 4 featureJsonView, while renderedView is always read. For a mask of 5,
    // sourceId and featureJsonView are read and sourceLayerId is null.
    val fields = readU32(source)
    return QueriedFeature(
        renderedView = readView(source + w(4, 8)),
        sourceId = if (fields and 1u != 0u) readViewString(source + w(12, 24)) else null,
        sourceLayerId = if (fields and 2u != 0u) readViewString(source + w(20, 40)) else null,
        featureJsonView = if (fields and 4u != 0u) readView(source + w(28, 56)) else null,
    )
}

/**
 * rgba is a view at the start of the structure, and the image info is read in place after it at
 * the w-chosen offset.
 */
internal fun readTextureReadbackResult(source: Long): TextureReadbackResult = TextureReadbackResult(
    rgba = readView(source),
    image = readTextureImageInfo(source + w(8, 16)),
)

/**
 * The region definition is read in place from offset 8. Metadata is copied out as count bytes from
 * the address stored after the definition.
 */
internal fun readOfflineRegionInfo(source: Long): OfflineRegionInfo = OfflineRegionInfo(
    id = readI64(source),
    definition = readOfflineRegionDefinition(source + 8),
    metadata = readBytes(address = readAddress(source + w(80, 88)), count = readSize(source + w(84, 96))),
)

/**
 * Seven u64 counters come first, then the two flags in adjacent single bytes at 56 and 57.
 * requiredResourceCount sits after the tile counters, not next to completedResourceCount.
 */
internal fun readOfflineRegionStatus(source: Long): OfflineRegionStatus = OfflineRegionStatus(
    downloadState = OfflineRegionDownloadState(readU32(source)),
    completedResourceCount = readU64(source + 8),
    completedResourceSize = readU64(source + 16),
    completedTileCount = readU64(source + 24),
    requiredTileCount = readU64(source + 32),
    completedTileSize = readU64(source + 40),
    requiredResourceCount = readU64(source + 48),
    requiredResourceCountIsPrecise = readBool(source + 56),
    complete = readBool(source + 57),
)

internal fun readResourceRequestInfo(source: Long): ResourceRequestInfo {
    // Here the presence mask is at offset 4, not 0: bit 1 gates range, bit 2 priorModificationMs
    // and bit 4 priorExpirationMs. url, urlTemplate and priorETag have no mask bit and become null
    // only through readCStringOrNull on their stored address.
    val fields = readU32(source + 4)
    return ResourceRequestInfo(
        url = readCStringOrNull(readAddress(source + 8)),
        urlTemplate = readCStringOrNull(readAddress(source + w(12, 16))),
        kind = ResourceKind(readU32(source + w(16, 24))),
        loadingMethod = ResourceLoadingMethod(readU32(source + w(20, 28))),
        priority = ResourcePriority(readU32(source + w(24, 32))),
        usage = ResourceUsage(readU32(source + w(28, 36))),
        storagePolicy = ResourceStoragePolicy(readU32(source + w(32, 40))),
        range = if (fields and 1u != 0u) readResourceRange(source + w(40, 48)) else null,
        priorModificationMs = if (fields and 2u != 0u) readI64(source + w(56, 64)) else null,
        priorExpirationMs = if (fields and 4u != 0u) readI64(source + w(64, 72)) else null,
        priorETag = readCStringOrNull(readAddress(source + w(72, 80))),
        priorData = readBytes(address = readAddress(source + w(76, 88)), count = readSize(source + w(80, 96))),
    )
}

/**
 * Each optional member that is present is written at its fixed offset and its bit is ORed into
 * fields, and absent members are not written at all. With only durationMs and transitionId set,
 * fields becomes 0x1 or 0x10, which is 0x11.
 */
internal fun NativeCall.putAnimationOptions(target: Long, value: AnimationOptions) {
    var fields = 0u
    value.durationMs?.let { fields = fields or 0x1u; writeF64(target + 8, it) }
    value.velocity?.let { fields = fields or 0x2u; writeF64(target + 16, it) }
    value.minZoom?.let { fields = fields or 0x4u; writeF64(target + 24, it) }
    value.easing?.let { fields = fields or 0x8u; putUnitBezier(target + 32, it) }
    value.transitionId?.let { fields = fields or 0x10u; writeU64(target + 64, it) }
    // endHandler is written whether or not it is set and has no mask bit.
    putCameraTransitionHandler(target + 72, value.endHandler)
    // The mask is written last because it is complete only after every optional member has been
    // checked.
    writeU32(target, fields)
}

internal fun NativeCall.writeAnimationOptions(value: AnimationOptions): Long =
    allocate(w(96, 104), 8).also { target -> putAnimationOptions(target, value) }

/**
 * Allocates one address-sized slot and stores the texture's address in it.
 */
internal fun NativeArena.writeMetalBorrowedTexture(value: MetalBorrowedTexture): Long {
    val target = allocate(w(4, 8), w(4, 8))
    putMetalBorrowedTexture(target, value)
    return target
}

internal fun NativeArena.putMetalBorrowedTexture(target: Long, value: MetalBorrowedTexture) {
    writeAddress(target, value.texture.address)
}

/**
 * Fills three address slots: function, user data and release. With bindingNative, the binding is
 * passed to registrations.native and its first function, user data and release pointer are copied
 * unchanged. Otherwise a callback-less value leaves the slots unwritten. A value with a callback
 * is registered, and the registration result becomes the user data beside UpcallStubs.wakeCallback
 * and UpcallStubs.releaseRoot.
 */
internal fun NativeCall.putWake(target: Long, value: Wake) {
    value.bindingNative?.let { native ->
        registrations.native(native)
        writeAddress(target, native.functions[0])
        writeAddress(target + w(4, 8), native.userData)
        writeAddress(target + w(8, 16), native.releaseUserData)
        return
    }
    if (value.callback == null) return
    writeAddress(target + w(4, 8), registrations.register(value))
    writeAddress(target, UpcallStubs.wakeCallback)
    writeAddress(target + w(8, 16), UpcallStubs.releaseRoot)
}

internal fun NativeCall.writeWake(value: Wake): Long {
    val target = allocate(w(12, 24), w(4, 8))
    putWake(target, value)
    return target
}

internal fun NativeCall.writeQueueLock(value: QueueLock): Long {
    val target = allocate(w(16, 32), w(4, 8))
    putQueueLock(target, value)
    return target
}

/**
 * Fills four address slots: lock, unlock, user data and release. The binding path copies the
 * binding's first two functions. Otherwise the value is registered when either callback is set,
 * and each function slot gets its stub or 0 on its own. Example: with lock set and unlock null,
 * slot 0 gets queueLockLock and slot 1 gets 0, while registration and releaseRoot still happen.
 */
internal fun NativeCall.putQueueLock(target: Long, value: QueueLock) {
    value.bindingNative?.let { native ->
        registrations.native(native)
        writeAddress(target, native.functions[0])
        writeAddress(target + w(4, 8), native.functions[1])
        writeAddress(target + w(8, 16), native.userData)
        writeAddress(target + w(12, 24), native.releaseUserData)
        return
    }
    // With neither callback set, nothing is registered or written.
    if (value.lock == null && value.unlock == null) return
    writeAddress(target + w(8, 16), registrations.register(value))
    writeAddress(target, if (value.lock == null) 0L else UpcallStubs.queueLockLock)
    writeAddress(target + w(4, 8), if (value.unlock == null) 0L else UpcallStubs.queueLockUnlock)
    writeAddress(target + w(12, 24), UpcallStubs.releaseRoot)
}

internal fun NativeArena.writeMetalContextDescriptor(value: MetalContextDescriptor): Long {
    val target = allocate(w(4, 8), w(4, 8))
    putMetalContextDescriptor(target, value)
    return target
}

internal fun NativeArena.putMetalContextDescriptor(target: Long, value: MetalContextDescriptor) {
    writeAddress(target, value.device.address)
}

internal fun NativeArena.writeOpenglContextDescriptor(value: OpenglContextDescriptor): Long {
    val target = allocate(w(28, 48), w(4, 8))
    putOpenglContextDescriptor(target, value)
    return target
}

/**
 * A tag at offset 0 selects the variant (1 Wgl, 2 Egl, 3 Webgl), and ownership's raw value sits at
 * offset 4. The variant's descriptor is put in place from offset 8. An Unknown variant is rejected
 * with invalidArgument instead of being written.
 */
internal fun NativeArena.putOpenglContextDescriptor(target: Long, value: OpenglContextDescriptor) {
    writeU32(target + 4, value.ownership.rawValue)
    when (val data = value.data) {
        is OpenglContextDescriptorData.Wgl -> {
            writeU32(target, 1u)
            putWglContextDescriptor(target + 8, data.value)
        }
        is OpenglContextDescriptorData.Egl -> {
            writeU32(target, 2u)
            putEglContextDescriptor(target + 8, data.value)
        }
        is OpenglContextDescriptorData.Webgl -> {
            writeU32(target, 3u)
            putWebglContextDescriptor(target + 8, data.value)
        }
        is OpenglContextDescriptorData.Unknown -> throw invalidArgument("unknown native union variants cannot be submitted")
    }
}

/**
 * The texture is a single u32, so the block is a fixed 4 bytes with 4-byte alignment rather than a
 * w-chosen size.
 */
internal fun NativeArena.writeOpenglBorrowedTexture(value: OpenglBorrowedTexture): Long {
    val target = allocate(4, 4)
    putOpenglBorrowedTexture(target, value)
    return target
}

internal fun NativeArena.putOpenglBorrowedTexture(target: Long, value: OpenglBorrowedTexture) {
    writeU32(target, value.texture)
}

internal fun NativeArena.writeVulkanContextDescriptor(value: VulkanContextDescriptor): Long {
    val target = allocate(w(28, 56), w(4, 8))
    putVulkanContextDescriptor(target, value)
    return target
}

/**
 * Addresses are written in field order. graphicsQueueFamilyIndex, a u32, sits between
 * graphicsQueue and the two proc-address slots.
 */
internal fun NativeArena.putVulkanContextDescriptor(target: Long, value: VulkanContextDescriptor) {
    writeAddress(target, value.instance.address)
    writeAddress(target + w(4, 8), value.physicalDevice.address)
    writeAddress(target + w(8, 16), value.device.address)
    writeAddress(target + w(12, 24), value.graphicsQueue.address)
    writeU32(target + w(16, 32), value.graphicsQueueFamilyIndex)
    writeAddress(target + w(20, 40), value.getInstanceProcAddr.address)
    writeAddress(target + w(24, 48), value.getDeviceProcAddr.address)
}

/**
 * Both handles are u64 values, so the block has a fixed size of 16 bytes aligned to 8.
 */
internal fun NativeArena.writeVulkanBorrowedTexture(value: VulkanBorrowedTexture): Long {
    val target = allocate(16, 8)
    putVulkanBorrowedTexture(target, value)
    return target
}

internal fun NativeArena.putVulkanBorrowedTexture(target: Long, value: VulkanBorrowedTexture) {
    // image comes first and imageView 8 bytes after it.
    writeU64(target, value.image)
    writeU64(target + 8, value.imageView)
}

internal fun NativeArena.writeWebgpuContextDescriptor(value: WebgpuContextDescriptor): Long {
    val target = allocate(w(12, 24), w(4, 8))
    putWebgpuContextDescriptor(target, value)
    return target
}

/**
 * Instance, device and queue addresses fill three consecutive slots.
 */
internal fun NativeArena.putWebgpuContextDescriptor(target: Long, value: WebgpuContextDescriptor) {
    writeAddress(target, value.instance.address)
    writeAddress(target + w(4, 8), value.device.address)
    writeAddress(target + w(8, 16), value.queue.address)
}

internal fun NativeArena.writeWebgpuBorrowedTexture(value: WebgpuBorrowedTexture): Long {
    val target = allocate(w(8, 16), w(4, 8))
    putWebgpuBorrowedTexture(target, value)
    return target
}

/**
 * The texture address comes first and the texture view's address follows at the w-chosen offset.
 */
internal fun NativeArena.putWebgpuBorrowedTexture(target: Long, value: WebgpuBorrowedTexture) {
    writeAddress(target, value.texture.address)
    writeAddress(target + w(4, 8), value.textureView.address)
}

/**
 * Writes four f64 values 8 bytes apart, in the order top, left, bottom, right, into memory the
 * caller supplies. No allocation happens here.
 */
internal fun NativeArena.putEdgeInsets(target: Long, value: EdgeInsets) {
    writeF64(target, value.top)
    writeF64(target + 8, value.left)
    writeF64(target + 16, value.bottom)
    writeF64(target + 24, value.right)
}
