@file:JvmName("MaplibreNative")
@file:JvmMultifileClass

package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.UpcallStubs
import org.maplibre.nativeffi.internal.call.NativeCall
import org.maplibre.nativeffi.internal.delivery.HostDelivery
import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeF64
import org.maplibre.nativeffi.internal.memory.writeI64
import org.maplibre.nativeffi.internal.memory.writeU32
import org.maplibre.nativeffi.internal.memory.writeU64

internal fun NativeArena.writeGestureMomentum(value: GestureMomentum): Long =
    allocate(w(624, 624, 596), w(8, 8, 4)).also { putGestureMomentum(it, value) }

/**
 * Each optional field that is present sets one bit in the leading u32 mask and fills its own slot.
 * Absent fields leave their slot unwritten, so only the mask says which slots hold data. For
 * example, setting durationMs and easing gives a mask of 1 or 8 = 9.
 */
internal fun NativeCall.putAnimationOptions(target: Long, value: AnimationOptions) {
    var fields = 0u
    value.durationMs?.let {
        fields = fields or 1u
        writeF64(target + w(8, 8, 4), it.toDouble())
    }
    value.velocity?.let {
        fields = fields or 2u
        writeF64(target + w(16, 16, 12), it.toDouble())
    }
    value.minZoom?.let {
        fields = fields or 4u
        writeF64(target + w(24, 24, 20), it.toDouble())
    }
    value.easing?.let {
        fields = fields or 8u
        putUnitBezier(target + w(32, 32, 28), it)
    }
    value.transitionId?.let {
        fields = fields or 16u
        writeU64(target + w(64, 64, 60), it)
    }
    // endHandler has no mask bit and is always written, whether or not anything was set.
    putCameraTransitionHandler(target + w(72, 72, 68), value.endHandler)
    // The mask is stored only after every optional slot has been filled.
    writeU32(target, fields)
}

internal fun NativeCall.writeAnimationOptions(value: AnimationOptions): Long =
    allocate(w(96, 104, 88), w(8, 8, 4)).also { putAnimationOptions(it, value) }

/**
 * A native registration takes precedence over a callback. With neither, nothing is written and
 * target is left untouched.
 */
internal fun NativeCall.putWake(target: Long, value: Wake) {
    val registration = value.bindingNative
    when {
        registration != null -> {
            registrations.native(registration)
            writeAddress(target, registration.functions[0])
            writeAddress(target + w(4, 8), registration.userData)
            writeAddress(target + w(8, 16), registration.releaseUserData)
        }
        value.callback != null -> {
            // The Wake itself is registered, and its handle fills the user-data slot.
            // UpcallStubs.releaseRoot takes the slot that holds releaseUserData in the native
            // branch.
            writeAddress(target + w(4, 8), registrations.register(value))
            writeAddress(target, UpcallStubs.wakeCallback)
            writeAddress(target + w(8, 16), UpcallStubs.releaseRoot)
            // Only the callback path writes this extra slot, with HostDelivery.queue.
            writeI64(target + w(16, 24, 12), HostDelivery.queue)
        }
    }
}

internal fun NativeCall.writeWake(value: Wake): Long =
    allocate(w(24, 32, 20), w(8, 8, 4)).also { putWake(it, value) }

internal fun NativeCall.putQueueLock(target: Long, value: QueueLock) {
    val registration = value.bindingNative
    when {
        registration != null -> {
            registrations.native(registration)
            writeAddress(target, registration.functions[0])
            writeAddress(target + w(4, 8), registration.functions[1])
            writeAddress(target + w(8, 16), registration.userData)
            writeAddress(target + w(12, 24), registration.releaseUserData)
        }
        // Either hook may be missing. A missing hook is written as address 0 while the other still
        // gets its stub, and one registration backs both.
        value.lock != null || value.unlock != null -> {
            writeAddress(target + w(8, 16), registrations.register(value))
            writeAddress(target, if (value.lock == null) 0L else UpcallStubs.queueLockLock)
            writeAddress(target + w(4, 8), if (value.unlock == null) 0L else UpcallStubs.queueLockUnlock)
            writeAddress(target + w(12, 24), UpcallStubs.releaseRoot)
        }
    }
}

internal fun NativeCall.writeQueueLock(value: QueueLock): Long =
    allocate(w(16, 32), w(4, 8)).also { putQueueLock(it, value) }

internal fun NativeArena.putDmaBufFormat(target: Long, value: DmaBufFormat) {
    writeU32(target, value.fourcc)
    writeU64(target + w(8, 8, 4), value.modifier)
}

internal fun NativeArena.writeDmaBufFormat(value: DmaBufFormat): Long =
    allocate(w(16, 16, 12), w(8, 8, 4)).also { putDmaBufFormat(it, value) }

internal fun NativeArena.putMetalContextDescriptor(target: Long, value: MetalContextDescriptor) {
    writeAddress(target, value.device.address)
}

internal fun NativeArena.writeMetalContextDescriptor(value: MetalContextDescriptor): Long =
    allocate(w(4, 8), w(4, 8)).also { putMetalContextDescriptor(it, value) }

internal fun NativeArena.putMetalBorrowedTexture(target: Long, value: MetalBorrowedTexture) {
    writeAddress(target, value.texture.address)
}

internal fun NativeArena.writeMetalBorrowedTexture(value: MetalBorrowedTexture): Long =
    allocate(w(4, 8), w(4, 8)).also { putMetalBorrowedTexture(it, value) }

