package org.maplibre.nativeffi.internal.c.layout

import java.lang.foreign.ValueLayout
import org.maplibre.nativeffi.internal.c.Ffm

// Kept out of internal.c, whose jextract struct classes carry the same names; users import these
// vals by name.

/**
 * Members must follow the C declaration order and types, because reordering or retyping one shifts
 * every later offset.
 */
internal val mln_canonical_tile_id = Ffm.struct(
    ValueLayout.JAVA_INT.withName("z"),
    ValueLayout.JAVA_INT.withName("x"),
    ValueLayout.JAVA_INT.withName("y")
)

internal val mln_logical_size = Ffm.struct(
    ValueLayout.JAVA_INT.withName("width"),
    ValueLayout.JAVA_INT.withName("height")
)

internal val mln_buffer_view = Ffm.struct(
    ValueLayout.ADDRESS.withName("data"),
    ValueLayout.JAVA_LONG.withName("size")
)

internal val mln_projected_meters = Ffm.struct(
    ValueLayout.JAVA_DOUBLE.withName("northing"),
    ValueLayout.JAVA_DOUBLE.withName("easting")
)

internal val mln_logical_extent = Ffm.struct(
    ValueLayout.JAVA_INT.withName("width"),
    ValueLayout.JAVA_INT.withName("height"),
    ValueLayout.JAVA_DOUBLE.withName("scale_factor")
)

internal val mln_lat_lng = Ffm.struct(
    ValueLayout.JAVA_DOUBLE.withName("latitude"),
    ValueLayout.JAVA_DOUBLE.withName("longitude")
)

internal val mln_lat_lng_bounds = Ffm.struct(
    mln_lat_lng.withName("southwest"),
    mln_lat_lng.withName("northeast")
)

internal val mln_screen_point = Ffm.struct(
    ValueLayout.JAVA_DOUBLE.withName("x"),
    ValueLayout.JAVA_DOUBLE.withName("y")
)
