@file:JvmMultifileClass
@file:JvmName("MaplibreNative")

package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeCall
import org.maplibre.nativeffi.internal.call.nativeUnit
import org.maplibre.nativeffi.internal.lifecycle.ViewScope
import org.maplibre.nativeffi.internal.memory.readAddress
import org.maplibre.nativeffi.internal.memory.w

/** Runs [block] with the frame's Vulkan texture while the acquired-frame view is open. Do not store view-scoped values past [block]. */
public fun <T> AcquiredFrameHandle.withVulkanTexture(block: (VulkanTextureFrame) -> T): T = nativeCall(this, binding) {
    val viewTokenMemory = allocate(8)
    // The view must begin before any Vulkan texture is read. If begin fails, check throws before
    // the try, so view_end never runs for a view that was not opened.
    check(C.mln_acquired_frame_view_begin(handle, viewTokenMemory, diagnostic))
    val viewScope = ViewScope()
    try {
        val textureMemory = sized(w(64, 64, 52), w(8, 8, 4))
        check(C.mln_acquired_frame_get_vulkan_texture(handle, textureMemory, diagnostic))
        val value = readVulkanTextureFrame(textureMemory, viewScope)
        block(value)
    } finally {
        // The view scope closes before the native view ends, so view-scoped values are invalidated
        // while the native view is still open. This happens even when block throws.
        viewScope.close()
        // The token is read only after begin succeeded, which is why begin writes it into its own
        // 8-byte slot.
        val viewToken = readAddress(viewTokenMemory)
        C.mln_acquired_frame_view_end(viewToken)
    }
}

/** Creates an owned Vulkan device. `options` may be omitted. */
public fun VulkanDeviceHandle.Companion.create(options: VulkanDeviceOptions? = null): VulkanDeviceHandle = nativeCall(null, null) {
    val returnMemory = allocate(8, w(8, 8, 4))
    // An omitted options value is passed to native code as a null address (0L).
    val optionsMemory = if (options == null) 0L else writeVulkanDeviceOptions(options)
    check(C.mln_vulkan_device_create(optionsMemory, returnMemory, diagnostic))
    // Adopting the returned handle registers vulkanDevice disposal with the owner, so the native
    // device is released through it and not by callers.
    adopt(returnMemory, GeneratedOwnerDisposal::vulkanDevice) { handle ->
        val owner = VulkanDeviceHandle.wrap(handle)
        owner
    }
}

/** Attaches a render session that draws into a borrowed Vulkan texture. */
public fun MapHandle.attachVulkanBorrowedTexture(descriptor: VulkanBorrowedTextureDescriptor, options: RenderSessionAttachOptions): RenderSessionHandle = nativeCall(this, binding) {
    attach({ out, completion ->
        val descriptorMemory = writeVulkanBorrowedTextureDescriptor(descriptor)
        val optionsMemory = writeRenderSessionAttachOptions(options)
        C.mln_map_attach_vulkan_borrowed_texture(handle, descriptorMemory, optionsMemory, out, completion, diagnostic)
    }, GeneratedOwnerDisposal::renderSession, { handle, ready ->
        val owner = RenderSessionHandle.wrap(handle, this@attachVulkanBorrowedTexture, ready)
        owner
    }, { wrapper -> wrapper.bindingCallbacks }) { wrapper -> wrapper.dispose() }
}

/** Attaches a render session that draws into a Vulkan surface. */
public fun MapHandle.attachVulkanSurface(descriptor: VulkanSurfaceDescriptor, options: RenderSessionAttachOptions): RenderSessionHandle = nativeCall(this, binding) {
    // Both structs are written inside the attach lambda, so they live in this call's memory.
    attach({ out, completion ->
        val descriptorMemory = writeVulkanSurfaceDescriptor(descriptor)
        val optionsMemory = writeRenderSessionAttachOptions(options)
        C.mln_map_attach_vulkan_surface(handle, descriptorMemory, optionsMemory, out, completion, diagnostic)
    }, GeneratedOwnerDisposal::renderSession, { handle, ready ->
        val owner = RenderSessionHandle.wrap(handle, this@attachVulkanSurface, ready)
        owner
    }, { wrapper -> wrapper.bindingCallbacks }) { wrapper -> wrapper.dispose() }
}

/** Replaces the session's borrowed texture target. */
public fun RenderSessionHandle.setVulkanBorrowedTextureTarget(replacement: VulkanBorrowedTextureReplacement): Completion<Unit> = nativeUnit(this, binding) {
    check(C.mln_render_session_set_vulkan_borrowed_texture_target(handle, writeVulkanBorrowedTextureReplacement(replacement), completion, diagnostic))
}

/** Replaces the session's Vulkan surface target. */
public fun RenderSessionHandle.setVulkanSurfaceTarget(replacement: VulkanSurfaceReplacement): Completion<Unit> = nativeUnit(this, binding) {
    check(C.mln_render_session_set_vulkan_surface_target(handle, writeVulkanSurfaceReplacement(replacement), completion, diagnostic))
}

/** Returns the device's Vulkan context handles. */
public fun VulkanDeviceHandle.getContext(): VulkanDeviceContextResult = nativeCall(this, binding) {
    val returnMemory = sized(w(32, 64), w(4, 8))
    check(C.mln_vulkan_device_get_context(handle, returnMemory, diagnostic))
    readVulkanDeviceContextResult(returnMemory)
}
