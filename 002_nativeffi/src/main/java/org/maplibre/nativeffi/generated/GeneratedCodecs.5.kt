/*
 * Converts host value types to and from native structs at fixed byte offsets. Each put function
 * fills memory the caller supplies, and its write twin allocates the block from the arena or call,
 * delegates to put, and returns the block address. Most encoded structs begin with a u32 size that
 * matches the allocated size. Handler structs register the host object and then store either the
 * host delivery queue or the upcall stub addresses. The read functions build frame and result
 * objects from native memory, wrapping addresses as scoped NativePointers when a ViewScope is
 * given, and attach that scope to the new object.
 */
package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.c.UpcallStubs
import org.maplibre.nativeffi.internal.call.NativeCall
import org.maplibre.nativeffi.internal.delivery.HostDelivery
import org.maplibre.nativeffi.internal.lifecycle.ViewScope
import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.readAddress
import org.maplibre.nativeffi.internal.memory.readBool
import org.maplibre.nativeffi.internal.memory.readF64
import org.maplibre.nativeffi.internal.memory.readU32
import org.maplibre.nativeffi.internal.memory.readU64
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeBool
import org.maplibre.nativeffi.internal.memory.writeI64
import org.maplibre.nativeffi.internal.memory.writeSize
import org.maplibre.nativeffi.internal.memory.writeU32
import org.maplibre.nativeffi.internal.memory.writeU64
import org.maplibre.nativeffi.internal.status.invalidArgument
import org.maplibre.nativeffi.render.NativePointer

/**
 * Allocates the block at the given size and alignment, fills it through
 * putSourceFeatureQueryOptions and returns its address.
 */
internal fun NativeArena.writeSourceFeatureQueryOptions(value: SourceFeatureQueryOptions): Long =
    allocate(w(24, 40).toLong(), w(4, 8)).also { putSourceFeatureQueryOptions(it, value) }

fun NativeArena.putFrameDemand(target: Long, value: FrameDemand) {
    // The leading 16 equals the 16 bytes allocated by writeFrameDemand, so the header and the
    // block stay in step; the 64-bit token sits at offset 8, which the 8-byte alignment keeps
    // aligned.
    writeU32(target + 0L, 16u)
    writeU32(target + 4L, value.flags.rawValue)
    writeU64(target + 8L, value.token)
}

internal fun NativeArena.writeFrameDemand(value: FrameDemand): Long =
    allocate(16L, 8).also { putFrameDemand(it, value) }

internal fun NativeArena.writeResourceResponse(value: ResourceResponse): Long =
    allocate(w(72, 96).toLong(), 8).also { putResourceResponse(it, value) }

internal fun NativeArena.putResourceResponse(target: Long, value: ResourceResponse) {
    // The same w(72, 96) value sizes both the header and the allocation in writeResourceResponse,
    // so changing one means changing both.
    writeU32(target + 0L, w(72, 96).toUInt())
    // Bitmask of the optional fields that are present.
    var __fields = 0u
    writeU32(target + 8L, value.status.rawValue)
    writeU32(target + 12L, value.errorReason.rawValue)
    // The address of the copied bytes is paired with the element count in the next slot, so an
    // empty array writes a count of zero.
    writeAddress(target + 16L, bytes(value.bytes))
    writeSize(target + w(20, 24), value.bytes.size.toULong())
    putView(target + w(24, 32), value.errorMessage)
    writeBool(target + w(32, 48), value.mustRevalidate)
    // For example, with modifiedUnixMs and retryAfterUnixMs set and expiresUnixMs null, bits 0 and
    // 2 are set and the mask becomes 5; the slot of an absent field is not written here.
    value.modifiedUnixMs?.let {
        __fields = __fields or (1u shl 0)
        writeI64(target + w(40, 56), it)
    }
    value.expiresUnixMs?.let {
        __fields = __fields or (1u shl 1)
        writeI64(target + w(48, 64), it)
    }
    putView(target + w(56, 72), value.etag)
    value.retryAfterUnixMs?.let {
        __fields = __fields or (1u shl 2)
        writeI64(target + w(64, 88), it)
    }
    // The mask is stored last because it is only complete after every optional field has been
    // visited.
    writeU32(target + 4L, __fields)
}

internal fun NativeCall.writeResourceRequestCancelHandler(value: ResourceRequestCancelHandler): Long =
    allocate(w(24, 40).toLong(), 8).also { putResourceRequestCancelHandler(it, value) }

