/*
 * Decodes native structs at a raw memory address into Kotlin values for map, camera, source and
 * rendering settings. Each reader takes a base address, reads primitives at byte offsets through
 * the memory helpers, and builds the matching value. Nested structs are decoded by calling the
 * sibling reader at the nested offset, so one struct's layout depends on another's, for example
 * the animation options embedded in a camera delta or update. Most optional fields are guarded by
 * a 32-bit presence mask: a field is read only when its bit is set and is null otherwise. Array
 * fields come from a pointer, an element count and a per-element stride.
 */
package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.lifecycle.ViewScope
import org.maplibre.nativeffi.internal.memory.count
import org.maplibre.nativeffi.internal.memory.readAddress
import org.maplibre.nativeffi.internal.memory.readBool
import org.maplibre.nativeffi.internal.memory.readBytes
import org.maplibre.nativeffi.internal.memory.readF64
import org.maplibre.nativeffi.internal.memory.readSize
import org.maplibre.nativeffi.internal.memory.readU32
import org.maplibre.nativeffi.internal.memory.readU64
import org.maplibre.nativeffi.internal.memory.readView
import org.maplibre.nativeffi.internal.memory.readViewString
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.render.NativePointer

// Native handles are bound to the given view scope when there is one.
internal fun readWebgpuTextureFrame(source: Long, scope: ViewScope? = null): WebgpuTextureFrame {
    // Each handle address is passed to NativePointer as read, with no zero check here. Which
    // NativePointer factory is used depends only on whether a scope was given.
    val value = WebgpuTextureFrame(
        frameId = readU64(source + 8),
        width = readU32(source + 16),
        height = readU32(source + 20),
        scaleFactor = readF64(source + 24),
        frameEpoch = readU64(source + 32),
        presentationEpoch = readU32(source + 40),
        surfaceEpoch = (if (scope == null) { NativePointer.ofAddress(readAddress(source + w(44, 48))) } else { NativePointer.scoped(readAddress(source + w(44, 48)), scope) }),
        textureEpoch = (if (scope == null) { NativePointer.ofAddress(readAddress(source + w(48, 56))) } else { NativePointer.scoped(readAddress(source + w(48, 56)), scope) }),
        textureObjectEpoch = (if (scope == null) { NativePointer.ofAddress(readAddress(source + w(52, 64))) } else { NativePointer.scoped(readAddress(source + w(52, 64)), scope) }),
        textureView = readU32(source + w(56, 72))
    )
    // The same scope that wrapped the handles is also stored on the frame, null included, so the
    // frame and its handles agree on scope.
    value.bindingScope = scope
    return value
}

/**
 * Unlike most readers here, this one reads its presence mask at offset 0 rather than 4. For
 * example, a mask of 5 (bits 1 and 4) reads durationMs from +8 and minimumDurationMs from +24,
 * while velocity, easing and startEpochMs stay null.
 */
internal fun readAnimationOptions(source: Long): AnimationOptions {
    val presenceBits = readU32(source)
    // completion is not read from native memory; each call creates a new CameraTransitionHandler
    // with no arguments.
    return AnimationOptions(
        durationMs = if ((presenceBits and 1u) != 0u) {
            readF64(source + 8)
        } else {
            null
        },
        velocity = if ((presenceBits and 2u) != 0u) {
            readF64(source + 16)
        } else {
            null
        },
        minimumDurationMs = if ((presenceBits and 4u) != 0u) {
            readF64(source + 24)
        } else {
            null
        },
        easing = if ((presenceBits and 8u) != 0u) {
            // The Bezier struct occupies the bytes from +32 up to the startEpochMs slot at +64.
            readUnitBezier(source + 32)
        } else {
            null
        },
        startEpochMs = if ((presenceBits and 16u) != 0u) {
            readU64(source + 64)
        } else {
            null
        },
        completion = CameraTransitionHandler(
        )
    )
}

