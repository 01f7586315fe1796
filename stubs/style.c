/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Style editing: layers and light in the map's style document (map->style, edited in place),
 * transitions, style images, feature state and global state in the map's style state, and
 * standalone style expressions evaluated by a small core of the expression language. Also the
 * helpers source.c shares (stub_style.h). */
#include "stub_style.h"

#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

enum { STYLE_IMAGE_MISSING = 14, PAYLOAD_STYLE_IMAGE = 4 };

/* ---- layouts the bindings write and read (Appendix B) ---- */

typedef struct { float from, to; } stretch;
typedef struct {
    uint32_t size, fields;
    double duration, delay;            /* 0x1, 0x2 */
    bool placement;                    /* 0x4 */
} transition_options;
typedef struct {
    uint32_t size, fields;
    const stretch *stretch_x;          /* 0x4 */
    size_t stretch_x_count;
    const stretch *stretch_y;          /* 0x8 */
    size_t stretch_y_count;
    float content[4];                  /* 0x10 */
    uint32_t text_fit[2];              /* 0x20, 0x40 */
    float pixel_ratio;                 /* 0x1 */
    bool sdf, keep_unused;             /* 0x2, 0x80 */
} image_options;
typedef struct {
    uint32_t width, height, fields;    /* fields: content 0x1, text fit width 0x2, height 0x4 */
    mln_buffer_view pixels;
    const stretch *stretch_x;
    size_t stretch_x_count;
    const stretch *stretch_y;
    size_t stretch_y_count;
    float content[4];
    uint32_t text_fit[2];
    float pixel_ratio;
    bool sdf, keep_unused;
} image_info;
typedef struct {
    mln_buffer_view id, type, source, source_layer;
    double min_zoom, max_zoom;
    uint32_t visibility;               /* 0 visible, 1 none */
} layer_info;
typedef struct {
    uint32_t size, fields;             /* 0x1: feature id */
    mln_buffer_view source, source_layer;
    struct {
        uint32_t tag;                  /* 1 string, 2 u64, 3 i64, 4 f64 */
        union { mln_buffer_view string; uint64_t u; int64_t i; double d; } value;
    } id;
    mln_buffer_view state_key;
} state_selector;
typedef struct {
    uint32_t size, fields;             /* zoom 0x1, color ramp 0x2, tile 0x8 */
    double zoom, color_ramp;
    mln_buffer_view feature, feature_state, global_state;
    mln_canonical_tile_id tile;
    const mln_buffer_view *images;
    size_t image_count;
} expression_inputs;
typedef struct { uint32_t size; bool feature_constant, zoom_constant; } expression_info;

_Static_assert(sizeof(transition_options) == 32 && sizeof(image_options) == 72 &&
               offsetof(image_options, content) == 40 && offsetof(image_options, pixel_ratio) == 64,
               "style options");
_Static_assert(sizeof(image_info) == 96 && offsetof(image_info, pixels) == 16 &&
               offsetof(image_info, content) == 64 && offsetof(image_info, sdf) == 92, "image info");
_Static_assert(sizeof(layer_info) == 88 && sizeof(state_selector) == 80 &&
               offsetof(state_selector, state_key) == 64, "layer info, selector");
_Static_assert(sizeof(expression_inputs) == 104 && offsetof(expression_inputs, tile) == 72,
               "expression inputs");

#define GIVEN(p, type, field, bit) (((p)->fields & (bit)) && STUB_HAS(p, type, field))

/* ---- shared helpers ---- */

struct stub_style_state *stub_style_state(stub_map *map)
{
    if (!map->style_state) {
        map->style_state = calloc(1, sizeof *map->style_state);
        map->style_state->feature_state = cJSON_CreateObject();
        map->style_state->global_state = cJSON_CreateObject();
        map->style_state->loaded = cJSON_CreateObject();
    }
    return map->style_state;
}

cJSON *stub_style_member(cJSON *object, const char *key, bool array)
{
    cJSON *item = cJSON_GetObjectItemCaseSensitive(object, key);
    if (array ? cJSON_IsArray(item) : cJSON_IsObject(item))
        return item;
    cJSON_DeleteItemFromObjectCaseSensitive(object, key);
    item = array ? cJSON_CreateArray() : cJSON_CreateObject();
    cJSON_AddItemToObject(object, key, item);
    return item;
}

cJSON *stub_style_doc(stub_map *map)
{
    if (!cJSON_IsObject(map->style)) {
        cJSON_Delete(map->style);
        map->style = cJSON_CreateObject();
        cJSON_AddNumberToObject(map->style, "version", 8);
    }
    stub_style_member(map->style, "sources", false);
    stub_style_member(map->style, "layers", true);
    return map->style;
}

bool stub_view_is(mln_buffer_view view, const char *text)
{
    return view.data && text && view.size == strlen(text) && !memcmp(view.data, text, view.size);
}

cJSON *stub_style_find(const cJSON *container, mln_buffer_view key)
{
    cJSON *item;
    cJSON_ArrayForEach(item, container) {
        const char *name = cJSON_IsArray(container)
            ? cJSON_GetStringValue(cJSON_GetObjectItemCaseSensitive(item, "id")) : item->string;
        if (stub_view_is(key, name))
            return item;
    }
    return NULL;
}

cJSON *stub_json(mln_buffer_view view)
{
    return view.data ? cJSON_ParseWithLength(view.data, view.size) : NULL;
}

static void number_key(double value, char *key, size_t size)
{
    if (value > -1e18 && value < 1e18 && value == (double)(long long)value)
        snprintf(key, size, "%lld", (long long)value);
    else
        snprintf(key, size, "%.17g", value);
}

void stub_feature_key(const cJSON *id, char *key, size_t size)
{
    if (cJSON_IsNumber(id))
        number_key(id->valuedouble, key, size);
    else
        snprintf(key, size, "%s", cJSON_IsString(id) ? id->valuestring : "");
}

