/*
 * Serializes Kotlin option and descriptor values into C-layout structs inside a NativeArena. Each
 * put function fills a struct at a caller-given address by writing fields at fixed offsets, and
 * hands nested structs to other put helpers. Each write function allocates a block of the struct's
 * size and alignment from the arena, calls the matching put, and returns the block's address. Most
 * structs start with a u32 holding their own byte size, and those with optional members keep a u32
 * presence bit set at offset 4. Absent optional fields are never written, so their bytes hold
 * whatever the allocation left there.
 */
package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeBool
import org.maplibre.nativeffi.internal.memory.writeF64
import org.maplibre.nativeffi.internal.memory.writeSize
import org.maplibre.nativeffi.internal.memory.writeU32
import org.maplibre.nativeffi.internal.memory.writeU64

// Writers that put native structs (surface descriptors, texture descriptors, camera, bounds,
// free camera and projection options) into arena memory, plus their allocating write variants.
// Offsets given as w(a, b) depend on the pointer width of the platform.
fun NativeArena.putVulkanSurfaceDescriptor(target: Long, value: VulkanSurfaceDescriptor) {
    // The header equals the byte size that the write variant allocates, so a layout change must
    // update both numbers together.
    writeU32(target, w(64, 88).toUInt())
    putLogicalExtent(target + 8, value.extent)
    putVulkanContextDescriptor(target + 24, value.context)
    // The surface handle is written as a full 64-bit value on both layouts, unlike the
    // pointer-width address stored for the WebGPU surface.
    writeU64(target + w(56, 80), value.surface)
}

fun NativeArena.writeVulkanSurfaceDescriptor(value: VulkanSurfaceDescriptor): Long {
    // The block uses 8-byte alignment and its address is returned so the caller can pass it
    // straight to native code.
    val target = allocate(w(64, 88), 8)
    putVulkanSurfaceDescriptor(target, value)
    return target
}

fun NativeArena.putWebGpuBorrowedTextureDescriptor(target: Long, value: WebGpuBorrowedTextureDescriptor) {
    writeU32(target, w(56, 80).toUInt())
    putLogicalExtent(target + 8, value.extent)
    // The physical pixel size is stored apart from the logical extent at offset 8.
    writeU32(target + 24, value.physicalWidth)
    writeU32(target + 28, value.physicalHeight)
    putWebGpuContextDescriptor(target + 32, value.context)
    // Copy the textures into an arena array and store its address; at least one slot is allocated.
    run {
        val payloadTarget = target + w(44, 56)
        val entries = value.textures
        val elementSize = w(8, 16)
        val alignment = w(4, 8)
        // An empty texture list still gets one slot, so the stored address points at a real block
        // while the count written below is 0. With three textures and 16-byte elements, 48 bytes
        // are allocated and element 2 lands at mem + 32.
        val mem = allocate(maxOf(entries.size, 1).toLong() * elementSize, alignment)
        entries.forEachIndexed { index, element ->
            val elementTarget = mem + index.toLong() * elementSize
            putWebGpuBorrowedTexture(elementTarget, element)
        }
        writeAddress(payloadTarget, mem)
    }
    // The count is stored as a size_t next to the array address, and together they describe the
    // slice that the native side reads.
    writeSize(target + w(48, 64), value.textures.size.toULong())
    writeU32(target + w(52, 72), value.format)
}

fun NativeArena.writeWebGpuBorrowedTextureDescriptor(value: WebGpuBorrowedTextureDescriptor): Long {
    // The texture array is allocated from the same arena as this block, so the array lives exactly
    // as long as the descriptor does.
    val target = allocate(w(56, 80), 8)
    putWebGpuBorrowedTextureDescriptor(target, value)
    return target
}

fun NativeArena.putWebGpuOwnedTextureDescriptor(target: Long, value: WebGpuOwnedTextureDescriptor) {
    writeU32(target, w(40, 48).toUInt())
    putLogicalExtent(target + 8, value.extent)
    putWebGpuContextDescriptor(target + 24, value.context)
}

fun NativeArena.writeWebGpuOwnedTextureDescriptor(value: WebGpuOwnedTextureDescriptor): Long {
    val target = allocate(w(40, 48), 8)
    putWebGpuOwnedTextureDescriptor(target, value)
    return target
}