internal fun readBoundOptions(source: Long): BoundOptions {
    val presenceBits = readU32(source + 4)
    // Bit 32 is not tied to any field read. It becomes the non-null freeCameraInitialized flag,
    // while bits 1 to 16 guard the five nullable limits.
    val freeCameraInitialized = (presenceBits and 32u) != 0u
    // The bounds struct spans from +8 up to minZoom at +40.
    val latLngBounds = if ((presenceBits and 1u) != 0u) {
        readLatLngBounds(source + 8)
    } else {
        null
    }
    val minZoom = if ((presenceBits and 2u) != 0u) {
        readF64(source + 40)
    } else {
        null
    }
    val maxZoom = if ((presenceBits and 4u) != 0u) {
        readF64(source + 48)
    } else {
        null
    }
    val minPitch = if ((presenceBits and 8u) != 0u) {
        readF64(source + 56)
    } else {
        null
    }
    val maxPitch = if ((presenceBits and 16u) != 0u) {
        readF64(source + 64)
    } else {
        null
    }
    // latLngBounds is passed positionally, so it must stay the first constructor parameter.
    return BoundOptions(latLngBounds, minZoom = minZoom, maxZoom = maxZoom, minPitch = minPitch, maxPitch = maxPitch, freeCameraInitialized = freeCameraInitialized)
}

internal fun readCameraDelta(source: Long): CameraDelta {
    val presenceBits = readU32(source + 4)
    // The nested AnimationOptions starts at +64 and reads its own mask at that address. Its fields
    // therefore land at +72, +80, +88, +96 and +128 of this struct, independent of the mask read
    // at +4.
    return CameraDelta(
        panBy = if ((presenceBits and 1u) != 0u) {
            readScreenPoint(source + 8)
        } else {
            null
        },
        zoomBy = if ((presenceBits and 2u) != 0u) {
            readF64(source + 24)
        } else {
            null
        },
        bearingDegreesBy = if ((presenceBits and 4u) != 0u) {
            readF64(source + 32)
        } else {
            null
        },
        pitchDegreesBy = if ((presenceBits and 8u) != 0u) {
            readF64(source + 40)
        } else {
            null
        },
        pitchAnchor = if ((presenceBits and 16u) != 0u) {
            readScreenPoint(source + 48)
        } else {
            null
        },
        animation = readAnimationOptions(source + 64),
        interaction = GesturePhase(readU32(source + w(160, 168)))
    )
}

/**
 * For example, a mask of 3 reads padding from +8 and bearingDegrees from +40, and pitchDegrees
 * stays null.
 */
internal fun readCameraFitOptions(source: Long): CameraFitOptions {
    val presenceBits = readU32(source + 4)
    return CameraFitOptions(
        padding = if ((presenceBits and 1u) != 0u) {
            readEdgeInsets(source + 8)
        } else {
            null
        },
        bearingDegrees = if ((presenceBits and 2u) != 0u) {
            readF64(source + 40)
        } else {
            null
        },
        pitchDegrees = if ((presenceBits and 4u) != 0u) {
            readF64(source + 48)
        } else {
            null
        }
    )
}

internal fun readCameraOptions(source: Long): CameraOptions {
    val presenceBits = readU32(source + 4)
    // Bit values do not follow field order. zoom uses bit 2 but is stored at +80, after altitude
    // (bit 16) at +24, so a mask of 2 reads only +80 and leaves every earlier slot unread.
    return CameraOptions(
        center = if ((presenceBits and 1u) != 0u) {
            readLatLng(source + 8)
        } else {
            null
        },
        altitudeMeters = if ((presenceBits and 16u) != 0u) {
            readF64(source + 24)
        } else {
            null
        },
        padding = if ((presenceBits and 32u) != 0u) {
            readEdgeInsets(source + 32)
        } else {
            null
        },
        anchor = if ((presenceBits and 64u) != 0u) {
            readScreenPoint(source + 64)
        } else {
            null
        },
        zoom = if ((presenceBits and 2u) != 0u) {
            readF64(source + 80)
        } else {
            null
        },
        bearingDegrees = if ((presenceBits and 4u) != 0u) {
            readF64(source + 88)
        } else {
            null
        },
        pitchDegrees = if ((presenceBits and 8u) != 0u) {
            readF64(source + 96)
        } else {
            null
        },
        rollDegrees = if ((presenceBits and 128u) != 0u) {
            readF64(source + 104)
        } else {
            null
        },
        fieldOfViewDegrees = if ((presenceBits and 256u) != 0u) {
            readF64(source + 112)
        } else {
            null
        }
    )
}

