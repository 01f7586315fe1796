package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.async.CompletionBridge
import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeCall
import org.maplibre.nativeffi.internal.call.nativeClose
import org.maplibre.nativeffi.internal.call.nativeCommand
import org.maplibre.nativeffi.internal.call.nativeRetire
import org.maplibre.nativeffi.internal.call.nativeSubmit
import org.maplibre.nativeffi.internal.call.nativeThreadStart
import org.maplibre.nativeffi.internal.call.nativeUnit
import org.maplibre.nativeffi.internal.callback.CallbackOwner
import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.lifecycle.disposeWhenUnreachable
import org.maplibre.nativeffi.internal.memory.readStructArray
import org.maplibre.nativeffi.internal.memory.w

/** Owns one MapLibre Native runtime. */
class RuntimeHandle private constructor(handle: Long) : AsyncReleasable, AutoCloseable {
    internal val binding = HandleState("RuntimeHandle", handle, GeneratedOwnerDisposal::runtime)

    /**
     * Registers this object and binding for disposal once it becomes unreachable, so a runtime
     * that is never closed or released still has its handle passed to the runtime disposal.
     */
    private val cleanup = disposeWhenUnreachable(this, binding)

    /**
     * Only the installers (setEventHandler, setResourceProvider, setResourceTransform) hand this
     * owner to nativeCommand. The clear methods do not.
     */
    internal val bindingCallbacks = CallbackOwner()

    /**
     * toULong keeps the bits of the signed handle, so a handle of -1 reads as
     * 18446744073709551615.
     */
    @get:JvmName("getId")
    val id: ULong
        get() = binding.handle.toULong()

    override val isClosed: Boolean
        get() = binding.isReleased

    companion object {
        /**
         * Creates a runtime and transfers ownership of its handle on success.
         */
        @JvmStatic
        fun create(options: RuntimeOptions? = null): Completion<RuntimeHandle> =
            nativeThreadStart {
                // Slot that receives the created native runtime handle.
                val out = allocate(8, w(8, 8, 4))
                // The options struct is written inside the native-call lambda, so it exists only
                // for that call. adopt then reads the out slot and wraps the handle with runtime
                // disposal.
                threadStart(
                    { diagnostic ->
                        val pointerToOptions =
                            if (options != null) writeRuntimeOptions(options) else 0L
                        // Passes 0L when no options are given, so the native side receives a null
                        // options pointer.
                        C.mln_runtime_create(pointerToOptions, out, diagnostic)
                    },
                ) { adopt(out, GeneratedOwnerDisposal::runtime) { wrap(it) } }
            }

        /**
         * This does no ownership checks. Callers must pass a handle they own, as create does
         * through adopt.
         */
        internal fun wrap(handle: Long): RuntimeHandle = RuntimeHandle(handle)
    }

    /**
     * Closes this resource through [dispose].
     */
    override fun close() {
        // Synchronous, like dispose. Use release for the asynchronous path.
        dispose()
    }

    /**
     * Clears the runtime event handler.
     */
    fun clearEventHandler(): Completion<CommandCompletion> =
        nativeCommand(binding) {
            // No callback owner is passed here, unlike setEventHandler.
            check(
                C.mln_runtime_clear_event_handler(
                    handle,
                    completion,
                    diagnostic,
                ),
            )
        }

    /** Clears the runtime HTTP-header transform callback if one is installed. */
    fun clearHttpHeaderTransform(): Completion<CommandCompletion> =
        nativeCommand(binding) {
            check(
                C.mln_runtime_clear_http_header_transform(
                    handle,
                    completion,
                    diagnostic,
                ),
            )
        }

    /**
     * Clears the runtime resource provider.
     */
    fun clearResourceProvider(): Completion<CommandCompletion> =
        nativeCommand(binding) {
            check(
                C.mln_runtime_clear_resource_provider(
                    handle,
                    completion,
                    diagnostic,
                ),
            )
        }

    /** Clears the runtime resource transform callback if one is installed. */
    fun clearResourceTransform(): Completion<CommandCompletion> =
        nativeCommand(binding) {
            check(
                C.mln_runtime_clear_resource_transform(
                    handle,
                    completion,
                    diagnostic,
                ),
            )
        }

    /**
     * Creates a map and transfers ownership of its handle if creation succeeds.
     */
    fun createMap(options: MapOptions): MapHandle =
        nativeCall(binding) {
            // The created MapHandle keeps a reference to this runtime. The trailing lambda
            // disposes a wrapped map.
            attach(
                submit = { out, completion ->
                    C.mln_runtime_create_map(
                        handle,
                        writeMapOptions(options),
                        out,
                        completion,
                        diagnostic,
                    )
                },
                dispose = GeneratedOwnerDisposal::map,
                create = { created, ready -> MapHandle.wrap(created, this@RuntimeHandle, ready) },
                null,
            ) { it.dispose() }
        }

