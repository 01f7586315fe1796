/*
 * Copies Kotlin descriptor values into native memory by writing each field at a fixed byte offset
 * from a target address. The put functions fill a block that is already allocated, while the write
 * functions allocate a block of the struct's size, call the matching put function and return the
 * block's address. Offsets and sizes that vary by layout are chosen through w with two candidates.
 * Nested structs go to other put functions, and texture lists are copied into a separately
 * allocated array whose address and element count are stored in the parent. The first four bytes
 * hold the struct's size.
 */
package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.call.NativeCall
import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeSize
import org.maplibre.nativeffi.internal.memory.writeU32
import org.maplibre.nativeffi.internal.memory.writeU64

public fun NativeArena.putMetalBorrowedTextureDescriptor(target: Long, value: MetalBorrowedTextureDescriptor) {
  // The stored size matches what writeMetalBorrowedTextureDescriptor allocates, so the header and
  // the block agree for either layout.
  writeU32(target + 0, w(40, 48).toUInt())
  // The extent occupies offsets 8 to 23, since the next field starts at 24; bytes 4 to 7 are not
  // written here.
  putLogicalExtent(target + 8, value.extent)
  writeU32(target + 24, value.physicalWidth)
  writeU32(target + 28, value.physicalHeight)
  val arrayPtr_0 = run {
    val textures = value.textures
    val stride_0 = w(4, 8)
    val arrayAlign_0 = w(4, 8)
    // At least one slot, so an empty list still gets a valid pointer.
    val arrayPtr = allocate(maxOf(textures.size, 1).toLong() * stride_0, arrayAlign_0)
    // Element i goes at arrayPtr + i * stride. For example, with a stride of 8, index 2 lands at
    // arrayPtr + 16, which stays inside the allocation because the slot count is textures.size.
    textures.forEachIndexed { index, item ->
      val slot = arrayPtr + index.toLong() * stride_0
      putMetalBorrowedTexture(slot, item)
    }
    arrayPtr
  }
  writeAddress(target + 32, arrayPtr_0)
  // The real list size is stored, so an empty list yields a count of 0 alongside a non-null
  // pointer to the spare slot.
  writeSize(target + w(36, 40), value.textures.size.toULong())
}

public fun NativeArena.writeMetalBorrowedTextureDescriptor(value: MetalBorrowedTextureDescriptor): Long {
  val ptr = allocate(w(40, 48).toLong(), 8)
  putMetalBorrowedTextureDescriptor(ptr, value)
  return ptr
}

/**
 * The wake and queue-lock offsets fix their sizes. In the first layout, the wakes take 16 to 28
 * and 28 to 40, and the lock takes 40 to 56, which ends exactly at the size of 56 written first.
 */
public fun NativeCall.putRenderSessionAttachOptions(target: Long, value: RenderSessionAttachOptions) {
  writeU32(target + 0, w(56, 96).toUInt())
  writeU32(target + 4, value.driver.rawValue)
  writeU32(target + 8, value.requestedTextureRingDepth)
  writeU32(target + 12, value.producerSyncKind.rawValue)
  putWake(target + 16, value.frameWake)
  putWake(target + w(28, 40), value.driverWorkWake)
  putQueueLock(target + w(40, 64), value.queueLock)
}

public fun NativeCall.writeRenderSessionAttachOptions(value: RenderSessionAttachOptions): Long {
  // The alignment is w(4, 8), while the arena-based write functions in this file use a fixed 8.
  val ptr = allocate(w(56, 96).toLong(), w(4, 8))
  putRenderSessionAttachOptions(ptr, value)
  return ptr
}

public fun NativeArena.putMetalOwnedTextureDescriptor(target: Long, value: MetalOwnedTextureDescriptor) {
  // The size is a plain 40 with no w call, so this struct has the same layout in both cases.
  writeU32(target + 0, 40u)
  putLogicalExtent(target + 8, value.extent)
  putMetalContextDescriptor(target + 24, value.context)
  // The 64-bit pixel format fills offsets 32 to 39, which ends at the 40-byte size.
  writeU64(target + 32, value.pixelFormat)
}

