/*
 * Attaches render sessions to maps and checks how frames are demanded, woken, rendered, acquired
 * and read back. The helpers build sessions on the core worker driver at a 64x32 logical size,
 * record host wakes by name in a queue the tests wait on, and force and acquire a single frame.
 * Each session is opened with use, so it closes at the end of its block.
 */
package org.maplibre.nativeffi

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/**
 * Wraps a raw number as a NativePointer; the tests pass distinct small numbers so each handle can
 * be recognised when a frame hands it back.
 */
private fun p(address: Long) = NativePointer.ofAddress(address)
private val size = LogicalSize(64u, 32u)
/**
 * Pixel ratio 2, so the 64x32 logical view renders 128x64 physical pixels.
 */
private val scaled = MapOptions(LogicalExtent(64u, 32u, 2.0))
private val worker = RenderSessionAttachOptions(RenderDriverKind.CORE_WORKER)

/**
 * Runs block, requires it to throw MaplibreException, and returns that exception's status.
 */
private fun status(block: () -> Unit) = assertThrows<MaplibreException> { block() }.status

/** Wakes seen by the host, by name, in order. */
private class Wakes : LinkedBlockingQueue<String>() {
    fun wake(name: String) = Wake { add(name) }
    /**
     * Waits up to five seconds and returns null on timeout, so a missing wake fails the comparison
     * instead of hanging the test.
     */
    fun next(): String? = poll(5, TimeUnit.SECONDS)
}

/** Demands a frame and acquires it. */
private fun RenderSessionHandle.frame(): AcquiredFrameHandle {
    demandFrame(FrameDemand(FrameDemandFlag.FORCE))
    // The !! fails the test if the forced demand left no frame to acquire.
    return acquireFrame()!!
}

/** Frame production, acquisition, readback and still images. */
class FrameTest {
    @Test
    fun demandedFramesWakeTheHostAndDrain() = withMap(scaled) { _, map ->
        val wakes = Wakes()
        val options = worker.copy(frameWake = wakes.wake("frame"), redrawWake = wakes.wake("redraw"))
        // Attaching alone raises a redraw wake before any frame is demanded.
        map.attachOffscreen(OffscreenDescriptor(size), options).use { session ->
            assertEquals("redraw", wakes.next())
            session.demandFrame(FrameDemand(token = 7u))
            assertEquals("frame", wakes.next())
            val result = session.drainFrameResults().single()
            // The session's first frame has generation 1 and carries back the demand's token 7.
            assertEquals(listOf(RenderResult.RENDERED, 7uL, 1uL), listOf(result.disposition, result.token, result.frameGeneration))
            assertEquals(LogicalExtent(64u, 32u, 2.0), result.view.extent)
            assertEquals(map.snapshot.latestRenderUpdateGeneration, result.mapUpdateGeneration)
            // Draining empties the result queue, so a second drain straight after returns nothing.
            assertEquals(emptyList<RenderFrameResult>(), session.drainFrameResults())
            session.demandFrame(FrameDemand(FrameDemandFlag.WAIT_FOR_UPDATE, 8u))
            // WAIT_FOR_UPDATE with no map change since the last frame renders nothing and reports
            // NO_UPDATE.
            assertEquals(RenderResult.NO_UPDATE, session.drainFrameResults().single().disposition)
            session.barrier().get()
            // After the barrier, clearing drops the wakes left over from the frames above, so the
            // next call to next sees only the repaint's wake.
            wakes.clear()
            val repaint = map.requestRepaint().get()
            assertEquals("redraw", wakes.next())
            session.demandFrame(FrameDemand(FrameDemandFlag.WAIT_FOR_UPDATE, 9u))
            val repainted = session.drainFrameResults().single()
            // The repaint counts as a map update, so the waiting demand renders and reports the
            // repaint's render update generation.
            assertEquals(RenderResult.RENDERED to repaint.renderUpdateGeneration, repainted.disposition to repainted.mapUpdateGeneration)
            assertEquals("frame", wakes.next())
            map.setDebugFlags(MapDebugFlag.OVERDRAW).get()
            map.beginCommandGroup().get()
            map.setDebugFlags(MapDebugFlag.COLLISION).get()
            map.endCommandGroup().get()
            // One redraw for the lone debug change and one for the whole group: the three commands
            // inside the group raise a single wake.
            assertEquals(listOf("redraw", "redraw"), wakes.toList())
        }
    }

