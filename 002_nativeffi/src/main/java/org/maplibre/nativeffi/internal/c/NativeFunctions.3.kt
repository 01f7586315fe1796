package org.maplibre.nativeffi.internal.c

import java.lang.foreign.FunctionDescriptor
import java.lang.foreign.Linker
import java.lang.foreign.MemorySegment
import java.lang.foreign.ValueLayout
import java.lang.invoke.MethodHandle

// Downcall handles for the render session, resource request, runtime, style expression and
// Vulkan device native functions, together with the wrapper functions that invoke them.
public object C {
    /**
     * Every handle in C is built while the object initializes, in declaration order. If building
     * any one of them throws, the whole object fails to initialize, and every wrapper becomes
     * unusable, not just the one whose symbol failed.
     */
    private val mln_render_session_set_open_gl_borrowed_texture_target: MethodHandle =
            linker.downcallHandle(
                    lookup,
                    "mln_render_session_set_open_gl_borrowed_texture_target",
                    FunctionDescriptor.of(ValueLayout.JAVA_INT,
                            Ffm.mln_render_session,
                            Ffm.mln_render_session_set_native_target_options,
                            RawLongs.C.LONG,
                            Ffm.mln_render_session_native_target_info),
            )

    /**
     * Every argument is forwarded unchanged as a Long. No null, bounds or lifetime check happens
     * on this side, so any address passed must stay valid at least until the native call returns.
     */
    public fun mln_render_session_set_open_gl_borrowed_texture_target(
        session: Long,
        replacement: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            // invokeExact takes its type from the call site. The four Long arguments and the `as
            // Int` cast must match the descriptor exactly: every layout must have a long carrier
            // and the result must be JAVA_INT. Otherwise a WrongMethodTypeException is thrown at
            // run time, so dropping the cast or changing an argument's type breaks the call.
            return mln_render_session_set_open_gl_borrowed_texture_target.invokeExact(session,
                    replacement, completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            // The catch rethrows the same Throwable. Native-side failures and type mismatches
            // therefore reach the caller unwrapped, exactly as the handle raised them.
            throw t
        }
    }

    /**
     * This handle is not created with the critical option, so the native function may block or
     * call back into Java while it runs.
     */
    private val mln_render_session_set_open_gl_surface_target: MethodHandle =
            linker.downcallHandle(
                    lookup,
                    "mln_render_session_set_open_gl_surface_target",
                    FunctionDescriptor.of(ValueLayout.JAVA_INT,
                            Ffm.mln_render_session,
                            Ffm.mln_render_session_set_native_target_options,
                            RawLongs.C.LONG,
                            Ffm.mln_render_session_native_target_info),
            )