public fun NativeArena.writeMetalOwnedTextureDescriptor(value: MetalOwnedTextureDescriptor): Long {
  val ptr = allocate(40, 8)
  putMetalOwnedTextureDescriptor(ptr, value)
  return ptr
}

public fun NativeArena.putMetalSurfaceDescriptor(target: Long, value: MetalSurfaceDescriptor) {
  writeU32(target + 0, w(32, 40).toUInt())
  putLogicalExtent(target + 8, value.extent)
  putMetalContextDescriptor(target + 24, value.context)
  // Only the layer's address is stored, so the layer object itself is not copied into the block.
  writeAddress(target + w(28, 32), value.layer.address)
}

public fun NativeArena.writeMetalSurfaceDescriptor(value: MetalSurfaceDescriptor): Long {
  val ptr = allocate(w(32, 40).toLong(), 8)
  putMetalSurfaceDescriptor(ptr, value)
  return ptr
}

public fun NativeArena.putOpenglBorrowedTextureDescriptor(target: Long, value: OpenglBorrowedTextureDescriptor) {
  writeU32(target + 0, w(72, 104).toUInt())
  putLogicalExtent(target + 8, value.extent)
  writeU32(target + 24, value.physicalWidth)
  writeU32(target + 28, value.physicalHeight)
  putOpenglContextDescriptor(target + 32, value.context)
  val arrayPtr_0 = run {
    val textures = value.textures
    // The stride and alignment are 4 in both layouts, unlike the Metal texture array, which uses
    // w.
    val stride_0 = 4
    val arrayAlign_0 = 4
    val arrayPtr = allocate(maxOf(textures.size, 1).toLong() * stride_0, arrayAlign_0)
    textures.forEachIndexed { index, item ->
      val slot = arrayPtr + index.toLong() * stride_0
      putOpenglBorrowedTexture(slot, item)
    }
    arrayPtr
  }
  writeAddress(target + w(60, 80), arrayPtr_0)
  writeSize(target + w(64, 88), value.textures.size.toULong())
  // value.target is a field of the descriptor, not the target address parameter used for the
  // offsets.
  writeU32(target + w(68, 96), value.target)
}

public fun NativeArena.writeOpenglBorrowedTextureDescriptor(value: OpenglBorrowedTextureDescriptor): Long {
  val ptr = allocate(w(72, 104).toLong(), 8)
  putOpenglBorrowedTextureDescriptor(ptr, value)
  return ptr
}

public fun NativeArena.putOpenglOwnedTextureDescriptor(target: Long, value: OpenglOwnedTextureDescriptor) {
  writeU32(target + 0, w(56, 72).toUInt())
  putLogicalExtent(target + 8, value.extent)
  putOpenglContextDescriptor(target + 24, value.context)
}

public fun NativeArena.writeOpenglOwnedTextureDescriptor(value: OpenglOwnedTextureDescriptor): Long {
  val ptr = allocate(w(56, 72).toLong(), 8)
  putOpenglOwnedTextureDescriptor(ptr, value)
  return ptr
}

public fun NativeArena.putOpenglSurfaceDescriptor(target: Long, value: OpenglSurfaceDescriptor) {
  writeU32(target + 0, w(56, 80).toUInt())
  putLogicalExtent(target + 8, value.extent)
  putOpenglContextDescriptor(target + 24, value.context)
  writeAddress(target + w(52, 72), value.surface.address)
}

public fun NativeArena.writeOpenglSurfaceDescriptor(value: OpenglSurfaceDescriptor): Long {
  val ptr = allocate(w(56, 80).toLong(), 8)
  putOpenglSurfaceDescriptor(ptr, value)
  return ptr
}

