package org.maplibre.nativeffi

/**
 * Style-sprite payload for sprite runtime events.
 *
 * @property id Runtime-assigned sprite identifier.
 * @property url Sprite URL reported by native code.
 */
public data class RuntimeEventSprite(
    val id: String,
    val url: String,
)
