/*
 * Drives the runtime's resource hooks end to end through style loads. A resource provider,
 * selected by routes, receives each request together with a handle that it completes, passes
 * through or holds until the request is cancelled. The URL transform rewrites URLs by rule and
 * then by callback before the provider sees them, and the HTTP header transform adds headers the
 * same way. Each hook is installed, and its completion awaited, before the load it must affect.
 * Callbacks record into thread-safe lists, which the test reads after the load completes; load
 * failures are collected from MAP_LOADING_FAILED events.
 */
package org.maplibre.nativeffi

import java.nio.file.Files
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** The resource provider, the URL transform and the HTTP header transform. */
class ResourceTest {
    /**
     * A minimal valid style that the providers below serve.
     */
    private val style = """{"version":8,"name":"served","sources":{},"layers":[]}"""
    private val url = "https://tiles.test/style.json"
    /**
     * Routes only style requests whose URL matches the glob to the provider.
     */
    private val tiles = listOf(ResourceRoute(ResourceKindFlag.STYLE, UrlMatchFlag.GLOB, "https://tiles.test/*"))

    /** The messages of the runtime's LOADING_FAILED events from now on. */
    private fun RuntimeHandle.failures() = CopyOnWriteArrayList<String>().also { messages ->
        setEventHandler(RuntimeEventHandler { events -> events.filter { it.type == RuntimeEventType.MAP_LOADING_FAILED }.mapTo(messages) { it.message } }).get()
    }

    /**
     * Adapts a lambda to the ResourceTransformCallback interface.
     */
    private fun transform(block: (ResourceKind, String, ResourceTransformRequestHandle) -> Unit) = object : ResourceTransformCallback {
        override fun invoke(kind: ResourceKind, url: String, request: ResourceTransformRequestHandle) = block(kind, url, request)
    }

    @Test
    fun providerServesTheStyleAndItsAnswerIsSingleUse() = withMap { runtime, map ->
        val requests = CopyOnWriteArrayList<Pair<ResourceRequestInfo, ResourceRequestHandle>>()
        runtime.setResourceProvider(ResourceProvider(tiles) { request, handle ->
            requests.add(request to handle)
            // Answers at once with the style bytes and an etag.
            handle.complete(ResourceResponse(bytes = style.toByteArray(), etag = "e1"))
        }).get()
        map.setStyleUrl(url).get()
        assertEquals(style, map.loadedStyleJson.get())
        // A second load of the same URL is routed again and now carries the data and etag from the
        // first answer.
        map.setStyleUrl(url).get()
        // Destructuring needs at least two recorded requests.
        val (first, second) = requests.map { it.first }
        // No transform is installed, so the resolved URL equals the requested one.
        assertEquals(listOf(url, url, ResourceKind.STYLE), listOf(first.requestedUrl, first.resolvedUrl, first.kind))
        assertEquals("e1" to style, second.priorEtag to second.priorData.decodeToString())
        // A handle answers only once, so completing the first request again throws INVALID_STATE.
        assertEquals(Status.INVALID_STATE, assertThrows<MaplibreException> { requests[0].second.complete(ResourceResponse()) }.status)
    }

    @Test
    fun passThroughLoadsFromDiskAndClearingStopsRouting() = withMap { runtime, map ->
        val file = Files.createTempFile("style", ".json").also { Files.writeString(it, style) }
        val uri = file.toUri().toString()
        val calls = AtomicInteger()
        // The route is keyed on the temp file's own URI.
        runtime.setResourceProvider(ResourceProvider(listOf(ResourceRoute(ResourceKindFlag.STYLE, UrlMatchFlag.NONE, uri))) { _, handle ->
            calls.incrementAndGet()
            // passThrough hands the request back to the runtime's own loading, which reads the
            // file from disk.
            handle.passThrough()
        }).get()
        map.setStyleUrl(uri).get()
        assertEquals(style, map.loadedStyleJson.get())
        // With the provider cleared, the next load is not routed to it, so calls stays at 1.
        runtime.clearResourceProvider().get()
        map.setStyleUrl(uri).get()
        assertEquals(1, calls.get())
        Files.delete(file)
    }

