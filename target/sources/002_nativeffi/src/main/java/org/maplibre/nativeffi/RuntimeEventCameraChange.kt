package org.maplibre.nativeffi

/**
 * Pairs a camera change mode with its source; data equality compares both fields.
 */
public data class RuntimeEventCameraChange(
    public val mode: CameraChangeMode,
    public val source: CameraChangeSource,
)