internal fun NativeCall.putResourceRequestCancelHandler(target: Long, value: ResourceRequestCancelHandler) {
    writeU32(target + 0L, w(24, 40).toUInt())
    // The value returned by registering the handler is stored as the struct's context, so native
    // calls can be matched back to this host object.
    writeAddress(target + w(8, 16), registrations.register(value))
    // With a host delivery queue the callback is routed through it; otherwise the upcall stubs are used.
    val queue = HostDelivery.queue
    // A queue value of zero means no host delivery queue is present; only one of the two branches
    // fills its slots, and the other slots are left as allocated.
    if (queue != 0L) {
        writeI64(target + w(16, 32), queue)
    } else {
        writeAddress(target + w(4, 8), UpcallStubs.resourceRequestCancelHandlerCallback)
        writeAddress(target + w(12, 24), UpcallStubs.releaseRoot)
    }
}

/**
 * The header 40 matches the 40 bytes allocated by writeMapOptions; the nested logical extent
 * begins at offset 8, before the mode at 24.
 */
fun NativeArena.putMapOptions(target: Long, value: MapOptions) {
    writeU32(target + 0L, 40u)
    putLogicalExtent(target + 8L, value.initialExtent)
    writeU32(target + 24L, value.mapMode.rawValue)
    writeBool(target + 28L, value.fastPforEnabled)
    writeU64(target + 32L, value.eventMask.rawValue)
}

internal fun NativeArena.writeMapOptions(value: MapOptions): Long =
    allocate(40L, 8).also { putMapOptions(it, value) }

internal fun NativeArena.writeOfflineRegionDefinition(value: OfflineRegionDefinition): Long =
    allocate(w(72, 80).toLong(), 8).also { putOfflineRegionDefinition(it, value) }

internal fun NativeArena.putOfflineRegionDefinition(target: Long, value: OfflineRegionDefinition) {
    writeU32(target + 0L, w(72, 80).toUInt())
    // The size header is written before the variant check, so an UNKNOWN variant throws after the
    // header is in place but before any tag or payload. The tag at offset 4 is 1 for a tile
    // pyramid and 2 for a geometry, and either payload starts at offset 8.
    when (val variant = value.data) {
        is OfflineRegionDefinitionData.TilePyramid -> {
            writeU32(target + 4L, 1u)
            putOfflineTilePyramidRegionDefinition(target + 8L, variant.value)
        }

        is OfflineRegionDefinitionData.Geometry -> {
            writeU32(target + 4L, 2u)
            putOfflineGeometryRegionDefinition(target + 8L, variant.value)
        }

        is OfflineRegionDefinitionData.UNKNOWN -> throw invalidArgument("unknown native union variants cannot be submitted")
    }
}

internal fun NativeCall.writeRuntimeEventHandler(value: RuntimeEventHandler): Long =
    allocate(w(24, 40).toLong(), 8).also { putRuntimeEventHandler(it, value) }

internal fun NativeCall.putRuntimeEventHandler(target: Long, value: RuntimeEventHandler) {
    writeU32(target + 0L, w(24, 40).toUInt())
    // With no callback, only the size header is written: nothing is registered and no queue or
    // stub address is stored.
    if (value.callback == null) return
    writeAddress(target + w(8, 16), registrations.register(value))
    val queue = HostDelivery.queue
    if (queue != 0L) {
        writeI64(target + w(16, 32), queue)
    } else {
        writeAddress(target + w(4, 8), UpcallStubs.runtimeEventHandlerCallback)
        writeAddress(target + w(12, 24), UpcallStubs.releaseRoot)
    }
}

internal fun NativeCall.writeResourceTransform(value: ResourceTransform): Long =
    allocate(w(24, 40).toLong(), 8).also { putResourceTransform(it, value) }

/**
 * Follows the same registration and queue-or-stub choice as the other handler encoders, with
 * resourceTransformCallback as the stub.
 */
internal fun NativeCall.putResourceTransform(target: Long, value: ResourceTransform) {
    writeU32(target + 0L, w(24, 40).toUInt())
    writeAddress(target + w(8, 16), registrations.register(value))
    val queue = HostDelivery.queue
    if (queue != 0L) {
        writeI64(target + w(16, 32), queue)
    } else {
        writeAddress(target + w(4, 8), UpcallStubs.resourceTransformCallback)
        writeAddress(target + w(12, 24), UpcallStubs.releaseRoot)
    }
}

internal fun NativeArena.writeHttpHeaderRule(value: HttpHeaderRule): Long =
    allocate(w(24, 40).toLong(), w(4, 8)).also { putHttpHeaderRule(it, value) }

