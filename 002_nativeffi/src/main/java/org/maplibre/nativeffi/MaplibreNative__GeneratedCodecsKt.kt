/*
 * Turns Kotlin option, descriptor and query values into native structs at given addresses. Each
 * put function fills memory the caller already owns, and each matching write function allocates a
 * block from its receiver with the same size as the struct's header, calls put, and returns the
 * address. Optional fields set bits in a mask at offset 4 as they are written, and the mask is
 * stored only after every field has been handled. Lists go into a separately allocated element
 * block whose address and count land in the parent, and nested values are filled by other put
 * functions at fixed offsets. Encoders on NativeCall also store a registration handle, upcall stub
 * addresses and the HostDelivery queue.
 */
@file:JvmName("MaplibreNative")
@file:JvmMultifileClass

package org.maplibre.nativeffi

import kotlin.math.max
import org.maplibre.nativeffi.internal.c.UpcallStubs
import org.maplibre.nativeffi.internal.call.NativeCall
import org.maplibre.nativeffi.internal.delivery.HostDelivery
import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.NativeMemory
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeBool
import org.maplibre.nativeffi.internal.memory.writeF32
import org.maplibre.nativeffi.internal.memory.writeF64
import org.maplibre.nativeffi.internal.memory.writeI64
import org.maplibre.nativeffi.internal.memory.writeSize
import org.maplibre.nativeffi.internal.memory.writeU32
import org.maplibre.nativeffi.internal.memory.writeU64

// Encoders that write each option and descriptor type into native memory,
// and the allocating helpers that wrap them.
internal fun NativeCall.putCustomVectorSourceOptions(target: Long, value: CustomVectorSourceOptions) {
    var flags = 0u
    // The header uses the same w(56, 64, 48) value that writeCustomVectorSourceOptions passes to
    // allocate, so the recorded size and the allocated size stay equal.
    writeU32(target + 0L, w(56, 64, 48).toUInt())
    value.minZoom?.let { minZoom ->
        flags = flags or 1u
        writeF64(target + w(24, 32, 20),minZoom)
    }
    value.maxZoom?.let { maxZoom ->
        flags = flags or 2u
        writeF64(target + w(32, 40, 28),maxZoom)
    }
    // The mask is stored after both optional zooms are handled. For example, with only maxZoom
    // set, flags is 2 and the minZoom slot is left as allocate returned it.
    writeU32(target + 4L, flags)
    // The value itself is passed to registrations.register, and the returned result is stored in
    // this slot. The tile callbacks below are stub addresses, not Kotlin objects.
    writeAddress(target + w(16, 24), registrations.register(value))
    // The fetch-tile stub is written on every call, whatever the value holds.
    writeAddress(target + 8L, UpcallStubs.customVectorSourceOptionsFetchTile)
    // cancelTile is optional: when it is null, a zero address goes in this slot instead of the
    // cancel stub.
    writeAddress(target + w(12, 16), if(value.cancelTile==null) 0L else UpcallStubs.customVectorSourceOptionsCancelTile)
    // The releaseRoot stub is written unconditionally, next to the registration handle stored
    // above.
    writeAddress(target + w(40, 48, 36), UpcallStubs.releaseRoot)
    // The delivery queue from HostDelivery is stored as a 64-bit integer, whatever the pointer
    // width.
    writeI64(target + w(48, 56, 40), HostDelivery.queue)
}

internal fun NativeCall.writeCustomVectorSourceOptions(value: CustomVectorSourceOptions): Long {
    // This needs a NativeCall receiver because the put function registers the value and writes
    // upcall stubs.
    val target = allocate(w(56, 64, 48), w(8, 8, 4))
    putCustomVectorSourceOptions(target, value)
    return target
}


