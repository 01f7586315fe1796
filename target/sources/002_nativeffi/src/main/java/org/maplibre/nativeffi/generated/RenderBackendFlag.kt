package org.maplibre.nativeffi.generated

data class RenderBackendFlag(val rawValue: UInt) {
  infix fun or(other: RenderBackendFlag): RenderBackendFlag =
    RenderBackendFlag(this.rawValue or other.rawValue)

  infix fun and(other: RenderBackendFlag): RenderBackendFlag =
    RenderBackendFlag(this.rawValue and other.rawValue)

  /**
   * True only when every bit of other is set: (METAL or OPENGL) is 5u, which contains OPENGL
   * because 5 and 4 is 4.
   */
  operator fun contains(other: RenderBackendFlag): Boolean =
    (this.rawValue and other.rawValue) == other.rawValue

  companion object {
    val METAL: RenderBackendFlag = RenderBackendFlag(1u)
    val VULKAN: RenderBackendFlag = RenderBackendFlag(2u)
    val OPENGL: RenderBackendFlag = RenderBackendFlag(4u)
    val WEBGPU: RenderBackendFlag = RenderBackendFlag(8u)
  }
}
