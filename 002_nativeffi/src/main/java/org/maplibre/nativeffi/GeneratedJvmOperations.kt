/*
 * Wraps native calls for the JVM side of the map library: scoped reads of an acquired frame's
 * platform texture, creating a frame pacer, attaching a map to a render target, and swapping a
 * render session's target. The two file annotations merge these top-level functions into the
 * MaplibreNative class along with other files that share that name. Each function runs its body
 * inside nativeCall or nativeUnit, and check is applied to every native result. The four with*
 * functions share one order: begin a view into an 8-byte token, decode the frame into a ViewScope,
 * run block, then close the scope and end the view. The attach functions each return a
 * RenderSessionHandle tied to the receiving map, and the set*Target functions return a
 * Completion<Unit> built around the completion value passed to native.
 */
@file:JvmMultifileClass
@file:JvmName("MaplibreNative")

package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeCall
import org.maplibre.nativeffi.internal.call.nativeUnit
import org.maplibre.nativeffi.internal.lifecycle.ViewScope
import org.maplibre.nativeffi.internal.memory.readAddress
import org.maplibre.nativeffi.internal.memory.w

// The frame view is open only while block runs and is ended even if block throws.
public fun <T> AcquiredFrameHandle.withDmaBuf(block: (DmaBufFrame) -> T): T =
    nativeCall(opaque = this, binding = binding) {
        // Eight bytes receive what view_begin writes, which the finally block later reads back as
        // an address to end that same view.
        val token = allocate(8)
        // If begin fails, check throws before try is entered, so view_end is never called for a
        // view that was not opened.
        check(C.mln_acquired_frame_view_begin(handle, token, diagnostic))
        // The scope collects whatever readDmaBufFrame ties to it, so those objects can be released
        // together when the view closes.
        val scope = ViewScope()
        try {
            // The output struct is allocated through sized with values chosen by w; the native
            // getter fills it and readDmaBufFrame decodes it.
            val out = sized(w(48, 56, 44), w(8, 8, 4))
            check(C.mln_acquired_frame_get_dma_buf(handle, out, diagnostic))
            // The value block returns becomes the function's result, and it is returned only after
            // the finally block has run.
            readDmaBufFrame(out, scope)
               .let(block)
        } finally {
            // The scope is closed before the view is ended, so anything the reader tied to it is
            // released while the native view is still open.
            scope.close()
            // The address view_begin stored in the token identifies the view that view_end closes.
            token.readAddress()
            .let(C::mln_acquired_frame_view_end)
        }
    }

// The frame view is open only while block runs and is ended even if block throws.
public fun <T> AcquiredFrameHandle.withDxgiSharedTexture(
    block: (DxgiSharedTextureFrame) -> T,
): T =
    nativeCall(opaque = this, binding = binding) {
        // Same begin, decode, close order as withDmaBuf, using the DXGI shared-texture getter and
        // reader.
        val token = allocate(8)
        check(C.mln_acquired_frame_view_begin(handle, token, diagnostic))
        val scope = ViewScope()
        try {
            val out = sized(w(40, 40, 32), w(8, 8, 4))
            // A failing getter throws from inside try, so the finally block still closes the scope
            // and ends the view that begin opened.
            check(C.mln_acquired_frame_get_dxgi_shared_texture(handle, out, diagnostic))
            readDxgiSharedTextureFrame(out, scope)
               .let(block)
        } finally {
            scope.close()
            token.readAddress()
            .let(C::mln_acquired_frame_view_end)
        }
    }

// The frame view is open only while block runs and is ended even if block throws.
public fun <T> AcquiredFrameHandle.withIoSurface(block: (IoSurfaceFrame) -> T): T =
    nativeCall(opaque = this, binding = binding) {
        // Same sequence for IOSurface frames, with an output struct of its own size.
        val token = allocate(8)
        check(C.mln_acquired_frame_view_begin(handle, token, diagnostic))
        val scope = ViewScope()
        try {
            val out = sized(w(32, 40, 28), w(8, 8, 4))
            check(C.mln_acquired_frame_get_io_surface(handle, out, diagnostic))
            readIoSurfaceFrame(out, scope)
               .let(block)
        } finally {
            // Cleanup runs in the same order as the other variants: scope first, then view_end.
            scope.close()
            token.readAddress()
            .let(C::mln_acquired_frame_view_end)
        }
    }

// The frame view is open only while block runs and is ended even if block throws.
public fun <T> AcquiredFrameHandle.withMetalTexture(block: (MetalTextureFrame) -> T): T =
    nativeCall(opaque = this, binding = binding) {
        // Same sequence for Metal texture frames.
        val token = allocate(8)
        check(C.mln_acquired_frame_view_begin(handle, token, diagnostic))
        val scope = ViewScope()
        try {
            val out = sized(w(48, 56, 40), w(8, 8, 4))
            check(C.mln_acquired_frame_get_metal_texture(handle, out, diagnostic))
            // The decoded frame is handed to block only after check has accepted the getter's
            // result.
            readMetalTextureFrame(out, scope)
               .let(block)
        } finally {
            scope.close()
            token.readAddress()
            .let(C::mln_acquired_frame_view_end)
        }
    }

/**
 * Runs with no owning handle and no binding, because no existing object is involved yet.
 */
public fun appleFramePacerCreate(options: FramePacerOptions? = null): FramePacerHandle =
    nativeCall(opaque = null, binding = null) {
        // Slot that the create call fills with the new pacer's pointer.
        val out = allocate(8, w(8, 8, 4))
        // Null options are passed as a 0 pointer instead of a written options struct.
        val pointer = options?.let { writeFramePacerOptions(it) } ?: 0L
        check(C.mln_apple_frame_pacer_create(pointer, out, diagnostic))
        // adopt takes the pointer from out, pairs it with the framePacer disposal and wraps it as
        // a FramePacerHandle.
        adopt(
            out,
            GeneratedOwnerDisposal::framePacer,
            { FramePacerHandle.wrap(it) },
        )
    }

/**
 * Attaches this map to a DMA-BUF ring, optionally using a Vulkan device.
 */
public fun MapHandle.attachDmaBufRing(
    descriptor: DmaBufRingDescriptor,
    device: VulkanDeviceHandle? = null,
    options: RenderSessionAttachOptions,
): RenderSessionHandle =
    nativeCall(opaque = this, binding = binding) {
        // Inside attach, submit issues the native call with an out slot and a completion, and
        // create wraps the result with this map and the ready value. The callbacks step exposes
        // the session's bindingCallbacks, and drop disposes any session passed to it.
        attach(
            submit = { out, completion ->
                C.mln_map_attach_dma_buf_ring(
                    handle,
                    writeDmaBufRingDescriptor(descriptor),
                    device?.let { argument(it, it.binding) } ?: 0L,
                    writeRenderSessionAttachOptions(options),
                    out,
                    completion,
                    diagnostic,
                )
            },
            dispose = GeneratedOwnerDisposal::renderSession,
            create = { created, ready ->
                RenderSessionHandle.wrap(created, this@attachDmaBufRing, ready)
            },
            callbacks = { it.bindingCallbacks },
            drop = {
                it.dispose()
            },
        )
    }

/**
 * Attaches to a DXGI shared-texture ring, with the same optional-device handling as the DMA-BUF
 * variant.
 */
public fun MapHandle.attachDxgiSharedTextureRing(
    descriptor: DxgiSharedTextureRingDescriptor,
    device: VulkanDeviceHandle? = null,
    options: RenderSessionAttachOptions,
): RenderSessionHandle =
    nativeCall(opaque = this, binding = binding) {
        attach(
            submit = { out, completion ->
                C.mln_map_attach_dxgi_shared_texture_ring(
                    handle,
                    writeDxgiSharedTextureRingDescriptor(descriptor),
                    device?.let { argument(it, it.binding) } ?: 0L,
                    writeRenderSessionAttachOptions(options),
                    out,
                    completion,
                    diagnostic,
                )
            },
            dispose = GeneratedOwnerDisposal::renderSession,
            create = { created, ready ->
                RenderSessionHandle.wrap(created, this@attachDxgiSharedTextureRing, ready)
            },
            callbacks = { it.bindingCallbacks },
            drop = {
                it.dispose()
            },
        )
    }

/**
 * Attaches to an IOSurface ring; there is no device parameter, so the native call receives no
 * device argument.
 */
public fun MapHandle.attachIoSurfaceRing(
    descriptor: IoSurfaceRingDescriptor,
    options: RenderSessionAttachOptions,
): RenderSessionHandle =
    nativeCall(opaque = this, binding = binding) {
        attach(
            submit = { out, completion ->
                C.mln_map_attach_io_surface_ring(
                    handle,
                    writeIoSurfaceRingDescriptor(descriptor),
                    writeRenderSessionAttachOptions(options),
                    out,
                    completion,
                    diagnostic,
                )
            },
            dispose = GeneratedOwnerDisposal::renderSession,
            create = { created, ready ->
                RenderSessionHandle.wrap(created, this@attachIoSurfaceRing, ready)
            },
            callbacks = { it.bindingCallbacks },
            drop = {
                it.dispose()
            },
        )
    }

/**
 * Attaches to a borrowed Metal texture, passing only the descriptor and options to native.
 */
public fun MapHandle.attachMetalBorrowedTexture(
    descriptor: MetalBorrowedTextureDescriptor,
    options: RenderSessionAttachOptions,
): RenderSessionHandle =
    nativeCall(opaque = this, binding = binding) {
        attach(
            submit = { out, completion ->
                C.mln_map_attach_metal_borrowed_texture(
                    handle,
                    writeMetalBorrowedTextureDescriptor(descriptor),
                    writeRenderSessionAttachOptions(options),
                    out,
                    completion,
                    diagnostic,
                )
            },
            dispose = GeneratedOwnerDisposal::renderSession,
            create = { created, ready ->
                RenderSessionHandle.wrap(created, this@attachMetalBorrowedTexture, ready)
            },
            callbacks = { it.bindingCallbacks },
            drop = {
                it.dispose()
            },
        )
    }