internal fun readCameraUpdate(source: Long): CameraUpdate {
    // mode and interaction are always read. The embedded camera options start at +8, so their mask
    // is read at +12. The animation options start at +128, and their mask is read at +128 itself.
    return CameraUpdate(
        mode = CameraUpdateMode(readU32(source + 4)),
        camera = readCameraOptions(source + 8),
        animation = readAnimationOptions(source + 128),
        interaction = GesturePhase(readU32(source + w(224, 232)))
    )
}

internal fun readCustomGeometrySourceOptions(source: Long): CustomGeometrySourceOptions {
    val presenceBits = readU32(source + 4)
    // tileSize and zoomRange are always null here, whatever the mask holds; mask bit 1 belongs to
    // buffer.
    return CustomGeometrySourceOptions(
        tileSize = null,
        zoomRange = null,
        buffer = if ((presenceBits and 1u) != 0u) {
            readF64(source + w(24, 32))
        } else {
            null
        },
        tolerance = if ((presenceBits and 2u) != 0u) {
            readF64(source + w(32, 40))
        } else {
            null
        },
        simplificationTolerance = if ((presenceBits and 4u) != 0u) {
            readF64(source + w(40, 48))
        } else {
            null
        },
        maxSourceZoom = if ((presenceBits and 8u) != 0u) {
            (readU32(source + w(48, 56)).toUInt())
        } else {
            null
        },
        cacheTtlSeconds = if ((presenceBits and 16u) != 0u) {
            (readU32(source + w(52, 60)).toUInt())
        } else {
            null
        },
        wrap = if ((presenceBits and 32u) != 0u) {
            // wrap and antimeridianClipping are one-byte booleans one byte apart in both offset
            // pairs, so moving one means moving the other.
            readBool(source + w(56, 64))
        } else {
            null
        },
        antimeridianClipping = if ((presenceBits and 64u) != 0u) {
            readBool(source + w(57, 65))
        } else {
            null
        }
    )
}

internal fun readCustomMvtVectorSourceOptions(source: Long): CustomMvtVectorSourceOptions {
    val presenceBits = readU32(source + 4)
    // Follows the same shape as the geometry source reader: tileSize and zoomRange are never read,
    // and the two level-of-detail bounds use mask bits 1 and 2.
    return CustomMvtVectorSourceOptions(
        tileSize = null,
        zoomRange = null,
        minimumLod = if ((presenceBits and 1u) != 0u) {
            readF64(source + w(24, 32))
        } else {
            null
        },
        maximumLod = if ((presenceBits and 2u) != 0u) {
            readF64(source + w(32, 40))
        } else {
            null
        }
    )
}

internal fun readFrameDemand(source: Long): FrameDemand {
    // Neither field is guarded by a mask, so a FrameDemand never has a missing field.
    return FrameDemand(
        flags = FrameDemandFlag(readU32(source + 4)),
        nextDeadline = readU64(source + 8)
    )
}

internal fun readFreeCameraOptions(source: Long): FreeCameraOptions {
    val presenceBits = readU32(source + 4)
    return FreeCameraOptions(
        position = if ((presenceBits and 1u) != 0u) {
            readVec3(source + 8)
        } else {
            null
        },
        orientation = if ((presenceBits and 2u) != 0u) {
            readQuaternion(source + 32)
        } else {
            null
        }
    )
}

