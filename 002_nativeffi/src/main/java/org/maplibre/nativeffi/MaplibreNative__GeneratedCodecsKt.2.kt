@file:JvmName("MaplibreNative")
@file:JvmMultifileClass

package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeSize
import org.maplibre.nativeffi.internal.memory.writeU32
import org.maplibre.nativeffi.internal.memory.writeU64

// Writers and field encoders for the native graphics surface and texture descriptors.

internal fun NativeArena.writeIoSurfaceRingDescriptor(
    value: IoSurfaceRingDescriptor,
): Long {
    val ptr = allocate(w(20, 24).toLong(), w(4, 8))
    putIoSurfaceRingDescriptor(ptr, value)
    return ptr
}

internal fun NativeArena.putMetalBorrowedTextureDescriptor(
    target: Long,
    value: MetalBorrowedTextureDescriptor,
) {
    // The first field holds the struct's own byte size and must equal the allocation in
    // writeMetalBorrowedTextureDescriptor, so change both together.
    writeU32(target + 0L, w(32, 48).toUInt())
    putLogicalSize(target + 4L, value.logicalSize)
    // Physical dimensions sit at fixed offsets 12 and 16 because the logical size always ends at
    // offset 12.
    writeU32(target + 12L, value.physicalWidth)
    writeU32(target + 16L, value.physicalHeight)
    // The array is copied into the arena first, and only its address is stored. The element count
    // goes in the following field.
    writeAddress(target + w(20, 24), array(value.textures, w(4, 8), w(4, 8)) { at, item -> putMetalBorrowedTexture(at, item) })
    writeSize(target + w(24, 32), value.textures.size.toULong())
    writeAddress(target + w(28, 40), value.commandQueue.address)
}

internal fun NativeArena.writeMetalBorrowedTextureDescriptor(
    value: MetalBorrowedTextureDescriptor,
): Long {
    val ptr = allocate(w(32, 48).toLong(), w(4, 8))
    putMetalBorrowedTextureDescriptor(ptr, value)
    return ptr
}

internal fun NativeArena.putMetalSurfaceDescriptor(
    target: Long,
    value: MetalSurfaceDescriptor,
) {
    writeU32(target + 0L, w(20, 32).toUInt())
    putLogicalSize(target + 4L, value.logicalSize)
    putMetalContextDescriptor(target + w(12, 16), value.context)
    writeAddress(target + w(16, 24), value.layer.address)
}

internal fun NativeArena.writeMetalSurfaceDescriptor(
    value: MetalSurfaceDescriptor,
): Long {
    val ptr = allocate(w(20, 32).toLong(), w(4, 8))
    putMetalSurfaceDescriptor(ptr, value)
    return ptr
}

internal fun NativeArena.putOffscreenDescriptor(
    target: Long,
    value: OffscreenDescriptor,
) {
    // 12 bytes in all: 4 for this size field, then 8 for the logical size at offsets 4 to 11.
    writeU32(target + 0L, 12u)
    putLogicalSize(target + 4L, value.logicalSize)
}

internal fun NativeArena.writeOffscreenDescriptor(
    value: OffscreenDescriptor,
): Long {
    val ptr = allocate(12L, 4)
    putOffscreenDescriptor(ptr, value)
    return ptr
}

internal fun NativeArena.putOpenGlBorrowedTextureDescriptor(
    target: Long,
    value: OpenGlBorrowedTextureDescriptor,
) {
    writeU32(target + 0L, w(60, 96).toUInt())
    putLogicalSize(target + 4L, value.logicalSize)
    writeU32(target + 12L, value.physicalWidth)
    writeU32(target + 16L, value.physicalHeight)
    putOpenGlContextDescriptor(target + w(20, 24), value.context)
    // Texture entries are laid out at a fixed 4 bytes with 4-byte alignment, whichever pair w
    // picks elsewhere.
    writeAddress(target + w(48, 72), array(value.textures, 4, 4) { at, item -> putOpenGlBorrowedTexture(at, item) })
    writeSize(target + w(52, 80), value.textures.size.toULong())
    writeU32(target + w(56, 88), value.target)
}

internal fun NativeArena.writeOpenGlBorrowedTextureDescriptor(
    value: OpenGlBorrowedTextureDescriptor,
): Long {
    val ptr = allocate(w(60, 96).toLong(), w(4, 8))
    putOpenGlBorrowedTextureDescriptor(ptr, value)
    return ptr
}

