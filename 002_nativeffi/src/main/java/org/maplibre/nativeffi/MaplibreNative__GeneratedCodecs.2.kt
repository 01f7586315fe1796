@file:JvmMultifileClass
@file:JvmName("MaplibreNative")

package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.call.NativeCall
import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeBool
import org.maplibre.nativeffi.internal.memory.writeF64
import org.maplibre.nativeffi.internal.memory.writeU32

// Generated codec functions that write Kotlin option and descriptor values into native memory,
// and the functions that allocate and write them.

internal fun NativeArena.putWebGpuSurfaceDescriptor(
    target: Long,
    value: WebGpuSurfaceDescriptor,
) {
    // The size header repeats the w(32, 56) passed to allocate below, so both must be changed
    // together.
    writeU32(target, w(32, 56).toUInt())
    putLogicalSize(target + 4L, value.logicalSize)
    putWebGpuContextDescriptor(target + w(12, 16).toLong(), value.context)
    writeAddress(target + w(24, 40).toLong(), value.surface.address)
    writeU32(target + w(28, 48).toLong(), value.format)
}

internal fun NativeArena.writeWebGpuSurfaceDescriptor(
    value: WebGpuSurfaceDescriptor,
): Long {
    // Returns the address of a fully written descriptor from this arena; nothing here frees it.
    val target = allocate(w(32, 56), w(4, 8))
    putWebGpuSurfaceDescriptor(target, value)
    return target
}

internal fun NativeArena.putWin32WindowDescriptor(
    target: Long,
    value: Win32WindowDescriptor,
) {
    writeU32(target, w(16, 24).toUInt())
    putLogicalSize(target + 4L, value.logicalSize)
    writeAddress(target + w(12, 16).toLong(), value.window.address)
}

internal fun NativeArena.writeWin32WindowDescriptor(
    value: Win32WindowDescriptor,
): Long {
    val target = allocate(w(16, 24), w(4, 8))
    putWin32WindowDescriptor(target, value)
    return target
}

internal fun NativeArena.putCameraFitOptions(
    target: Long,
    value: CameraFitOptions,
) {
    // The header holds the struct size. It is the same constant passed to allocate, so the two
    // must stay equal. Layout: padding 8..40 (32 bytes), bearing 40, pitch 48, ending at 56.
    writeU32(target, CAMERA_FIT_OPTIONS_SIZE.toUInt())
    var fields = 0u
    value.padding?.let { item ->
        fields = fields or 0x00000001u
        putEdgeInsets(target + 8L, item)
    }
    value.bearing?.let { item ->
        fields = fields or 0x00000002u
        writeF64(target + 40L, item.toDouble())
    }
    value.pitch?.let { item ->
        fields = fields or 0x00000004u
        writeF64(target + 48L, item.toDouble())
    }
    writeU32(target + 4L, fields)
}

internal fun NativeArena.writeCameraFitOptions(
    value: CameraFitOptions,
): Long {
    val target = allocate(CAMERA_FIT_OPTIONS_SIZE, CAMERA_FIT_OPTIONS_ALIGNMENT)
    putCameraFitOptions(target, value)
    return target
}

internal fun NativeArena.putLatLngBounds(
    target: Long,
    value: LatLngBounds,
) {
    // Each LatLng takes 16 bytes: southwest at 0..16 and northeast at 16..32, matching
    // LAT_LNG_BOUNDS_SIZE.
    putLatLng(target, value.southwest)
    putLatLng(target + 16L, value.northeast)
}

internal fun NativeArena.writeLatLngBounds(
    value: LatLngBounds,
): Long {
    val target = allocate(LAT_LNG_BOUNDS_SIZE, LAT_LNG_BOUNDS_ALIGNMENT)
    putLatLngBounds(target, value)
    return target
}

