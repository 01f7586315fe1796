package org.maplibre.nativeffi.generated

/** Geometry filter for a rendered-feature query. */
public data class RenderedQueryGeometry(
    public val data: RenderedQueryGeometryData,
)
