/*
 * Converts Kotlin values to and from the C structures of the native map library. Each put function
 * writes a value at a caller-given address, each write function allocates a block of the struct's
 * size and alignment and then calls the matching put, and each read function builds a Kotlin value
 * from a native address. Nested structs are written and read by calling the child's put or read at
 * an offset, so a parent's offsets must stay in step with each child's size. The w helper picks
 * the offset, size or alignment for the active native layout. Structs that carry Kotlin callbacks
 * are written through NativeCall, which registers the value and stores upcall stubs plus the
 * HostDelivery queue beside it.
 */
@file:JvmMultifileClass
@file:JvmName("MaplibreNative")

package org.maplibre.nativeffi

import java.util.ArrayList
import kotlin.collections.emptyList
import org.maplibre.nativeffi.internal.c.UpcallStubs
import org.maplibre.nativeffi.internal.call.NativeCall
import org.maplibre.nativeffi.internal.delivery.HostDelivery
import org.maplibre.nativeffi.internal.lifecycle.ViewScope
import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.NativeMemory
import org.maplibre.nativeffi.internal.memory.count
import org.maplibre.nativeffi.internal.memory.readAddress
import org.maplibre.nativeffi.internal.memory.readBool
import org.maplibre.nativeffi.internal.memory.readBytes
import org.maplibre.nativeffi.internal.memory.readF32
import org.maplibre.nativeffi.internal.memory.readF64
import org.maplibre.nativeffi.internal.memory.readI32
import org.maplibre.nativeffi.internal.memory.readI64
import org.maplibre.nativeffi.internal.memory.readSize
import org.maplibre.nativeffi.internal.memory.readStructArray
import org.maplibre.nativeffi.internal.memory.readU32
import org.maplibre.nativeffi.internal.memory.readU64
import org.maplibre.nativeffi.internal.memory.readView
import org.maplibre.nativeffi.internal.memory.readViewString
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeBool
import org.maplibre.nativeffi.internal.memory.writeF32
import org.maplibre.nativeffi.internal.memory.writeF64
import org.maplibre.nativeffi.internal.memory.writeI32
import org.maplibre.nativeffi.internal.memory.writeI64
import org.maplibre.nativeffi.internal.memory.writeSize
import org.maplibre.nativeffi.internal.memory.writeU32
import org.maplibre.nativeffi.internal.memory.writeU64

// Optional fields are flagged in a presence bit mask that is written at offset 4 of the struct.

internal fun NativeArena.putGpuSync(address: Long, value: GpuSync) {
    // The leading u32 is the struct's own byte size, 24 here: a 4-byte size, a 4-byte kind, then
    // two u64 slots at 8 and 16.
    writeU32(address + 0, 24u)
    // The kind goes out as its raw enum value, and readGpuSync maps it back with GpuSyncKind.of,
    // so both directions depend on the same numbering.
    writeU32(address + 4, value.kind.rawValue)
    writeU64(address + 8, value.handle)
    writeU64(address + 16, value.value)
}

/**
 * Allocates 24 bytes with the layout's alignment for 8-byte fields, fills them through putGpuSync
 * and returns the block's address for the native call.
 */
internal fun NativeArena.writeGpuSync(value: GpuSync): Long {
    val address = allocate(24, w(8, 8, 4))
    putGpuSync(address, value)
    return address
}

/**
 * Writes a 12-byte struct: size header at 0, presence mask at 4, optional frame rate at 8. With
 * maximumFramesPerSecond = 60 the mask becomes 1 and 60 lands at offset 8; with null the mask is 0
 * and offset 8 is not written.
 */
internal fun NativeArena.putFramePacerOptions(address: Long, value: FramePacerOptions) {
    var presentFields = 0
    writeU32(address + 0, 12u)
    presentFields = 0
    if (value.maximumFramesPerSecond != null) {
        presentFields = presentFields or 1
        writeU32(address + 8, value.maximumFramesPerSecond)
    }
    // The mask is stored after the optional branches have run, so it records exactly the fields
    // that were written.
    writeU32(address + 4, presentFields.toUInt())
}

internal fun NativeArena.writeFramePacerOptions(value: FramePacerOptions): Long {
    // The 12-byte size matches the header written by putFramePacerOptions; only 4-byte fields
    // occur, hence 4-byte alignment.
    val address = allocate(12, 4)
    putFramePacerOptions(address, value)
    return address
}

/**
 * Three u32 values in z, x, y order with no size header; readCanonicalTileId reads the same three
 * offsets back in the same order.
 */
internal fun NativeArena.putCanonicalTileId(address: Long, value: CanonicalTileId) {
    writeU32(address + 0, value.z)
    writeU32(address + 4, value.x)
    writeU32(address + 8, value.y)
}

internal fun NativeArena.writeCanonicalTileId(value: CanonicalTileId): Long {
    val address = allocate(12, 4)
    putCanonicalTileId(address, value)
    return address
}

/**
 * Width and height as two packed u32 values with no header; putLogicalExtent and the surface
 * descriptors embed this same 8-byte shape.
 */
internal fun NativeArena.putLogicalSize(address: Long, value: LogicalSize) {
    writeU32(address + 0, value.width)
    writeU32(address + 4, value.height)
}

internal fun NativeArena.writeLogicalSize(value: LogicalSize): Long {
    val address = allocate(8, 4)
    putLogicalSize(address, value)
    return address
}

/**
 * Northing comes before easting, and readProjectedMeters uses the same order, so swapping either
 * side would silently exchange the axes.
 */
internal fun NativeArena.putProjectedMeters(address: Long, value: ProjectedMeters) {
    writeF64(address + 0, value.northing)
    writeF64(address + 8, value.easting)
}

internal fun NativeArena.writeProjectedMeters(value: ProjectedMeters): Long {
    val address = allocate(16, w(8, 8, 4))
    putProjectedMeters(address, value)
    return address
}

/**
 * Lays out a LogHandler as a callback block: size header, upcall stub, registered handle, release
 * stub, delivery queue, and the severity mask after them.
 */
internal fun NativeCall.putLogHandler(address: Long, value: LogHandler) {
    // The header is the full struct size for the active layout, and writeLogHandler allocates the
    // same w(32, 48, 28) bytes.
    writeU32(address + 0, w(32, 48, 28).toUInt())
    // The severity mask follows the callback block, at 24 or 40 depending on the layout's pointer
    // width.
    writeU32(address + w(24, 40), value.platformSeverities.rawValue)
    // registrations.register(value) yields an address tied to this handler; the upcall stub
    // written next is shared by every LogHandler, so this address is what tells one handler from
    // another.
    writeAddress(address + w(8, 16), registrations.register(value))
    writeAddress(address + w(4, 8), UpcallStubs.logHandlerCallback)
    // releaseRoot is the same stub that every callback struct here stores in its release slot.
    writeAddress(address + w(12, 24), UpcallStubs.releaseRoot)
    // The delivery queue is written as a raw i64, whatever the layout's pointer width.
    writeI64(address + w(16, 32), HostDelivery.queue)
}

/**
 * This is a NativeCall extension rather than a NativeArena one because registering the handler
 * needs the call's registrations; size and alignment match the offsets used in putLogHandler.
 */
internal fun NativeCall.writeLogHandler(value: LogHandler): Long {
    val address = allocate(w(32, 48, 28), w(8, 8, 4))
    putLogHandler(address, value)
    return address
}

/**
 * Width and height as u32, then the f64 scale factor at 8, for 16 bytes in all; readLogicalExtent
 * mirrors these offsets.
 */
internal fun NativeArena.putLogicalExtent(address: Long, value: LogicalExtent) {
    writeU32(address + 0, value.width)
    writeU32(address + 4, value.height)
    writeF64(address + 8, value.scaleFactor)
}

internal fun NativeArena.writeLogicalExtent(value: LogicalExtent): Long {
    val address = allocate(16, w(8, 8, 4))
    putLogicalExtent(address, value)
    return address
}

/**
 * The offsets chain by child size: a 96-byte camera at 8 ends at 104 where the 16-byte extent
 * starts, which ends at 120 where the projection mode starts. On the layout with 4-byte alignment
 * everything moves 4 bytes earlier.
 */
internal fun NativeArena.putMapView(address: Long, value: MapView) {
    writeU32(address + 0, w(192, 192, 180).toUInt())
    putCamera(address + w(8, 8, 4), value.camera)
    putLogicalExtent(address + w(104, 104, 100), value.extent)
    // The projection mode takes w(24, 24, 20) bytes, so from 120 (or 116) it ends at 144 (or 136),
    // where the viewport starts.
    putProjectionMode(address + w(120, 120, 116), value.projectionMode)
    // The viewport is w(48, 48, 44) bytes, which brings the total to 192 (or 180), matching the
    // size header written first and the size readMapView expects.
    putMapViewport(address + w(144, 144, 136), value.viewport)
}

internal fun NativeArena.writeMapView(value: MapView): Long {
    val address = allocate(w(192, 192, 180), w(8, 8, 4))
    putMapView(address, value)
    return address
}

/**
 * Writes a 20-byte struct with three optional fields flagged by mask bits 1, 2 and 4; for example
 * adapterIndex = 0 with the others null yields mask 1, because null is tested, not zero.
 */
internal fun NativeArena.putOffscreenDeviceOptions(address: Long, value: OffscreenDeviceOptions) {
    var presentFields = 0
    writeU32(address + 0, 20u)
    presentFields = 0
    if (value.adapterIndex != null) {
        presentFields = presentFields or 1
        writeU32(address + 8, value.adapterIndex)
    }
    if (value.singleContext != null) {
        presentFields = presentFields or 2
        // singleContext is a single bool at 12, followed by clientApi as a raw enum u32 at 16,
        // which ends the 20 bytes.
        writeBool(address + 12, value.singleContext)
    }
    if (value.clientApi != null) {
        presentFields = presentFields or 4
        writeU32(address + 16, value.clientApi.rawValue)
    }
    writeU32(address + 4, presentFields.toUInt())
}

internal fun NativeArena.writeOffscreenDeviceOptions(value: OffscreenDeviceOptions): Long {
    val address = allocate(20, 4)
    putOffscreenDeviceOptions(address, value)
    return address
}

/**
 * Latitude at 0 and longitude at 8, 16 bytes; putLatLngBounds places two of these back to back.
 */
internal fun NativeArena.putLatLng(address: Long, value: LatLng) {
    writeF64(address + 0, value.latitude)
    writeF64(address + 8, value.longitude)
}

internal fun NativeArena.writeLatLng(value: LatLng): Long {
    val address = allocate(16, w(8, 8, 4))
    putLatLng(address, value)
    return address
}

/**
 * Two string views follow the size header, with no presence mask. Each view spans 8 or 16 bytes,
 * so the slots fall at 4 and 12, or at 8 and 24 after padding to 8-byte alignment.
 */
internal fun NativeArena.putRuntimeOptions(address: Long, value: RuntimeOptions) {
    writeU32(address + 0, w(20, 40).toUInt())
    putView(address + w(4, 8), value.assetPath)
    putView(address + w(12, 24), value.cachePath)
}

internal fun NativeArena.writeRuntimeOptions(value: RuntimeOptions): Long {
    // Alignment follows pointer width here because the struct holds only a u32 header and views.
    val address = allocate(w(20, 40), w(4, 8))
    putRuntimeOptions(address, value)
    return address
}

/**
 * The optional expected type is a 12-byte StyleExpressionType at 8, giving 20 bytes, and it takes
 * mask bit 1 only when expectedType is non-null.
 */
internal fun NativeArena.putStyleExpressionOptions(address: Long, value: StyleExpressionOptions) {
    var presentFields = 0
    writeU32(address + 0, 20u)
    presentFields = 0
    if (value.expectedType != null) {
        presentFields = presentFields or 1
        putStyleExpressionType(address + 8, value.expectedType)
    }
    writeU32(address + 4, presentFields.toUInt())
}

internal fun NativeArena.writeStyleExpressionOptions(value: StyleExpressionOptions): Long {
    val address = allocate(20, 4)
    putStyleExpressionOptions(address, value)
    return address
}

/**
 * One optional bool at 8 and two optional views at w(12, 16) and w(20, 32); the last view ends at
 * 28 or 48, the header size.
 */
internal fun NativeArena.putVulkanDeviceOptions(address: Long, value: VulkanDeviceOptions) {
    var presentFields = 0
    writeU32(address + 0, w(28, 48).toUInt())
    presentFields = 0
    if (value.presentation != null) {
        presentFields = presentFields or 1
        writeBool(address + 8, value.presentation)
    }
    if (value.deviceUuid != null) {
        presentFields = presentFields or 2
        // The UUID and LUID byte views are written only when present, and bits 2 and 4 record
        // whether they were.
        putView(address + w(12, 16), value.deviceUuid)
    }
    if (value.deviceLuid != null) {
        presentFields = presentFields or 4
        putView(address + w(20, 32), value.deviceLuid)
    }
    writeU32(address + 4, presentFields.toUInt())
}