/**
 * Attaches to a Metal surface, with the same shape as the borrowed-texture attach.
 */
public fun MapHandle.attachMetalSurface(
    descriptor: MetalSurfaceDescriptor,
    options: RenderSessionAttachOptions,
): RenderSessionHandle =
    nativeCall(opaque = this, binding = binding) {
        attach(
            submit = { out, completion ->
                C.mln_map_attach_metal_surface(
                    handle,
                    writeMetalSurfaceDescriptor(descriptor),
                    writeRenderSessionAttachOptions(options),
                    out,
                    completion,
                    diagnostic,
                )
            },
            dispose = GeneratedOwnerDisposal::renderSession,
            create = { created, ready ->
                RenderSessionHandle.wrap(created, this@attachMetalSurface, ready)
            },
            callbacks = { it.bindingCallbacks },
            drop = {
                it.dispose()
            },
        )
    }

/**
 * Attaches to a Wayland surface; a null Vulkan device is passed as 0.
 */
public fun MapHandle.attachWaylandSurface(
    descriptor: WaylandSurfaceDescriptor,
    device: VulkanDeviceHandle? = null,
    options: RenderSessionAttachOptions,
): RenderSessionHandle =
    nativeCall(opaque = this, binding = binding) {
        attach(
            submit = { out, completion ->
                C.mln_map_attach_wayland_surface(
                    handle,
                    writeWaylandSurfaceDescriptor(descriptor),
                    device?.let { argument(it, it.binding) } ?: 0L,
                    writeRenderSessionAttachOptions(options),
                    out,
                    completion,
                    diagnostic,
                )
            },
            dispose = GeneratedOwnerDisposal::renderSession,
            create = { created, ready ->
                RenderSessionHandle.wrap(created, this@attachWaylandSurface, ready)
            },
            callbacks = { it.bindingCallbacks },
            drop = {
                it.dispose()
            },
        )
    }

/**
 * Attaches to a Win32 window; a null Vulkan device is passed as 0.
 */
public fun MapHandle.attachWin32Window(
    descriptor: Win32WindowDescriptor,
    device: VulkanDeviceHandle? = null,
    options: RenderSessionAttachOptions,
): RenderSessionHandle =
    nativeCall(opaque = this, binding = binding) {
        attach(
            submit = { out, completion ->
                C.mln_map_attach_win32_window(
                    handle,
                    writeWin32WindowDescriptor(descriptor),
                    device?.let { argument(it, it.binding) } ?: 0L,
                    writeRenderSessionAttachOptions(options),
                    out,
                    completion,
                    diagnostic,
                )
            },
            dispose = GeneratedOwnerDisposal::renderSession,
            create = { created, ready ->
                RenderSessionHandle.wrap(created, this@attachWin32Window, ready)
            },
            callbacks = { it.bindingCallbacks },
            drop = {
                it.dispose()
            },
        )
    }

/**
 * Retargets an existing session to a borrowed Metal texture; the returned Completion<Unit> comes
 * from nativeUnit around the completion passed to native.
 */
public fun RenderSessionHandle.setMetalBorrowedTextureTarget(
    replacement: MetalBorrowedTextureReplacement,
): Completion<Unit> =
    nativeUnit(opaque = this, binding = binding) {
        // check turns a failed return from the native call into an error instead of handing back
        // the Completion.
        check(
            C.mln_render_session_set_metal_borrowed_texture_target(
                handle,
                writeMetalBorrowedTextureReplacement(replacement),
                completion,
                diagnostic,
            )
        )
    }

/**
 * Retargets the session to a Metal surface through the same nativeUnit pattern.
 */
public fun RenderSessionHandle.setMetalSurfaceTarget(
    replacement: MetalSurfaceReplacement,
): Completion<Unit> =
    nativeUnit(opaque = this, binding = binding) {
        check(
            C.mln_render_session_set_metal_surface_target(
                handle,
                writeMetalSurfaceReplacement(replacement),
                completion,
                diagnostic,
            )
        )
    }

/**
 * Retargets the session to a Wayland surface; the replacement is written to native memory before
 * the call.
 */
public fun RenderSessionHandle.setWaylandSurfaceTarget(
    replacement: WaylandSurfaceReplacement,
): Completion<Unit> =
    nativeUnit(opaque = this, binding = binding) {
        check(
            C.mln_render_session_set_wayland_surface_target(
                handle,
                writeWaylandSurfaceReplacement(replacement),
                completion,
                diagnostic,
            )
        )
    }

/**
 * Retargets the session to a Win32 window, completing through the completion handed to native.
 */
public fun RenderSessionHandle.setWin32WindowTarget(
    replacement: Win32WindowReplacement,
): Completion<Unit> =
    nativeUnit(opaque = this, binding = binding) {
        check(
            C.mln_render_session_set_win32_window_target(
                handle,
                writeWin32WindowReplacement(replacement),
                completion,
                diagnostic,
            )
        )
    }
