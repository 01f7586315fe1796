@file:JvmName("MaplibreNative")
@file:JvmMultifileClass

package org.maplibre.nativeffi

import kotlin.math.max
import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.NativeMemory
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeSize
import org.maplibre.nativeffi.internal.memory.writeU32
import org.maplibre.nativeffi.internal.memory.writeU64

internal fun NativeArena.putSourceFeatureQueryOptions(target: Long, value: SourceFeatureQueryOptions) {
  // Each struct starts with its own size in bytes.
  target.writeU32(w(24, 40).toUInt())
  var fields: UInt = 0U
  fields = 0U
  val sourceLayerIds = value.sourceLayerIds
  if (sourceLayerIds != null) {
    // Bit 0 marks the optional layer id list as present.
    fields = fields or 0x1U
    val listPointer = target + 8
    val listItems = sourceLayerIds
    // Each view takes two address-sized words, so with an address size of 8, three ids need 48
    // bytes. max(..., 1) still reserves one slot for an empty list so the block is never zero
    // bytes long, while the count written below stays 0.
    val listPointerTargets = allocate(max(listItems.size, 1).toLong() * (2 * NativeMemory.addressSize), NativeMemory.addressSize)
    listItems.forEachIndexed { index, listItem ->
      val listPointerTarget = listPointerTargets + index.toLong() * (2 * NativeMemory.addressSize)
      putView(listPointerTarget, listItem)
    }
    // The list pointer is stored only after every item has been written into the block allocated
    // from this arena.
    listPointer.writeAddress(listPointerTargets)
    (target + w(12, 16)).writeSize(sourceLayerIds.size.toULong())
  }
  putView(target + w(16, 24), value.filter)
  (target + 4).writeU32(fields)
}

internal fun NativeArena.writeSourceFeatureQueryOptions(value: SourceFeatureQueryOptions): Long {
  // This allocation size must equal the size stamped at offset 0 by putSourceFeatureQueryOptions;
  // change both together.
  val target = allocate(w(24, 40).toLong(), w(4, 8))
  putSourceFeatureQueryOptions(target, value)
  return target
}

internal fun NativeArena.putAndroidSurfaceReplacement(target: Long, value: AndroidSurfaceReplacement) {
  target.writeU32(w(24, 40).toUInt())
  // The logical size fills bytes 4 through 11, so the next field starts at offset 12 or later.
  putLogicalSize(target + 4, value.logicalSize)
  (target + w(12, 16)).writeAddress(value.window.address)
  (target + w(16, 24)).writeAddress(value.jniEnv.address)
  (target + w(20, 32)).writeAddress(value.surface.address)
}

internal fun NativeArena.writeAndroidSurfaceReplacement(value: AndroidSurfaceReplacement): Long {
  val target = allocate(w(24, 40).toLong(), w(4, 8))
  putAndroidSurfaceReplacement(target, value)
  return target
}

internal fun NativeArena.putMetalBorrowedTextureReplacement(target: Long, value: MetalBorrowedTextureReplacement) {
  target.writeU32(w(28, 40).toUInt())
  putLogicalSize(target + 4, value.logicalSize)
  (target + 12).writeU32(value.physicalWidth)
  (target + 16).writeU32(value.physicalHeight)
  val listPointer = target + w(20, 24)
  val listItems = value.textures
  // Entries go in list order at index times the stride, and the count written after the pointer is
  // the list size, so native code reads exactly the entries that were put.
  val listPointerTargets = allocate(max(listItems.size, 1).toLong() * w(4, 8), w(4, 8))
  listItems.forEachIndexed { index, listItem ->
    val listPointerTarget = listPointerTargets + index.toLong() * w(4, 8)
    putMetalBorrowedTexture(listPointerTarget, listItem)
  }
  listPointer.writeAddress(listPointerTargets)
  (target + w(24, 32)).writeSize(value.textures.size.toULong())
}

internal fun NativeArena.writeMetalBorrowedTextureReplacement(value: MetalBorrowedTextureReplacement): Long {
  val target = allocate(w(28, 40).toLong(), w(4, 8))
  putMetalBorrowedTextureReplacement(target, value)
  return target
}

internal fun NativeArena.putMetalSurfaceReplacement(target: Long, value: MetalSurfaceReplacement) {
  target.writeU32(w(16, 24).toUInt())
  putLogicalSize(target + 4, value.logicalSize)
  (target + w(12, 16)).writeAddress(value.layer.address)
}

internal fun NativeArena.writeMetalSurfaceReplacement(value: MetalSurfaceReplacement): Long {
  val target = allocate(w(16, 24).toLong(), w(4, 8))
  putMetalSurfaceReplacement(target, value)
  return target
}

