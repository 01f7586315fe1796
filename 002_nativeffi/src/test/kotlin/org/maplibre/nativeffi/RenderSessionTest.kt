/*
 * Covers render sessions from device creation to teardown. Each test opens a map, attaches a
 * session to a target kind with the core worker driver, waits on its ready completion and then
 * checks its snapshot, capabilities or failure text. use closes each session. Target descriptors
 * carry raw addresses wrapped by p, and status turns an expected MaplibreException into its status
 * so the tests can compare it. Later tests cover retargeting, resizing, abandonment while a frame
 * is held, a map closed under a live session, frame pacers and freeing memory.
 */
package org.maplibre.nativeffi

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/**
 * Wraps a raw address in a NativePointer for the descriptors below.
 */
private fun p(address: Long) = NativePointer.ofAddress(address)
private val size = LogicalSize(64u, 32u)
private val worker = RenderSessionAttachOptions(RenderDriverKind.CORE_WORKER)
/**
 * The GL, Vulkan and Metal context descriptors here are reused by several target kinds.
 */
private val gl = OpenGlContextDescriptor(data = OpenGlContextDescriptorData.Egl(EglContextDescriptor(p(1), p(2), p(0), getProcAddress = p(3))))
private val vk = VulkanContextDescriptor.of(p(4), p(5), p(6), p(7), p(0), p(0))
private val metal = MetalContextDescriptor(p(8))

/**
 * Runs block, requires it to throw MaplibreException and returns that exception's status.
 */
private fun status(block: () -> Unit) = assertThrows<MaplibreException> { block() }.status

/** Devices, attaching, retargeting, session status, pacing, memory. */
class RenderSessionTest {
    @Test
    fun devicesCreateReportTheirContextAndRelease() {
        // A single-context GLES offscreen device, passed as the third argument of attachOffscreen
        // below.
        val offscreen = OffscreenDeviceHandle.create(OffscreenDeviceOptions(singleContext = true, clientApi = OpenGlClientApi.GLES))
        withMap { _, map -> map.attachOffscreen(OffscreenDescriptor(size), worker, offscreen).use { it.ready.get() } }
        // The device is released only after the session that used it has been closed.
        offscreen.release()
        val vulkan = VulkanDeviceHandle.create(VulkanDeviceOptions(presentation = true, deviceUuid = ByteArray(16)))
        val context = vulkan.getContext().context
        assertNotEquals(0L, context.device.address)
        // Repeated calls must report the same context.
        assertEquals(context, vulkan.getContext().context)
        vulkan.release()
        GraphicsDeviceHandle.create(GraphicsDeviceOptions(adapterIndex = 0u, singleContext = false)).close()
    }

    @Test
    fun attachesToEveryTargetKind() = withMap(MapOptions(LogicalExtent(64u, 32u, 2.0))) { _, map ->
        val attaches = listOf<() -> RenderSessionHandle>(
            { map.attachOffscreen(OffscreenDescriptor(size), worker) },
            { map.attachOpenGlSurface(OpenGlSurfaceDescriptor(size, gl, p(9)), worker) },
            { map.attachOpenGlBorrowedTexture(OpenGlBorrowedTextureDescriptor.of(size, 128, 64, gl, listOf(OpenGlBorrowedTexture.of(1), OpenGlBorrowedTexture.of(2)), 0x0DE1), worker) },
            { map.attachVulkanSurface(VulkanSurfaceDescriptor.of(size, vk, 10L), worker) },
            { map.attachVulkanBorrowedTexture(VulkanBorrowedTextureDescriptor.of(size, 128, 64, vk, listOf(VulkanBorrowedTexture.of(11, 12)), 37, 2), worker) },
            { map.attachMetalSurface(MetalSurfaceDescriptor(size, metal, p(13)), worker) },
            { map.attachMetalBorrowedTexture(MetalBorrowedTextureDescriptor.of(size, 128, 64, listOf(MetalBorrowedTexture(p(14))), p(15)), worker) },
            { map.attachIoSurfaceRing(IoSurfaceRingDescriptor.of(size, 3u, metal), worker) },
            { map.attachDmaBufRing(DmaBufRingDescriptor.of(size, 2u, listOf(DmaBufFormat(0x34325241u))), null, worker) },
            { map.attachDxgiSharedTextureRing(DxgiSharedTextureRingDescriptor.of(size, 4u), null, worker) },
            { map.attachWaylandSurface(WaylandSurfaceDescriptor(size, p(16), p(17)), null, worker) },
            { map.attachWin32Window(Win32WindowDescriptor(size, p(18)), null, worker) },
        )
        // Each attachment must reach ATTACHED and report the map's extent, including its 2.0
        // scale, before its ring depth is collected.
        val depths = attaches.map { attach ->
            attach().use { session ->
                session.ready.get()
                assertEquals(RenderSessionState.ATTACHED, session.snapshot.state)
                assertEquals(LogicalExtent(64u, 32u, 2.0), session.snapshot.extent)
                session.capabilities.textureRingDepth
            }
        }
        // Borrowed-texture targets report one slot per texture (two for GL, one for Vulkan, one
        // for Metal). Rings report the count they were given (3, 2 and 4), and every other target
        // reports 1.
        assertEquals(listOf(1u, 1u, 2u, 1u, 1u, 1u, 1u, 3u, 2u, 4u, 1u, 1u), depths)
    }