cJSON *stub_feature_state_of(stub_map *map, const char *source, const char *source_layer,
                             const char *key)
{
    cJSON *sources = stub_style_state(map)->feature_state;
    cJSON *layers = cJSON_GetObjectItemCaseSensitive(sources, source);
    cJSON *features = cJSON_GetObjectItemCaseSensitive(layers, source_layer ? source_layer : "");
    return cJSON_GetObjectItemCaseSensitive(features, key);
}

stub_map *stub_style_enter(const void *handle, const mln_completion *completion,
                           stub_completion *done, mln_diagnostic *diagnostic)
{
    if (stub_completion_take(completion, done, diagnostic) != MLN_STATUS_OK)
        return NULL;
    stub_lock();
    stub_map *map = stub_map_get(handle, diagnostic);
    if (!map)
        stub_unlock();
    return map;
}

int32_t stub_style_command(stub_map *map, const stub_completion *done, int32_t status)
{
    if (status != MLN_STATUS_OK) {
        stub_unlock();
        return status;
    }
    uint64_t generation = stub_map_command(map), update = map->render_update_generation;
    stub_unlock();
    stub_complete(done, MLN_STATUS_OK, NULL, generation, update, NULL, 0, 0);
    return MLN_STATUS_OK;
}

int32_t stub_style_answer(const stub_completion *done, int32_t status, void *value, size_t count,
                          size_t size)
{
    stub_unlock();
    if (status != MLN_STATUS_OK) {
        free(value);
        return status;
    }
    stub_complete(done, MLN_STATUS_OK, NULL, 0, 0, value, count, size);
    return MLN_STATUS_OK;
}

int32_t stub_style_answer_text(const stub_completion *done, int32_t status, char *text)
{
    void *value = NULL;
    if (text) {
        stub_blob blob = { 0 };
        stub_blob_view(&blob, stub_blob_alloc(&blob, sizeof(mln_buffer_view)), text, strlen(text));
        value = stub_blob_finish(&blob);
        free(text);
    }
    return stub_style_answer(done, status, value, 1, sizeof(mln_buffer_view));
}

size_t stub_blob_alloc(stub_blob *blob, size_t size)
{
    size_t at = (blob->size + 7) & ~(size_t)7;
    if (at + size > blob->capacity) {
        blob->capacity = 2 * (at + size) + 64;
        blob->data = realloc(blob->data, blob->capacity);
    }
    memset(blob->data + blob->size, 0, at + size - blob->size);
    blob->size = at + size;
    return at;
}

void stub_blob_pointer(stub_blob *blob, size_t slot, size_t target)
{
    memcpy(blob->data + slot, &target, sizeof target);
    blob->fixups = realloc(blob->fixups, (blob->fixup_count + 1) * sizeof *blob->fixups);
    blob->fixups[blob->fixup_count++] = slot;
}

void stub_blob_view(stub_blob *blob, size_t slot, const char *text, size_t length)
{
    size_t at = stub_blob_alloc(blob, length + 1);
    if (length)
        memcpy(blob->data + at, text, length);
    stub_blob_pointer(blob, slot, at);
    memcpy(blob->data + slot + sizeof(void *), &length, sizeof length);
}

void *stub_blob_finish(stub_blob *blob)
{
    for (size_t i = 0; i < blob->fixup_count; i++) {
        size_t target;
        memcpy(&target, blob->data + blob->fixups[i], sizeof target);
        char *pointer = blob->data + target;
        memcpy(blob->data + blob->fixups[i], &pointer, sizeof pointer);
    }
    free(blob->fixups);
    return blob->data;
}

/* ---- transitions ---- */

int32_t mln_map_get_style_transition_options(mln_map *handle, const mln_completion *completion,
                                             mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    struct stub_style_state *state = stub_style_state(map);
    transition_options *value = calloc(1, sizeof *value);
    *value = (transition_options){ sizeof *value, state->transition_fields,
                                   state->transition_duration, state->transition_delay,
                                   state->placement_transitions };
    return stub_style_answer(&done, MLN_STATUS_OK, value, 1, sizeof *value);
}

int32_t mln_map_set_style_transition_options(mln_map *handle, const void *options_in,
                                             const mln_completion *completion,
                                             mln_diagnostic *diagnostic)
{
    const transition_options *options = options_in;
    if (!options || options->size < 8)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "transition options are missing");
    STUB_ENTER(map, handle);
    struct stub_style_state *state = stub_style_state(map);
    state->transition_fields = 0;
    if (GIVEN(options, transition_options, duration, 0x1))
        state->transition_fields |= 0x1, state->transition_duration = options->duration;
    if (GIVEN(options, transition_options, delay, 0x2))
        state->transition_fields |= 0x2, state->transition_delay = options->delay;
    if (GIVEN(options, transition_options, placement, 0x4))
        state->transition_fields |= 0x4, state->placement_transitions = options->placement;
    return stub_style_command(map, &done, MLN_STATUS_OK);
}

/* ---- light ---- */

int32_t mln_map_set_style_light_json(mln_map *handle, mln_buffer_view json,
                                     const mln_completion *completion, mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    cJSON *light = stub_json(json);
    if (!cJSON_IsObject(light)) {
        cJSON_Delete(light);
        stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "light JSON is not an object");
        return stub_style_command(map, &done, MLN_STATUS_INVALID_ARGUMENT);
    }
    cJSON *doc = stub_style_doc(map);
    cJSON_DeleteItemFromObjectCaseSensitive(doc, "light");
    cJSON_AddItemToObject(doc, "light", light);
    return stub_style_command(map, &done, MLN_STATUS_OK);
}

