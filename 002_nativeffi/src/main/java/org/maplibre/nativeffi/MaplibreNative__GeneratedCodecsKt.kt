@file:JvmName("MaplibreNative")
@file:JvmMultifileClass

package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.UpcallStubs
import org.maplibre.nativeffi.internal.call.NativeCall
import org.maplibre.nativeffi.internal.delivery.HostDelivery
import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeBool
import org.maplibre.nativeffi.internal.memory.writeF64
import org.maplibre.nativeffi.internal.memory.writeI64
import org.maplibre.nativeffi.internal.memory.writeSize
import org.maplibre.nativeffi.internal.memory.writeU32
import org.maplibre.nativeffi.internal.memory.writeU64

// Encoders that write each option and descriptor type into native memory,
// and the allocating helpers that wrap them.
internal fun NativeCall.putCustomVectorSourceOptions(target: Long, value: CustomVectorSourceOptions) {
    // Each optional field that is present sets its own bit here. An absent field leaves its bit
    // clear and its slot unwritten, so the reader must check the bit before using that slot.
    var flags = 0u
    // The leading u32 is the struct's byte size. It uses the same expression as the allocation in
    // writeCustomVectorSourceOptions, so change both together.
    writeU32(target + 0L, w(56, 64, 48).toUInt())
    value.minZoom?.let { minZoom ->
        flags = flags or 1u
        writeF64(target + w(24, 32, 20),minZoom)
    }
    value.maxZoom?.let { maxZoom ->
        flags = flags or 2u
        writeF64(target + w(32, 40, 28),maxZoom)
    }
    // Flags are stored only after every optional field has been visited, so the word holds all the
    // bits.
    writeU32(target + 4L, flags)
    writeAddress(target + w(16, 24), registrations.register(value))
    writeAddress(target + 8L, UpcallStubs.customVectorSourceOptionsFetchTile)
    // A null cancelTile writes a zero function pointer instead of the stub, leaving the native
    // side with no cancel callback.
    writeAddress(target + w(12, 16), if(value.cancelTile==null) 0L else UpcallStubs.customVectorSourceOptionsCancelTile)
    writeAddress(target + w(40, 48, 36), UpcallStubs.releaseRoot)
    writeI64(target + w(48, 56, 40), HostDelivery.queue)
}

/**
 * Allocates the struct, fills it, and returns its address.
 */
internal fun NativeCall.writeCustomVectorSourceOptions(value: CustomVectorSourceOptions): Long {
    val target = allocate(w(56, 64, 48), w(8, 8, 4))
    putCustomVectorSourceOptions(target, value)
    return target
}


internal fun NativeArena.putGeoJsonSourceOptions(target: Long, value: GeoJsonSourceOptions) {
    // The size written here must match the allocation in writeGeoJsonSourceOptions.
    writeU32(target + 0L, w(72, 80, 68).toUInt())
    // Bits 1 through 256 follow field order: minZoom, maxZoom, tolerance, clusterMaxZoom, buffer,
    // clusterRadius, clusterMinPoints, lineMetrics, cluster.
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
    // clusterProperties has no flag bit and is always written.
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
        // cluster sits one byte after lineMetrics, and the two bools share neighbouring bytes.
        writeBool(target + w(65, 73),cluster)
    }
    writeU32(target + 4L, flags)
}

internal fun NativeArena.writeGeoJsonSourceOptions(value: GeoJsonSourceOptions): Long {
    val target = allocate(w(72, 80, 68), w(8, 8, 4))
    putGeoJsonSourceOptions(target, value)
    return target
}


internal fun NativeArena.putPremultipliedRgba8Image(target: Long, value: PremultipliedRgba8Image) {
    writeU32(target + 0L, w(24, 32).toUInt())
    writeU32(target + 4L, value.width)
    writeU32(target + 8L, value.height)
    writeU32(target + 12L, value.stride)
    writeAddress(target + 16L, bytes(value.pixels))
    // The length is the pixel array's byte count, not width times height, so stride padding is
    // carried as given.
    writeSize(target + w(20, 24), value.pixels.size.toULong())
}

internal fun NativeArena.writePremultipliedRgba8Image(value: PremultipliedRgba8Image): Long {
    val target = allocate(w(24, 32), w(4, 8))
    putPremultipliedRgba8Image(target, value)
    return target
}


internal fun NativeCall.putCameraDelta(target: Long, value: CameraDelta) {
    // Size and allocation must agree, for example 800 here and in writeCameraDelta.
    writeU32(target + 0L, w(792, 800, 756).toUInt())
    var flags = 0u
    value.offset?.let { offset ->
        flags = flags or 1u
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
    // Animation and gesture phase carry no flag bits and are always written.
    putAnimationOptions(target + w(688, 688, 660), value.animation)
    writeU32(target + w(784, 792, 748), value.gesturePhase.rawValue)
    writeU32(target + 4L, flags)
}

internal fun NativeCall.writeCameraDelta(value: CameraDelta): Long {
    val target = allocate(w(792, 800, 756), w(8, 8, 4))
    putCameraDelta(target, value)
    return target
}


internal fun NativeArena.putAndroidHardwareBufferRingDescriptor(target: Long, value: AndroidHardwareBufferRingDescriptor) {
    // This is a fixed 24-byte struct, matching allocate(24, ...) below.
    writeU32(target + 0L, 24u)
    putLogicalSize(target + 4L, value.logicalSize)
    writeU32(target + 12L, value.bufferCount)
    writeU64(target + 16L, value.usage)
}

internal fun NativeArena.writeAndroidHardwareBufferRingDescriptor(value: AndroidHardwareBufferRingDescriptor): Long {
    val target = allocate(24, w(8, 8, 4))
    putAndroidHardwareBufferRingDescriptor(target, value)
    return target
}


internal fun NativeCall.putRenderSessionAttachOptions(target: Long, value: RenderSessionAttachOptions) {
    writeU32(target + 0L, w(104, 144, 88).toUInt())
    writeU32(target + 4L, value.driver.rawValue)
    writeU32(target + 8L, value.producerSyncKinds.rawValue)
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


internal fun NativeArena.putDmaBufRingDescriptor(target: Long, value: DmaBufRingDescriptor) {
    writeU32(target + 0L, w(24, 32).toUInt())
    putLogicalSize(target + 4L, value.logicalSize)
    writeU32(target + 12L, value.bufferCount)
    val elementSize = w(16, 16, 12)
    // At least one element is allocated, so an empty format list still gets a valid array while
    // the count stays 0. For example, 3 formats at 16 bytes each need 48 bytes.
    val array = allocate(maxOf(value.formats.size, 1).toLong() * elementSize, w(8, 8, 4))
    value.formats.forEachIndexed { i, item ->
        putDmaBufFormat(array + i.toLong() * elementSize, item)
    }
    writeAddress(target + 16L, array)
    // The stored count is the real list size, which may be 0 even though one slot was allocated.
    writeSize(target + w(20, 24), value.formats.size.toULong())
}

internal fun NativeArena.writeDmaBufRingDescriptor(value: DmaBufRingDescriptor): Long {
    val target = allocate(w(24, 32), w(4, 8))
    putDmaBufRingDescriptor(target, value)
    return target
}


internal fun NativeArena.putDxgiSharedTextureRingDescriptor(target: Long, value: DxgiSharedTextureRingDescriptor) {
    // This is a fixed 16-byte, 4-aligned struct, matching allocate(16, 4).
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
    putMetalContextDescriptor(target + 16L, value.context)
}