internal fun NativeArena.putOpenGlSurfaceDescriptor(
    target: Long,
    value: OpenGlSurfaceDescriptor,
) {
    writeU32(target + 0L, w(44, 72).toUInt())
    putLogicalSize(target + 4L, value.logicalSize)
    // The context block spans 28 or 48 bytes, 12 to 40 or 16 to 64, matching the OpenGL
    // borrowed-texture layout, where it runs from 20 to 48 or 24 to 72. If that block grows, later
    // offsets in both must move.
    putOpenGlContextDescriptor(target + w(12, 16), value.context)
    writeAddress(target + w(40, 64), value.surface.address)
}

internal fun NativeArena.writeOpenGlSurfaceDescriptor(
    value: OpenGlSurfaceDescriptor,
): Long {
    val ptr = allocate(w(44, 72).toLong(), w(4, 8))
    putOpenGlSurfaceDescriptor(ptr, value)
    return ptr
}

internal fun NativeArena.putVulkanBorrowedTextureDescriptor(
    target: Long,
    value: VulkanBorrowedTextureDescriptor,
) {
    writeU32(target + 0L, w(68, 112).toUInt())
    putLogicalSize(target + 4L, value.logicalSize)
    writeU32(target + 12L, value.physicalWidth)
    writeU32(target + 16L, value.physicalHeight)
    putVulkanContextDescriptor(target + w(20, 24), value.context)
    // Each Vulkan texture entry takes 16 bytes.
    writeAddress(target + w(48, 80), array(value.textures, 16, w(8, 8, 4)) { at, item -> putVulkanBorrowedTexture(at, item) })
    writeSize(target + w(52, 88), value.textures.size.toULong())
    writeU32(target + w(56, 96), value.format)
    writeU32(target + w(60, 100), value.finalLayout)
    // The owner is stored by its raw value as a 32-bit field.
    writeU32(target + w(64, 104), value.owner.rawValue)
}

internal fun NativeArena.writeVulkanBorrowedTextureDescriptor(
    value: VulkanBorrowedTextureDescriptor,
): Long {
    val ptr = allocate(w(68, 112).toLong(), w(4, 8))
    putVulkanBorrowedTextureDescriptor(ptr, value)
    return ptr
}

internal fun NativeArena.putVulkanSurfaceDescriptor(
    target: Long,
    value: VulkanSurfaceDescriptor,
) {
    writeU32(target + 0L, w(48, 80).toUInt())
    putLogicalSize(target + 4L, value.logicalSize)
    // The context block spans 28 or 56 bytes here, 12 to 40 or 16 to 72, the same span it has in
    // the Vulkan borrowed-texture layout.
    putVulkanContextDescriptor(target + w(12, 16), value.context)
    writeU64(target + w(40, 72), value.surface)
}

internal fun NativeArena.writeVulkanSurfaceDescriptor(
    value: VulkanSurfaceDescriptor,
): Long {
    // This alignment differs from the other writers here; the last field of this struct is written
    // as a 64-bit value.
    val ptr = allocate(w(48, 80).toLong(), w(8, 8, 4))
    putVulkanSurfaceDescriptor(ptr, value)
    return ptr
}

internal fun NativeArena.putWaylandSurfaceDescriptor(
    target: Long,
    value: WaylandSurfaceDescriptor,
) {
    writeU32(target + 0L, w(20, 32).toUInt())
    putLogicalSize(target + 4L, value.logicalSize)
    writeAddress(target + w(12, 16), value.display.address)
    writeAddress(target + w(16, 24), value.surface.address)
}

internal fun NativeArena.writeWaylandSurfaceDescriptor(
    value: WaylandSurfaceDescriptor,
): Long {
    val ptr = allocate(w(20, 32).toLong(), w(4, 8))
    putWaylandSurfaceDescriptor(ptr, value)
    return ptr
}

internal fun NativeArena.putWebGpuBorrowedTextureDescriptor(
    target: Long,
    value: WebGpuBorrowedTextureDescriptor,
) {
    writeU32(target + 0L, w(44, 72).toUInt())
    putLogicalSize(target + 4L, value.logicalSize)
    writeU32(target + 12L, value.physicalWidth)
    writeU32(target + 16L, value.physicalHeight)
    putWebGpuContextDescriptor(target + w(20, 24), value.context)
    writeAddress(target + w(32, 48), array(value.textures, w(8, 16), w(4, 8)) { at, item -> putWebGpuBorrowedTexture(at, item) })
    writeSize(target + w(36, 56), value.textures.size.toULong())
    writeU32(target + w(40, 64), value.format)
}

internal fun NativeArena.writeWebGpuBorrowedTextureDescriptor(
    value: WebGpuBorrowedTextureDescriptor,
): Long {
    val ptr = allocate(w(44, 72).toLong(), w(4, 8))
    putWebGpuBorrowedTextureDescriptor(ptr, value)
    return ptr
}
