package org.maplibre.nativeffi.internal.c

import org.maplibre.nativeffi.internal.memory.w

internal object CompletionResultLayout {
    val SIZEOF = w(48, 64, 44)
    val ALIGNOF = w(8, 8, 4)
    var SIZE = 0
        private set
    /**
     * STATUS and VALUE_SIZE have the same offset in every variant, so they are plain constants
     * rather than w.
     */
    val STATUS = 4
    val VALUE_SIZE = 8
    val GENERATION = w(16, 16, 12)
    val RENDER_UPDATE_GENERATION = w(24, 24, 20)
    val DIAGNOSTIC = w(32, 32, 28)
    val VALUE = w(40, 48, 36)
    val VALUE_COUNT = w(44, 56, 40)
}