internal fun NativeArena.putOpenGlContextDescriptor(target: Long, value: OpenGlContextDescriptor) {
    writeU32(target + 4, value.ownership.rawValue)
    // The layout puts the tag at 0, ownership at 4 and the variant payload from 8. Ownership is
    // written for every variant.
    when (val data = value.data) {
        is OpenGlContextDescriptorData.Wgl -> {
            // Tags are 1 for Wgl, 2 for Egl and 3 for WebGl.
            writeU32(target, 1u)
            putWglContextDescriptor(target + 8, data.value)
        }
        is OpenGlContextDescriptorData.Egl -> {
            writeU32(target, 2u)
            putEglContextDescriptor(target + 8, data.value)
        }
        is OpenGlContextDescriptorData.WebGl -> {
            writeU32(target, 3u)
            putWebGlContextDescriptor(target + 8, data.value)
        }
    }
}

internal fun NativeArena.writeOpenGlContextDescriptor(value: OpenGlContextDescriptor): Long =
    allocate(w(28, 48), w(4, 8)).also { putOpenGlContextDescriptor(it, value) }

internal fun NativeArena.putOpenGlBorrowedTexture(target: Long, value: OpenGlBorrowedTexture) {
    writeU32(target, value.texture)
}

internal fun NativeArena.writeOpenGlBorrowedTexture(value: OpenGlBorrowedTexture): Long =
    allocate(4, 4).also { putOpenGlBorrowedTexture(it, value) }

internal fun NativeArena.putVulkanContextDescriptor(target: Long, value: VulkanContextDescriptor) {
    writeAddress(target, value.instance.address)
    writeAddress(target + w(4, 8), value.physicalDevice.address)
    writeAddress(target + w(8, 16), value.device.address)
    writeAddress(target + w(12, 24), value.graphicsQueue.address)
    // The queue family index is a u32 placed between the address slots, before the two
    // proc-address entries.
    writeU32(target + w(16, 32), value.graphicsQueueFamilyIndex)
    writeAddress(target + w(20, 40), value.getInstanceProcAddr.address)
    writeAddress(target + w(24, 48), value.getDeviceProcAddr.address)
}

internal fun NativeArena.writeVulkanContextDescriptor(value: VulkanContextDescriptor): Long =
    allocate(w(28, 56), w(4, 8)).also { putVulkanContextDescriptor(it, value) }

internal fun NativeArena.putVulkanBorrowedTexture(target: Long, value: VulkanBorrowedTexture) {
    // Both handles are 64-bit values at fixed offsets 0 and 8, filling the 16 bytes that
    // writeVulkanBorrowedTexture allocates.
    writeU64(target, value.image)
    writeU64(target + 8, value.imageView)
}

internal fun NativeArena.writeVulkanBorrowedTexture(value: VulkanBorrowedTexture): Long =
    allocate(16, w(8, 8, 4)).also { putVulkanBorrowedTexture(it, value) }

internal fun NativeArena.putWebGpuContextDescriptor(target: Long, value: WebGpuContextDescriptor) {
    writeAddress(target, value.instance.address)
    writeAddress(target + w(4, 8), value.device.address)
    writeAddress(target + w(8, 16), value.queue.address)
}

internal fun NativeArena.writeWebGpuContextDescriptor(value: WebGpuContextDescriptor): Long =
    allocate(w(12, 24), w(4, 8)).also { putWebGpuContextDescriptor(it, value) }

internal fun NativeArena.putWebGpuBorrowedTexture(target: Long, value: WebGpuBorrowedTexture) {
    writeAddress(target, value.texture.address)
    writeAddress(target + w(4, 8), value.textureView.address)
}

internal fun NativeArena.writeWebGpuBorrowedTexture(value: WebGpuBorrowedTexture): Long =
    allocate(w(8, 16), w(4, 8)).also { putWebGpuBorrowedTexture(it, value) }

internal fun NativeArena.putEdgeInsets(target: Long, value: EdgeInsets) {
    // The order is top, left, bottom, right, 8 bytes each, filling the 32 bytes that
    // writeEdgeInsets allocates.
    writeF64(target, value.top)
    writeF64(target + 8, value.left)
    writeF64(target + 16, value.bottom)
    writeF64(target + 24, value.right)
}

internal fun NativeArena.writeEdgeInsets(value: EdgeInsets): Long =
    allocate(32, w(8, 8, 4)).also { putEdgeInsets(it, value) }

internal fun NativeArena.putFeatureId(target: Long, value: FeatureId) {
    // The u32 tag at offset 0 picks the variant: 1 is string, 2 unsigned, 3 signed and 4 double.
    // Every variant writes its payload to the same slot after the tag.
    when (value) {
        is FeatureId.StringValue -> {
            writeU32(target, 1u)
            putView(target + w(8, 8, 4), value.value)
        }
        is FeatureId.UintValue -> {
            writeU32(target, 2u)
            writeU64(target + w(8, 8, 4), value.value)
        }
        is FeatureId.IntValue -> {
            writeU32(target, 3u)
            writeI64(target + w(8, 8, 4), value.value)
        }
        is FeatureId.DoubleValue -> {
            writeU32(target, 4u)
            writeF64(target + w(8, 8, 4), value.value)
        }
    }
}

internal fun NativeArena.writeFeatureId(value: FeatureId): Long =
    allocate(w(16, 24, 12), w(8, 8, 4)).also { putFeatureId(it, value) }