    @Test
    fun clearingTheProviderCancelsTheRequestItHolds() = withMap { runtime, map ->
        val held = ArrayBlockingQueue<ResourceRequestHandle>(1)
        // The provider parks the single style request in the one-slot queue without answering it.
        runtime.setResourceProvider(ResourceProvider(tiles) { _, handle -> held.add(handle) }).get()
        val load = map.setStyleUrl(url)
        // Waits up to five seconds for the provider to be called, and !! fails the test on a
        // timeout.
        val handle = held.poll(5, TimeUnit.SECONDS)!!
        val cancels = AtomicInteger()
        // Registering on a live request returns false, and that callback fires once when clearing
        // the provider cancels the request.
        assertFalse(handle.setCancelCallback(ResourceRequestCancelHandler { cancels.incrementAndGet() }))
        runtime.clearResourceProvider().get()
        assertEquals(1, cancels.get())
        assertTrue(handle.isCancelled())
        // Registering after the request is cancelled returns true.
        assertTrue(handle.setCancelCallback(ResourceRequestCancelHandler { cancels.incrementAndGet() }))
        load.get()
        // The cancelled load leaves no style, which reads back as an empty string.
        assertEquals("", map.loadedStyleJson.get())
        // The test still holds the handle it took, so it releases it here.
        handle.release()
    }

