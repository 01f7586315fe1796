package org.maplibre.nativeffi.internal.c

import org.maplibre.nativeffi.internal.memory.w

internal object DeliveryBatchViewLayout {
    val SIZEOF: Int = w(16, 24)
    val ALIGNOF: Int = w(4, 8)
    var SIZE: Int = 0
        private set
    val DELIVERY_SIZE: Int = 4
    /**
     * Offsets up to here are fixed; DELIVERY_COUNT's offset comes from w.
     */
    val DELIVERIES: Int = 8
    val DELIVERY_COUNT: Int = w(12, 16)
}
