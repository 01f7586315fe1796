package org.maplibre.nativeffi

/**
 * Null fields stay unset; null options become a null pointer.
 */
data class GraphicsDeviceOptions(
    val adapterIndex: UInt? = null,
    val singleContext: Boolean? = null,
)
