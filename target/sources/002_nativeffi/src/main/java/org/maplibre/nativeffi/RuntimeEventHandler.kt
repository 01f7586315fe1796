package org.maplibre.nativeffi

/**
 * Data equality delegates to the callback's own equals.
 */
public data class RuntimeEventHandler(
    public val callback: RuntimeEventCallback,
)