internal fun NativeArena.writeVulkanDeviceOptions(value: VulkanDeviceOptions): Long {
    val address = allocate(w(28, 48), w(4, 8))
    putVulkanDeviceOptions(address, value)
    return address
}

/**
 * Writes the optional tiling settings, each with its own mask bit from 1 to 64, then the callback
 * block. For example, setting only minZoom and clip gives mask 1 or 32 = 33.
 */
internal fun NativeCall.putCustomGeometrySourceOptions(address: Long, value: CustomGeometrySourceOptions) {
    var presentFields = 0
    writeU32(address + 0, w(72, 88, 68).toUInt())
    presentFields = 0
    if (value.minZoom != null) {
        presentFields = presentFields or 1
        writeF64(address + w(24, 32, 20), value.minZoom)
    }
    if (value.maxZoom != null) {
        presentFields = presentFields or 2
        writeF64(address + w(32, 40, 28), value.maxZoom)
    }
    if (value.tolerance != null) {
        presentFields = presentFields or 4
        writeF64(address + w(40, 48, 36), value.tolerance)
    }
    if (value.tileSize != null) {
        presentFields = presentFields or 8
        // tileSize and buffer are u32 values packed side by side after the three f64 slots, at
        // w(48, 56, 44) and w(52, 60, 48).
        writeU32(address + w(48, 56, 44), value.tileSize)
    }
    if (value.buffer != null) {
        presentFields = presentFields or 16
        writeU32(address + w(52, 60, 48), value.buffer)
    }
    if (value.clip != null) {
        presentFields = presentFields or 32
        writeBool(address + w(56, 64, 52), value.clip)
    }
    if (value.wrap != null) {
        presentFields = presentFields or 64
        // wrap takes the byte right after clip; the two bools share one 8-byte area before the
        // release slot.
        writeBool(address + w(57, 65, 53), value.wrap)
    }
    writeU32(address + 4, presentFields.toUInt())
    // The registered address identifies this options object to both tile upcalls written below.
    writeAddress(address + w(16, 24), registrations.register(value))
    // The fetch-tile stub is written on every call, while the cancel slot gets a stub only when
    // cancelTile is set and is 0 otherwise.
    writeAddress(address + 8, UpcallStubs.customGeometrySourceOptionsFetchTile)
    writeAddress(address + w(12, 16), if (value.cancelTile == null) 0L else UpcallStubs.customGeometrySourceOptionsCancelTile)
    // The release stub and queue sit after the option fields, at the end of the struct, not beside
    // the callback pointers near the top.
    writeAddress(address + w(60, 72, 56), UpcallStubs.releaseRoot)
    writeI64(address + w(64, 80, 60), HostDelivery.queue)
}

internal fun NativeCall.writeCustomGeometrySourceOptions(value: CustomGeometrySourceOptions): Long {
    // Allocated on the NativeCall because the value is registered for callbacks; the size w(72,
    // 88, 68) matches the header.
    val address = allocate(w(72, 88, 68), w(8, 8, 4))
    putCustomGeometrySourceOptions(address, value)
    return address
}

// Generated codec functions that write Kotlin option and descriptor values into native memory,
// and the functions that allocate and write them.

internal fun NativeArena.putWebGpuSurfaceDescriptor(
    target: Long,
    value: WebGpuSurfaceDescriptor,
) {
    // Header, then an 8-byte logical size at 4, so the context descriptor starts at 12 or, after
    // padding for 8-byte pointers, at 16.
    writeU32(target, w(32, 56).toUInt())
    putLogicalSize(target + 4L, value.logicalSize)
    // The WebGPU context holds three pointers, w(12, 24) bytes, so it ends where the surface
    // pointer slot begins.
    putWebGpuContextDescriptor(target + w(12, 16).toLong(), value.context)
    // Only the raw address of the surface handle is stored.
    writeAddress(target + w(24, 40).toLong(), value.surface.address)
    // The format u32 closes the struct at w(28, 48), for a total of 32 or 56 bytes.
    writeU32(target + w(28, 48).toLong(), value.format)
}

internal fun NativeArena.writeWebGpuSurfaceDescriptor(
    value: WebGpuSurfaceDescriptor,
): Long {
    // Size and alignment follow pointer width because the largest fields are pointers.
    val target = allocate(w(32, 56), w(4, 8))
    putWebGpuSurfaceDescriptor(target, value)
    return target
}

internal fun NativeArena.putWin32WindowDescriptor(
    target: Long,
    value: Win32WindowDescriptor,
) {
    // The window handle sits at 12, or at 16 where pointers need 8-byte alignment, so the size is
    // 16 or 24.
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
    // Unlike most structs here, the offsets are fixed on every layout and only the alignment
    // varies; the named constants keep the header and allocation in step.
    writeU32(target, CAMERA_FIT_OPTIONS_SIZE.toUInt())
    var fields = 0u
    // Padding is a 32-byte EdgeInsets at 8, so bearing starts at 40 and pitch at 48, ending at
    // CAMERA_FIT_OPTIONS_SIZE = 56.
    value.padding?.let { item ->
        fields = fields or 0x00000001u
        putEdgeInsets(target + 8L, item)
    }
    value.bearing?.let { item ->
        fields = fields or 0x00000002u
        writeF64(target + 40L, item)
    }
    value.pitch?.let { item ->
        fields = fields or 0x00000004u
        writeF64(target + 48L, item)
    }
    // With padding and pitch set but no bearing, the stored mask is 0x1 or 0x4 = 0x5, and offset
    // 40 stays unwritten.
    writeU32(target + 4L, fields)
}

internal fun NativeArena.writeCameraFitOptions(
    value: CameraFitOptions,
): Long {
    // Allocates CAMERA_FIT_OPTIONS_SIZE bytes, so any new field has to move that constant too.
    val target = allocate(CAMERA_FIT_OPTIONS_SIZE, CAMERA_FIT_OPTIONS_ALIGNMENT)
    putCameraFitOptions(target, value)
    return target
}

internal fun NativeArena.putLatLngBounds(
    target: Long,
    value: LatLngBounds,
) {
    // Two 16-byte LatLng values, southwest at 0 and northeast at 16, 32 bytes in all;
    // readLatLngBounds reads them in the same order.
    putLatLng(target, value.southwest)
    putLatLng(target + 16L, value.northeast)
}

internal fun NativeArena.writeLatLngBounds(
    value: LatLngBounds,
): Long {
    // Uses LAT_LNG_BOUNDS_SIZE (32), the sum of the two corners.
    val target = allocate(LAT_LNG_BOUNDS_SIZE, LAT_LNG_BOUNDS_ALIGNMENT)
    putLatLngBounds(target, value)
    return target
}

