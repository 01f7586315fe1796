/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Geo math and the standalone map projection. Not yet available: each answers UNSUPPORTED with
 * a diagnostic, except the void release. */
#include "mln_stub.h"

#define UNAVAILABLE(diagnostic) stub_unavailable(diagnostic, "geo math and projection")

int32_t mln_projected_meters_for_lat_lng(mln_lat_lng coordinate, mln_projected_meters *out_meters,
                                         mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_lat_lng_for_projected_meters(mln_projected_meters meters, mln_lat_lng *out_coordinate,
                                         mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_camera_for_tile(mln_canonical_tile_id tile, mln_logical_size size,
                            void *out_camera_options, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_logical_extent_physical_size(mln_logical_extent extent, uint32_t *out_width,
                                         uint32_t *out_height, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_projection_create(const void *map_view, mln_map_projection **out_projection,
                                  mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

void mln_map_projection_release(mln_map_projection *projection) {}

int32_t mln_map_projection_set_camera(mln_map_projection *projection, const void *camera_options,
                                      mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_projection_get_camera(mln_map_projection *projection, void *out_result,
                                      mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_projection_pixel_for_lat_lng(mln_map_projection *projection,
                                             mln_lat_lng coordinate, mln_screen_point *out_point,
                                             mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_projection_pixels_for_lat_lngs(mln_map_projection *projection,
                                               const mln_lat_lng *coordinates, size_t count,
                                               mln_screen_point *out_points,
                                               mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_projection_lat_lng_for_pixel(mln_map_projection *projection,
                                             mln_screen_point point, mln_lat_lng *out_coordinate,
                                             mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_projection_lat_lng_for_pixel_unwrapped(mln_map_projection *projection,
                                                       mln_screen_point point,
                                                       mln_lat_lng *out_coordinate,
                                                       mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_projection_lat_lngs_for_pixels(mln_map_projection *projection,
                                               const mln_screen_point *points, size_t count,
                                               mln_lat_lng *out_coordinates,
                                               mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_projection_lat_lngs_for_pixels_unwrapped(mln_map_projection *projection,
                                                         const mln_screen_point *points,
                                                         size_t count,
                                                         mln_lat_lng *out_coordinates,
                                                         mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_projection_meters_per_pixel_at_latitude(mln_map_projection *projection,
                                                        double latitude, double *out_meters,
                                                        mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }
