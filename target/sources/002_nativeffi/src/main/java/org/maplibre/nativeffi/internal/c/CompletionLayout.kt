package org.maplibre.nativeffi.internal.c

import org.maplibre.nativeffi.internal.memory.w

internal object CompletionLayout {
    /**
     * Every field offset must fit inside SIZEOF; in the first variant QUEUE sits at byte 16 of 24.
     */
    val SIZEOF = w(24, 40)
    val ALIGNOF = w(8, 8, 4)
    var SIZE = 0
        private set
    val CALLBACK = w(4, 8)
    val USER_DATA = w(8, 16)
    val RELEASE_USER_DATA = w(12, 24)
    val QUEUE = w(16, 32)
}
