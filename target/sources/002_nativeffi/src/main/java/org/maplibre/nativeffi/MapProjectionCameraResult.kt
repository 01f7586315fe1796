package org.maplibre.nativeffi

/** Result holding a [Camera]. */
public data class MapProjectionCameraResult(public val camera: Camera)
