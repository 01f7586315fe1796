@file:JvmName("MaplibreNative")
@file:JvmMultifileClass

package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.lifecycle.ViewScope
import org.maplibre.nativeffi.internal.memory.NativeArena
import org.maplibre.nativeffi.internal.memory.NativeMemory
import org.maplibre.nativeffi.internal.memory.count
import org.maplibre.nativeffi.internal.memory.readAddress
import org.maplibre.nativeffi.internal.memory.readBool
import org.maplibre.nativeffi.internal.memory.readF64
import org.maplibre.nativeffi.internal.memory.readSize
import org.maplibre.nativeffi.internal.memory.readU32
import org.maplibre.nativeffi.internal.memory.readU64
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeF64
import org.maplibre.nativeffi.internal.memory.writeSize
import org.maplibre.nativeffi.internal.memory.writeU32

internal fun NativeArena.putStyleExpressionInputs(target: Long, value: StyleExpressionInputs) {
    // Struct size header.
    writeU32(target, w(72, 104, 68).toUInt())
    // Presence mask of the optional fields, written at the end.
    var fields = 0u
    value.zoom?.let {
        fields = fields or 1u
        writeF64(target + 8, it)
    }
    value.colorRampParameter?.let {
        fields = fields or 2u
        writeF64(target + 16, it)
    }
    // The feature, featureState and globalState views are always written and have no bit in the
    // mask.
    putView(target + 24, value.feature)
    putView(target + w(32, 40), value.featureState)
    putView(target + w(40, 56), value.globalState)
    // The mask uses bits 1, 2 and 8 only; bit 4 is never set here.
    value.canonicalTileId?.let {
        fields = fields or 8u
        putCanonicalTileId(target + w(48, 72), it)
    }
    // Each image view takes two address-sized words and is aligned to one. The element count is
    // written in its own slot below.
    writeAddress(
        target + w(60, 88),
        array(value.availableImages, 2 * NativeMemory.addressSize, NativeMemory.addressSize) { item, at ->
            putView(at, item)
        },
    )
    writeSize(target + w(64, 96), value.availableImages.size.toULong())
    // The mask is written only after every optional has been visited, so it holds exactly the bits
    // set above. An absent optional leaves its slot unwritten and its bit clear.
    writeU32(target + 4, fields)
}

internal fun NativeArena.writeStyleExpressionInputs(value: StyleExpressionInputs): Long {
    // This allocation size must match the size header written by putStyleExpressionInputs, or the
    // header will claim bytes that were never allocated.
    val target = allocate(w(72, 104, 68).toLong(), w(8, 8, 4))
    putStyleExpressionInputs(target, value)
    return target
}

internal fun NativeArena.putHttpHeaderRule(target: Long, value: HttpHeaderRule) {
    // Struct size header.
    writeU32(target, w(28, 48).toUInt())
    writeU32(target + 4, value.kinds.rawValue)
    writeU32(target + 8, value.flags.rawValue)
    putView(target + w(12, 16), value.url)
    // The element stride and alignment passed to array() must match what putHttpHeader writes for
    // each header.
    writeAddress(
        target + w(20, 32),
        array(value.headers, w(16, 32), w(4, 8)) { item, at ->
            putHttpHeader(at, item)
        },
    )
    writeSize(target + w(24, 40), value.headers.size.toULong())
}

internal fun NativeArena.writeHttpHeaderRule(value: HttpHeaderRule): Long {
    // This allocation size must match the size header written by putHttpHeaderRule.
    val target = allocate(w(28, 48).toLong(), w(4, 8))
    putHttpHeaderRule(target, value)
    return target
}

internal fun readAndroidHardwareBufferFrame(source: Long, scope: ViewScope? = null): AndroidHardwareBufferFrame = AndroidHardwareBufferFrame(
    readU32(source + 4),
    readU32(source + 8),
    readF64(source + w(16, 16, 12)),
    readU32(source + w(24, 24, 20)),
    readAddress(source + w(28, 32, 24)).let {
        // Without a scope the pointer is wrapped from the raw address. With a scope it is tied to
        // that scope, which is also stored as the frame's bindingScope.
        if (scope == null) NativePointer.ofAddress(it) else NativePointer.scoped(it, scope)
    },
).also { it.bindingScope = scope }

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
        if (size == 0) {
            emptyList()
        } else {
            // A zero count gives an empty list without reading the pointer. A non-zero count with
            // a null pointer throws IllegalArgumentException rather than reading from address 0.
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

internal fun readOpenGlTextureFrame(source: Long, scope: ViewScope? = null): OpenGlTextureFrame = OpenGlTextureFrame(
    readU32(source + 4),
    readU32(source + 8),
    readF64(source + w(16, 16, 12)),
    readU32(source + w(24, 24, 20)),
    readU32(source + w(28, 28, 24)),
    readU32(source + w(32, 32, 28)),
).also { it.bindingScope = scope }

internal fun readGpuSync(source: Long, scope: ViewScope? = null): GpuSync = GpuSync(
    GpuSyncKind.of(readU32(source + 4)),
    readU64(source + 8),
    readU64(source + 16),
).also { it.bindingScope = scope }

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