internal fun readGeojsonSourceOptions(source: Long): GeojsonSourceOptions {
    val presenceBits = readU32(source + 4)
    // Eleven optional fields share one mask, using bits 1 through 1024. For example, a mask of 48
    // (bits 16 and 32) reads only cluster from +40 and clusterRadiusPixels, leaving the other nine
    // null.
    return GeojsonSourceOptions(
        buffer = if ((presenceBits and 1u) != 0u) {
            readF64(source + 8)
        } else {
            null
        },
        tolerance = if ((presenceBits and 2u) != 0u) {
            readF64(source + 16)
        } else {
            null
        },
        simplificationTolerance = if ((presenceBits and 4u) != 0u) {
            readF64(source + 24)
        } else {
            null
        },
        attribution = if ((presenceBits and 8u) != 0u) {
            readF64(source + 32)
        } else {
            null
        },
        cluster = if ((presenceBits and 16u) != 0u) {
            readView(source + 40)
        } else {
            null
        },
        clusterRadiusPixels = if ((presenceBits and 32u) != 0u) {
            (readU32(source + w(48, 56)).toUInt())
        } else {
            null
        },
        clusterMinimumPoints = if ((presenceBits and 64u) != 0u) {
            (readU32(source + w(52, 60)).toUInt())
        } else {
            null
        },
        clusterMaximumZoom = if ((presenceBits and 128u) != 0u) {
            (readU32(source + w(56, 64)).toUInt())
        } else {
            null
        },
        lineMetrics = if ((presenceBits and 256u) != 0u) {
            // The three trailing booleans occupy consecutive bytes after clusterMaximumZoom.
            readBool(source + w(60, 68))
        } else {
            null
        },
        generateId = if ((presenceBits and 512u) != 0u) {
            readBool(source + w(61, 69))
        } else {
            null
        },
        promoteId = if ((presenceBits and 1024u) != 0u) {
            readBool(source + w(62, 70))
        } else {
            null
        }
    )
}

internal fun readHttpHeaderRule(source: Long): HttpHeaderRule {
    // resourceKinds, matchFlags and urlPattern are read unconditionally; only headers dereferences
    // a second address.
    return HttpHeaderRule(
        resourceKinds = ResourceKindMask(readU32(source + 0)),
        matchFlags = UrlMatchFlags(readU32(source + 4)),
        urlPattern = readViewString(source + 8),
        headers = run {
            // headers is a native array described by a base pointer, an element count and a fixed
            // stride per element.
            val pointer = readAddress(source + w(16, 24))
            val size = count(readSize(source + w(20, 32)))
            val stride = w(16, 32)
            // A zero count returns before the pointer is checked, so a zero count paired with a
            // null pointer is accepted.
            if (size == 0) {
                emptyList<HttpHeader>()
            } else {
                // A non-empty native array must come with a valid pointer.
                require(pointer != 0L) { "native array pointer is null" }
                // Element i is decoded at pointer + i * stride. With a stride of 32 and size 3,
                // elements are read at pointer, pointer + 32 and pointer + 64.
                List(size) { index -> readHttpHeader(pointer + index * stride) }
            }
        }
    )
}

internal fun readLatLng(source: Long): LatLng {
    // Two consecutive doubles, latitude at +0 and longitude at +8. The same reader decodes the
    // center inside camera options.
    return LatLng(
        latitude = readF64(source + 0),
        longitude = readF64(source + 8)
    )
}

internal fun readLogicalExtent(source: Long): LogicalExtent {
    // Every caller in this file embeds the extent at +8 of its struct. The extent is 16 bytes (two
    // u32 values and a double), so it ends at +24, where each caller's next field begins.
    return LogicalExtent(
        width = readU32(source + 0),
        height = readU32(source + 4),
        scaleFactor = readF64(source + 8)
    )
}