internal fun NativeArena.putOpenGlBorrowedTextureReplacement(target: Long, value: OpenGlBorrowedTextureReplacement) {
  target.writeU32(w(28, 40).toUInt())
  putLogicalSize(target + 4, value.logicalSize)
  (target + 12).writeU32(value.physicalWidth)
  (target + 16).writeU32(value.physicalHeight)
  val listPointer = target + w(20, 24)
  val listItems = value.textures
  // OpenGL texture entries use a fixed 4-byte stride and alignment, whatever w gives for the
  // enclosing struct.
  val listPointerTargets = allocate(max(listItems.size, 1).toLong() * 4, 4)
  listItems.forEachIndexed { index, listItem ->
    val listPointerTarget = listPointerTargets + index.toLong() * 4
    putOpenGlBorrowedTexture(listPointerTarget, listItem)
  }
  listPointer.writeAddress(listPointerTargets)
  (target + w(24, 32)).writeSize(value.textures.size.toULong())
}

internal fun NativeArena.writeOpenGlBorrowedTextureReplacement(value: OpenGlBorrowedTextureReplacement): Long {
  val target = allocate(w(28, 40).toLong(), w(4, 8))
  putOpenGlBorrowedTextureReplacement(target, value)
  return target
}

internal fun NativeArena.putOpenGlSurfaceReplacement(target: Long, value: OpenGlSurfaceReplacement) {
  target.writeU32(w(16, 24).toUInt())
  putLogicalSize(target + 4, value.logicalSize)
  (target + w(12, 16)).writeAddress(value.surface.address)
}

internal fun NativeArena.writeOpenGlSurfaceReplacement(value: OpenGlSurfaceReplacement): Long {
  val target = allocate(w(16, 24).toLong(), w(4, 8))
  putOpenGlSurfaceReplacement(target, value)
  return target
}

internal fun NativeArena.putVulkanBorrowedTextureReplacement(target: Long, value: VulkanBorrowedTextureReplacement) {
  target.writeU32(w(28, 40).toUInt())
  putLogicalSize(target + 4, value.logicalSize)
  (target + 12).writeU32(value.physicalWidth)
  (target + 16).writeU32(value.physicalHeight)
  val listPointer = target + w(20, 24)
  val listItems = value.textures
  // Vulkan texture entries are 16 bytes each; for 3 textures the block is 48 bytes, and an empty
  // list still reserves 16.
  val listPointerTargets = allocate(max(listItems.size, 1).toLong() * 16, w(8, 8, 4))
  listItems.forEachIndexed { index, listItem ->
    val listPointerTarget = listPointerTargets + index.toLong() * 16
    putVulkanBorrowedTexture(listPointerTarget, listItem)
  }
  listPointer.writeAddress(listPointerTargets)
  (target + w(24, 32)).writeSize(value.textures.size.toULong())
}

internal fun NativeArena.writeVulkanBorrowedTextureReplacement(value: VulkanBorrowedTextureReplacement): Long {
  val target = allocate(w(28, 40).toLong(), w(4, 8))
  putVulkanBorrowedTextureReplacement(target, value)
  return target
}

internal fun NativeArena.putVulkanSurfaceReplacement(target: Long, value: VulkanSurfaceReplacement) {
  target.writeU32(w(24, 24, 20).toUInt())
  putLogicalSize(target + 4, value.logicalSize)
  (target + w(16, 16, 12)).writeU64(value.surface)
}

internal fun NativeArena.writeVulkanSurfaceReplacement(value: VulkanSurfaceReplacement): Long {
  val target = allocate(w(24, 24, 20).toLong(), w(8, 8, 4))
  putVulkanSurfaceReplacement(target, value)
  return target
}

internal fun NativeArena.putWaylandSurfaceReplacement(target: Long, value: WaylandSurfaceReplacement) {
  target.writeU32(w(16, 24).toUInt())
  putLogicalSize(target + 4, value.logicalSize)
  (target + w(12, 16)).writeAddress(value.surface.address)
}

internal fun NativeArena.writeWaylandSurfaceReplacement(value: WaylandSurfaceReplacement): Long {
  val target = allocate(w(16, 24).toLong(), w(4, 8))
  putWaylandSurfaceReplacement(target, value)
  return target
}

internal fun NativeArena.putWebGpuBorrowedTextureReplacement(target: Long, value: WebGpuBorrowedTextureReplacement) {
  target.writeU32(w(28, 40).toUInt())
  putLogicalSize(target + 4, value.logicalSize)
  (target + 12).writeU32(value.physicalWidth)
  (target + 16).writeU32(value.physicalHeight)
  val listPointer = target + w(20, 24)
  val listItems = value.textures
  val listPointerTargets = allocate(max(listItems.size, 1).toLong() * w(8, 16), w(4, 8))
  listItems.forEachIndexed { index, listItem ->
    val listPointerTarget = listPointerTargets + index.toLong() * w(8, 16)
    putWebGpuBorrowedTexture(listPointerTarget, listItem)
  }
  listPointer.writeAddress(listPointerTargets)
  (target + w(24, 32)).writeSize(value.textures.size.toULong())
}
