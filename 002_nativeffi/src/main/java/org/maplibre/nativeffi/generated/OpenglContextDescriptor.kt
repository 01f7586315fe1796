/*
 * Pairs a context's ownership, which defaults to code 0 (equal to SHARED), with its
 * platform-specific descriptor data.
 */
package org.maplibre.nativeffi.generated

public data class OpenglContextDescriptor(
  public val ownership: OpenglContextOwnership = OpenglContextOwnership(0u),
  public val `data`: OpenglContextDescriptorData,
)
