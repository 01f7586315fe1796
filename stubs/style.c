/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Style document, light, transitions, layers, images and standalone style expressions. Not yet
 * available: each answers UNSUPPORTED with a diagnostic, except the void release. */
#include "stub_map.h"

#define UNAVAILABLE(diagnostic) stub_unavailable(diagnostic, "style")

int32_t mln_map_set_style_url(mln_map *map, mln_buffer_view url, const mln_completion *completion,
                              mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_style_json(mln_map *map, mln_buffer_view json,
                               const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_get_style_url(mln_map *map, const mln_completion *completion,
                              mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_get_loaded_style_json(mln_map *map, const mln_completion *completion,
                                      mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_get_style_transition_options(mln_map *map, const mln_completion *completion,
                                             mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_style_transition_options(mln_map *map, const void *options,
                                             const mln_completion *completion,
                                             mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_style_light_json(mln_map *map, mln_buffer_view json,
                                     const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_style_light_property(mln_map *map, mln_buffer_view name,
                                         mln_buffer_view value_json,
                                         const mln_completion *completion,
                                         mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_get_style_light_property(mln_map *map, mln_buffer_view name,
                                         const mln_completion *completion,
                                         mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

/* ---- layers ---- */

int32_t mln_map_list_style_layers(mln_map *map, const mln_completion *completion,
                                  mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_get_style_layer(mln_map *map, mln_buffer_view layer_id,
                                const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_get_style_layer_json(mln_map *map, mln_buffer_view layer_id,
                                     const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_add_style_layer_json(mln_map *map, mln_buffer_view layer_json,
                                     mln_buffer_view before_layer_id,
                                     const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_remove_style_layer(mln_map *map, mln_buffer_view layer_id,
                                   const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_move_style_layer(mln_map *map, mln_buffer_view layer_id,
                                 mln_buffer_view before_layer_id,
                                 const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_get_style_layer_property(mln_map *map, mln_buffer_view layer_id,
                                         mln_buffer_view property,
                                         const mln_completion *completion,
                                         mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_set_style_layer_property(mln_map *map, mln_buffer_view layer_id,
                                         mln_buffer_view property, mln_buffer_view value_json,
                                         const mln_completion *completion,
                                         mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

/* ---- images ---- */

int32_t mln_map_set_style_image(mln_map *map, mln_buffer_view image_id, const void *image,
                                const void *options, const mln_completion *completion,
                                mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_get_style_image(mln_map *map, mln_buffer_view image_id,
                                const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_map_remove_style_image(mln_map *map, mln_buffer_view image_id,
                                   const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

/* ---- standalone expressions ---- */

int32_t mln_style_expression_create(mln_buffer_view expression_json, const void *options,
                                    mln_style_expression **out_expression,
                                    mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

void mln_style_expression_release(mln_style_expression *expression) {}

int32_t mln_style_expression_get_info(mln_style_expression *expression, void *out_info,
                                      mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_style_expression_evaluate(mln_style_expression *expression, const void *inputs,
                                      char *out_json, size_t capacity, size_t *out_length,
                                      mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

void stub_style_state_free(stub_map *map) { (void)map; }
