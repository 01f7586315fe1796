package org.maplibre.nativeffi.generated

/**
 * Registration payload for one borrowed 2D Vulkan texture: its image and image view handles.
 */
data class VulkanBorrowedTexture(
  val image: ULong = 0uL,
  val imageView: ULong = 0uL,
)
