@file:JvmName("DeliveryThreadKt")

package org.maplibre.nativeffi.internal.callback

/**
 * Runs [block] with the current thread marked as a delivery thread, restoring the previous mark
 * afterwards so nested deliveries keep the outer one's mark.
 */
internal inline fun <T> delivering(block: () -> T): T {
    val outer = DeliveryThread.enter()
    try {
        return block()
    } finally {
        DeliveryThread.exit(outer)
    }
}
