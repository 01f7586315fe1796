/*
 * Lays out Kotlin value objects as native structs in arena memory. Each put function writes fields
 * at fixed byte offsets from a caller-supplied address, and its write counterpart allocates a
 * block of the matching size, fills it through put, and returns the block's address. Most structs
 * open with a u32 size header. Structs with optional fields keep a presence bitmask at offset 4,
 * built up as those fields are written and stored last. Callback structs are written through
 * NativeCall: the Kotlin object is registered, and its handle is stored with upcall stub addresses
 * and the HostDelivery queue. Variable-length lists go into separately allocated arrays.
 */
package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.UpcallStubs
import org.maplibre.nativeffi.internal.call.NativeCall
import org.maplibre.nativeffi.internal.delivery.HostDelivery
import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.NativeMemory
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeBool
import org.maplibre.nativeffi.internal.memory.writeF64
import org.maplibre.nativeffi.internal.memory.writeI64
import org.maplibre.nativeffi.internal.memory.writeSize
import org.maplibre.nativeffi.internal.memory.writeU32
import org.maplibre.nativeffi.internal.memory.writeU64

/**
 * allocate returns the block address, and also passes it to the put function and still yields it,
 * so callers get the filled struct's address.
 */
internal fun NativeArena.writeSourceFeatureQueryOptions(value: SourceFeatureQueryOptions): Long =
    allocate(w(24, 40).toLong(), w(4, 8)).also { putSourceFeatureQueryOptions(it, value) }

internal fun NativeArena.putFrameDemand(target: Long, value: FrameDemand) {
    // struct size header
    writeU32(target, 16u)
    // Flags sit in the u32 after the header, and the u64 token starts at offset 8.
    writeU32(target + 4, value.flags.value)
    writeU64(target + 8, value.token)
}

internal fun NativeArena.writeFrameDemand(value: FrameDemand): Long =
    allocate(16, 8).also { putFrameDemand(it, value) }

internal fun NativeArena.putResourceResponse(target: Long, value: ResourceResponse) {
    writeU32(target, w(72, 96).toUInt())
    // bitmask of the optional fields that are present
    var fields = 0u
    writeU32(target + 8, value.status.value)
    writeU32(target + 12, value.errorReason.value)
    // The address from bytes() and the element count at the next offset describe the payload
    // together.
    writeAddress(target + 16, bytes(value.bytes))
    writeSize(target + w(20, 24), value.bytes.size.toULong())
    putView(target + w(24, 32), value.errorMessage)
    writeBool(target + w(32, 48), value.mustRevalidate)
    // Optional fields set bits 1, 2 and 4 for modified, expires and retry-after. For example, only
    // expires and retry-after present gives fields = 2 or 4 = 6. An absent field's slot is not
    // written.
    value.modifiedUnixMs?.let {
        fields = fields or 1u
        writeI64(target + w(40, 56), it)
    }
    value.expiresUnixMs?.let {
        fields = fields or 2u
        writeI64(target + w(48, 64), it)
    }
    putView(target + w(56, 72), value.etag)
    value.retryAfterUnixMs?.let {
        fields = fields or 4u
        writeI64(target + w(64, 88), it)
    }
    // This is written after all optional fields because the mask is only complete once each one
    // has been checked.
    writeU32(target + 4, fields)
}

internal fun NativeArena.writeResourceResponse(value: ResourceResponse): Long =
    allocate(w(72, 96).toLong(), 8).also { putResourceResponse(it, value) }

/**
 * Each call registers value again, so one call per struct gives one registration. The struct holds
 * the handle, the callback stub, the releaseRoot stub and the delivery queue.
 */
internal fun NativeCall.putResourceRequestCancelHandler(target: Long, value: ResourceRequestCancelHandler) {
    writeU32(target, w(24, 40).toUInt())
    writeAddress(target + w(8, 16), registrations.register(value))
    writeAddress(target + w(4, 8), UpcallStubs.resourceRequestCancelHandlerCallback)
    writeAddress(target + w(12, 24), UpcallStubs.releaseRoot)
    writeI64(target + w(16, 32), HostDelivery.queue)
}