fun NativeArena.putWebGpuSurfaceDescriptor(target: Long, value: WebGpuSurfaceDescriptor) {
    writeU32(target, w(48, 64).toUInt())
    putLogicalExtent(target + 8, value.extent)
    putWebGpuContextDescriptor(target + 24, value.context)
    // Stores the pointer-width address held by the surface object, not a 64-bit handle.
    writeAddress(target + w(36, 48), value.surface.address)
    writeU32(target + w(40, 56), value.format)
}

fun NativeArena.writeWebGpuSurfaceDescriptor(value: WebGpuSurfaceDescriptor): Long {
    val target = allocate(w(48, 64), 8)
    putWebGpuSurfaceDescriptor(target, value)
    return target
}

fun NativeArena.putCameraFitOptions(target: Long, value: CameraFitOptions) {
    writeU32(target, 56u)
    // Bit set of the optional fields that are present.
    var optionalFlags = 0u
    value.padding?.let { field ->
        optionalFlags = optionalFlags or 0x1u
        // Padding spans offsets 8 to 40, which places bearing at 40 and pitch at 48. With only
        // bearing and pitch set, the flags become 0x6.
        putEdgeInsets(target + 8, field)
    }
    value.bearing?.let { field ->
        optionalFlags = optionalFlags or 0x2u
        writeF64(target + 40, field)
    }
    value.pitch?.let { field ->
        optionalFlags = optionalFlags or 0x4u
        writeF64(target + 48, field)
    }
    // The flags are written last because they are only known once every optional field has been
    // checked.
    writeU32(target + 4, optionalFlags)
}

fun NativeArena.writeCameraFitOptions(value: CameraFitOptions): Long {
    val target = allocate(56, 8)
    putCameraFitOptions(target, value)
    return target
}

fun NativeArena.putLatLngBounds(target: Long, value: LatLngBounds) {
    putLatLng(target, value.southwest)
    // Each LatLng takes 16 bytes, which gives the 32-byte block allocated below.
    putLatLng(target + 16, value.northeast)
}

fun NativeArena.writeLatLngBounds(value: LatLngBounds): Long {
    val target = allocate(32, 8)
    putLatLngBounds(target, value)
    return target
}

fun NativeArena.putFeatureStateSelector(target: Long, value: FeatureStateSelector) {
    writeU32(target, w(40, 72).toUInt())
    var optionalFlags = 0u
    putView(target + 8, value.sourceId)
    // The views sit one view size apart. Only the feature id is optional, so source id, source
    // layer id and state key are always written.
    putView(target + w(16, 24), value.sourceLayerId)
    value.featureId?.let { field ->
        optionalFlags = optionalFlags or 0x1u
        putView(target + w(24, 40), field)
    }
    putView(target + w(32, 56), value.stateKey)
    writeU32(target + 4, optionalFlags)
}

fun NativeArena.writeFeatureStateSelector(value: FeatureStateSelector): Long {
    // Alignment follows the pointer width here because the struct holds only views and u32 fields,
    // with no f64.
    val target = allocate(w(40, 72), w(4, 8))
    putFeatureStateSelector(target, value)
    return target
}

@Suppress("UnusedReceiverParameter")
fun NativeArena.putCanonicalTileId(target: Long, value: CanonicalTileId) {
    // There is no size header and no flags here: z, x and y are three packed u32 values, 12 bytes
    // with 4-byte alignment.
    writeU32(target, value.z)
    writeU32(target + 4, value.x)
    writeU32(target + 8, value.y)
}

fun NativeArena.writeCanonicalTileId(value: CanonicalTileId): Long {
    val target = allocate(12, 4)
    putCanonicalTileId(target, value)
    return target
}

