/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Style sources: generic, GeoJSON, custom geometry, custom vector and image sources, and
 * pre-parsed GeoJSON data. Not yet available: each answers UNSUPPORTED with a diagnostic, except
 * the void release. */
#include "mln_stub.h"

#define UNAVAILABLE(diagnostic) stub_unavailable(diagnostic, "source")

int32_t mln_map_list_style_sources(mln_map *map, const mln_completion *completion,
                                   mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_get_style_source(mln_map *map, mln_buffer_view source_id,
                                 const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_add_style_source_json(mln_map *map, mln_buffer_view source_id,
                                      mln_buffer_view source_json,
                                      const mln_completion *completion,
                                      mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_remove_style_source(mln_map *map, mln_buffer_view source_id,
                                    const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_style_source_volatile(mln_map *map, mln_buffer_view source_id, bool is_volatile,
                                          const mln_completion *completion,
                                          mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

/* ---- GeoJSON ---- */

int32_t mln_map_add_geo_json_source(mln_map *map, mln_buffer_view source_id, const void *options,
                                    mln_buffer_view attribution, const mln_completion *completion,
                                    mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_geo_json_source_url(mln_map *map, mln_buffer_view source_id,
                                        mln_buffer_view url, const mln_completion *completion,
                                        mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_geo_json_source_data(mln_map *map, mln_buffer_view source_id,
                                         mln_buffer_view geojson,
                                         const mln_completion *completion,
                                         mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_geo_json_source_synchronous_tiling(mln_map *map, mln_buffer_view source_id,
                                                       bool synchronous,
                                                       const mln_completion *completion,
                                                       mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_geo_json_source_data_create(mln_buffer_view geojson, const void *options,
                                        mln_geo_json_source_data **out_data,
                                        mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

void mln_geo_json_source_data_release(mln_geo_json_source_data *data) {}

/* ---- custom geometry ---- */

int32_t mln_map_add_custom_geometry_source(mln_map *map, mln_buffer_view source_id,
                                           const void *options, const mln_completion *completion,
                                           mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_custom_geometry_source_tile_data(mln_map *map, mln_buffer_view source_id,
                                                     mln_canonical_tile_id tile,
                                                     mln_buffer_view geojson,
                                                     const mln_completion *completion,
                                                     mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_custom_geometry_source_tile_error(mln_map *map, mln_buffer_view source_id,
                                                      mln_canonical_tile_id tile,
                                                      mln_buffer_view message,
                                                      const mln_completion *completion,
                                                      mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_invalidate_custom_geometry_source_tile(mln_map *map, mln_buffer_view source_id,
                                                       mln_canonical_tile_id tile,
                                                       const mln_completion *completion,
                                                       mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_invalidate_custom_geometry_source_region(mln_map *map, mln_buffer_view source_id,
                                                         mln_lat_lng_bounds bounds,
                                                         const mln_completion *completion,
                                                         mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

/* ---- custom vector ---- */

int32_t mln_map_add_custom_vector_source(mln_map *map, mln_buffer_view source_id,
                                         const void *options, const mln_completion *completion,
                                         mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_custom_vector_source_tile_data(mln_map *map, mln_buffer_view source_id,
                                                   mln_canonical_tile_id tile, int32_t encoding,
                                                   mln_buffer_view data,
                                                   const mln_completion *completion,
                                                   mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_custom_vector_source_tile_error(mln_map *map, mln_buffer_view source_id,
                                                    mln_canonical_tile_id tile,
                                                    mln_buffer_view message,
                                                    const mln_completion *completion,
                                                    mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_invalidate_custom_vector_source_tile(mln_map *map, mln_buffer_view source_id,
                                                     mln_canonical_tile_id tile,
                                                     const mln_completion *completion,
                                                     mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_invalidate_custom_vector_source_region(mln_map *map, mln_buffer_view source_id,
                                                       mln_lat_lng_bounds bounds,
                                                       const mln_completion *completion,
                                                       mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

/* ---- image sources ---- */

int32_t mln_map_add_image_source_image(mln_map *map, mln_buffer_view source_id,
                                       const mln_lat_lng *corners, size_t corner_count,
                                       const void *image, const mln_completion *completion,
                                       mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_image_source_image(mln_map *map, mln_buffer_view source_id, const void *image,
                                       const mln_completion *completion,
                                       mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_image_source_url(mln_map *map, mln_buffer_view source_id, mln_buffer_view url,
                                     const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_image_source_coordinates(mln_map *map, mln_buffer_view source_id,
                                             const mln_lat_lng *corners, size_t corner_count,
                                             const mln_completion *completion,
                                             mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_get_image_source_coordinates(mln_map *map, mln_buffer_view source_id,
                                             const mln_completion *completion,
                                             mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }
