/*
 * Wraps a native offscreen-device handle in a closeable Kotlin owner. create() allocates an 8-byte
 * out slot and passes the options, or 0 when none are given, to mln_offscreen_device_create. It
 * checks the result, then adopts the handle written to the slot into a new instance. Each instance
 * keeps a HandleState holding the raw handle and its released flag, and passes it to
 * disposeWhenUnreachable. release() and close() free it explicitly through nativeClose.
 */
package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeCall
import org.maplibre.nativeffi.internal.call.nativeClose
import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.lifecycle.disposeWhenUnreachable
import org.maplibre.nativeffi.internal.memory.w

/**
 * Owning offscreen-device handle mirroring {@code mln_offscreen_device_*}.
 */
@Suppress("unused")
public class OffscreenDeviceHandle private constructor(
    handle: Long,
) : AutoCloseable {
    internal val binding: HandleState =
        HandleState(
            "OffscreenDeviceHandle",
            handle,
            GeneratedOwnerDisposal::offscreenDevice,
        )
    private val cleanup = disposeWhenUnreachable(this, binding)

    /**
     * The signed raw handle is reinterpreted as unsigned, so a negative handle shows as a large
     * id.
     */
    public val id: ULong @JvmName("getId") get() = binding.handle.toULong()
    public val isClosed: Boolean get() = binding.isReleased

    /**
     * close and release share one path, so try-with-resources and an explicit release() behave the
     * same.
     */
    override fun close(): Unit = release()

    public fun release() {
        nativeClose(binding) {
            C.mln_offscreen_device_release(handle)
        }
    }

    override fun toString(): String = "OffscreenDeviceHandle(id=0x${binding.handle.toString(16)}, closed=$isClosed)"

    public companion object {

        @JvmStatic
        public fun create(options: OffscreenDeviceOptions? = null): OffscreenDeviceHandle = nativeCall(null, null) {
            val out = allocate(8, w(8, 8, 4))
            check(C.mln_offscreen_device_create(options?.let { writeOffscreenDeviceOptions(it) } ?: 0L, out, diagnostic))
            adopt(out, GeneratedOwnerDisposal::offscreenDevice) { wrap(it) }
        }

        internal fun wrap(handle: Long): OffscreenDeviceHandle =
            OffscreenDeviceHandle(handle)

    }
}
