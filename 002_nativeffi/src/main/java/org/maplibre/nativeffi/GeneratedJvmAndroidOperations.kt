/*
 * Extension functions that connect Kotlin map, session and frame handles to the native Vulkan
 * entry points in C. Each function runs inside nativeCall or nativeUnit with the handle's binding
 * and passes the shared diagnostic to the C call. The three attach functions give attach a lambda
 * that calls the matching C function with the written descriptor and options, and each resulting
 * RenderSessionHandle records the receiving map. withVulkanTexture wraps its read between a view
 * begin call and a view end call.
 */
package org.maplibre.nativeffi

import kotlinx.coroutines.Deferred
import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeCall
import org.maplibre.nativeffi.internal.call.nativeUnit
import org.maplibre.nativeffi.internal.lifecycle.ViewScope
import org.maplibre.nativeffi.internal.memory.readAddress

public fun <T> AcquiredFrameHandle.withVulkanTexture(
    block: (VulkanTextureFrame) -> T,
): T = nativeCall(binding) {
    // Buffer the size of one ULong that view_begin fills with a token; the finally block reads it
    // back as an address for view_end.
    val token = allocate(ULong.SIZE_BYTES)
    check(
        C.mln_acquired_frame_view_begin(
            handle,
            token,
            diagnostic,
        ),
    )
    // Created only after the begin check returns, so the finally block, and with it view_end, is
    // reached only when begin succeeded.
    val scope = ViewScope()
    try {
        val out = sized(80, 8)
        check(
            C.mln_acquired_frame_get_vulkan_texture(
                handle,
                out,
                diagnostic,
            ),
        )
        // block runs while the view is still open; the scope is closed and the view ended as soon
        // as block returns or throws.
        block(out.readVulkanTextureFrame(scope))
    } finally {
        // The scope is closed before view_end, so it is closed while the view is still open.
        scope.close()
        C.mln_acquired_frame_view_end(token.readAddress())
    }
}

public fun MapHandle.attachVulkanBorrowedTexture(
    descriptor: VulkanBorrowedTextureDescriptor,
    options: RenderSessionAttachOptions,
): NewRenderSession = nativeCall(binding) {
    // The lambdas wrap the raw result as a RenderSessionHandle owned by this map, expose its
    // bindingCallbacks, dispose it, and build the NewRenderSession.
    attach(
        { out, completion ->
            C.mln_map_attach_vulkan_borrowed_texture(
                handle,
                writeVulkanBorrowedTextureDescriptor(descriptor),
                writeRenderSessionAttachOptions(options),
                out,
                completion,
                diagnostic,
            )
        },
        GeneratedOwnerDisposal::renderSession,
        { RenderSessionHandle(it, this@attachVulkanBorrowedTexture) },
        { it.bindingCallbacks },
        { it.dispose() },
        ::NewRenderSession,
    )
}

public fun MapHandle.attachVulkanOwnedTexture(
    descriptor: VulkanOwnedTextureDescriptor,
    options: RenderSessionAttachOptions,
): NewRenderSession = nativeCall(binding) {
    // Same steps as the borrowed-texture attach, but with an owned texture descriptor and its C
    // function.
    attach(
        { out, completion ->
            C.mln_map_attach_vulkan_owned_texture(
                handle,
                writeVulkanOwnedTextureDescriptor(descriptor),
                writeRenderSessionAttachOptions(options),
                out,
                completion,
                diagnostic,
            )
        },
        GeneratedOwnerDisposal::renderSession,
        { RenderSessionHandle(it, this@attachVulkanOwnedTexture) },
        { it.bindingCallbacks },
        { it.dispose() },
        ::NewRenderSession,
    )
}

public fun MapHandle.attachVulkanSurface(
    descriptor: VulkanSurfaceDescriptor,
    options: RenderSessionAttachOptions,
): NewRenderSession = nativeCall(binding) {
    // Same steps again, with a surface descriptor and its C function.
    attach(
        { out, completion ->
            C.mln_map_attach_vulkan_surface(
                handle,
                writeVulkanSurfaceDescriptor(descriptor),
                writeRenderSessionAttachOptions(options),
                out,
                completion,
                diagnostic,
            )
        },
        GeneratedOwnerDisposal::renderSession,
        { RenderSessionHandle(it, this@attachVulkanSurface) },
        { it.bindingCallbacks },
        { it.dispose() },
        ::NewRenderSession,
    )
}

public fun RenderSessionHandle.setVulkanBorrowedTextureTarget(
    descriptor: VulkanBorrowedTextureDescriptor,
): Deferred<Unit> = nativeUnit(binding) {
    // The descriptor is written and passed to the C call along with completion and diagnostic.
    check(
        C.mln_render_session_set_vulkan_borrowed_texture_target(
            handle,
            writeVulkanBorrowedTextureDescriptor(descriptor),
            completion,
            diagnostic,
        ),
    )
    // The block yields Unit to match the Deferred<Unit> return type.
    Unit
}

public fun RenderSessionHandle.setVulkanSurfaceTarget(descriptor: VulkanSurfaceDescriptor): Deferred<Unit> =
    nativeUnit(binding) {
        // Same pattern as the borrowed-texture setter, but with a surface descriptor.
        check(
            C.mln_render_session_set_vulkan_surface_target(
                handle,
                writeVulkanSurfaceDescriptor(descriptor),
                completion,
                diagnostic,
            ),
        )
        Unit
    }