internal fun NativeArena.putGeoJsonSourceOptions(target: Long, value: GeoJsonSourceOptions) {
    // Nine optional fields map to bits 1 through 256, in the order they appear below.
    writeU32(target + 0L, w(72, 80, 68).toUInt())
    var flags = 0u
    value.minZoom?.let { minZoom ->
        flags = flags or 1u
        writeF64(target + 8L,minZoom)
    }
    value.maxZoom?.let { maxZoom ->
        flags = flags or 2u
        writeF64(target + 16L,maxZoom)
    }
    value.tolerance?.let { tolerance ->
        flags = flags or 4u
        writeF64(target + 24L,tolerance)
    }
    value.clusterMaxZoom?.let { clusterMaxZoom ->
        flags = flags or 8u
        writeF64(target + 32L,clusterMaxZoom)
    }
    // clusterProperties is always written as a view and sets no bit, unlike the fields around it.
    putView(target + 40L, value.clusterProperties)
    value.buffer?.let { buffer ->
        flags = flags or 16u
        writeU32(target + w(48, 56),buffer)
    }
    value.clusterRadius?.let { clusterRadius ->
        flags = flags or 32u
        writeU32(target + w(52, 60),clusterRadius)
    }
    value.clusterMinPoints?.let { clusterMinPoints ->
        flags = flags or 64u
        writeU64(target + w(56, 64),clusterMinPoints)
    }
    value.lineMetrics?.let { lineMetrics ->
        flags = flags or 128u
        writeBool(target + w(64, 72),lineMetrics)
    }
    value.cluster?.let { cluster ->
        flags = flags or 256u
        writeBool(target + w(65, 73),cluster)
    }
    // The mask is stored last. For example, minZoom = 0.0 plus cluster = true, with everything
    // else null, gives 1 or 256 = 257.
    writeU32(target + 4L, flags)
}

internal fun NativeArena.writeGeoJsonSourceOptions(value: GeoJsonSourceOptions): Long {
    val target = allocate(w(72, 80, 68), w(8, 8, 4))
    putGeoJsonSourceOptions(target, value)
    return target
}


/**
 * Image width, height and stride are passed through unchanged and are not related to the pixel
 * count here.
 */
internal fun NativeArena.putPremultipliedRgba8Image(target: Long, value: PremultipliedRgba8Image) {
    writeU32(target + 0L, w(24, 32).toUInt())
    writeU32(target + 4L, value.width)
    writeU32(target + 8L, value.height)
    writeU32(target + 12L, value.stride)
    // The pixel bytes are stored through whatever address bytes(value.pixels) returns.
    writeAddress(target + 16L, bytes(value.pixels))
    // The count is pixels.size, which is independent of width, height and stride.
    writeSize(target + w(20, 24), value.pixels.size.toULong())
}

internal fun NativeArena.writePremultipliedRgba8Image(value: PremultipliedRgba8Image): Long {
    val target = allocate(w(24, 32), w(4, 8))
    putPremultipliedRgba8Image(target, value)
    return target
}


/**
 * Six optional fields use bits 1 through 32. animation and gesturePhase are always written and set
 * no bit.
 */
internal fun NativeCall.putCameraDelta(target: Long, value: CameraDelta) {
    writeU32(target + 0L, w(792, 800, 756).toUInt())
    var flags = 0u
    value.offset?.let { offset ->
        flags = flags or 1u
        // ScreenPoint has no size header, so the offset occupies exactly 16 bytes, from 8 to 24,
        // and scale starts right after it.
        putScreenPoint(target + 8L,offset)
    }
    value.scale?.let { scale ->
        flags = flags or 2u
        writeF64(target + 24L,scale)
    }
    value.bearing?.let { bearing ->
        flags = flags or 4u
        writeF64(target + 32L,bearing)
    }
    value.pitch?.let { pitch ->
        flags = flags or 8u
        writeF64(target + 40L,pitch)
    }
    value.anchor?.let { anchor ->
        flags = flags or 16u
        putScreenPoint(target + 48L,anchor)
    }
    value.momentum?.let { momentum ->
        flags = flags or 32u
        putGestureMomentum(target + 64L,momentum)
    }
    // The animation options are embedded at a fixed offset whether or not any optional field
    // before them is present.
    putAnimationOptions(target + w(688, 688, 660), value.animation)
    writeU32(target + w(784, 792, 748), value.gesturePhase.rawValue)
    // flags is written after every optional field, so it reflects exactly the fields that were
    // filled.
    writeU32(target + 4L, flags)
}

internal fun NativeCall.writeCameraDelta(value: CameraDelta): Long {
    val target = allocate(w(792, 800, 756), w(8, 8, 4))
    putCameraDelta(target, value)
    return target
}


internal fun NativeArena.putAndroidHardwareBufferRingDescriptor(target: Long, value: AndroidHardwareBufferRingDescriptor) {
    // The size is the fixed value 24 here, matching the allocation in
    // writeAndroidHardwareBufferRingDescriptor.
    writeU32(target + 0L, 24u)
    putLogicalSize(target + 4L, value.logicalSize)
    writeU32(target + 12L, value.bufferCount)
    // usage is a 64-bit value at offset 16. That is why the allocation below asks for the w(8, 8,
    // 4) alignment rather than a fixed 4.
    writeU64(target + 16L, value.usage)
}

internal fun NativeArena.writeAndroidHardwareBufferRingDescriptor(value: AndroidHardwareBufferRingDescriptor): Long {
    val target = allocate(24, w(8, 8, 4))
    putAndroidHardwareBufferRingDescriptor(target, value)
    return target
}


/**
 * This struct has no optional fields. Offset 4 holds the driver's raw value rather than a mask.
 */
internal fun NativeCall.putRenderSessionAttachOptions(target: Long, value: RenderSessionAttachOptions) {
    writeU32(target + 0L, w(104, 144, 88).toUInt())
    writeU32(target + 4L, value.driver.rawValue)
    writeU32(target + 8L, value.producerSyncKinds.rawValue)
    // The three wake structs and the queue lock are laid out one after another at fixed offsets.
    // Moving one shifts every field after it.
    putWake(target + w(16, 16, 12), value.frameWake)
    putWake(target + w(40, 48, 32), value.redrawWake)
    putWake(target + w(64, 80, 52), value.driverWorkWake)
    putQueueLock(target + w(88, 112, 72), value.queueLock)
}

internal fun NativeCall.writeRenderSessionAttachOptions(value: RenderSessionAttachOptions): Long {
    val target = allocate(w(104, 144, 88), w(8, 8, 4))
    putRenderSessionAttachOptions(target, value)
    return target
}


/**
 * Three handle addresses follow the logical size, each read from an object's address property.
 */
internal fun NativeArena.putAndroidSurfaceDescriptor(target: Long, value: AndroidSurfaceDescriptor) {
    writeU32(target + 0L, w(24, 40).toUInt())
    putLogicalSize(target + 4L, value.logicalSize)
    writeAddress(target + w(12, 16), value.window.address)
    writeAddress(target + w(16, 24), value.jniEnv.address)
    writeAddress(target + w(20, 32), value.surface.address)
}

internal fun NativeArena.writeAndroidSurfaceDescriptor(value: AndroidSurfaceDescriptor): Long {
    val target = allocate(w(24, 40), w(4, 8))
    putAndroidSurfaceDescriptor(target, value)
    return target
}


/**
 * The formats list becomes a separate element block, and its address and count are written into
 * the descriptor.
 */
internal fun NativeArena.putDmaBufRingDescriptor(target: Long, value: DmaBufRingDescriptor) {
    writeU32(target + 0L, w(24, 32).toUInt())
    putLogicalSize(target + 4L, value.logicalSize)
    writeU32(target + 12L, value.bufferCount)
    val elementSize = w(16, 16, 12)
    // At least one element is always allocated. An empty list still gets a valid address, while
    // the count written below stays 0. For example, three formats with a 16-byte element size need
    // 48 bytes, with entries at +0, +16 and +32.
    val array = allocate(maxOf(value.formats.size, 1).toLong() * elementSize, w(8, 8, 4))
    value.formats.forEachIndexed { i, item ->
        putDmaBufFormat(array + i.toLong() * elementSize, item)
    }
    writeAddress(target + 16L, array)
    // The count is the real list size, not the minimum-of-one allocation size.
    writeSize(target + w(20, 24), value.formats.size.toULong())
}

internal fun NativeArena.writeDmaBufRingDescriptor(value: DmaBufRingDescriptor): Long {
    val target = allocate(w(24, 32), w(4, 8))
    putDmaBufRingDescriptor(target, value)
    return target
}


internal fun NativeArena.putDxgiSharedTextureRingDescriptor(target: Long, value: DxgiSharedTextureRingDescriptor) {
    // This descriptor is a fixed 16 bytes: the size word, 8 bytes of logical size at 4, and the
    // texture count at 12.
    writeU32(target + 0L, 16u)
    putLogicalSize(target + 4L, value.logicalSize)
    writeU32(target + 12L, value.textureCount)
}

