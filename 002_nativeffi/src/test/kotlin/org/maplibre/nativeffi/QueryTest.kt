/*
 * Runs feature queries against a live render session. withSession loads a style into the map,
 * attaches an offscreen 512 x 512 session and waits until it is ready before the test body runs.
 * Rendered queries are checked for hit testing, layer order and filtering, and source queries for
 * data order. A clustered GeoJSON source is checked for its expansion zoom, its children and a
 * page of its leaves. Features are built as JSON text so that query results can be compared
 * verbatim with the input.
 */
package org.maplibre.nativeffi

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/**
 * Options for core-worker sessions, shared by every session in this file.
 */
private val worker = RenderSessionAttachOptions(RenderDriverKind.CORE_WORKER)

/**
 * GeoJSON feature text with a numeric id and a single kind property; the tests expect queries to
 * return this exact text.
 */
private fun feature(id: Int, kind: String, geometry: String) = """{"type":"Feature","id":$id,"properties":{"kind":"$kind"},"geometry":$geometry}"""
private fun point(longitude: Number, latitude: Number) = """{"type":"Point","coordinates":[$longitude,$latitude]}"""
private fun style(source: String, layers: String = "[]") = """{"version":8,"sources":{"places":$source},"layers":$layers}"""

/** Runs [block] with a session on a 512 x 512 map (zoom 0 at 0,0) showing [style]. */
private fun withSession(style: String, block: (RenderSessionHandle) -> Unit) = withMap { _, map ->
    map.setStyleJson(style).get()
    // use closes the session whether block returns or throws.
    map.attachOffscreen(OffscreenDescriptor(LogicalSize(512u, 512u)), worker).use { session ->
        session.ready.get()
        block(session)
    }
}

/** Feature queries and cluster inspection. */
class QueryTest {
    private val cafe = feature(1, "cafe", point(0, 0)) // shown at 256, 256
    private val park = feature(2, "park", """{"type":"Polygon","coordinates":[[[10,10],[20,10],[20,20],[10,20],[10,10]]]}""") // 270..285, 227..242
    private val places = style(
        """{"type":"geojson","data":{"type":"FeatureCollection","features":[$cafe,$park]}}""",
        """[{"id":"area","type":"fill","source":"places","filter":["==",["get","kind"],"park"]},
            {"id":"dots","type":"circle","source":"places","filter":["==",["get","kind"],"cafe"],"paint":{"circle-radius":4}}]""",
    )

    @Test
    fun queriesAnswerTheFeaturesUnderTheGeometryOrInTheSource() = withSession(places) { session ->
        fun rendered(geometry: RenderedQueryGeometry, options: RenderedFeatureQueryOptions? = null) =
            session.queryRenderedFeatures(geometry, options).get().map { it.layerId to it.feature }
        val everything = RenderedQueryGeometry.Box(ScreenBox(ScreenPoint(0.0, 0.0), ScreenPoint(512.0, 512.0)))
        // The point is one pixel off the cafe's center but inside its 4-pixel circle, and the park
        // is far away.
        assertEquals(listOf("dots" to cafe), rendered(RenderedQueryGeometry.Point(ScreenPoint(257.0, 255.0))))
        // The top layer comes first: dots is declared after area, so it is drawn above it and
        // listed first.
        assertEquals(listOf("dots" to cafe, "area" to park), rendered(everything))
        // The line runs diagonally from below-left of the cafe up through the park's box, so it
        // crosses both layers.
        assertEquals(listOf("dots", "area"), rendered(RenderedQueryGeometry.LineString(ScreenLineString(listOf(ScreenPoint(250.0, 262.0), ScreenPoint(290.0, 222.0))))).map { it.first })
        // layerIds keeps only the named layers, and a filter expression is tested against feature
        // properties, which drops the park.
        assertEquals(listOf("area" to park), rendered(everything, RenderedFeatureQueryOptions(layerIds = listOf("area"))))
        assertEquals(listOf("dots" to cafe), rendered(everything, RenderedFeatureQueryOptions(filter = """["!=",["get","kind"],"park"]""")))
        assertEquals(emptyList<Pair<String, String>>(), rendered(RenderedQueryGeometry.Point(ScreenPoint(10.0, 10.0))))
        val first = session.queryRenderedFeatures(everything).get().first()
        // GeoJSON features report an empty source-layer id, and features without any feature state
        // report "{}".
        assertEquals(listOf("places", "", "{}"), listOf(first.sourceId, first.sourceLayerId, first.state))
        // Source queries ignore the screen and the layer filters and return every feature in data
        // order.
        assertEquals(listOf(cafe, park), session.querySourceFeatures("places").get().map { it.feature })
        assertEquals(listOf(park), session.querySourceFeatures("places", SourceFeatureQueryOptions(listOf("any"), """["==",["get","kind"],"park"]""")).get().map { it.feature })
    }

    @Test
    fun clustersExpandIntoTheirChildrenAndLeaves() {
        // Three stops lie within 0.1 degrees of the origin, and a fourth lies far away at 100, 40.
        val points = listOf<Pair<Number, Number>>(0 to 0, 0.1 to 0, 0 to 0.1, 100 to 40).mapIndexed { i, (x, y) -> feature(i + 1, "stop", point(x, y)) }
        val source = """{"type":"geojson","cluster":true,"clusterRadius":50,"clusterMaxZoom":14,"data":{"type":"FeatureCollection","features":[${points.joinToString(",")}]}}"""
        withSession(style(source)) { session ->
            val shown = session.querySourceFeatures("places").get().map { it.feature }
            // At zoom 0 the far stop stays unclustered and comes second, after the cluster that
            // holds the other three.
            assertEquals(points[3], shown[1])
            // Three points 0.1 degrees apart (36 px at zoom 8, 73 px at zoom 9) merge below zoom 9.
            val id = Regex("\"cluster_id\":(\\d+)").find(shown[0])!!.groupValues[1].toUInt()
            assertTrue(shown[0].contains("\"point_count\":3"))
            assertEquals(9u, session.getClusterExpansionZoom("places", id).get())
            // The regex counts the Feature objects in the returned JSON, and the test expects
            // three.
            assertEquals(3, Regex("\"type\":\"Feature\"").findAll(session.getClusterChildren("places", id).get()).count())
            // With 2 and 1, the first stop is skipped and the next two are returned.
            assertEquals("""{"type":"FeatureCollection","features":[${points[1]},${points[2]}]}""", session.getClusterLeaves("places", id, 2u, 1u).get())
            // Id 1 names no cluster in this source, so the call fails with NOT_FOUND.
            assertEquals(Status.NOT_FOUND, assertThrows<MaplibreException> { session.getClusterLeaves("places", 1u, 10u, 0u).get() }.status)
        }
    }
}
