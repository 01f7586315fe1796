/*
 * Reads and writes C values at raw native addresses through NativeMemory, choosing field offsets
 * and pointer widths for the running platform. The two flags below are set once, so w and the
 * address and size helpers pick 32- or 64-bit layouts consistently. A view is read as a pointer
 * followed by a size_t, and struct arrays are walked element by element from a base pointer.
 */
package org.maplibre.nativeffi.internal.memory

/**
 * True when native pointers are 8 bytes; it decides both which offset w returns and whether
 * addresses and sizes take 4 or 8 bytes.
 */
private val pointer64 = NativeMemory.addressSize == 8
/**
 * Read only by the three-argument w, and only when pointer64 is false.
 */
private val longAlign4 = NativeMemory.scalar64Alignment == 4

/** The offset or size for this platform: [p64] with 64-bit pointers, else [p32]. */
internal fun w(p32: Int, p64: Int): Int = if (pointer64) p64 else p32

/** As [w], with [p32Align4] where 64-bit scalars align to 4 bytes on 32-bit platforms. */
internal fun w(p32: Int, p64: Int, p32Align4: Int): Int =
    if (pointer64) p64 else if (longAlign4) p32Align4 else p32

/**
 * Receiver form of w, so 4.w(8) equals w(4, 8); the JvmName is needed because this compiles to the
 * same static signature, w(int, int), as the two-argument w.
 */
@JvmName("wFrom") internal fun Int.w(p64: Int): Int = if (pointer64) p64 else this

/**
 * Likewise 4.w(8, 4) equals w(4, 8, 4), and without the JvmName it would clash with w(int, int,
 * int).
 */
@JvmName("wFrom") internal fun Int.w(p64: Int, p32Align4: Int): Int = w(this, p64, p32Align4)

/**
 * Unsigned values are stored by their bit pattern: 0xFFFFFFFFu goes out as the Int -1 and comes
 * back as 0xFFFFFFFFu through readU32.
 */
internal fun writeU32(address: Long, value: UInt) = NativeMemory.putInt(address, value.toInt())
internal fun writeU64(address: Long, value: ULong) = NativeMemory.putLong(address, value.toLong())
internal fun writeI32(address: Long, value: Int) = NativeMemory.putInt(address, value)
internal fun writeI64(address: Long, value: Long) = NativeMemory.putLong(address, value)
internal fun writeF32(address: Long, value: Float) = NativeMemory.putFloat(address, value)
internal fun writeF64(address: Long, value: Double) = NativeMemory.putDouble(address, value)
/**
 * A C boolean is one byte: true is stored as 1, and readBool takes any nonzero byte as true.
 */
internal fun writeBool(address: Long, value: Boolean) = NativeMemory.putByte(address, if (value) 1 else 0)
internal fun writeSize(address: Long, value: ULong) = writeAddress(address, value.toLong())

/**
 * Pointer-width store: on 32-bit platforms only the low 32 bits of value are written.
 */
internal fun writeAddress(address: Long, value: Long) =
    if (pointer64) NativeMemory.putLong(address, value) else NativeMemory.putInt(address, value.toInt())

/**
 * Receiver-address forms; each JvmName keeps one apart from the two-argument function above it,
 * which has the same JVM signature.
 */
@JvmName("writeU32At") internal fun Long.writeU32(value: UInt) = writeU32(this, value)
@JvmName("writeU64At") internal fun Long.writeU64(value: ULong) = writeU64(this, value)
@JvmName("writeI64At") internal fun Long.writeI64(value: Long) = writeI64(this, value)
@JvmName("writeF64At") internal fun Long.writeF64(value: Double) = writeF64(this, value)
@JvmName("writeBoolAt") internal fun Long.writeBool(value: Boolean) = writeBool(this, value)
@JvmName("writeSizeAt") internal fun Long.writeSize(value: ULong) = writeSize(this, value)
@JvmName("writeAddressAt") internal fun Long.writeAddress(value: Long) = writeAddress(this, value)

internal fun readU32(address: Long): UInt = NativeMemory.getInt(address).toUInt()
internal fun readU64(address: Long): ULong = NativeMemory.getLong(address).toULong()
internal fun readI32(address: Long): Int = NativeMemory.getInt(address)
internal fun readI64(address: Long): Long = NativeMemory.getLong(address)
internal fun readF32(address: Long): Float = NativeMemory.getFloat(address)
internal fun readF64(address: Long): Double = NativeMemory.getDouble(address)
internal fun readBool(address: Long): Boolean = NativeMemory.getByte(address).toInt() != 0
internal fun readSize(address: Long): ULong = readAddress(address).toULong()

/**
 * On 32-bit platforms the word is zero-extended through UInt, so an address such as 0x80000000
 * reads as a positive Long rather than a negative one.
 */
internal fun readAddress(address: Long): Long =
    if (pointer64) NativeMemory.getLong(address) else NativeMemory.getInt(address).toUInt().toLong()

@JvmName("readU32At") internal fun Long.readU32(): UInt = readU32(this)
@JvmName("readF64At") internal fun Long.readF64(): Double = readF64(this)
@JvmName("readBoolAt") internal fun Long.readBool(): Boolean = readBool(this)
@JvmName("readAddressAt") internal fun Long.readAddress(): Long = readAddress(this)

/** [count] bytes at [address]; a count of 0 reads nothing, whatever the address. */
internal fun readBytes(address: Long, count: ULong): ByteArray =
    if (count == 0uL) ByteArray(0) else NativeMemory.getBytes(address, count(count))

/** The bytes of the `{data, size}` view at [address]. */
internal fun readView(address: Long): ByteArray = readBytes(readAddress(address), readSize(address + w(4, 8)))

/** The UTF-8 text of the `{data, size}` view at [address]. */
internal fun readViewString(address: Long): String = readView(address).toString(Charsets.UTF_8)

/**
 * The length from NativeMemory.stringLength sets how many bytes starting at this address are
 * decoded as UTF-8.
 */
@JvmName("readCStringAt") internal fun Long.readCString(): String = NativeMemory.getBytes(this, NativeMemory.stringLength(this).toInt()).toString(Charsets.UTF_8)

/** A native count narrowed to Int. */
internal fun count(value: ULong): Int = value.toInt()

/** Reads [count] elements [stride] bytes apart; a stride below [minSize] is refused. */
internal fun <T> readStructArray(pointer: Long, count: ULong, stride: ULong, minSize: Int, read: (Long) -> T): List<T> {
    // An empty result returns before the stride check and before any read, so a null pointer with
    // a zero count is accepted.
    if (count == 0uL) return emptyList()
    require(stride >= minSize.toULong()) { "native element stride $stride is below $minSize bytes" }
    // Element i is read at pointer + i * stride, so count 3 with stride 24 reads at offsets 0, 24
    // and 48; a stride larger than minSize leaves the extra bytes of each element unread.
    return List(count(count)) { read(pointer + it.toLong() * stride.toLong()) }
}
