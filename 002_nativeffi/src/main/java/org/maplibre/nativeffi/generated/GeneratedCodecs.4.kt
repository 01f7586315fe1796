/*
 * Serializes option, camera, query and geometry values into native structs allocated from a
 * NativeArena or NativeCall. Each writeX function allocates a block and hands it to putX, which
 * fills it in place. A putX function can also target a slot inside a larger struct, as
 * putMapViewportOptions does with putEdgeInsets. Every option struct here opens with a u32 at
 * offset 0 equal to the size its writer allocates, and a u32 at offset 4 holding presence bits
 * that are stored after every set field. Lists go into separate arena blocks, and the parent
 * stores the block's address and the element count.
 */
package org.maplibre.nativeffi.generated

import kotlin.math.max
import org.maplibre.nativeffi.internal.call.NativeCall
import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.NativeMemory
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeBool
import org.maplibre.nativeffi.internal.memory.writeF32
import org.maplibre.nativeffi.internal.memory.writeF64
import org.maplibre.nativeffi.internal.memory.writeSize
import org.maplibre.nativeffi.internal.memory.writeU32
import org.maplibre.nativeffi.internal.status.invalidArgument

// Writes Kotlin option, camera, query and geometry values into native memory,
// field by field, with a presence bitmask.
fun NativeArena.putStyleImageOptions(target: Long, value: StyleImageOptions) {
    // Offset 0 gets the same size value that writeStyleImageOptions allocates.
    writeU32(target, w(56, 72).toUInt())
    // Each present field ORs in its bit, while an absent field leaves both its bit and its slot
    // untouched, so only slots whose bit is set hold written data. Bit numbers do not follow
    // offset order: pixelRatio and sdf take bits 1 and 2 even though they sit last.
    var fields = 0u
    value.stretchX?.let {
        fields = fields or 4u
        // Element storage for the list; at least one slot is allocated even when it is empty.
        val bytes = allocate(max(it.size, 1).toLong() * 8, 4)
        it.forEachIndexed { index, item ->
            putImageStretch(bytes + index.toLong() * 8, item)
        }
        writeAddress(target + 8, bytes)
        // The count slot holds the true list size, not the padded slot count. An empty list gets
        // one 8-byte slot but a count of 0, while three stretches fill bytes 0, 8 and 16 and store
        // a count of 3.
        writeSize(target + w(12, 16), it.size.toULong())
    }
    value.stretchY?.let {
        fields = fields or 8u
        val bytes = allocate(max(it.size, 1).toLong() * 8, 4)
        it.forEachIndexed { index, item ->
            putImageStretch(bytes + index.toLong() * 8, item)
        }
        writeAddress(target + w(16, 24), bytes)
        writeSize(target + w(20, 32), it.size.toULong())
    }
    value.content?.let {
        fields = fields or 0x10u
        // The image content struct is written inline at this offset rather than behind a pointer.
        putImageContent(target + w(24, 40), it)
    }
    value.textFitWidth?.let {
        fields = fields or 0x20u
        writeU32(target + w(40, 56), it.rawValue)
    }
    value.textFitHeight?.let {
        fields = fields or 0x40u
        writeU32(target + w(44, 60), it.rawValue)
    }
    value.pixelRatio?.let {
        fields = fields or 1u
        writeF32(target + w(48, 64), it)
    }
    value.sdf?.let {
        fields = fields or 2u
        writeBool(target + w(52, 68), it)
    }
    // The mask is stored only after every field has been handled, so it reflects all present
    // fields.
    writeU32(target + 4, fields)
}

fun NativeArena.writeStyleImageOptions(value: StyleImageOptions): Long {
    return allocate(w(56, 72).toLong(), w(4, 8)).also { putStyleImageOptions(it, value) }
}

fun NativeArena.putStyleTransitionOptions(target: Long, value: StyleTransitionOptions) {
    // Offset 0 holds 32, the size writeStyleTransitionOptions allocates. For example, durationMs =
    // 300.0 with enablePlacementTransitions = true gives mask 1 or 4 = 5, and the delay slot at 16
    // is never written.
    writeU32(target, 32u)
    var fields = 0u
    value.durationMs?.let {
        fields = fields or 1u
        writeF64(target + 8, it)
    }
    value.delayMs?.let {
        fields = fields or 2u
        writeF64(target + 16, it)
    }
    value.enablePlacementTransitions?.let {
        fields = fields or 4u
        writeBool(target + 24, it)
    }
    writeU32(target + 4, fields)
}

fun NativeArena.writeStyleTransitionOptions(value: StyleTransitionOptions): Long {
    return allocate(32L, 8).also { putStyleTransitionOptions(it, value) }
}

fun NativeArena.putMapTileOptions(target: Long, value: MapTileOptions) {
    writeU32(target, 56u)
    var fields = 0u
    value.prefetchZoomDelta?.let {
        fields = fields or 1u
        // prefetchZoomDelta is a u32 at offset 8. The f64 fields start at 16, so each stays on an
        // 8-byte boundary within the 8-aligned block.
        writeU32(target + 8, it)
    }
    value.lodMinRadius?.let {
        fields = fields or 2u
        writeF64(target + 16, it)
    }
    value.lodScale?.let {
        fields = fields or 4u
        writeF64(target + 24, it)
    }
    value.lodPitchThreshold?.let {
        fields = fields or 8u
        writeF64(target + 32, it)
    }
    value.lodZoomShift?.let {
        fields = fields or 0x10u
        writeF64(target + 40, it)
    }
    value.lodMode?.let {
        fields = fields or 0x20u
        writeU32(target + 48, it.rawValue)
    }
    writeU32(target + 4, fields)
}

