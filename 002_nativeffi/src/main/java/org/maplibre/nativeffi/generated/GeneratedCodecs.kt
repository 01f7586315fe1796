/*
 * Serializes Kotlin option, geometry and image values into native structs laid out at fixed byte
 * offsets. Each put function fills a struct at an address the caller already owns. The matching
 * write function allocates exactly that struct's size, calls put and returns the new address, so a
 * nested struct is written in place by calling the inner put at the outer offset. Most structs
 * open with their own byte size as a u32, and the structs with optional fields keep a presence
 * bitmask in the u32 at offset 4. The two custom-source encoders run on a NativeCall because they
 * register the value and then pick either a delivery queue or upcall stubs for its callbacks.
 */
package org.maplibre.nativeffi.generated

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

// Functions that write option and geometry structs into native memory at a target address.

internal fun NativeArena.putGpuSync(target: Long, value: GpuSync) {
    // The leading u32 is the struct's own size, 16, which matches the allocation in writeGpuSync;
    // kind goes at 4 and the object value fills the 8-byte slot at 8.
    writeU32(target, 16u)
    writeU32(target + 4, value.kind.rawValue)
    writeU64(target + 8, value.`object`)
}

internal fun NativeArena.writeGpuSync(value: GpuSync): Long {
    val address = allocate(16, 8)
    putGpuSync(address, value)
    return address
}

internal fun NativeArena.putGeojsonSourceOptions(target: Long, value: GeojsonSourceOptions) {
    writeU32(target, w(64, 72).toUInt())
    // Each non-null option sets one bit and writes its slot, while a null option leaves both its
    // bit clear and its slot unwritten. For example, minZoom = 2 with cluster = true gives fields
    // 0x201, and only offsets 8 and w(61, 69) are filled.
    var fields = 0u
    value.minZoom?.let {
        fields = fields or 0x00000001u
        writeF64(target + 8, it.toDouble())
    }
    value.maxZoom?.let {
        fields = fields or 0x00000002u
        writeF64(target + 16, it.toDouble())
    }
    value.tolerance?.let {
        fields = fields or 0x00000004u
        writeF64(target + 24, it.toDouble())
    }
    value.clusterMaxZoom?.let {
        fields = fields or 0x00000008u
        writeF64(target + 32, it.toDouble())
    }
    value.clusterProperties?.let {
        fields = fields or 0x00000010u
        putView(target + 40, it)
    }
    value.buffer?.let {
        fields = fields or 0x00000020u
        writeU32(target + w(48, 56), it)
    }
    value.clusterRadius?.let {
        fields = fields or 0x00000040u
        writeU32(target + w(52, 60), it)
    }
    value.clusterMinPoints?.let {
        fields = fields or 0x00000080u
        writeU32(target + w(56, 64), it)
    }
    value.lineMetrics?.let {
        fields = fields or 0x00000100u
        writeBool(target + w(60, 68), it)
    }
    value.cluster?.let {
        fields = fields or 0x00000200u
        writeBool(target + w(61, 69), it)
    }
    value.synchronousTiling?.let {
        fields = fields or 0x00000400u
        writeBool(target + w(62, 70), it)
    }
    // The mask is stored only after every option has been examined, since each let block above can
    // still add a bit.
    writeU32(target + 4, fields)
}

internal fun NativeArena.writeGeojsonSourceOptions(value: GeojsonSourceOptions): Long {
    val address = allocate(w(64, 72), 8)
    putGeojsonSourceOptions(address, value)
    return address
}

internal fun NativeArena.putProjectedMeters(target: Long, value: ProjectedMeters) {
    // Northing is stored before easting, each as an 8-byte double, so the two writes must not be
    // swapped.
    writeF64(target, value.northing)
    writeF64(target + 8, value.easting)
}

internal fun NativeArena.writeProjectedMeters(value: ProjectedMeters): Long {
    val address = allocate(16, 8)
    putProjectedMeters(address, value)
    return address
}

internal fun NativeArena.putLogicalExtent(target: Long, value: LogicalExtent) {
    writeU32(target, value.width)
    writeU32(target + 4, value.height)
    writeF64(target + 8, value.scaleFactor)
}

