/*
 * Maps each type of owned native handle to the C call that ends it. The first four wrap a dispose
 * or discard call in NativeDiagnostics.check and pass that check's lambda argument as the call's
 * last parameter. The rest call a release function directly, with no check around them. Every
 * method takes only the raw handle and keeps no state of its own, so nothing here stops the same
 * handle from being disposed twice.
 */
package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.status.NativeDiagnostics

/**
 * Disposes an owned native handle of each type: used when adopting a handle fails and by the leak
 * cleaner, on any thread. A failed disposal throws, and its caller reports it.
 */
internal object GeneratedOwnerDisposal {
    fun runtime(handle: Long) = NativeDiagnostics.check { C.mln_runtime_dispose(handle, it) }

    fun map(handle: Long) = NativeDiagnostics.check { C.mln_map_dispose(handle, it) }

    /**
     * endGraphicsAtExit's shutdown hook calls this inside HandleState.release for each session
     * that is still unreleased.
     */
    fun renderSession(handle: Long) = NativeDiagnostics.check { C.mln_render_session_dispose(handle, it) }

    fun acquiredFrame(handle: Long) = NativeDiagnostics.check { C.mln_acquired_frame_discard(handle, it) }

    /**
     * Release calls run outside NativeDiagnostics.check, so whatever they return is passed back
     * unchecked.
     */
    fun geoJsonSourceData(handle: Long) = C.mln_geo_json_source_data_release(handle)

    fun graphicsDevice(handle: Long) = C.mln_graphics_device_release(handle)

    fun framePacer(handle: Long) = C.mln_frame_pacer_release(handle)

    fun mapProjection(handle: Long) = C.mln_map_projection_release(handle)

    fun offscreenDevice(handle: Long) = C.mln_offscreen_device_release(handle)

    fun resourceRequest(handle: Long) = C.mln_resource_request_release(handle)

    fun resourceTransformRequest(handle: Long) = C.mln_resource_transform_request_release(handle)

    fun styleExpression(handle: Long) = C.mln_style_expression_release(handle)

    fun vulkanDevice(handle: Long) = C.mln_vulkan_device_release(handle)
}