internal fun readMapOptions(source: Long): MapOptions {
    // All four fields are unconditional. runtimeEventFilter is the only mask in this file read as
    // a 64-bit value.
    return MapOptions(
        extent = readLogicalExtent(source + 8),
        mode = MapMode(readU32(source + 24)),
        loadingPlaceholderEnabled = readBool(source + 28),
        runtimeEventFilter = RuntimeEventMask(readU64(source + 32))
    )
}

internal fun readMapTileOptions(source: Long): MapTileOptions {
    val presenceBits = readU32(source + 4)
    // concurrency is read as a u32, while the retry, backoff, fallback and bias values are read as
    // doubles. lodMode at +48 wraps the raw u32 in TileLodMode.
    return MapTileOptions(
        concurrency = if ((presenceBits and 1u) != 0u) {
            (readU32(source + 8).toUInt())
        } else {
            null
        },
        networkRetryCount = if ((presenceBits and 2u) != 0u) {
            readF64(source + 16)
        } else {
            null
        },
        networkRetryBackoffMs = if ((presenceBits and 4u) != 0u) {
            readF64(source + 24)
        } else {
            null
        },
        parentFallbackCount = if ((presenceBits and 8u) != 0u) {
            readF64(source + 32)
        } else {
            null
        },
        pitchLodBias = if ((presenceBits and 16u) != 0u) {
            readF64(source + 40)
        } else {
            null
        },
        lodMode = if ((presenceBits and 32u) != 0u) {
            TileLodMode(readU32(source + 48))
        } else {
            null
        }
    )
}

internal fun readMapViewportOptions(source: Long): MapViewportOptions {
    val presenceBits = readU32(source + 4)
    // The three mode enums are u32 values at +8, +12 and +16, and safeInsets starts at +24, all
    // gated by mask bits 1 to 8.
    return MapViewportOptions(
        northOrientation = if ((presenceBits and 1u) != 0u) {
            NorthOrientation(readU32(source + 8))
        } else {
            null
        },
        constrainMode = if ((presenceBits and 2u) != 0u) {
            ConstrainMode(readU32(source + 12))
        } else {
            null
        },
        viewportMode = if ((presenceBits and 4u) != 0u) {
            ViewportMode(readU32(source + 16))
        } else {
            null
        },
        safeInsets = if ((presenceBits and 8u) != 0u) {
            readEdgeInsets(source + 24)
        } else {
            null
        }
    )
}

internal fun readMetalBorrowedTextureDescriptor(source: Long): MetalBorrowedTextureDescriptor {
    // koreanTypography and surfaceHandleNoCopy are taken as raw u32 values from +24 and +28, with
    // no wrapping.
    return MetalBorrowedTextureDescriptor(
        extent = readLogicalExtent(source + 8),
        koreanTypography = readU32(source + 24),
        surfaceHandleNoCopy = (readU32(source + 28)),
        textures = run {
            // The texture list is decoded like the header list: a zero count yields an empty list
            // without checking the pointer, and a non-zero count requires a non-zero pointer or
            // throws.
            val pointer = readAddress(source + 32)
            val size = count(readSize(source + w(36, 40)))
            val stride = w(4, 8)
            if (size == 0) {
                emptyList<MetalBorrowedTexture>()
            } else {
                require(pointer != 0L) { "native array pointer is null" }
                List(size) { index -> readMetalBorrowedTexture(pointer + index * stride) }
            }
        }
    )
}

internal fun readMetalOwnedTextureDescriptor(source: Long): MetalOwnedTextureDescriptor {
    // The Metal context descriptor starts at +24, and cacheHandle follows as a u64 at +32.
    return MetalOwnedTextureDescriptor(
        extent = readLogicalExtent(source + 8),
        context = readMetalContextDescriptor(source + 24),
        cacheHandle = readU64(source + 32)
    )
}

internal fun readMetalSurfaceDescriptor(source: Long): MetalSurfaceDescriptor {
    // layer is wrapped with NativePointer.ofAddress and is never scoped, unlike the handles in the
    // WebGPU frame.
    return MetalSurfaceDescriptor(
        extent = readLogicalExtent(source + 8),
        context = readMetalContextDescriptor(source + 24),
        layer = NativePointer.ofAddress(readAddress(source + w(28, 32)))
    )
}

