package org.maplibre.nativeffi.internal.memory

import java.lang.foreign.Arena
import java.lang.foreign.MemorySegment

/**
 * The automatic arena frees the memory once this block is unreachable, so keep it reachable while
 * using address.
 */
internal class ScratchBlock(size: Int) {
  private val segment: MemorySegment =
    Arena.ofAuto().allocate(size.toLong(), 8L)
  val address: Long = segment.address()
}
