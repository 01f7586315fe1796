/*
 * Drives one map through runtime, style, camera and an offscreen session, awaiting each step in
 * order. It then closes the session, then the map, then the runtime.
 */
package example

import kotlinx.coroutines.runBlocking
import org.maplibre.nativeffi.CameraOptions
import org.maplibre.nativeffi.CameraUpdate
import org.maplibre.nativeffi.FrameDemand
import org.maplibre.nativeffi.LatLng
import org.maplibre.nativeffi.LogicalExtent
import org.maplibre.nativeffi.LogicalSize
import org.maplibre.nativeffi.MapOptions
import org.maplibre.nativeffi.Maplibre
import org.maplibre.nativeffi.OffscreenDescriptor
import org.maplibre.nativeffi.RenderDriverKind
import org.maplibre.nativeffi.RenderSessionAttachOptions
import org.maplibre.nativeffi.RuntimeHandle

/** Loads a style, moves the camera, renders one offscreen frame and reads its pixels back. */
fun main() = runBlocking {
    // The native library is loaded before any handle is created.
    Maplibre.loadNativeLibrary()
    RuntimeHandle.create().await().use { runtime ->
        val map = runtime.createMap(MapOptions(LogicalExtent(256u, 128u, 2.0)))
        map.ready.await()
        map.setStyleJson("""{"version": 8, "sources": {}, "layers": [{"id": "sea", "type": "background"}]}""").await()
        map.updateCamera(CameraUpdate(camera = CameraOptions(center = LatLng(48.2, 16.37), zoom = 11.0))).await()
        println("camera: ${map.camera.await()}")
        map.attachOffscreen(OffscreenDescriptor(LogicalSize(256u, 128u)), RenderSessionAttachOptions(RenderDriverKind.CORE_WORKER)).use { session ->
            session.ready.await()
            session.demandFrame(FrameDemand())
            // The texture is read after a frame is demanded, and counting the bytes that are not
            // zero gives a rough sign that the frame holds content.
            val image = session.readTexture().await()
            println("frame: ${image.info}, ${image.data.size} bytes, ${image.data.count { it != 0.toByte() }} not zero")
        }
        // The map is closed inside the runtime's use block, so it goes before the runtime itself.
        map.close()
    }
}
