@file:JvmMultifileClass
@file:JvmName("MaplibreNative")

package org.maplibre.nativeffi

/** Capacity, in bytes, of native diagnostic messages. */
public const val DIAGNOSTIC_MESSAGE_CAPACITY: Int = 4096

/** Native frame-demand token for a still image. */
public const val FRAME_DEMAND_TOKEN_STILL_IMAGE: Long = -1

/** Maximum texture ring depth. */
public const val TEXTURE_RING_MAX_DEPTH: Int = 8

/** Native `VK_NULL_HANDLE` value for a non-dispatchable Vulkan handle. */
public const val VULKAN_NON_DISPATCHABLE_HANDLE_NULL: ULong = 0u