internal fun NativeArena.writeDxgiSharedTextureRingDescriptor(value: DxgiSharedTextureRingDescriptor): Long {
    val target = allocate(16, 4)
    putDxgiSharedTextureRingDescriptor(target, value)
    return target
}


internal fun NativeArena.putIoSurfaceRingDescriptor(target: Long, value: IoSurfaceRingDescriptor) {
    writeU32(target + 0L, w(20, 24).toUInt())
    putLogicalSize(target + 4L, value.logicalSize)
    writeU32(target + 12L, value.bufferCount)
    // The Metal context is embedded directly at offset 16 rather than stored as a pointer.
    putMetalContextDescriptor(target + 16L, value.context)
}

// Writers and field encoders for the native graphics surface and texture descriptors.

internal fun NativeArena.writeIoSurfaceRingDescriptor(
    value: IoSurfaceRingDescriptor,
): Long {
    // The size matches the header written by putIoSurfaceRingDescriptor.
    val ptr = allocate(w(20, 24).toLong(), w(4, 8))
    putIoSurfaceRingDescriptor(ptr, value)
    return ptr
}

internal fun NativeArena.putMetalBorrowedTextureDescriptor(
    target: Long,
    value: MetalBorrowedTextureDescriptor,
) {
    writeU32(target + 0L, w(32, 48).toUInt())
    putLogicalSize(target + 4L, value.logicalSize)
    writeU32(target + 12L, value.physicalWidth)
    writeU32(target + 16L, value.physicalHeight)
    // The textures list is passed to array with an element size and alignment of w(4, 8), and the
    // address it returns is stored as the list pointer.
    writeAddress(target + w(20, 24), array(value.textures, w(4, 8), w(4, 8)) { at, item -> putMetalBorrowedTexture(at, item) })
    // The count written is textures.size, and it sits right after the list pointer.
    writeSize(target + w(24, 32), value.textures.size.toULong())
    // The command queue's address is the last field of the descriptor.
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
    // Unlike the borrowed-texture form, this descriptor has no physical size: the context follows
    // the logical size directly.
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
    // Offscreen needs only the size word and the logical size, so 12 bytes with 4-byte alignment
    // cover it.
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
    // The layout is the size word, the logical size, the physical width and height, the embedded
    // GL context, the texture list, its count, and the target enum value.
    writeU32(target + 0L, w(60, 96).toUInt())
    putLogicalSize(target + 4L, value.logicalSize)
    writeU32(target + 12L, value.physicalWidth)
    writeU32(target + 16L, value.physicalHeight)
    putOpenGlContextDescriptor(target + w(20, 24), value.context)
    // OpenGL texture entries use a fixed 4-byte element and 4-byte alignment, whatever w would
    // choose.
    writeAddress(target + w(48, 72), array(value.textures, 4, 4) { at, item -> putOpenGlBorrowedTexture(at, item) })
    writeSize(target + w(52, 80), value.textures.size.toULong())
    // value.target here is a field of the descriptor, unrelated to the target address parameter.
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
    // This differs from the OpenGL form by using 16-byte texture entries and by appending format,
    // finalLayout and the owner's raw value.
    writeU32(target + 0L, w(68, 112).toUInt())
    putLogicalSize(target + 4L, value.logicalSize)
    writeU32(target + 12L, value.physicalWidth)
    writeU32(target + 16L, value.physicalHeight)
    putVulkanContextDescriptor(target + w(20, 24), value.context)
    // Each Vulkan texture entry takes a fixed 16 bytes, and its alignment is the w(8, 8, 4) value
    // used for 64-bit fields elsewhere.
    writeAddress(target + w(48, 80), array(value.textures, 16, w(8, 8, 4)) { at, item -> putVulkanBorrowedTexture(at, item) })
    writeSize(target + w(52, 88), value.textures.size.toULong())
    writeU32(target + w(56, 96), value.format)
    writeU32(target + w(60, 100), value.finalLayout)
    // The owner enum is stored as its raw value in the final u32.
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
    putVulkanContextDescriptor(target + w(12, 16), value.context)
    // surface is written as a 64-bit value, not as an address. For that reason the allocation
    // below uses the w(8, 8, 4) alignment.
    writeU64(target + w(40, 72), value.surface)
}

internal fun NativeArena.writeVulkanSurfaceDescriptor(
    value: VulkanSurfaceDescriptor,
): Long {
    val ptr = allocate(w(48, 80).toLong(), w(8, 8, 4))
    putVulkanSurfaceDescriptor(ptr, value)
    return ptr
}

internal fun NativeArena.putWaylandSurfaceDescriptor(
    target: Long,
    value: WaylandSurfaceDescriptor,
) {
    // The Wayland display and surface addresses follow the logical size in that order.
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
    // Like the other borrowed-texture descriptors, this one carries a physical size, an embedded
    // context and a texture list, and it ends with the format value.
    writeU32(target + 0L, w(44, 72).toUInt())
    putLogicalSize(target + 4L, value.logicalSize)
    writeU32(target + 12L, value.physicalWidth)
    writeU32(target + 16L, value.physicalHeight)
    putWebGpuContextDescriptor(target + w(20, 24), value.context)
    // WebGPU texture entries take w(8, 16) bytes each, aligned to w(4, 8).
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

// The struct starts with its size, followed by a bitmask of the optional fields that were written.
internal fun NativeArena.putStyleImageOptions(
    target: Long,
    value: StyleImageOptions,
) {
    writeU32(target, w(56, 72).toUInt())
    var fields = 0u
    // The mask bits do not follow offset order. pixelRatio is 1, sdf is 2, stretchX is 4, stretchY
    // is 8, content is 16, the two textFit values are 32 and 64, and keepUnused is 128.
    value.stretchX?.let { array ->
        fields = fields or 4u
        // Each stretch entry takes 8 bytes, and at least one slot is allocated. For example, two
        // stretches need 16 bytes, with entries at +0 and +8 and a count of 2.
        val base = allocate(maxOf(array.size, 1) * 8L, 4)
        array.forEachIndexed { index, item ->
            putImageStretch(base + index * 8L, item)
        }
        writeAddress(target + 8, base)
        writeSize(target + w(12, 16), array.size.toULong())
    }
    value.stretchY?.let { array ->
        fields = fields or 8u
        // stretchY uses the same 8-byte entries as stretchX but stores its pointer and count in
        // the next pair of slots.
        val base = allocate(maxOf(array.size, 1) * 8L, 4)
        array.forEachIndexed { index, item ->
            putImageStretch(base + index * 8L, item)
        }
        writeAddress(target + w(16, 24), base)
        writeSize(target + w(20, 32), array.size.toULong())
    }
    value.content?.let { child ->
        fields = fields or 16u
        putImageContent(target + w(24, 40), child)
    }
    value.textFitWidth?.let { enumValue ->
        fields = fields or 32u
        writeU32(target + w(40, 56), enumValue.rawValue)
    }
    value.textFitHeight?.let { enumValue ->
        fields = fields or 64u
        writeU32(target + w(44, 60), enumValue.rawValue)
    }
    value.pixelRatio?.let { scalar ->
        fields = fields or 1u
        writeF32(target + w(48, 64), scalar)
    }
    value.sdf?.let { flag ->
        fields = fields or 2u
        writeBool(target + w(52, 68), flag)
    }
    value.keepUnused?.let { flag ->
        fields = fields or 128u
        // sdf and keepUnused are adjacent one-byte bools after the 4-byte pixelRatio.
        writeBool(target + w(53, 69), flag)
    }
    // The mask is written after all eight optional checks. For example, a value with only
    // pixelRatio and sdf set stores 3.
    writeU32(target + 4, fields)
}

internal fun NativeArena.writeStyleImageOptions(
    value: StyleImageOptions,
): Long {
    val target = allocate(w(56, 72).toLong(), w(4, 8))
    putStyleImageOptions(target, value)
    return target
}

internal fun NativeArena.putStyleTransitionOptions(
    target: Long,
    value: StyleTransitionOptions,
) {
    // There are three optional fields: durationMs sets bit 1, delayMs sets bit 2, and
    // enablePlacementTransitions sets bit 4.
    writeU32(target, w(32, 32, 28).toUInt())
    var fields = 0u
    value.durationMs?.let { scalar ->
        fields = fields or 1u
        writeF64(target + 8, scalar)
    }
    value.delayMs?.let { scalar ->
        fields = fields or 2u
        writeF64(target + 16, scalar)
    }
    value.enablePlacementTransitions?.let { flag ->
        fields = fields or 4u
        // The bool sits at offset 24, after the two f64 fields, on every platform.
        writeBool(target + 24, flag)
    }
    writeU32(target + 4, fields)
}

internal fun NativeArena.writeStyleTransitionOptions(
    value: StyleTransitionOptions,
): Long {
    val target = allocate(w(32, 32, 28).toLong(), w(8, 8, 4))
    putStyleTransitionOptions(target, value)
    return target
}

internal fun NativeArena.putMapTileOptions(
    target: Long,
    value: MapTileOptions,
) {
    writeU32(target, w(56, 56, 48).toUInt())
    var fields = 0u
    // prefetchZoomDelta is a u32 at offset 8. The f64 lod fields that follow start at the offset w
    // picks for 64-bit values.
    value.prefetchZoomDelta?.let { scalar ->
        fields = fields or 1u
        writeU32(target + 8, scalar)
    }
    value.lodMinRadius?.let { scalar ->
        fields = fields or 2u
        writeF64(target + w(16, 16, 12), scalar)
    }
    value.lodScale?.let { scalar ->
        fields = fields or 4u
        writeF64(target + w(24, 24, 20), scalar)
    }
    value.lodPitchThreshold?.let { scalar ->
        fields = fields or 8u
        writeF64(target + w(32, 32, 28), scalar)
    }
    value.lodZoomShift?.let { scalar ->
        fields = fields or 16u
        writeF64(target + w(40, 40, 36), scalar)
    }
    value.lodMode?.let { enumValue ->
        fields = fields or 32u
        // lodMode is stored as the enum's raw value and sets bit 32.
        writeU32(target + w(48, 48, 44), enumValue.rawValue)
    }
    writeU32(target + 4, fields)
}

internal fun NativeArena.writeMapTileOptions(
    value: MapTileOptions,
): Long {
    val target = allocate(w(56, 56, 48).toLong(), w(8, 8, 4))
    putMapTileOptions(target, value)
    return target
}

internal fun NativeArena.putMapViewportOptions(
    target: Long,
    value: MapViewportOptions,
) {
    writeU32(target, w(56, 56, 52).toUInt())
    var fields = 0u
    // The three enum fields take consecutive u32 slots at 8, 12 and 16. Their bits are 1, 2 and 4.
    value.northOrientation?.let { enumValue ->
        fields = fields or 1u
        writeU32(target + 8, enumValue.rawValue)
    }
    value.constrainMode?.let { enumValue ->
        fields = fields or 2u
        writeU32(target + 12, enumValue.rawValue)
    }
    value.viewportMode?.let { enumValue ->
        fields = fields or 4u
        writeU32(target + 16, enumValue.rawValue)
    }
    value.frustumOffset?.let { child ->
        fields = fields or 8u
        // The frustum offset insets are embedded whole when present and set bit 8.
        putEdgeInsets(target + w(24, 24, 20), child)
    }
    writeU32(target + 4, fields)
}

internal fun NativeArena.writeMapViewportOptions(
    value: MapViewportOptions,
): Long {
    val target = allocate(w(56, 56, 52).toLong(), w(8, 8, 4))
    putMapViewportOptions(target, value)
    return target
}

internal fun NativeCall.putCameraUpdate(
    target: Long,
    value: CameraUpdate,
) {
    // CameraUpdate has no optional mask. Offset 4 holds the update mode.
    writeU32(target, w(232, 240, 224).toUInt())
    writeU32(target + 4, value.mode.rawValue)
    // The camera options are embedded starting at offset 8, and animation options follow at the
    // fixed offset 128.
    putCameraOptions(target + 8, value.camera)
    putAnimationOptions(target + 128, value.animation)
    // gesturePhase is always written, as its raw value.
    writeU32(target + w(224, 232, 216), value.gesturePhase.rawValue)
}

internal fun NativeCall.writeCameraUpdate(value: CameraUpdate): Long {
    val target = allocate(w(232, 240, 224).toLong(), w(8, 8, 4))
    putCameraUpdate(target, value)
    return target
}

/**
 * A screen point has no size header: two f64 values fill exactly 16 bytes. This lets other
 * encoders embed it at any offset.
 */
internal fun NativeArena.putScreenPoint(target: Long, value: ScreenPoint) {
    writeF64(target, value.x)
    writeF64(target + 8, value.y)
}

internal fun NativeArena.writeScreenPoint(value: ScreenPoint): Long {
    val target = allocate(16, w(8, 8, 4))
    putScreenPoint(target, value)
    return target
}

internal fun NativeArena.putFrameDemand(target: Long, value: FrameDemand) {
    // FrameDemand has a fixed size of 16. Offset 4 holds the demand flags' raw value rather than
    // an optional-field mask.
    writeU32(target, 16u)
    writeU32(target + 4, value.flags.rawValue)
    writeU64(target + 8, value.token)
}

internal fun NativeArena.writeFrameDemand(value: FrameDemand): Long {
    val target = allocate(16, w(8, 8, 4))
    putFrameDemand(target, value)
    return target
}

internal fun NativeArena.putRenderedQueryGeometry(
    target: Long,
    value: RenderedQueryGeometry,
) {
    // The size stays 40 for every variant, so the allocation is large enough for whichever payload
    // is written at offset 8.
    writeU32(target, 40u)
    // The variant tag at offset 4 is 1 for Point, 2 for Box and 3 for LineString, and the payload
    // for that variant starts at offset 8.
    when (value) {
        is RenderedQueryGeometry.Point -> {
            writeU32(target + 4, 1u)
            putScreenPoint(target + 8, value.value)
        }
        is RenderedQueryGeometry.Box -> {
            writeU32(target + 4, 2u)
            putScreenBox(target + 8, value.value)
        }
        is RenderedQueryGeometry.LineString -> {
            writeU32(target + 4, 3u)
            putScreenLineString(target + 8, value.value)
        }
    }
}

internal fun NativeArena.writeRenderedQueryGeometry(
    value: RenderedQueryGeometry,
): Long {
    val target = allocate(40, w(8, 8, 4))
    putRenderedQueryGeometry(target, value)
    return target
}

internal fun NativeArena.putRenderedFeatureQueryOptions(
    target: Long,
    value: RenderedFeatureQueryOptions,
) {
    // Only the layer id list is optional and sets bit 1. The filter view is always written.
    writeU32(target, w(24, 40).toUInt())
    var fields = 0u
    value.layerIds?.let { array ->
        fields = fields or 1u
        // Each string view is a pointer plus a length.
        val elementSize = 2 * NativeMemory.addressSize
        val elementAlign = NativeMemory.addressSize
        val base = allocate(maxOf(array.size, 1).toLong() * elementSize, elementAlign)
        array.forEachIndexed { index, item ->
            putView(base + index.toLong() * elementSize, item)
        }
        writeAddress(target + 8, base)
        writeSize(target + w(12, 16), array.size.toULong())
    }
    // The filter is written even when layerIds is null, so the mask never records it.
    putView(target + w(16, 24), value.filter)
    writeU32(target + 4, fields)
}

internal fun NativeArena.writeRenderedFeatureQueryOptions(
    value: RenderedFeatureQueryOptions,
): Long {
    val target = allocate(w(24, 40).toLong(), w(4, 8))
    putRenderedFeatureQueryOptions(target, value)
    return target
}

/**
 * The layout matches putRenderedFeatureQueryOptions: an optional list of views at 8 with its
 * count, then the filter view.
 */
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
    // Entries are two addresses wide and at least one slot is allocated, so an empty list still
    // yields a usable address along with a count of 0.
    val listPointerTargets = allocate(max(listItems.size, 1).toLong() * (2 * NativeMemory.addressSize), NativeMemory.addressSize)
    listItems.forEachIndexed { index, listItem ->
      val listPointerTarget = listPointerTargets + index.toLong() * (2 * NativeMemory.addressSize)
      putView(listPointerTarget, listItem)
    }
    listPointer.writeAddress(listPointerTargets)
    (target + w(12, 16)).writeSize(sourceLayerIds.size.toULong())
  }
  // The filter view follows the list slots and is written unconditionally.
  putView(target + w(16, 24), value.filter)
  (target + 4).writeU32(fields)
}

