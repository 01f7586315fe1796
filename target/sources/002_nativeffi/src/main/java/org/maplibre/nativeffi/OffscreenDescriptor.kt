package org.maplibre.nativeffi

/**
 * Value type whose equality and hashCode depend on logicalSize alone.
 */
public data class OffscreenDescriptor(
    val logicalSize: LogicalSize,
)
