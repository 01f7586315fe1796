package org.maplibre.nativeffi.generated

/**
 * Bit set where each constant is one bit, so flags combine. For example, WGL or WEBGL has raw
 * value 5.
 */
public data class OpenglContextProviderFlag(public val rawValue: UInt) {
  public infix fun or(other: OpenglContextProviderFlag): OpenglContextProviderFlag =
      OpenglContextProviderFlag(rawValue or other.rawValue)

  public infix fun and(other: OpenglContextProviderFlag): OpenglContextProviderFlag =
      OpenglContextProviderFlag(rawValue and other.rawValue)

  /**
   * True only when every bit of other is set. An empty other (raw 0) is always contained.
   */
  public infix fun contains(other: OpenglContextProviderFlag): Boolean = (rawValue and other.rawValue) == other.rawValue

  public companion object {
    public val WGL: OpenglContextProviderFlag = OpenglContextProviderFlag(1u)

    public val EGL: OpenglContextProviderFlag = OpenglContextProviderFlag(2u)

    public val WEBGL: OpenglContextProviderFlag = OpenglContextProviderFlag(4u)

  }
}