/* Sets (value given) or reads object[name]; a JSON null value removes it. */
static int32_t property(cJSON *object, mln_buffer_view name, const mln_buffer_view *value,
                        char **out, mln_diagnostic *diagnostic)
{
    char *key = stub_strdup_view(name);
    int32_t status = MLN_STATUS_OK;
    if (!key) {
        status = stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "property name is missing");
    } else if (!value) {
        cJSON *item = cJSON_GetObjectItemCaseSensitive(object, key);
        *out = item ? cJSON_PrintUnformatted(item) : NULL;
    } else {
        cJSON *item = stub_json(*value);
        if (!item)
            status = stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                               "value of property \"%s\" is not JSON", key);
        else
            cJSON_DeleteItemFromObjectCaseSensitive(object, key);
        if (cJSON_IsNull(item))
            cJSON_Delete(item);
        else if (item)
            cJSON_AddItemToObject(object, key, item);
    }
    free(key);
    return status;
}

int32_t mln_map_set_style_light_property(mln_map *handle, mln_buffer_view name,
                                         mln_buffer_view value_json,
                                         const mln_completion *completion,
                                         mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    cJSON *light = stub_style_member(stub_style_doc(map), "light", false);
    return stub_style_command(map, &done, property(light, name, &value_json, NULL, diagnostic));
}

int32_t mln_map_get_style_light_property(mln_map *handle, mln_buffer_view name,
                                         const mln_completion *completion,
                                         mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    char *text = NULL;
    cJSON *light = cJSON_GetObjectItemCaseSensitive(map->style, "light");
    int32_t status = property(light, name, NULL, &text, diagnostic);
    return stub_style_answer_text(&done, status, text);
}

/* ---- layers ---- */

/* Announces a missing image when a layer's icon-image or *-pattern names one (a literal). */
static void announce_missing_image(stub_map *map, const cJSON *item)
{
    const char *name = item->string, *image = cJSON_GetStringValue(item);
    size_t length = name ? strlen(name) : 0;
    if (!image || !(!strcmp(name, "icon-image") ||
                    (length > 8 && !strcmp(name + length - 8, "-pattern"))))
        return;
    if (stub_image_find(stub_style_state(map), image, false, false))
        return;
    char message[300];
    snprintf(message, sizeof message, "style image \"%.256s\" is missing", image);
    stub_event *event = stub_map_event(map, STYLE_IMAGE_MISSING, message);
    if (event) {
        mln_buffer_view id = stub_event_keep(event, image, strlen(image));
        event->event.payload_tag = PAYLOAD_STYLE_IMAGE;
        memcpy(event->event.payload.bytes, &id, sizeof id);
    }
}

static void announce_missing_images(stub_map *map, const cJSON *layer)
{
    const cJSON *item;
    cJSON_ArrayForEach(item, cJSON_GetObjectItemCaseSensitive(layer, "layout"))
        announce_missing_image(map, item);
    cJSON_ArrayForEach(item, cJSON_GetObjectItemCaseSensitive(layer, "paint"))
        announce_missing_image(map, item);
}

/* The layer named id in the document, or NULL after a NOT_FOUND diagnostic. */
static cJSON *find_layer(stub_map *map, mln_buffer_view id, mln_diagnostic *diagnostic)
{
    cJSON *layer = stub_style_find(cJSON_GetObjectItem(map->style, "layers"), id);
    if (!layer)
        stub_fail(diagnostic, MLN_STATUS_NOT_FOUND, "style has no layer \"%.*s\"", (int)id.size,
                  id.data ? (const char *)id.data : "");
    return layer;
}

/* Puts layer before the layer named before (NULL view = on top). */
static int32_t place_layer(stub_map *map, cJSON *layer, mln_buffer_view before,
                           mln_diagnostic *diagnostic)
{
    cJSON *layers = cJSON_GetObjectItem(stub_style_doc(map), "layers");
    if (!before.data) {
        cJSON_AddItemToArray(layers, layer);
        return MLN_STATUS_OK;
    }
    cJSON *next = find_layer(map, before, diagnostic);
    if (!next)
        return MLN_STATUS_NOT_FOUND;
    int index = 0;
    for (cJSON *item = layers->child; item != next; item = item->next)
        index++;
    layer->prev = next->prev; /* Debian's cJSON 1.7.15 inserts no item with prev NULL past 0 */
    if (!cJSON_InsertItemInArray(layers, index, layer))
        return stub_fail(diagnostic, MLN_STATUS_NATIVE_ERROR, "layer was not inserted");
    return MLN_STATUS_OK;
}

int32_t mln_map_add_style_layer_json(mln_map *handle, mln_buffer_view layer_json,
                                     mln_buffer_view before_layer_id,
                                     const mln_completion *completion, mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    cJSON *layer = stub_json(layer_json);
    cJSON *id = cJSON_GetObjectItemCaseSensitive(layer, "id");
    int32_t status = MLN_STATUS_OK;
    if (!cJSON_IsString(id) || !cJSON_IsString(cJSON_GetObjectItemCaseSensitive(layer, "type")))
        status = stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                           "layer JSON is not an object with a string id and type");
    else if (stub_style_find(cJSON_GetObjectItem(map->style, "layers"),
                             (mln_buffer_view){ id->valuestring, strlen(id->valuestring) }))
        status = stub_fail(diagnostic, MLN_STATUS_ALREADY_EXISTS, "style already has a layer \"%s\"",
                           id->valuestring);
    else
        status = place_layer(map, layer, before_layer_id, diagnostic);
    if (status != MLN_STATUS_OK)
        cJSON_Delete(layer);
    else
        announce_missing_images(map, layer);
    return stub_style_command(map, &done, status);
}

int32_t mln_map_remove_style_layer(mln_map *handle, mln_buffer_view layer_id,
                                   const mln_completion *completion, mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    cJSON *layer = find_layer(map, layer_id, diagnostic);
    if (layer)
        cJSON_Delete(cJSON_DetachItemViaPointer(cJSON_GetObjectItem(map->style, "layers"), layer));
    return stub_style_command(map, &done, layer ? MLN_STATUS_OK : MLN_STATUS_NOT_FOUND);
}

