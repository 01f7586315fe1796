package org.maplibre.nativeffi.internal.memory

/**
 * Scratch native memory for one call. Every block is zero-filled, and [close] frees them all, so
 * nothing allocated here may be used after the arena closes.
 */
public open class NativeArena : AutoCloseable {
    private val blocks = ArrayList<Long>()

    /** calloc aligns to 16 bytes, which covers every alignment the C structs ask for. */
    internal fun allocate(size: Long, alignment: Int = 8): Long =
        NativeMemory.allocate(size).also { blocks.add(it) }

    internal fun allocate(size: Int, alignment: Int = 8): Long = allocate(size.toLong(), alignment)

    /** A caller-allocated out struct whose first word holds its own byte size. */
    internal fun sized(size: Int, alignment: Int): Long =
        allocate(size, alignment).also { writeU32(it, size.toUInt()) }

    /** A string view of [value]; null gives the empty view {NULL, 0}. */
    internal fun view(value: String?): Long = allocate(16, 8).also { putView(it, value) }

    internal fun view(value: ByteArray?): Long = allocate(16, 8).also { putView(it, value) }

    /** Writes a UTF-8 string view of [value] at [target]; no terminator is written. */
    internal fun putView(target: Long, value: String?) {
        if (value == null) return putView(target, null as ByteArray?)
        val data = allocate(3L * value.length, 1)
        writeAddress(target, data)
        writeSize(target + w(4, 8), NativeMemory.putUtf8(data, value).toULong())
    }

    internal fun putView(target: Long, value: ByteArray?) {
        writeAddress(target, if (value == null) 0L else bytes(value))
        writeSize(target + w(4, 8), (value?.size ?: 0).toULong())
    }

    internal fun bytes(value: ByteArray): Long =
        allocate(value.size, 1).also { NativeMemory.putBytes(it, value) }

    /** A contiguous array of [items], each [size] bytes, written by [put]. */
    internal fun <T> array(items: List<T>, size: Int, alignment: Int, put: (Long, T) -> Unit): Long {
        val address = allocate(size.toLong() * items.size, alignment)
        items.forEachIndexed { index, item -> put(address + index.toLong() * size, item) }
        return address
    }

    override fun close() {
        blocks.forEach(NativeMemory::free)
        blocks.clear()
    }
}
