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
import org.maplibre.nativeffi.internal.memory.writeU32
import org.maplibre.nativeffi.internal.memory.writeU64

// Optional fields are flagged in a presence bit mask that is written at offset 4 of the struct.

internal fun NativeArena.putGpuSync(address: Long, value: GpuSync) {
    // The first word holds the struct's own byte size, 24, which matches the allocation in
    // writeGpuSync. Keep the two in step when fields are added.
    writeU32(address + 0, 24u)
    writeU32(address + 4, value.kind.rawValue.toUInt())
    writeU64(address + 8, value.handle)
    writeU64(address + 16, value.value)
}

internal fun NativeArena.writeGpuSync(value: GpuSync): Long {
    val address = allocate(24, w(8, 8, 4))
    putGpuSync(address, value)
    return address
}

internal fun NativeArena.putFramePacerOptions(address: Long, value: FramePacerOptions) {
    var presentFields = 0
    writeU32(address + 0, 12u)
    // The mask starts at 0. When maximumFramesPerSecond is null, offset 8 is never written, so
    // readers must test bit 1 before using it.
    presentFields = 0
    if (value.maximumFramesPerSecond != null) {
        presentFields = presentFields or 1
        writeU32(address + 8, value.maximumFramesPerSecond!!.toUInt())
    }
    // This runs after the optional field so the mask reflects exactly what was written.
    writeU32(address + 4, presentFields.toUInt())
}

internal fun NativeArena.writeFramePacerOptions(value: FramePacerOptions): Long {
    val address = allocate(12, 4)
    putFramePacerOptions(address, value)
    return address
}

internal fun NativeArena.putCanonicalTileId(address: Long, value: CanonicalTileId) {
    writeU32(address + 0, value.z.toUInt())
    writeU32(address + 4, value.x.toUInt())
    writeU32(address + 8, value.y.toUInt())
}

internal fun NativeArena.writeCanonicalTileId(value: CanonicalTileId): Long {
    val address = allocate(12, 4)
    putCanonicalTileId(address, value)
    return address
}

internal fun NativeArena.putLogicalSize(address: Long, value: LogicalSize) {
    writeU32(address + 0, value.width.toUInt())
    writeU32(address + 4, value.height.toUInt())
}

internal fun NativeArena.writeLogicalSize(value: LogicalSize): Long {
    val address = allocate(8, 4)
    putLogicalSize(address, value)
    return address
}

internal fun NativeArena.putProjectedMeters(address: Long, value: ProjectedMeters) {
    // northing comes before easting. Swapping these writes would transpose coordinates without any
    // error.
    writeF64(address + 0, value.northing)
    writeF64(address + 8, value.easting)
}

internal fun NativeArena.writeProjectedMeters(value: ProjectedMeters): Long {
    val address = allocate(16, w(8, 8, 4))
    putProjectedMeters(address, value)
    return address
}

internal fun NativeCall.putLogHandler(address: Long, value: LogHandler) {
    writeU32(address + 0, w(32, 48, 28).toUInt())
    writeU32(address + w(24, 40), value.platformSeverities.rawValue.toUInt())
    // The registration for this handler is stored beside the callback and releaseRoot stubs that
    // the native side calls.
    writeAddress(address + w(8, 16), registrations.register(value))
    writeAddress(address + w(4, 8), UpcallStubs.logHandlerCallback)
    writeAddress(address + w(12, 24), UpcallStubs.releaseRoot)
    writeI64(address + w(16, 32), HostDelivery.queue)
}

internal fun NativeCall.writeLogHandler(value: LogHandler): Long {
    val address = allocate(w(32, 48, 28), w(8, 8, 4))
    putLogHandler(address, value)
    return address
}

internal fun NativeArena.putLogicalExtent(address: Long, value: LogicalExtent) {
    writeU32(address + 0, value.width.toUInt())
    writeU32(address + 4, value.height.toUInt())
    writeF64(address + 8, value.scaleFactor)
}

internal fun NativeArena.writeLogicalExtent(value: LogicalExtent): Long {
    val address = allocate(16, w(8, 8, 4))
    putLogicalExtent(address, value)
    return address
}

internal fun NativeArena.putMapView(address: Long, value: MapView) {
    writeU32(address + 0, w(192, 192, 180).toUInt())
    // Nested structs are written in place within this one allocation, so each offset must leave
    // room for the layout before it.
    putCamera(address + w(8, 8, 4), value.camera)
    putLogicalExtent(address + w(104, 104, 100), value.extent)
    putProjectionMode(address + w(120, 120, 116), value.projectionMode)
    putMapViewport(address + w(144, 144, 136), value.viewport)
}

internal fun NativeArena.writeMapView(value: MapView): Long {
    val address = allocate(w(192, 192, 180), w(8, 8, 4))
    putMapView(address, value)
    return address
}

internal fun NativeArena.putOffscreenDeviceOptions(address: Long, value: OffscreenDeviceOptions) {
    var presentFields = 0
    writeU32(address + 0, 20u)
    presentFields = 0
    if (value.adapterIndex != null) {
        presentFields = presentFields or 1
        writeU32(address + 8, value.adapterIndex!!.toUInt())
    }
    if (value.singleContext != null) {
        // A set bit 2 with singleContext false means present and false. Only a cleared bit means
        // absent.
        presentFields = presentFields or 2
        writeBool(address + 12, value.singleContext!!)
    }
    if (value.clientApi != null) {
        presentFields = presentFields or 4
        writeU32(address + 16, value.clientApi!!.rawValue.toUInt())
    }
    writeU32(address + 4, presentFields.toUInt())
}