internal fun NativeArena.writeLogicalExtent(value: LogicalExtent): Long {
    val address = allocate(16, 8)
    putLogicalExtent(address, value)
    return address
}

internal fun NativeArena.putMapView(target: Long, value: MapView) {
    // Nested structs sit at fixed offsets: the camera from 8, the 16-byte extent at 128, the
    // projection mode at 144 and the viewport at 176. The layout ends at the 232 bytes written in
    // this header and allocated in writeMapView.
    writeU32(target, 232u)
    putCameraOptions(target + 8, value.camera)
    putLogicalExtent(target + 128, value.extent)
    putProjectionMode(target + 144, value.projectionMode)
    putMapViewportOptions(target + 176, value.viewport)
}

internal fun NativeArena.writeMapView(value: MapView): Long {
    val address = allocate(232, 8)
    putMapView(address, value)
    return address
}

internal fun NativeArena.putLatLng(target: Long, value: LatLng) {
    // Latitude is stored first, then longitude, each as an 8-byte double.
    writeF64(target, value.latitude)
    writeF64(target + 8, value.longitude)
}

internal fun NativeArena.writeLatLng(value: LatLng): Long {
    val address = allocate(16, 8)
    putLatLng(address, value)
    return address
}

internal fun NativeArena.putRuntimeOptions(target: Long, value: RuntimeOptions) {
    // Both paths are views written with putView. The header and the alignment in
    // writeRuntimeOptions both go through w, unlike the fixed 8-byte alignment of most structs
    // here.
    writeU32(target, w(20, 40).toUInt())
    putView(target + w(4, 8), value.assetPath)
    putView(target + w(12, 24), value.cachePath)
}

internal fun NativeArena.writeRuntimeOptions(value: RuntimeOptions): Long {
    val address = allocate(w(20, 40), w(4, 8))
    putRuntimeOptions(address, value)
    return address
}

internal fun NativeCall.putCustomGeometrySourceOptions(target: Long, value: CustomGeometrySourceOptions) {
    // Presence bits are computed and stored before any callback handling, so a value with no
    // callbacks still carries its zoom, tile and flag options.
    var fields = 0u
    writeU32(target, w(72, 88).toUInt())
    value.minZoom?.let {
        fields = fields or 0x00000001u
        writeF64(target + w(24, 32), it.toDouble())
    }
    value.maxZoom?.let {
        fields = fields or 0x00000002u
        writeF64(target + w(32, 40), it.toDouble())
    }
    value.tolerance?.let {
        fields = fields or 0x00000004u
        writeF64(target + w(40, 48), it.toDouble())
    }
    value.tileSize?.let {
        fields = fields or 0x00000008u
        writeU32(target + w(48, 56), it)
    }
    value.buffer?.let {
        fields = fields or 0x00000010u
        writeU32(target + w(52, 60), it)
    }
    value.clip?.let {
        fields = fields or 0x00000020u
        writeBool(target + w(56, 64), it)
    }
    value.wrap?.let {
        fields = fields or 0x00000040u
        writeBool(target + w(57, 65), it)
    }
    writeU32(target + 4, fields)
    // With neither callback set, nothing is registered, and the handle, queue and stub slots stay
    // unwritten.
    if (value.fetchTile == null && value.cancelTile == null) {
        return
    }
    // Registration happens only when at least one callback exists, and the handle returned by
    // register is stored at w(16, 24).
    writeAddress(target + w(16, 24), registrations.register(value))
    val queue = HostDelivery.queue
    // A non-zero HostDelivery queue takes precedence: it is written and the function returns,
    // leaving all three stub pointers unwritten. Only with a zero queue are stub addresses used,
    // with 0 for an absent callback and releaseRoot always set.
    if (queue != 0L) {
        writeI64(target + w(64, 80), queue)
        return
    }
    writeAddress(target + 8, if (value.fetchTile == null) 0L else UpcallStubs.customGeometrySourceOptionsFetchTile)
    writeAddress(target + w(12, 16), if (value.cancelTile == null) 0L else UpcallStubs.customGeometrySourceOptionsCancelTile)
    writeAddress(target + w(60, 72), UpcallStubs.releaseRoot)
}