internal fun NativeCall.putCameraFitUpdate(
    target: Long,
    value: CameraFitUpdate,
) {
    // The total is the 64-byte head plus an AnimationOptions of w(96, 104, 88) bytes: 160, 168 or
    // 152.
    writeU32(target, w(160, 168, 152).toUInt())
    // The fit mode is a raw enum u32 next to the header, in the slot other structs use for a
    // presence mask.
    writeU32(target + 4L, value.mode.rawValue)
    // The embedded fit options are 56 bytes from 8, so they end at 64, where the animation options
    // begin.
    putCameraFitOptions(target + 8L, value.fit)
    // Needs NativeCall because the animation's end handler may register a callback.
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
    // Both source ids and the state key are written on every call; only featureId is optional and
    // takes bit 1.
    writeU32(target, w(48, 80, 44).toUInt())
    var fields = 0u
    putView(target + 8L, value.sourceId)
    putView(target + w(16, 24).toLong(), value.sourceLayerId)
    value.featureId?.let { item ->
        fields = fields or 0x00000001u
        // A FeatureId is a tag plus an 8-byte value, w(16, 24, 12) bytes, so from 24 (or 40) it
        // ends at 40, 64 or 36, where the state key view is placed.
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
    // Bit values do not follow offset order: center is 0x1 but zoom is 0x2 at 80, while
    // centerAltitude is 0x10 at 24. readCameraOptions tests the same bit for each offset, and the
    // two must be changed together.
    writeU32(target, CAMERA_OPTIONS_SIZE.toUInt())
    var fields = 0u
    // Center is a 16-byte LatLng at 8, so centerAltitude follows at 24.
    value.center?.let { item ->
        fields = fields or 0x00000001u
        putLatLng(target + 8L, item)
    }
    value.centerAltitude?.let { item ->
        fields = fields or 0x00000010u
        writeF64(target + 24L, item)
    }
    value.padding?.let { item ->
        fields = fields or 0x00000020u
        // Padding takes 32 bytes from 32, so the 16-byte anchor point fits at 64 and zoom begins
        // at 80.
        putEdgeInsets(target + 32L, item)
    }
    value.anchor?.let { item ->
        fields = fields or 0x00000040u
        putScreenPoint(target + 64L, item)
    }
    value.zoom?.let { item ->
        fields = fields or 0x00000002u
        writeF64(target + 80L, item)
    }
    value.bearing?.let { item ->
        fields = fields or 0x00000004u
        writeF64(target + 88L, item)
    }
    value.pitch?.let { item ->
        fields = fields or 0x00000008u
        writeF64(target + 96L, item)
    }
    value.roll?.let { item ->
        fields = fields or 0x00000080u
        writeF64(target + 104L, item)
    }
    // fieldOfView at 112 is the last slot and ends at CAMERA_OPTIONS_SIZE = 120.
    value.fieldOfView?.let { item ->
        fields = fields or 0x00000100u
        writeF64(target + 112L, item)
    }
    // For example, a value with only center and zoom stores mask 0x1 or 0x2 = 0x3, and
    // readCameraOptions then fills just those two fields.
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
    // Writes bounds, zoom limits and pitch limits as optional fields, with mask bits 0x1 to 0x10
    // in offset order.
    writeU32(target, BOUND_OPTIONS_SIZE.toUInt())
    var fields = 0u
    // unbounded carries no payload slot; it exists in native memory only as mask bit 0x20, so
    // false and a missing flag look the same.
    if (value.unbounded) {
        fields = fields or 0x00000020u
    }
    value.bounds?.let { item ->
        fields = fields or 0x00000001u
        // Bounds take 32 bytes from 8, so minZoom starts at 40 and maxPitch ends at
        // BOUND_OPTIONS_SIZE = 72.
        putLatLngBounds(target + 8L, item)
    }
    value.minZoom?.let { item ->
        fields = fields or 0x00000002u
        writeF64(target + 40L, item)
    }
    value.maxZoom?.let { item ->
        fields = fields or 0x00000004u
        writeF64(target + 48L, item)
    }
    value.minPitch?.let { item ->
        fields = fields or 0x00000008u
        writeF64(target + 56L, item)
    }
    value.maxPitch?.let { item ->
        fields = fields or 0x00000010u
        writeF64(target + 64L, item)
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
    // Position is a 24-byte Vec3 at 8, so the 32-byte quaternion starts at 32 and ends at
    // FREE_CAMERA_OPTIONS_SIZE = 64.
    writeU32(target, FREE_CAMERA_OPTIONS_SIZE.toUInt())
    var fields = 0u
    value.position?.let { item ->
        fields = fields or 0x00000001u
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

/**
 * Writes the projection mode with a size header and presence mask, each of the three fields
 * guarded by its own bit; putProjectionMode writes the same fields as a plain struct with no
 * header.
 */
internal fun NativeArena.putProjectionModeOptions(
    target: Long,
    value: ProjectionMode,
) {
    writeU32(target, w(32, 32, 28).toUInt())
    var fields = 0u
    value.axonometric?.let { item ->
        fields = fields or 0x00000001u
        writeBool(target + 8L, item)
    }
    value.xSkew?.let { item ->
        fields = fields or 0x00000002u
        // The skews sit at 16 and 24, or at 12 and 20 on the layout that aligns f64 to 4 bytes,
        // giving a size of 32 or 28.
        writeF64(target + w(16, 16, 12).toLong(), item)
    }
    value.ySkew?.let { item ->
        fields = fields or 0x00000004u
        writeF64(target + w(24, 24, 20).toLong(), item)
    }
    writeU32(target + 4L, fields)
}

internal fun NativeArena.writeProjectionModeOptions(
    value: ProjectionMode,
): Long {
    val target = allocate(w(32, 32, 28), w(8, 8, 4))
    putProjectionModeOptions(target, value)
    return target
}

/**
 * The option structs with fixed offsets use these constants; every value equals the last field's
 * offset plus its width, for example 112 + 8 = 120 for camera options.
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

/**
 * Allocates the borrowed-texture replacement at 28 or 40 bytes with pointer alignment and fills it
 * through its put function.
 */
fun NativeArena.writeWebGpuBorrowedTextureReplacement(value: WebGpuBorrowedTextureReplacement): Long =
    allocate(28.w(40), 4.w(8)).also { putWebGpuBorrowedTextureReplacement(it, value) }

/**
 * Same shape as the window descriptor: header, 8-byte logical size at 4, then the surface address
 * at 12, or 16 where pointers are 8 bytes wide.
 */
fun NativeArena.putWebGpuSurfaceReplacement(target: Long, value: WebGpuSurfaceReplacement) {
    target.writeU32(16.w(24).toUInt())
    putLogicalSize(target + 4, value.logicalSize)
    (target + 12.w(16)).writeAddress(value.surface.address)
}

fun NativeArena.writeWebGpuSurfaceReplacement(value: WebGpuSurfaceReplacement): Long =
    allocate(16.w(24), 4.w(8)).also { putWebGpuSurfaceReplacement(it, value) }

/**
 * Identical layout to the surface replacement, with the window handle's address as the final
 * pointer.
 */
fun NativeArena.putWin32WindowReplacement(target: Long, value: Win32WindowReplacement) {
    target.writeU32(16.w(24).toUInt())
    putLogicalSize(target + 4, value.logicalSize)
    (target + 12.w(16)).writeAddress(value.window.address)
}

fun NativeArena.writeWin32WindowReplacement(value: Win32WindowReplacement): Long =
    allocate(16.w(24), 4.w(8)).also { putWin32WindowReplacement(it, value) }

/**
 * Status, error reason, payload pointer and length, error message and the revalidate flag are
 * written on every call; three i64 timestamps are optional and take bits 0 to 2. For example, an
 * etag-only response still writes the etag view, since only the timestamps are guarded.
 */
fun NativeArena.putResourceResponse(target: Long, value: ResourceResponse) {
    target.writeU32(72.w(96, 68).toUInt())
    // presence bits of the optional fields, written at offset 4
    var fields = 0u
    (target + 8).writeU32(value.status.rawValue)
    (target + 12).writeU32(value.errorReason.rawValue)
    (target + 16).writeAddress(bytes(value.bytes))
    (target + 20.w(24)).writeSize(value.bytes.size.toULong())
    // The error message view follows the payload length at 24 or 32.
    putView(target + 24.w(32), value.errorMessage)
    (target + 32.w(48)).writeBool(value.mustRevalidate)
    // Modified time takes bit 0; like the other timestamps it is an i64 placed according to the
    // layout.
    value.modifiedUnixMs?.let {
        fields = fields or (1u shl 0)
        (target + 40.w(56, 36)).writeI64(it)
    }
    value.expiresUnixMs?.let {
        fields = fields or (1u shl 1)
        (target + 48.w(64, 44)).writeI64(it)
    }
    // The etag view is written unconditionally between the two time groups, so its slot holds a
    // view even when empty.
    putView(target + 56.w(72, 52), value.etag)
    // retryAfterUnixMs takes bit 2; all three set give a mask of 7.
    value.retryAfterUnixMs?.let {
        fields = fields or (1u shl 2)
        (target + 64.w(88, 60)).writeI64(it)
    }
    (target + 4).writeU32(fields)
}

/**
 * Size 72, 96 or 68 and 8-byte alignment except where w picks 4.
 */
fun NativeArena.writeResourceResponse(value: ResourceResponse): Long =
    allocate(72.w(96, 68), 8.w(8, 4)).also { putResourceResponse(it, value) }

/**
 * The smallest callback block: size header, upcall stub at 4 or 8, registered address at 8 or 16,
 * release stub at 12 or 24, queue as i64 at 16 or 32, for 24 or 40 bytes.
 */
internal fun NativeCall.putResourceRequestCancelHandler(target: Long, value: ResourceRequestCancelHandler) {
    target.writeU32(24.w(40).toUInt())
    (target + 8.w(16)).writeAddress(registrations.register(value))
    (target + 4.w(8)).writeAddress(UpcallStubs.resourceRequestCancelHandlerCallback)
    (target + 12.w(24)).writeAddress(UpcallStubs.releaseRoot)
    (target + 16.w(32)).writeI64(HostDelivery.queue)
}

/**
 * Must be a NativeCall extension so that putResourceRequestCancelHandler can register the handler.
 */
internal fun NativeCall.writeResourceRequestCancelHandler(value: ResourceRequestCancelHandler): Long =
    allocate(24.w(40), 8.w(8, 4)).also { putResourceRequestCancelHandler(it, value) }

/**
 * Reason and message are written on every call; only the retry timestamp is optional and takes bit
 * 0.
 */
fun NativeArena.putResourceTransformError(target: Long, value: ResourceTransformError) {
    target.writeU32(32.w(40, 28).toUInt())
    // presence bits of the optional fields, written at offset 4
    var fields = 0u
    (target + 8).writeU32(value.reason.rawValue)
    // The message view starts at 12, or at 16 after pointer alignment.
    putView(target + 12.w(16), value.message)
    value.retryAfterUnixMs?.let {
        fields = fields or (1u shl 0)
        (target + 24.w(32, 20)).writeI64(it)
    }
    (target + 4).writeU32(fields)
}

fun NativeArena.writeResourceTransformError(value: ResourceTransformError): Long =
    allocate(32.w(40, 28), 8.w(8, 4)).also { putResourceTransformError(it, value) }

/**
 * The initial extent and map mode are written on every call, as is the PFOR flag byte; the event
 * mask and tile-cache flag are optional, taking bits 0 and 1.
 */
fun NativeArena.putMapOptions(target: Long, value: MapOptions) {
    target.writeU32(48.w(48, 44).toUInt())
    // presence bits of the optional fields, written at offset 4
    var fields = 0u
    // The extent is 16 bytes from 8, so the map mode u32 lands at 24 and the PFOR byte at 28.
    putLogicalExtent(target + 8, value.initialExtent)
    (target + 24).writeU32(value.mapMode.rawValue)
    (target + 28).writeBool(value.fastPforEnabled)
    // The event mask is stored as a u64 at 32, an 8-byte-aligned slot after the bool.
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

/**
 * A tagged union: tag 1 for a tile pyramid and tag 2 for a geometry region go at 4, with the
 * payload at 8.
 */
fun NativeArena.putOfflineRegionDefinition(target: Long, value: OfflineRegionDefinition) {
    target.writeU32(72.w(80).toUInt())
    when (val variant = value) {
        is OfflineRegionDefinition.TilePyramid -> {
            (target + 4).writeU32(1u)
            // The tile pyramid is the larger variant, w(64, 72) bytes, which with the 8-byte head
            // gives the 72 or 80 header size.
            putOfflineTilePyramidRegionDefinition((target + 8), variant.value)
        }
        is OfflineRegionDefinition.Geometry -> {
            (target + 4).writeU32(2u)
            // The geometry variant is smaller and uses only the start of the same payload area.
            putOfflineGeometryRegionDefinition((target + 8), variant.value)
        }
        is OfflineRegionDefinition.Unknown -> throw IllegalArgumentException("unknown native union variants cannot be submitted")
    }
}

/**
 * Unknown variants that readOfflineRegionDefinition can produce cannot be written back;
 * putOfflineRegionDefinition throws IllegalArgumentException for them.
 */
fun NativeArena.writeOfflineRegionDefinition(value: OfflineRegionDefinition): Long =
    allocate(72.w(80), 8.w(8, 4)).also { putOfflineRegionDefinition(it, value) }

/**
 * Same callback-block layout as the cancel handler: stub, registered address, release stub and
 * queue at the same offsets.
 */
internal fun NativeCall.putRuntimeEventHandler(target: Long, value: RuntimeEventHandler) {
    target.writeU32(24.w(40).toUInt())
    (target + 8.w(16)).writeAddress(registrations.register(value))
    (target + 4.w(8)).writeAddress(UpcallStubs.runtimeEventHandlerCallback)
    (target + 12.w(24)).writeAddress(UpcallStubs.releaseRoot)
    (target + 16.w(32)).writeI64(HostDelivery.queue)
}

internal fun NativeCall.writeRuntimeEventHandler(value: RuntimeEventHandler): Long =
    allocate(24.w(40), 8.w(8, 4)).also { putRuntimeEventHandler(it, value) }

/**
 * Besides the callback block, writes the route table: an array pointer at 24 or 40 and its element
 * count at 28 or 48.
 */
internal fun NativeCall.putResourceProvider(target: Long, value: ResourceProvider) {
    // The route array gets at least one element of room, so an empty list still yields a real
    // allocation while the count written next is 0. For example, 3 routes on the 32-byte-element
    // layout allocate 96 bytes, with route i at allocation + i * 32.
    target.writeU32(32.w(56).toUInt())
    (target + 24.w(40)).writeAddress(allocate(value.routes.size.coerceAtLeast(1).toLong() * 20.w(32), 4.w(8)).also { allocation -> value.routes.forEachIndexed { index, item -> putResourceRoute((allocation + index.toLong() * 20.w(32)), item) } })
    (target + 28.w(48)).writeSize(value.routes.size.toULong())
    (target + 8.w(16)).writeAddress(registrations.register(value))
    (target + 4.w(8)).writeAddress(UpcallStubs.resourceProviderCallback)
    (target + 12.w(24)).writeAddress(UpcallStubs.releaseRoot)
    (target + 16.w(32)).writeI64(HostDelivery.queue)
}

/**
 * Allocated on the NativeCall because the provider is registered for the upcall.
 */
internal fun NativeCall.writeResourceProvider(value: ResourceProvider): Long =
    allocate(32.w(56), 8.w(8, 4)).also { putResourceProvider(it, value) }

/**
 * The rule table is written on every call, with at least one element of room, each rule w(28, 48)
 * bytes.
 */
internal fun NativeCall.putResourceTransform(target: Long, value: ResourceTransform) {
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

/**
 * Size 32 or 56 bytes, with the rule pointer and count in the last two slots.
 */
internal fun NativeCall.writeResourceTransform(value: ResourceTransform): Long =
    allocate(32.w(56), 8.w(8, 4)).also { putResourceTransform(it, value) }

/**
 * Optional zoom, color-ramp parameter and tile id take bits 1, 2 and 8; the three JSON-like views
 * and the image list are written on every call.
 */
internal fun NativeArena.putStyleExpressionInputs(target: Long, value: StyleExpressionInputs) {
    // Struct size header.
    writeU32(target, w(72, 104, 68).toUInt())
    // Presence mask of the optional fields, written at the end.
    var fields = 0u
    value.zoom?.let {
        fields = fields or 1u
        // Zoom sits at 8 and the color-ramp parameter at 16, both f64.
        writeF64(target + 8, it)
    }
    value.colorRampParameter?.let {
        fields = fields or 2u
        writeF64(target + 16, it)
    }
    // feature, featureState and globalState are three consecutive views from 24, 8 or 16 bytes
    // apart depending on pointer width.
    putView(target + 24, value.feature)
    putView(target + w(32, 40), value.featureState)
    putView(target + w(40, 56), value.globalState)
    value.canonicalTileId?.let {
        fields = fields or 8u
        // The 12-byte tile id goes at 48 or 72.
        putCanonicalTileId(target + w(48, 72), it)
    }
    // Each available image is a string view, so the element stride is two addresses and the
    // alignment one address; array returns the block's address.
    writeAddress(
        target + w(60, 88),
        array(value.availableImages, 2 * NativeMemory.addressSize, NativeMemory.addressSize) { at, item ->
            putView(at, item)
        },
    )
    // The count stored next to the pointer is the list's real size, which is how the native side
    // can tell an empty list from a one-element one.
    writeSize(target + w(64, 96), value.availableImages.size.toULong())
    writeU32(target + 4, fields)
}

internal fun NativeArena.writeStyleExpressionInputs(value: StyleExpressionInputs): Long {
    // Allocates w(72, 104, 68) bytes, matching the size header.
    val target = allocate(w(72, 104, 68).toLong(), w(8, 8, 4))
    putStyleExpressionInputs(target, value)
    return target
}

/**
 * Resource kinds and flags are raw u32 masks at 4 and 8 rather than a size/mask pair, followed by
 * the URL view and the header array.
 */
internal fun NativeArena.putHttpHeaderRule(target: Long, value: HttpHeaderRule) {
    // Struct size header.
    writeU32(target, w(28, 48).toUInt())
    writeU32(target + 4, value.kinds.rawValue)
    writeU32(target + 8, value.flags.rawValue)
    putView(target + w(12, 16), value.url)
    // Each header is two views, 16 or 32 bytes, aligned like a pointer.
    writeAddress(
        target + w(20, 32),
        array(value.headers, w(16, 32), w(4, 8)) { at, item ->
            putHttpHeader(at, item)
        },
    )
    // The header count is stored beside its pointer at 24 or 40, ending the struct at 28 or 48.
    writeSize(target + w(24, 40), value.headers.size.toULong())
}

internal fun NativeArena.writeHttpHeaderRule(value: HttpHeaderRule): Long {
    val target = allocate(w(28, 48).toLong(), w(4, 8))
    putHttpHeaderRule(target, value)
    return target
}

/**
 * Reading starts at offset 4; the u32 at 0 is not read. The four leading fields (two u32, an f64,
 * a u32) appear at the same offsets in every frame reader below, before the platform-specific
 * fields.
 */
internal fun readAndroidHardwareBufferFrame(source: Long, scope: ViewScope? = null): AndroidHardwareBufferFrame = AndroidHardwareBufferFrame(
    readU32(source + 4),
    readU32(source + 8),
    readF64(source + w(16, 16, 12)),
    readU32(source + w(24, 24, 20)),
    readAddress(source + w(28, 32, 24)).let {
        // Without a scope the handle is an unscoped NativePointer; with a scope it is tied to that
        // ViewScope, and bindingScope is set on the result either way.
        if (scope == null) NativePointer.ofAddress(it) else NativePointer.scoped(it, scope)
    },
).also { it.bindingScope = scope }

/**
 * After the common head come two u32, a u64, and the plane array pointer with its size.
 */
internal fun readDmaBufFrame(source: Long, scope: ViewScope? = null): DmaBufFrame = DmaBufFrame(
    readU32(source + 4),
    readU32(source + 8),
    readF64(source + w(16, 16, 12)),
    readU32(source + w(24, 24, 20)),
    readU32(source + w(28, 28, 24)),
    readU64(source + w(32, 32, 28)),
    run {
        val pointer = readAddress(source + w(40, 40, 36))
        val size = count(readSize(source + w(44, 48, 40)))
        // A size of 0 returns an empty list without reading the pointer, so a null pointer is
        // accepted only when there are no planes.
        if (size == 0) {
            emptyList()
        } else {
            // A non-zero count with a null pointer fails here with IllegalArgumentException rather
            // than reading address 0.
            require(pointer != 0L) { "native array pointer is null" }
            // Planes are laid out with a 12-byte stride.
            List(size) { index -> readDmaBufPlane(pointer + index * 12L) }
        }
    },
).also { it.bindingScope = scope }

internal fun readDxgiSharedTextureFrame(source: Long, scope: ViewScope? = null): DxgiSharedTextureFrame = DxgiSharedTextureFrame(
    readU32(source + 4),
    readU32(source + 8),
    readF64(source + w(16, 16, 12)),
    readU32(source + w(24, 24, 20)),
    readU32(source + w(28, 28, 24)),
    readAddress(source + w(32, 32, 28)).let {
        // The shared texture handle follows two u32 fields and is scoped in the same way as the
        // other frame handles.
        if (scope == null) NativePointer.ofAddress(it) else NativePointer.scoped(it, scope)
    },
).also { it.bindingScope = scope }

internal fun readIoSurfaceFrame(source: Long, scope: ViewScope? = null): IoSurfaceFrame = IoSurfaceFrame(
    readU32(source + 4),
    readU32(source + 8),
    readF64(source + w(16, 16, 12)),
    readU32(source + w(24, 24, 20)),
    readAddress(source + w(28, 32, 24)).let {
        if (scope == null) NativePointer.ofAddress(it) else NativePointer.scoped(it, scope)
    },
).also { it.bindingScope = scope }

/**
 * Two handles, each scoped or unscoped according to the scope argument, followed by a u64.
 */
internal fun readMetalTextureFrame(source: Long, scope: ViewScope? = null): MetalTextureFrame = MetalTextureFrame(
    readU32(source + 4),
    readU32(source + 8),
    readF64(source + w(16, 16, 12)),
    readU32(source + w(24, 24, 20)),
    readAddress(source + w(28, 32, 24)).let {
        if (scope == null) NativePointer.ofAddress(it) else NativePointer.scoped(it, scope)
    },
    readAddress(source + w(32, 40, 28)).let {
        if (scope == null) NativePointer.ofAddress(it) else NativePointer.scoped(it, scope)
    },
    readU64(source + w(40, 48, 32)),
).also { it.bindingScope = scope }

/**
 * Only u32 fields after the common head, so no pointer scoping is involved; the scope is still
 * stored as bindingScope.
 */
internal fun readOpenGlTextureFrame(source: Long, scope: ViewScope? = null): OpenGlTextureFrame = OpenGlTextureFrame(
    readU32(source + 4),
    readU32(source + 8),
    readF64(source + w(16, 16, 12)),
    readU32(source + w(24, 24, 20)),
    readU32(source + w(28, 28, 24)),
    readU32(source + w(32, 32, 28)),
).also { it.bindingScope = scope }

/**
 * Reads back exactly what putGpuSync writes: kind at 4 and two u64 at 8 and 16.
 */
internal fun readGpuSync(source: Long, scope: ViewScope? = null): GpuSync = GpuSync(
    GpuSyncKind.of(readU32(source + 4)),
    readU64(source + 8),
    readU64(source + 16),
).also { it.bindingScope = scope }

/**
 * Four u64 counters from 8 to 32, a bool at 40, then a 192- or 180-byte MapView at 48 or 44, so
 * the render mode sits at 48 + 192 = 240 or 44 + 180 = 224.
 */
internal fun readRenderFrameResult(source: Long): RenderFrameResult = RenderFrameResult(
    RenderResult.of(readU32(source + 4)),
    readU64(source + 8),
    readU64(source + 16),
    readU64(source + 24),
    readU64(source + 32),
    readBool(source + 40),
    readMapView(source + w(48, 48, 44)),
    RenderMode.of(readU32(source + w(240, 240, 224))),
)

/**
 * The two u64 fields land at 32 and 40, or at 24 and 32 where 8-byte values align to 4; the image
 * handle and two u32 follow them.
 */
internal fun readVulkanTextureFrame(source: Long, scope: ViewScope? = null): VulkanTextureFrame = VulkanTextureFrame(
    readU32(source + 4),
    readU32(source + 8),
    readF64(source + w(16, 16, 12)),
    readU32(source + w(24, 24, 20)),
    readU64(source + w(32, 32, 24)),
    readU64(source + w(40, 40, 32)),
    readAddress(source + w(48, 48, 40)).let {
        if (scope == null) NativePointer.ofAddress(it) else NativePointer.scoped(it, scope)
    },
    readU32(source + w(52, 56, 44)),
    readU32(source + w(56, 60, 48)),
).also { it.bindingScope = scope }

/**
 * Three handles in a row, each converted to a NativePointer under the same scope rule, then a
 * final u32.
 */
internal fun readWebGpuTextureFrame(source: Long, scope: ViewScope? = null): WebGpuTextureFrame = WebGpuTextureFrame(
    readU32(source + 4),
    readU32(source + 8),
    readF64(source + w(16, 16, 12)),
    readU32(source + w(24, 24, 20)),
    readAddress(source + w(28, 32, 24)).let {
        if (scope == null) NativePointer.ofAddress(it) else NativePointer.scoped(it, scope)
    },
    readAddress(source + w(32, 40, 28)).let {
        if (scope == null) NativePointer.ofAddress(it) else NativePointer.scoped(it, scope)
    },
    readAddress(source + w(36, 48, 32)).let {
        if (scope == null) NativePointer.ofAddress(it) else NativePointer.scoped(it, scope)
    },
    readU32(source + w(40, 56, 36)),
).also { it.bindingScope = scope }

// Generated record and native-structure codecs for the MapLibre Native C ABI.

public fun readCameraOptions(source: Long): CameraOptions {
    // Uses the same bit-to-offset pairs as putCameraOptions, returning null for each field whose
    // bit is clear, without reading that slot.
    val options = readU32(source + 4L)
    return CameraOptions(
        if (options and 0x1u != 0u) readLatLng(source + 8L) else null,
        if (options and 0x10u != 0u) readF64(source + 24L) else null,
        if (options and 0x20u != 0u) readEdgeInsets(source + 32L) else null,
        if (options and 0x40u != 0u) readScreenPoint(source + 64L) else null,
        if (options and 0x2u != 0u) readF64(source + 80L) else null,
        if (options and 0x4u != 0u) readF64(source + 88L) else null,
        if (options and 0x8u != 0u) readF64(source + 96L) else null,
        if (options and 0x80u != 0u) readF64(source + 104L) else null,
        if (options and 0x100u != 0u) readF64(source + 112L) else null,
    )
}

/**
 * The counterpart of putLatLng: latitude at 0, longitude at 8.
 */
internal fun readLatLng(source: Long): LatLng = LatLng(
        latitude = readF64(source + 0L),
        longitude = readF64(source + 8L),
    )

public fun readProjectedMeters(source: Long): ProjectedMeters = ProjectedMeters(
        northing = readF64(source + 0L),
        easting = readF64(source + 8L),
    )

/**
 * The generation u64 at 0 is followed by a 96-byte Camera at 8.
 */
public fun readCameraQueryResult(source: Long): CameraQueryResult = CameraQueryResult(
        generation = readU64(source + 0L),
        camera = readCamera(source + 8L),
    )

/**
 * Offsets chain by child size: tile settings of 48 (or 40) bytes at 40 (or 36) end at 88 (or 76),
 * camera bounds of 72 (or 68) end at 160 (or 144), and a 56-byte free camera ends at 216 (or 200),
 * where the MapView begins.
 */
public fun readMapSnapshot(source: Long): MapSnapshot = MapSnapshot(
        MapDebugFlag.of(readU32(source + 4L)),
        readU64(source + 8L),
        readBool(source + 16L),
        readBool(source + 17L),
        readBool(source + 18L),
        readBool(source + 19L),
        RuntimeEventFlag.of(readU64(source + w(24, 24, 20))),
        readU64(source + w(32, 32, 28)),
        readMapTileSettings(source + w(40, 40, 36)),
        readCameraBounds(source + w(88, 88, 76)),
        readFreeCamera(source + w(160, 160, 144)),
        readMapView(source + w(216, 216, 200)),
    )

/**
 * This struct keeps its presence mask at 8, not 4, because width and height occupy 0 and 4.
 */
public fun readStyleImageInfo(source: Long): StyleImageInfo {
    val options = readU32(source + 8L)
    return StyleImageInfo(
        readU32(source + 0L),
        readU32(source + 4L),
        readView(source + w(12, 16)),
        // Image stretch entries are packed 8 bytes apart.
        readStructArray(readAddress(source + w(20, 32)), readSize(source + w(24, 40)), 8uL, 8) { element -> readImageStretch(element) },
        readStructArray(readAddress(source + w(28, 48)), readSize(source + w(32, 56)), 8uL, 8) { element -> readImageStretch(element) },
        if (options and 0x1u != 0u) readImageContent(source + w(36, 64)) else null,
        if (options and 0x2u != 0u) StyleImageTextFit.of(readU32(source + w(52, 80))) else null,
        if (options and 0x4u != 0u) StyleImageTextFit.of(readU32(source + w(56, 84))) else null,
        readF32(source + w(60, 88)),
        readBool(source + w(64, 92)),
        readBool(source + w(65, 93)),
    )
}

public fun readStyleLayerInfo(source: Long): StyleLayerInfo = StyleLayerInfo(
        id = readViewString(source + 0L),
        type = readViewString(source + w(8, 16)),
        sourceId = readViewString(source + w(16, 32)),
        sourceLayer = readViewString(source + w(24, 48)),
        minZoom = readF64(source + w(32, 64)),
        maxZoom = readF64(source + w(40, 72)),
        visibility = StyleLayerVisibility.of(readU32(source + w(48, 80))),
    )

/**
 * The presence mask sits after the id view and the type u32, at 12 or 20, rather than at the usual
 * offset 4.
 */
public fun readStyleSourceInfo(source: Long): StyleSourceInfo {
    // Six optional groups, bits 0x1 to 0x20, from tile info down to GeoJSON options; a clear bit
    // leaves that property null.
    val options = readU32(source + w(12, 20))
    return StyleSourceInfo(
        id = readViewString(source + 0L),
        type = StyleSourceType.of(readU32(source + w(8, 16)).toInt()),
        isVolatile = readBool(source + w(16, 24)),
        attribution = readViewString(source + w(20, 32)),
        url = readViewString(source + w(28, 48)),
        tileJson = if (options and 0x1u != 0u) readStyleSourceTileInfo(source + w(40, 64, 36)) else null,
        bounds = if (options and 0x2u != 0u) readLatLngBounds(source + w(72, 104, 64)) else null,
        tileSize = if (options and 0x4u != 0u) readU32(source + w(104, 136, 96)) else null,
        vectorEncoding = if (options and 0x8u != 0u) StyleVectorTileEncoding.of(readU32(source + w(108, 140, 100))) else null,
        rasterEncoding = if (options and 0x10u != 0u) StyleRasterDemEncoding.of(readU32(source + w(112, 144, 104))) else null,
        geoJson = if (options and 0x20u != 0u) readGeoJsonSourceOptions(source + w(120, 152, 108)) else null,
    )
}

/**
 * Three optional fields with bits 1, 2 and 4; enablePlacementTransitions is a bool at 24.
 */
public fun readStyleTransitionOptions(source: Long): StyleTransitionOptions {
    val options = readU32(source + 4L)
    return StyleTransitionOptions(
        durationMs = if (options and 0x1u != 0u) readF64(source + 8L) else null,
        delayMs = if (options and 0x2u != 0u) readF64(source + 16L) else null,
        enablePlacementTransitions = if (options and 0x4u != 0u) readBool(source + 24L) else null,
    )
}

internal fun readLatLngBounds(source: Long): LatLngBounds = LatLngBounds(
        southwest = readLatLng(source + 0L),
        northeast = readLatLng(source + 16L),
    )

/**
 * The result's camera starts at 8, or 4 where 8-byte values align to 4; the bytes before it are
 * not read.
 */
public fun readMapProjectionCameraResult(source: Long): MapProjectionCameraResult = MapProjectionCameraResult(
        camera = readCamera(source + w(8, 8, 4)),
    )

internal fun readScreenPoint(source: Long): ScreenPoint = ScreenPoint(
        x = readF64(source + 0L),
        y = readF64(source + 8L),
    )

/**
 * Disposition is a raw enum at 4 and the quarantined count a u32 at 8.
 */
public fun readRenderAbandonResult(source: Long): RenderAbandonResult = RenderAbandonResult(
        disposition = RenderAbandonDisposition.of(readU32(source + 4L)),
        quarantinedResourceCount = readU32(source + 8L),
    )

/**
 * A batch header: stride u32 at 4, element pointer at 8, count at 12 or 16.
 */
public fun readRenderFrameBatchView(source: Long): List<RenderFrameResult> {
    val count = readSize(source + w(12, 16))
    // The element stride is reported by the native side and must cover the element size.
    val stride = readU32(source + 4L).toULong()
    // Elements are visited at the native stride, while w(248, 248, 228) is the Kotlin-side element
    // size: 240 + 4 rounded up to 8 is 248, and 224 + 4 is 228.
    return readStructArray(readAddress(source + 8L), count, stride, w(248, 248, 228)) { element -> readRenderFrameResult(element) }
}

/**
 * Five u32 fields from 4 to 20, each mapped through its enum or flag decoder.
 */
public fun readRenderSessionCapabilities(source: Long): RenderSessionCapabilities = RenderSessionCapabilities(
        driver = RenderDriverKind.of(readU32(source + 4L)),
        textureRingDepth = readU32(source + 8L),
        flags = RenderSessionCapabilityFlag.of(readU32(source + 12L)),
        producerSyncKind = GpuSyncKind.of(readU32(source + 16L)),
        consumerSyncKinds = GpuSyncKindFlag.of(readU32(source + 20L)),
    )

/**
 * The failure status is a signed i32 at 44, unlike the unsigned enums elsewhere here, and
 * hasTarget is a bool at 48.
 */
public fun readRenderSessionSnapshot(source: Long): RenderSessionSnapshot = RenderSessionSnapshot(
        state = RenderSessionState.of(readU32(source + 4L)),
        extent = readLogicalExtent(source + 8L),
        generation = readU64(source + 24L),
        frameGeneration = readU64(source + 32L),
        acquiredFrameCount = readU32(source + 40L),
        failureStatus = Status.of(readI32(source + 44L)),
        hasTarget = readBool(source + 48L),
    )

/**
 * Five consecutive string views, each 8 or 16 bytes, turned into Kotlin strings.
 */
public fun readRenderedFeature(source: Long): RenderedFeature = RenderedFeature(
        feature = readViewString(source + 0L),
        layerId = readViewString(source + w(8, 16)),
        sourceId = readViewString(source + w(16, 32)),
        sourceLayerId = readViewString(source + w(24, 48)),
        state = readViewString(source + w(32, 64)),
    )

public fun readSourceFeature(source: Long): SourceFeature = SourceFeature(
        feature = readViewString(source + 0L),
        sourceLayerId = readViewString(source + w(8, 16)),
    )

/**
 * The pixel data view comes first, followed by the image info at 8 or 16.
 */
public fun readTextureReadbackResult(source: Long): TextureReadbackResult = TextureReadbackResult(
        data = readView(source + 0L),
        info = readTextureImageInfo(source + w(8, 16)),
    )

/**
 * The 8-byte id is followed by the region-definition union at 8, 72 or 80 bytes, so the metadata
 * pointer and size sit at 80 or 88.
 */
public fun readOfflineRegionInfo(source: Long): OfflineRegionInfo = OfflineRegionInfo(
        id = readI64(source + 0L),
        definition = readOfflineRegionDefinition(source + 8L),
        metadata = readBytes(readAddress(source + w(80, 88)), readSize(source + w(84, 96))),
    )

/**
 * The download state is at 0, and the u64 counters start at 8, or 4 where 8-byte values align to
 * 4; two bools end the struct.
 */
public fun readOfflineRegionStatus(source: Long): OfflineRegionStatus = OfflineRegionStatus(
        downloadState = OfflineRegionDownloadState.of(readU32(source + 0L)),
        completedResourceCount = readU64(source + w(8, 8, 4)),
        completedResourceSize = readU64(source + w(16, 16, 12)),
        completedTileCount = readU64(source + w(24, 24, 20)),
        requiredTileCount = readU64(source + w(32, 32, 28)),
        completedTileSize = readU64(source + w(40, 40, 36)),
        requiredResourceCount = readU64(source + w(48, 48, 44)),
        requiredResourceCountIsPrecise = readBool(source + w(56, 56, 52)),
        complete = readBool(source + w(57, 57, 53)),
    )

/**
 * Only two bytes at 4 and 5 are read; the rest of the struct is ignored here.
 */
public fun readStyleExpressionInfo(source: Long): StyleExpressionInfo = StyleExpressionInfo(
        isFeatureConstant = readBool(source + 4L),
        isZoomConstant = readBool(source + 5L),
    )

public fun readVulkanDeviceContextResult(source: Long): VulkanDeviceContextResult = VulkanDeviceContextResult(
        context = readVulkanContextDescriptor(source + w(4, 8)),
    )

/**
 * A 96-byte plain struct with no header or mask: LatLng at 0, altitude at 16, 32-byte insets at
 * 24, then five f64 from 56 to 88. readCamera reads the same offsets.
 */
internal fun NativeArena.putCamera(target: Long, value: Camera) {
    putLatLng(target + 0L, value.center)
    writeF64(target + 16L, value.centerAltitude)
    putEdgeInsets(target + 24L, value.padding)
    writeF64(target + 56L, value.zoom)
    writeF64(target + 64L, value.bearing)
    writeF64(target + 72L, value.pitch)
    writeF64(target + 80L, value.roll)
    writeF64(target + 88L, value.fieldOfView)
}

internal fun NativeArena.writeCamera(value: Camera): Long =
    allocate(96, w(8, 8, 4)).also { putCamera(it, value) }

/**
 * Bool at 0, then two f64 starting at the next 8-byte boundary, or at 4 where 8-byte values align
 * to 4.
 */
internal fun NativeArena.putProjectionMode(target: Long, value: ProjectionMode) {
    writeBool(target + 0L, value.axonometric)
    writeF64(target + w(8, 8, 4), value.xSkew)
    writeF64(target + w(16, 16, 12), value.ySkew)
}

internal fun NativeArena.writeProjectionMode(value: ProjectionMode): Long =
    allocate(w(24, 24, 20), w(8, 8, 4)).also { putProjectionMode(it, value) }

/**
 * Three raw enum u32 values, then the frustum insets at 16 or 12, for 48 or 44 bytes.
 */
internal fun NativeArena.putMapViewport(target: Long, value: MapViewport) {
    writeU32(target + 0L, value.northOrientation.rawValue)
    writeU32(target + 4L, value.constrainMode.rawValue)
    writeU32(target + 8L, value.viewportMode.rawValue)
    putEdgeInsets(target + w(16, 16, 12), value.frustumOffset)
}

internal fun NativeArena.writeMapViewport(value: MapViewport): Long =
    allocate(w(48, 48, 44), w(8, 8, 4)).also { putMapViewport(it, value) }

/**
 * Kind and item kind as raw enums, then the item count, 12 bytes in all.
 */
internal fun NativeArena.putStyleExpressionType(target: Long, value: StyleExpressionType) {
    writeU32(target + 0L, value.kind.rawValue)
    writeU32(target + 4L, value.itemKind.rawValue)
    writeU32(target + 8L, value.itemCount)
}

internal fun NativeArena.writeStyleExpressionType(value: StyleExpressionType): Long =
    allocate(12, 4).also { putStyleExpressionType(it, value) }

/**
 * One pan momentum and three anchored momenta packed back to back: 120 + 168 = 288, 288 + 168 =
 * 456, 456 + 168 = 624, or 116, 276, 436 and 596 on the layout that aligns 8-byte values to 4.
 */
internal fun NativeArena.putGestureMomentum(target: Long, value: GestureMomentum) {
    putPanMomentum(target + 0L, value.pan)
    putAnchoredMomentum(target + w(120, 120, 116), value.zoom)
    putAnchoredMomentum(target + w(288, 288, 276), value.bearing)
    putAnchoredMomentum(target + w(456, 456, 436), value.pitch)
}

internal fun NativeArena.writeGestureMomentum(value: GestureMomentum): Long =
    allocate(w(624, 624, 596), w(8, 8, 4)).also { putGestureMomentum(it, value) }

/**
 * No size header here: the presence mask is the u32 at offset 0, written last, with bits 1 to 16
 * for duration, velocity, min zoom, easing and transition id.
 */
internal fun NativeCall.putAnimationOptions(target: Long, value: AnimationOptions) {
    var fields = 0u
    value.durationMs?.let {
        fields = fields or 1u
        writeF64(target + w(8, 8, 4), it)
    }
    value.velocity?.let {
        fields = fields or 2u
        writeF64(target + w(16, 16, 12), it)
    }
    value.minZoom?.let {
        fields = fields or 4u
        writeF64(target + w(24, 24, 20), it)
    }
    value.easing?.let {
        fields = fields or 8u
        // The easing curve is a 32-byte UnitBezier at 32 or 28, so the transition id follows at 64
        // or 60.
        putUnitBezier(target + w(32, 32, 28), it)
    }
    value.transitionId?.let {
        fields = fields or 16u
        writeU64(target + w(64, 64, 60), it)
    }
    // The end handler block is put on every call, but putCameraTransitionHandler writes nothing
    // when its callback is null.
    putCameraTransitionHandler(target + w(72, 72, 68), value.endHandler)
    writeU32(target, fields)
}

/**
 * Sized as the 72-byte head plus the handler block of w(24, 32, 20): 96, 104 or 88.
 */
internal fun NativeCall.writeAnimationOptions(value: AnimationOptions): Long =
    allocate(w(96, 104, 88), w(8, 8, 4)).also { putAnimationOptions(it, value) }

/**
 * Writes one of two forms: a native registration's own function, user data and release pointers,
 * or a Kotlin callback through the wake stub. With neither present, the struct is not written at
 * all.
 */
internal fun NativeCall.putWake(target: Long, value: Wake) {
    val registration = value.bindingNative
    when {
        registration != null -> {
            // The native registration is recorded on the call before its pointers are copied out.
            registrations.native(registration)
            // Only the first function pointer of the registration is used for a wake.
            writeAddress(target, registration.functions[0])
            writeAddress(target + w(4, 8), registration.userData)
            writeAddress(target + w(8, 16), registration.releaseUserData)
        }
        value.callback != null -> {
            // In the Kotlin path the registered address fills the user data position, the same
            // slot the native path fills with registration.userData.
            writeAddress(target + w(4, 8), registrations.register(value))
            writeAddress(target, UpcallStubs.wakeCallback)
            writeAddress(target + w(8, 16), UpcallStubs.releaseRoot)
            // Only the Kotlin path writes the delivery queue, at 16, 24 or 12.
            writeI64(target + w(16, 24, 12), HostDelivery.queue)
        }
    }
}

/**
 * Allocation includes the queue slot, w(24, 32, 20) bytes, even though the native path leaves it
 * unwritten.
 */
internal fun NativeCall.writeWake(value: Wake): Long =
    allocate(w(24, 32, 20), w(8, 8, 4)).also { putWake(it, value) }

/**
 * Like putWake, but with two function slots, lock and unlock, taken from the first two functions
 * of a native registration.
 */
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
        // The Kotlin path runs when at least one of lock and unlock is set; a missing one gets a 0
        // in its slot, while the one present gets its stub.
        value.lock != null || value.unlock != null -> {
            writeAddress(target + w(8, 16), registrations.register(value))
            writeAddress(target, if (value.lock == null) 0L else UpcallStubs.queueLockLock)
            writeAddress(target + w(4, 8), if (value.unlock == null) 0L else UpcallStubs.queueLockUnlock)
            writeAddress(target + w(12, 24), UpcallStubs.releaseRoot)
        }
    }
}

/**
 * Four pointer slots, 16 or 32 bytes, with no queue slot.
 */
internal fun NativeCall.writeQueueLock(value: QueueLock): Long =
    allocate(w(16, 32), w(4, 8)).also { putQueueLock(it, value) }

/**
 * The fourcc u32 is followed by a u64 modifier at 8, or at 4 where 8-byte values align to 4.
 */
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

/**
 * A tagged union: tag at 0, ownership at 4, payload at 8. Tags are 1 for WGL, 2 for EGL and 3 for
 * WebGL.
 */
internal fun NativeArena.putOpenGlContextDescriptor(target: Long, value: OpenGlContextDescriptor) {
    writeU32(target + 4, value.ownership.rawValue)
    when (val data = value.data) {
        is OpenGlContextDescriptorData.Wgl -> {
            writeU32(target, 1u)
            // The WGL descriptor is three pointers; EGL is the largest payload at w(20, 40), which
            // fixes the union size below.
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

/**
 * 8 + 20 = 28 or 8 + 40 = 48 bytes, sized for the EGL payload.
 */
internal fun NativeArena.writeOpenGlContextDescriptor(value: OpenGlContextDescriptor): Long =
    allocate(w(28, 48), w(4, 8)).also { putOpenGlContextDescriptor(it, value) }

internal fun NativeArena.putOpenGlBorrowedTexture(target: Long, value: OpenGlBorrowedTexture) {
    // The texture is a single u32 name, with no header.
    writeU32(target, value.texture)
}

internal fun NativeArena.writeOpenGlBorrowedTexture(value: OpenGlBorrowedTexture): Long =
    allocate(4, 4).also { putOpenGlBorrowedTexture(it, value) }

/**
 * Four pointers, the queue family index as u32, then two function pointers; on the 8-byte-pointer
 * layout the u32 at 32 is padded so the next pointer lands at 40.
 */
internal fun NativeArena.putVulkanContextDescriptor(target: Long, value: VulkanContextDescriptor) {
    writeAddress(target, value.instance.address)
    writeAddress(target + w(4, 8), value.physicalDevice.address)
    writeAddress(target + w(8, 16), value.device.address)
    writeAddress(target + w(12, 24), value.graphicsQueue.address)
    writeU32(target + w(16, 32), value.graphicsQueueFamilyIndex)
    writeAddress(target + w(20, 40), value.getInstanceProcAddr.address)
    writeAddress(target + w(24, 48), value.getDeviceProcAddr.address)
}

internal fun NativeArena.writeVulkanContextDescriptor(value: VulkanContextDescriptor): Long =
    allocate(w(28, 56), w(4, 8)).also { putVulkanContextDescriptor(it, value) }

internal fun NativeArena.putVulkanBorrowedTexture(target: Long, value: VulkanBorrowedTexture) {
    // Image and image view are written as u64 values on every layout, not as addresses.
    writeU64(target, value.image)
    writeU64(target + 8, value.imageView)
}

internal fun NativeArena.writeVulkanBorrowedTexture(value: VulkanBorrowedTexture): Long =
    allocate(16, w(8, 8, 4)).also { putVulkanBorrowedTexture(it, value) }

/**
 * Instance, device and queue pointers in that order, 12 or 24 bytes.
 */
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

/**
 * Top, left, bottom, right order, each f64; readEdgeInsets reads the same sequence.
 */
internal fun NativeArena.putEdgeInsets(target: Long, value: EdgeInsets) {
    writeF64(target, value.top)
    writeF64(target + 8, value.left)
    writeF64(target + 16, value.bottom)
    writeF64(target + 24, value.right)
}

internal fun NativeArena.writeEdgeInsets(value: EdgeInsets): Long =
    allocate(32, w(8, 8, 4)).also { putEdgeInsets(it, value) }

/**
 * A tagged union: tags 1 to 4 for string, unsigned, signed and double ids, with the value at 8, or
 * 4 where 8-byte values align to 4.
 */
internal fun NativeArena.putFeatureId(target: Long, value: FeatureId) {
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

/**
 * w(16, 24, 12) bytes, large enough for the string-view variant on each layout.
 */
internal fun NativeArena.writeFeatureId(value: FeatureId): Long =
    allocate(w(16, 24, 12), w(8, 8, 4)).also { putFeatureId(it, value) }

// Generated codec functions. They write native structs into arena memory and read them back
// from native memory; `w` picks the offset, size or alignment that fits the native target's layout.
public fun NativeArena.putVec3(target: Long, value: Vec3) { writeF64(target, value.x); writeF64(target + 8, value.y); writeF64(target + 16, value.z) }
/**
 * 24 bytes of three f64 with the layout's 8-byte-value alignment.
 */
public fun NativeArena.writeVec3(value: Vec3): Long {
    val ptr = allocate(24, w(8, 8, 4))
    putVec3(ptr, value)
    return ptr
}
/**
 * x, y, z, w order across 32 bytes; readQuaternion reads them back in this order.
 */
public fun NativeArena.putQuaternion(target: Long, value: Quaternion) { writeF64(target, value.x); writeF64(target + 8, value.y); writeF64(target + 16, value.z); writeF64(target + 24, value.w) }
public fun NativeArena.writeQuaternion(value: Quaternion): Long {
    val ptr = allocate(32, w(8, 8, 4))
    putQuaternion(ptr, value)
    return ptr
}
/**
 * Two f32 values, 8 bytes, which is the stride readStyleImageInfo passes for stretch arrays.
 */
public fun NativeArena.putImageStretch(target: Long, value: ImageStretch) { writeF32(target, value.from); writeF32(target + 4, value.to) }
public fun NativeArena.writeImageStretch(value: ImageStretch): Long {
    val ptr = allocate(8, 4)
    putImageStretch(ptr, value)
    return ptr
}
public fun NativeArena.putImageContent(target: Long, value: ImageContent) { writeF32(target, value.left); writeF32(target + 4, value.top); writeF32(target + 8, value.right); writeF32(target + 12, value.bottom) }
public fun NativeArena.writeImageContent(value: ImageContent): Long {
    val ptr = allocate(16, 4)
    putImageContent(ptr, value)
    return ptr
}
/**
 * Two 16-byte ScreenPoints, min at 0 and max at 16.
 */
public fun NativeArena.putScreenBox(target: Long, value: ScreenBox) { putScreenPoint(target, value.min); putScreenPoint(target + 16, value.max) }
public fun NativeArena.writeScreenBox(value: ScreenBox): Long {
    val ptr = allocate(32, w(8, 8, 4))
    putScreenBox(ptr, value)
    return ptr
}
/**
 * The point array gets room for at least one 16-byte element, so an empty line still stores a real
 * pointer, while the count slot holds the true size, 0 in that case.
 */
public fun NativeArena.putScreenLineString(target: Long, value: ScreenLineString) { val items = value.points; run { val stride = 16; val ptr = allocate(maxOf(items.size, 1).toLong() * stride, w(8, 8, 4)); items.forEachIndexed { i, item -> putScreenPoint(ptr + i.toLong() * stride, item) }; writeAddress(target, ptr); writeSize(target + w(4, 8), items.size.toULong()) } }
public fun NativeArena.writeScreenLineString(value: ScreenLineString): Long {
    val ptr = allocate(w(8, 16), w(4, 8))
    putScreenLineString(ptr, value)
    return ptr
}
/**
 * Style URL view, 32-byte bounds, two zoom f64, the f32 pixel ratio and an ideographs bool, ending
 * near w(64, 72).
 */
public fun NativeArena.putOfflineTilePyramidRegionDefinition(target: Long, value: OfflineTilePyramidRegionDefinition) { putView(target, value.styleUrl); putLatLngBounds(target + w(8, 16), value.bounds); writeF64(target + w(40, 48), value.minZoom); writeF64(target + w(48, 56), value.maxZoom); writeF32(target + w(56, 64), value.pixelRatio); writeBool(target + w(60, 68), value.includeIdeographs) }
public fun NativeArena.writeOfflineTilePyramidRegionDefinition(value: OfflineTilePyramidRegionDefinition): Long {
    val ptr = allocate(w(64, 72), w(8, 8, 4))
    putOfflineTilePyramidRegionDefinition(ptr, value)
    return ptr
}
/**
 * Same tail as the tile pyramid, but with a geometry view in place of the bounds, so everything
 * after it moves up by 24 or 32 bytes.
 */
public fun NativeArena.putOfflineGeometryRegionDefinition(target: Long, value: OfflineGeometryRegionDefinition) { putView(target, value.styleUrl); putView(target + w(8, 16), value.geometry); writeF64(target + w(16, 32), value.minZoom); writeF64(target + w(24, 40), value.maxZoom); writeF32(target + w(32, 48), value.pixelRatio); writeBool(target + w(36, 52), value.includeIdeographs) }
public fun NativeArena.writeOfflineGeometryRegionDefinition(value: OfflineGeometryRegionDefinition): Long {
    val ptr = allocate(w(40, 56), w(8, 8, 4))
    putOfflineGeometryRegionDefinition(ptr, value)
    return ptr
}
/**
 * A self-sized entry: size header, kinds and flags masks, then the URL view; putResourceProvider
 * lays these out at this same stride.
 */
public fun NativeArena.putResourceRoute(target: Long, value: ResourceRoute) { writeU32(target, w(20, 32).toUInt()); writeU32(target + 4, value.kinds.rawValue); writeU32(target + 8, value.flags.rawValue); putView(target + w(12, 16), value.url) }
public fun NativeArena.writeResourceRoute(value: ResourceRoute): Long {
    val ptr = allocate(w(20, 32), w(4, 8))
    putResourceRoute(ptr, value)
    return ptr
}
/**
 * The query parameter array, two views per element, gets at least one element of room, while the
 * stored count is the real parameter count.
 */
public fun NativeArena.putResourceTransformRule(target: Long, value: ResourceTransformRule) { writeU32(target, w(28, 48).toUInt()); writeU32(target + 4, value.kinds.rawValue); writeU32(target + 8, value.flags.rawValue); putView(target + w(12, 16), value.url); run { val slot = target + w(20, 32); val items = value.parameters; val stride = w(16, 32); val ptr = allocate(maxOf(items.size, 1).toLong() * stride, w(4, 8)); items.forEachIndexed { i, item -> putUrlQueryParameter(ptr + i.toLong() * stride, item) }; writeAddress(slot, ptr) }; writeSize(target + w(24, 40), value.parameters.size.toULong()) }
public fun NativeArena.writeResourceTransformRule(value: ResourceTransformRule): Long {
    val ptr = allocate(w(28, 48), w(4, 8))
    putResourceTransformRule(ptr, value)
    return ptr
}
public fun NativeArena.putHttpHeader(target: Long, value: HttpHeader) { putView(target, value.name); putView(target + w(8, 16), value.value) }
public fun NativeArena.writeHttpHeader(value: HttpHeader): Long {
    val ptr = allocate(w(16, 32), w(4, 8))
    putHttpHeader(ptr, value)
    return ptr
}
/**
 * Reads z, x, y from 0, 4 and 8, matching putCanonicalTileId.
 */
public fun readCanonicalTileId(source: Long): CanonicalTileId = CanonicalTileId(readU32(source), readU32(source + 4), readU32(source + 8))
/**
 * An empty batch returns before the stride or pointer is checked; otherwise the native stride must
 * be at least w(112, 120, 100) bytes and the pointer non-null, and elements are read stride bytes
 * apart.
 */
public fun readEventBatchView(source: Long): List<RuntimeEvent> { val pointer = readAddress(source + 8); val count = readSize(source + w(12, 16)); val stride = readU32(source + 4).toULong(); val size = w(112, 120, 100); if (count == 0UL) return emptyList(); require(stride >= size.toULong()) { "native stride $stride is below the element size $size" }; val n = org.maplibre.nativeffi.internal.memory.count(count); if (n == 0) return emptyList(); require(pointer != 0L) { "native array pointer is null" }; val list = ArrayList<RuntimeEvent>(n); for (i in 0 until n) list.add(readRuntimeEvent(pointer + i.toLong() * stride.toLong())); return list }
/**
 * The mask at 4 guards the byte range and two timestamps with bits 1, 2 and 4; both URL strings,
 * the five enums, the etag string and the prior-data bytes are read unconditionally.
 */
public fun readResourceRequestInfo(source: Long): ResourceRequestInfo { val fields = readU32(source + 4); return ResourceRequestInfo(readViewString(source + 8), readViewString(source + w(16, 24)), ResourceKind.of(readU32(source + w(24, 40))), ResourceLoadingMethod.of(readU32(source + w(28, 44))), ResourcePriority.of(readU32(source + w(32, 48))), ResourceUsage.of(readU32(source + w(36, 52))), ResourceStoragePolicy.of(readU32(source + w(40, 56))), if ((fields and 1u) != 0u) readResourceRange(source + w(48, 64, 44)) else null, if ((fields and 2u) != 0u) readI64(source + w(64, 80, 60)) else null, if ((fields and 4u) != 0u) readI64(source + w(72, 88, 68)) else null, readViewString(source + w(80, 96, 76)), readBytes(readAddress(source + w(88, 112, 84)), readSize(source + w(92, 120, 88)))) }
/**
 * The first field is signed i32 while the two after it are u32; the 12-byte total matches the
 * plane stride used in readDmaBufFrame.
 */
public fun readDmaBufPlane(source: Long): DmaBufPlane = DmaBufPlane(readI32(source), readU32(source + 4), readU32(source + 8))
/**
 * The counterpart of putMapView at the same four offsets; the size header at 0 is not checked.
 */
public fun readMapView(source: Long): MapView = MapView(readCamera(source + w(8, 8, 4)), readLogicalExtent(source + w(104, 104, 100)), readProjectionMode(source + w(120, 120, 116)), readMapViewport(source + w(144, 144, 136)))
public fun readEdgeInsets(source: Long): EdgeInsets = EdgeInsets(readF64(source), readF64(source + 8), readF64(source + 16), readF64(source + 24))
public fun readCamera(source: Long): Camera = Camera(readLatLng(source), readF64(source + 16), readEdgeInsets(source + 24), readF64(source + 56), readF64(source + 64), readF64(source + 72), readF64(source + 80), readF64(source + 88))
/**
 * The leading u32 is followed by four f64 and a final LOD-mode u32 at 40 or 36.
 */
public fun readMapTileSettings(source: Long): MapTileSettings = MapTileSettings(readU32(source), readF64(source + w(8, 8, 4)), readF64(source + w(16, 16, 12)), readF64(source + w(24, 24, 20)), readF64(source + w(32, 32, 28)), TileLodMode.of(readU32(source + w(40, 40, 36))))
/**
 * Bounds take 32 bytes, so the bool sits at 32, and the four f64 start at 40 or 36.
 */
public fun readCameraBounds(source: Long): CameraBounds = CameraBounds(readLatLngBounds(source), readBool(source + 32), readF64(source + w(40, 40, 36)), readF64(source + w(48, 48, 44)), readF64(source + w(56, 56, 52)), readF64(source + w(64, 64, 60)))
/**
 * The orientation follows the 24-byte position, at 24.
 */
public fun readFreeCamera(source: Long): FreeCamera = FreeCamera(readVec3(source), readQuaternion(source + 24))
public fun readImageStretch(source: Long): ImageStretch = ImageStretch(readF32(source), readF32(source + 4))

fun readImageContent(source: Long): ImageContent =
    ImageContent(
        left = readF32(source),
        top = readF32(source + 4),
        right = readF32(source + 8),
        bottom = readF32(source + 12),
    )

/** Reads a native value and returns an owned copy. */
internal fun readStyleSourceTileInfo(source: Long): StyleSourceTileInfo {
    // The tile URL array is a pointer plus count at the start of the struct, read before the other
    // fields.
    val tilesPointer = readAddress(source)
    val tilesCount = readSize(source + w(4, 8))
    // Each element is a string view: pointer plus length.
    val tilesStride = 2L * NativeMemory.addressSize
    val tilesSize = count(tilesCount)
    // Zero tiles yields an empty list without reading the pointer; a non-zero count with a null
    // pointer fails the require.
    val tiles = if (tilesSize == 0) {
        emptyList()
    } else {
        require(tilesPointer != 0L) { "native array pointer is null" }
        List(tilesSize) { index -> readViewString(tilesPointer + index * tilesStride) }
    }
    // Zoom limits and the scheme follow the array header at 8, 16 and 24, or at 16, 24 and 32.
    return StyleSourceTileInfo(
        tileUrls = tiles,
        minZoom = readF64(source + w(8, 16)),
        maxZoom = readF64(source + w(16, 24)),
        scheme = StyleTileScheme.of(readU32(source + w(24, 32)).toInt()),
    )
}

/**
 * Eight optional fields are guarded by mask bits 0x1 to 0x100, while clusterProperties at 40 is
 * read on every call; for example, bits 0x1 and 0x100 yield only minZoom and cluster.
 */
fun readGeoJsonSourceOptions(source: Long): GeoJsonSourceOptions {
    val bits = readU32(source + 4)
    return GeoJsonSourceOptions(
        minZoom = if (bits and 0x1u != 0u) readF64(source + 8) else null,
        maxZoom = if (bits and 0x2u != 0u) readF64(source + 16) else null,
        tolerance = if (bits and 0x4u != 0u) readF64(source + 24) else null,
        clusterMaxZoom = if (bits and 0x8u != 0u) readF64(source + 32) else null,
        clusterProperties = readViewString(source + 40),
        buffer = if (bits and 0x10u != 0u) readU32(source + w(48, 56)) else null,
        clusterRadius = if (bits and 0x20u != 0u) readU32(source + w(52, 60)) else null,
        clusterMinPoints = if (bits and 0x40u != 0u) readU64(source + w(56, 64)) else null,
        lineMetrics = if (bits and 0x80u != 0u) readBool(source + w(64, 72)) else null,
        cluster = if (bits and 0x100u != 0u) readBool(source + w(65, 73)) else null,
    )
}

/**
 * The counterpart of putLogicalExtent.
 */
fun readLogicalExtent(source: Long): LogicalExtent =
    LogicalExtent(
        width = readU32(source),
        height = readU32(source + 4),
        scaleFactor = readF64(source + 8),
    )

/**
 * The byte length is a size value placed after three u32, at 12 or 16.
 */
fun readTextureImageInfo(source: Long): TextureImageInfo =
    TextureImageInfo(
        width = readU32(source),
        height = readU32(source + 4),
        stride = readU32(source + 8),
        byteLength = readSize(source + w(12, 16)),
    )

/**
 * The tag at 4 selects the variant and the payload is at 8, matching putOfflineRegionDefinition.
 */
fun readOfflineRegionDefinition(source: Long): OfflineRegionDefinition {
    val tag = readU32(source + 4)
    return when (tag) {
        1u -> OfflineRegionDefinition.TilePyramid(
            readOfflineTilePyramidRegionDefinition(source + 8)
        )
        2u -> OfflineRegionDefinition.Geometry(
            readOfflineGeometryRegionDefinition(source + 8)
        )
        else -> OfflineRegionDefinition.Unknown(
            tag = tag,
            payload = NativeMemory.getBytes(source + 8, w(64, 72)),
        )
    }
}

/**
 * Every pointer is wrapped with NativePointer.ofAddress, unscoped, at the offsets
 * putVulkanContextDescriptor uses.
 */
fun readVulkanContextDescriptor(source: Long): VulkanContextDescriptor =
    VulkanContextDescriptor(
        instance = NativePointer.ofAddress(readAddress(source)),
        physicalDevice = NativePointer.ofAddress(readAddress(source + w(4, 8))),
        device = NativePointer.ofAddress(readAddress(source + w(8, 16))),
        graphicsQueue = NativePointer.ofAddress(readAddress(source + w(12, 24))),
        graphicsQueueFamilyIndex = readU32(source + w(16, 32)),
        getInstanceProcAddr = NativePointer.ofAddress(readAddress(source + w(20, 40))),
        getDeviceProcAddr = NativePointer.ofAddress(readAddress(source + w(24, 48))),
    )

/**
 * The mask is the u32 at offset 0, with no size header; bit 0x1 marks the optional velocity point.
 */
internal fun NativeArena.putPanMomentum(target: Long, value: PanMomentum) {
    var bits = 0u
    value.velocity?.let { velocity ->
        bits = bits or 0x1u
        putScreenPoint(target = target + w(8, 8, 4), value = velocity)
    }
    // The decay block is 96 bytes from 24 or 20, giving the 120- or 116-byte total.
    putMomentumDecay(target = target + w(24, 24, 20), value = value.decay)
    writeU32(target, bits)
}

internal fun NativeArena.writePanMomentum(value: PanMomentum): Long {
    val struct = allocate(size = w(120, 120, 116), alignment = w(8, 8, 4))
    putPanMomentum(target = struct, value = value)
    return struct
}

/**
 * Velocity, anchor and snap are optional with bits 1, 2 and 4; the decay block is written on every
 * call.
 */
internal fun NativeArena.putAnchoredMomentum(target: Long, value: AnchoredMomentum) {
    var bits = 0u
    value.velocity?.let { velocity ->
        bits = bits or 0x1u
        writeF64(target + w(8, 8, 4), velocity)
    }
    value.anchor?.let { anchor ->
        bits = bits or 0x2u
        putScreenPoint(target = target + w(16, 16, 12), value = anchor)
    }
    // The 96-byte decay at 32 or 28 ends at 128 or 124, where the snap starts; adding the 40- or
    // 36-byte snap gives the 168 or 160 total.
    putMomentumDecay(target = target + w(32, 32, 28), value = value.decay)
    value.snap?.let { snap ->
        bits = bits or 0x4u
        putMomentumSnap(target = target + w(128, 128, 124), value = snap)
    }
    writeU32(target, bits)
}

internal fun NativeArena.writeAnchoredMomentum(value: AnchoredMomentum): Long {
    val struct = allocate(size = w(168, 168, 160), alignment = w(8, 8, 4))
    putAnchoredMomentum(target = struct, value = value)
    return struct
}

/**
 * Four f64 control values in x1, y1, x2, y2 order, 32 bytes.
 */
internal fun NativeArena.putUnitBezier(target: Long, value: UnitBezier) {
    writeF64(target, value.x1)
    writeF64(target + 8, value.y1)
    writeF64(target + 16, value.x2)
    writeF64(target + 24, value.y2)
}

internal fun NativeArena.writeUnitBezier(value: UnitBezier): Long {
    val struct = allocate(size = 32, alignment = w(8, 8, 4))
    putUnitBezier(target = struct, value = value)
    return struct
}

internal fun NativeCall.putCameraTransitionHandler(target: Long, value: CameraTransitionHandler) {
    // A handler without a callback leaves the whole block unwritten, and nothing is registered.
    if (value.callback == null) return
    // The registered address goes in the second slot and the shared stub in the first, the same
    // arrangement putWake uses.
    writeAddress(target + w(4, 8), registrations.register(value))
    writeAddress(target, UpcallStubs.cameraTransitionHandlerCallback)
    writeAddress(target + w(8, 16), UpcallStubs.releaseRoot)
    writeI64(target + w(16, 24, 12), HostDelivery.queue)
}

internal fun NativeCall.writeCameraTransitionHandler(value: CameraTransitionHandler): Long {
    val struct = allocate(size = w(24, 32, 20), alignment = w(8, 8, 4))
    putCameraTransitionHandler(target = struct, value = value)
    return struct
}

/**
 * Three pointers: device context, share context and proc-address function.
 */
fun NativeArena.putWglContextDescriptor(target: Long, value: WglContextDescriptor) {
    writeAddress(target, value.deviceContext.address)
    writeAddress(target + w(4, 8), value.shareContext.address)
    writeAddress(target + w(8, 16), value.getProcAddress.address)
}

fun NativeArena.writeWglContextDescriptor(value: WglContextDescriptor): Long {
    val struct = allocate(size = w(12, 24), alignment = w(4, 8))
    putWglContextDescriptor(target = struct, value = value)
    return struct
}

/**
 * Three pointers, a client-API u32, then the proc-address pointer at 16 or 32.
 */
fun NativeArena.putEglContextDescriptor(target: Long, value: EglContextDescriptor) {
    writeAddress(target, value.display.address)
    writeAddress(target + w(4, 8), value.config.address)
    writeAddress(target + w(8, 16), value.shareContext.address)
    writeU32(target + w(12, 24), value.clientApi.rawValue)
    writeAddress(target + w(16, 32), value.getProcAddress.address)
}

fun NativeArena.writeEglContextDescriptor(value: EglContextDescriptor): Long {
    val struct = allocate(size = w(20, 40), alignment = w(4, 8))
    putEglContextDescriptor(target = struct, value = value)
    return struct
}

/**
 * Kind and signed context id as two 4-byte fields, then the canvas selector view at 8.
 */
fun NativeArena.putWebGlContextDescriptor(target: Long, value: WebGlContextDescriptor) {
    writeU32(target, value.kind.rawValue)
    writeI32(target + 4, value.context)
    putView(target = target + 8, value = value.canvasSelector)
}

fun NativeArena.writeWebGlContextDescriptor(value: WebGlContextDescriptor): Long {
    val struct = allocate(size = w(16, 24), alignment = w(4, 8))
    putWebGlContextDescriptor(target = struct, value = value)
    return struct
}

/**
 * Name and value views, 16 or 32 bytes, the element shape of the rule's parameter array.
 */
fun NativeArena.putUrlQueryParameter(target: Long, value: UrlQueryParameter) {
    putView(target = target, value = value.name)
    putView(target = target + w(8, 16), value = value.value)
}

fun NativeArena.writeUrlQueryParameter(value: UrlQueryParameter): Long {
    val struct = allocate(size = w(16, 32), alignment = w(4, 8))
    putUrlQueryParameter(target = struct, value = value)
    return struct
}

/** Reads a native value and returns an owned copy. */
internal fun readRuntimeEvent(source: Long): RuntimeEvent {
    // The event head: type and source type enums, a u64 source id at 8, a u64 at 16 that becomes
    // the event's generation, and the payload tag at 24.
    val type = RuntimeEventType.of(readU32(source))
    val sourceType = RuntimeEventSourceType.of(readU32(source + 4))
    val sourceId = readU64(source + 8)
    val code = readU64(source + 16)
    // The message view sits at 28 or 32, after the payload tag, and the payload union follows at
    // 40, 48 or 36.
    val message = readViewString(source + w(28, 32))
    val payloadTag = readU32(source + 24)
    val payloadSource = source + w(40, 48, 36)
    // Each known tag reads its payload at the shared payload address; tag 0 means no payload and
    // reads nothing.
    val payload = when (payloadTag) {
        1u -> RuntimeEventPayload.CameraChange(
            readRuntimeEventCameraChange(payloadSource)
        )
        2u -> RuntimeEventPayload.LoadingFailed(
            readRuntimeEventLoadingFailed(payloadSource)
        )
        3u -> RuntimeEventPayload.RenderFrame(
            readRuntimeEventRenderFrame(payloadSource)
        )
        4u -> RuntimeEventPayload.StyleImage(
            readRuntimeEventStyleImage(payloadSource)
        )
        5u -> RuntimeEventPayload.TileAction(
            readRuntimeEventTileAction(payloadSource)
        )
        6u -> RuntimeEventPayload.SourceChanged(
            readRuntimeEventSourceChanged(payloadSource)
        )
        7u -> RuntimeEventPayload.OfflineRegionStatus(
            readRuntimeEventOfflineRegionStatus(payloadSource)
        )
        8u -> RuntimeEventPayload.OfflineRegionResponseError(
            readRuntimeEventOfflineRegionResponseError(payloadSource)
        )
        9u -> RuntimeEventPayload.OfflineRegionTileCountLimit(
            readRuntimeEventOfflineRegionTileCountLimit(payloadSource)
        )
        10u -> RuntimeEventPayload.Glyphs(
            readRuntimeEventGlyphs(payloadSource)
        )
        11u -> RuntimeEventPayload.Sprite(
            readRuntimeEventSprite(payloadSource)
        )
        0u -> RuntimeEventPayload.None
        else -> RuntimeEventPayload.Unknown(
            tag = payloadTag,
            bytes = NativeMemory.getBytes(payloadSource, w(72, 72, 64)),
        )
    }
    // The u64 read at 16 is passed as generation, and the source id as source.
    return RuntimeEvent(
        type = type,
        sourceType = sourceType,
        source = sourceId,
        generation = code,
        message = message,
        payload = payload,
    )
}

fun readResourceRange(source: Long): ResourceRange =
    ResourceRange(
        start = readU64(source),
        end = readU64(source + 8),
    )

/**
 * Reads the plain layout written by putProjectionMode, not the header-and-mask form of
 * putProjectionModeOptions.
 */
fun readProjectionMode(source: Long): ProjectionMode =
    ProjectionMode(
        axonometric = readBool(source),
        xSkew = readF64(source + w(8, 8, 4)),
        ySkew = readF64(source + w(16, 16, 12)),
    )

// Reads native structs into Kotlin values and writes a few option structs to native memory.
internal fun readMapViewport(source: Long): MapViewport =
    MapViewport(
        NorthOrientation.of(readU32(source)),
        ConstrainMode.of(readU32(source + 4)),
        ViewportMode.of(readU32(source + 8)),
        readEdgeInsets(source + w(16, 16, 12)),
    )
internal fun readVec3(source: Long): Vec3 =
    Vec3(
        readF64(source),
        readF64(source + 8),
        readF64(source + 16),
    )
internal fun readQuaternion(source: Long): Quaternion =
    Quaternion(
        readF64(source),
        readF64(source + 8),
        readF64(source + 16),
        readF64(source + 24),
    )
/**
 * Mirrors putOfflineTilePyramidRegionDefinition field for field.
 */
internal fun readOfflineTilePyramidRegionDefinition(source: Long): OfflineTilePyramidRegionDefinition =
    OfflineTilePyramidRegionDefinition(
        readViewString(source),
        readLatLngBounds(source + w(8, 16)),
        readF64(source + w(40, 48)),
        readF64(source + w(48, 56)),
        readF32(source + w(56, 64)),
        readBool(source + w(60, 68)),
    )
/**
 * Mirrors putOfflineGeometryRegionDefinition field for field.
 */
internal fun readOfflineGeometryRegionDefinition(source: Long): OfflineGeometryRegionDefinition =
    OfflineGeometryRegionDefinition(
        readViewString(source),
        readViewString(source + w(8, 16)),
        readF64(source + w(16, 32)),
        readF64(source + w(24, 40)),
        readF32(source + w(32, 48)),
        readBool(source + w(36, 52)),
    )
// The leading u32 is a bitmask telling which optional fields were written.
internal fun NativeArena.putMomentumDecay(
    target: Long,
    value: MomentumDecay,
) {
    // Mask bits 1 to 256 follow offset order. The model is a u32 at 4, the next slot after the
    // mask, and the f64 fields start at 8, with the 32-byte easing at 40 pushing minSpeed to 72.
    var fields = 0u
    value.model?.let {
        fields = fields or 1u
        writeU32(target + 4, it.rawValue)
    }
    value.halfLifeMs?.let {
        fields = fields or 2u
        writeF64(target + 8, it)
    }
    value.stopSpeed?.let {
        fields = fields or 4u
        writeF64(target + 16, it)
    }
    value.distance?.let {
        fields = fields or 8u
        writeF64(target + 24, it)
    }
    value.durationMs?.let {
        fields = fields or 16u
        writeF64(target + 32, it)
    }
    value.easing?.let {
        fields = fields or 32u
        putUnitBezier(target + 40, it)
    }
    value.minSpeed?.let {
        fields = fields or 64u
        writeF64(target + 72, it)
    }
    value.maxSpeed?.let {
        fields = fields or 128u
        writeF64(target + 80, it)
    }
    value.maxDistance?.let {
        fields = fields or 256u
        writeF64(target + 88, it)
    }
    // For example, a decay with only halfLifeMs and maxSpeed stores mask 2 or 128 = 130.
    writeU32(target, fields)
}
internal fun NativeArena.writeMomentumDecay(
    value: MomentumDecay,
): Long {
    // 96 bytes: maxDistance at 88 is the last 8-byte field.
    val target = allocate(96, w(8, 8, 4))
    putMomentumDecay(target, value)
    return target
}
// The leading u32 is a bitmask telling which optional fields were written.
internal fun NativeArena.putMomentumSnap(
    target: Long,
    value: MomentumSnap,
) {
    // Four optional f64 fields with bits 1, 2, 4 and 8, starting at 8, or 4 where 8-byte values
    // align to 4.
    var fields = 0u
    value.spacing?.let {
        fields = fields or 1u
        writeF64(target + w(8, 8, 4), it)
    }
    value.offset?.let {
        fields = fields or 2u
        writeF64(target + w(16, 16, 12), it)
    }
    value.tolerance?.let {
        fields = fields or 4u
        writeF64(target + w(24, 24, 20), it)
    }
    value.durationMs?.let {
        fields = fields or 8u
        writeF64(target + w(32, 32, 28), it)
    }
    writeU32(target, fields)
}
internal fun NativeArena.writeMomentumSnap(
    value: MomentumSnap,
): Long {
    // 40 or 36 bytes, matching the space putAnchoredMomentum leaves for the snap block.
    val target = allocate(w(40, 40, 36), w(8, 8, 4))
    putMomentumSnap(target, value)
    return target
}
/**
 * The outcome enum at 4, a u64 at 8, then the velocity block at 16.
 */
internal fun readCameraTransitionEnd(source: Long): CameraTransitionEnd =
    CameraTransitionEnd(
        CameraTransitionOutcome.of(readU32(source + 4)),
        readU64(source + 8),
        readCameraVelocity(source + 16),
    )
internal fun readRuntimeEventCameraChange(source: Long): RuntimeEventCameraChange =
    RuntimeEventCameraChange(
        CameraChangeMode.of(readU32(source)),
        CameraChangeSource.of(readU32(source + 4)),
    )
internal fun readRuntimeEventLoadingFailed(source: Long): RuntimeEventLoadingFailed =
    RuntimeEventLoadingFailed(
        MapLoadError.of(readU32(source)),
    )
/**
 * Render mode, two bools at 4 and 5, then the stats block at 8.
 */
internal fun readRuntimeEventRenderFrame(source: Long): RuntimeEventRenderFrame =
    RuntimeEventRenderFrame(
        RenderMode.of(readU32(source)),
        readBool(source + 4),
        readBool(source + 5),
        readRenderingStats(source + 8),
    )
internal fun readRuntimeEventStyleImage(source: Long): RuntimeEventStyleImage =
    RuntimeEventStyleImage(
        readViewString(source),
    )
/**
 * After the source id view come the operation enum and a tile id at w(12, 20).
 */
internal fun readRuntimeEventTileAction(source: Long): RuntimeEventTileAction =
    RuntimeEventTileAction(
        readViewString(source),
        TileOperation.of(readU32(source + w(8, 16))),
        readTileId(source + w(12, 20)),
    )
internal fun readRuntimeEventSourceChanged(source: Long): RuntimeEventSourceChanged =
    RuntimeEventSourceChanged(
        readViewString(source),
    )
/**
 * The region id is an i64, followed by the full status struct at 8.
 */
internal fun readRuntimeEventOfflineRegionStatus(source: Long): RuntimeEventOfflineRegionStatus =
    RuntimeEventOfflineRegionStatus(
        readI64(source),
        readOfflineRegionStatus(source + 8),
    )
internal fun readRuntimeEventOfflineRegionResponseError(source: Long): RuntimeEventOfflineRegionResponseError =
    RuntimeEventOfflineRegionResponseError(
        readI64(source),
        ResourceErrorReason.of(readU32(source + 8)),
    )
internal fun readRuntimeEventOfflineRegionTileCountLimit(source: Long): RuntimeEventOfflineRegionTileCountLimit =
    RuntimeEventOfflineRegionTileCountLimit(
        readI64(source),
        readU64(source + 8),
    )
/**
 * Zero ranges yields an empty list; a non-zero count with a null pointer fails the require.
 */
internal fun readRuntimeEventGlyphs(source: Long): RuntimeEventGlyphs {
    // Native array of string views: each element is a pointer plus a length.
    val pointer = readAddress(source)
    val length = readSize(source + w(4, 8))
    val stride = 2L * NativeMemory.addressSize
    val size = count(length)
    val ranges = if (size == 0) {
        emptyList()
    } else {
        require(pointer != 0L) { "native array pointer is null" }
        List(size) { index -> readViewString(pointer + index * stride) }
    }
    // Two u32 values and a bool follow the array header, at offsets that move with pointer width.
    return RuntimeEventGlyphs(
        ranges,
        readU32(source + w(8, 16)),
        readU32(source + w(12, 20)),
        readBool(source + w(16, 24)),
    )
}
internal fun readRuntimeEventSprite(source: Long): RuntimeEventSprite =
    RuntimeEventSprite(
        readViewString(source),
        readViewString(source + w(8, 16)),
    )
/**
 * A 16-byte screen point followed by three f64, 40 bytes in all.
 */
internal fun readCameraVelocity(source: Long): CameraVelocity =
    CameraVelocity(
        readScreenPoint(source),
        readF64(source + 16),
        readF64(source + 24),
        readF64(source + 32),
    )
/**
 * Two f64 values then three i64 counters.
 */
internal fun readRenderingStats(source: Long): RenderingStats =
    RenderingStats(
        readF64(source),
        readF64(source + 8),
        readI64(source + 16),
        readI64(source + 24),
        readI64(source + 32),
    )
/**
 * The second field is a signed i32 while the other four are u32.
 */
internal fun readTileId(source: Long): TileId =
    TileId(
        readU32(source),
        readI32(source + 4),
        readU32(source + 8),
        readU32(source + 12),
        readU32(source + 16),
    )
