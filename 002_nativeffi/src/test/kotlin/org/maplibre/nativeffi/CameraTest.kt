/*
 * Drives the map camera through commands and reads the result back from map.camera and the
 * snapshot. Each test runs inside withMap, receives a future from each command, and blocks on it
 * with get before checking state, so every check sees that command's effect.
 */
package org.maplibre.nativeffi

import java.util.concurrent.CopyOnWriteArrayList
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/** Moving the camera, fitting content, bounds, gestures and the free camera. */
class CameraTest {
    @Test
    fun easeLandsOnTargetWithEventsAndACompletedEnd() = withMap { runtime, map ->
        val events = CopyOnWriteArrayList<RuntimeEvent>()
        // Transition ends are collected apart from runtime events; their handler travels on the
        // AnimationOptions.
        val ends = CopyOnWriteArrayList<CameraTransitionEnd>()
        runtime.setEventHandler(RuntimeEventHandler { events.addAll(it) }).get()
        val animation = AnimationOptions(durationMs = 300.0, transitionId = 7uL, endHandler = CameraTransitionHandler { ends.add(it) })
        val target = CameraOptions(center = LatLng(10.0, 20.0), zoom = 3.0, bearing = 30.0)
        // The test expects that once get returns, the 300 ms ease has finished, the camera sits at
        // the target and the end handler has fired.
        val done = map.updateCamera(CameraUpdate(CameraUpdateMode.EASE, target, animation)).get()
        val camera = map.camera.get().camera
        assertEquals(Triple(LatLng(10.0, 20.0), 3.0, 30.0), Triple(camera.center, camera.zoom, camera.bearing))
        // Exactly one end, COMPLETED, carrying the generation that the ease command returned.
        assertEquals(listOf(CameraTransitionOutcome.COMPLETED to done.generation), ends.map { it.outcome to it.generation })
        val did = events.single { it.type == RuntimeEventType.MAP_CAMERA_DID_CHANGE }.payload as RuntimeEventPayload.CameraChange
        assertEquals(RuntimeEventCameraChange(CameraChangeMode.ANIMATED, CameraChangeSource.COMMAND), did.value)
        // With the ease already finished, cancelling all transitions or only those with id 7
        // leaves the camera where it landed.
        map.cancelCameraTransitions().get()
        map.cancelCameraTransitionsWithId(7uL).get()
        assertEquals(camera, map.camera.get().camera)
    }

    @Test
    fun fitFramesTheBoundsInsideThePadding() = withMap { _, map ->
        val bounds = LatLngBounds(LatLng(-10.0, -20.0), LatLng(10.0, 20.0))
        val fit = CameraFitOptions(padding = EdgeInsets(56.0, 56.0, 56.0, 56.0))
        val camera = map.cameraForLatLngBounds(bounds, fit).get()
        // 40 degrees of longitude fill the 400 pixels inside the padding, so all 512 show 51.2.
        val visible = map.latLngBoundsForCamera(camera).get()
        assertEquals(-25.6, visible.southwest.longitude, 1e-9)
        assertEquals(25.6, visible.northeast.longitude, 1e-9)
        // Fitting with the same options moves the camera to the zoom that cameraForLatLngBounds
        // computed.
        map.fitCameraToLatLngBounds(bounds, CameraFitUpdate(fit = fit)).get()
        assertEquals(camera.zoom, map.camera.get().camera.zoom)
    }

    @Test
    fun boundsHoldTheCameraInside() = withMap { _, map ->
        map.setBounds(BoundOptions(LatLngBounds(LatLng(40.0, -10.0), LatLng(50.0, 10.0)), maxZoom = 12.0)).get()
        map.updateCamera(CameraUpdate(camera = CameraOptions(center = LatLng(60.0, 20.0), zoom = 15.0))).get()
        val camera = map.camera.get().camera
        // The center is held to the bounds' northeast corner and the zoom to the 12 maximum.
        assertEquals(LatLng(50.0, 10.0) to 12.0, camera.center to camera.zoom)
    }

    @Test
    fun deltaPansZoomsAndRotatesByWhatWasGiven() = withMap { _, map ->
        // At zoom 0 the 512-pixel world spans 360 degrees: content moved 128 pixels left shows 90 east.
        map.applyCameraDelta(CameraDelta(offset = ScreenPoint(-128.0, 0.0), scale = 2.0, bearing = 15.0)).get()
        val camera = map.camera.get().camera
        assertEquals(90.0, camera.center.longitude, 1e-9)
        // Scale 2 adds log2(2) = 1 zoom level to the starting zoom 0, and bearing 15 is added to
        // the starting bearing 0.
        assertEquals(1.0 to 15.0, camera.zoom to camera.bearing)
    }

    @Test
    fun freeCameraReadsBackFromTheSnapshot() = withMap { _, map ->
        val position = Vec3(0.25, 0.5, 2.0)
        // A unit quaternion: 0.5 squared plus 0.8660254 squared is 1.
        val orientation = Quaternion(0.0, 0.0, 0.5, 0.8660254037844386)
        map.setFreeCameraOptions(FreeCameraOptions(position, orientation)).get()
        // The snapshot must return the free camera exactly as set, compared double for double.
        assertEquals(FreeCamera(position, orientation), map.snapshot.freeCamera)
    }
}
