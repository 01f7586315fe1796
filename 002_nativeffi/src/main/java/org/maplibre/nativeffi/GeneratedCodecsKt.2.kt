/*
 * Lays out Kotlin descriptor values as native structs in memory the arena allocates, for camera
 * deltas, render session attach options and the Metal, OpenGL and Vulkan surface and texture
 * descriptors. Each put function fills a struct at a given address: it first stores the struct's
 * byte size as a 32-bit header at offset 0, then writes each field at a fixed offset and hands
 * nested structs to other put helpers. Each write function allocates that many bytes with 8-byte
 * alignment, calls its put function and returns the address. Lists go into a separate element
 * buffer, and the struct stores that buffer's address and the element count.
 */
package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.call.NativeCall
import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeF64
import org.maplibre.nativeffi.internal.memory.writeSize
import org.maplibre.nativeffi.internal.memory.writeU32
import org.maplibre.nativeffi.internal.memory.writeU64

/**
 * Null fields are skipped, so their bytes keep whatever the allocation held, and only the bit mask
 * at offset 4 tells which optional fields are valid. Animation options and gesture phase are
 * written in every case.
 */
fun NativeCall.putCameraDelta(target: Long, value: CameraDelta) {
    writeU32(target, w(168, 176).toUInt())
    // Bit mask of the optional fields that were written.
    var fields = 0u
    // For example, a delta with only scale and pitch set leaves offset, bearing and anchor
    // unwritten and ends with a mask of 2 or 8 = 10.
    val offset = value.offset
    if (offset != null) {
        fields = fields or 1u
        (this as NativeArena).putScreenPoint(target + 8, offset)
    }
    val scale = value.scale
    if (scale != null) {
        fields = fields or 2u
        writeF64(target + 24, scale)
    }
    val bearing = value.bearing
    if (bearing != null) {
        fields = fields or 4u
        writeF64(target + 32, bearing)
    }
    val pitch = value.pitch
    if (pitch != null) {
        fields = fields or 8u
        writeF64(target + 40, pitch)
    }
    val anchor = value.anchor
    if (anchor != null) {
        fields = fields or 16u
        (this as NativeArena).putScreenPoint(target + 48, anchor)
    }
    putAnimationOptions(target + 64, value.animation)
    writeU32(target + w(160, 168), value.gesturePhase)
    // The mask is stored last, after every optional field has been checked and its bit set.
    writeU32(target + 4, fields)
}

/**
 * The allocated size is the same w pair that putCameraDelta writes as the header, so the header
 * always matches the buffer.
 */
fun NativeCall.writeCameraDelta(value: CameraDelta): Long {
    val address = allocate(w(168, 176).toLong(), 8)
    putCameraDelta(address, value)
    return address
}

/**
 * The struct holds only the 24-byte size header and the logical extent at offset 8.
 */
fun NativeArena.putGraphicsDeviceTextureDescriptor(target: Long, value: GraphicsDeviceTextureDescriptor) {
    writeU32(target, 24u)
    putLogicalExtent(target + 8, value.extent)
}

fun NativeArena.writeGraphicsDeviceTextureDescriptor(value: GraphicsDeviceTextureDescriptor): Long {
    val address = allocate(24, 8)
    putGraphicsDeviceTextureDescriptor(address, value)
    return address
}

/**
 * Writes three 32-bit settings at offsets 4 to 12, then two wake structs and a queue lock at
 * offsets taken from w pairs.
 */
fun NativeCall.putRenderSessionAttachOptions(target: Long, value: RenderSessionAttachOptions) {
    writeU32(target, w(80, 112).toUInt())
    writeU32(target + 4, value.driver)
    writeU32(target + 8, value.requestedTextureRingDepth)
    writeU32(target + 12, value.producerSyncKind)
    putWake(target + 16, value.frameWake)
    putWake(target + w(40, 48), value.driverWorkWake)
    putQueueLock(target + w(64, 80), value.queueLock)
}

fun NativeCall.writeRenderSessionAttachOptions(value: RenderSessionAttachOptions): Long {
    val address = allocate(w(80, 112).toLong(), 8)
    putRenderSessionAttachOptions(address, value)
    return address
}

