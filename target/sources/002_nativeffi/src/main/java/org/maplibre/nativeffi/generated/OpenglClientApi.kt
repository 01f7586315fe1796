package org.maplibre.nativeffi.generated

/**
 * Open wrapper over a raw code. Codes outside the named constants are kept as they are and print
 * as numbers.
 */
public data class OpenglClientApi(public val rawValue: UInt) {
  public override fun toString(): String = when (rawValue) {
    0u -> "UNSPECIFIED"
    1u -> "GL"
    2u -> "GLES"
    else -> "OpenglClientApi($rawValue)"
  }

  public companion object {
    public val UNSPECIFIED: OpenglClientApi = OpenglClientApi(0u)

    public val GL: OpenglClientApi = OpenglClientApi(1u)

    public val GLES: OpenglClientApi = OpenglClientApi(2u)

  }
}
