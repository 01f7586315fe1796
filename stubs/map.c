/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Map lifecycle and state. Not yet available: each answers UNSUPPORTED with a diagnostic. */
#include "mln_stub.h"

#define UNAVAILABLE(diagnostic) stub_unavailable(diagnostic, "map")

int32_t mln_runtime_create_map(mln_runtime *runtime, const void *options, mln_map **out_map,
                               const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_dispose(mln_map *map, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_release(mln_map *map, const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_resize(mln_map *map, mln_logical_size size, const mln_completion *completion,
                       mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_viewport_options(mln_map *map, const void *options,
                                     const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_tile_options(mln_map *map, const void *options,
                                 const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_debug_flags(mln_map *map, int32_t flags, const mln_completion *completion,
                                mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_rendering_stats_view_enabled(mln_map *map, bool enabled,
                                                 const mln_completion *completion,
                                                 mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_event_mask(mln_map *map, uint64_t events, const mln_completion *completion,
                               mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_projection_mode(mln_map *map, const void *options,
                                    const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_request_repaint(mln_map *map, const mln_completion *completion,
                                mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_request_still_image(mln_map *map, const mln_completion *completion,
                                    mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_begin_command_group(mln_map *map, const mln_completion *completion,
                                    mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_end_command_group(mln_map *map, const mln_completion *completion,
                                  mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_dump_debug_logs(mln_map *map, const mln_completion *completion,
                                mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_get_snapshot(mln_map *map, void *out_snapshot, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_feature_state(mln_map *map, const void *selector, mln_buffer_view state_json,
                                  const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_get_feature_state(mln_map *map, const void *selector,
                                  const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_remove_feature_state(mln_map *map, const void *selector,
                                     const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_global_state_property(mln_map *map, mln_buffer_view name,
                                          mln_buffer_view value_json,
                                          const mln_completion *completion,
                                          mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_get_global_state(mln_map *map, const mln_completion *completion,
                                 mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

void stub_maps_teardown(stub_runtime *runtime) { (void)runtime; }
