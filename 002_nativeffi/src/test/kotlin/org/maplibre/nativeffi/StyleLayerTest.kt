/*
 * Tests the map's style-layer API and its style images. Layers are added from JSON, optionally
 * before a named layer, and reordered with moveStyleLayer. They are edited one property at a time,
 * with each value given as JSON text, and read back as info or as JSON. Images are stored with
 * their stretch and content options and read back whole. status turns an expected
 * MaplibreException into its status so the tests can compare it.
 */
package org.maplibre.nativeffi

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

private fun status(block: () -> Unit) = assertThrows<MaplibreException> { block() }.status
/**
 * A style with one empty GeoJSON source named points for the layers to reference.
 */
private const val STYLE = """{"version":8,"sources":{"points":{"type":"geojson","data":{"type":"FeatureCollection","features":[]}}},"layers":[]}"""

/** Style layers and style images. */
class StyleLayerTest {
    @Test
    fun layersAreAddedOrderedEditedAndRemoved() = withMap { _, map ->
        map.setStyleJson(STYLE).get()
        map.addStyleLayerJson("""{"id":"dots","type":"circle","source":"points"}""").get()
        // The second argument places the new layer before dots.
        map.addStyleLayerJson("""{"id":"ground","type":"background"}""", "dots").get()
        assertEquals(listOf("ground", "dots"), map.listStyleLayers().get().map { it.id })
        // With no target, the layer moves to the top, after all the others.
        map.moveStyleLayer("ground").get()
        assertEquals(listOf("dots", "ground"), map.listStyleLayers().get().map { it.id })
        // Sky goes before ground, giving dots, sky, ground; moving dots before ground then gives
        // sky, dots, ground.
        map.addStyleLayerJson("""{"id":"sky","type":"background"}""", "ground").get()
        map.moveStyleLayer("dots", "ground").get()
        assertEquals(listOf("sky", "dots", "ground"), map.listStyleLayers().get().map { it.id })
        // Values are JSON text, so string values such as none and red are passed with their
        // quotes.
        map.setStyleLayerProperty("dots", "filter", """[">", ["get", "size"], 2]""").get()
        map.setStyleLayerProperty("dots", "visibility", "\"none\"").get()
        map.setStyleLayerProperty("dots", "minzoom", "3").get()
        map.setStyleLayerProperty("dots", "circle-color", "\"red\"").get()
        assertEquals("\"red\"", map.getStyleLayerProperty("dots", "circle-color").get())
        // Unset fields report defaults: an empty source layer and maxzoom 24. Minzoom and
        // visibility reflect the edits.
        assertEquals(StyleLayerInfo("dots", "circle", "points", "", 3.0, 24.0, StyleLayerVisibility.NONE), map.getStyleLayer("dots").get())
        // The filter sits at the top level, visibility under layout and circle-color under paint.
        assertEquals("""{"id":"dots","type":"circle","source":"points","filter":[">",["get","size"],2],"layout":{"visibility":"none"},"minzoom":3,"paint":{"circle-color":"red"}}""", map.getStyleLayerJson("dots").get())
        map.removeStyleLayer("dots").get()
        // A removed layer reads back as null instead of failing.
        assertNull(map.getStyleLayer("dots").get())
        assertEquals(listOf("sky", "ground"), map.listStyleLayers().get().map { it.id })
    }

    @Test
    fun takenAndMissingLayerIdsFail() = withMap { _, map ->
        map.addStyleLayerJson("""{"id":"ground","type":"background"}""").get()
        // Adding an id that is already taken fails, and moving a layer before an unknown layer
        // fails with NOT_FOUND.
        assertEquals(Status.ALREADY_EXISTS, status { map.addStyleLayerJson("""{"id":"ground","type":"background"}""").get() })
        assertEquals(Status.NOT_FOUND, status { map.moveStyleLayer("ground", "sky").get() })
    }

    @Test
    fun styleImagesKeepPixelsAndOptionsAndMissingOnesAreAnnounced() = withMap { runtime, map ->
        val missing = LinkedBlockingQueue<RuntimeEventPayload>()
        runtime.setEventHandler(RuntimeEventHandler { events -> events.filter { it.type == RuntimeEventType.MAP_STYLE_IMAGE_MISSING }.mapTo(missing) { it.payload } }).get()
        // The bytes 0 to 15 fill 2 rows of 8 bytes for the 2 x 2 image.
        val pixels = ByteArray(16) { it.toByte() }
        val options = StyleImageOptions(stretchX = listOf(ImageStretch(0f, 1f)), content = ImageContent(0f, 0f, 2f, 2f), textFitWidth = StyleImageTextFit.STRETCH_ONLY, pixelRatio = 2f, sdf = true)
        map.setStyleImage("pin", PremultipliedRgba8Image.of(2, 2, 8, pixels), options).get()
        val info = map.getStyleImage("pin").get()!!
        assertArrayEquals(pixels, info.pixels)
        assertEquals(listOf(2u, 2u), listOf(info.width, info.height))
        // Unset options come back as defaults: no vertical stretch, no text fit height and
        // keepUnused false.
        assertEquals(listOf(options.stretchX, emptyList<ImageStretch>(), options.content, options.textFitWidth, null, 2f, true, false), listOf(info.stretchX, info.stretchY, info.content, info.textFitWidth, info.textFitHeight, info.pixelRatio, info.sdf, info.keepUnused))
        map.addStyleLayerJson("""{"id":"icons","type":"symbol","source":"points","layout":{"icon-image":"flag"}}""").get()
        // The symbol layer names an image that was never added, which raises a missing-image
        // event; poll waits up to five seconds for it.
        assertEquals(RuntimeEventPayload.StyleImage(RuntimeEventStyleImage("flag")), missing.poll(5, TimeUnit.SECONDS))
        map.removeStyleImage("pin").get()
        assertNull(map.getStyleImage("pin").get())
    }
}
