/*
 * Encodes Kotlin option and geometry values into native memory blocks laid out as C-style structs.
 * Each write function allocates a block and hands it to its matching put function, which fills the
 * block at a given address so the same layout can also be nested inside a larger struct. Most
 * structs start with their own byte size as a u32, then a u32 at offset 4: either a mask of the
 * optional fields that were set, a variant tag, or a mode. List fields are copied into separately
 * allocated buffers, and the parent struct stores the buffer address and element count. Optional
 * fields that are null are left unwritten.
 */
@file:JvmName("GeneratedCodecsKt")

package org.maplibre.nativeffi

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

// Writers for style image, style transition, map tile, map viewport, camera update, screen point,
// rendered query geometry, and rendered and source feature query options.
internal fun NativeArena.writeStyleImageOptions(value: StyleImageOptions): Long {
    // Sizes and alignment are passed through w, so the block matches the layout that
    // putStyleImageOptions fills; the returned address is the start of that block.
    val target = allocate(w(56, 72).toLong(), w(4, 8))
    putStyleImageOptions(target, value)
    return target
}

internal fun NativeArena.putStyleImageOptions(target: Long, value: StyleImageOptions) {
    // The struct's own size goes first, which lets the reader on the other side check which layout
    // it received.
    writeU32(target, w(56, 72).toUInt())
    // Bit mask of the optional fields that are set, written at offset 4 once all fields are in place.
    var fields = 0u
    fields = 0u
    value.stretchX?.let { itemsValue ->
        fields = fields or 4u
        val elementSize = 8
        val elementAlignment = 4
        // Each ImageStretch takes 8 bytes, so three items need a 24-byte buffer with items at
        // offsets 0, 8 and 16. An empty list still allocates one 8-byte slot because of
        // coerceAtLeast(1), but the stored count is 0.
        val buffer = allocate(itemsValue.size.coerceAtLeast(1).toLong() * elementSize, elementAlignment)
        itemsValue.forEachIndexed { index, item ->
            val target = buffer + index.toLong() * elementSize
            // This inner target shadows the struct's target and points at one element slot; the
            // writes after the loop use the outer struct address again.
            putImageStretch(target, item)
        }
        // The struct holds only the buffer address and the count, not the elements themselves.
        writeAddress(target + 8, buffer)
        writeSize(target + w(12, 16), itemsValue.size.toULong())
    }
    value.stretchY?.let { itemsValue ->
        fields = fields or 8u
        val elementSize = 8
        val elementAlignment = 4
        val buffer = allocate(itemsValue.size.coerceAtLeast(1).toLong() * elementSize, elementAlignment)
        itemsValue.forEachIndexed { index, item ->
            val target = buffer + index.toLong() * elementSize
            putImageStretch(target, item)
        }
        writeAddress(target + w(16, 24), buffer)
        writeSize(target + w(20, 32), itemsValue.size.toULong())
    }
    value.content?.let { itemValue ->
        fields = fields or 16u
        // ImageContent is written in place inside this struct rather than through a pointer.
        putImageContent(target + w(24, 40), itemValue)
    }
    value.textFitWidth?.let { fieldValue ->
        fields = fields or 32u
        writeU32(target + w(40, 56), fieldValue.value)
    }
    value.textFitHeight?.let { fieldValue ->
        fields = fields or 64u
        writeU32(target + w(44, 60), fieldValue.value)
    }
    value.pixelRatio?.let { fieldValue ->
        fields = fields or 1u
        // pixelRatio is narrowed to a 32-bit float, so any precision beyond Float is lost.
        writeF32(target + w(48, 64), fieldValue.toFloat())
    }
    value.sdf?.let { fieldValue ->
        fields = fields or 2u
        writeBool(target + w(52, 68), fieldValue)
    }
    value.keepUnused?.let { fieldValue ->
        fields = fields or 128u
        writeBool(target + w(53, 69), fieldValue)
    }
    writeU32(target + 4, fields)
}

internal fun NativeArena.writeStyleTransitionOptions(value: StyleTransitionOptions): Long {
    val target = allocate(32, 8)
    putStyleTransitionOptions(target, value)
    return target
}