    public fun mln_render_session_set_open_gl_surface_target(
        session: Long,
        replacement: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_render_session_set_open_gl_surface_target.invokeExact(session, replacement,
                    completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_render_session_set_vulkan_borrowed_texture_target: MethodHandle =
            linker.downcallHandle(
                    lookup,
                    "mln_render_session_set_vulkan_borrowed_texture_target",
                    FunctionDescriptor.of(ValueLayout.JAVA_INT,
                            Ffm.mln_render_session,
                            Ffm.mln_render_session_set_native_target_options,
                            RawLongs.C.LONG,
                            Ffm.mln_render_session_native_target_info),
            )

    public fun mln_render_session_set_vulkan_borrowed_texture_target(
        session: Long,
        replacement: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_render_session_set_vulkan_borrowed_texture_target.invokeExact(session,
                    replacement, completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_render_session_set_vulkan_surface_target: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_render_session_set_vulkan_surface_target",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_render_session,
                    Ffm.mln_render_session_set_native_target_options,
                    RawLongs.C.LONG,
                    Ffm.mln_render_session_native_target_info),
    )

    public fun mln_render_session_set_vulkan_surface_target(
        session: Long,
        replacement: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_render_session_set_vulkan_surface_target.invokeExact(session, replacement,
                    completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_render_session_set_wayland_surface_target: MethodHandle =
            linker.downcallHandle(
                    lookup,
                    "mln_render_session_set_wayland_surface_target",
                    FunctionDescriptor.of(ValueLayout.JAVA_INT,
                            Ffm.mln_render_session,
                            Ffm.mln_render_session_set_native_target_options,
                            RawLongs.C.LONG,
                            Ffm.mln_render_session_native_target_info),
            )

    public fun mln_render_session_set_wayland_surface_target(
        session: Long,
        replacement: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_render_session_set_wayland_surface_target.invokeExact(session, replacement,
                    completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_render_session_set_web_gpu_borrowed_texture_target: MethodHandle =
            linker.downcallHandle(
                    lookup,
                    "mln_render_session_set_web_gpu_borrowed_texture_target",
                    FunctionDescriptor.of(ValueLayout.JAVA_INT,
                            Ffm.mln_render_session,
                            Ffm.mln_render_session_set_native_target_options,
                            RawLongs.C.LONG,
                            Ffm.mln_render_session_native_target_info),
            )

    public fun mln_render_session_set_web_gpu_borrowed_texture_target(
        session: Long,
        replacement: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_render_session_set_web_gpu_borrowed_texture_target.invokeExact(session,
                    replacement, completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_render_session_set_web_gpu_surface_target: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_render_session_set_web_gpu_surface_target",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_render_session,
                    Ffm.mln_render_session_set_native_target_options,
                    RawLongs.C.LONG,
                    Ffm.mln_render_session_native_target_info),
    )

    public fun mln_render_session_set_web_gpu_surface_target(
        session: Long,
        replacement: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_render_session_set_web_gpu_surface_target.invokeExact(session, replacement,
                    completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_render_session_set_win32_window_target: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_render_session_set_win32_window_target",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_render_session,
                    Ffm.mln_render_session_set_native_target_options,
                    RawLongs.C.LONG,
                    Ffm.mln_render_session_native_target_info),
    )

    public fun mln_render_session_set_win32_window_target(
        session: Long,
        replacement: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_render_session_set_win32_window_target.invokeExact(session, replacement,
                    completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * critical(true) makes this a critical downcall, which skips the thread-state transition and
     * allows heap segments as arguments. The native function must not call back into Java and
     * should return quickly, since garbage collection may be held off until it returns.
     */
    private val mln_resource_request_complete: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_resource_request_complete",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_resource_request,
                    Ffm.mln_resource_transform_response,
                    Ffm.mln_diagnostic_info),
            Linker.Option.critical(true),
    )

    public fun mln_resource_request_complete(
        handle: Long,
        response: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_resource_request_complete.invokeExact(handle, response, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * `outCancelled` fills an Ffm.C.LONG slot, and the result is only the status Int. Anything
     * written through `outCancelled` has to be read from that memory after the call returns.
     */
    private val mln_resource_request_is_cancelled: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_resource_request_is_cancelled",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_resource_request,
                    Ffm.C.LONG,
                    Ffm.mln_diagnostic_info),
            Linker.Option.critical(true),
    )

    public fun mln_resource_request_is_cancelled(
        handle: Long,
        outCancelled: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_resource_request_is_cancelled.invokeExact(handle, outCancelled, outDiagnostic)
                    as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_resource_request_pass_through: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_resource_request_pass_through",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_resource_request,
                    Ffm.mln_diagnostic_info),
            Linker.Option.critical(true),
    )

    public fun mln_resource_request_pass_through(handle: Long, outDiagnostic: Long): Int {
        try {
            return mln_resource_request_pass_through.invokeExact(handle, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_resource_request_release: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_resource_request_release",
            FunctionDescriptor.ofVoid(Ffm.mln_resource_request),
            Linker.Option.critical(true),
    )

    public fun mln_resource_request_release(handle: Long) {
        try {
            // Unlike the int-returning wrappers, this uses invoke, not invokeExact. invoke adapts
            // the call-site type to the handle's void return instead of requiring an exact match.
            mln_resource_request_release.invoke(handle)
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * This is a critical downcall, so the native side must not invoke `handler` synchronously
     * inside this call. Upcalls from a critical function are not allowed, so any invocation has to
     * happen after this returns.
     */
    private val mln_resource_request_set_cancel_callback: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_resource_request_set_cancel_callback",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_resource_request,
                    Ffm.mln_resource_transform_request_cancel_callback,
                    Ffm.C.LONG,
                    Ffm.mln_diagnostic_info),
            Linker.Option.critical(true),
    )

    public fun mln_resource_request_set_cancel_callback(
        handle: Long,
        handler: Long,
        outCancelled: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_resource_request_set_cancel_callback.invokeExact(handle, handler, outCancelled,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_resource_transform_request_complete: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_resource_transform_request_complete",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_resource_transform_request,
                    mln_buffer_view,
                    Ffm.mln_diagnostic_info),
            Linker.Option.critical(true),
    )

    public fun mln_resource_transform_request_complete(
        request: Long,
        url: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            // The descriptor takes mln_buffer_view by value, and a struct passed by value is
            // carried as a MemorySegment. The `as MemorySegment` cast gives the call site the type
            // invokeExact checks; without it the exact match fails.
            return mln_resource_transform_request_complete.invokeExact(request, Ffm.value(url,
                    mln_buffer_view) as MemorySegment, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * The error value crosses as a full 64-bit JAVA_LONG.
     */
    private val mln_resource_transform_request_fail: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_resource_transform_request_fail",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_resource_transform_request,
                    ValueLayout.JAVA_LONG,
                    Ffm.mln_diagnostic_info),
            Linker.Option.critical(true),
    )

    public fun mln_resource_transform_request_fail(
        request: Long,
        error: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_resource_transform_request_fail.invokeExact(request, error, outDiagnostic)
                    as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_resource_transform_request_release: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_resource_transform_request_release",
            FunctionDescriptor.ofVoid(Ffm.mln_resource_transform_request),
            Linker.Option.critical(true),
    )

    public fun mln_resource_transform_request_release(request: Long) {
        try {
            mln_resource_transform_request_release.invoke(request)
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * The four clear functions below and their set counterparts share one shape: runtime, callback
     * or completion, then diagnostic info. None of them is critical.
     */
    private val mln_runtime_clear_event_handler: MethodHandle = linker.downcallHandle(
            lookup, "mln_runtime_clear_event_handler",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_runtime,
                    Ffm.mln_runtime_callbacks_completion,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_runtime_clear_event_handler(
        runtime: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_clear_event_handler.invokeExact(runtime, completion, outDiagnostic) as
                    Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_clear_http_header_transform: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_runtime_clear_http_header_transform",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_runtime,
                    Ffm.mln_runtime_callbacks_completion,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_runtime_clear_http_header_transform(
        runtime: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_clear_http_header_transform.invokeExact(runtime, completion,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_clear_resource_provider: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_runtime_clear_resource_provider",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_runtime,
                    Ffm.mln_runtime_callbacks_completion,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_runtime_clear_resource_provider(
        runtime: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_clear_resource_provider.invokeExact(runtime, completion, outDiagnostic)
                    as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_clear_resource_transform: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_runtime_clear_resource_transform",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_runtime,
                    Ffm.mln_runtime_callbacks_completion,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_runtime_clear_resource_transform(
        runtime: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_clear_resource_transform.invokeExact(runtime, completion, outDiagnostic)
                    as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * Not critical, so creating the runtime may block or call back into Java before the status Int
     * is returned.
     */
    private val mln_runtime_create: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_runtime_create",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_runtime_options,
                    Ffm.C.LONG,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_runtime_create(options: Long, outRuntime: Long, outDiagnostic: Long): Int {
        try {
            return mln_runtime_create.invokeExact(options, outRuntime, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * Map creation takes both an out slot and an mln_async_completion. The handle is not critical,
     * so native code is allowed to call back into Java during the call.
     */
    private val mln_runtime_create_map: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_runtime_create_map",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_runtime,
                    Ffm.mln_map_options,
                    Ffm.C.LONG,
                    Ffm.mln_async_completion,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_runtime_create_map(
        runtime: Long,
        options: Long,
        outMap: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_create_map.invokeExact(runtime, options, outMap, completion, outDiagnostic)
                    as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_create_offline_region: MethodHandle = linker.downcallHandle(
            lookup, "mln_runtime_create_offline_region",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_runtime,
                    Ffm.mln_offline_region_definition,
                    mln_buffer_view,
                    Ffm.C.LONG,
                    Ffm.mln_async_completion,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_runtime_create_offline_region(
        runtime: Long,
        definition: Long,
        metadata: Long,
        metadataSize: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_create_offline_region.invokeExact(runtime, definition, metadata,
                    metadataSize, completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_delete_offline_region: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_runtime_delete_offline_region",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_runtime,
                    RawLongs.C.LONG,
                    Ffm.mln_async_completion,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_runtime_delete_offline_region(
        runtime: Long,
        regionId: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_delete_offline_region.invokeExact(runtime, regionId, completion,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * This handle is critical, unlike mln_runtime_release below. Dispose must therefore finish
     * without calling back into Java. Release takes a completion and is made as an ordinary
     * downcall, where upcalls are allowed.
     */
    private val mln_runtime_dispose: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_runtime_dispose",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_runtime,
                    Ffm.mln_diagnostic_info),
            Linker.Option.critical(true),
    )

    public fun mln_runtime_dispose(runtime: Long, outDiagnostic: Long): Int {
        try {
            return mln_runtime_dispose.invokeExact(runtime, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_get_offline_region: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_runtime_get_offline_region",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_runtime,
                    RawLongs.C.LONG,
                    Ffm.mln_async_completion,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_runtime_get_offline_region(
        runtime: Long,
        regionId: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_get_offline_region.invokeExact(runtime, regionId, completion,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_get_offline_region_status: MethodHandle = linker.downcallHandle(
            lookup, "mln_runtime_get_offline_region_status",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_runtime,
                    RawLongs.C.LONG,
                    Ffm.mln_async_completion,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_runtime_get_offline_region_status(
        runtime: Long,
        regionId: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_get_offline_region_status.invokeExact(runtime, regionId, completion,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_invalidate_offline_region: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_runtime_invalidate_offline_region",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_runtime,
                    RawLongs.C.LONG,
                    Ffm.mln_async_completion,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_runtime_invalidate_offline_region(
        runtime: Long,
        regionId: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_invalidate_offline_region.invokeExact(runtime, regionId, completion,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_list_offline_regions: MethodHandle = linker.downcallHandle(
            lookup, "mln_runtime_list_offline_regions",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_runtime,
                    Ffm.mln_async_completion,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_runtime_list_offline_regions(
        runtime: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_list_offline_regions.invokeExact(runtime, completion, outDiagnostic)
                    as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_merge_offline_regions: MethodHandle = linker.downcallHandle(
            lookup, "mln_runtime_merge_offline_regions",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_runtime,
                    mln_buffer_view,
                    Ffm.mln_async_completion,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_runtime_merge_offline_regions(
        runtime: Long,
        sideDatabasePath: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            // `sideDatabasePath` goes into a by-value mln_buffer_view slot. It must be turned into
            // a MemorySegment and cast, as in mln_resource_transform_request_complete, so the
            // exact call-site type matches.
            return mln_runtime_merge_offline_regions.invokeExact(runtime,
                    Ffm.value(sideDatabasePath, mln_buffer_view) as MemorySegment, completion,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * Release is not critical, so the native function may run Java callbacks, including
     * `completion`, before it returns.
     */
    private val mln_runtime_release: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_runtime_release",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_runtime,
                    Ffm.mln_runtime_release_completion,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_runtime_release(runtime: Long, completion: Long, outDiagnostic: Long): Int {
        try {
            return mln_runtime_release.invokeExact(runtime, completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * The operation crosses as a 32-bit JAVA_INT, so the wrapper takes an Int. Passing a Long here
     * would fail the exact type match.
     */
    private val mln_runtime_run_cache_database_operation: MethodHandle = linker.downcallHandle(
            lookup, "mln_runtime_run_cache_database_operation",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_runtime,
                    ValueLayout.JAVA_INT,
                    Ffm.mln_async_completion,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_runtime_run_cache_database_operation(
        runtime: Long,
        operation: Int,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_run_cache_database_operation.invokeExact(runtime, operation, completion,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * The handler fills an mln_runtime_event_callback slot. This handle is not critical, so the
     * native side may call Java before this returns.
     */
    private val mln_runtime_set_event_handler: MethodHandle = linker.downcallHandle(
            lookup, "mln_runtime_set_event_handler",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_runtime,
                    Ffm.mln_runtime_event_callback,
                    Ffm.mln_runtime_callbacks_completion,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_runtime_set_event_handler(
        runtime: Long,
        handler: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_set_event_handler.invokeExact(runtime, handler, completion, outDiagnostic)
                    as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_set_http_header_transform: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_runtime_set_http_header_transform",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_runtime,
                    Ffm.mln_http_header_transform,
                    Ffm.mln_runtime_callbacks_completion,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_runtime_set_http_header_transform(
        runtime: Long,
        transform: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_set_http_header_transform.invokeExact(runtime, transform, completion,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * The size slot is RawLongs.UINT64_T, but Kotlin's Long is signed, so the bits cross
     * unchanged. For example, the largest unsigned 64-bit value, 18446744073709551615, is passed
     * as -1L. Any size of 2^63 or more shows up as negative on this side.
     */
    private val mln_runtime_set_maximum_ambient_cache_size: MethodHandle = linker.downcallHandle(
            lookup, "mln_runtime_set_maximum_ambient_cache_size",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_runtime,
                    RawLongs.UINT64_T,
                    Ffm.mln_async_completion,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_runtime_set_maximum_ambient_cache_size(
        runtime: Long,
        size: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_set_maximum_ambient_cache_size.invokeExact(runtime, size, completion,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * The region id fills a RawLongs.C.LONG slot and the state fills a 32-bit JAVA_INT slot. The
     * Kotlin types Long and Int must stay in that order for invokeExact.
     */
    private val mln_runtime_set_offline_region_download_state: MethodHandle =
            linker.downcallHandle(
                    lookup,
                    "mln_runtime_set_offline_region_download_state",
                    FunctionDescriptor.of(ValueLayout.JAVA_INT,
                            Ffm.mln_runtime,
                            RawLongs.C.LONG,
                            ValueLayout.JAVA_INT,
                            Ffm.mln_async_completion,
                            Ffm.mln_diagnostic_info),
            )

    public fun mln_runtime_set_offline_region_download_state(
        runtime: Long,
        regionId: Long,
        state: Int,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_set_offline_region_download_state.invokeExact(runtime, regionId, state,
                    completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * The events value crosses as a full 64-bit JAVA_LONG, unlike the Int state in the
     * download-state setter above.
     */
    private val mln_runtime_set_offline_region_observed: MethodHandle = linker.downcallHandle(
            lookup, "mln_runtime_set_offline_region_observed",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_runtime,
                    RawLongs.C.LONG,
                    ValueLayout.JAVA_LONG,
                    Ffm.mln_async_completion,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_runtime_set_offline_region_observed(
        runtime: Long,
        regionId: Long,
        events: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_set_offline_region_observed.invokeExact(runtime, regionId, events,
                    completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_set_resource_provider: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_runtime_set_resource_provider",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_runtime,
                    Ffm.mln_resource_provider,
                    Ffm.mln_runtime_callbacks_completion,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_runtime_set_resource_provider(
        runtime: Long,
        provider: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_set_resource_provider.invokeExact(runtime, provider, completion,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_set_resource_transform: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_runtime_set_resource_transform",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_runtime,
                    Ffm.mln_resource_transform,
                    Ffm.mln_runtime_callbacks_completion,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_runtime_set_resource_transform(
        runtime: Long,
        transform: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_set_resource_transform.invokeExact(runtime, transform, completion,
                    outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_runtime_update_offline_region_metadata: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_runtime_update_offline_region_metadata",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_runtime,
                    RawLongs.C.LONG,
                    mln_buffer_view,
                    Ffm.C.LONG,
                    Ffm.mln_async_completion,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_runtime_update_offline_region_metadata(
        runtime: Long,
        regionId: Long,
        metadata: Long,
        metadataSize: Long,
        completion: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_runtime_update_offline_region_metadata.invokeExact(runtime, regionId, metadata,
                    metadataSize, completion, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    private val mln_style_expression_create: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_style_expression_create",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    mln_buffer_view,
                    Ffm.mln_style_expression_options,
                    Ffm.C.LONG,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_style_expression_create(
        expression: Long,
        options: Long,
        outExpression: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            // The expression text goes into a by-value mln_buffer_view slot, so it is converted
            // and cast to MemorySegment before the exact call.
            return mln_style_expression_create.invokeExact(Ffm.value(expression, mln_buffer_view) as
                    MemorySegment, options, outExpression, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * Six slots in this order: expression, literal inputs, an Ffm.C.LONG slot, a RawLongs.C.LONG
     * slot, another Ffm.C.LONG slot, and diagnostic info. All of them cross as Long, as the exact
     * call requires.
     */
    private val mln_style_expression_evaluate: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_style_expression_evaluate",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_style_expression,
                    Ffm.mln_literal_value,
                    Ffm.C.LONG,
                    RawLongs.C.LONG,
                    Ffm.C.LONG,
                    Ffm.mln_diagnostic_info),
    )

    /**
     * `jsonCapacity` is the only argument here laid out with RawLongs.C.LONG. `outJson` and
     * `outJsonLength` use Ffm.C.LONG.
     */
    public fun mln_style_expression_evaluate(
        expression: Long,
        inputs: Long,
        outJson: Long,
        jsonCapacity: Long,
        outJsonLength: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_style_expression_evaluate.invokeExact(expression, inputs, outJson, jsonCapacity,
                    outJsonLength, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * This handle is critical, so the native function must not call back into Java while it fills
     * `outInfo`.
     */
    private val mln_style_expression_get_info: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_style_expression_get_info",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.mln_style_expression,
                    Ffm.mln_expression_info,
                    Ffm.mln_diagnostic_info),
            Linker.Option.critical(true),
    )

    public fun mln_style_expression_get_info(
        expression: Long,
        outInfo: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_style_expression_get_info.invokeExact(expression, outInfo, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * This is a critical void downcall. The native release must not call back into Java.
     */
    private val mln_style_expression_release: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_style_expression_release",
            FunctionDescriptor.ofVoid(Ffm.mln_style_expression),
            Linker.Option.critical(true),
    )

    /**
     * invoke adapts the call site to the void handle. After this returns, `expression` is still
     * only a Long, and nothing on this side stops it from being passed again.
     */
    public fun mln_style_expression_release(expression: Long) {
        try {
            mln_style_expression_release.invoke(expression)
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * This takes no arguments and is critical, so it is a plain query that must not call back into
     * Java.
     */
    private val mln_supported_render_backend_mask: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_supported_render_backend_mask",
            FunctionDescriptor.of(ValueLayout.JAVA_INT),
            Linker.Option.critical(true),
    )

    public fun mln_supported_render_backend_mask(): Int {
        try {
            // The result is a bit mask held in a signed Int. If the top bit is set the value is
            // negative, so test bits with `and` instead of comparing magnitudes.
            return mln_supported_render_backend_mask.invokeExact() as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * The device handle and its out slot are both plain Ffm.C.LONG layouts rather than a named
     * handle layout, so any Long is accepted in either position.
     */
    private val mln_vulkan_device_create: MethodHandle = linker.downcallHandle(
            lookup, "mln_vulkan_device_create",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.C.LONG,
                    Ffm.C.LONG,
                    Ffm.mln_diagnostic_info),
    )

    public fun mln_vulkan_device_create(options: Long, outDevice: Long, outDiagnostic: Long): Int {
        try {
            return mln_vulkan_device_create.invokeExact(options, outDevice, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * This handle is critical, so the native function must not call back into Java while writing
     * `outResult`.
     */
    private val mln_vulkan_device_get_context: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_vulkan_device_get_context",
            FunctionDescriptor.of(ValueLayout.JAVA_INT,
                    Ffm.C.LONG,
                    Ffm.C.LONG,
                    Ffm.mln_diagnostic_info),
            Linker.Option.critical(true),
    )

    public fun mln_vulkan_device_get_context(
        device: Long,
        outResult: Long,
        outDiagnostic: Long,
    ): Int {
        try {
            return mln_vulkan_device_get_context.invokeExact(device, outResult, outDiagnostic) as Int
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * This is a critical void downcall, like the other release functions, so it must not call back
     * into Java.
     */
    private val mln_vulkan_device_release: MethodHandle = linker.downcallHandle(
            lookup,
            "mln_vulkan_device_release",
            FunctionDescriptor.ofVoid(Ffm.C.LONG),
            Linker.Option.critical(true),
    )

    public fun mln_vulkan_device_release(device: Long) {
        try {
            // invoke, not invokeExact, so the void return is adapted to the call site instead of
            // checked exactly.
            mln_vulkan_device_release.invoke(device)
        } catch (t: Throwable) {
            throw t
        }
    }
}
