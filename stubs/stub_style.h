/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Internal header of style.c and source.c: the style state that is not JSON, the entry and exit
 * of style commands and queries, result blocks, and the small expression evaluator that style
 * expressions and feature filters share. Lock held wherever a map is touched. */
#ifndef STUB_STYLE_H
#define STUB_STYLE_H

#include "stub_map.h"

/* mln_premultiplied_rgba8_image (32 bytes). */
typedef struct {
    uint32_t size, width, height, stride;
    const unsigned char *pixels;
    size_t length;
} stub_rgba8_image;

/* A style image (options as mln_style_image_options gave them), or an image source's image. */
typedef struct stub_image {
    struct stub_image *next;
    char *id;
    bool source;                       /* the image of the image source named id */
    uint32_t width, height, stride, fields; /* fields: StyleImageOptions presence bits */
    unsigned char *pixels;
    size_t length;
    float content[4], pixel_ratio, *stretch[2]; /* stretch: x then y, pairs of floats */
    size_t stretch_count[2];
    uint32_t text_fit[2];
    bool sdf, keep_unused;
} stub_image;

struct stub_style_state {
    cJSON *feature_state;              /* {source: {source layer: {feature id: {key: value}}}} */
    cJSON *global_state;               /* {name: value} */
    stub_image *images;
    struct stub_custom *customs;       /* source.c: custom sources and their tiles */
    cJSON *loaded;                     /* {URL: GeoJSON loaded from it for a source} */
    uint32_t transition_fields;        /* StyleTransitionOptions presence bits */
    double transition_duration, transition_delay;
    bool placement_transitions;
};

/* The map's style state, made on first use. */
struct stub_style_state *stub_style_state(stub_map *map);
/* The map's style document with its "sources" object and "layers" array; an empty version 8
 * style when none is loaded. */
cJSON *stub_style_doc(stub_map *map);
/* object[key] when it is an object (or an array), else a new empty one put there. */
cJSON *stub_style_member(cJSON *object, const char *key, bool array);
/* The member of an object named key, or the element of an array whose "id" is key, or NULL. */
cJSON *stub_style_find(const cJSON *container, mln_buffer_view key);
/* The parsed JSON of view, or NULL. */
cJSON *stub_json(mln_buffer_view view);
/* True when view holds exactly text. */
bool stub_view_is(mln_buffer_view view, const char *text);
/* The key of a feature id (a JSON number or string) in the feature state. */
void stub_feature_key(const cJSON *id, char *key, size_t size);
/* The state of a feature, or NULL. */
cJSON *stub_feature_state_of(stub_map *map, const char *source, const char *source_layer,
                             const char *key);
/* Frees the custom sources of a style state (source.c); their callbacks are released later, on
 * the worker thread. */
void stub_customs_free(struct stub_custom *customs);
/* Checks an image as mln_premultiplied_rgba8_image gives it. */
int32_t stub_image_check(const stub_rgba8_image *image, mln_diagnostic *diagnostic);
/* Copies image's pixels into entry. */
void stub_image_keep(stub_image *entry, const stub_rgba8_image *image);
/* The image named id (a source image when source), optionally made when missing. */
stub_image *stub_image_find(struct stub_style_state *state, const char *id, bool source,
                            bool make);
void stub_image_drop(struct stub_style_state *state, stub_image *image);

/* Entry of a map command or query: copies the completion, takes the lock and finds the map.
 * NULL (lock released, diagnostic written) when either fails: INVALID_ARGUMENT. */
stub_map *stub_style_enter(const void *handle, const mln_completion *completion,
                           stub_completion *done, mln_diagnostic *diagnostic);
#define STUB_ENTER(map, handle)                                                         \
    stub_completion done;                                                               \
    stub_map *map = stub_style_enter(handle, completion, &done, diagnostic);            \
    if (!map)                                                                           \
        return MLN_STATUS_INVALID_ARGUMENT
/* Exit of a command (releases the lock): on OK counts the command and completes it. */
int32_t stub_style_command(stub_map *map, const stub_completion *done, int32_t status);
/* Exit of a query (releases the lock): on OK answers value (heap; count elements of size each,
 * count 0 = no value), else frees it and returns status. */
int32_t stub_style_answer(const stub_completion *done, int32_t status, void *value, size_t count,
                          size_t size);
/* As stub_style_answer with one string view of text (heap, freed here; NULL = no value). */
int32_t stub_style_answer_text(const stub_completion *done, int32_t status, char *text);

/* A result block: structs and the bytes their views point at, in one allocation that the
 * completion frees. Offsets stay valid while the block grows; pointers are set at the end. */
typedef struct {
    char *data;
    size_t size, capacity;
    size_t *fixups, fixup_count;       /* offsets of pointer slots holding offsets */
} stub_blob;
size_t stub_blob_alloc(stub_blob *blob, size_t size);        /* zeroed, 8-aligned */
void stub_blob_pointer(stub_blob *blob, size_t slot, size_t target);
void stub_blob_view(stub_blob *blob, size_t slot, const char *text, size_t length);
void *stub_blob_finish(stub_blob *blob);

/* Expressions: literals, get, zoom, feature-state, global-state, arithmetic, comparison, case,
 * match. Check fails with a message in error for anything else. */
typedef struct {
    bool has_zoom;
    double zoom;
    const cJSON *properties, *feature_state, *global_state; /* each may be NULL */
} stub_expr_context;
bool stub_expr_check(const cJSON *expression, bool *feature, bool *zoom, char *error,
                     size_t size);
/* The value (caller deletes), or NULL with a message in error. */
cJSON *stub_expr_eval(const cJSON *expression, const stub_expr_context *context, char *error,
                      size_t size);

/* Feature queries and cluster inspection for render.c's mln_render_session_query_* and
 * mln_render_session_get_cluster_* functions, given the handle of the session's map (source.c).
 * Lock NOT held; the same arguments and protocol as those functions otherwise. */
int32_t stub_query_rendered_features(const void *map, const void *geometry, const void *options,
                                     const mln_completion *completion, mln_diagnostic *diagnostic);
int32_t stub_query_source_features(const void *map, mln_buffer_view source_id,
                                   const void *options, const mln_completion *completion,
                                   mln_diagnostic *diagnostic);
int32_t stub_cluster_children(const void *map, mln_buffer_view source_id, uint32_t cluster_id,
                              const mln_completion *completion, mln_diagnostic *diagnostic);
int32_t stub_cluster_leaves(const void *map, mln_buffer_view source_id, uint32_t cluster_id,
                            uint32_t limit, uint32_t offset, const mln_completion *completion,
                            mln_diagnostic *diagnostic);
int32_t stub_cluster_expansion_zoom(const void *map, mln_buffer_view source_id,
                                    uint32_t cluster_id, const mln_completion *completion,
                                    mln_diagnostic *diagnostic);

#endif