internal fun readOpenglBorrowedTextureDescriptor(source: Long): OpenglBorrowedTextureDescriptor {
    // The OpenGL context descriptor starts at +32 and runs up to the texture array's pointer
    // field.
    return OpenglBorrowedTextureDescriptor(
        extent = readLogicalExtent(source + 8),
        koreanTypography = readU32(source + 24),
        surfaceTarget = (readU32(source + 28)),
        context = readOpenglContextDescriptor(source + 32),
        textures = run {
            val pointer = readAddress(source + w(60, 80))
            val size = count(readSize(source + w(64, 88)))
            // The stride is a fixed 4 bytes, so each OpenglBorrowedTexture element is read 4 bytes
            // after the previous one, whatever the other offsets are.
            val stride = 4L
            if (size == 0) {
                emptyList<OpenglBorrowedTexture>()
            } else {
                require(pointer != 0L) { "native array pointer is null" }
                List(size) { index -> readOpenglBorrowedTexture(pointer + index * stride) }
            }
        },
        positionOnlyVertexArray = readU32(source + w(68, 96))
    )
}

internal fun readOpenglOwnedTextureDescriptor(source: Long): OpenglOwnedTextureDescriptor {
    return OpenglOwnedTextureDescriptor(
        extent = readLogicalExtent(source + 8),
        context = readOpenglContextDescriptor(source + 24)
    )
}

internal fun readOpenglSurfaceDescriptor(source: Long): OpenglSurfaceDescriptor {
    // view is wrapped with NativePointer.ofAddress and is never scoped.
    return OpenglSurfaceDescriptor(
        extent = readLogicalExtent(source + 8),
        context = readOpenglContextDescriptor(source + 24),
        view = NativePointer.ofAddress(readAddress(source + w(52, 72)))
    )
}

internal fun readPremultipliedRgba8Image(source: Long): PremultipliedRgba8Image {
    // The pixel bytes are read from the address stored at +16, using the length stored after it.
    // width, height and stride are read separately and are not checked against that length here.
    return PremultipliedRgba8Image(
        width = readU32(source + 4),
        height = readU32(source + 8),
        stride = readU32(source + 12),
        bytes = readBytes(readAddress(source + 16), readSize(source + w(20, 24)))
    )
}

internal fun readProjectedMeters(source: Long): ProjectedMeters {
    // northing comes first at +0 and easting at +8, so swapping the reads would silently transpose
    // coordinates.
    return ProjectedMeters(
        northing = readF64(source + 0),
        easting = readF64(source + 8)
    )
}

internal fun readProjectionMode(source: Long): ProjectionMode {
    val presenceBits = readU32(source + 4)
    // axonometric uses bit 1 and is a boolean at +8, while the two skews are doubles at +16 and
    // +24.
    return ProjectionMode(
        axonometric = if ((presenceBits and 1u) != 0u) {
            readBool(source + 8)
        } else {
            null
        },
        xSkew = if ((presenceBits and 2u) != 0u) {
            readF64(source + 16)
        } else {
            null
        },
        ySkew = if ((presenceBits and 4u) != 0u) {
            readF64(source + 24)
        } else {
            null
        }
    )
}

internal fun readRenderSessionAttachOptions(source: Long): RenderSessionAttachOptions {
    // Only driverKind, thumbnail and gpuSyncKind come from native memory. The three callback
    // fields are new Wake and QueueLock objects built with no arguments on each call.
    return RenderSessionAttachOptions(
        driverKind = RenderDriverKind(readU32(source + 4)),
        thumbnail = readU32(source + 8),
        gpuSyncKind = GpuSyncKind(readU32(source + 12)),
        wakeNotificationCallback = Wake(
        ),
        frameReadyCallback = Wake(
        ),
        queueLockCallback = QueueLock(
        )
    )
}
