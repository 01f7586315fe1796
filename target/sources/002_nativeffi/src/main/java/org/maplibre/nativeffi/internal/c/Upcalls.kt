package org.maplibre.nativeffi.internal.c

import kotlin.jvm.JvmStatic
import org.maplibre.nativeffi.CameraTransitionHandler
import org.maplibre.nativeffi.CustomGeometrySourceOptions
import org.maplibre.nativeffi.CustomVectorSourceOptions
import org.maplibre.nativeffi.LogEvent
import org.maplibre.nativeffi.LogHandler
import org.maplibre.nativeffi.LogSeverity
import org.maplibre.nativeffi.MapHandle
import org.maplibre.nativeffi.QueueLock
import org.maplibre.nativeffi.ResourceKind
import org.maplibre.nativeffi.ResourceProvider
import org.maplibre.nativeffi.ResourceRequestCancelHandler
import org.maplibre.nativeffi.ResourceRequestHandle
import org.maplibre.nativeffi.ResourceTransform
import org.maplibre.nativeffi.ResourceTransformRequestHandle
import org.maplibre.nativeffi.RuntimeEventHandler
import org.maplibre.nativeffi.Wake
import org.maplibre.nativeffi.internal.async.CompletionBridge
import org.maplibre.nativeffi.internal.callback.CallbackRoots
import org.maplibre.nativeffi.internal.callback.DeliveryThread
import org.maplibre.nativeffi.internal.callback.reportCallbackFailure
import org.maplibre.nativeffi.internal.memory.readViewString
import org.maplibre.nativeffi.readCameraTransitionEnd
import org.maplibre.nativeffi.readCanonicalTileId
import org.maplibre.nativeffi.readEventBatchView
import org.maplibre.nativeffi.readResourceRequestInfo

internal object Upcalls {
    @JvmStatic
    fun completion(
        userData: Long,
        result: Long,
    ) = callback("mln_completion_callback") {
        // userData and result are forwarded unchanged; CompletionBridge matches them to the
        // pending operation.
        CompletionBridge.complete(userData, result)
    }

    @JvmStatic
    fun completionRelease(userData: Long) = callback("mln_user_data_release") {
        // This release callback goes to CompletionBridge, while releaseRoot below goes to
        // CallbackRoots.
        CompletionBridge.release(userData)
    }

    @JvmStatic
    fun releaseRoot(userData: Long) = callback("release_user_data") {
        CallbackRoots.release(userData)
    }

    @JvmStatic
    fun logHandlerCallback(
        userData: Long,
        severity: Int,
        event: Int,
        code: Long,
        message: Long,
    ) = callback("mln_log_callback") {
        // An unknown userData or an owner of another type makes the upcall a silent no-op rather
        // than a failure.
        val owner = CallbackRoots.get(userData)?.value as? LogHandler ?: return@callback
        owner.callback.invoke(
            LogSeverity.of(severity.toUInt()),
            LogEvent.of(event.toUInt()),
            code,
            readViewString(message),
        )
    }

    @JvmStatic
    fun customGeometrySourceOptionsFetchTile(
        userData: Long,
        map: Long,
        sourceId: Long,
        tileId: Long,
    ) = callback("mln_custom_source_fetch_tile_callback") {
        val owner = CallbackRoots.get(userData)?.value as? CustomGeometrySourceOptions ?: return@callback
        owner.fetchTile.invoke(
            MapHandle.wrap(map, null, borrowed = true),
            readViewString(sourceId),
            readCanonicalTileId(tileId),
        )
    }

    @JvmStatic
    fun customGeometrySourceOptionsCancelTile(
        userData: Long,
        map: Long,
        sourceId: Long,
        tileId: Long,
    ) = callback("mln_custom_source_cancel_tile_callback") {
        val owner = CallbackRoots.get(userData)?.value as? CustomGeometrySourceOptions ?: return@callback
        // cancelTile is optional, so a source with no cancel handler ignores cancellations.
        owner.cancelTile?.invoke(
            MapHandle.wrap(map, null, borrowed = true),
            readViewString(sourceId),
            readCanonicalTileId(tileId),
        )
    }

    @JvmStatic
    fun customVectorSourceOptionsFetchTile(
        userData: Long,
        map: Long,
        sourceId: Long,
        tileId: Long,
    ) = callback("mln_custom_source_fetch_tile_callback") {
        val owner = CallbackRoots.get(userData)?.value as? CustomVectorSourceOptions ?: return@callback
        owner.fetchTile.invoke(
            MapHandle.wrap(map, null, borrowed = true),
            readViewString(sourceId),
            readCanonicalTileId(tileId),
        )
    }