internal fun NativeCall.writeResourceRequestCancelHandler(value: ResourceRequestCancelHandler): Long =
    allocate(w(24, 40).toLong(), 8).also { putResourceRequestCancelHandler(it, value) }

internal fun NativeArena.putMapOptions(target: Long, value: MapOptions) {
    writeU32(target, 40u)
    // Only eventMask is optional, and it is flagged by bit 1.
    var fields = 0u
    putLogicalExtent(target + 8, value.initialExtent)
    writeU32(target + 24, value.mapMode.value)
    writeBool(target + 28, value.fastPforEnabled)
    value.eventMask?.let {
        fields = fields or 1u
        writeU64(target + 32, it.value)
    }
    writeU32(target + 4, fields)
}

internal fun NativeArena.writeMapOptions(value: MapOptions): Long =
    allocate(40, 8).also { putMapOptions(it, value) }

internal fun NativeArena.putOfflineRegionDefinition(target: Long, value: OfflineRegionDefinition) {
    writeU32(target, w(72, 80).toUInt())
    // The variant tag goes at offset 4 (1 for TilePyramid, 2 for Geometry), and the payload starts
    // at offset 8.
    when (value) {
        is OfflineRegionDefinition.TilePyramid -> {
            writeU32(target + 4, 1u)
            putOfflineTilePyramidRegionDefinition(target + 8, value.value)
        }
        is OfflineRegionDefinition.Geometry -> {
            writeU32(target + 4, 2u)
            putOfflineGeometryRegionDefinition(target + 8, value.value)
        }
        is OfflineRegionDefinition.Unknown ->
            throw IllegalArgumentException("unknown native union variants cannot be submitted")
    }
}

internal fun NativeArena.writeOfflineRegionDefinition(value: OfflineRegionDefinition): Long =
    allocate(w(72, 80).toLong(), 8).also { putOfflineRegionDefinition(it, value) }

internal fun NativeCall.putRuntimeEventHandler(target: Long, value: RuntimeEventHandler) {
    writeU32(target, w(24, 40).toUInt())
    writeAddress(target + w(8, 16), registrations.register(value))
    writeAddress(target + w(4, 8), UpcallStubs.runtimeEventHandlerCallback)
    writeAddress(target + w(12, 24), UpcallStubs.releaseRoot)
    writeI64(target + w(16, 32), HostDelivery.queue)
}

internal fun NativeCall.writeRuntimeEventHandler(value: RuntimeEventHandler): Long =
    allocate(w(24, 40).toLong(), 8).also { putRuntimeEventHandler(it, value) }

/**
 * Combines a route array with the same registration and stub fields that the other callback
 * structs use.
 */
internal fun NativeCall.putResourceProvider(target: Long, value: ResourceProvider) {
    writeU32(target, w(32, 56).toUInt())
    val routes = value.routes
    val routeSize = w(20, 32)
    // at least one element is allocated so the array address is never empty
    val routesData = allocate(maxOf(routes.size, 1).toLong() * routeSize, w(4, 8))
    // Each route is written at index * routeSize. For example, with routeSize 32, route 2 starts
    // 64 bytes into the array.
    routes.forEachIndexed { index, item ->
        putResourceRoute(routesData + index.toLong() * routeSize, item)
    }
    writeAddress(target + w(24, 40), routesData)
    // The count comes from the real list size, so an empty list stores 0 while the address still
    // points at the single spare element.
    writeSize(target + w(28, 48), value.routes.size.toULong())
    writeAddress(target + w(8, 16), registrations.register(value))
    writeAddress(target + w(4, 8), UpcallStubs.resourceProviderCallback)
    writeAddress(target + w(12, 24), UpcallStubs.releaseRoot)
    writeI64(target + w(16, 32), HostDelivery.queue)
}

