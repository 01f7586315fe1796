/*
 * Copies Kotlin descriptor and option values into memory from a NativeArena, at fixed byte
 * offsets. Each type has a put function that fills an address the caller already holds. It also
 * has a write function that allocates a block of the matching size and alignment, fills it through
 * the put function and returns its address. Nested values go to their own put functions, so a
 * parent's offsets must leave room for each nested block.
 */
package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeBool
import org.maplibre.nativeffi.internal.memory.writeF64
import org.maplibre.nativeffi.internal.memory.writeU32

/**
 * Allocates with the same w(56, 80) size and 8-byte alignment that
 * putWebgpuBorrowedTextureDescriptor is then asked to fill.
 */
fun NativeArena.writeWebgpuBorrowedTextureDescriptor(value: WebgpuBorrowedTextureDescriptor): Long {
    val address = allocate(w(56, 80), 8)
    putWebgpuBorrowedTextureDescriptor(address, value)
    return address
}

fun NativeArena.putWebgpuOwnedTextureDescriptor(target: Long, value: WebgpuOwnedTextureDescriptor) {
    // The first word holds the same w(40, 48) size that writeWebgpuOwnedTextureDescriptor
    // allocates. No member bit set is written at offset 4, because every member is always stored.
    writeU32(target + 0L, w(40, 48).toUInt())
    putLogicalExtent(target + 8L, value.extent)
    putWebgpuContextDescriptor(target + 24L, value.context)
}
fun NativeArena.writeWebgpuOwnedTextureDescriptor(value: WebgpuOwnedTextureDescriptor): Long {
    val address = allocate(w(40, 48), 8)
    putWebgpuOwnedTextureDescriptor(address, value)
    return address
}

fun NativeArena.putWebgpuSurfaceDescriptor(target: Long, value: WebgpuSurfaceDescriptor) {
    writeU32(target + 0L, w(48, 64).toUInt())
    putLogicalExtent(target + 8L, value.extent)
    putWebgpuContextDescriptor(target + 24L, value.context)
    // The surface handle and format sit at offsets given by w, after the context written at 24, so
    // they must change together with the size written in the header.
    writeAddress(target + w(36, 48), value.surface.address)
    writeU32(target + w(40, 56), value.format)
}
fun NativeArena.writeWebgpuSurfaceDescriptor(value: WebgpuSurfaceDescriptor): Long {
    val address = allocate(w(48, 64), 8)
    putWebgpuSurfaceDescriptor(address, value)
    return address
}

// Structs with optional members start with their size, followed by a bit set of the members present.
fun NativeArena.putCameraFitOptions(target: Long, value: CameraFitOptions) {
    writeU32(target + 0L, 56u)
    // Bits are ORed in only for non-null members. Padding and pitch set with bearing null gives 1
    // or 4 = 5, and the bearing bytes at 40 are not written.
    var fields = 0u
    value.padding?.let { nested ->
        fields = fields or 1u
        putEdgeInsets(target + 8L, nested)
    }
    value.bearing?.let { nested ->
        fields = fields or 2u
        writeF64(target + 40L, nested.toDouble())
    }
    value.pitch?.let { nested ->
        fields = fields or 4u
        writeF64(target + 48L, nested.toDouble())
    }
    // Written after every member, so the bit set matches exactly the members stored above.
    writeU32(target + 4L, fields)
}
fun NativeArena.writeCameraFitOptions(value: CameraFitOptions): Long {
    val address = allocate(56, 8)
    putCameraFitOptions(address, value)
    return address
}

fun NativeArena.putLatLngBounds(target: Long, value: LatLngBounds) {
    // There is no size header because both corners are always present. Southwest takes the first
    // 16 bytes and northeast the next 16, matching the 32 bytes writeLatLngBounds allocates.
    putLatLng(target + 0L, value.southwest)
    putLatLng(target + 16L, value.northeast)
}
fun NativeArena.writeLatLngBounds(value: LatLngBounds): Long {
    val address = allocate(32, 8)
    putLatLngBounds(address, value)
    return address
}

fun NativeArena.putFeatureStateSelector(target: Long, value: FeatureStateSelector) {
    writeU32(target + 0L, w(40, 72).toUInt())
    var fields = 0u
    // sourceId is required, so it is written unconditionally and has no bit. Only the three views
    // after it are flagged, so a selector with only featureId yields 2.
    putView(target + 8L, value.sourceId)
    value.sourceLayerId?.let { nested ->
        fields = fields or 1u
        putView(target + w(16, 24), nested)
    }
    value.featureId?.let { nested ->
        fields = fields or 2u
        putView(target + w(24, 40), nested)
    }
    value.stateKey?.let { nested ->
        fields = fields or 4u
        putView(target + w(32, 56), nested)
    }
    writeU32(target + 4L, fields)
}
fun NativeArena.writeFeatureStateSelector(value: FeatureStateSelector): Long {
    // Alignment comes from w(4, 8) rather than the fixed 8 used by the other option structs here.
    val address = allocate(w(40, 72), w(4, 8))
    putFeatureStateSelector(address, value)
    return address
}

