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
import org.maplibre.nativeffi.internal.memory.writeI64
import org.maplibre.nativeffi.internal.memory.writeSize
import org.maplibre.nativeffi.internal.memory.writeU32
import org.maplibre.nativeffi.internal.memory.writeU64

/**
 * Allocates at the size and alignment the put function writes into, then fills the block and
 * returns its address.
 */
fun NativeArena.writeWebGpuBorrowedTextureReplacement(value: WebGpuBorrowedTextureReplacement): Long =
    allocate(28.w(40), 4.w(8)).also { putWebGpuBorrowedTextureReplacement(it, value) }

fun NativeArena.putWebGpuSurfaceReplacement(target: Long, value: WebGpuSurfaceReplacement) {
    // The first field is the struct's own byte size and must equal the size passed to allocate in
    // the matching write function.
    target.writeU32(16.w(24).toUInt())
    putLogicalSize(target + 4, value.logicalSize)
    (target + 12.w(16)).writeAddress(value.surface.address)
}

fun NativeArena.writeWebGpuSurfaceReplacement(value: WebGpuSurfaceReplacement): Long =
    allocate(16.w(24), 4.w(8)).also { putWebGpuSurfaceReplacement(it, value) }

fun NativeArena.putWin32WindowReplacement(target: Long, value: Win32WindowReplacement) {
    target.writeU32(16.w(24).toUInt())
    putLogicalSize(target + 4, value.logicalSize)
    (target + 12.w(16)).writeAddress(value.window.address)
}

fun NativeArena.writeWin32WindowReplacement(value: Win32WindowReplacement): Long =
    allocate(16.w(24), 4.w(8)).also { putWin32WindowReplacement(it, value) }

/**
 * Each optional field sets its presence bit and writes its value. An absent field leaves its slot
 * as allocated and its bit clear.
 */
fun NativeArena.putResourceResponse(target: Long, value: ResourceResponse) {
    // This is the same size writeResourceResponse allocates; keep the two in step when fields
    // change.
    target.writeU32(72.w(96, 68).toUInt())
    // presence bits of the optional fields, written at offset 4
    var fields = 0u
    (target + 8).writeU32(value.status.rawValue)
    (target + 12).writeU32(value.errorReason.rawValue)
    (target + 16).writeAddress(bytes(value.bytes))
    (target + 20.w(24)).writeSize(value.bytes.size.toULong())
    putView(target + 24.w(32), value.errorMessage)
    (target + 32.w(48)).writeBool(value.mustRevalidate)
    // Bit 0 marks modifiedUnixMs, bit 1 expiresUnixMs and bit 2 retryAfterUnixMs. The mask is
    // written last, once all three are decided.
    value.modifiedUnixMs?.let {
        fields = fields or (1u shl 0)
        (target + 40.w(56, 36)).writeI64(it)
    }
    value.expiresUnixMs?.let {
        fields = fields or (1u shl 1)
        (target + 48.w(64, 44)).writeI64(it)
    }
    putView(target + 56.w(72, 52), value.etag)
    value.retryAfterUnixMs?.let {
        fields = fields or (1u shl 2)
        (target + 64.w(88, 60)).writeI64(it)
    }
    (target + 4).writeU32(fields)
}

fun NativeArena.writeResourceResponse(value: ResourceResponse): Long =
    allocate(72.w(96, 68), 8.w(8, 4)).also { putResourceResponse(it, value) }

fun NativeCall.putResourceRequestCancelHandler(target: Long, value: ResourceRequestCancelHandler) {
    target.writeU32(24.w(40).toUInt())
    (target + 8.w(16)).writeAddress(registrations.register(value))
    (target + 4.w(8)).writeAddress(UpcallStubs.resourceRequestCancelHandlerCallback)
    (target + 12.w(24)).writeAddress(UpcallStubs.releaseRoot)
    (target + 16.w(32)).writeI64(HostDelivery.queue)
}

fun NativeCall.writeResourceRequestCancelHandler(value: ResourceRequestCancelHandler): Long =
    allocate(24.w(40), 8.w(8, 4)).also { putResourceRequestCancelHandler(it, value) }

fun NativeArena.putResourceTransformError(target: Long, value: ResourceTransformError) {
    target.writeU32(32.w(40, 28).toUInt())
    // presence bits of the optional fields, written at offset 4
    var fields = 0u
    (target + 8).writeU32(value.reason.rawValue)
    putView(target + 12.w(16), value.message)
    // Bit 0 is the only presence bit here; with no retryAfterUnixMs the mask stays 0.
    value.retryAfterUnixMs?.let {
        fields = fields or (1u shl 0)
        (target + 24.w(32, 20)).writeI64(it)
    }
    (target + 4).writeU32(fields)
}

fun NativeArena.writeResourceTransformError(value: ResourceTransformError): Long =
    allocate(32.w(40, 28), 8.w(8, 4)).also { putResourceTransformError(it, value) }

