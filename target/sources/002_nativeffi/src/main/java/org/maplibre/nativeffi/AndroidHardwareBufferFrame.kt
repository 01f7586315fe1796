package org.maplibre.nativeffi

import kotlin.jvm.JvmStatic
import org.maplibre.nativeffi.internal.lifecycle.ViewScope

/** Borrowed Android hardware-buffer metadata for a presented frame. */
@GeneratedExtensionContract
public class AndroidHardwareBufferFrame
internal constructor(
    @get:JvmName("getWidth")
    public val width: UInt,
    @get:JvmName("getHeight")
    public val height: UInt,
    public val scaleFactor: Double,
    @get:JvmName("getSlot")
    public val slot: UInt,
    buffer: NativePointer,
) {
    private val storedBuffer = buffer
    // Null when the frame is not tied to a view; buffer is then returned without any check.
    internal var bindingScope: ViewScope? = null

    public val buffer: NativePointer
        get() {
            bindingScope?.ensureActive()
            return storedBuffer
        }

    public companion object {
        /**
         * Int-to-UInt keeps the bits, so a negative value wraps. For example, -1 becomes
         * 4294967295.
         */
        @JvmStatic
        @PublishedApi
        internal fun of(
            width: Int,
            height: Int,
            scaleFactor: Double,
            slot: Int,
            buffer: NativePointer,
        ): AndroidHardwareBufferFrame =
            AndroidHardwareBufferFrame(width.toUInt(), height.toUInt(), scaleFactor, slot.toUInt(), buffer)
    }
}
