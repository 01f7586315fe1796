/*
 * Takes a map from creation to release and checks the settings that land in its snapshot, command
 * groups and style loading. Most tests run in withMap, but the first two build the runtime and map
 * by hand to control which closes first. Each command returns a future whose result carries a
 * generation, and the snapshot reports the latest one.
 */
package org.maplibre.nativeffi

import java.nio.file.Files
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** Map lifecycle, view and render settings, snapshot, command groups, style loading. */
class MapTest {
    private val style = """{"version":8,"name":"plain","sources":{},"layers":[{"id":"bg","type":"background"}]}"""

    @Test
    fun mapIsCreatedWithItsExtentAndReleased() {
        // The runtime is made by hand so the test owns the order: the map is released first and
        // the runtime closed last.
        val runtime = RuntimeHandle.create().get()
        val map = runtime.createMap(MapOptions(LogicalExtent(300u, 200u, 2.0)))
        map.ready.get()
        assertEquals(LogicalExtent(300u, 200u, 2.0), map.snapshot.view.extent)
        // release is asynchronous; once its future completes, the handle reports closed.
        map.release().get()
        assertTrue(map.isClosed)
        runtime.close()
    }

    @Test
    fun mapEndsWithItsRuntimeAndStillCloses() {
        val runtime = RuntimeHandle.create().get()
        val map = runtime.createMap(MapOptions(LogicalExtent(8u, 8u, 1.0)))
        // Closing the runtime first ends the map: its snapshot is refused as INVALID_ARGUMENT, yet
        // close still marks the handle closed.
        runtime.close()
        assertEquals(Status.INVALID_ARGUMENT, assertThrows<MaplibreException> { map.snapshot }.status)
        map.close()
        assertTrue(map.isClosed)
    }

    @Test
    fun viewAndRenderSettingsLandInTheSnapshot() = withMap { _, map ->
        map.resize(LogicalSize(640u, 480u)).get()
        map.setViewportOptions(MapViewportOptions(northOrientation = NorthOrientation.RIGHT, viewportMode = ViewportMode.FLIPPED_Y)).get()
        map.setTileOptions(MapTileOptions(prefetchZoomDelta = 2u, lodMode = TileLodMode.DISTANCE)).get()
        map.setProjectionMode(ProjectionMode(true, 0.5, 0.25)).get()
        map.setDebugFlags(MapDebugFlag.TILE_BORDERS or MapDebugFlag.COLLISION).get()
        map.setRenderingStatsViewEnabled(true).get()
        map.requestRepaint().get()
        val snapshot = map.snapshot
        // Resizing keeps the pixel ratio of 1.
        assertEquals(LogicalExtent(640u, 480u, 1.0), snapshot.view.extent)
        // Constrain mode was never set, so the snapshot shows NONE.
        assertEquals(MapViewport(NorthOrientation.RIGHT, ConstrainMode.NONE, ViewportMode.FLIPPED_Y), snapshot.view.viewport)
        assertEquals(2u, snapshot.tile.prefetchZoomDelta)
        assertEquals(TileLodMode.DISTANCE, snapshot.tile.lodMode)
        // lodScale was not given in MapTileOptions, so it stays 1.0.
        assertEquals(1.0, snapshot.tile.lodScale)
        assertEquals(ProjectionMode(true, 0.5, 0.25), snapshot.view.projectionMode)
        assertEquals(MapDebugFlag.TILE_BORDERS or MapDebugFlag.COLLISION, snapshot.debugFlags)
        assertTrue(snapshot.renderingStatsViewEnabled)
        // Seven commands, resize through requestRepaint, each raised the generation by one from 0.
        assertEquals(7uL, snapshot.generation)
    }

    @Test
    fun snapshotReportsTheKeptState() = withMap { _, map ->
        val fresh = map.snapshot
        assertEquals(0uL, fresh.generation)
        assertFalse(fresh.fullyLoaded)
        // A new map starts at generation 0, not fully loaded, with every map event in its mask.
        assertEquals(RuntimeEventFlag.ALL_MAP_EVENTS, fresh.eventMask)
        val loaded = map.setStyleJson(style).get()
        val snapshot = map.snapshot
        assertTrue(snapshot.fullyLoaded)
        assertEquals(loaded.generation, snapshot.generation)
        // The style load's result carries the same generations that the snapshot now reports.
        assertEquals(loaded.renderUpdateGeneration, snapshot.latestRenderUpdateGeneration)
    }

    @Test
    fun commandsInAGroupLandInOneGeneration() = withMap { _, map ->
        val begin = map.beginCommandGroup().get()
        val first = map.setDebugFlags(MapDebugFlag.OVERDRAW).get()
        val second = map.resize(LogicalSize(100u, 100u)).get()
        val end = map.endCommandGroup().get()
        // Every command in the group, begin and end included, reports the group's generation.
        assertEquals(begin.generation, first.generation)
        assertEquals(first.generation, second.generation)
        assertEquals(second.generation, end.generation)
        // Render update generations lag inside the group; only end publishes one equal to the
        // group's generation, and the snapshot takes that as the latest.
        assertTrue(second.renderUpdateGeneration < end.generation)
        assertEquals(end.generation, end.renderUpdateGeneration)
        assertEquals(end.generation, map.snapshot.latestRenderUpdateGeneration)
    }

    @Test
    fun styleJsonAndUrlLoadAndReadBack() = withMap { _, map ->
        map.setStyleJson(style).get()
        // The loaded JSON reads back verbatim, and setting style JSON leaves no style URL.
        assertEquals(style, map.loadedStyleJson.get())
        assertEquals("", map.styleUrl.get())
        val file = Files.createTempFile("style", ".json")
        Files.writeString(file, style.replace("plain", "from a file"))
        // A file URI loads like any other URL, and both the URL and the file's JSON read back.
        val url = file.toUri().toString()
        map.setStyleUrl(url).get()
        assertEquals(url, map.styleUrl.get())
        assertEquals(style.replace("plain", "from a file"), map.loadedStyleJson.get())
        Files.delete(file)
    }
}