internal fun NativeArena.writeSourceFeatureQueryOptions(value: SourceFeatureQueryOptions): Long {
  val target = allocate(w(24, 40).toLong(), w(4, 8))
  putSourceFeatureQueryOptions(target, value)
  return target
}

/**
 * This writes the same layout and size as putAndroidSurfaceDescriptor.
 */
internal fun NativeArena.putAndroidSurfaceReplacement(target: Long, value: AndroidSurfaceReplacement) {
  target.writeU32(w(24, 40).toUInt())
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

/**
 * Compared with the borrowed Metal descriptor, this form has no command queue field, so it is
 * w(28, 40) bytes instead of w(32, 48).
 */
internal fun NativeArena.putMetalBorrowedTextureReplacement(target: Long, value: MetalBorrowedTextureReplacement) {
  target.writeU32(w(28, 40).toUInt())
  putLogicalSize(target + 4, value.logicalSize)
  (target + 12).writeU32(value.physicalWidth)
  (target + 16).writeU32(value.physicalHeight)
  val listPointer = target + w(20, 24)
  val listItems = value.textures
  // Entries are w(4, 8) bytes, with at least one allocated. The count written below is the real
  // list size.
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
  // Only the logical size and the layer address are carried, with no context.
  target.writeU32(w(16, 24).toUInt())
  putLogicalSize(target + 4, value.logicalSize)
  (target + w(12, 16)).writeAddress(value.layer.address)
}

internal fun NativeArena.writeMetalSurfaceReplacement(value: MetalSurfaceReplacement): Long {
  val target = allocate(w(16, 24).toLong(), w(4, 8))
  putMetalSurfaceReplacement(target, value)
  return target
}

/**
 * Unlike putOpenGlBorrowedTextureDescriptor, this form has no context or target field. The list
 * pointer follows the physical size directly.
 */
internal fun NativeArena.putOpenGlBorrowedTextureReplacement(target: Long, value: OpenGlBorrowedTextureReplacement) {
  target.writeU32(w(28, 40).toUInt())
  putLogicalSize(target + 4, value.logicalSize)
  (target + 12).writeU32(value.physicalWidth)
  (target + 16).writeU32(value.physicalHeight)
  val listPointer = target + w(20, 24)
  val listItems = value.textures
  // The 4-byte entry size and alignment match the OpenGL borrowed-texture descriptor.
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
  // The 16-byte entries use the w(8, 8, 4) alignment, the same as the Vulkan descriptor's list.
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
  // The Vulkan surface replacement holds a 64-bit surface value at w(16, 16, 12), so its block
  // needs the w(8, 8, 4) alignment.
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
  // Only the Wayland surface address is replaced. No display field is written.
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
  // WebGPU entries are w(8, 16) bytes. Each is filled by putWebGpuBorrowedTexture at its index
  // times that size.
  val listPointerTargets = allocate(max(listItems.size, 1).toLong() * w(8, 16), w(4, 8))
  listItems.forEachIndexed { index, listItem ->
    val listPointerTarget = listPointerTargets + index.toLong() * w(8, 16)
    putWebGpuBorrowedTexture(listPointerTarget, listItem)
  }
  listPointer.writeAddress(listPointerTargets)
  (target + w(24, 32)).writeSize(value.textures.size.toULong())
}

/**
 * This is the one public encoder here. It writes a fixed 16-byte struct whose mask bit 1 marks
 * adapterIndex at offset 8 and bit 2 marks singleContext at offset 12.
 */
public fun NativeArena.putGraphicsDeviceOptions(target: Long, value: GraphicsDeviceOptions) {
    target.writeU32(16u)
    var fields = 0u
    value.adapterIndex?.let {
        fields = fields or 1u
        (target + 8L).writeU32(it)
    }
    value.singleContext?.let {
        fields = fields or 2u
        (target + 12L).writeBool(it)
    }
    (target + 4L).writeU32(fields)
}

public fun NativeArena.writeGraphicsDeviceOptions(value: GraphicsDeviceOptions): Long {
    // The 16 bytes and 4-byte alignment match the header and the u32 and bool fields written by
    // putGraphicsDeviceOptions.
    val target = allocate(16, 4)
    putGraphicsDeviceOptions(target, value)
    return target
}