int32_t mln_map_move_style_layer(mln_map *handle, mln_buffer_view layer_id,
                                 mln_buffer_view before_layer_id,
                                 const mln_completion *completion, mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    cJSON *layer = find_layer(map, layer_id, diagnostic);
    if (!layer || (before_layer_id.data && !find_layer(map, before_layer_id, diagnostic)))
        return stub_style_command(map, &done, MLN_STATUS_NOT_FOUND);
    cJSON_DetachItemViaPointer(cJSON_GetObjectItem(map->style, "layers"), layer);
    return stub_style_command(map, &done, place_layer(map, layer, before_layer_id, diagnostic));
}

/* Style-spec layout properties; every other property name is paint. */
static bool is_layout(mln_buffer_view name)
{
    static const char *const layout[] = { "visibility", "line-cap", "line-join",
                                          "line-miter-limit", "line-round-limit" };
    static const char *const paint[] = { "opacity", "color", "halo-color", "halo-width",
                                         "halo-blur", "translate", "translate-anchor" };
    const char *text = name.data;
    for (size_t i = 0; i < sizeof layout / sizeof *layout; i++)
        if (stub_view_is(name, layout[i]))
            return true;
    if (name.size > 8 && !memcmp(text + name.size - 8, "sort-key", 8))
        return true;
    if (name.size > 7 && !memcmp(text, "symbol-", 7))
        return true;
    if (name.size <= 5 || (memcmp(text, "icon-", 5) && memcmp(text, "text-", 5)))
        return false;
    for (size_t i = 0; i < sizeof paint / sizeof *paint; i++)
        if (stub_view_is((mln_buffer_view){ text + 5, name.size - 5 }, paint[i]))
            return false;
    return true;
}

/* The object that holds a layer property: the layer (filter, zooms), layout or paint (made when
 * make). */
static cJSON *property_home(cJSON *layer, mln_buffer_view name, bool make)
{
    const char *group = is_layout(name) ? "layout" : "paint";
    if (stub_view_is(name, "filter") || stub_view_is(name, "minzoom") ||
        stub_view_is(name, "maxzoom"))
        return layer;
    return make ? stub_style_member(layer, group, false) : cJSON_GetObjectItem(layer, group);
}

int32_t mln_map_set_style_layer_property(mln_map *handle, mln_buffer_view layer_id,
                                         mln_buffer_view name, mln_buffer_view value_json,
                                         const mln_completion *completion,
                                         mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    cJSON *layer = find_layer(map, layer_id, diagnostic);
    if (!layer)
        return stub_style_command(map, &done, MLN_STATUS_NOT_FOUND);
    cJSON *home = property_home(layer, name, true);
    int32_t status = property(home, name, &value_json, NULL, diagnostic);
    cJSON *item = stub_style_find(home, name);
    if (item)
        announce_missing_image(map, item);
    return stub_style_command(map, &done, status);
}

int32_t mln_map_get_style_layer_property(mln_map *handle, mln_buffer_view layer_id,
                                         mln_buffer_view name, const mln_completion *completion,
                                         mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    cJSON *layer = find_layer(map, layer_id, diagnostic);
    char *text = NULL;
    int32_t status = layer ? property(property_home(layer, name, false), name, NULL, &text, diagnostic)
                           : MLN_STATUS_NOT_FOUND;
    return stub_style_answer_text(&done, status, text);
}

static void put_text(stub_blob *blob, size_t slot, const cJSON *item)
{
    const char *text = cJSON_GetStringValue(item);
    stub_blob_view(blob, slot, text ? text : "", text ? strlen(text) : 0);
}

static void put_layer_info(stub_blob *blob, size_t at, const cJSON *layer)
{
    const cJSON *min = cJSON_GetObjectItemCaseSensitive(layer, "minzoom");
    const cJSON *max = cJSON_GetObjectItemCaseSensitive(layer, "maxzoom");
    const cJSON *layout = cJSON_GetObjectItemCaseSensitive(layer, "layout");
    layer_info *info = (layer_info *)(blob->data + at);
    info->min_zoom = cJSON_IsNumber(min) ? min->valuedouble : 0;
    info->max_zoom = cJSON_IsNumber(max) ? max->valuedouble : 24;
    const char *visibility = cJSON_GetStringValue(cJSON_GetObjectItem(layout, "visibility"));
    info->visibility = visibility && !strcmp(visibility, "none");
    put_text(blob, at + offsetof(layer_info, id), cJSON_GetObjectItem(layer, "id"));
    put_text(blob, at + offsetof(layer_info, type), cJSON_GetObjectItem(layer, "type"));
    put_text(blob, at + offsetof(layer_info, source), cJSON_GetObjectItem(layer, "source"));
    put_text(blob, at + offsetof(layer_info, source_layer),
             cJSON_GetObjectItem(layer, "source-layer"));
}

int32_t mln_map_list_style_layers(mln_map *handle, const mln_completion *completion,
                                  mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    cJSON *layers = cJSON_GetObjectItem(map->style, "layers"), *layer;
    size_t count = cJSON_GetArraySize(layers), index = 0;
    stub_blob blob = { 0 };
    stub_blob_alloc(&blob, count * sizeof(layer_info));
    cJSON_ArrayForEach(layer, layers)
        put_layer_info(&blob, index++ * sizeof(layer_info), layer);
    return stub_style_answer(&done, MLN_STATUS_OK, stub_blob_finish(&blob), count,
                             sizeof(layer_info));
}

int32_t mln_map_get_style_layer(mln_map *handle, mln_buffer_view layer_id,
                                const mln_completion *completion, mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    cJSON *layer = stub_style_find(cJSON_GetObjectItem(map->style, "layers"), layer_id);
    void *value = NULL;
    if (layer) {
        stub_blob blob = { 0 };
        put_layer_info(&blob, stub_blob_alloc(&blob, sizeof(layer_info)), layer);
        value = stub_blob_finish(&blob);
    }
    return stub_style_answer(&done, MLN_STATUS_OK, value, 1, sizeof(layer_info));
}

