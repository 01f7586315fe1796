package org.maplibre.nativeffi.internal.values

internal fun flagLabel(raw: ULong, empty: String, flags: List<Pair<ULong, String>>): String {
  if (raw == 0uL) return empty
  var rest = raw
  val names = mutableListOf<String>()
  for ((bit, label) in flags) {
    // A multi-bit flag matches only when all of its bits are set.
    if ((raw and bit) == bit) {
      names += label
      rest = rest and bit.inv()
    }
  }
  // Unlisted bits are shown in hex. For example, raw 0x5 with only flag 0x1 listed gives "label |
  // 0x4".
  if (rest != 0uL) names += "0x" + rest.toString(16)
  return names.joinToString(" | ")
}