fun NativeArena.putMapOptions(target: Long, value: MapOptions) {
    target.writeU32(48.w(48, 44).toUInt())
    // presence bits of the optional fields, written at offset 4
    var fields = 0u
    putLogicalExtent(target + 8, value.initialExtent)
    (target + 24).writeU32(value.mapMode.rawValue)
    (target + 28).writeBool(value.fastPforEnabled)
    // Bit 0 marks eventMask and bit 1 tileCacheEnabled. fastPforEnabled is always written, so it
    // has no bit.
    value.eventMask?.let {
        fields = fields or (1u shl 0)
        (target + 32).writeU64(it.rawValue)
    }
    value.tileCacheEnabled?.let {
        fields = fields or (1u shl 1)
        (target + 40).writeBool(it)
    }
    (target + 4).writeU32(fields)
}

fun NativeArena.writeMapOptions(value: MapOptions): Long =
    allocate(48.w(48, 44), 8.w(8, 4)).also { putMapOptions(it, value) }

fun NativeArena.putOfflineRegionDefinition(target: Long, value: OfflineRegionDefinition) {
    target.writeU32(72.w(80).toUInt())
    // The tag at offset 4 picks the payload at offset 8: 1 for TilePyramid, 2 for Geometry. An
    // Unknown variant throws after the size field is already written, leaving the buffer
    // incomplete.
    when (val variant = value) {
        is OfflineRegionDefinition.TilePyramid -> {
            (target + 4).writeU32(1u)
            putOfflineTilePyramidRegionDefinition((target + 8), variant.value)
        }
        is OfflineRegionDefinition.Geometry -> {
            (target + 4).writeU32(2u)
            putOfflineGeometryRegionDefinition((target + 8), variant.value)
        }
        is OfflineRegionDefinition.Unknown -> throw IllegalArgumentException("unknown native union variants cannot be submitted")
    }
}

fun NativeArena.writeOfflineRegionDefinition(value: OfflineRegionDefinition): Long =
    allocate(72.w(80), 8.w(8, 4)).also { putOfflineRegionDefinition(it, value) }

/**
 * The handler crosses as a registered handle at offset 8, plus the upcall stub, the release stub
 * and the delivery queue. The Kotlin object itself is never written.
 */
fun NativeCall.putRuntimeEventHandler(target: Long, value: RuntimeEventHandler) {
    target.writeU32(24.w(40).toUInt())
    (target + 8.w(16)).writeAddress(registrations.register(value))
    (target + 4.w(8)).writeAddress(UpcallStubs.runtimeEventHandlerCallback)
    (target + 12.w(24)).writeAddress(UpcallStubs.releaseRoot)
    (target + 16.w(32)).writeI64(HostDelivery.queue)
}

fun NativeCall.writeRuntimeEventHandler(value: RuntimeEventHandler): Long =
    allocate(24.w(40), 8.w(8, 4)).also { putRuntimeEventHandler(it, value) }

/**
 * The route array gets room for at least one entry, so an empty list still yields an allocation to
 * point at, while the count field records 0. With 3 routes the array spans three entries of
 * 20.w(32) bytes each.
 */
fun NativeCall.putResourceProvider(target: Long, value: ResourceProvider) {
    target.writeU32(32.w(56).toUInt())
    (target + 24.w(40)).writeAddress(allocate(value.routes.size.coerceAtLeast(1).toLong() * 20.w(32), 4.w(8)).also { allocation -> value.routes.forEachIndexed { index, item -> putResourceRoute((allocation + index.toLong() * 20.w(32)), item) } })
    (target + 28.w(48)).writeSize(value.routes.size.toULong())
    (target + 8.w(16)).writeAddress(registrations.register(value))
    (target + 4.w(8)).writeAddress(UpcallStubs.resourceProviderCallback)
    (target + 12.w(24)).writeAddress(UpcallStubs.releaseRoot)
    (target + 16.w(32)).writeI64(HostDelivery.queue)
}

fun NativeCall.writeResourceProvider(value: ResourceProvider): Long =
    allocate(32.w(56), 8.w(8, 4)).also { putResourceProvider(it, value) }

/**
 * Without a callback nothing is registered and the four callback slots are left as allocated. The
 * rules array and its count are written either way.
 */
fun NativeCall.putResourceTransform(target: Long, value: ResourceTransform) {
    target.writeU32(32.w(56).toUInt())
    (target + 24.w(40)).writeAddress(allocate(value.rules.size.coerceAtLeast(1).toLong() * 28.w(48), 4.w(8)).also { allocation -> value.rules.forEachIndexed { index, item -> putResourceTransformRule((allocation + index.toLong() * 28.w(48)), item) } })
    (target + 28.w(48)).writeSize(value.rules.size.toULong())
    // the callback slots are only filled when a callback is present
    if (value.callback != null) {
        (target + 8.w(16)).writeAddress(registrations.register(value))
        (target + 4.w(8)).writeAddress(UpcallStubs.resourceTransformCallback)
        (target + 12.w(24)).writeAddress(UpcallStubs.releaseRoot)
        (target + 16.w(32)).writeI64(HostDelivery.queue)
    }
}

fun NativeCall.writeResourceTransform(value: ResourceTransform): Long =
    allocate(32.w(56), 8.w(8, 4)).also { putResourceTransform(it, value) }
