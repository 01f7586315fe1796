package org.maplibre.nativeffi.render

/**
 * Each entry has its own bit, so one mask can hold any combination.
 */
enum class OpenGLContextProvider(val nativeMask: Int) {
    WGL(1 shl 0),
    EGL(1 shl 1),
    WEBGL(1 shl 2);

    companion object {
        // Unsigned mask from the native side; same bits as the Int form.
        internal fun fromMask(mask: UInt): Set<OpenGLContextProvider> = fromMask(mask.toInt())

        /**
         * Bits with no entry are dropped, and 0 gives an empty set. Example: 0b101 gives {WGL,
         * WEBGL}, in declaration order.
         */
        internal fun fromMask(mask: Int): Set<OpenGLContextProvider> =
            entries.filterTo(linkedSetOf()) { (mask and it.nativeMask) != 0 }
    }
}