fun NativeArena.putCameraOptions(target: Long, value: CameraOptions) {
    writeU32(target, 120u)
    var optionalFlags = 0u
    // Flag bits do not follow offset order: center 0x1, zoom 0x2, bearing 0x4, pitch 0x8, altitude
    // 0x10, padding 0x20, anchor 0x40, roll 0x80, field of view 0x100. A camera with only center
    // and zoom gives 0x3.
    value.center?.let { field ->
        optionalFlags = optionalFlags or 0x1u
        putLatLng(target + 8, field)
    }
    value.centerAltitude?.let { field ->
        optionalFlags = optionalFlags or 0x10u
        writeF64(target + 24, field)
    }
    value.padding?.let { field ->
        optionalFlags = optionalFlags or 0x20u
        // Padding fills offsets 32 to 64 and the anchor point fills 64 to 80, so the five f64
        // values that follow end exactly at the 120-byte size.
        putEdgeInsets(target + 32, field)
    }
    value.anchor?.let { field ->
        optionalFlags = optionalFlags or 0x40u
        putScreenPoint(target + 64, field)
    }
    value.zoom?.let { field ->
        optionalFlags = optionalFlags or 0x2u
        writeF64(target + 80, field)
    }
    value.bearing?.let { field ->
        optionalFlags = optionalFlags or 0x4u
        writeF64(target + 88, field)
    }
    value.pitch?.let { field ->
        optionalFlags = optionalFlags or 0x8u
        writeF64(target + 96, field)
    }
    value.roll?.let { field ->
        optionalFlags = optionalFlags or 0x80u
        writeF64(target + 104, field)
    }
    value.fieldOfView?.let { field ->
        optionalFlags = optionalFlags or 0x100u
        writeF64(target + 112, field)
    }
    writeU32(target + 4, optionalFlags)
}

fun NativeArena.writeCameraOptions(value: CameraOptions): Long {
    val target = allocate(120, 8)
    putCameraOptions(target, value)
    return target
}

fun NativeArena.putBoundOptions(target: Long, value: BoundOptions) {
    writeU32(target, 72u)
    var optionalFlags = 0u
    value.bounds?.let { field ->
        optionalFlags = optionalFlags or 0x1u
        putLatLngBounds(target + 8, field)
    }
    value.minZoom?.let { field ->
        optionalFlags = optionalFlags or 0x2u
        writeF64(target + 40, field)
    }
    value.maxZoom?.let { field ->
        optionalFlags = optionalFlags or 0x4u
        writeF64(target + 48, field)
    }
    value.minPitch?.let { field ->
        optionalFlags = optionalFlags or 0x8u
        writeF64(target + 56, field)
    }
    value.maxPitch?.let { field ->
        optionalFlags = optionalFlags or 0x10u
        writeF64(target + 64, field)
    }
    // Unbounded is a plain flag with no payload, so it only sets bit 0x20 and takes up no offset.
    if (value.unbounded) {
        optionalFlags = optionalFlags or 0x20u
    }
    writeU32(target + 4, optionalFlags)
}

fun NativeArena.writeBoundOptions(value: BoundOptions): Long {
    val target = allocate(72, 8)
    putBoundOptions(target, value)
    return target
}

fun NativeArena.putFreeCameraOptions(target: Long, value: FreeCameraOptions) {
    writeU32(target, 64u)
    var optionalFlags = 0u
    value.position?.let { field ->
        optionalFlags = optionalFlags or 0x1u
        // The Vec3 fills offsets 8 to 32 and the quaternion fills 32 to 64, which matches the
        // 64-byte size.
        putVec3(target + 8, field)
    }
    value.orientation?.let { field ->
        optionalFlags = optionalFlags or 0x2u
        putQuaternion(target + 32, field)
    }
    writeU32(target + 4, optionalFlags)
}

fun NativeArena.writeFreeCameraOptions(value: FreeCameraOptions): Long {
    val target = allocate(64, 8)
    putFreeCameraOptions(target, value)
    return target
}

fun NativeArena.putProjectionMode(target: Long, value: ProjectionMode) {
    writeU32(target, 32u)
    var optionalFlags = 0u
    value.axonometric?.let { field ->
        optionalFlags = optionalFlags or 0x1u
        // The bool sits at offset 8, and the gap after it keeps the skew values 8-byte aligned at
        // 16 and 24.
        writeBool(target + 8, field)
    }
    value.xSkew?.let { field ->
        optionalFlags = optionalFlags or 0x2u
        writeF64(target + 16, field)
    }
    value.ySkew?.let { field ->
        optionalFlags = optionalFlags or 0x4u
        writeF64(target + 24, field)
    }
    writeU32(target + 4, optionalFlags)
}

fun NativeArena.writeProjectionMode(value: ProjectionMode): Long {
    val target = allocate(32, 8)
    putProjectionMode(target, value)
    return target
}
