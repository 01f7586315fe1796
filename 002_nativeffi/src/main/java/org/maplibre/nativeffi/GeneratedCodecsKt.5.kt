/*
 * Converts binding values to and from native struct memory by reading or writing each field at a
 * fixed byte offset from a base address. Each struct has a put function that fills memory at a
 * given target and a write function that gets a block from the arena or call and fills it through
 * put. Nested structs are filled by calling the inner put at the field's offset, so a camera's
 * padding goes through putEdgeInsets. Wake and QueueLock either forward an existing native binding
 * or register the Kotlin object and point the struct at upcall stubs.
 */
package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.UpcallStubs
import org.maplibre.nativeffi.internal.call.NativeCall
import org.maplibre.nativeffi.internal.delivery.HostDelivery
import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.readBool
import org.maplibre.nativeffi.internal.memory.readU32
import org.maplibre.nativeffi.internal.memory.readU64
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeF64
import org.maplibre.nativeffi.internal.memory.writeI64
import org.maplibre.nativeffi.internal.memory.writeU32
import org.maplibre.nativeffi.internal.memory.writeU64

/**
 * The download state is a u32 at offset 0, then six u64 counters at offsets 8 through 48 in steps
 * of 8, then two one-byte booleans at 56 and 57.
 */
internal fun readOfflineRegionStatus(source: Long): OfflineRegionStatus = OfflineRegionStatus(
  OfflineRegionDownloadState(readU32(source)),
  readU64(source + 8),
  readU64(source + 16),
  readU64(source + 24),
  readU64(source + 32),
  readU64(source + 40),
  readU64(source + 48),
  readBool(source + 56),
  readBool(source + 57),
)

/**
 * Only the booleans at offsets 4 and 5 are read, and bytes 0 to 3 are skipped.
 */
internal fun readStyleExpressionInfo(source: Long): StyleExpressionInfo = StyleExpressionInfo(
  readBool(source + 4),
  readBool(source + 5),
)

/**
 * LatLng takes bytes 0 to 15 and the f64 altitude sits at 16. EdgeInsets covers 24 to 55, since
 * putEdgeInsets writes four f64 values. Five more f64 fields follow at 56 through 88, so the last
 * one ends at byte 96.
 */
internal fun NativeArena.putCamera(target: Long, value: Camera): Unit {
  putLatLng(target, value.center)
  writeF64(target + 16, value.centerAltitude)
  putEdgeInsets(target + 24, value.padding)
  writeF64(target + 56, value.zoom)
  writeF64(target + 64, value.bearing)
  writeF64(target + 72, value.pitch)
  writeF64(target + 80, value.roll)
  writeF64(target + 88, value.fieldOfView)
}

/**
 * The 96 passed to allocate is where putCamera's last field ends (88 + 8).
 */
internal fun NativeArena.writeCamera(value: Camera): Long = allocate(96, 8).also { root -> putCamera(root, value) }

/**
 * Three u32 fields: the raw values of both kind enums, then the item count, which makes 12 bytes
 * in all.
 */
internal fun NativeArena.putStyleExpressionType(target: Long, value: StyleExpressionType): Unit {
  writeU32(target, value.kind.value)
  writeU32(target + 4, value.itemKind.value)
  writeU32(target + 8, value.itemCount)
}

internal fun NativeArena.writeStyleExpressionType(value: StyleExpressionType): Long = allocate(12, 4).also { root -> putStyleExpressionType(root, value) }

/**
 * A field is written only when it is non-null, and each one present sets its own bit: duration 1,
 * velocity 2, minZoom 4, easing 8, transitionId 16. For example, setting only duration and easing
 * gives 1 or 8 = 9. Absent slots are left unwritten, so the mask is the only record of which slots
 * hold values.
 */
internal fun NativeCall.putAnimationOptions(target: Long, value: AnimationOptions): Unit {
  run {
    // Bitmask of the optional fields that are present.
    var fields = 0u
    val durationValue = value.durationMs
    if (durationValue != null) {
      fields =  fields or 1u
      writeF64(target + 8, durationValue.toDouble())
    }
    val velocityValue = value.velocity
    if (velocityValue != null) {
      fields =  fields or 2u
      writeF64(target + 16, velocityValue.toDouble())
    }
    val minZoomValue = value.minZoom
    if (minZoomValue != null) {
      fields =  fields or 4u
      writeF64(target + 24, minZoomValue.toDouble())
    }
    val easingValue = value.easing
    if (easingValue != null) {
      fields =  fields or 8u
      putUnitBezier(target + 32, easingValue)
    }
    val transitionIdValue = value.transitionId
    if (transitionIdValue != null) {
      fields =  fields or 16u
      writeU64(target + 64, transitionIdValue)
    }
    // The end handler is passed on whether or not any optional field was set.
    putCameraTransitionHandler(target + 72, value.endHandler)
    // The mask goes to offset 0 last, after every optional field has added its bit.
    writeU32(target, fields)
  }
}