    @JvmStatic
    fun customVectorSourceOptionsCancelTile(
        userData: Long,
        map: Long,
        sourceId: Long,
        tileId: Long,
    ) = callback("mln_custom_source_cancel_tile_callback") {
        val owner = CallbackRoots.get(userData)?.value as? CustomVectorSourceOptions ?: return@callback
        owner.cancelTile?.invoke(
            MapHandle.wrap(map, null, borrowed = true),
            readViewString(sourceId),
            readCanonicalTileId(tileId),
        )
    }

    @JvmStatic
    fun resourceRequestCancelHandlerCallback(
        userData: Long,
        handle: Long,
    ) = callback("mln_resource_request_cancel_callback") {
        val owner = CallbackRoots.get(userData)?.value as? ResourceRequestCancelHandler ?: return@callback
        owner.callback.invoke()
    }

    @JvmStatic
    fun runtimeEventHandlerCallback(
        userData: Long,
        events: Long,
    ) = callback("mln_runtime_event_callback") {
        val owner = CallbackRoots.get(userData)?.value as? RuntimeEventHandler ?: return@callback
        owner.callback.invoke(readEventBatchView(events))
    }

    @JvmStatic
    fun resourceProviderCallback(
        userData: Long,
        request: Long,
        handle: Long,
    ) {
        // The handle is wrapped before the callback runs, so it can still be released when the
        // owner is missing, has the wrong type, or throws.
        val requestHandle = ResourceRequestHandle.wrap(handle)
        var scheduled = false
        callback("mln_resource_provider_callback") {
            val owner = CallbackRoots.get(userData)?.value as? ResourceProvider ?: return@callback
            owner.callback.invoke(readResourceRequestInfo(request), requestHandle)
            // This is set only after invoke returns normally, so an exception leaves scheduled
            // false and the handle is released below.
            scheduled = true
        }
        // The handle is only kept when the provider callback ran to completion.
        if (!scheduled) {
            requestHandle.release()
        }
    }

    @JvmStatic
    fun resourceTransformCallback(
        userData: Long,
        kind: Int,
        url: Long,
        request: Long,
    ) {
        // Same rule as resourceProviderCallback: the request handle is released unless a transform
        // actually took it.
        val requestHandle = ResourceTransformRequestHandle.wrap(request)
        var scheduled = false
        callback("mln_resource_transform_callback") {
            val owner = CallbackRoots.get(userData)?.value as? ResourceTransform ?: return@callback
            owner.callback?.let {
                it.invoke(
                    ResourceKind.of(kind.toUInt()),
                    readViewString(url),
                    requestHandle,
                )
                // A null callback or a throwing one both leave scheduled false, so the request is
                // released.
                scheduled = true
            }
        }
        if (!scheduled) {
            requestHandle.release()
        }
    }

    @JvmStatic
    fun wakeCallback(userData: Long) = callback("mln_wake_callback") {
        val owner = CallbackRoots.get(userData)?.value as? Wake ?: return@callback
        // A Wake with no callback set accepts the wake and does nothing.
        owner.callback?.invoke()
    }

    @JvmStatic
    fun queueLockLock(userData: Long) = callback("mln_queue_lock_callback") {
        val owner = CallbackRoots.get(userData)?.value as? QueueLock ?: return@callback
        owner.lock?.invoke()
    }

    @JvmStatic
    fun queueLockUnlock(userData: Long) = callback("mln_queue_lock_callback") {
        val owner = CallbackRoots.get(userData)?.value as? QueueLock ?: return@callback
        owner.unlock?.invoke()
    }

    @JvmStatic
    fun cameraTransitionHandlerCallback(
        userData: Long,
        end: Long,
    ) = callback("mln_camera_transition_end_callback") {
        val owner = CallbackRoots.get(userData)?.value as? CameraTransitionHandler ?: return@callback
        owner.callback?.invoke(readCameraTransitionEnd(end))
    }

    /**
     * Every upcall goes through this wrapper, so no Throwable from user code escapes back to the
     * native caller. A failure is passed to reportCallbackFailure under the C callback name.
     */
    private inline fun callback(
        callbackName: String,
        body: () -> Unit,
    ) {
        // The value returned by enter is handed back to exit, so nested upcalls restore the
        // delivery state of the enclosing one.
        val outer = DeliveryThread.enter()
        try {
            try {
                body()
            } catch (error: Throwable) {
                reportCallbackFailure(callbackName, error)
            }
        } finally {
            DeliveryThread.exit(outer)
        }
    }
}
