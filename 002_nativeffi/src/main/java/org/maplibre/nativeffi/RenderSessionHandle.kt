package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.async.CompletionBridge
import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeCall
import org.maplibre.nativeffi.internal.call.nativeClose
import org.maplibre.nativeffi.internal.call.nativeCommand
import org.maplibre.nativeffi.internal.call.nativeRetire
import org.maplibre.nativeffi.internal.call.nativeSubmit
import org.maplibre.nativeffi.internal.call.nativeUnit
import org.maplibre.nativeffi.internal.callback.CallbackOwner
import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.lifecycle.disposeWhenUnreachable
import org.maplibre.nativeffi.internal.memory.count
import org.maplibre.nativeffi.internal.memory.readBytes
import org.maplibre.nativeffi.internal.memory.readI64
import org.maplibre.nativeffi.internal.memory.readSize
import org.maplibre.nativeffi.internal.memory.readU32
import org.maplibre.nativeffi.internal.memory.readViewString
import org.maplibre.nativeffi.internal.memory.w

/** Handle for a native render session. */
public class RenderSessionHandle private constructor(
    handle: Long,
    private val parent: MapHandle,
    public val ready: Completion<Unit>,
) : AsyncReleasable, AutoCloseable {
    /**
     * close, release and the unreachability cleaner all act on this one state, so the native
     * session is disposed at most through this owner.
     */
    internal val binding = HandleState(
        "RenderSessionHandle",
        handle,
        GeneratedOwnerDisposal::renderSession,
    )

    // diagnostics_ignore[KOTLIN_AUTOCLOSEABLE_CLOSE]: ownership is closed deterministically by
    // close()/release(); the cleaner disposes the same owner only if it becomes unreachable.
    private val cleanup = disposeWhenUnreachable(this, binding)
    internal val bindingCallbacks = CallbackOwner()

    /** Stable process-local identity of the native resource. */
    public val id: ULong
        /**
         * JvmName keeps the Java getter name as getId for this ULong property.
         */
        @JvmName("getId")
        get() = binding.handle.toULong()

    /** Whether this handle has been closed. */
    public override val isClosed: Boolean
        get() = binding.isReleased

    /** Synchronously closes this handle. */
    public override fun close() {
        // close shares dispose's path, so closing twice or mixing close with dispose goes through
        // the same nativeClose state.
        dispose()
    }

    /** Abandon this session's outstanding work and return the native result. */
    public fun abandon(): RenderAbandonResult = nativeCall(binding) {
        val out = sized(16, 4)
        check(C.mln_render_session_abandon(handle, out, diagnostic))
        readRenderAbandonResult(out)
    }

    /**
     * Acquire ownership of the next prepared frame, if one is available.
     * The returned [AcquiredFrameHandle] owns the disposal of the frame.
     */
    public fun acquireFrame(): AcquiredFrameHandle? = nativeCall(binding) {
        val out = allocate(8, w(8, 8, 4))
        // A frame is adopted only when the native call published one into out. Otherwise the
        // result is null and nothing needs disposal.
        if (published(C.mln_render_session_acquire_frame(handle, out, diagnostic),
                out)) {
            // adopt registers the frame disposal, so the returned handle, not this session, is
            // responsible for freeing the frame.
            adopt(out, GeneratedOwnerDisposal::acquiredFrame) { verified ->
                AcquiredFrameHandle.wrap(verified, this@RenderSessionHandle)
            }
        } else {
            null
        }
    }

    /** Wait until the session observes previously submitted commands. */
    public fun barrier(): Completion<Unit> = nativeUnit(binding) {
        check(C.mln_render_session_barrier(handle, completion, diagnostic))
    }

    /** Asynchronously clear loaded cached session data. */
    public fun clearData(): Completion<Unit> = nativeUnit(binding) {
        check(C.mln_render_session_clear_data(handle, completion, diagnostic))
    }

    /** Submit a frame request to the native demand protocol. */
    public fun demandFrame(demand: FrameDemand): Unit = nativeCall(binding) {
        check(C.mln_render_session_demand_frame(
            handle,
            writeFrameDemand(demand),
            diagnostic
        ))
    }

    /** Asynchronously detach this session from its map. */
    public fun detach(): Completion<Unit> = nativeUnit(binding) {
        check(C.mln_render_session_detach(handle, completion, diagnostic))
    }

    /** Close this handle synchronously. */
    public fun dispose(): Unit = nativeClose(binding) {
        check(C.mln_render_session_dispose(handle, diagnostic))
    }

    /**
     * Drain completed frame results. The results are read before the native batch is released;
     * the list is empty when no batch was published.
     */
    public fun drainFrameResults(): List<RenderFrameResult> = nativeCall(binding) {
        val batch = allocate(8, w(8, 8, 4))
        val out = sized(w(16, 24), w(4, 8))
        if (published(C.mln_render_session_drain_frame_results(
                handle,
                batch,
                out,
                diagnostic
            ), batch)) {
            // The owning batch pointer is taken first because the view in out points into that
            // batch.
            val owned = readI64(batch)
            try {
                // The results must be copied into Kotlin before the batch is released below, since
                // the view is no longer readable afterwards.
                readRenderFrameBatchView(out)
            } finally {
                // This runs in finally, so the batch is released even when reading the view
                // throws.
                C.mln_render_frame_batch_release(owned)
            }
        } else {
            // When no batch is published there is nothing to release, so the result is just an
            // empty list.
            emptyList()
        }
    }

    /** Asynchronously dump the native debug logs. */
    public fun dumpDebugLogs(): Completion<Unit> = nativeUnit(binding) {
        check(C.mln_render_session_dump_debug_logs(handle, completion, diagnostic))
    }

    /** Read the renderer capabilities of this session. */
    public val capabilities: RenderSessionCapabilities
        get() = nativeCall(binding) {
            val out = sized(24, 4)
            check(C.mln_render_session_get_capabilities(handle, out, diagnostic))
            readRenderSessionCapabilities(out)
        }

    /** Asynchronously resolve the children of a cluster as a string. */
    @JvmName("getClusterChildren")
    public fun getClusterChildren(sourceId: String, clusterId: UInt): Completion<String> = nativeSubmit(
        binding,
        { result -> readViewString(CompletionBridge.value(result)) },
    ) {
        // The UInt is passed as an Int with the same bits, so 4294967295u arrives as -1 and the
        // native side must read it as unsigned.
        check(C.mln_render_session_get_cluster_children(
            handle,
            view(sourceId),
            clusterId.toInt(),
            completion,
            diagnostic
        ))
    }

    /** Asynchronously resolve the smallest zoom that expands a cluster. */
    public fun getClusterExpansionZoom(sourceId: String, clusterId: UInt): Completion<UInt> = nativeSubmit(
        binding,
        { result -> readU32(CompletionBridge.value(result)) },
    ) {
        check(C.mln_render_session_get_cluster_expansion_zoom(
            handle,
            view(sourceId),
            clusterId.toInt(),
            completion,
            diagnostic
        ))
    }

    /** Java-facing variant that reports the zoom as an [Int]. */
    @Suppress("unused")
    @PublishedApi
    @JvmName("getClusterExpansionZoom")
    internal fun getClusterExpansionZoomForJava(sourceId: String, clusterId: Int): Completion<Int> = nativeSubmit(
        binding,
        { result -> readU32(CompletionBridge.value(result)).toInt() },
    ) {
        check(C.mln_render_session_get_cluster_expansion_zoom(
            handle,
            view(sourceId),
            clusterId,
            completion,
            diagnostic
        ))
    }

    /** Asynchronously resolve the leaf features of a cluster as a string. */
    @JvmName("getClusterLeaves")
    public fun getClusterLeaves(
        sourceId: String,
        clusterId: UInt,
        limit: UInt,
        offset: UInt,
    ): Completion<String> = nativeSubmit(
        binding,
        { result -> readViewString(CompletionBridge.value(result)) },
    ) {
        // clusterId, limit and offset are each passed as same-bit Int values, as in
        // getClusterChildren.
        check(
            C.mln_render_session_get_cluster_leaves(
                handle,
                view(sourceId),
                clusterId.toInt(),
                limit.toInt(),
                offset.toInt(),
                completion,
                diagnostic,
            ),
        )
    }

    /** Read the session's failure text, growing the buffer until the text fits. */
    public val failure: String
        get() = nativeCall(binding) {
            // The loop only leaves through return@nativeCall, so every exit returns the decoded
            // text; the error call after it exists to give the block a result type.
            val textLength = allocate(w(4, 8), w(4, 8))
            var textCapacity = 256L
            var textStorage = allocate(textCapacity, 1)
            while (true) {
                check(C.mln_render_session_get_failure(
                    handle,
                    textStorage,
                    textCapacity,
                    textLength,
                    diagnostic
                ))
                val written = readSize(textLength)
                // The text fits only when its length is strictly below the capacity, which leaves
                // one spare byte. For example, 300 bytes of text against the first 256-byte buffer
                // fails this test, and the retry uses 301 bytes.
                if (written < textCapacity.toULong()) {
                    // The reported length bounds the read, and the bytes are decoded as UTF-8.
                    return@nativeCall readBytes(textStorage, readSize(textLength)).decodeToString()
                }
                // The retry asks for the full reported length plus one byte, so the second call
                // fits unless the text grew between calls.
                textCapacity = written.toLong() + 1L
                textStorage = allocate(textCapacity, 1)
            }
            error("unreachable")
        }

    /** Read render-session state as a synchronous point-in-time snapshot. */
    public val snapshot: RenderSessionSnapshot
        get() = nativeCall(binding) {
            val out = sized(w(56, 56, 52), w(8, 8, 4))
            check(C.mln_render_session_get_snapshot(handle, out, diagnostic))
            readRenderSessionSnapshot(out)
        }

    /** Asynchronously query rendered map features and copy completion-scoped results into Kotlin. */
    public fun queryRenderedFeatures(
        geometry: RenderedQueryGeometry,
        options: RenderedFeatureQueryOptions? = null,
    ): Completion<List<RenderedFeature>> = nativeSubmit(binding, { result ->
        val pointer = CompletionBridge.valuePointer(result)
        val valueCount = CompletionBridge.valueCount(result)
        val stride = CompletionBridge.valueSize(result)
        val size = w(40, 80)
        // With zero values, neither the stride nor the pointer is checked, so an empty result with
        // a null pointer still succeeds.
        if (valueCount == 0UL) {
            emptyList()
        } else {
            // Each element is read as at least size bytes, so a stride below that would make reads
            // overlap the next element.
            require(stride >= size.toULong()) {
                "native stride $stride is below the element size $size"
            }
            val count = count(valueCount)
            if (count == 0) {
                emptyList()
            } else {
                // The pointer is checked only once there is at least one element to read.
                require(pointer != 0L) { "native array pointer is null" }
                // Element i sits at pointer + i * stride. For example, with stride 48, entry 2 is
                // read at pointer + 96.
                ArrayList<RenderedFeature>(count).apply {
                    repeat(count) { entry ->
                        add(readRenderedFeature(pointer + entry * stride.toLong()))
                    }
                }
            }
        }
    }) {
        val geometryArgument = writeRenderedQueryGeometry(geometry)
        // A null options value is passed as 0L, so the native call gets no options struct.
        val optionsArgument = if (options != null) {
            writeRenderedFeatureQueryOptions(options)
        } else {
            0L
        }
        check(C.mln_render_session_query_rendered_features(
            handle,
            geometryArgument,
            optionsArgument,
            completion,
            diagnostic
        ))
    }

    /** Asynchronously query source features and copy completion-scoped results into Kotlin. */
    public fun querySourceFeatures(
        sourceId: String,
        options: SourceFeatureQueryOptions? = null,
    ): Completion<List<SourceFeature>> = nativeSubmit(binding, { result ->
        val pointer = CompletionBridge.valuePointer(result)
        val valueCount = CompletionBridge.valueCount(result)
        val stride = CompletionBridge.valueSize(result)
        val size = w(16, 32)
        // The checks here follow the same rules as the rendered-feature reader: an empty result
        // skips every check, the stride must cover size, and the pointer must not be null when
        // count is nonzero.
        if (valueCount == 0UL) {
            emptyList()
        } else {
            require(stride >= size.toULong()) {
                "native stride $stride is below the element size $size"
            }
            val count = count(valueCount)
            if (count == 0) {
                emptyList()
            } else {
                require(pointer != 0L) { "native array pointer is null" }
                ArrayList<SourceFeature>(count).apply {
                    repeat(count) { entry ->
                        add(readSourceFeature(pointer + entry * stride.toLong()))
                    }
                }
            }
        }
    }) {
        val sourceIdView = view(sourceId)
        // As with rendered queries, omitted options become 0L.
        val optionsArgument = if (options != null) {
            writeSourceFeatureQueryOptions(options)
        } else {
            0L
        }
        check(C.mln_render_session_query_source_features(
            handle,
            sourceIdView,
            optionsArgument,
            completion,
            diagnostic
        ))
    }

    /** Asynchronously read back the rendered texture. */
    public fun readTexture(): Completion<TextureReadbackResult> = nativeSubmit(
        binding,
        { result -> readTextureReadbackResult(CompletionBridge.value(result)) },
    ) {
        check(C.mln_render_session_read_texture(handle, completion, diagnostic))
    }

    /** Asynchronously reduce renderer memory use. */
    public fun reduceMemoryUse(): Completion<Unit> = nativeUnit(binding) {
        check(C.mln_render_session_reduce_memory_use(
            handle,
            completion,
            diagnostic
        ))
    }

    /** Start an asynchronous release of this session. */
    public override fun release(): Completion<Unit> = nativeRetire(binding) {
        // Unlike dispose, this returns before the native release finishes, and the returned
        // completion reports when it does.
        check(C.mln_render_session_release(handle, completion, diagnostic))
    }

    /** Asynchronously release the current target while retaining the session. */
    public fun releaseTarget(): Completion<Unit> = nativeUnit(binding) {
        check(C.mln_render_session_release_target(handle, completion, diagnostic))
    }

    /** Resize the render target to [logicalSize]. */
    public fun resize(logicalSize: LogicalSize): Completion<CommandCompletion> = nativeCommand(binding) {
        check(C.mln_render_session_resize(
            handle,
            writeLogicalSize(logicalSize),
            completion,
            diagnostic
        ))
    }

    /** Services pending driver work. */
    public fun serviceDriverWork(): Unit = nativeCall(binding) {
        check(C.mln_render_session_service_driver_work(handle, diagnostic))
    }

    /** Install, replace, or clear the session frame pacer. */
    public fun setFramePacer(pacer: FramePacerHandle? = null): Unit = nativeCall(binding) {
        // Passing null sends 0L, which clears the installed pacer instead of replacing it.
        val pacerArgument = if (pacer != null) {
            argument(pacer, pacer.binding)
        } else 0L
        check(C.mln_render_session_set_frame_pacer(
            handle,
            pacerArgument,
            diagnostic
        ))
    }

    /** Asynchronously hand a caller-owned borrowed texture target to this session. */
    public fun setOpenGlBorrowedTextureTarget(replacement: OpenGlBorrowedTextureReplacement): Completion<Unit> =
        nativeUnit(binding) {
        check(C.mln_render_session_set_open_gl_borrowed_texture_target(
            handle,
            writeOpenGlBorrowedTextureReplacement(replacement),
            completion,
            diagnostic
        ))
    }

    /** Asynchronously hand an OpenGL surface target to this session. */
    public fun setOpenGlSurfaceTarget(replacement: OpenGlSurfaceReplacement): Completion<Unit> = nativeUnit(binding) {
        check(C.mln_render_session_set_open_gl_surface_target(
            handle,
            writeOpenGlSurfaceReplacement(replacement),
            completion,
            diagnostic
        ))
    }

    /** Wraps this handle in a [RenderSessionDiscarding]. */
    public val discarding: RenderSessionDiscarding
        get() = RenderSessionDiscarding.wrap(this)

    /** Returns a stable debug representation without native lifetime effects. */
    public override fun toString(): String = "RenderSessionHandle(id=0x${binding.handle.toString(16)}, " +
        "closed=$isClosed)"

    /**
     * wrap defaults ready to an already completed value for sessions that need no readiness wait.
     */
    internal companion object {
        internal fun wrap(
            handle: Long,
            parent: MapHandle,
            ready: Completion<Unit> = Completion.completed(Unit),
        ): RenderSessionHandle = RenderSessionHandle(handle, parent, ready)
    }
}
