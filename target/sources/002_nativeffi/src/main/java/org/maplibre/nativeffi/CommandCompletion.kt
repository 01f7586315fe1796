package org.maplibre.nativeffi

import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/** Completion of an accepted command: its generation and the render-update generation it names. */
public data class CommandCompletion private constructor(
  @get:JvmName("getGeneration") val generation: ULong,
  @get:JvmName("getRenderUpdateGeneration") val renderUpdateGeneration: ULong,
) {
  public companion object {
    /**
     * Long-to-ULong keeps the bits, so -1L becomes 18446744073709551615. Full 64-bit generations
     * pass through a signed Long unchanged.
     */
    @JvmStatic
    @PublishedApi
    internal fun of(generation: Long, renderUpdateGeneration: Long): CommandCompletion =
      CommandCompletion(generation.toULong(), renderUpdateGeneration.toULong())
  }
}