fun NativeArena.putHttpHeaderRule(target: Long, value: HttpHeaderRule) {
    // Unlike the handler structs, this struct has no size header; kinds and flags fill the first
    // eight bytes.
    writeU32(target + 0L, value.kinds.rawValue)
    writeU32(target + 4L, value.flags.rawValue)
    putView(target + 8L, value.url)
    val headers = value.headers
    // Element stride for the header array. For example, three headers take 3 * size bytes, and
    // header i starts at result + i * size.
    val size = w(16, 32)
    // At least one element is allocated so the array address is never empty.
    val result = allocate(maxOf(headers.size, 1).toLong() * size, w(4, 8))
    headers.forEachIndexed { index, item ->
        putHttpHeader(result + index.toLong() * size, item)
    }
    writeAddress(target + w(16, 24), result)
    // The real header count is written even when the array was padded to one element, so native
    // code sees zero entries for an empty list.
    writeSize(target + w(20, 32), value.headers.size.toULong())
}

internal fun NativeArena.writeResourceRoute(value: ResourceRoute): Long =
    allocate(w(16, 24).toLong(), w(4, 8)).also { putResourceRoute(it, value) }

fun NativeArena.putResourceRoute(target: Long, value: ResourceRoute) {
    // Uses the same leading layout as HttpHeaderRule (kinds, flags, url at offset 8), without a
    // header array.
    writeU32(target + 0L, value.kinds.rawValue)
    writeU32(target + 4L, value.flags.rawValue)
    putView(target + 8L, value.url)
}

/**
 * Reading starts at offset 8, so the first eight bytes are never read. Both address fields are
 * bound to the scope when one is given, and otherwise they are wrapped as plain addresses.
 */
internal fun readMetalTextureFrame(source: Long, scope: ViewScope? = null): MetalTextureFrame {
    val widest = MetalTextureFrame(
        readU64(source + 8L),
        readU32(source + 16L),
        readU32(source + 20L),
        readF64(source + 24L),
        readU64(source + 32L),
        readU32(source + 40L),
        readAddress(source + w(44, 48)).let { if (scope != null) NativePointer.scoped(it, scope) else NativePointer.ofAddress(it) },
        readAddress(source + w(48, 56)).let { if (scope != null) NativePointer.scoped(it, scope) else NativePointer.ofAddress(it) },
        readU64(source + w(56, 64)),
    )
    // Called even when scope is null, so the frame always holds the scope argument it was decoded
    // with.
    widest.setBindingScope(scope)
    return widest
}

/**
 * Every field after offset 8 is a fixed-offset number, so no pointers need a scope; the scope is
 * still attached to the frame.
 */
internal fun readOpenglTextureFrame(source: Long, scope: ViewScope? = null): OpenglTextureFrame {
    val widest = OpenglTextureFrame(
        readU64(source + 8L),
        readU32(source + 16L),
        readU32(source + 20L),
        readF64(source + 24L),
        readU64(source + 32L),
        readU32(source + 40L),
        readU32(source + 44L),
        readU32(source + 48L),
        readU32(source + 52L),
        readU32(source + 56L),
        readU32(source + 60L),
    )
    widest.setBindingScope(scope)
    return widest
}

/**
 * The kind is read from offset 4 and wrapped in GpuSyncKind, and the 64-bit value comes from
 * offset 8.
 */
internal fun readGpuSync(source: Long, scope: ViewScope? = null): GpuSync {
    val widest = GpuSync(
        GpuSyncKind(readU32(source + 4L)),
        readU64(source + 8L),
    )
    widest.setBindingScope(scope)
    return widest
}

/**
 * Takes no scope and attaches none; the nested map view is decoded in place from offset 48 by
 * readMapView.
 */
internal fun readRenderFrameResult(source: Long): RenderFrameResult {
    val __result = RenderFrameResult(
        RenderResult(readU32(source + 4L)),
        readU64(source + 8L),
        readU64(source + 16L),
        readU64(source + 24L),
        readU64(source + 32L),
        readBool(source + 40L),
        readMapView(source + 48L),
    )
    return __result
}

/**
 * The only address field, at offset 64, gets the same scoped-or-plain wrapping as in
 * readMetalTextureFrame; the two u32 fields after it use w(...) offsets.
 */
internal fun readVulkanTextureFrame(source: Long, scope: ViewScope? = null): VulkanTextureFrame {
    val widest = VulkanTextureFrame(
        readU64(source + 8L),
        readU32(source + 16L),
        readU32(source + 20L),
        readF64(source + 24L),
        readU64(source + 32L),
        readU32(source + 40L),
        readU64(source + 48L),
        readU64(source + 56L),
        readAddress(source + 64L).let { if (scope != null) NativePointer.scoped(it, scope) else NativePointer.ofAddress(it) },
        readU32(source + w(68, 72)),
        readU32(source + w(72, 76)),
    )
    widest.setBindingScope(scope)
    return widest
}
