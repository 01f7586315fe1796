@file:JvmName("MaplibreNative")
@file:JvmMultifileClass

package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.call.NativeCall
import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.NativeMemory
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeBool
import org.maplibre.nativeffi.internal.memory.writeF32
import org.maplibre.nativeffi.internal.memory.writeF64
import org.maplibre.nativeffi.internal.memory.writeSize
import org.maplibre.nativeffi.internal.memory.writeU32
import org.maplibre.nativeffi.internal.memory.writeU64
import org.maplibre.nativeffi.internal.memory.w

// The struct starts with its size, followed by a bitmask of the optional fields that were written.
internal fun NativeArena.putStyleImageOptions(
    target: Long,
    value: StyleImageOptions,
) {
    writeU32(target, w(56, 72).toUInt())
    var fields = 0u
    value.stretchX?.let { array ->
        fields = fields or 4u
        // At least one element is allocated, so an empty array still gets a real buffer while the
        // count written below stays 0.
        val base = allocate(maxOf(array.size, 1) * 8L, 4)
        array.forEachIndexed { index, item ->
            putImageStretch(base + index * 8L, item)
        }
        writeAddress(target + 8, base)
        // For example, three stretches take 24 bytes at base and the count written is 3.
        writeSize(target + w(12, 16), array.size.toULong())
    }
    value.stretchY?.let { array ->
        fields = fields or 8u
        val base = allocate(maxOf(array.size, 1) * 8L, 4)
        array.forEachIndexed { index, item ->
            putImageStretch(base + index * 8L, item)
        }
        writeAddress(target + w(16, 24), base)
        writeSize(target + w(20, 32), array.size.toULong())
    }
    value.content?.let { child ->
        fields = fields or 16u
        // Content is stored inline at this offset, not behind a pointer.
        putImageContent(target + w(24, 40), child)
    }
    value.textFitWidth?.let { enumValue ->
        fields = fields or 32u
        writeU32(target + w(40, 56), enumValue.rawValue)
    }
    value.textFitHeight?.let { enumValue ->
        fields = fields or 64u
        writeU32(target + w(44, 60), enumValue.rawValue)
    }
    value.pixelRatio?.let { scalar ->
        fields = fields or 1u
        writeF32(target + w(48, 64), scalar)
    }
    value.sdf?.let { flag ->
        fields = fields or 2u
        writeBool(target + w(52, 68), flag)
    }
    value.keepUnused?.let { flag ->
        fields = fields or 128u
        // sdf and keepUnused occupy adjacent bytes, so their offsets must move together.
        writeBool(target + w(53, 69), flag)
    }
    // The mask is written only after every present field; absent fields stay as the allocation
    // left them. Bit values follow a fixed numbering, not the order of writes here (pixelRatio is
    // 1, stretchX is 4), so never renumber them.
    writeU32(target + 4, fields)
}

internal fun NativeArena.writeStyleImageOptions(
    value: StyleImageOptions,
): Long {
    // The allocation size must equal the size written into the header.
    val target = allocate(w(56, 72).toLong(), w(4, 8))
    putStyleImageOptions(target, value)
    return target
}

internal fun NativeArena.putStyleTransitionOptions(
    target: Long,
    value: StyleTransitionOptions,
) {
    // The doubles sit at 8 and 16 in every layout; only the total size changes.
    writeU32(target, w(32, 32, 28).toUInt())
    var fields = 0u
    value.durationMs?.let { scalar ->
        fields = fields or 1u
        writeF64(target + 8, scalar)
    }
    value.delayMs?.let { scalar ->
        fields = fields or 2u
        writeF64(target + 16, scalar)
    }
    value.enablePlacementTransitions?.let { flag ->
        fields = fields or 4u
        writeBool(target + 24, flag)
    }
    writeU32(target + 4, fields)
}

internal fun NativeArena.writeStyleTransitionOptions(
    value: StyleTransitionOptions,
): Long {
    val target = allocate(w(32, 32, 28).toLong(), w(8, 8, 4))
    putStyleTransitionOptions(target, value)
    return target
}

internal fun NativeArena.putMapTileOptions(
    target: Long,
    value: MapTileOptions,
) {
    writeU32(target, w(56, 56, 48).toUInt())
    var fields = 0u
    value.prefetchZoomDelta?.let { scalar ->
        fields = fields or 1u
        writeU32(target + 8, scalar)
    }
    value.lodMinRadius?.let { scalar ->
        fields = fields or 2u
        writeF64(target + w(16, 16, 12), scalar)
    }
    value.lodScale?.let { scalar ->
        fields = fields or 4u
        writeF64(target + w(24, 24, 20), scalar)
    }
    value.lodPitchThreshold?.let { scalar ->
        fields = fields or 8u
        writeF64(target + w(32, 32, 28), scalar)
    }
    value.lodZoomShift?.let { scalar ->
        fields = fields or 16u
        writeF64(target + w(40, 40, 36), scalar)
    }
    value.lodMode?.let { enumValue ->
        fields = fields or 32u
        writeU32(target + w(48, 48, 44), enumValue.rawValue)
    }
    writeU32(target + 4, fields)
}

internal fun NativeArena.writeMapTileOptions(
    value: MapTileOptions,
): Long {
    val target = allocate(w(56, 56, 48).toLong(), w(8, 8, 4))
    putMapTileOptions(target, value)
    return target
}

internal fun NativeArena.putMapViewportOptions(
    target: Long,
    value: MapViewportOptions,
) {
    writeU32(target, w(56, 56, 52).toUInt())
    var fields = 0u
    value.northOrientation?.let { enumValue ->
        fields = fields or 1u
        writeU32(target + 8, enumValue.rawValue)
    }
    value.constrainMode?.let { enumValue ->
        fields = fields or 2u
        writeU32(target + 12, enumValue.rawValue)
    }
    value.viewportMode?.let { enumValue ->
        fields = fields or 4u
        writeU32(target + 16, enumValue.rawValue)
    }
    value.frustumOffset?.let { child ->
        fields = fields or 8u
        putEdgeInsets(target + w(24, 24, 20), child)
    }
    writeU32(target + 4, fields)
}

internal fun NativeArena.writeMapViewportOptions(
    value: MapViewportOptions,
): Long {
    val target = allocate(w(56, 56, 52).toLong(), w(8, 8, 4))
    putMapViewportOptions(target, value)
    return target
}

internal fun NativeCall.putCameraUpdate(
    target: Long,
    value: CameraUpdate,
) {
    writeU32(target, w(232, 240, 224).toUInt())
    // No mask here: mode, camera, animation and gesture phase are always written.
    writeU32(target + 4, value.mode.rawValue)
    (this as NativeArena).putCameraOptions(target + 8, value.camera)
    putAnimationOptions(target + 128, value.animation)
    writeU32(target + w(224, 232, 216), value.gesturePhase.rawValue)
}

internal fun NativeCall.writeCameraUpdate(value: CameraUpdate): Long {
    val target = allocate(w(232, 240, 224).toLong(), w(8, 8, 4))
    putCameraUpdate(target, value)
    return target
}

/**
 * Two doubles with no size header, 16 bytes in all.
 */
internal fun NativeArena.putScreenPoint(target: Long, value: ScreenPoint) {
    writeF64(target, value.x)
    writeF64(target + 8, value.y)
}

internal fun NativeArena.writeScreenPoint(value: ScreenPoint): Long {
    val target = allocate(16, w(8, 8, 4))
    putScreenPoint(target, value)
    return target
}

internal fun NativeArena.putFrameDemand(target: Long, value: FrameDemand) {
    // Fixed 16 bytes: size, flags at 4, 64-bit token at 8.
    writeU32(target, 16u)
    writeU32(target + 4, value.flags.rawValue)
    writeU64(target + 8, value.token)
}

internal fun NativeArena.writeFrameDemand(value: FrameDemand): Long {
    val target = allocate(16, w(8, 8, 4))
    putFrameDemand(target, value)
    return target
}

internal fun NativeArena.putRenderedQueryGeometry(
    target: Long,
    value: RenderedQueryGeometry,
) {
    writeU32(target, 40u)
    // Instead of a field mask, the word at +4 is a variant tag (1 point, 2 box, 3 line string)
    // with the payload at +8. The struct stays 40 bytes whichever variant is written.
    when (value) {
        is RenderedQueryGeometry.Point -> {
            writeU32(target + 4, 1u)
            putScreenPoint(target + 8, value.value)
        }
        is RenderedQueryGeometry.Box -> {
            writeU32(target + 4, 2u)
            putScreenBox(target + 8, value.value)
        }
        is RenderedQueryGeometry.LineString -> {
            writeU32(target + 4, 3u)
            putScreenLineString(target + 8, value.value)
        }
    }
}

internal fun NativeArena.writeRenderedQueryGeometry(
    value: RenderedQueryGeometry,
): Long {
    val target = allocate(40, w(8, 8, 4))
    putRenderedQueryGeometry(target, value)
    return target
}

internal fun NativeArena.putRenderedFeatureQueryOptions(
    target: Long,
    value: RenderedFeatureQueryOptions,
) {
    writeU32(target, w(24, 40).toUInt())
    var fields = 0u
    value.layerIds?.let { array ->
        fields = fields or 1u
        // Each string view is a pointer plus a length.
        val elementSize = 2 * NativeMemory.addressSize
        val elementAlign = NativeMemory.addressSize
        // Same one-element minimum as the stretch arrays, so an empty list still gets a buffer and
        // a count of 0.
        val base = allocate(maxOf(array.size, 1).toLong() * elementSize, elementAlign)
        array.forEachIndexed { index, item ->
            putView(base + index.toLong() * elementSize, item)
        }
        writeAddress(target + 8, base)
        writeSize(target + w(12, 16), array.size.toULong())
    }
    // The filter is written whether or not layerIds is set; only the layer list has a presence
    // bit.
    putView(target + w(16, 24), value.filter)
    writeU32(target + 4, fields)
}

internal fun NativeArena.writeRenderedFeatureQueryOptions(
    value: RenderedFeatureQueryOptions,
): Long {
    val target = allocate(w(24, 40).toLong(), w(4, 8))
    putRenderedFeatureQueryOptions(target, value)
    return target
}
