/*
 * Encodes Kotlin value objects into native memory as fixed-offset structs. Each type has a put
 * function that writes fields at fixed offsets from a given address, and a write function that
 * allocates a block of the struct's size and alignment, calls put, and returns the address. Most
 * structs start with a u32 size header at offset 0. Those with optional fields build a u32 bitmask
 * of the fields present and store it at offset 4 after the fields. Nested structs are written by
 * calling the inner put at an offset, and the custom source options also store callback stubs, a
 * registration and the delivery queue.
 */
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

/**
 * Layout is the size header 16 at offset 0, kind at 4 and handle at 8, which fills exactly the 16
 * bytes that writeGpuSync allocates.
 */
public fun NativeArena.putGpuSync(target: Long, value: GpuSync) {
    target.writeU32(16u)
    (target + 4L).writeU32(value.kind)
    (target + 8L).writeU64(value.handle)
}

/**
 * Alignment 8 is needed because handle is a u64 at offset 8.
 */
public fun NativeArena.writeGpuSync(value: GpuSync): Long {
    val target = allocate(16, 8)
    putGpuSync(target, value)
    return target
}

/**
 * Each non-null optional field is written and sets its own bit; a null field is skipped and its
 * bit stays clear. For example, minZoom = 2 and cluster = true with every other optional null
 * gives fields = 1 or 256 = 257. The mask is stored at offset 4 only after all fields are checked.
 */
public fun NativeArena.putGeoJsonSourceOptions(target: Long, value: GeoJsonSourceOptions) {
    target.writeU32(w(64, 72).toUInt())
    // Bitmask of the optional fields that are present.
    var fields = 0u
    value.minZoom?.let {
        fields = fields or 1u
        (target + 8L).writeF64(it.toDouble())
    }
    value.maxZoom?.let {
        fields = fields or 2u
        (target + 16L).writeF64(it.toDouble())
    }
    value.tolerance?.let {
        fields = fields or 4u
        (target + 24L).writeF64(it.toDouble())
    }
    value.clusterMaxZoom?.let {
        fields = fields or 8u
        (target + 32L).writeF64(it.toDouble())
    }
    // clusterProperties is written every time through putView and has no bit in the mask.
    putView(target + 40L, value.clusterProperties)
    value.buffer?.let {
        fields = fields or 16u
        (target + w(48, 56)).writeU32(it.toUInt())
    }
    value.clusterRadius?.let {
        fields = fields or 32u
        (target + w(52, 60)).writeU32(it.toUInt())
    }
    value.clusterMinPoints?.let {
        fields = fields or 64u
        (target + w(56, 64)).writeU32(it.toUInt())
    }
    value.lineMetrics?.let {
        fields = fields or 128u
        (target + w(60, 68)).writeBool(it)
    }
    value.cluster?.let {
        fields = fields or 256u
        (target + w(61, 69)).writeBool(it)
    }
    value.synchronousTiling?.let {
        fields = fields or 512u
        (target + w(62, 70)).writeBool(it)
    }
    (target + 4L).writeU32(fields)
}

public fun NativeArena.writeGeoJsonSourceOptions(value: GeoJsonSourceOptions): Long {
    val target = allocate(w(64, 72), 8)
    putGeoJsonSourceOptions(target, value)
    return target
}

/**
 * The struct is 16 bytes with a size header and a field mask; writeGraphicsDeviceOptions aligns it
 * to 4 because no field is wider than a u32.
 */
public fun NativeArena.putGraphicsDeviceOptions(target: Long, value: GraphicsDeviceOptions) {
    target.writeU32(16u)
    var fields = 0u
    value.adapterIndex?.let {
        fields = fields or 1u
        (target + 8L).writeU32(it.toUInt())
    }
    value.singleContext?.let {
        fields = fields or 2u
        (target + 12L).writeBool(it)
    }
    (target + 4L).writeU32(fields)
}

public fun NativeArena.writeGraphicsDeviceOptions(value: GraphicsDeviceOptions): Long {
    val target = allocate(16, 4)
    putGraphicsDeviceOptions(target, value)
    return target
}

/**
 * Has no size header: northing sits at 0 and easting at 8.
 */
public fun NativeArena.putProjectedMeters(target: Long, value: ProjectedMeters) {
    target.writeF64(value.northing)
    (target + 8L).writeF64(value.easting)
}

public fun NativeArena.writeProjectedMeters(value: ProjectedMeters): Long {
    val target = allocate(16, 8)
    putProjectedMeters(target, value)
    return target
}

/**
 * Has no size header: the two u32 dimensions fill offsets 0 to 7 so that scaleFactor lands on an
 * 8-aligned offset.
 */
public fun NativeArena.putLogicalExtent(target: Long, value: LogicalExtent) {
    target.writeU32(value.width)
    (target + 4L).writeU32(value.height)
    (target + 8L).writeF64(value.scaleFactor)
}

public fun NativeArena.writeLogicalExtent(value: LogicalExtent): Long {
    val target = allocate(16, 8)
    putLogicalExtent(target, value)
    return target
}

/**
 * Inner structs are placed at fixed offsets. LogicalExtent takes 16 bytes, from 104 up to the
 * projection mode at 120. Bytes 4 to 7 are not written here.
 */
public fun NativeArena.putMapView(target: Long, value: MapView) {
    target.writeU32(208u)
    putCamera(target + 8L, value.camera)
    putLogicalExtent(target + 104L, value.extent)
    putProjectionMode(target + 120L, value.projectionMode)
    putMapViewportOptions(target + 152L, value.viewport)
}

public fun NativeArena.writeMapView(value: MapView): Long {
    val target = allocate(208, 8)
    putMapView(target, value)
    return target
}

