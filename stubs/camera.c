/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Map camera. Not yet available: each answers UNSUPPORTED with a diagnostic. */
#include "mln_stub.h"

#define UNAVAILABLE(diagnostic) stub_unavailable(diagnostic, "camera")

int32_t mln_map_get_camera(mln_map *map, const mln_completion *completion,
                           mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_update_camera(mln_map *map, const void *update, const mln_completion *completion,
                              mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_apply_camera_delta(mln_map *map, const void *delta,
                                   const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_bounds(mln_map *map, const void *options, const mln_completion *completion,
                           mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_free_camera_options(mln_map *map, const void *options,
                                        const mln_completion *completion,
                                        mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_cancel_camera_transitions(mln_map *map, const mln_completion *completion,
                                          mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_cancel_camera_transitions_with_id(mln_map *map, uint64_t transition_id,
                                                  const mln_completion *completion,
                                                  mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_camera_for_lat_lng_bounds(mln_map *map, mln_lat_lng_bounds bounds,
                                          const void *fit_options,
                                          const mln_completion *completion,
                                          mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_camera_for_lat_lngs(mln_map *map, const mln_lat_lng *coordinates, size_t count,
                                    const void *fit_options, const mln_completion *completion,
                                    mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_camera_for_geometry(mln_map *map, mln_buffer_view geojson, const void *fit_options,
                                    const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_fit_camera_to_lat_lng_bounds(mln_map *map, mln_lat_lng_bounds bounds,
                                             const void *fit_update,
                                             const mln_completion *completion,
                                             mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_fit_camera_to_lat_lngs(mln_map *map, const mln_lat_lng *coordinates, size_t count,
                                       const void *fit_update, const mln_completion *completion,
                                       mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_fit_camera_to_geometry(mln_map *map, mln_buffer_view geojson,
                                       const void *fit_update, const mln_completion *completion,
                                       mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_lat_lng_bounds_for_camera(mln_map *map, const void *camera,
                                          const mln_completion *completion,
                                          mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }
