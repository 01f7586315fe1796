package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeCall
import org.maplibre.nativeffi.internal.call.nativeClose
import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.lifecycle.disposeWhenUnreachable

class GraphicsDeviceHandle(handle: Long) : AutoCloseable {
    internal val binding = HandleState("GraphicsDeviceHandle", handle, GeneratedOwnerDisposal::graphicsDevice)
    private val cleanup = disposeWhenUnreachable(this, binding)

    /**
     * Reinterprets the Long's bits as unsigned, so a handle of -1L reads as 0xFFFFFFFFFFFFFFFF.
     */
    val id: ULong get() = binding.handle.toULong()

    val isClosed: Boolean get() = binding.isReleased

    override fun close() {
        nativeClose(this, binding) { C.mln_graphics_device_release(handle) }
    }

    /**
     * Formats the signed Long, so a handle of -1L prints as 0x-1, unlike id.
     */
    override fun toString(): String =
        "GraphicsDeviceHandle(id=0x${binding.handle.toString(16)}, closed=$isClosed)"

    companion object {
        fun create(`options`: GraphicsDeviceOptions? = null): GraphicsDeviceHandle {
            return nativeCall(null, null) {
                // Eight bytes at eight-byte alignment hold one 64-bit handle written back by the
                // create call.
                val `outHandle` = allocate(8, 8)
                // A null options pointer lets the native side use its defaults.
                val `optionsPtr` = if (`options` != null) writeGraphicsDeviceOptions(`options`) else 0L
                check(C.mln_graphics_device_create(`optionsPtr`, `outHandle`, `diagnostic`))
                adopt(`outHandle`, GeneratedOwnerDisposal::graphicsDevice) { GraphicsDeviceHandle(it) }
            }
        }
    }
}
