package org.maplibre.nativeffi.internal.memory

/** Writes [value] as UTF-8 at [address] and returns the number of bytes written. */
internal fun putUtf8(address: Long, value: String, replacement: Int): Long {
  // No NUL terminator is written. A char needs at most 3 bytes and a surrogate pair needs 4, so 3
  // × length bytes always suffice.
  var output = address
  var index = 0

  // replacement is encoded like any other code point, so it must not itself be a surrogate.
  while (index < value.length) {
    var codePoint = value[index++].code
    if (codePoint in 0xD800..0xDBFF && index < value.length && value[index].isLowSurrogate()) {
      // Example: D83D DE00 gives 0x10000 + (0x3D shl 10) + 0x200 = 0x1F600.
      codePoint =
        0x10000 +
          ((codePoint - 0xD800) shl 10) +
          value[index++].code -
          0xDC00
    } else if (codePoint in 0xD800..0xDFFF) {
      // Unpaired surrogate.
      codePoint = replacement
    }

    when {
      codePoint < 0x80 -> NativeMemory.putByte(output++, codePoint.toByte())
      codePoint < 0x800 -> {
        NativeMemory.putByte(output++, (0xc0 or (codePoint shr 6)).toByte())
        NativeMemory.putByte(output++, (0x80 or (codePoint and 0x3f)).toByte())
      }
      codePoint < 0x10000 -> {
        NativeMemory.putByte(output++, (0xe0 or (codePoint shr 12)).toByte())
        NativeMemory.putByte(output++, (0x80 or ((codePoint shr 6) and 0x3f)).toByte())
        NativeMemory.putByte(output++, (0x80 or (codePoint and 0x3f)).toByte())
      }
      else -> {
        NativeMemory.putByte(output++, (0xf0 or (codePoint shr 18)).toByte())
        NativeMemory.putByte(output++, (0x80 or ((codePoint shr 12) and 0x3f)).toByte())
        NativeMemory.putByte(output++, (0x80 or ((codePoint shr 6) and 0x3f)).toByte())
        NativeMemory.putByte(output++, (0x80 or (codePoint and 0x3f)).toByte())
      }
    }
  }

  return output - address
}
