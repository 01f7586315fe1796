/*
 * Checks projection results against Web Mercator values computed from the earth radius. A
 * projection handle built from a map view converts between pixels and coordinates, free functions
 * convert to and from projected meters, and a tile id and viewport size yield a camera.
 */
package org.maplibre.nativeffi

import kotlin.math.PI
import kotlin.math.asinh
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/** Web mercator projection on 512-pixel tiles, projected meters, tiles and sizes. */
class ProjectionTest {
    /**
     * Equatorial radius in meters from which the expected distances below are computed.
     */
    private val earthRadius = 6378137.0

    @Test
    fun pixelsAndCoordinatesRoundTrip() {
        val view = MapView(Camera(center = LatLng(40.0, -70.0), zoom = 4.0, bearing = 45.0), LogicalExtent(800u, 600u, 2.0))
        // The view's center lands in the middle of the 800 x 600 logical extent, even with a 45
        // degree bearing.
        MapProjectionHandle.create(view).use { projection ->
            assertEquals(ScreenPoint(400.0, 300.0), projection.pixelForLatLng(LatLng(40.0, -70.0)))
            val back = projection.latLngForPixel(projection.pixelForLatLng(LatLng(41.0, -71.0)))
            assertEquals(41.0, back.latitude, 1e-9)
            assertEquals(-71.0, back.longitude, 1e-9)
            // The equator over 512 * 2^4 pixels, halved at 60 degrees.
            assertEquals(2 * PI * earthRadius / 8192 / 2, projection.metersPerPixelAtLatitude(60.0), 1e-6)
        }
    }

    @Test
    fun projectedMetersRoundTrip() {
        val meters = projectedMetersForLatLng(LatLng(45.0, 90.0))
        // Northing is R·ln(tan(45° + φ/2)), which equals R·asinh(tan φ); at 45 degrees tan φ is 1.
        assertEquals(earthRadius * asinh(1.0), meters.northing, 1e-6)
        // Easting is R times the longitude in radians, so 90 degrees gives R·π/2.
        assertEquals(earthRadius * PI / 2, meters.easting, 1e-6)
        val back = latLngForProjectedMeters(meters)
        assertEquals(45.0, back.latitude, 1e-9)
        assertEquals(90.0, back.longitude, 1e-9)
    }

    @Test
    fun tileCameraAndPhysicalSize() {
        // Tile 1/1/0 is the north-east quarter; 256 pixels show its 512 one zoom level lower.
        val camera = cameraForTile(CanonicalTileId(1u, 1u, 0u), LogicalSize(256u, 256u))
        assertEquals(0.0, camera.zoom)
        // At zoom 1 the world is 1024 pixels wide, and tile y 0 is centered at y 256;
        // atan(sinh(π·(1 − 2·0.25))) = atan(sinh(π/2)) ≈ 66.513 degrees, and x 768 of 1024 is 90
        // degrees east.
        assertEquals(66.51326044311186, camera.center!!.latitude, 1e-9)
        assertEquals(90.0, camera.center!!.longitude, 1e-9)
        // Physical size is the logical size times the scale: 200 × 1.5 = 300 and 100 × 1.5 = 150.
        assertEquals(LogicalExtentPhysicalSizeResult(300u, 150u), logicalExtentPhysicalSize(LogicalExtent(200u, 100u, 1.5)))
    }
}
