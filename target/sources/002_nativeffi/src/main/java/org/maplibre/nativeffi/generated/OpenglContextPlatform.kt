package org.maplibre.nativeffi.generated

/**
 * 0 means no platform was chosen. Unknown codes are kept and print as numbers instead of failing.
 */
public data class OpenglContextPlatform(public val rawValue: UInt) {
  public override fun toString(): String = when (rawValue) {
    0u -> "UNSPECIFIED"
    1u -> "WGL"
    2u -> "EGL"
    3u -> "WEBGL"
    else -> "OpenglContextPlatform($rawValue)"
  }

  public companion object {
    public val UNSPECIFIED: OpenglContextPlatform = OpenglContextPlatform(0u)

    public val WGL: OpenglContextPlatform = OpenglContextPlatform(1u)

    public val EGL: OpenglContextPlatform = OpenglContextPlatform(2u)

    public val WEBGL: OpenglContextPlatform = OpenglContextPlatform(3u)

  }
}
