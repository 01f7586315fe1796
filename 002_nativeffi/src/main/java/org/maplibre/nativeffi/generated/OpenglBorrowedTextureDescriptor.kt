package org.maplibre.nativeffi.generated

/**
 * Borrowed OpenGL textures with their extent, physical size, context and target.
 *
 * Omitted parameters take their values from the generated default descriptor.
 */
public data class OpenglBorrowedTextureDescriptor constructor(
  val extent: LogicalExtent = default.extent,
  val physicalWidth: UInt = default.physicalWidth,
  val physicalHeight: UInt = default.physicalHeight,
  val context: OpenglContextDescriptor = default.context,
  val textures: List<OpenglBorrowedTexture> = default.textures,
  val target: UInt = default.target
) {
  public companion object {
    /**
     * Built once on first use. Passing every argument never triggers it, because Kotlin evaluates
     * a default only when its parameter is omitted.
     */
    internal val default: OpenglBorrowedTextureDescriptor by lazy {
      GeneratedApi.openglBorrowedTextureDescriptorDefault()
    }
  }
}
