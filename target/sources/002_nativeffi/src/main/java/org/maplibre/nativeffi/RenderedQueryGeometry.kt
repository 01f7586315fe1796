package org.maplibre.nativeffi

/** Rendered-feature query geometry. */
public sealed interface RenderedQueryGeometry {
  /** Single screen point. */
  public data class Point(
    public val value: ScreenPoint,
  ) : RenderedQueryGeometry

  /** Axis-aligned screen box. */
  public data class Box(
    public val value: ScreenBox,
  ) : RenderedQueryGeometry

  /** Screen polyline. */
  public data class LineString(
    public val value: ScreenLineString,
  ) : RenderedQueryGeometry
}