int32_t mln_map_get_style_layer_json(mln_map *handle, mln_buffer_view layer_id,
                                     const mln_completion *completion, mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    cJSON *layer = stub_style_find(cJSON_GetObjectItem(map->style, "layers"), layer_id);
    return stub_style_answer_text(&done, MLN_STATUS_OK,
                                  layer ? cJSON_PrintUnformatted(layer) : NULL);
}

/* ---- images ---- */

int32_t stub_image_check(const stub_rgba8_image *image, mln_diagnostic *diagnostic)
{
    if (!image || !STUB_HAS(image, stub_rgba8_image, length))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "image is missing");
    if (!image->width || !image->height || image->stride / 4 < image->width ||
        image->length < (size_t)image->stride * image->height || !image->pixels)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "image of %ux%u pixels with stride %u does not fit in %zu bytes",
                         image->width, image->height, image->stride, image->length);
    return MLN_STATUS_OK;
}

void stub_image_keep(stub_image *entry, const stub_rgba8_image *image)
{
    entry->width = image->width;
    entry->height = image->height;
    entry->stride = image->stride;
    entry->length = (size_t)image->stride * image->height;
    free(entry->pixels);
    entry->pixels = memcpy(malloc(entry->length), image->pixels, entry->length);
}

stub_image *stub_image_find(struct stub_style_state *state, const char *id, bool source, bool make)
{
    for (stub_image *image = state->images; image; image = image->next)
        if (image->source == source && !strcmp(image->id, id))
            return image;
    if (!make)
        return NULL;
    stub_image *image = calloc(1, sizeof *image);
    *image = (stub_image){ .next = state->images, .id = strdup(id), .source = source };
    state->images = image;
    return image;
}

void stub_image_drop(struct stub_style_state *state, stub_image *image)
{
    stub_image **link = &state->images;
    while (*link != image)
        link = &(*link)->next;
    *link = image->next;
    free(image->id);
    free(image->pixels);
    free(image->stretch[0]);
    free(image->stretch[1]);
    free(image);
}

int32_t mln_map_set_style_image(mln_map *handle, mln_buffer_view image_id, const void *image_in,
                                const void *options_in, const mln_completion *completion,
                                mln_diagnostic *diagnostic)
{
    const stub_rgba8_image *image = image_in;
    const image_options *options = options_in;
    int32_t status = stub_image_check(image, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    if (!image_id.data || (options && options->size < 8))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "image id or options missing");
    STUB_ENTER(map, handle);
    char *id = stub_strdup_view(image_id);
    stub_image *entry = stub_image_find(stub_style_state(map), id, false, true);
    free(id);
    stub_image_keep(entry, image);
    free(entry->stretch[0]);
    free(entry->stretch[1]);
    entry->stretch[0] = entry->stretch[1] = NULL;
    entry->stretch_count[0] = entry->stretch_count[1] = 0;
    entry->fields = 0;
    entry->pixel_ratio = 1;
    entry->sdf = entry->keep_unused = false;
    if (!options)
        return stub_style_command(map, &done, MLN_STATUS_OK);
    for (int axis = 0; axis < 2; axis++) {
        const stretch *from = axis ? options->stretch_y : options->stretch_x;
        size_t count = axis ? options->stretch_y_count : options->stretch_x_count;
        bool given = axis ? GIVEN(options, image_options, stretch_y_count, 0x8)
                          : GIVEN(options, image_options, stretch_x_count, 0x4);
        if (given && count) {
            entry->stretch[axis] = memcpy(malloc(count * sizeof *from), from, count * sizeof *from);
            entry->stretch_count[axis] = count;
        }
    }
    if (GIVEN(options, image_options, content, 0x10))
        entry->fields |= 0x10, memcpy(entry->content, options->content, sizeof entry->content);
    if (GIVEN(options, image_options, text_fit[0], 0x20))
        entry->fields |= 0x20, entry->text_fit[0] = options->text_fit[0];
    if (GIVEN(options, image_options, text_fit[1], 0x40))
        entry->fields |= 0x40, entry->text_fit[1] = options->text_fit[1];
    if (GIVEN(options, image_options, pixel_ratio, 0x1))
        entry->pixel_ratio = options->pixel_ratio;
    if (GIVEN(options, image_options, sdf, 0x2))
        entry->sdf = options->sdf;
    if (GIVEN(options, image_options, keep_unused, 0x80))
        entry->keep_unused = options->keep_unused;
    return stub_style_command(map, &done, MLN_STATUS_OK);
}

int32_t mln_map_get_style_image(mln_map *handle, mln_buffer_view image_id,
                                const mln_completion *completion, mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    char *id = stub_strdup_view(image_id);
    stub_image *image = id ? stub_image_find(stub_style_state(map), id, false, false) : NULL;
    free(id);
    if (!image)
        return stub_style_answer(&done, MLN_STATUS_OK, NULL, 0, 0);
    stub_blob blob = { 0 };
    size_t at = stub_blob_alloc(&blob, sizeof(image_info));
    stub_blob_view(&blob, at + offsetof(image_info, pixels), (const char *)image->pixels,
                   image->length);
    for (int axis = 0; axis < 2; axis++) {
        size_t bytes = image->stretch_count[axis] * sizeof(stretch);
        size_t slot = at + (axis ? offsetof(image_info, stretch_y) : offsetof(image_info, stretch_x));
        size_t target = stub_blob_alloc(&blob, bytes);
        if (bytes)
            memcpy(blob.data + target, image->stretch[axis], bytes);
        stub_blob_pointer(&blob, slot, target);
        memcpy(blob.data + slot + sizeof(void *), &image->stretch_count[axis], sizeof(size_t));
    }
    image_info *info = (image_info *)(blob.data + at);
    info->width = image->width;
    info->height = image->height;
    info->fields = image->fields >> 4 & 0x7; /* content, text fit width, height */
    memcpy(info->content, image->content, sizeof info->content);
    memcpy(info->text_fit, image->text_fit, sizeof info->text_fit);
    info->pixel_ratio = image->pixel_ratio;
    info->sdf = image->sdf;
    info->keep_unused = image->keep_unused;
    return stub_style_answer(&done, MLN_STATUS_OK, stub_blob_finish(&blob), 1, sizeof(image_info));
}