public fun NativeArena.putLatLng(target: Long, value: LatLng) {
    target.writeF64(value.latitude)
    (target + 8L).writeF64(value.longitude)
}

public fun NativeArena.writeLatLng(value: LatLng): Long {
    val target = allocate(16, 8)
    putLatLng(target, value)
    return target
}

/**
 * Both paths are written with putView, right after the size header.
 */
public fun NativeArena.putRuntimeOptions(target: Long, value: RuntimeOptions) {
    target.writeU32(w(20, 40).toUInt())
    putView(target + w(4, 8), value.assetPath)
    putView(target + w(12, 24), value.cachePath)
}

public fun NativeArena.writeRuntimeOptions(value: RuntimeOptions): Long {
    val target = allocate(w(20, 40), w(4, 8))
    putRuntimeOptions(target, value)
    return target
}

/**
 * The nested expected type is written at offset 8 only when present, which sets bit 1.
 */
public fun NativeArena.putStyleExpressionOptions(target: Long, value: StyleExpressionOptions) {
    target.writeU32(20u)
    var fields = 0u
    value.expectedType?.let {
        fields = fields or 1u
        putStyleExpressionType(target + 8L, it)
    }
    (target + 4L).writeU32(fields)
}

public fun NativeArena.writeStyleExpressionOptions(value: StyleExpressionOptions): Long {
    val target = allocate(20, 4)
    putStyleExpressionOptions(target, value)
    return target
}

/**
 * Runs on NativeCall rather than NativeArena because it needs registrations. The address of the
 * registered value, the fetchTile stub, the releaseRoot stub and HostDelivery.queue are always
 * written. The cancelTile slot gets its stub only when value.cancelTile is non-null; otherwise it
 * gets 0. For example, minZoom and wrap alone give fields = 1 or 64 = 65.
 */
public fun NativeCall.putCustomGeometrySourceOptions(target: Long, value: CustomGeometrySourceOptions) {
    target.writeU32(w(72, 88).toUInt())
    var fields = 0u
    value.minZoom?.let {
        fields = fields or 1u
        (target + w(24, 32)).writeF64(it.toDouble())
    }
    value.maxZoom?.let {
        fields = fields or 2u
        (target + w(32, 40)).writeF64(it.toDouble())
    }
    value.tolerance?.let {
        fields = fields or 4u
        (target + w(40, 48)).writeF64(it.toDouble())
    }
    value.tileSize?.let {
        fields = fields or 8u
        (target + w(48, 56)).writeU32(it.toUInt())
    }
    value.buffer?.let {
        fields = fields or 16u
        (target + w(52, 60)).writeU32(it.toUInt())
    }
    value.clip?.let {
        fields = fields or 32u
        (target + w(56, 64)).writeBool(it)
    }
    value.wrap?.let {
        fields = fields or 64u
        (target + w(57, 65)).writeBool(it)
    }
    (target + 4L).writeU32(fields)
    (target + w(16, 24)).writeAddress(registrations.register(value))
    (target + 8L).writeAddress(UpcallStubs.customGeometrySourceOptionsFetchTile)
    (target + w(12, 16)).writeAddress(if (value.cancelTile == null) 0L else UpcallStubs.customGeometrySourceOptionsCancelTile)
    (target + w(60, 72)).writeAddress(UpcallStubs.releaseRoot)
    (target + w(64, 80)).writeI64(HostDelivery.queue)
}

/**
 * Allocates through the NativeCall receiver, so the block belongs to that call.
 */
public fun NativeCall.writeCustomGeometrySourceOptions(value: CustomGeometrySourceOptions): Long {
    val target = allocate(w(72, 88), 8)
    putCustomGeometrySourceOptions(target, value)
    return target
}

/**
 * Follows the same layout as the geometry source, but only minZoom and maxZoom are optional, using
 * bits 1 and 2.
 */
public fun NativeCall.putCustomVectorSourceOptions(target: Long, value: CustomVectorSourceOptions) {
    target.writeU32(w(56, 64).toUInt())
    var fields = 0u
    value.minZoom?.let {
        fields = fields or 1u
        (target + w(24, 32)).writeF64(it.toDouble())
    }
    value.maxZoom?.let {
        fields = fields or 2u
        (target + w(32, 40)).writeF64(it.toDouble())
    }
    (target + 4L).writeU32(fields)
    (target + w(16, 24)).writeAddress(registrations.register(value))
    (target + 8L).writeAddress(UpcallStubs.customVectorSourceOptionsFetchTile)
    (target + w(12, 16)).writeAddress(if (value.cancelTile == null) 0L else UpcallStubs.customVectorSourceOptionsCancelTile)
    (target + w(40, 48)).writeAddress(UpcallStubs.releaseRoot)
    (target + w(48, 56)).writeI64(HostDelivery.queue)
}

public fun NativeCall.writeCustomVectorSourceOptions(value: CustomVectorSourceOptions): Long {
    val target = allocate(w(56, 64), 8)
    putCustomVectorSourceOptions(target, value)
    return target
}

/**
 * The pixel data is referenced by the address that bytes(value.pixels) returns, and its byte count
 * is pixels.size. The stride is written as given and is not checked against width.
 */
public fun NativeArena.putPremultipliedRgba8Image(target: Long, value: PremultipliedRgba8Image) {
    target.writeU32(w(24, 32).toUInt())
    (target + 4L).writeU32(value.width)
    (target + 8L).writeU32(value.height)
    (target + 12L).writeU32(value.stride)
    (target + 16L).writeAddress(bytes(value.pixels))
    (target + w(20, 24)).writeSize(value.pixels.size.toULong())
}

public fun NativeArena.writePremultipliedRgba8Image(value: PremultipliedRgba8Image): Long {
    val target = allocate(w(24, 32), w(4, 8))
    putPremultipliedRgba8Image(target, value)
    return target
}
