/*
 * Holds one platform's context descriptor as a closed set of variants, and Unknown carries a raw
 * tag with its byte payload.
 */
package org.maplibre.nativeffi.generated

public sealed interface OpenglContextDescriptorData {
  public data class Wgl(public val value: WglContextDescriptor) : OpenglContextDescriptorData

  public data class Egl(public val value: EglContextDescriptor) : OpenglContextDescriptorData

  public data class Webgl(public val value: WebglContextDescriptor) : OpenglContextDescriptorData

  public data class Unknown(public val tag: UInt, public val bytes: ByteArray) :
      OpenglContextDescriptorData {
    /**
     * Compares the array contents rather than the array reference, which a data class would
     * otherwise use, so two Unknowns with the same tag and bytes are equal.
     */
    public override fun equals(other: Any?): Boolean = this === other || (other is
        Unknown && contentFields().contentDeepEquals(other.contentFields()))

    /**
     * Hashes the same content view, so the hash agrees with equals.
     */
    public override fun hashCode(): Int = contentFields().contentDeepHashCode()

    public override fun toString(): String = "Unknown(tag=$tag, bytes=${bytes.contentToString()})"

    private fun contentFields(): Array<Any?> = arrayOf(tag, bytes)
  }
}
