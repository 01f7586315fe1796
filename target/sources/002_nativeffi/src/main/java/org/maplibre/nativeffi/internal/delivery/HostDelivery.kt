package org.maplibre.nativeffi.internal.delivery

/**
 * Host-level delivery queue handle, shared by the whole process.
 */
internal object HostDelivery {
    /**
     * Stays 0L until assigned inside this object, because the setter is private.
     */
    var queue: Long = 0L
        private set
}
