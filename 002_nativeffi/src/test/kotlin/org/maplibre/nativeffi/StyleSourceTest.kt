/*
 * Exercises the map's style-source calls against a live map from withMap, reading each change back
 * through the same map handle. Every call returns a completion that get() waits on, so the steps
 * run strictly in order. The custom-source tests hand callbacks to the map that push tile ids into
 * blocking queues. The test thread reads those queues with a bounded wait, so a callback that
 * never fires becomes a failed assertion instead of a hang.
 */
package org.maplibre.nativeffi

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/**
 * Waits up to five seconds and yields null on timeout, so an expected callback that never arrives
 * fails the following assertEquals.
 */
private fun <T> LinkedBlockingQueue<T>.next(): T? = poll(5, TimeUnit.SECONDS)
/**
 * A 2 x 2 image whose sixteen bytes are simply 0 through 15, used both to add and to replace the
 * picture in the image-source test.
 */
private val image = PremultipliedRgba8Image.of(2, 2, 8, ByteArray(16) { it.toByte() })
/**
 * A two-degree box around latitude 0, longitude 0; since the zoom-0 tile 0/0/0 covers the whole
 * world, invalidating this region re-requests that tile.
 */
private val nearNullIsland = LatLngBounds(LatLng(-1.0, -1.0), LatLng(1.0, 1.0))

/** JSON, GeoJSON, image and custom sources, and pre-parsed GeoJSON data. */
class StyleSourceTest {
    @Test
    fun sourcesReportWhatWasSetUntilRemoved() = withMap { _, map ->
        map.setStyleJson("""{"version":8,"sources":{},"layers":[]}""").get()
        // The bounds array is read longitude first: [-10,-20,30,40] comes back below as south-west
        // (-20, -10) and north-east (40, 30).
        map.addStyleSourceJson("tiles", """{"type":"vector","tiles":["https://example.com/{z}/{x}/{y}.pbf"],"maxzoom":14,"bounds":[-10,-20,30,40]}""").get()
        map.setStyleSourceVolatile("tiles", true).get()
        val options = GeoJsonSourceOptions(maxZoom = 12.0, clusterRadius = 40u, cluster = true)
        map.addGeoJsonSource("points", options, "© stand-in").get()
        map.setGeoJsonSourceData("points", """{"type":"Point","coordinates":[1,2]}""").get()
        map.setGeoJsonSourceUrl("points", "https://example.com/points.geojson").get()
        map.setGeoJsonSourceSynchronousTiling("points", true).get()
        val tiles = map.getStyleSource("tiles").get()!!
        assertEquals(StyleSourceType.VECTOR, tiles.type)
        assertTrue(tiles.isVolatile)
        // minzoom was never given, so the tile info reports 0.0, and the scheme falls back to XYZ.
        assertEquals(StyleSourceTileInfo(listOf("https://example.com/{z}/{x}/{y}.pbf"), 0.0, 14.0, StyleTileScheme.XYZ), tiles.tileJson)
        assertEquals(LatLngBounds(LatLng(-20.0, -10.0), LatLng(40.0, 30.0)), tiles.bounds)
        val points = map.getStyleSource("points").get()!!
        assertEquals(listOf("points", StyleSourceType.GEO_JSON, "© stand-in", "https://example.com/points.geojson"), listOf(points.id, points.type, points.attribution, points.url))
        assertEquals(options, points.geoJson)
        // Sources are listed in the order they were added.
        assertEquals(listOf("tiles", "points"), map.listStyleSources().get().map { it.id })
        map.removeStyleSource("tiles").get()
        assertNull(map.getStyleSource("tiles").get())
    }

    @Test
    fun geoJsonDataHandleParsesItsTextAndCloses() {
        val data = GeoJsonSourceDataHandle.create("""{"type":"FeatureCollection","features":[]}""")
        data.close()
        assertTrue(data.isClosed)
    }

    @Test
    fun imageSourceKeepsItsCornersImageAndUrl() = withMap { _, map ->
        val corners = listOf(LatLng(10.0, -10.0), LatLng(10.0, 10.0), LatLng(-10.0, 10.0), LatLng(-10.0, -10.0))
        map.addImageSourceImage("photo", corners, image).get()
        assertEquals(corners, map.getImageSourceCoordinates("photo").get())
        val moved = corners.map { LatLng(it.latitude + 1, it.longitude) }
        map.setImageSourceCoordinates("photo", moved).get()
        map.setImageSourceImage("photo", image).get()
        map.setImageSourceUrl("photo", "https://example.com/photo.png").get()
        assertEquals(moved, map.getImageSourceCoordinates("photo").get())
        assertEquals("https://example.com/photo.png", map.getStyleSource("photo").get()!!.url)
    }

    @Test
    fun customGeometrySourceAsksForTilesTakesAnswersAndCancels() = withMap { _, map ->
        val fetched = LinkedBlockingQueue<CanonicalTileId>()
        val cancelled = LinkedBlockingQueue<CanonicalTileId>()
        val lentMapRelease = LinkedBlockingQueue<Status>()
        val options = CustomGeometrySourceOptions(maxZoom = 10.0, fetchTile = { lent, _, tile ->
            lentMapRelease.add(runCatching { lent.release() }.exceptionOrNull().let { (it as MaplibreException).status })
            fetched.add(tile)
        }, cancelTile = { _, _, tile -> cancelled.add(tile) })
        map.addCustomGeometrySource("shapes", options).get()
        val tile = CanonicalTileId(0u, 0u, 0u)
        // Adding the source alone makes the map ask for the single zoom-0 tile.
        assertEquals(tile, fetched.next())
        assertEquals(Status.INVALID_STATE, lentMapRelease.next())
        map.setCustomGeometrySourceTileData("shapes", tile, """{"type":"FeatureCollection","features":[]}""").get()
        // Invalidating a tile that already has data makes the source fetch it again; further down,
        // a tile marked with an error is refetched the same way through a region.
        map.invalidateCustomGeometrySourceTile("shapes", tile).get()
        assertEquals(tile, fetched.next())
        map.setCustomGeometrySourceTileError("shapes", tile, "offline").get()
        map.invalidateCustomGeometrySourceRegion("shapes", nearNullIsland).get()
        assertEquals(tile, fetched.next())
        // Removing the source cancels the tile that was last requested and never answered.
        map.removeStyleSource("shapes").get()
        assertEquals(tile, cancelled.next())
    }

    @Test
    fun customVectorSourceAsksForTilesTakesEncodedTilesAndCancels() = withMap { _, map ->
        val fetched = LinkedBlockingQueue<CanonicalTileId>()
        val cancelled = LinkedBlockingQueue<CanonicalTileId>()
        val options = CustomVectorSourceOptions(fetchTile = { _, _, tile -> fetched.add(tile) }, cancelTile = { _, _, tile -> cancelled.add(tile) })
        map.addCustomVectorSource("vectors", options).get()
        // The first requested tile is taken from the callback rather than assumed to be 0/0/0.
        val tile = fetched.next()!!
        map.setCustomVectorSourceTileData("vectors", tile, StyleVectorTileEncoding.MVT, byteArrayOf(0x1a, 0)).get()
        map.invalidateCustomVectorSourceRegion("vectors", nearNullIsland).get()
        assertEquals(tile, fetched.next())
        map.setCustomVectorSourceTileError("vectors", tile, "offline").get()
        map.invalidateCustomVectorSourceTile("vectors", tile).get()
        assertEquals(tile, fetched.next())
        map.removeStyleSource("vectors").get()
        assertEquals(tile, cancelled.next())
    }
}