    /**
     * Creates an offline region from a definition and metadata bytes
     * and completes with the resulting region info.
     */
    fun createOfflineRegion(
        definition: OfflineRegionDefinition,
        metadata: ByteArray,
    ): Completion<OfflineRegionInfo> =
        nativeSubmit(
            binding,
            result = { result ->
                readOfflineRegionInfo(CompletionBridge.value(result))
            },
        ) {
            // The metadata length comes from the array itself, so an empty array is sent with
            // length 0.
            check(
                C.mln_runtime_create_offline_region(
                    handle,
                    writeOfflineRegionDefinition(definition),
                    bytes(metadata),
                    metadata.size.toLong(),
                    completion,
                    diagnostic,
                ),
            )
        }

    /**
     * Deletes an offline region.
     */
    fun deleteOfflineRegion(regionId: Long): Completion<Unit> =
        nativeUnit(binding) {
            check(
                C.mln_runtime_delete_offline_region(
                    handle,
                    regionId,
                    completion,
                    diagnostic,
                ),
            )
        }

    /**
     * Synchronously disposes this runtime.
     */
    fun dispose() =
        nativeClose(binding) {
            // Goes through nativeClose, which also handles binding's released state.
            // Completion-based calls use nativeSubmit, nativeUnit or nativeCommand instead.
            check(C.mln_runtime_dispose(handle, diagnostic))
        }

    /**
     * Completes with null when no such region exists,
     * or the region info when it does.
     */
    fun getOfflineRegion(regionId: Long): Completion<OfflineRegionInfo?> =
        nativeSubmit(
            binding,
            result = { result ->
                if (CompletionBridge.valueCount(result) == 0uL) {
                    // A value count of 0 means the region is absent. Reading the value then would
                    // have nothing to read.
                    null
                } else {
                    readOfflineRegionInfo(CompletionBridge.value(result))
                }
            },
        ) {
            check(
                C.mln_runtime_get_offline_region(
                    handle,
                    regionId,
                    completion,
                    diagnostic,
                ),
            )
        }

    /** Completes with a status snapshot for the identified offline region. */
    fun getOfflineRegionStatus(regionId: Long): Completion<OfflineRegionStatus> =
        nativeSubmit(
            binding,
            result = { result ->
                readOfflineRegionStatus(CompletionBridge.value(result))
            },
        ) {
            check(
                C.mln_runtime_get_offline_region_status(
                    handle,
                    regionId,
                    completion,
                    diagnostic,
                ),
            )
        }

    /**
     * Invalidates an offline region.
     */
    fun invalidateOfflineRegion(regionId: Long): Completion<Unit> =
        nativeUnit(binding) {
            check(
                C.mln_runtime_invalidate_offline_region(
                    handle,
                    regionId,
                    completion,
                    diagnostic,
                ),
            )
        }

    /** Completes info records for all offline regions known by the runtime. */
    fun listOfflineRegions(): Completion<List<OfflineRegionInfo>> =
        nativeSubmit(
            binding,
            result = { result ->
                readStructArray(
                    CompletionBridge.valuePointer(result),
                    CompletionBridge.valueCount(result),
                    CompletionBridge.valueSize(result),
                    w(88, 104),
                    ::readOfflineRegionInfo,
                )
            },
        ) {
            // The result is decoded as a struct array from its pointer, count and per-element
            // size, with each element read by readOfflineRegionInfo.
            check(
                C.mln_runtime_list_offline_regions(
                    handle,
                    completion,
                    diagnostic,
                ),
            )
        }

    /**
     * Merges a side offline database and completes with the regions contributed
     * by that database.
     */
    fun mergeOfflineRegions(sideDatabasePath: String): Completion<List<OfflineRegionInfo>> =
        nativeSubmit(
            binding,
            result = { result ->
                readStructArray(
                    CompletionBridge.valuePointer(result),
                    CompletionBridge.valueCount(result),
                    CompletionBridge.valueSize(result),
                    w(88, 104),
                    ::readOfflineRegionInfo,
                )
            },
        ) {
            // The path is passed through view rather than copied into a struct.
            check(
                C.mln_runtime_merge_offline_regions(
                    handle,
                    view(sideDatabasePath),
                    completion,
                    diagnostic,
                ),
            )
        }

