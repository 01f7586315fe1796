/*
 * Wraps an optional callback that receives a CameraTransitionEnd; null means no callback.
 */
package org.maplibre.nativeffi.generated

public data class CameraTransitionHandler(
    val callback: ((CameraTransitionEnd) -> Unit)? = null,
)
