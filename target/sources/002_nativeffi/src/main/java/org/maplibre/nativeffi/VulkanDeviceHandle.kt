package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeClose
import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.lifecycle.disposeWhenUnreachable

/**
 * Handle to a Vulkan device.
 *
 * The handle releases automatically when it becomes unreachable, and may be closed
 * earlier with [release].
 */
public class VulkanDeviceHandle private constructor(handle: Long) : AutoCloseable {
    internal val binding: HandleState =
        HandleState(
            "VulkanDeviceHandle",
            handle,
            GeneratedOwnerDisposal::vulkanDevice,
        )

    /**
     * Kept only so the unreachable-disposal registration lives exactly as long as this object. It
     * is never read.
     */
    @Suppress("UnusedPrivateProperty")
    private val cleanup: Any = disposeWhenUnreachable(this, binding)

    /** Raw native handle value. */
    @get:JvmName("getId")
    public val id: ULong
        get() = binding.handle.toULong()

    /** True after [release] has been called. */
    public val isClosed: Boolean get() = binding.isReleased

    override fun close() {
        release()
    }

    /** Releases this handle if it is live. */
    public fun release() {
        // Uses the same binding the unreachable cleanup holds, so explicit and automatic release
        // share one HandleState.
        nativeClose(this, binding) {
            C.mln_vulkan_device_release(handle)
        }
    }

    /**
     * Prints the raw value in hex, so 255 shows as id=0xff and a negative handle such as -1 shows
     * as 0x-1.
     */
    override fun toString(): String =
        "VulkanDeviceHandle(id=0x${binding.handle.toString(16)}, closed=$isClosed)"

    companion object {
        internal fun wrap(handle: Long): VulkanDeviceHandle = VulkanDeviceHandle(handle)
    }
}
