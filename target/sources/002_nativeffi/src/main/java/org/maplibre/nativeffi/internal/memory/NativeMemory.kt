package org.maplibre.nativeffi.internal.memory

import java.lang.foreign.FunctionDescriptor
import java.lang.foreign.Linker
import java.lang.foreign.MemorySegment
import java.lang.foreign.ValueLayout
import org.maplibre.nativeffi.internal.c.symbol

internal object NativeMemory {
  // Unbounded view over the whole address space, used for raw address access.
  private val memory = MemorySegment.NULL.reinterpret(Long.MAX_VALUE)
  private val linker = Linker.nativeLinker()
  private val calloc =
    linker.downcallHandle(
      linker.defaultLookup().symbol("calloc"),
      FunctionDescriptor.of(
        ValueLayout.JAVA_LONG,
        ValueLayout.JAVA_LONG,
        ValueLayout.JAVA_LONG,
      ),
    )
  private val freeMemory =
    linker.downcallHandle(
      linker.defaultLookup().symbol("free"),
      FunctionDescriptor.ofVoid(ValueLayout.JAVA_LONG),
    )
  private val malloc =
    linker.downcallHandle(
      linker.defaultLookup().symbol("malloc"),
      FunctionDescriptor.of(ValueLayout.JAVA_LONG, ValueLayout.JAVA_LONG),
    )
  private val strlen =
    linker.downcallHandle(
      linker.defaultLookup().symbol("strlen"),
      FunctionDescriptor.of(ValueLayout.JAVA_LONG, ValueLayout.JAVA_LONG),
    )
  val addressSize: Int = ValueLayout.ADDRESS.byteSize().toInt()
  val scalar64Alignment: Int = ValueLayout.JAVA_LONG.byteAlignment().toInt()

  fun allocate(size: Long): Long {
    // calloc zero-fills the block. A size of 0 is raised to 1, so a zero return always means
    // failure rather than a valid empty allocation.
    val address = calloc.invokeExact(1L, maxOf(size, 1L)) as Long
    if (address == 0L) throw OutOfMemoryError("cannot allocate $size bytes of native memory")
    return address
  }

  fun free(address: Long) {
    freeMemory.invoke(address)
  }

  /**
   * This only zeroes bytes and allocates nothing. The range must lie inside memory the caller
   * owns.
   */
  fun clear(address: Long, size: Long) {
    memory.asSlice(address, size).fill(0)
  }

  /**
   * Works like allocate, but the contents are undefined. Callers must write every byte before
   * reading it.
   */
  fun allocateUninitialized(size: Long): Long {
    val address = malloc.invokeExact(maxOf(size, 1L)) as Long
    if (address == 0L) throw OutOfMemoryError("cannot allocate $size bytes of native memory")
    return address
  }

  fun getByte(address: Long): Byte = memory.get(ValueLayout.JAVA_BYTE, address)

  fun putByte(address: Long, value: Byte) {
    memory.set(ValueLayout.JAVA_BYTE, address, value)
  }

  /**
   * The unaligned layouts let these accessors read and write at any address, such as packed struct
   * fields.
   */
  fun getShort(address: Long): Short = memory.get(ValueLayout.JAVA_SHORT_UNALIGNED, address)

  fun putShort(address: Long, value: Short) {
    memory.set(ValueLayout.JAVA_SHORT_UNALIGNED, address, value)
  }

  fun getInt(address: Long): Int = memory.get(ValueLayout.JAVA_INT_UNALIGNED, address)

  fun putInt(address: Long, value: Int) {
    memory.set(ValueLayout.JAVA_INT_UNALIGNED, address, value)
  }

  fun getLong(address: Long): Long = memory.get(ValueLayout.JAVA_LONG_UNALIGNED, address)

  fun putLong(address: Long, value: Long) {
    memory.set(ValueLayout.JAVA_LONG_UNALIGNED, address, value)
  }

  fun getFloat(address: Long): Float = memory.get(ValueLayout.JAVA_FLOAT_UNALIGNED, address)

  fun putFloat(address: Long, value: Float) {
    memory.set(ValueLayout.JAVA_FLOAT_UNALIGNED, address, value)
  }

  fun getDouble(address: Long): Double = memory.get(ValueLayout.JAVA_DOUBLE_UNALIGNED, address)

  fun putDouble(address: Long, value: Double) {
    memory.set(ValueLayout.JAVA_DOUBLE_UNALIGNED, address, value)
  }

  /**
   * count is an Int, so one call copies at most Int.MAX_VALUE bytes.
   */
  fun getBytes(address: Long, count: Int): ByteArray {
    val result = ByteArray(count)
    MemorySegment.copy(
      memory,
      ValueLayout.JAVA_BYTE,
      address,
      result,
      0,
      count,
    )
    return result
  }

  fun putBytes(address: Long, value: ByteArray) {
    MemorySegment.copy(
      value,
      0,
      memory,
      ValueLayout.JAVA_BYTE,
      address,
      value.size,
    )
  }

  // Delegates to the top-level encoder; invalid surrogates are written as '?'.
  fun putUtf8(address: Long, value: String): Long =
    org.maplibre.nativeffi.internal.memory.putUtf8(address, value, '?'.code)

  /**
   * address must point to a NUL-terminated string. The result excludes the terminator.
   */
  fun stringLength(address: Long): Long = strlen.invokeExact(address) as Long
}