internal fun NativeCall.writeResourceProvider(value: ResourceProvider): Long =
    allocate(w(32, 56).toLong(), 8).also { putResourceProvider(it, value) }

internal fun NativeCall.putResourceTransform(target: Long, value: ResourceTransform) {
    writeU32(target, w(24, 40).toUInt())
    writeAddress(target + w(8, 16), registrations.register(value))
    writeAddress(target + w(4, 8), UpcallStubs.resourceTransformCallback)
    writeAddress(target + w(12, 24), UpcallStubs.releaseRoot)
    writeI64(target + w(16, 32), HostDelivery.queue)
}

internal fun NativeCall.writeResourceTransform(value: ResourceTransform): Long =
    allocate(w(24, 40).toLong(), 8).also { putResourceTransform(it, value) }

internal fun NativeArena.putStyleExpressionInputs(target: Long, value: StyleExpressionInputs) {
    writeU32(target, w(80, 112).toUInt())
    // Bits 1, 2, 4 and 8 mark zoom, color ramp parameter, elevation and canonical tile id. The
    // three f64 slots sit at offsets 8, 16 and 24 in both layouts.
    var fields = 0u
    value.zoom?.let {
        fields = fields or 1u
        writeF64(target + 8, it)
    }
    value.colorRampParameter?.let {
        fields = fields or 2u
        writeF64(target + 16, it)
    }
    value.elevation?.let {
        fields = fields or 4u
        writeF64(target + 24, it)
    }
    // The three views are always written. Only the number fields and the tile id are optional.
    putView(target + 32, value.feature)
    putView(target + w(40, 48), value.featureState)
    putView(target + w(48, 64), value.globalState)
    value.canonicalTileId?.let {
        fields = fields or 8u
        putCanonicalTileId(target + w(56, 80), it)
    }
    val images = value.availableImages
    // each entry is a string view: pointer plus length
    val imageSize = 2 * NativeMemory.addressSize
    // With an 8-byte address size, each entry takes 16 bytes, so 5 images need 80 bytes and an
    // empty list still gets 16.
    val imagesData = allocate(maxOf(images.size, 1).toLong() * imageSize, NativeMemory.addressSize)
    images.forEachIndexed { index, item ->
        putView(imagesData + index.toLong() * imageSize, item)
    }
    // The array address and its length follow the optional tile id.
    writeAddress(target + w(68, 96), imagesData)
    writeSize(target + w(72, 104), value.availableImages.size.toULong())
    writeU32(target + 4, fields)
}

internal fun NativeArena.writeStyleExpressionInputs(value: StyleExpressionInputs): Long =
    allocate(w(80, 112).toLong(), 8).also { putStyleExpressionInputs(it, value) }

internal fun NativeArena.putHttpHeaderRule(target: Long, value: HttpHeaderRule) {
    // This struct has no presence bitmask: offset 4 holds kinds instead.
    writeU32(target, w(28, 48).toUInt())
    writeU32(target + 4, value.kinds.value)
    writeU32(target + 8, value.flags.value)
    putView(target + w(12, 16), value.url)
    val headers = value.headers
    val headerSize = w(16, 32)
    // Headers are laid out like the route and image arrays, with at least one slot allocated and
    // each entry at index * headerSize.
    val headersData = allocate(maxOf(headers.size, 1).toLong() * headerSize, w(4, 8))
    headers.forEachIndexed { index, item ->
        putHttpHeader(headersData + index.toLong() * headerSize, item)
    }
    writeAddress(target + w(20, 32), headersData)
    writeSize(target + w(24, 40), value.headers.size.toULong())
}

internal fun NativeArena.writeHttpHeaderRule(value: HttpHeaderRule): Long =
    allocate(w(28, 48).toLong(), w(4, 8)).also { putHttpHeaderRule(it, value) }
