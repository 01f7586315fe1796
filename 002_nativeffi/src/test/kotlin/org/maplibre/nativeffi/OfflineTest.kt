/*
 * Creates, lists, downloads, invalidates, deletes and merges offline regions in a runtime's cache
 * database, and checks the ambient cache operations. withRuntime starts a runtime from optional
 * options, runs a suspending block and closes the runtime afterwards. The cache test instead uses
 * withMap with a resource provider that records what each style load finds cached.
 */
package org.maplibre.nativeffi

import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** Offline regions and the ambient cache. */
class OfflineTest {
    /**
     * A pyramid region spanning one degree either side of the origin, at zooms 0 to 1 and pixel
     * ratio 1.
     */
    private val pyramid = OfflineRegionDefinition.TilePyramid(
        OfflineTilePyramidRegionDefinition("file:///style.json", LatLngBounds(LatLng(-1.0, -1.0), LatLng(1.0, 1.0)), 0.0, 1.0, 1f),
    )
    /**
     * A single point up to zoom 2.
     */
    private val point = OfflineRegionDefinition.Geometry(
        OfflineGeometryRegionDefinition(geometry = """{"type":"Point","coordinates":[10,20]}""", maxZoom = 2.0),
    )

    private fun <T> withRuntime(options: RuntimeOptions? = null, block: suspend (RuntimeHandle) -> T): T = runBlocking {
        val runtime = RuntimeHandle.create(options).await()
        // finally closes the runtime even when an assertion inside block fails.
        try { block(runtime) } finally { runtime.close() }
    }

    @Test
    fun regionsAreCreatedDownloadedDeletedAndMerged() {
        // The region database lives in a fresh temp directory, so the second runtime can merge it
        // from this same path.
        val file = Files.createTempDirectory("offline").resolve("regions.db").toString()
        withRuntime(RuntimeOptions(cachePath = file)) { runtime ->
            val events = CopyOnWriteArrayList<RuntimeEvent>()
            runtime.setEventHandler(RuntimeEventHandler { events.addAll(it) }).await()
            val region = runtime.createOfflineRegion(pyramid, byteArrayOf(1, 2)).await()
            assertEquals(pyramid, region.definition)
            val other = runtime.createOfflineRegion(point, byteArrayOf()).await()
            assertEquals(3uL, runtime.getOfflineRegionStatus(other.id).await().requiredTileCount) // one tile at z0..2
            // The update returns the region with its new metadata.
            assertArrayEquals(byteArrayOf(3), runtime.updateOfflineRegionMetadata(region.id, byteArrayOf(3)).await().metadata)
            assertEquals(listOf(region.copy(metadata = byteArrayOf(3)), other), runtime.listOfflineRegions().await())

            // Observing status changes makes the download below raise a status event, the last one
            // checked.
            runtime.setOfflineRegionObserved(region.id, RuntimeEventFlag.OFFLINE_REGION_STATUS_CHANGED).await()
            runtime.setOfflineRegionDownloadState(region.id, OfflineRegionDownloadState.ACTIVE).await()
            val status = runtime.getOfflineRegionStatus(region.id).await()
            assertEquals(5uL, status.completedTileCount) // 1 tile at z0, 2 x 2 at z1
            assertTrue(status.complete)
            assertEquals(RuntimeEventOfflineRegionStatus(region.id, status), (events.last().payload as RuntimeEventPayload.OfflineRegionStatus).value)
            runtime.setOfflineRegionDownloadState(region.id, OfflineRegionDownloadState.INACTIVE).await()
            // Invalidating after stopping the download drops the completed count back to 0.
            runtime.invalidateOfflineRegion(region.id).await()
            assertEquals(0uL, runtime.getOfflineRegionStatus(region.id).await().completedTileCount)

            runtime.deleteOfflineRegion(region.id).await()
            // A deleted region is looked up as null and drops out of the list.
            assertNull(runtime.getOfflineRegion(region.id).await())
            assertEquals(listOf(other), runtime.listOfflineRegions().await())
        }
        withRuntime { runtime -> // the table written to the first runtime's cache path
            val merged = runtime.mergeOfflineRegions(file).await()
            assertEquals(listOf(point), merged.map { it.definition })
            assertEquals(merged, runtime.listOfflineRegions().await())
        }
    }

    @Test
    fun unknownDefinitionIsRefusedBeforeNative() = withRuntime { runtime ->
        assertThrows<IllegalArgumentException> {
            // An Unknown definition is rejected in Kotlin with IllegalArgumentException, before
            // any native call.
            runtime.createOfflineRegion(OfflineRegionDefinition.Unknown(9u, ByteArray(72)), byteArrayOf())
        }
        // JUnit runs only test methods returning void, so the expression body has to end in Unit
        // rather than in the thrown exception.
        Unit
    }

    @Test
    fun cacheOperationsActOnTheAmbientCacheAndResetDropsRegions() = withMap { runtime, map ->
        val url = "https://tiles.test/style.json"
        val priors = CopyOnWriteArrayList<Pair<String, Long?>>() // what each load of url finds cached
        // The provider answers the style URL with {} and etag e, and records the etag and expiry
        // each request carries as prior cache state.
        runtime.setResourceProvider(ResourceProvider(listOf(ResourceRoute(ResourceKindFlag.STYLE, UrlMatchFlag.NONE, url))) { request, handle ->
            priors.add(request.priorEtag to request.priorExpiresUnixMs)
            handle.complete(ResourceResponse(bytes = "{}".toByteArray(), etag = "e"))
        }).get()
        // 1 shl 20 caps the ambient cache at 1 MiB.
        runtime.setMaximumAmbientCacheSize(1uL shl 20).get()
        runtime.createOfflineRegion(pyramid, byteArrayOf()).get()
        map.setStyleUrl(url).get()
        // After each operation the style is loaded again, so priors records what that operation
        // left in the cache.
        for (operation in listOf(CacheDatabaseOperation.CLEAR, CacheDatabaseOperation.INVALIDATE, CacheDatabaseOperation.PACK)) {
            runtime.runCacheDatabaseOperation(operation).get()
            map.setStyleUrl(url).get()
        }
        // CLEAR, INVALIDATE and PACK leave the offline region in place; RESET removes it.
        assertEquals(1, runtime.listOfflineRegions().get().size)
        runtime.runCacheDatabaseOperation(CacheDatabaseOperation.RESET).get()
        assertEquals(emptyList<OfflineRegionInfo>(), runtime.listOfflineRegions().get())
        map.setStyleUrl(url).get()
        runtime.setMaximumAmbientCacheSize(0uL).get()
        map.setStyleUrl(url).get()
        // Expected trace: the first load and the load after CLEAR find nothing, after INVALIDATE
        // the entry shows etag e with expiry 0, after PACK the entry stored by the previous load
        // shows etag e with no expiry, and after RESET and after shrinking the cache to 0 nothing
        // is found.
        assertEquals(listOf("" to null, "" to null, "e" to 0L, "e" to null, "" to null, "" to null), priors)
    }
}