fun NativeArena.writeMapTileOptions(value: MapTileOptions): Long {
    return allocate(56L, 8).also { putMapTileOptions(it, value) }
}

fun NativeArena.putMapViewportOptions(target: Long, value: MapViewportOptions) {
    writeU32(target, 56u)
    var fields = 0u
    value.northOrientation?.let {
        fields = fields or 1u
        writeU32(target + 8, it.rawValue)
    }
    value.constrainMode?.let {
        fields = fields or 2u
        writeU32(target + 12, it.rawValue)
    }
    value.viewportMode?.let {
        fields = fields or 4u
        writeU32(target + 16, it.rawValue)
    }
    value.frustumOffset?.let {
        fields = fields or 8u
        // The edge insets are written inline from offset 24 inside the 56-byte block.
        putEdgeInsets(target + 24, it)
    }
    writeU32(target + 4, fields)
}

fun NativeArena.writeMapViewportOptions(value: MapViewportOptions): Long {
    return allocate(56L, 8).also { putMapViewportOptions(it, value) }
}

fun NativeCall.putCameraUpdate(target: Long, value: CameraUpdate) {
    // Unlike the option structs, this struct keeps no presence mask. Offset 4 holds the mode, and
    // camera, animation and gesture phase are each written unconditionally.
    writeU32(target, w(232, 240).toUInt())
    writeU32(target + 4, value.mode.rawValue)
    (this as NativeArena).putCameraOptions(target + 8, value.camera)
    putAnimationOptions(target + 128, value.animation)
    writeU32(target + w(224, 232), value.gesturePhase.rawValue)
}

fun NativeCall.writeCameraUpdate(value: CameraUpdate): Long {
    return allocate(w(232, 240).toLong(), 8).also { putCameraUpdate(it, value) }
}

fun NativeArena.putScreenPoint(target: Long, value: ScreenPoint) {
    // Two f64 coordinates with no header make up 16 bytes, the size writeScreenPoint allocates.
    writeF64(target, value.x)
    writeF64(target + 8, value.y)
}

fun NativeArena.writeScreenPoint(value: ScreenPoint): Long {
    return allocate(16L, 8).also { putScreenPoint(it, value) }
}

fun NativeArena.putRenderedQueryGeometry(target: Long, value: RenderedQueryGeometry) {
    writeU32(target, 40u)
    // Offset 4 carries the variant tag (1 point, 2 box, 3 line string), and the payload starts at
    // offset 8 inside the 40-byte block. Any other RenderedQueryGeometryData subtype throws
    // invalidArgument after the size at offset 0 has already been written.
    when (val variant = value.data) {
        is RenderedQueryGeometryData.Point -> {
            writeU32(target + 4, 1u)
            putScreenPoint(target + 8, variant.value)
        }
        is RenderedQueryGeometryData.Box -> {
            writeU32(target + 4, 2u)
            putScreenBox(target + 8, variant.value)
        }
        is RenderedQueryGeometryData.LineString -> {
            writeU32(target + 4, 3u)
            putScreenLineString(target + 8, variant.value)
        }
        else -> throw invalidArgument("unknown native union variants cannot be submitted")
    }
}

fun NativeArena.writeRenderedQueryGeometry(value: RenderedQueryGeometry): Long {
    // The block is allocated before putRenderedQueryGeometry runs, so an unknown variant throws
    // after the 40 bytes have already been taken from the arena.
    return allocate(40L, 8).also { putRenderedQueryGeometry(it, value) }
}

fun NativeArena.putRenderedFeatureQueryOptions(target: Long, value: RenderedFeatureQueryOptions) {
    writeU32(target, w(24, 40).toUInt())
    var fields = 0u
    value.layerIds?.let {
        fields = fields or 1u
        // Each layer id takes two address-sized words. With 8-byte addresses, three ids need 48
        // bytes, and an empty list still gets one 16-byte slot with a count of 0.
        val itemSize = 2 * NativeMemory.addressSize
        val bytes = allocate(max(it.size, 1).toLong() * itemSize, NativeMemory.addressSize)
        it.forEachIndexed { index, item ->
            putView(bytes + index.toLong() * itemSize, item)
        }
        writeAddress(target + 8, bytes)
        writeSize(target + w(12, 16), it.size.toULong())
    }
    value.filter?.let {
        fields = fields or 2u
        // The filter view is stored inline at this offset, not through a separate allocation.
        putView(target + w(16, 24), it)
    }
    writeU32(target + 4, fields)
}

fun NativeArena.writeRenderedFeatureQueryOptions(value: RenderedFeatureQueryOptions): Long {
    return allocate(w(24, 40).toLong(), w(4, 8)).also { putRenderedFeatureQueryOptions(it, value) }
}

fun NativeArena.putSourceFeatureQueryOptions(target: Long, value: SourceFeatureQueryOptions) {
    writeU32(target, w(24, 40).toUInt())
    var fields = 0u
    // The layout matches putRenderedFeatureQueryOptions: source layer ids are stored as an address
    // and a count from offset 8, with bit 1 set. The filter view sits inline with bit 2 set.
    value.sourceLayerIds?.let {
        fields = fields or 1u
        val itemSize = 2 * NativeMemory.addressSize
        val bytes = allocate(max(it.size, 1).toLong() * itemSize, NativeMemory.addressSize)
        it.forEachIndexed { index, item ->
            putView(bytes + index.toLong() * itemSize, item)
        }
        writeAddress(target + 8, bytes)
        writeSize(target + w(12, 16), it.size.toULong())
    }
    value.filter?.let {
        fields = fields or 2u
        putView(target + w(16, 24), it)
    }
    // As in the other option writers, the mask goes in last, after the list block and the filter
    // view have been written.
    writeU32(target + 4, fields)
}