internal fun NativeArena.putStyleTransitionOptions(target: Long, value: StyleTransitionOptions) {
    // This layout has fixed offsets that do not go through w: doubles at 8 and 16 and a bool at
    // 24, inside 32 bytes.
    writeU32(target, 32u)
    var fields = 0u
    fields = 0u
    value.durationMs?.let { fieldValue ->
        fields = fields or 1u
        writeF64(target + 8, fieldValue.toDouble())
    }
    value.delayMs?.let { fieldValue ->
        fields = fields or 2u
        writeF64(target + 16, fieldValue.toDouble())
    }
    value.enablePlacementTransitions?.let { fieldValue ->
        fields = fields or 4u
        writeBool(target + 24, fieldValue)
    }
    // For example, if only durationMs and enablePlacementTransitions are set, fields is 1 or 4 =
    // 5, and only the bytes at offsets 8 and 24 are written.
    writeU32(target + 4, fields)
}

internal fun NativeArena.writeMapTileOptions(value: MapTileOptions): Long {
    val target = allocate(56, 8)
    putMapTileOptions(target, value)
    return target
}

internal fun NativeArena.putMapTileOptions(target: Long, value: MapTileOptions) {
    writeU32(target, 56u)
    var fields = 0u
    fields = 0u
    value.prefetchZoomDelta?.let { fieldValue ->
        fields = fields or 1u
        // The u32 sits at offset 8, and the doubles start at 16 so each one falls on an 8-byte
        // boundary.
        writeU32(target + 8, fieldValue)
    }
    value.lodMinRadius?.let { fieldValue ->
        fields = fields or 2u
        writeF64(target + 16, fieldValue.toDouble())
    }
    value.lodScale?.let { fieldValue ->
        fields = fields or 4u
        writeF64(target + 24, fieldValue.toDouble())
    }
    value.lodPitchThreshold?.let { fieldValue ->
        fields = fields or 8u
        writeF64(target + 32, fieldValue.toDouble())
    }
    value.lodZoomShift?.let { fieldValue ->
        fields = fields or 16u
        writeF64(target + 40, fieldValue.toDouble())
    }
    value.lodMode?.let { fieldValue ->
        fields = fields or 32u
        // Enum-like values are stored by their numeric value, not their ordinal.
        writeU32(target + 48, fieldValue.value)
    }
    writeU32(target + 4, fields)
}

internal fun NativeArena.writeMapViewportOptions(value: MapViewportOptions): Long {
    val target = allocate(56, 8)
    putMapViewportOptions(target, value)
    return target
}

internal fun NativeArena.putMapViewportOptions(target: Long, value: MapViewportOptions) {
    writeU32(target, 56u)
    var fields = 0u
    fields = 0u
    value.northOrientation?.let { fieldValue ->
        fields = fields or 1u
        writeU32(target + 8, fieldValue.value)
    }
    value.constrainMode?.let { fieldValue ->
        fields = fields or 2u
        writeU32(target + 12, fieldValue.value)
    }
    value.viewportMode?.let { fieldValue ->
        fields = fields or 4u
        writeU32(target + 16, fieldValue.value)
    }
    value.frustumOffset?.let { fieldValue ->
        fields = fields or 8u
        // EdgeInsets is written in place at offset 24 through its own put function.
        putEdgeInsets(target + 24, fieldValue)
    }
    writeU32(target + 4, fields)
}

internal fun NativeCall.writeCameraUpdate(value: CameraUpdate): Long {
    // This function runs on a NativeCall rather than a NativeArena, and the struct has no field
    // mask because every part of CameraUpdate is always written.
    val target = allocate(w(232, 240).toLong(), 8)
    putCameraUpdate(target, value)
    return target
}

internal fun NativeCall.putCameraUpdate(target: Long, value: CameraUpdate) {
    writeU32(target, w(232, 240).toUInt())
    writeU32(target + 4, value.mode.value)
    // CameraOptions and AnimationOptions are embedded at fixed offsets 8 and 128. Each writes its
    // own header and mask, so their optional fields keep their own presence bits.
    putCameraOptions(target + 8, value.camera)
    putAnimationOptions(target + 128, value.animation)
    writeU32(target + w(224, 232), value.gesturePhase.value)
}

internal fun NativeArena.writeScreenPoint(value: ScreenPoint): Long {
    val target = allocate(16, 8)
    putScreenPoint(target, value)
    return target
}

internal fun NativeArena.putScreenPoint(target: Long, value: ScreenPoint) {
    // A screen point has no size header or mask, only two consecutive doubles, so it can be
    // embedded directly in other structs.
    writeF64(target, value.x)
    writeF64(target + 8, value.y)
}

internal fun NativeArena.writeRenderedQueryGeometry(value: RenderedQueryGeometry): Long {
    val target = allocate(40, 8)
    putRenderedQueryGeometry(target, value)
    return target
}

internal fun NativeArena.putRenderedQueryGeometry(target: Long, value: RenderedQueryGeometry) {
    writeU32(target, 40u)
    // The tag at offset 4 (1 for point, 2 for box, 3 for line string) tells the reader how to
    // interpret the payload at offset 8. All variants share that same payload space inside the
    // 40-byte block.
    when (val variant = value) {
        is RenderedQueryGeometry.Point -> {
            writeU32(target + 4, 1u)
            putScreenPoint(target + 8, variant.value)
        }
        is RenderedQueryGeometry.Box -> {
            writeU32(target + 4, 2u)
            putScreenBox(target + 8, variant.value)
        }
        is RenderedQueryGeometry.LineString -> {
            writeU32(target + 4, 3u)
            putScreenLineString(target + 8, variant.value)
        }
    }
}

internal fun NativeArena.writeRenderedFeatureQueryOptions(value: RenderedFeatureQueryOptions): Long {
    val target = allocate(w(24, 40).toLong(), w(4, 8))
    putRenderedFeatureQueryOptions(target, value)
    return target
}

internal fun NativeArena.putRenderedFeatureQueryOptions(target: Long, value: RenderedFeatureQueryOptions) {
    writeU32(target, w(24, 40).toUInt())
    var fields = 0u
    fields = 0u
    value.layerIds?.let { itemsValue ->
        fields = fields or 1u
        // Each layer id is written by putView into a slot two addresses wide, so on a platform
        // with 8-byte addresses each slot is 16 bytes.
        val elementSize = 2 * NativeMemory.addressSize
        val elementAlignment = NativeMemory.addressSize
        val buffer = allocate(itemsValue.size.coerceAtLeast(1).toLong() * elementSize, elementAlignment)
        itemsValue.forEachIndexed { index, item ->
            val target = buffer + index.toLong() * elementSize
            putView(target, item)
        }
        writeAddress(target + 8, buffer)
        writeSize(target + w(12, 16), itemsValue.size.toULong())
    }
    // filter is written whether or not it is set and has no bit in fields; only layerIds is
    // tracked by the mask.
    putView(target + w(16, 24), value.filter)
    writeU32(target + 4, fields)
}

/**
 * This function uses the same layout as putRenderedFeatureQueryOptions but lists source-layer ids.
 * There is no allocating wrapper here, so the caller must supply a target block large enough for
 * the size recorded in the header.
 */
internal fun NativeArena.putSourceFeatureQueryOptions(target: Long, value: SourceFeatureQueryOptions) {
    writeU32(target, w(24, 40).toUInt())
    var fields = 0u
    fields = 0u
    value.sourceLayerIds?.let { itemsValue ->
        fields = fields or 1u
        val elementSize = 2 * NativeMemory.addressSize
        val elementAlignment = NativeMemory.addressSize
        val buffer = allocate(itemsValue.size.coerceAtLeast(1).toLong() * elementSize, elementAlignment)
        itemsValue.forEachIndexed { index, item ->
            val target = buffer + index.toLong() * elementSize
            putView(target, item)
        }
        writeAddress(target + 8, buffer)
        writeSize(target + w(12, 16), itemsValue.size.toULong())
    }
    putView(target + w(16, 24), value.filter)
    writeU32(target + 4, fields)
}