int32_t mln_map_remove_style_image(mln_map *handle, mln_buffer_view image_id,
                                   const mln_completion *completion, mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    char *id = stub_strdup_view(image_id);
    stub_image *image = id ? stub_image_find(stub_style_state(map), id, false, false) : NULL;
    if (image)
        stub_image_drop(map->style_state, image);
    else
        stub_fail(diagnostic, MLN_STATUS_NOT_FOUND, "style has no image \"%s\"", id ? id : "");
    free(id);
    return stub_style_command(map, &done, image ? MLN_STATUS_OK : MLN_STATUS_NOT_FOUND);
}

/* ---- feature state and global state ---- */

/* The state objects a selector names: *layers (the source's), *features (the source layer's)
 * and *feature (the feature's), each made when make; key is the feature id's key ("" without
 * an id). */
static int32_t select_state(stub_map *map, const state_selector *selector, bool make,
                            cJSON **layers, cJSON **features, cJSON **feature,
                            mln_diagnostic *diagnostic)
{
    if (!selector || !STUB_HAS(selector, state_selector, state_key))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "feature state selector is missing");
    if (!stub_style_find(cJSON_GetObjectItem(map->style, "sources"), selector->source))
        return stub_fail(diagnostic, MLN_STATUS_NOT_FOUND, "style has no source \"%.*s\"",
                         (int)selector->source.size,
                         selector->source.data ? (const char *)selector->source.data : "");
    char key[64] = "";
    if (selector->fields & 0x1) {
        switch (selector->id.tag) {
        case 1:
            snprintf(key, sizeof key, "%.*s", (int)selector->id.value.string.size,
                     (const char *)selector->id.value.string.data);
            break;
        case 2: snprintf(key, sizeof key, "%llu", (unsigned long long)selector->id.value.u); break;
        case 3: snprintf(key, sizeof key, "%lld", (long long)selector->id.value.i); break;
        case 4: number_key(selector->id.value.d, key, sizeof key); break;
        default:
            return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "feature id tag %u",
                             selector->id.tag);
        }
    }
    char *source = stub_strdup_view(selector->source);
    char *layer = selector->source_layer.data ? stub_strdup_view(selector->source_layer) : strdup("");
    cJSON *all = stub_style_state(map)->feature_state;
    *layers = make ? stub_style_member(all, source, false)
                   : cJSON_GetObjectItemCaseSensitive(all, source);
    *features = make ? stub_style_member(*layers, layer, false)
                     : cJSON_GetObjectItemCaseSensitive(*layers, layer);
    *feature = !(selector->fields & 0x1) ? NULL
             : make ? stub_style_member(*features, key, false)
                    : cJSON_GetObjectItemCaseSensitive(*features, key);
    free(source);
    free(layer);
    if (!(selector->fields & 0x1) && make)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "the selector names no feature");
    return MLN_STATUS_OK;
}

int32_t mln_map_set_feature_state(mln_map *handle, const void *selector, mln_buffer_view state_json,
                                  const mln_completion *completion, mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    cJSON *layers, *features, *feature, *state = stub_json(state_json), *item;
    int32_t status = select_state(map, selector, true, &layers, &features, &feature, diagnostic);
    if (status == MLN_STATUS_OK && !cJSON_IsObject(state))
        status = stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "feature state is not an object");
    while (status == MLN_STATUS_OK && (item = state->child)) {
        cJSON_DeleteItemFromObjectCaseSensitive(feature, item->string);
        cJSON_AddItemToObject(feature, item->string, cJSON_DetachItemViaPointer(state, item));
    }
    cJSON_Delete(state);
    return stub_style_command(map, &done, status);
}

int32_t mln_map_get_feature_state(mln_map *handle, const void *selector,
                                  const mln_completion *completion, mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    cJSON *layers, *features, *feature;
    int32_t status = select_state(map, selector, false, &layers, &features, &feature, diagnostic);
    return stub_style_answer_text(&done, status,
                                  feature ? cJSON_PrintUnformatted(feature) : strdup("{}"));
}

int32_t mln_map_remove_feature_state(mln_map *handle, const void *selector_in,
                                     const mln_completion *completion, mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    const state_selector *selector = selector_in;
    cJSON *layers, *features, *feature;
    int32_t status = select_state(map, selector, false, &layers, &features, &feature, diagnostic);
    if (status == MLN_STATUS_OK) {
        if (feature && selector->state_key.size) /* one key of one feature */
            cJSON_Delete(cJSON_DetachItemViaPointer(feature, stub_style_find(feature,
                                                                             selector->state_key)));
        else if (feature)
            cJSON_Delete(cJSON_DetachItemViaPointer(features, feature));
        else if (!(selector->fields & 0x1) && features)
            cJSON_Delete(cJSON_DetachItemViaPointer(layers, features));
    }
    return stub_style_command(map, &done, status);
}

int32_t mln_map_set_global_state_property(mln_map *handle, mln_buffer_view name,
                                          mln_buffer_view value_json,
                                          const mln_completion *completion,
                                          mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    cJSON *state = stub_style_state(map)->global_state;
    return stub_style_command(map, &done, property(state, name, &value_json, NULL, diagnostic));
}

int32_t mln_map_get_global_state(mln_map *handle, const mln_completion *completion,
                                 mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    char *text = cJSON_PrintUnformatted(stub_style_state(map)->global_state);
    return stub_style_answer_text(&done, MLN_STATUS_OK, text);
}