/**
 * Texture entries are not stored inline: the struct keeps the address of their buffer at offset
 * 32, followed by the number of entries.
 */
fun NativeArena.putMetalBorrowedTextureDescriptor(target: Long, value: MetalBorrowedTextureDescriptor) {
    writeU32(target, w(40, 48).toUInt())
    putLogicalExtent(target + 8, value.extent)
    writeU32(target + 24, value.physicalWidth)
    writeU32(target + 28, value.physicalHeight)
    val textures = value.textures
    val size = w(4, 8)
    val alignment = w(4, 8)
    val pointerSlot = target + 32
    // At least one element is allocated, also for an empty list.
    val result = allocate(maxOf(textures.size, 1).toLong() * size, alignment)
    // Entries are packed back to back, so entry i starts at result + i * size with no padding
    // between entries.
    textures.forEachIndexed { index, item ->
        val at = result + index.toLong() * size
        putMetalBorrowedTexture(at, item)
    }
    writeAddress(pointerSlot, result)
    // The count is the list's real size, so an empty list is recorded as 0 even though one slot
    // was allocated.
    writeSize(target + w(36, 40), value.textures.size.toULong())
}

fun NativeArena.writeMetalBorrowedTextureDescriptor(value: MetalBorrowedTextureDescriptor): Long {
    val address = allocate(w(40, 48).toLong(), 8)
    putMetalBorrowedTextureDescriptor(address, value)
    return address
}

/**
 * Fixed 40-byte layout: the extent is at 8, the context at 24, and the 64-bit pixel format at 32
 * runs to the end of the struct.
 */
fun NativeArena.putMetalOwnedTextureDescriptor(target: Long, value: MetalOwnedTextureDescriptor) {
    writeU32(target, 40u)
    putLogicalExtent(target + 8, value.extent)
    putMetalContextDescriptor(target + 24, value.context)
    writeU64(target + 32, value.pixelFormat)
}

fun NativeArena.writeMetalOwnedTextureDescriptor(value: MetalOwnedTextureDescriptor): Long {
    val address = allocate(40, 8)
    putMetalOwnedTextureDescriptor(address, value)
    return address
}

fun NativeArena.putMetalSurfaceDescriptor(target: Long, value: MetalSurfaceDescriptor) {
    writeU32(target, w(32, 40).toUInt())
    putLogicalExtent(target + 8, value.extent)
    putMetalContextDescriptor(target + 24, value.context)
    // Only the layer's address is stored as a raw pointer, not the layer object itself.
    writeAddress(target + w(28, 32), value.layer.address)
}

fun NativeArena.writeMetalSurfaceDescriptor(value: MetalSurfaceDescriptor): Long {
    val address = allocate(w(32, 40).toLong(), 8)
    putMetalSurfaceDescriptor(address, value)
    return address
}

/**
 * Follows the same list pattern as the Metal borrowed descriptor, but each texture entry takes 4
 * bytes with 4-byte alignment, and the GL target value comes after the count.
 */
fun NativeArena.putOpenGlBorrowedTextureDescriptor(target: Long, value: OpenGlBorrowedTextureDescriptor) {
    writeU32(target, w(72, 104).toUInt())
    putLogicalExtent(target + 8, value.extent)
    writeU32(target + 24, value.physicalWidth)
    writeU32(target + 28, value.physicalHeight)
    putOpenGlContextDescriptor(target + 32, value.context)
    val pointerSlot = target + w(60, 80)
    val textures = value.textures
    val size = 4
    val alignment = 4
    // At least one element is allocated, also for an empty list.
    val result = allocate(maxOf(textures.size, 1).toLong() * size, alignment)
    textures.forEachIndexed { index, item ->
        val at = result + index.toLong() * size
        putOpenGlBorrowedTexture(at, item)
    }
    writeAddress(pointerSlot, result)
    writeSize(target + w(64, 88), value.textures.size.toULong())
    writeU32(target + w(68, 96), value.target)
}