public fun NativeArena.putVulkanBorrowedTextureDescriptor(target: Long, value: VulkanBorrowedTextureDescriptor) {
  writeU32(target + 0, w(80, 120).toUInt())
  putLogicalExtent(target + 8, value.extent)
  writeU32(target + 24, value.physicalWidth)
  writeU32(target + 28, value.physicalHeight)
  putVulkanContextDescriptor(target + 32, value.context)
  val arrayPtr_0 = run {
    val textures = value.textures
    // Each Vulkan texture slot is 16 bytes aligned to 8, regardless of layout.
    val stride_0 = 16
    val arrayAlign_0 = 8
    val arrayPtr = allocate(maxOf(textures.size, 1).toLong() * stride_0, arrayAlign_0)
    textures.forEachIndexed { index, item ->
      val slot = arrayPtr + index.toLong() * stride_0
      putVulkanBorrowedTexture(slot, item)
    }
    arrayPtr
  }
  writeAddress(target + w(60, 88), arrayPtr_0)
  writeSize(target + w(64, 96), value.textures.size.toULong())
  writeU32(target + w(68, 104), value.format)
  writeU32(target + w(72, 108), value.initialLayout)
  // The final layout ends at w(76, 112) + 4, which equals the w(80, 120) size written at offset 0.
  writeU32(target + w(76, 112), value.finalLayout)
}

public fun NativeArena.writeVulkanBorrowedTextureDescriptor(value: VulkanBorrowedTextureDescriptor): Long {
  val ptr = allocate(w(80, 120).toLong(), 8)
  putVulkanBorrowedTextureDescriptor(ptr, value)
  return ptr
}

public fun NativeArena.putVulkanOwnedTextureDescriptor(target: Long, value: VulkanOwnedTextureDescriptor) {
  writeU32(target + 0, w(56, 80).toUInt())
  putLogicalExtent(target + 8, value.extent)
  putVulkanContextDescriptor(target + 24, value.context)
}

public fun NativeArena.writeVulkanOwnedTextureDescriptor(value: VulkanOwnedTextureDescriptor): Long {
  val ptr = allocate(w(56, 80).toLong(), 8)
  putVulkanOwnedTextureDescriptor(ptr, value)
  return ptr
}

public fun NativeArena.putVulkanSurfaceDescriptor(target: Long, value: VulkanSurfaceDescriptor) {
  writeU32(target + 0, w(64, 88).toUInt())
  putLogicalExtent(target + 8, value.extent)
  putVulkanContextDescriptor(target + 24, value.context)
  // The surface is written as a raw 64-bit value rather than through writeAddress.
  writeU64(target + w(56, 80), value.surface)
}

public fun NativeArena.writeVulkanSurfaceDescriptor(value: VulkanSurfaceDescriptor): Long {
  val ptr = allocate(w(64, 88).toLong(), 8)
  putVulkanSurfaceDescriptor(ptr, value)
  return ptr
}

public fun NativeArena.putWebgpuBorrowedTextureDescriptor(target: Long, value: WebgpuBorrowedTextureDescriptor) {
  writeU32(target + 0, w(56, 80).toUInt())
  putLogicalExtent(target + 8, value.extent)
  writeU32(target + 24, value.physicalWidth)
  writeU32(target + 28, value.physicalHeight)
  putWebgpuContextDescriptor(target + 32, value.context)
  val arrayPtr_0 = run {
    val textures = value.textures
    // The slot stride w(8, 16) is twice the alignment w(4, 8).
    val stride_0 = w(8, 16)
    val arrayAlign_0 = w(4, 8)
    val arrayPtr = allocate(maxOf(textures.size, 1).toLong() * stride_0, arrayAlign_0)
    textures.forEachIndexed { index, item ->
      val slot = arrayPtr + index.toLong() * stride_0
      putWebgpuBorrowedTexture(slot, item)
    }
    arrayPtr
  }
  writeAddress(target + w(44, 56), arrayPtr_0)
  writeSize(target + w(48, 64), value.textures.size.toULong())
  // The format field ends at w(56, 80), matching the size stored in the header.
  writeU32(target + w(52, 72), value.format)
}