void stub_style_state_free(stub_map *map)
{
    struct stub_style_state *state = map->style_state;
    if (!state)
        return;
    cJSON_Delete(state->feature_state);
    cJSON_Delete(state->global_state);
    cJSON_Delete(state->loaded);
    while (state->images)
        stub_image_drop(state, state->images);
    stub_customs_free(state->customs);
    free(state);
    map->style_state = NULL;
}

/* ---- expressions ---- */

static bool failed(char *error, size_t size, const char *format, ...)
{
    va_list args;
    va_start(args, format);
    vsnprintf(error, size, format, args);
    va_end(args);
    return false;
}

/* Operators and their argument counts (max -1 = any). */
static const struct { const char *name; int min, max; } operators[] = {
    { "literal", 1, 1 }, { "get", 1, 1 }, { "zoom", 0, 0 }, { "feature-state", 1, 1 },
    { "global-state", 1, 1 }, { "+", 1, -1 }, { "*", 1, -1 }, { "-", 1, 2 }, { "/", 2, 2 },
    { "%", 2, 2 }, { "==", 2, 2 }, { "!=", 2, 2 }, { "<", 2, 2 }, { "<=", 2, 2 },
    { ">", 2, 2 }, { ">=", 2, 2 }, { "case", 3, -1 }, { "match", 4, -1 },
};

bool stub_expr_check(const cJSON *expression, bool *feature, bool *zoom, char *error, size_t size)
{
    if (cJSON_IsObject(expression))
        return failed(error, size, "bare objects are not expressions; use [\"literal\", {...}]");
    if (!cJSON_IsArray(expression))
        return true;
    const char *name = cJSON_GetStringValue(expression->child);
    if (!name)
        return failed(error, size, "an expression starts with an operator name; use "
                                   "[\"literal\", [...]] for an array");
    int count = cJSON_GetArraySize(expression) - 1, op = 0, n = sizeof operators / sizeof *operators;
    while (op < n && strcmp(operators[op].name, name))
        op++;
    if (op == n)
        return failed(error, size, "unknown expression operator \"%s\"", name);
    if (count < operators[op].min || (operators[op].max >= 0 && count > operators[op].max) ||
        (!strcmp(name, "case") && count % 2 == 0) || (!strcmp(name, "match") && count % 2))
        return failed(error, size, "\"%s\" does not take %d arguments", name, count);
    *feature |= !strcmp(name, "get") || !strcmp(name, "feature-state");
    *zoom |= !strcmp(name, "zoom");
    if (!strcmp(name, "literal"))
        return true;
    int index = 1;
    for (const cJSON *arg = expression->child->next; arg; arg = arg->next, index++) {
        bool label = !strcmp(name, "match") && index % 2 == 0 && index < count;
        if (!label && !stub_expr_check(arg, feature, zoom, error, size))
            return false;
    }
    return true;
}

static const char *type_name(const cJSON *value)
{
    return cJSON_IsNumber(value) ? "number" : cJSON_IsString(value) ? "string"
         : cJSON_IsBool(value) ? "boolean" : cJSON_IsNull(value) ? "null"
         : cJSON_IsArray(value) ? "array" : "object";
}

/* Evaluates into a number. */
static bool number(const cJSON *expression, const stub_expr_context *context, double *out,
                   char *error, size_t size)
{
    cJSON *value = stub_expr_eval(expression, context, error, size);
    bool ok = cJSON_IsNumber(value);
    if (ok)
        *out = value->valuedouble;
    else if (value)
        failed(error, size, "expected a number but found a %s", type_name(value));
    cJSON_Delete(value);
    return ok;
}

static bool matches(const cJSON *input, const cJSON *label)
{
    const cJSON *item;
    if (!cJSON_IsArray(label))
        return cJSON_Compare(input, label, true);
    cJSON_ArrayForEach(item, label)
        if (cJSON_Compare(input, item, true))
            return true;
    return false;
}