    /**
     * Asynchronously releases this runtime.
     */
    override fun release(): Completion<Unit> =
        nativeRetire(binding) {
            // Goes through nativeRetire, the asynchronous counterpart of dispose. The returned
            // completion finishes the release.
            check(
                C.mln_runtime_release(
                    handle,
                    completion,
                    diagnostic,
                ),
            )
        }

    /**
     * Runs the requested cache database operation on the runtime.
     */
    fun runCacheDatabaseOperation(operation: CacheDatabaseOperation): Completion<Unit> =
        nativeUnit(binding) {
            // Only the operation's rawValue crosses to native code.
            check(
                C.mln_runtime_run_cache_database_operation(
                    handle,
                    operation.rawValue.toInt(),
                    completion,
                    diagnostic,
                ),
            )
        }

    /**
     * Installs the runtime event handler, replacing any existing one.
     */
    fun setEventHandler(handler: RuntimeEventHandler): Completion<CommandCompletion> =
        nativeCommand(binding, bindingCallbacks) {
            // Passing bindingCallbacks ties the written handler to this runtime's callback owner.
            check(
                C.mln_runtime_set_event_handler(
                    handle,
                    writeRuntimeEventHandler(handler),
                    completion,
                    diagnostic,
                ),
            )
        }

    /**
     * Sets the runtime's maximum ambient cache size.
     */
    @JvmName("setMaximumAmbientCacheSize")
    fun setMaximumAmbientCacheSize(size: ULong): Completion<Unit> =
        nativeUnit(binding) {
            // The ULong size is passed unchanged.
            check(
                C.mln_runtime_set_maximum_ambient_cache_size(
                    handle,
                    size.toLong(),
                    completion,
                    diagnostic,
                ),
            )
        }

    /**
     * Sets the download state of the identified offline region.
     */
    fun setOfflineRegionDownloadState(
        regionId: Long,
        state: OfflineRegionDownloadState,
    ): Completion<Unit> =
        nativeUnit(binding) {
            // The download state crosses as its rawValue.
            check(
                C.mln_runtime_set_offline_region_download_state(
                    handle,
                    regionId,
                    state.rawValue.toInt(),
                    completion,
                    diagnostic,
                ),
            )
        }

    /**
     * Sets which runtime event categories are delivered for the identified
     * offline region.
     */
    fun setOfflineRegionObserved(
        regionId: Long,
        events: RuntimeEventFlag,
    ): Completion<Unit> =
        nativeUnit(binding) {
            // events.rawValue carries the flag bits for the categories to deliver.
            check(
                C.mln_runtime_set_offline_region_observed(
                    handle,
                    regionId,
                    events.rawValue.toLong(),
                    completion,
                    diagnostic,
                ),
            )
        }

    /**
     * Installs the runtime resource provider, replacing any existing one.
     */
    fun setResourceProvider(provider: ResourceProvider): Completion<CommandCompletion> =
        nativeCommand(binding, bindingCallbacks) {
            // Passing bindingCallbacks ties the written provider to this runtime's callback owner.
            check(
                C.mln_runtime_set_resource_provider(
                    handle,
                    writeResourceProvider(provider),
                    completion,
                    diagnostic,
                ),
            )
        }

    /** Installs the runtime resource transform, replacing any existing one. */
    fun setResourceTransform(transform: ResourceTransform): Completion<CommandCompletion> =
        nativeCommand(binding, bindingCallbacks) {
            // Passing bindingCallbacks ties the written transform to this runtime's callback
            // owner.
            check(
                C.mln_runtime_set_resource_transform(
                    handle,
                    writeResourceTransform(transform),
                    completion,
                    diagnostic,
                ),
            )
        }

    /**
     * Replaces metadata for the identified offline region from bytes
     * and completes with the updated region info.
     */
    fun updateOfflineRegionMetadata(
        regionId: Long,
        metadata: ByteArray,
    ): Completion<OfflineRegionInfo> =
        nativeSubmit(
            binding,
            result = { result ->
                readOfflineRegionInfo(CompletionBridge.value(result))
            },
        ) {
            // As in createOfflineRegion, the length is metadata.size, so an empty array sends
            // length 0.
            check(
                C.mln_runtime_update_offline_region_metadata(
                    handle,
                    regionId,
                    bytes(metadata),
                    metadata.size.toLong(),
                    completion,
                    diagnostic,
                ),
            )
        }

    /** A [RuntimeDiscarding] wrapper for this runtime. */
    val discarding: RuntimeDiscarding get() = RuntimeDiscarding.wrap(this)

    /**
     * The hex comes from the signed Long, so a handle of 255 prints as id=0xff. A negative handle
     * keeps its minus sign, unlike id.
     */
    override fun toString(): String =
        "RuntimeHandle(id=0x${binding.handle.toString(16)}, closed=$isClosed)"
}
