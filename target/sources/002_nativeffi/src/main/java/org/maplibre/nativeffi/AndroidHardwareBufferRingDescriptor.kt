package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Built only through of() or copies; signed arguments are reinterpreted, not checked, so
 * bufferCount -1 becomes 4294967295.
 */
data class AndroidHardwareBufferRingDescriptor private constructor(
    val logicalSize: LogicalSize,
    @get:JvmName("getBufferCount")
    val bufferCount: UInt,
    @get:JvmName("getUsage")
    val usage: ULong = 0u,
) {
    @PublishedApi
    internal fun withUsage(usage: Long): AndroidHardwareBufferRingDescriptor = copy(usage = usage.toULong())

    companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(logicalSize: LogicalSize, bufferCount: Int): AndroidHardwareBufferRingDescriptor =
            AndroidHardwareBufferRingDescriptor(logicalSize = logicalSize, bufferCount = bufferCount.toUInt())

        @JvmStatic
        @PublishedApi
        internal fun of(logicalSize: LogicalSize, bufferCount: Int, usage: Long): AndroidHardwareBufferRingDescriptor =
            AndroidHardwareBufferRingDescriptor(
                logicalSize = logicalSize,
                bufferCount = bufferCount.toUInt(),
                usage = usage.toULong(),
            )
    }
}
