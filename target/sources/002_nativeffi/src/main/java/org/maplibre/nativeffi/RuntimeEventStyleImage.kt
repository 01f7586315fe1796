package org.maplibre.nativeffi

/**
 * Style-image payload for style-image runtime events.
 *
 * @property imageId Style-image identifier from the native event.
 */
public data class RuntimeEventStyleImage(
    val imageId: String,
)