    @Test
    fun retargetsResizesAndReleasesTheTarget() = withMap { _, map ->
        val next = LogicalSize(80u, 40u)
        // Each pair attaches one target kind and then swaps in an 80 x 40 replacement of the same
        // kind.
        val cases = listOf<Pair<() -> RenderSessionHandle, (RenderSessionHandle) -> Completion<Unit>>>(
            { map.attachOpenGlSurface(OpenGlSurfaceDescriptor(size, gl, p(9)), worker) } to { it.setOpenGlSurfaceTarget(OpenGlSurfaceReplacement(next, p(19))) },
            { map.attachOpenGlBorrowedTexture(OpenGlBorrowedTextureDescriptor.of(size, 64, 32, gl, listOf(OpenGlBorrowedTexture.of(1)), 0x0DE1), worker) } to
                { it.setOpenGlBorrowedTextureTarget(OpenGlBorrowedTextureReplacement.of(next, 80, 40, listOf(OpenGlBorrowedTexture.of(3)))) },
            { map.attachVulkanSurface(VulkanSurfaceDescriptor.of(size, vk, 10L), worker) } to { it.setVulkanSurfaceTarget(VulkanSurfaceReplacement.of(next, 20L)) },
            { map.attachVulkanBorrowedTexture(VulkanBorrowedTextureDescriptor.of(size, 64, 32, vk, listOf(VulkanBorrowedTexture.of(11, 12)), 37, 2), worker) } to
                { it.setVulkanBorrowedTextureTarget(VulkanBorrowedTextureReplacement.of(next, 80, 40, listOf(VulkanBorrowedTexture.of(21, 22)))) },
            { map.attachMetalSurface(MetalSurfaceDescriptor(size, metal, p(13)), worker) } to { it.setMetalSurfaceTarget(MetalSurfaceReplacement(next, p(23))) },
            { map.attachMetalBorrowedTexture(MetalBorrowedTextureDescriptor.of(size, 64, 32, listOf(MetalBorrowedTexture(p(14))), p(15)), worker) } to
                { it.setMetalBorrowedTextureTarget(MetalBorrowedTextureReplacement.of(next, 80, 40, listOf(MetalBorrowedTexture(p(24))))) },
            { map.attachWaylandSurface(WaylandSurfaceDescriptor(size, p(16), p(17)), null, worker) } to { it.setWaylandSurfaceTarget(WaylandSurfaceReplacement(next, p(25))) },
            { map.attachWin32Window(Win32WindowDescriptor(size, p(18)), null, worker) } to { it.setWin32WindowTarget(Win32WindowReplacement(next, p(26))) },
        )
        for ((attach, retarget) in cases) attach().use { session ->
            retarget(session).get()
            // The replacement's size becomes the session extent, at this map's scale of 1.0.
            assertEquals(LogicalExtent(80u, 40u, 1.0), session.snapshot.extent)
        }
        map.attachOffscreen(OffscreenDescriptor(size), worker).use { session ->
            val resized = session.resize(LogicalSize(100u, 50u)).get()
            // resize completes with the generation it produced, and the snapshot must already show
            // that generation when the completion is done.
            assertEquals(resized.generation, session.snapshot.generation)
            assertEquals(LogicalExtent(100u, 50u, 1.0), session.snapshot.extent)
            session.releaseTarget().get()
            // After releaseTarget completes, the snapshot reports no target.
            assertEquals(false, session.snapshot.hasTarget)
        }
    }