cJSON *stub_expr_eval(const cJSON *expression, const stub_expr_context *context, char *error,
                      size_t size)
{
    if (!cJSON_IsArray(expression))
        return cJSON_Duplicate(expression, true);
    const char *name = expression->child->valuestring;
    const cJSON *arg = expression->child->next;
    if (!strcmp(name, "literal"))
        return cJSON_Duplicate(arg, true);
    if (!strcmp(name, "zoom")) {
        if (!context->has_zoom)
            return failed(error, size, "the zoom is not available here"), NULL;
        return cJSON_CreateNumber(context->zoom);
    }
    if (!strcmp(name, "get") || !strcmp(name, "feature-state") || !strcmp(name, "global-state")) {
        cJSON *key = stub_expr_eval(arg, context, error, size);
        if (key && !cJSON_IsString(key))
            failed(error, size, "\"%s\" needs a string but found a %s", name, type_name(key));
        const cJSON *from = name[0] == 'g' && name[1] == 'e' ? context->properties
                          : name[0] == 'f' ? context->feature_state : context->global_state;
        const cJSON *item = cJSON_IsString(key)
            ? cJSON_GetObjectItemCaseSensitive(from, key->valuestring) : NULL;
        cJSON *value = cJSON_IsString(key) ? (item ? cJSON_Duplicate(item, true) : cJSON_CreateNull())
                                           : NULL;
        cJSON_Delete(key);
        return value;
    }
    if (strchr("+-*/%", name[0]) && !name[1]) {
        double result = 0, value;
        for (int index = 0; arg; arg = arg->next, index++) {
            if (!number(arg, context, &value, error, size))
                return NULL;
            if (!index)
                result = name[0] == '-' && !arg->next ? -value : value;
            else if (name[0] == '+') result += value;
            else if (name[0] == '-') result -= value;
            else if (name[0] == '*') result *= value;
            else if (name[0] == '/') result /= value;
            else result -= value * (double)(long long)(result / value); /* % */
        }
        return cJSON_CreateNumber(result);
    }
    if (strchr("=!<>", name[0])) {
        cJSON *left = stub_expr_eval(arg, context, error, size);
        cJSON *right = left ? stub_expr_eval(arg->next, context, error, size) : NULL;
        cJSON *result = NULL;
        if (!right) {
        } else if (name[0] == '=' || name[0] == '!') {
            result = cJSON_CreateBool(cJSON_Compare(left, right, true) == (name[0] == '='));
        } else if (cJSON_IsNumber(left) && cJSON_IsNumber(right)) {
            double l = left->valuedouble, r = right->valuedouble;
            result = cJSON_CreateBool(name[0] == '<' ? (name[1] ? l <= r : l < r)
                                                     : (name[1] ? l >= r : l > r));
        } else if (cJSON_IsString(left) && cJSON_IsString(right)) {
            int order = strcmp(left->valuestring, right->valuestring);
            result = cJSON_CreateBool(name[0] == '<' ? (name[1] ? order <= 0 : order < 0)
                                                     : (name[1] ? order >= 0 : order > 0));
        } else {
            failed(error, size, "\"%s\" compares two numbers or two strings, not a %s and a %s",
                   name, type_name(left), type_name(right));
        }
        cJSON_Delete(left);
        cJSON_Delete(right);
        return result;
    }
    if (!strcmp(name, "case")) {
        for (; arg->next; arg = arg->next->next) {
            cJSON *condition = stub_expr_eval(arg, context, error, size);
            if (!cJSON_IsBool(condition)) {
                if (condition)
                    failed(error, size, "a case condition must be a boolean, not a %s",
                           type_name(condition));
                cJSON_Delete(condition);
                return NULL;
            }
            bool hit = cJSON_IsTrue(condition);
            cJSON_Delete(condition);
            if (hit)
                return stub_expr_eval(arg->next, context, error, size);
        }
        return stub_expr_eval(arg, context, error, size);
    }
    /* match */
    cJSON *input = stub_expr_eval(arg, context, error, size);
    if (!input)
        return NULL;
    for (arg = arg->next; arg->next && !matches(input, arg); arg = arg->next->next)
        ;
    cJSON_Delete(input);
    return stub_expr_eval(arg->next ? arg->next : arg, context, error, size);
}

typedef struct {
    cJSON *expression;
    bool feature, zoom;
} expression_object;

int32_t mln_style_expression_create(mln_buffer_view expression_json, const void *options,
                                    mln_style_expression **out_expression,
                                    mln_diagnostic *diagnostic)
{
    (void)options; /* the expected type is not checked */
    char error[256] = "";
    cJSON *expression = stub_json(expression_json);
    bool feature = false, zoom = false;
    if (!out_expression)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "out_expression is NULL");
    if (!expression || !stub_expr_check(expression, &feature, &zoom, error, sizeof error)) {
        cJSON_Delete(expression);
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "%s",
                         expression ? error : "expression is not JSON");
    }
    expression_object *object = malloc(sizeof *object);
    *object = (expression_object){ expression, feature, zoom };
    stub_lock();
    *out_expression = stub_handle_add(STUB_STYLE_EXPRESSION, object);
    stub_unlock();
    return MLN_STATUS_OK;
}

void mln_style_expression_release(mln_style_expression *handle)
{
    stub_lock();
    expression_object *object = stub_handle_get(STUB_STYLE_EXPRESSION, handle, NULL);
    if (object) {
        stub_handle_remove(handle);
        cJSON_Delete(object->expression);
        free(object);
    }
    stub_unlock();
}

int32_t mln_style_expression_get_info(mln_style_expression *handle, void *out_info,
                                      mln_diagnostic *diagnostic)
{
    expression_info *info = out_info;
    if (!info || info->size < 6)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "info is missing or short");
    stub_lock();
    expression_object *object = stub_handle_get(STUB_STYLE_EXPRESSION, handle, diagnostic);
    if (object) {
        info->feature_constant = !object->feature;
        info->zoom_constant = !object->zoom;
    }
    stub_unlock();
    return object ? MLN_STATUS_OK : MLN_STATUS_INVALID_ARGUMENT;
}

int32_t mln_style_expression_evaluate(mln_style_expression *handle, const void *inputs_in,
                                      char *out_json, size_t capacity, size_t *out_length,
                                      mln_diagnostic *diagnostic)
{
    const expression_inputs *inputs = inputs_in;
    if (!out_length || (!out_json && capacity) || (inputs && inputs->size < 8))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "missing output or inputs");
    stub_expr_context context = { 0 };
    cJSON *feature = NULL, *feature_state = NULL, *global_state = NULL;
    if (inputs && GIVEN(inputs, expression_inputs, zoom, 0x1))
        context = (stub_expr_context){ .has_zoom = true, .zoom = inputs->zoom };
    if (inputs && STUB_HAS(inputs, expression_inputs, global_state)) {
        feature = stub_json(inputs->feature);
        feature_state = stub_json(inputs->feature_state);
        global_state = stub_json(inputs->global_state);
        cJSON *properties = cJSON_GetObjectItemCaseSensitive(feature, "properties");
        context.properties = properties ? properties : feature;
        context.feature_state = feature_state;
        context.global_state = global_state;
    }
    char error[256] = "";
    stub_lock();
    expression_object *object = stub_handle_get(STUB_STYLE_EXPRESSION, handle, diagnostic);
    cJSON *result = object ? stub_expr_eval(object->expression, &context, error, sizeof error) : NULL;
    stub_unlock();
    cJSON_Delete(feature);
    cJSON_Delete(feature_state);
    cJSON_Delete(global_state);
    if (!result)
        return object ? stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "%s", error)
                      : MLN_STATUS_INVALID_ARGUMENT;
    char *text = cJSON_PrintUnformatted(result);
    cJSON_Delete(result);
    *out_length = strlen(text);
    if (*out_length < capacity)
        memcpy(out_json, text, *out_length + 1);
    free(text);
    return MLN_STATUS_OK;
}