    @Test
    fun providerThatThrowsLeavesTheRequestReleased() = withMap { runtime, map ->
        val failures = runtime.failures()
        val reported = CopyOnWriteArrayList<Throwable>()
        // The test expects the provider's exception at the default uncaught-exception handler, so
        // that handler is swapped out to capture it and restored in finally.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, failure -> reported.add(failure) }
        try {
            runtime.setResourceProvider(ResourceProvider(tiles) { _, _ -> throw IllegalStateException("provider failed") }).get()
            map.setStyleUrl(url).get()
            // The provider's exception arrives wrapped in a CallbackException.
            assertEquals("provider failed", (reported.single() as CallbackException).cause?.message)
            // The request was dropped without an answer, and the load ends with this failure
            // message.
            assertEquals(listOf("$url: the resource provider released the request without an answer"), failures)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test
    fun urlTransformRulesAndCallbackChangeTheUrlLoaded() = withMap { runtime, map ->
        val seen = CopyOnWriteArrayList<Any>()
        // This rule matches styles on this host and sets the key query parameter to abc.
        val rule = ResourceTransformRule(ResourceKindFlag.STYLE, UrlMatchFlag.GLOB, "https://tiles.test/*", listOf(UrlQueryParameter("key", "abc")))
        runtime.setResourceTransform(ResourceTransform(listOf(rule), transform { kind, url, request ->
            seen.add(kind)
            // The callback receives the URL the rule has already rewritten and appends v=2.
            request.complete("$url&v=2")
        })).get()
        runtime.setResourceProvider(ResourceProvider(tiles) { request, handle ->
            seen.add(request.resolvedUrl)
            handle.complete(ResourceResponse(bytes = style.toByteArray()))
        }).get()
        map.setStyleUrl("$url?key=old").get()
        // The order shows that the transform ran before the provider, and key=old was replaced
        // rather than duplicated.
        assertEquals(listOf(ResourceKind.STYLE, "$url?key=abc&v=2"), seen)
    }

    @Test
    fun failedUrlTransformEndsTheLoadWithItsError() = withMap { runtime, map ->
        val failures = runtime.failures()
        // Fails every style URL with NOT_FOUND, a message and a retry delay of 60000.
        runtime.setResourceTransform(ResourceTransform(callback = transform { _, _, request ->
            request.fail(ResourceTransformError(ResourceErrorReason.NOT_FOUND, "no such style", 60_000))
        })).get()
        map.setStyleUrl(url).get()
        // The failure message carries the URL, the reason, the message and the retry delay.
        assertEquals(listOf("$url: not found error: no such style (retry after 60000)"), failures)
    }

    @Test
    fun headerTransformSetsHeadersOnMatchingRequestsUntilCleared() = withMap { runtime, map ->
        val calls = CopyOnWriteArrayList<Pair<ResourceKind, String>>()
        val responses = CopyOnWriteArrayList<HttpHeaderTransformResponse>()
        // The rule adds X-Client to matching style requests, and the callback then adds
        // Authorization.
        val rule = HttpHeaderRule(ResourceKindFlag.STYLE, UrlMatchFlag.GLOB, "https://tiles.test/*", listOf(HttpHeader("X-Client", "test")))
        runtime.setHttpHeaderTransform(HttpHeaderTransform(listOf(rule)) { kind, url, response ->
            response.setHeader("Authorization", "Bearer t")
            calls.add(kind to url)
            responses.add(response)
        }).get()
        val lines = CopyOnWriteArrayList<String>()
        // The async severity mask is set to NONE while log lines are captured. The callback and
        // mask are reset in finally, even if a load throws.
        setLogAsyncSeverityMask(LogSeverityFlag.NONE)
        setLogCallback(LogHandler(callback = { _, _, _, message -> lines.add(message) }))
        try {
            map.setStyleUrl(url).get()
            // other.test is outside the glob, so the callback is not called for it.
            map.setStyleUrl("https://other.test/style.json").get()
        } finally {
            clearLogCallback()
            setLogAsyncSeverityMask(LogSeverityFlag.DEFAULT)
        }
        assertEquals(listOf(ResourceKind.STYLE to url), calls)
        // The logged request line lists the rule's header before the callback's header.
        assertTrue("request $url headers: X-Client: test, Authorization: Bearer t" in lines)
        // A response can be written only during its callback, and calling setHeader afterwards
        // throws.
        assertThrows<IllegalStateException> { responses.single().setHeader("Late", "refused") }
        runtime.clearHttpHeaderTransform().get()
        map.setStyleUrl(url).get()
        // After clearing, a matching load no longer reaches the callback.
        assertEquals(1, calls.size)
    }

    @Test
    fun loadedStyleRequestsItsSourcesSpriteAndGlyphs() = withMap { runtime, map ->
        val requests = CopyOnWriteArrayList<Pair<ResourceKind, String>>()
        val events = CopyOnWriteArrayList<Pair<RuntimeEventType, RuntimeEventPayload>>()
        runtime.setEventHandler(RuntimeEventHandler { batch -> batch.filter { it.payload is RuntimeEventPayload.Sprite || it.payload is RuntimeEventPayload.Glyphs }.mapTo(events) { it.type to it.payload } }).get()
        // ResourceKindFlag.ALL routes every kind, and each request is answered with an empty JSON
        // object.
        runtime.setResourceProvider(ResourceProvider(listOf(ResourceRoute(ResourceKindFlag.ALL, UrlMatchFlag.GLOB, "https://tiles.test/*"))) { request, handle ->
            requests.add(request.kind to request.resolvedUrl)
            handle.complete(ResourceResponse(bytes = "{}".toByteArray()))
        }).get()
        map.setStyleJson("""{"version":8,"sprite":"https://tiles.test/sprite","glyphs":"https://tiles.test/{fontstack}/{range}.pbf",
            "sources":{"meta":{"type":"vector","url":"https://tiles.test/meta.json"},
            "pts":{"type":"geojson","data":"https://tiles.test/pts.json"}},
            "layers":[{"id":"labels","type":"symbol","source":"meta","layout":{"text-font":["Noto","Arial"]}}]}""").get()
        // Loading fans out asynchronously, so the test polls for up to five seconds until five
        // requests and four events have arrived.
        val deadline = System.nanoTime() + 5_000_000_000
        while ((requests.size < 5 || events.size < 4) && System.nanoTime() < deadline) Thread.sleep(10)
        // The glyph URL substitutes the comma-joined font stack and the 0-255 range, and the
        // sprite produces both a JSON request and an image request.
        val expected = listOf(ResourceKind.SOURCE to "meta.json", ResourceKind.SOURCE to "pts.json", ResourceKind.SPRITE_JSON to "sprite.json", ResourceKind.SPRITE_IMAGE to "sprite.png", ResourceKind.GLYPHS to "Noto,Arial/0-255.pbf")
            .map { (kind, path) -> kind to "https://tiles.test/$path" }
        // Arrival order is not fixed, so both sides are sorted by URL before comparing.
        assertEquals(expected.sortedBy { it.second }, requests.sortedBy { it.second })
        val sprite = RuntimeEventPayload.Sprite(RuntimeEventSprite("default", "https://tiles.test/sprite"))
        // The glyph payload holds the font stack, the range from 0 to 255 and a false flag.
        val glyphs = RuntimeEventPayload.Glyphs(RuntimeEventGlyphs(listOf("Noto", "Arial"), 0u, 255u, false))
        val expectedEvents = listOf(RuntimeEventType.MAP_SPRITE_REQUESTED to sprite, RuntimeEventType.MAP_SPRITE_LOADED to sprite,
            RuntimeEventType.MAP_GLYPHS_REQUESTED to glyphs, RuntimeEventType.MAP_GLYPHS_LOADED to glyphs)
        // Events can arrive in any order, so both sides are sorted by the event type's raw value.
        assertEquals(expectedEvents.sortedBy { it.first.rawValue }, events.sortedBy { it.first.rawValue })
    }
}