internal fun NativeCall.writeCustomGeometrySourceOptions(value: CustomGeometrySourceOptions): Long {
    val address = allocate(w(72, 88), 8)
    putCustomGeometrySourceOptions(address, value)
    return address
}

internal fun NativeCall.putCustomMvtVectorSourceOptions(target: Long, value: CustomMvtVectorSourceOptions) {
    var fields = 0u
    writeU32(target, w(56, 64).toUInt())
    value.minZoom?.let {
        fields = fields or 0x00000001u
        writeF64(target + w(24, 32), it.toDouble())
    }
    value.maxZoom?.let {
        fields = fields or 0x00000002u
        writeF64(target + w(32, 40), it.toDouble())
    }
    writeU32(target + 4, fields)
    if (value.fetchTile == null && value.cancelTile == null) {
        return
    }
    // This follows the geometry source: register the value, then write either the queue at w(48,
    // 56) or the fetch, cancel and releaseRoot stubs, never both.
    writeAddress(target + w(16, 24), registrations.register(value))
    val queue = HostDelivery.queue
    if (queue != 0L) {
        writeI64(target + w(48, 56), queue)
        return
    }
    writeAddress(target + 8, if (value.fetchTile == null) 0L else UpcallStubs.customMvtVectorSourceOptionsFetchTile)
    writeAddress(target + w(12, 16), if (value.cancelTile == null) 0L else UpcallStubs.customMvtVectorSourceOptionsCancelTile)
    writeAddress(target + w(40, 48), UpcallStubs.releaseRoot)
}

internal fun NativeCall.writeCustomMvtVectorSourceOptions(value: CustomMvtVectorSourceOptions): Long {
    val address = allocate(w(56, 64), 8)
    putCustomMvtVectorSourceOptions(address, value)
    return address
}

internal fun NativeArena.putPremultipliedRgba8Image(target: Long, value: PremultipliedRgba8Image) {
    writeU32(target, w(24, 32).toUInt())
    // Width, height and stride are passed through as given. The length at w(20, 24) is
    // pixels.size, not a value derived from width, height or stride, so the array size alone sets
    // the length that is written.
    writeU32(target + 4, value.width)
    writeU32(target + 8, value.height)
    writeU32(target + 12, value.stride)
    writeAddress(target + 16, bytes(value.pixels))
    writeSize(target + w(20, 24), value.pixels.size.toULong())
}

internal fun NativeArena.writePremultipliedRgba8Image(value: PremultipliedRgba8Image): Long {
    val address = allocate(w(24, 32), w(4, 8))
    putPremultipliedRgba8Image(address, value)
    return address
}

internal fun NativeCall.putCameraDelta(target: Long, value: CameraDelta) {
    // Only five fields are optional here, with bits 0x1 to 0x10 for offset, scale, bearing, pitch
    // and anchor in that order. Animation and gesturePhase are always written and carry no bit.
    writeU32(target, w(168, 176).toUInt())
    var fields = 0u
    value.offset?.let {
        fields = fields or 0x00000001u
        // The screen point at 8 ends before the scale double at 24, so it spans 16 bytes; the
        // anchor uses the same layout at 48.
        putScreenPoint(target + 8, it)
    }
    value.scale?.let {
        fields = fields or 0x00000002u
        writeF64(target + 24, it.toDouble())
    }
    value.bearing?.let {
        fields = fields or 0x00000004u
        writeF64(target + 32, it.toDouble())
    }
    value.pitch?.let {
        fields = fields or 0x00000008u
        writeF64(target + 40, it.toDouble())
    }
    value.anchor?.let {
        fields = fields or 0x00000010u
        putScreenPoint(target + 48, it)
    }
    // The animation struct starts at 64 and must end before the gesture phase at w(160, 168).
    putAnimationOptions(target + 64, value.animation)
    writeU32(target + w(160, 168), value.gesturePhase.rawValue)
    writeU32(target + 4, fields)
}

internal fun NativeCall.writeCameraDelta(value: CameraDelta): Long {
    val address = allocate(w(168, 176), 8)
    putCameraDelta(address, value)
    return address
}