internal fun NativeCall.putCameraFitUpdate(
    target: Long,
    value: CameraFitUpdate,
) {
    writeU32(target, w(160, 168, 152).toUInt())
    writeU32(target + 4L, value.mode.rawValue)
    // The nested fit options start at 8 and take CAMERA_FIT_OPTIONS_SIZE (56) bytes, so animation
    // begins at 8 + 56 = 64. They carry their own size header and field mask.
    putCameraFitOptions(target + 8L, value.fit)
    putAnimationOptions(target + 64L, value.animation)
}

internal fun NativeCall.writeCameraFitUpdate(
    value: CameraFitUpdate,
): Long {
    val target = allocate(w(160, 168, 152), w(8, 8, 4))
    putCameraFitUpdate(target, value)
    return target
}

internal fun NativeArena.putFeatureStateSelector(
    target: Long,
    value: FeatureStateSelector,
) {
    writeU32(target, w(48, 80, 44).toUInt())
    var fields = 0u
    // Views are always written; only featureId is optional, so 0x1 is the only bit this mask can
    // hold.
    putView(target + 8L, value.sourceId)
    putView(target + w(16, 24).toLong(), value.sourceLayerId)
    value.featureId?.let { item ->
        fields = fields or 0x00000001u
        putFeatureId(target + w(24, 40).toLong(), item)
    }
    putView(target + w(40, 64, 36).toLong(), value.stateKey)
    writeU32(target + 4L, fields)
}

internal fun NativeArena.writeFeatureStateSelector(
    value: FeatureStateSelector,
): Long {
    val target = allocate(w(48, 80, 44), w(8, 8, 4))
    putFeatureStateSelector(target, value)
    return target
}

internal fun NativeArena.putCameraOptions(
    target: Long,
    value: CameraOptions,
) {
    writeU32(target, CAMERA_OPTIONS_SIZE.toUInt())
    // Keep each bit tied to its field, not to its offset. The bits do not follow layout order:
    // zoom is 0x2 but is stored at 80, and centerAltitude is 0x10 at 24.
    var fields = 0u
    value.center?.let { item ->
        fields = fields or 0x00000001u
        putLatLng(target + 8L, item)
    }
    value.centerAltitude?.let { item ->
        fields = fields or 0x00000010u
        writeF64(target + 24L, item.toDouble())
    }
    value.padding?.let { item ->
        fields = fields or 0x00000020u
        putEdgeInsets(target + 32L, item)
    }
    value.anchor?.let { item ->
        fields = fields or 0x00000040u
        putScreenPoint(target + 64L, item)
    }
    value.zoom?.let { item ->
        fields = fields or 0x00000002u
        writeF64(target + 80L, item.toDouble())
    }
    value.bearing?.let { item ->
        fields = fields or 0x00000004u
        writeF64(target + 88L, item.toDouble())
    }
    value.pitch?.let { item ->
        fields = fields or 0x00000008u
        writeF64(target + 96L, item.toDouble())
    }
    value.roll?.let { item ->
        fields = fields or 0x00000080u
        writeF64(target + 104L, item.toDouble())
    }
    value.fieldOfView?.let { item ->
        fields = fields or 0x00000100u
        writeF64(target + 112L, item.toDouble())
    }
    // The mask is written last, once every present field has set its bit. Absent fields leave
    // their payload bytes unwritten, so only the mask shows which values count.
    writeU32(target + 4L, fields)
}

internal fun NativeArena.writeCameraOptions(
    value: CameraOptions,
): Long {
    val target = allocate(CAMERA_OPTIONS_SIZE, CAMERA_OPTIONS_ALIGNMENT)
    putCameraOptions(target, value)
    return target
}