fun NativeArena.putCanonicalTileId(target: Long, value: CanonicalTileId) {
    // Order is z, x, y at 4 bytes each, giving the 12-byte, 4-aligned block that
    // writeCanonicalTileId allocates.
    writeU32(target + 0L, value.z)
    writeU32(target + 4L, value.x)
    writeU32(target + 8L, value.y)
}
fun NativeArena.writeCanonicalTileId(value: CanonicalTileId): Long {
    val address = allocate(12, 4)
    putCanonicalTileId(address, value)
    return address
}

fun NativeArena.putCameraOptions(target: Long, value: CameraOptions) {
    writeU32(target + 0L, 120u)
    // Bit values do not follow offset order: center 1, zoom 2, bearing 4, pitch 8, centerAltitude
    // 0x10, padding 0x20, anchor 0x40, roll 0x80, fieldOfView 0x100. Only center and zoom gives 1
    // or 2 = 3. Any layout change must keep each bit tied to its own offset.
    var fields = 0u
    value.center?.let { nested ->
        fields = fields or 1u
        putLatLng(target + 8L, nested)
    }
    value.centerAltitude?.let { nested ->
        fields = fields or 0x10u
        writeF64(target + 24L, nested.toDouble())
    }
    value.padding?.let { nested ->
        fields = fields or 0x20u
        putEdgeInsets(target + 32L, nested)
    }
    value.anchor?.let { nested ->
        fields = fields or 0x40u
        putScreenPoint(target + 64L, nested)
    }
    value.zoom?.let { nested ->
        fields = fields or 2u
        writeF64(target + 80L, nested.toDouble())
    }
    value.bearing?.let { nested ->
        fields = fields or 4u
        writeF64(target + 88L, nested.toDouble())
    }
    value.pitch?.let { nested ->
        fields = fields or 8u
        writeF64(target + 96L, nested.toDouble())
    }
    value.roll?.let { nested ->
        fields = fields or 0x80u
        writeF64(target + 104L, nested.toDouble())
    }
    value.fieldOfView?.let { nested ->
        fields = fields or 0x100u
        writeF64(target + 112L, nested.toDouble())
    }
    writeU32(target + 4L, fields)
}
fun NativeArena.writeCameraOptions(value: CameraOptions): Long {
    val address = allocate(120, 8)
    putCameraOptions(address, value)
    return address
}

fun NativeArena.putBoundOptions(target: Long, value: BoundOptions) {
    writeU32(target + 0L, 72u)
    var fields = 0u
    // unbounded is a plain flag with no stored payload, and true only sets 0x20. Unbounded with a
    // minZoom yields 0x22, and the bounds bytes at 8 stay unwritten.
    if (value.unbounded) {
        fields = fields or 0x20u
    }
    value.bounds?.let { nested ->
        fields = fields or 1u
        // The 32-byte LatLngBounds fills offsets 8 through 39, ending where minZoom starts at 40.
        putLatLngBounds(target + 8L, nested)
    }
    value.minZoom?.let { nested ->
        fields = fields or 2u
        writeF64(target + 40L, nested.toDouble())
    }
    value.maxZoom?.let { nested ->
        fields = fields or 4u
        writeF64(target + 48L, nested.toDouble())
    }
    value.minPitch?.let { nested ->
        fields = fields or 8u
        writeF64(target + 56L, nested.toDouble())
    }
    value.maxPitch?.let { nested ->
        fields = fields or 0x10u
        writeF64(target + 64L, nested.toDouble())
    }
    writeU32(target + 4L, fields)
}
fun NativeArena.writeBoundOptions(value: BoundOptions): Long {
    val address = allocate(72, 8)
    putBoundOptions(address, value)
    return address
}

fun NativeArena.putFreeCameraOptions(target: Long, value: FreeCameraOptions) {
    writeU32(target + 0L, 64u)
    var fields = 0u
    value.position?.let { nested ->
        fields = fields or 1u
        // Position occupies offsets 8 to 31, so orientation begins at 32 and has up to 32 bytes
        // before the 64-byte size in the header.
        putVec3(target + 8L, nested)
    }
    value.orientation?.let { nested ->
        fields = fields or 2u
        putQuaternion(target + 32L, nested)
    }
    writeU32(target + 4L, fields)
}
fun NativeArena.writeFreeCameraOptions(value: FreeCameraOptions): Long {
    val address = allocate(64, 8)
    putFreeCameraOptions(address, value)
    return address
}

fun NativeArena.putProjectionMode(target: Long, value: ProjectionMode) {
    writeU32(target + 0L, 32u)
    var fields = 0u
    value.axonometric?.let { nested ->
        fields = fields or 1u
        // The Boolean sits at 8 and the next double starts at 16, so each f64 stays on an 8-byte
        // boundary.
        writeBool(target + 8L, nested)
    }
    value.xSkew?.let { nested ->
        fields = fields or 2u
        writeF64(target + 16L, nested.toDouble())
    }
    value.ySkew?.let { nested ->
        fields = fields or 4u
        writeF64(target + 24L, nested.toDouble())
    }
    writeU32(target + 4L, fields)
}
fun NativeArena.writeProjectionMode(value: ProjectionMode): Long {
    val address = allocate(32, 8)
    putProjectionMode(address, value)
    return address
}