    @Test
    fun callerGraphicsThreadRendersWhenServicedAndSupersedesOlderDemands() = withMap { _, map ->
        val wakes = Wakes()
        // On CALLER_GRAPHICS_THREAD nothing renders until serviceDriverWork; each demand raises
        // the work wake, and the queue lock hooks record when the queue is taken and released.
        val options = RenderSessionAttachOptions(RenderDriverKind.CALLER_GRAPHICS_THREAD, driverWorkWake = wakes.wake("work"),
            queueLock = QueueLock({ wakes.add("lock") }, { wakes.add("unlock") }))
        map.attachOffscreen(OffscreenDescriptor(size), options).use { session ->
            session.demandFrame(FrameDemand(token = 1u))
            session.demandFrame(FrameDemand(token = 2u))
            assertEquals(listOf("work", "work"), listOf(wakes.next(), wakes.next()))
            session.serviceDriverWork()
            // Servicing takes and releases the queue lock once for both pending demands.
            assertEquals(listOf("lock", "unlock"), listOf(wakes.next(), wakes.next()))
            val results = session.drainFrameResults().map { it.disposition to it.token }
            // Token 1 is never rendered because token 2 replaced it, yet both report a result, in
            // demand order.
            assertEquals(listOf(RenderResult.SUPERSEDED to 1uL, RenderResult.RENDERED to 2uL), results)
        }
    }

    @Test
    fun acquiredFramesHandBackTheCallersHandles() = withMap(scaled) { _, map ->
        val gl = OpenGlContextDescriptor(data = OpenGlContextDescriptorData.Egl(EglContextDescriptor(p(1), p(2), p(0), getProcAddress = p(3))))
        val vk = VulkanContextDescriptor.of(p(4), p(5), p(6), p(7), p(0), p(0))
        // Asking for Vulkan timeline semaphores makes each acquired frame carry producer sync,
        // whose value below equals the frame generation.
        val synced = worker.copy(producerSyncKinds = GpuSyncKindFlag.VULKAN_TIMELINE_SEMAPHORE)
        val textures = listOf(OpenGlBorrowedTexture.of(7), OpenGlBorrowedTexture.of(8))
        // The 128x64 textures match the 64x32 size at pixel ratio 2, and frames hand out the
        // listed textures in turn, 7 then 8.
        map.attachOpenGlBorrowedTexture(OpenGlBorrowedTextureDescriptor.of(size, 128, 64, gl, textures, 0x0DE1), synced).use { session ->
            val first = session.frame()
            // The view is returned out of the block so the test can check it is unusable once the
            // block ends.
            val texture = first.withOpenGlTexture { listOf(it.texture, it.target, it.width, it.height, it.slot) to it }
            assertEquals(listOf(7u, 0x0DE1u, 128u, 64u, 0u), texture.first)
            assertEquals("borrowed view is no longer active", assertThrows<IllegalStateException> { texture.second.texture }.message)
            val sync = first.withProducerSync { GpuSync.of(it.kind, it.handle, it.value) }
            assertEquals(GpuSyncKind.VULKAN_TIMELINE_SEMAPHORE to first.result.frameGeneration, sync.kind to sync.value)
            // This session holds OpenGL textures, so asking for a Vulkan texture is refused as
            // INVALID_STATE.
            assertEquals(Status.INVALID_STATE, status { first.withVulkanTexture { } })
            // A release sync of a different kind from the one the session produces is refused, and
            // the frame can still be released with the matching sync next.
            assertEquals(Status.INVALID_ARGUMENT, status { first.release(GpuSync.of(GpuSyncKind.D3D12_FENCE, 0u, 0u)) })
            first.release(sync)
            val second = session.frame()
            // The second frame takes the next texture in the list.
            assertEquals(8u, second.withOpenGlTexture { it.texture })
            second.discard()
        }
        map.attachVulkanBorrowedTexture(VulkanBorrowedTextureDescriptor.of(size, 128, 64, vk, listOf(VulkanBorrowedTexture.of(10, 11)), 37, 2), worker).use { session ->
            val frame = session.frame()
            // Device, format and layout come back as given: the device is the third pointer passed
            // to VulkanContextDescriptor.of, and 37 and 2 are the format and layout arguments.
            assertEquals(listOf(10uL, 11uL, 6uL, 37uL, 2uL), frame.withVulkanTexture { listOf(it.image, it.imageView, it.device.address.toULong(), it.format.toULong(), it.layout.toULong()) })
            // An empty GpuSync releases a frame from a session that asked for no producer sync.
            frame.release(GpuSync())
        }
        map.attachMetalBorrowedTexture(MetalBorrowedTextureDescriptor.of(size, 128, 64, listOf(MetalBorrowedTexture(p(14))), p(15)), worker).use { session ->
            session.frame().apply { assertEquals(14L, withMetalTexture { it.texture.address }) }.discard()
        }
        // No surface is passed in the ring descriptors, so the ring tests only require a nonzero
        // handle back.
        map.attachIoSurfaceRing(IoSurfaceRingDescriptor.of(size, 2u, MetalContextDescriptor(p(8))), worker).use { session ->
            session.frame().apply { assertTrue(withIoSurface { it.surface.address } != 0L) }.discard()
        }
        map.attachDmaBufRing(DmaBufRingDescriptor.of(size, 2u, listOf(DmaBufFormat(0x34325241u, 5u))), null, worker).use { session ->
            val plane = session.frame().let { frame -> frame.withDmaBuf { Triple(it.fourcc, it.modifier, it.planes.single()) }.also { frame.discard() } }
            // Stride 512 is the 128-pixel physical width at 4 bytes per pixel.
            assertEquals(Triple(0x34325241u, 5uL, 512u), Triple(plane.first, plane.second, plane.third.stride))
            assertTrue(plane.third.fd >= 0)
        }
        map.attachDxgiSharedTextureRing(DxgiSharedTextureRingDescriptor.of(size, 2u), null, worker).use { session ->
            session.frame().apply { assertTrue(withDxgiSharedTexture { it.handle.address } != 0L) }.discard()
        }
        map.attachOpenGlSurface(OpenGlSurfaceDescriptor(size, gl, p(9)), worker).use { session ->
            session.demandFrame(FrameDemand())
            // Frames of an OpenGL surface session cannot be acquired, so acquireFrame returns null
            // even after a demand.
            assertNull(session.acquireFrame())
        }
    }