internal fun NativeCall.writeAnimationOptions(value: AnimationOptions): Long = allocate(w(96, 104), 8).also { root -> putAnimationOptions(root, value) }

/**
 * A value that already wraps a native callback is registered as native, and its own function, user
 * data and release pointers are copied into the first three slots.
 */
internal fun NativeCall.putWake(target: Long, value: Wake): Unit {
  val native = value.bindingNative
  if (native != null) {
    // Already backed by a native callback: pass its function and user data through.
    registrations.native(native)
    writeAddress(target, native.functions[0])
    writeAddress(target + w(4, 8), native.userData)
    writeAddress(target + w(8, 16), native.releaseUserData)
    return
  }
  // With no native binding and no Kotlin callback, nothing is written, and the block stays as it
  // was allocated.
  if (value.callback == null) return
  // The handle returned by register becomes the user data, and releaseRoot is stored as its
  // release function. The delivery queue goes in the fourth slot, which exists only on this path.
  writeAddress(target + w(4, 8), registrations.register(value))
  writeAddress(target, UpcallStubs.wakeCallback)
  writeAddress(target + w(8, 16), UpcallStubs.releaseRoot)
  writeI64(target + w(16, 24), HostDelivery.queue)
}

internal fun NativeCall.writeWake(value: Wake): Long = allocate(w(24, 32), 8).also { root -> putWake(root, value) }

/**
 * The native path copies two function pointers, lock then unlock, followed by user data and the
 * release pointer.
 */
internal fun NativeCall.putQueueLock(target: Long, value: QueueLock): Unit {
  val native = value.bindingNative
  if (native != null) {
    // Already backed by native callbacks: pass their functions and user data through.
    registrations.native(native)
    writeAddress(target, native.functions[0])
    writeAddress(target + w(4, 8), native.functions[1])
    writeAddress(target + w(8, 16), native.userData)
    writeAddress(target + w(12, 24), native.releaseUserData)
    return
  }
  // The object is registered if either callback is present. A missing one gets address 0 while the
  // other still points to its stub.
  if (value.lock == null && value.unlock == null) return
  writeAddress(target + w(8, 16), registrations.register(value))
  writeAddress(target, if (value.lock == null) 0L else UpcallStubs.queueLockLock)
  writeAddress(target + w(4, 8), if (value.unlock == null) 0L else UpcallStubs.queueLockUnlock)
  // The release slot is set whenever a registration happened, even if only one callback was given.
  writeAddress(target + w(12, 24), UpcallStubs.releaseRoot)
}

internal fun NativeCall.writeQueueLock(value: QueueLock): Long = allocate(w(16, 32), w(4, 8)).also { root -> putQueueLock(root, value) }

internal fun NativeArena.putMetalBorrowedTexture(target: Long, value: MetalBorrowedTexture): Unit {
  writeAddress(target, value.texture.address)
}

internal fun NativeArena.writeMetalBorrowedTexture(value: MetalBorrowedTexture): Long = allocate(w(4, 8), w(4, 8)).also { root -> putMetalBorrowedTexture(root, value) }

internal fun NativeArena.putMetalContextDescriptor(target: Long, value: MetalContextDescriptor): Unit {
  writeAddress(target, value.device.address)
}

internal fun NativeArena.writeMetalContextDescriptor(value: MetalContextDescriptor): Long = allocate(w(4, 8), w(4, 8)).also { root -> putMetalContextDescriptor(root, value) }

/**
 * The ownership value goes at offset 4 and a variant tag at offset 0: Wgl is 1, Egl is 2 and WebGl
 * is 3. The matching payload is written at offset 8, and this function never writes tag 0.
 */
internal fun NativeArena.putOpenGlContextDescriptor(target: Long, value: OpenGlContextDescriptor): Unit {
  writeU32(target + 4, value.ownership.value)
  val variant = value.data
  when (variant) {
    is OpenGlContextDescriptorData.Wgl -> {
      writeU32(target, 1u)
      putWglContextDescriptor(target + 8, variant.value)
    }
    is OpenGlContextDescriptorData.Egl -> {
      writeU32(target, 2u)
      putEglContextDescriptor(target + 8, variant.value)
    }
    is OpenGlContextDescriptorData.WebGl -> {
      writeU32(target, 3u)
      putWebGlContextDescriptor(target + 8, variant.value)
    }
  }
}