internal fun NativeArena.writeOffscreenDeviceOptions(value: OffscreenDeviceOptions): Long {
    val address = allocate(20, 4)
    putOffscreenDeviceOptions(address, value)
    return address
}

internal fun NativeArena.putLatLng(address: Long, value: LatLng) {
    // latitude is written first at offset 0 and longitude at 8, and readers rely on that order.
    writeF64(address + 0, value.latitude)
    writeF64(address + 8, value.longitude)
}

internal fun NativeArena.writeLatLng(value: LatLng): Long {
    val address = allocate(16, w(8, 8, 4))
    putLatLng(address, value)
    return address
}

internal fun NativeArena.putRuntimeOptions(address: Long, value: RuntimeOptions) {
    writeU32(address + 0, w(20, 40).toUInt())
    putView(address + w(4, 8), value.assetPath)
    putView(address + w(12, 24), value.cachePath)
}

internal fun NativeArena.writeRuntimeOptions(value: RuntimeOptions): Long {
    val address = allocate(w(20, 40), w(4, 8))
    putRuntimeOptions(address, value)
    return address
}

internal fun NativeArena.putStyleExpressionOptions(address: Long, value: StyleExpressionOptions) {
    var presentFields = 0
    writeU32(address + 0, 20u)
    presentFields = 0
    if (value.expectedType != null) {
        presentFields = presentFields or 1
        // expectedType is written inline from offset 8 and fills the struct up to its declared 20
        // bytes.
        putStyleExpressionType(address + 8, value.expectedType!!)
    }
    writeU32(address + 4, presentFields.toUInt())
}

internal fun NativeArena.writeStyleExpressionOptions(value: StyleExpressionOptions): Long {
    val address = allocate(20, 4)
    putStyleExpressionOptions(address, value)
    return address
}

internal fun NativeArena.putVulkanDeviceOptions(address: Long, value: VulkanDeviceOptions) {
    var presentFields = 0
    writeU32(address + 0, w(28, 48).toUInt())
    presentFields = 0
    if (value.presentation != null) {
        presentFields = presentFields or 1
        writeBool(address + 8, value.presentation!!)
    }
    // Each view is written only when its value is present, and bits 2 and 4 record which views are
    // valid.
    if (value.deviceUuid != null) {
        presentFields = presentFields or 2
        putView(address + w(12, 16), value.deviceUuid!!)
    }
    if (value.deviceLuid != null) {
        presentFields = presentFields or 4
        putView(address + w(20, 32), value.deviceLuid!!)
    }
    writeU32(address + 4, presentFields.toUInt())
}

internal fun NativeArena.writeVulkanDeviceOptions(value: VulkanDeviceOptions): Long {
    val address = allocate(w(28, 48), w(4, 8))
    putVulkanDeviceOptions(address, value)
    return address
}

internal fun NativeCall.putCustomGeometrySourceOptions(address: Long, value: CustomGeometrySourceOptions) {
    var presentFields = 0
    writeU32(address + 0, w(72, 88, 68).toUInt())
    presentFields = 0
    if (value.minZoom != null) {
        presentFields = presentFields or 1
        writeF64(address + w(24, 32, 20), value.minZoom!!.toDouble())
    }
    if (value.maxZoom != null) {
        presentFields = presentFields or 2
        writeF64(address + w(32, 40, 28), value.maxZoom!!.toDouble())
    }
    if (value.tolerance != null) {
        presentFields = presentFields or 4
        writeF64(address + w(40, 48, 36), value.tolerance!!.toDouble())
    }
    if (value.tileSize != null) {
        presentFields = presentFields or 8
        writeU32(address + w(48, 56, 44), value.tileSize!!.toUInt())
    }
    if (value.buffer != null) {
        presentFields = presentFields or 16
        writeU32(address + w(52, 60, 48), value.buffer!!.toUInt())
    }
    if (value.clip != null) {
        presentFields = presentFields or 32
        // clip and wrap are single bytes at neighbouring offsets, so a wider write here would
        // overwrite wrap.
        writeBool(address + w(56, 64, 52), value.clip!!)
    }
    if (value.wrap != null) {
        presentFields = presentFields or 64
        writeBool(address + w(57, 65, 53), value.wrap!!)
    }
    // The mask is written only after all optional fields, with bit 1 for minZoom up to bit 64 for
    // wrap. For example, only maxZoom and clip set gives 2 or 32 = 34.
    writeU32(address + 4, presentFields.toUInt())
    // The registration handle and the releaseRoot stub are stored in the same struct, so the
    // native side receives both together.
    writeAddress(address + w(16, 24), registrations.register(value))
    writeAddress(address + 8, UpcallStubs.customGeometrySourceOptionsFetchTile)
    // cancelTile has no mask bit. A zero address marks it absent, while the fetchTile stub is
    // always written.
    writeAddress(address + w(12, 16), if (value.cancelTile == null) 0L else UpcallStubs.customGeometrySourceOptionsCancelTile)
    writeAddress(address + w(60, 72, 56), UpcallStubs.releaseRoot)
    writeI64(address + w(64, 80, 60), HostDelivery.queue)
}

internal fun NativeCall.writeCustomGeometrySourceOptions(value: CustomGeometrySourceOptions): Long {
    val address = allocate(w(72, 88, 68), w(8, 8, 4))
    putCustomGeometrySourceOptions(address, value)
    return address
}