internal fun NativeArena.putBoundOptions(
    target: Long,
    value: BoundOptions,
) {
    writeU32(target, BOUND_OPTIONS_SIZE.toUInt())
    var fields = 0u
    // unbounded is a bare flag bit with no payload. It is set whenever true, even when bounds is
    // also present.
    if (value.unbounded) {
        fields = fields or 0x00000020u
    }
    value.bounds?.let { item ->
        fields = fields or 0x00000001u
        // Bounds take 32 bytes (8..40), so minZoom starts at 40 and maxPitch ends at 72, matching
        // BOUND_OPTIONS_SIZE.
        putLatLngBounds(target + 8L, item)
    }
    value.minZoom?.let { item ->
        fields = fields or 0x00000002u
        writeF64(target + 40L, item.toDouble())
    }
    value.maxZoom?.let { item ->
        fields = fields or 0x00000004u
        writeF64(target + 48L, item.toDouble())
    }
    value.minPitch?.let { item ->
        fields = fields or 0x00000008u
        writeF64(target + 56L, item.toDouble())
    }
    value.maxPitch?.let { item ->
        fields = fields or 0x00000010u
        writeF64(target + 64L, item.toDouble())
    }
    writeU32(target + 4L, fields)
}

internal fun NativeArena.writeBoundOptions(
    value: BoundOptions,
): Long {
    val target = allocate(BOUND_OPTIONS_SIZE, BOUND_OPTIONS_ALIGNMENT)
    putBoundOptions(target, value)
    return target
}

internal fun NativeArena.putFreeCameraOptions(
    target: Long,
    value: FreeCameraOptions,
) {
    writeU32(target, FREE_CAMERA_OPTIONS_SIZE.toUInt())
    var fields = 0u
    value.position?.let { item ->
        fields = fields or 0x00000001u
        // Position spans 8..32 and orientation spans 32..64, which fills FREE_CAMERA_OPTIONS_SIZE
        // exactly.
        putVec3(target + 8L, item)
    }
    value.orientation?.let { item ->
        fields = fields or 0x00000002u
        putQuaternion(target + 32L, item)
    }
    writeU32(target + 4L, fields)
}

internal fun NativeArena.writeFreeCameraOptions(
    value: FreeCameraOptions,
): Long {
    val target = allocate(FREE_CAMERA_OPTIONS_SIZE, FREE_CAMERA_OPTIONS_ALIGNMENT)
    putFreeCameraOptions(target, value)
    return target
}

internal fun NativeArena.putProjectionModeOptions(
    target: Long,
    value: ProjectionModeOptions,
) {
    writeU32(target, w(32, 32, 28).toUInt())
    var fields = 0u
    value.axonometric?.let { item ->
        fields = fields or 0x00000001u
        writeBool(target + 8L, item)
    }
    value.xSkew?.let { item ->
        fields = fields or 0x00000002u
        writeF64(target + w(16, 16, 12).toLong(), item.toDouble())
    }
    value.ySkew?.let { item ->
        fields = fields or 0x00000004u
        writeF64(target + w(24, 24, 20).toLong(), item.toDouble())
    }
    writeU32(target + 4L, fields)
}

internal fun NativeArena.writeProjectionModeOptions(
    value: ProjectionModeOptions,
): Long {
    val target = allocate(w(32, 32, 28), w(8, 8, 4))
    putProjectionModeOptions(target, value)
    return target
}

/**
 * Sizes are fixed numbers while alignments come from w(...). Each size equals the end of the last
 * field written; for example, CameraOptions fieldOfView at 112 + 8 = 120.
 */
private val CAMERA_FIT_OPTIONS_SIZE = 56
private val CAMERA_FIT_OPTIONS_ALIGNMENT = w(8, 8, 4)
private val LAT_LNG_BOUNDS_SIZE = 32
private val LAT_LNG_BOUNDS_ALIGNMENT = w(8, 8, 4)
private val CAMERA_OPTIONS_ALIGNMENT = w(8, 8, 4)
private val CAMERA_OPTIONS_SIZE = 120
private val BOUND_OPTIONS_ALIGNMENT = w(8, 8, 4)
private val BOUND_OPTIONS_SIZE = 72
private val FREE_CAMERA_OPTIONS_ALIGNMENT = w(8, 8, 4)
private val FREE_CAMERA_OPTIONS_SIZE = 64
