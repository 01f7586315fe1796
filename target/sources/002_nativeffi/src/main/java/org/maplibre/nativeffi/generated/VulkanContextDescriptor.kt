package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.render.NativePointer

/** Vulkan context handles and loader function pointers. */
data class VulkanContextDescriptor(
    val instance: NativePointer,
    val physicalDevice: NativePointer,
    val device: NativePointer,
    val graphicsQueue: NativePointer,
    val graphicsQueueFamilyIndex: UInt = 0u,
    val getInstanceProcAddr: NativePointer,
    val getDeviceProcAddr: NativePointer,
)