fun NativeArena.writeOpenGlBorrowedTextureDescriptor(value: OpenGlBorrowedTextureDescriptor): Long {
    val address = allocate(w(72, 104).toLong(), 8)
    putOpenGlBorrowedTextureDescriptor(address, value)
    return address
}

/**
 * Holds only the header, the logical extent at 8 and the OpenGL context at 24; the header and the
 * allocation use the same w pair.
 */
fun NativeArena.putOpenGlOwnedTextureDescriptor(target: Long, value: OpenGlOwnedTextureDescriptor) {
    writeU32(target, w(56, 72).toUInt())
    putLogicalExtent(target + 8, value.extent)
    putOpenGlContextDescriptor(target + 24, value.context)
}

fun NativeArena.writeOpenGlOwnedTextureDescriptor(value: OpenGlOwnedTextureDescriptor): Long {
    val address = allocate(w(56, 72).toLong(), 8)
    putOpenGlOwnedTextureDescriptor(address, value)
    return address
}

/**
 * The surface handle's address is written after the OpenGL context, at an offset taken from a w
 * pair.
 */
fun NativeArena.putOpenGlSurfaceDescriptor(target: Long, value: OpenGlSurfaceDescriptor) {
    writeU32(target, w(56, 80).toUInt())
    putLogicalExtent(target + 8, value.extent)
    putOpenGlContextDescriptor(target + 24, value.context)
    writeAddress(target + w(52, 72), value.surface.address)
}

fun NativeArena.writeOpenGlSurfaceDescriptor(value: OpenGlSurfaceDescriptor): Long {
    val address = allocate(w(56, 80).toLong(), 8)
    putOpenGlSurfaceDescriptor(address, value)
    return address
}

/**
 * Vulkan texture entries are 16 bytes with 8-byte alignment. Three textures give a 48-byte buffer
 * with entries at offsets 0, 16 and 32. An empty list still gets a 16-byte buffer, but its
 * recorded count is 0.
 */
fun NativeArena.putVulkanBorrowedTextureDescriptor(target: Long, value: VulkanBorrowedTextureDescriptor) {
    writeU32(target, w(80, 120).toUInt())
    putLogicalExtent(target + 8, value.extent)
    writeU32(target + 24, value.physicalWidth)
    writeU32(target + 28, value.physicalHeight)
    putVulkanContextDescriptor(target + 32, value.context)
    val pointerSlot = target + w(60, 88)
    val textures = value.textures
    val size = 16
    val alignment = 8
    // At least one element is allocated, also for an empty list.
    val result = allocate(maxOf(textures.size, 1).toLong() * size, alignment)
    textures.forEachIndexed { index, item ->
        val at = result + index.toLong() * size
        putVulkanBorrowedTexture(at, item)
    }
    writeAddress(pointerSlot, result)
    writeSize(target + w(64, 96), value.textures.size.toULong())
    // After the count come three 32-bit values: format, initial layout and final layout.
    writeU32(target + w(68, 104), value.format)
    writeU32(target + w(72, 108), value.initialLayout)
    writeU32(target + w(76, 112), value.finalLayout)
}

fun NativeArena.writeVulkanBorrowedTextureDescriptor(value: VulkanBorrowedTextureDescriptor): Long {
    val address = allocate(w(80, 120).toLong(), 8)
    putVulkanBorrowedTextureDescriptor(address, value)
    return address
}

/**
 * Holds the header, the logical extent at 8 and the Vulkan context at 24; the struct's total size
 * comes from the same w pair used for the allocation.
 */
fun NativeArena.putVulkanOwnedTextureDescriptor(target: Long, value: VulkanOwnedTextureDescriptor) {
    writeU32(target, w(56, 80).toUInt())
    putLogicalExtent(target + 8, value.extent)
    putVulkanContextDescriptor(target + 24, value.context)
}

fun NativeArena.writeVulkanOwnedTextureDescriptor(value: VulkanOwnedTextureDescriptor): Long {
    val address = allocate(w(56, 80).toLong(), 8)
    putVulkanOwnedTextureDescriptor(address, value)
    return address
}
