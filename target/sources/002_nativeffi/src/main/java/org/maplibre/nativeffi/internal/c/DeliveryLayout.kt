package org.maplibre.nativeffi.internal.c

import org.maplibre.nativeffi.internal.memory.w

internal object DeliveryLayout {
    val SIZEOF: Int = w(64, 80)
    val ALIGNOF: Int = 8
    var TYPE: Int = 0
        private set
    val RESERVED: Int = 4
    /**
     * These offsets are fixed; only SIZEOF comes from w.
     */
    val USER_DATA: Int = 8
    val PAYLOAD: Int = 16
}