    @Test
    fun sessionReportsStatusThroughItsLifecycle() {
        withMap { _, map ->
            val options = worker.copy(producerSyncKinds = GpuSyncKindFlag.VULKAN_TIMELINE_SEMAPHORE)
            // The Vulkan timeline semaphore is requested as the producer sync kind, and the
            // capabilities must report it as the selected kind.
            map.attachOffscreen(OffscreenDescriptor(size), options).use { session ->
                session.ready.get()
                // Expected values: the core worker driver, ring depth 1, frame acquisition and
                // readback, the requested sync kind selected, and CPU completion supported
                // alongside it.
                assertEquals(RenderSessionCapabilities(RenderDriverKind.CORE_WORKER, 1u, RenderSessionCapabilityFlag.FRAME_ACQUISITION or RenderSessionCapabilityFlag.READBACK,
                    GpuSyncKind.VULKAN_TIMELINE_SEMAPHORE, GpuSyncKindFlag.CPU_COMPLETE.or(GpuSyncKindFlag.VULKAN_TIMELINE_SEMAPHORE)), session.capabilities)
                // An empty failure string means the session has not failed.
                assertEquals("", session.failure)
                session.demandFrame(FrameDemand())
                val frame = session.acquireFrame()!!
                // The frame acquired above is still held when the session is abandoned, and the
                // result is QUARANTINED with a count of 1.
                assertEquals(RenderAbandonResult(RenderAbandonDisposition.QUARANTINED, 1u), session.abandon())
                assertEquals(RenderSessionState.ABANDONED, session.snapshot.state)
                // The frame is discarded only after the state check, so the abandon happens while
                // the frame is still outstanding.
                frame.discard()
            }
            val detached = map.attachOffscreen(OffscreenDescriptor(size), worker)
            // The state is read only after detach completes, and release is still called
            // afterwards.
            detached.detach().get()
            assertEquals(RenderSessionState.DETACHED, detached.snapshot.state)
            detached.release().get()
        }
        // The runtime and map are built by hand so the map can be closed while a session on it
        // stays open.
        val runtime = RuntimeHandle.create().get()
        val map = runtime.createMap(MapOptions(LogicalExtent(64u, 64u, 1.0))).also { it.ready.get() }
        map.attachOffscreen(OffscreenDescriptor(size), worker).use { session ->
            map.close()
            // A frame demanded after the map has closed fails instead of rendering, and the
            // session moves to FAILED with INVALID_STATE.
            session.demandFrame(FrameDemand())
            assertEquals(RenderResult.FAILED, session.drainFrameResults().single().disposition)
            assertEquals(RenderSessionState.FAILED to Status.INVALID_STATE, session.snapshot.let { it.state to it.failureStatus })
            assertTrue("ended" in session.failure)
        }
        // Closed explicitly, because this runtime was not opened through withMap.
        runtime.close()
    }

    @Test
    fun framePacerIsSetOnASessionAndReleased() = withMap { _, map ->
        map.attachOffscreen(OffscreenDescriptor(size), worker).use { session ->
            val pacer = appleFramePacerCreate(FramePacerOptions(maximumFramesPerSecond = 30u))
            session.setFramePacer(pacer)
            // The pacer is released while still set on the session, and clearing it with null
            // afterwards must still succeed.
            pacer.release()
            session.setFramePacer(null)
            // Setting a pacer that has been released is rejected as an invalid argument.
            assertEquals(Status.INVALID_ARGUMENT, status { session.setFramePacer(pacer) })
        }
    }

    @Test
    fun memoryCommandsFreeWhatTheyName() = withMap { _, map ->
        map.attachOffscreen(OffscreenDescriptor(size), worker).use { session ->
            session.demandFrame(FrameDemand())
            // Readback of the 64 x 32 target yields 4 bytes per pixel: 64 · 32 · 4 = 8192 bytes.
            assertEquals(64u * 32u * 4u, session.readTexture().get().data.size.toUInt())
            session.clearData().get()
            // After clearData there is nothing to read, so readTexture throws at the call itself
            // rather than through its completion.
            assertEquals(Status.INVALID_STATE, status { session.readTexture() })
        }
    }
}