internal fun NativeArena.writeOpenGlContextDescriptor(value: OpenGlContextDescriptor): Long = allocate(w(28, 48), w(4, 8)).also { root -> putOpenGlContextDescriptor(root, value) }

internal fun NativeArena.putOpenGlBorrowedTexture(target: Long, value: OpenGlBorrowedTexture): Unit {
  writeU32(target, value.texture)
}

internal fun NativeArena.writeOpenGlBorrowedTexture(value: OpenGlBorrowedTexture): Long = allocate(4, 4).also { root -> putOpenGlBorrowedTexture(root, value) }

/**
 * Four handle addresses come first, then the u32 queue family index. The two proc-address function
 * pointers follow it.
 */
internal fun NativeArena.putVulkanContextDescriptor(target: Long, value: VulkanContextDescriptor): Unit {
  writeAddress(target, value.instance.address)
  writeAddress(target + w(4, 8), value.physicalDevice.address)
  writeAddress(target + w(8, 16), value.device.address)
  writeAddress(target + w(12, 24), value.graphicsQueue.address)
  writeU32(target + w(16, 32), value.graphicsQueueFamilyIndex)
  writeAddress(target + w(20, 40), value.getInstanceProcAddr.address)
  writeAddress(target + w(24, 48), value.getDeviceProcAddr.address)
}

internal fun NativeArena.writeVulkanContextDescriptor(value: VulkanContextDescriptor): Long = allocate(w(28, 56), w(4, 8)).also { root -> putVulkanContextDescriptor(root, value) }

/**
 * The image and view are stored as raw u64 values, not addresses, so their offsets of 0 and 8 are
 * the same on every target.
 */
internal fun NativeArena.putVulkanBorrowedTexture(target: Long, value: VulkanBorrowedTexture): Unit {
  writeU64(target, value.image)
  writeU64(target + 8, value.imageView)
}

internal fun NativeArena.writeVulkanBorrowedTexture(value: VulkanBorrowedTexture): Long = allocate(16, 8).also { root -> putVulkanBorrowedTexture(root, value) }

internal fun NativeArena.putWebGpuContextDescriptor(target: Long, value: WebGpuContextDescriptor): Unit {
  writeAddress(target, value.instance.address)
  writeAddress(target + w(4, 8), value.device.address)
  writeAddress(target + w(8, 16), value.queue.address)
}

internal fun NativeArena.writeWebGpuContextDescriptor(value: WebGpuContextDescriptor): Long = allocate(w(12, 24), w(4, 8)).also { root -> putWebGpuContextDescriptor(root, value) }

internal fun NativeArena.putWebGpuBorrowedTexture(target: Long, value: WebGpuBorrowedTexture): Unit {
  writeAddress(target, value.texture.address)
  writeAddress(target + w(4, 8), value.textureView.address)
}

internal fun NativeArena.writeWebGpuBorrowedTexture(value: WebGpuBorrowedTexture): Long = allocate(w(8, 16), w(4, 8)).also { root -> putWebGpuBorrowedTexture(root, value) }

/**
 * The side order is top, left, bottom, right, each an f64 at steps of 8, for 32 bytes in all.
 */
internal fun NativeArena.putEdgeInsets(target: Long, value: EdgeInsets): Unit {
  writeF64(target, value.top)
  writeF64(target + 8, value.left)
  writeF64(target + 16, value.bottom)
  writeF64(target + 24, value.right)
}

internal fun NativeArena.writeEdgeInsets(value: EdgeInsets): Long = allocate(32, 8).also { root -> putEdgeInsets(root, value) }

/**
 * Three f64 components in x, y, z order make a 24-byte block, which matches writeVec3's
 * allocation.
 */
internal fun NativeArena.putVec3(target: Long, value: Vec3): Unit {
  writeF64(target, value.x)
  writeF64(target + 8, value.y)
  writeF64(target + 16, value.z)
}

internal fun NativeArena.writeVec3(value: Vec3): Long = allocate(24, 8).also { root -> putVec3(root, value) }

/**
 * The scalar part w is stored last, at offset 24, after x, y and z.
 */
internal fun NativeArena.putQuaternion(target: Long, value: Quaternion): Unit {
  writeF64(target, value.x)
  writeF64(target + 8, value.y)
  writeF64(target + 16, value.z)
  writeF64(target + 24, value.w)
}
