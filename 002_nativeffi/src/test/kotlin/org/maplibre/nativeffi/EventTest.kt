/*
 * Checks which runtime events reach the handler. The map's event mask filters them,
 * clearEventHandler stops them, failed loads report their error, and a throwing handler is
 * reported without stopping the map. Events arrive in batches and are gathered into copy-on-write
 * lists, which the test reads after each blocking get.
 */
package org.maplibre.nativeffi

import java.util.concurrent.CopyOnWriteArrayList
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Runtime and map events, the map's event mask, and a handler that throws. */
class EventTest {
    private val style = """{"version":8,"sources":{},"layers":[]}"""

    @Test
    fun mapEventsReachTheHandlerThroughTheMaskUntilCleared() = withMap(MapOptions(LogicalExtent(64u, 64u, 1.0), eventMask = RuntimeEventFlag.MAP_STYLE_LOADED)) { runtime, map ->
        val events = CopyOnWriteArrayList<RuntimeEvent>()
        runtime.setEventHandler(RuntimeEventHandler { events.addAll(it) }).get()
        val loaded = map.setStyleJson(style).get()
        // With only MAP_STYLE_LOADED in the mask, one load yields just that event: from the map,
        // with the load's generation, an empty string and no payload.
        assertEquals(listOf(RuntimeEvent(RuntimeEventType.MAP_STYLE_LOADED, RuntimeEventSourceType.MAP, map.id, loaded.generation, "", RuntimeEventPayload.None)), events)
        events.clear()
        map.setEventMask(RuntimeEventFlag.ALL_MAP_EVENTS).get()
        map.setStyleJson(style).get()
        // ALL_MAP_EVENTS lets loading start and finish through as well, in this order around the
        // style event.
        assertEquals(listOf(RuntimeEventType.MAP_LOADING_STARTED, RuntimeEventType.MAP_STYLE_LOADED, RuntimeEventType.MAP_LOADING_FINISHED), events.map { it.type })
        events.clear()
        map.attachOffscreen(OffscreenDescriptor(LogicalSize(64u, 64u)), RenderSessionAttachOptions(RenderDriverKind.CORE_WORKER)).use { session ->
            session.demandFrame(FrameDemand(FrameDemandFlag.FORCE))
            // The test waits on the barrier so that the forced frame's events have arrived before
            // they are checked.
            session.barrier().get()
        }
        assertEquals(listOf(RuntimeEventType.MAP_RENDER_FRAME_STARTED, RuntimeEventType.MAP_RENDER_FRAME_FINISHED, RuntimeEventType.MAP_IDLE), events.map { it.type })
        // The finished event, second in the list, carries the frame's render mode and stats.
        assertEquals(RuntimeEventPayload.RenderFrame(RuntimeEventRenderFrame(RenderMode.FULL, false, false, RenderingStats(0.0, 0.0, 1, 0, 0))), events[1].payload)
        events.clear()
        runtime.clearEventHandler().get()
        // After clearEventHandler, a load that raised three events before now delivers none.
        map.setStyleJson(style).get()
        assertTrue(events.isEmpty())
    }

    @Test
    fun malformedJsonAndAMissingFileReportLoadingFailed() = withMap { runtime, map ->
        val failures = CopyOnWriteArrayList<RuntimeEventPayload>()
        runtime.setEventHandler(RuntimeEventHandler { events -> events.filter { it.type == RuntimeEventType.MAP_LOADING_FAILED }.mapTo(failures) { it.payload } }).get()
        map.setStyleJson("{\"version\": 8,").get()
        map.setStyleUrl("file:///nonexistent/style.json").get()
        // Broken JSON reports STYLE_PARSE; a URL to a missing file reports STYLE_LOAD.
        assertEquals(listOf(MapLoadError.STYLE_PARSE, MapLoadError.STYLE_LOAD), failures.map { (it as RuntimeEventPayload.LoadingFailed).value.error })
        // Neither failure leaves any style JSON loaded, and the map never becomes fully loaded.
        assertEquals("", map.loadedStyleJson.get())
        assertTrue(!map.snapshot.fullyLoaded)
    }

    @Test
    fun handlerExceptionReachesTheUncaughtExceptionHandler() = withMap { runtime, map ->
        val reported = CopyOnWriteArrayList<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // The default handler is swapped for one that records failures so the exception can be
        // checked; finally restores the old one for later tests.
        Thread.setDefaultUncaughtExceptionHandler { _, failure -> reported.add(failure) }
        try {
            runtime.setEventHandler(RuntimeEventHandler { throw IllegalStateException("handler failed") }).get()
            map.setStyleJson(style).get()
            // The handler's exception arrives wrapped in CallbackException, and the style load
            // still completes.
            assertEquals("handler failed", (reported.single() as CallbackException).cause?.message)
            assertTrue(map.snapshot.fullyLoaded)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }
}
