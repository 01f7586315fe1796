package org.maplibre.nativeffi

/**
 * A descriptor for an externally-owned Vulkan instance, physical device, device, and queue.
 *
 * @property instance Vulkan instance pointer.
 * @property physicalDevice Vulkan physical-device pointer.
 * @property device Vulkan logical-device pointer.
 * @property graphicsQueue Vulkan graphics-queue pointer.
 * @property graphicsQueueFamilyIndex Vulkan graphics-queue family index.
 * @property getInstanceProcAddr Vulkan `vkGetInstanceProcAddr` callback pointer.
 * @property getDeviceProcAddr Vulkan `vkGetDeviceProcAddr` callback pointer.
 */
public data class VulkanContextDescriptor internal constructor(
    val instance: NativePointer,
    val physicalDevice: NativePointer,
    val device: NativePointer,
    val graphicsQueue: NativePointer,
    @get:JvmName("getGraphicsQueueFamilyIndex")
    val graphicsQueueFamilyIndex: UInt = 0u,
    val getInstanceProcAddr: NativePointer,
    val getDeviceProcAddr: NativePointer,
) {
    /**
     * Returns a copy with graphics-queue family index.
     */
    @PublishedApi
    internal fun withGraphicsQueueFamilyIndex(graphicsQueueFamilyIndex: Int): VulkanContextDescriptor =
        this.copy(graphicsQueueFamilyIndex = graphicsQueueFamilyIndex.toUInt())

    /**
     * Factories taking an Int family index reach the internal constructor.
     */
    public companion object {
        // This overload omits the family index, so the descriptor keeps the default index 0.
        @Suppress("LongParameterList")
        @JvmStatic
        @PublishedApi
        internal fun of(
            instance: NativePointer,
            physicalDevice: NativePointer,
            device: NativePointer,
            graphicsQueue: NativePointer,
            getInstanceProcAddr: NativePointer,
            getDeviceProcAddr: NativePointer,
        ): VulkanContextDescriptor = VulkanContextDescriptor(
            instance = instance,
            physicalDevice = physicalDevice,
            device = device,
            graphicsQueue = graphicsQueue,
            getInstanceProcAddr = getInstanceProcAddr,
            getDeviceProcAddr = getDeviceProcAddr,
        )

        // toUInt reinterprets the bits rather than rejecting negatives, so -1 becomes 4294967295.
        // Arguments are positional and must stay in constructor order.
        @Suppress("LongParameterList")
        @JvmStatic
        fun of(
            instance: NativePointer,
            physicalDevice: NativePointer,
            device: NativePointer,
            graphicsQueue: NativePointer,
            graphicsQueueFamilyIndex: Int,
            getInstanceProcAddr: NativePointer,
            getDeviceProcAddr: NativePointer,
        ): VulkanContextDescriptor = VulkanContextDescriptor(
            instance,
            physicalDevice,
            device,
            graphicsQueue,
            graphicsQueueFamilyIndex.toUInt(),
            getInstanceProcAddr,
            getDeviceProcAddr,
        )
    }
}
