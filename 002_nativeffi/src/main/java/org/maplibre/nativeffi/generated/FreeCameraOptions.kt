package org.maplibre.nativeffi.generated

/**
 * Free-camera position and orientation.
 */
public data class FreeCameraOptions(
  /** Camera position. */
  public val position: Vec3? = null,
  /** Camera orientation quaternion. */
  public val orientation: Quaternion? = null
) {
  /**
   * Lazy, so the native call runs on the first read of default, not at class load.
   */
  public companion object {
    /** Default options reported by the native library, loaded on first use. */
    internal val default: FreeCameraOptions by lazy { GeneratedApi.freeCameraOptionsDefault() }
  }
}
