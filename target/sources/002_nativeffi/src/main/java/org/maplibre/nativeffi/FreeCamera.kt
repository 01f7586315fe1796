package org.maplibre.nativeffi

/**
 * Free camera configuration.
 *
 * @property position Camera position.
 * @property orientation Camera orientation, represented by a quaternion.
 */
data class FreeCamera(
    val position: Vec3,
    val orientation: Quaternion,
)