    @Test
    fun readTextureReturnsTheFramePixels() = withMap(scaled) { _, map ->
        map.attachOffscreen(OffscreenDescriptor(size), worker).use { session ->
            assertEquals(Status.INVALID_STATE, status { session.readTexture() })
            // Only from here on is there a frame to read, which is why the readTexture call above
            // was refused.
            session.demandFrame(FrameDemand())
            val image = session.readTexture().get()
            // 128x64 pixels with a 512-byte row stride give 512 * 64 = 32768 bytes of data.
            assertEquals(TextureImageInfo(128u, 64u, 512u, 512uL * 64u), image.info)
            assertEquals(512 * 64, image.data.size)
            assertTrue(image.data.all { it == 0.toByte() })
        }
        // 192x96 pixels for a 64x32 logical size give the session a pixel ratio of 3, which its
        // snapshot reports.
        map.attachMetalBorrowedTexture(MetalBorrowedTextureDescriptor.of(size, 192, 96, listOf(MetalBorrowedTexture(p(14))), p(15)), worker).use { session ->
            assertEquals(LogicalExtent(64u, 32u, 3.0), session.snapshot.extent)
            // The replacement target changes the texture size, so the next frame reads back at
            // 256x128.
            session.setMetalBorrowedTextureTarget(MetalBorrowedTextureReplacement.of(size, 256, 128, listOf(MetalBorrowedTexture(p(16))))).get()
            session.demandFrame(FrameDemand())
            assertEquals(256u to 128u, session.readTexture().get().info.let { it.width to it.height })
        }
    }

    @Test
    fun stillImageRendersAFrameOfTheMapSize() = withMap(MapOptions(LogicalExtent(96u, 48u, 1.0), MapMode.STATIC)) { _, map ->
        assertEquals(Status.INVALID_STATE, status { map.requestStillImage() })
        // In STATIC mode a still image needs an attached session; without one the request above
        // fails with INVALID_STATE.
        map.attachOffscreen(OffscreenDescriptor(LogicalSize(96u, 48u)), worker).use { session ->
            map.requestStillImage().get()
            // The still image arrives as an ordinary frame result that carries the reserved
            // still-image token.
            assertEquals(FRAME_DEMAND_TOKEN_STILL_IMAGE.toULong(), session.drainFrameResults().single().token)
            assertEquals(96u to 48u, session.readTexture().get().info.let { it.width to it.height })
        }
    }
}
