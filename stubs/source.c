/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Style sources in the map's style document (map->style "sources", edited in place): generic
 * JSON, GeoJSON (inline or loaded from a URL), image and custom sources (whose callbacks and
 * tiles live in the style state), pre-parsed GeoJSON data; and the feature queries a render
 * session answers from the GeoJSON features of the style's sources, with cluster inspection. */
#include "stub_style.h"

#include "camera.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>

enum { TILE_ACTION = 15, SOURCE_CHANGED = 16, PAYLOAD_TILE_ACTION = 5, PAYLOAD_SOURCE = 6 };
enum { TILE_ERROR = 6 };

/* ---- layouts the bindings write and read (Appendix B) ---- */

typedef struct {
    uint32_t size, fields;
    double min_zoom, max_zoom, tolerance, cluster_max_zoom; /* 0x1, 0x2, 0x4, 0x8 */
    mln_buffer_view cluster_properties;
    uint32_t buffer, cluster_radius;   /* 0x10, 0x20 */
    uint64_t cluster_min_points;       /* 0x40 */
    bool line_metrics, cluster;        /* 0x80, 0x100 */
} geo_json_options;
typedef struct {
    mln_buffer_view id;
    uint32_t type, fields;             /* StyleSourceType; tile JSON 0x1, bounds 0x2, tile size
                                          0x4, vector encoding 0x8, raster encoding 0x10,
                                          GeoJSON options 0x20 */
    bool is_volatile;
    mln_buffer_view attribution, url;
    struct {
        const mln_buffer_view *tiles;
        size_t tile_count;
        double min_zoom, max_zoom;
        uint32_t scheme;
    } tile_json;
    mln_lat_lng_bounds bounds;
    uint32_t tile_size, vector_encoding, raster_encoding;
    geo_json_options geo_json;
} source_info;
typedef void (*tile_fn)(void *user_data, mln_map *map, mln_buffer_view source_id,
                        mln_canonical_tile_id tile);
typedef struct {
    uint32_t size, fields;             /* min zoom 0x1, max zoom 0x2 */
    tile_fn fetch, cancel;
    void *user_data;
    double min_zoom, max_zoom;
} custom_options;                      /* the common head of both custom source options */
typedef struct {
    custom_options head;
    double tolerance;
    uint32_t tile_size, buffer;
    bool clip, wrap;
    void (*release_user_data)(void *);
    int64_t queue;
} geometry_options;
typedef struct {
    custom_options head;
    void (*release_user_data)(void *);
    int64_t queue;
} vector_options;
typedef struct {
    uint32_t size, tag;                /* 1 point, 2 box, 3 line string */
    union {
        mln_screen_point point;
        mln_screen_point box[2];
        struct { const mln_screen_point *points; size_t count; } line;
    } value;
} query_geometry;
typedef struct {
    uint32_t size, fields;             /* 0x1: ids (layer ids, or source layer ids) */
    const mln_buffer_view *ids;
    size_t id_count;
    mln_buffer_view filter;
} query_options;
typedef struct { mln_buffer_view feature, layer_id, source_id, source_layer_id, state; } rendered;
typedef struct { mln_buffer_view feature, source_layer_id; } sourced;

_Static_assert(sizeof(geo_json_options) == 80 && offsetof(geo_json_options, cluster) == 73,
               "GeoJSON options");
_Static_assert(sizeof(source_info) == 232 && offsetof(source_info, tile_json) == 64 &&
               offsetof(source_info, bounds) == 104 && offsetof(source_info, geo_json) == 152,
               "source info");
_Static_assert(sizeof(geometry_options) == 88 && offsetof(geometry_options, clip) == 64 &&
               sizeof(vector_options) == 64, "custom options");
_Static_assert(sizeof(query_geometry) == 40 && sizeof(query_options) == 40 &&
               sizeof(rendered) == 80 && sizeof(sourced) == 32, "queries");

#define GIVEN(p, type, field, bit) (((p)->fields & (bit)) && STUB_HAS(p, type, field))

/* ---- custom sources: callbacks and tiles ---- */

typedef struct {
    mln_canonical_tile_id id;
    bool pending;                      /* asked for, not answered */
    cJSON *data;                       /* GeoJSON of a custom geometry source's tile */
} custom_tile;

struct stub_custom {
    struct stub_custom *next;
    char *id;
    const void *map;
    bool vector;
    stub_reg *fetch;                   /* the fetch function with the user data */
    tile_fn cancel;
    custom_tile *tiles;
    size_t tile_count;
};

typedef struct {
    stub_task task;
    stub_reg *reg;                     /* a reference the task drops */
    tile_fn fn;                        /* NULL: only drop */
    const void *map;
    char *source;
    mln_canonical_tile_id tile;
} tile_task;

static void run_tile(stub_task *task)
{
    tile_task *t = (tile_task *)task;
    if (t->fn)
        t->fn(t->reg->user_data, (mln_map *)t->map,
              (mln_buffer_view){ t->source, strlen(t->source) }, t->tile);
    stub_reg_drop(t->reg);
    free(t->source);
    free(t);
}

/* Lock held. Runs fn for a tile on the worker thread; reg is a reference the task owns. */
static void post_tile(struct stub_custom *custom, stub_reg *reg, tile_fn fn,
                      mln_canonical_tile_id tile)
{
    tile_task *t = malloc(sizeof *t);
    *t = (tile_task){ { .run = run_tile }, reg, fn, custom->map, strdup(custom->id), tile };
    stub_post(&stub_worker, &t->task);
}

/* Lock held. The tile entry of id, made when make. */
static custom_tile *tile_of(struct stub_custom *custom, mln_canonical_tile_id id, bool make)
{
    for (size_t i = 0; i < custom->tile_count; i++)
        if (!memcmp(&custom->tiles[i].id, &id, sizeof id))
            return &custom->tiles[i];
    if (!make)
        return NULL;
    custom->tiles = realloc(custom->tiles, (custom->tile_count + 1) * sizeof *custom->tiles);
    custom->tiles[custom->tile_count] = (custom_tile){ .id = id };
    return &custom->tiles[custom->tile_count++];
}

/* Lock held. Asks the fetch callback for a tile (again). */
static void request_tile(struct stub_custom *custom, mln_canonical_tile_id id)
{
    custom_tile *tile = tile_of(custom, id, true);
    cJSON_Delete(tile->data);
    tile->data = NULL;
    tile->pending = true;
    post_tile(custom, stub_reg_hold(custom->fetch), (tile_fn)custom->fetch->fn, id);
}

/* Lock held. Frees a custom source; with cancel, its pending tiles are cancelled first. Its
 * callbacks are released on the worker thread after those calls. */
static void custom_free(struct stub_custom *custom, bool cancel)
{
    for (size_t i = 0; i < custom->tile_count; i++) {
        if (cancel && custom->cancel && custom->tiles[i].pending)
            post_tile(custom, stub_reg_hold(custom->fetch), custom->cancel, custom->tiles[i].id);
        cJSON_Delete(custom->tiles[i].data);
    }
    post_tile(custom, custom->fetch, NULL, (mln_canonical_tile_id){ 0 });
    free(custom->tiles);
    free(custom->id);
    free(custom);
}

void stub_customs_free(struct stub_custom *customs)
{
    while (customs) {
        struct stub_custom *next = customs->next;
        custom_free(customs, false);
        customs = next;
    }
}

/* Lock held. Unlinks the custom source named id (with a view or a string), or NULL. */
static struct stub_custom *custom_take(stub_map *map, mln_buffer_view id)
{
    for (struct stub_custom **link = &stub_style_state(map)->customs; *link; link = &(*link)->next)
        if (stub_view_is(id, (*link)->id)) {
            struct stub_custom *custom = *link;
            *link = custom->next;
            return custom;
        }
    return NULL;
}

/* ---- projection helpers (geo.c's web mercator; world coordinates in 0..1) ---- */

static const stub_camera world_camera; /* zoom 0, centered on 0,0: pixels -256..256 */

static mln_screen_point world_point(mln_lat_lng coordinate)
{
    mln_screen_point p = stub_pixel_for(&world_camera, (mln_logical_extent){ 0 }, coordinate);
    return (mln_screen_point){ p.x / 512 + 0.5, p.y / 512 + 0.5 };
}

static mln_lat_lng world_coordinate(double x, double y)
{
    return stub_lat_lng_for(&world_camera, (mln_logical_extent){ 0 },
                            (mln_screen_point){ (x - 0.5) * 512, (y - 0.5) * 512 }, false);
}

static long whole(double value) { long w = (long)value; return w > value ? w - 1 : w; }

/* ---- finding and adding sources ---- */

static const char *const type_names[] = { "", "vector", "raster", "raster-dem", "geojson", "image",
                                          "video", "", "custom-geometry", "custom-vector" };

static uint32_t type_of(const cJSON *source)
{
    const char *name = cJSON_GetStringValue(cJSON_GetObjectItemCaseSensitive(source, "type"));
    for (uint32_t type = 1; name && type < sizeof type_names / sizeof *type_names; type++)
        if (*type_names[type] && !strcmp(name, type_names[type]))
            return type;
    return 0;
}

/* The source named id, of type (0 = any), or NULL after a NOT_FOUND or INVALID_ARGUMENT
 * diagnostic in *status. */
static cJSON *find_source(stub_map *map, mln_buffer_view id, uint32_t type, int32_t *status,
                          mln_diagnostic *diagnostic)
{
    cJSON *source = stub_style_find(cJSON_GetObjectItem(map->style, "sources"), id);
    const char *name = id.data ? id.data : "";
    if (!source)
        *status = stub_fail(diagnostic, MLN_STATUS_NOT_FOUND, "style has no source \"%.*s\"",
                            (int)id.size, name);
    else if (type && type_of(source) != type)
        *status = stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                            "source \"%.*s\" is not a %s source", (int)id.size, name,
                            type_names[type]);
    else
        *status = MLN_STATUS_OK;
    return *status == MLN_STATUS_OK ? source : NULL;
}

/* find_source with the caller's status and diagnostic. */
#define FIND(map, id, type) find_source(map, id, type, &status, diagnostic)

/* Lock held. Reports that a source changed. */
static void source_changed(stub_map *map, const char *id)
{
    stub_event *event = stub_map_event(map, SOURCE_CHANGED, NULL);
    if (event) {
        mln_buffer_view view = stub_event_keep(event, id, strlen(id));
        event->event.payload_tag = PAYLOAD_SOURCE;
        memcpy(event->event.payload.bytes, &view, sizeof view);
    }
}

/* Adds source under id unless the id is taken (then it deletes source). */
static int32_t add_source(stub_map *map, mln_buffer_view id, cJSON *source,
                          mln_diagnostic *diagnostic)
{
    cJSON *sources = cJSON_GetObjectItem(map->style, "sources");
    int32_t status = MLN_STATUS_OK;
    if (!id.data)
        status = stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "source id is missing");
    else if (!cJSON_IsObject(source) || !type_of(source))
        status = stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                           "source JSON is not an object with a known type");
    else if (stub_style_find(sources, id))
        status = stub_fail(diagnostic, MLN_STATUS_ALREADY_EXISTS, "style already has a source \"%.*s\"",
                           (int)id.size, (const char *)id.data);
    if (status != MLN_STATUS_OK) {
        cJSON_Delete(source);
        return status;
    }
    char *name = stub_strdup_view(id);
    cJSON_AddItemToObject(cJSON_GetObjectItem(stub_style_doc(map), "sources"), name, source);
    source_changed(map, name);
    free(name);
    return MLN_STATUS_OK;
}

static bool is_geo_json(const cJSON *data)
{
    return cJSON_IsString(cJSON_GetObjectItemCaseSensitive(data, "type"));
}

typedef struct {
    const void *map;
    stub_runtime *runtime;
    char *source, *url;
} url_load;

static void url_loaded(void *context, int32_t status, const void *data, size_t size,
                       const char *error)
{
    url_load *load = context;
    cJSON *json = status == MLN_STATUS_OK ? cJSON_ParseWithLength(data, size) : NULL;
    bool loaded = is_geo_json(json);
    stub_lock();
    stub_map *map = stub_map_get(load->map, NULL);
    if (map && loaded) { /* kept by URL: the sources whose data names it show it */
        cJSON_DeleteItemFromObjectCaseSensitive(stub_style_state(map)->loaded, load->url);
        cJSON_AddItemToObject(map->style_state->loaded, load->url, json);
        source_changed(map, load->source);
    }
    stub_unlock();
    if (!loaded)
        stub_log(MLN_LOG_ERROR, MLN_LOG_EVENT_GENERAL, "GeoJSON source %s did not load from %s: %s",
                 load->source, load->url, error ? error : "not GeoJSON");
    if (!map || !loaded)
        cJSON_Delete(json);
    free(load->source);
    free(load->url);
    free(load);
}

/* Lock held. The load of a GeoJSON source's data URL, to start once the lock is released. */
static url_load *url_load_of(stub_map *map, const cJSON *source)
{
    const char *url = cJSON_GetStringValue(cJSON_GetObjectItemCaseSensitive(source, "data"));
    if (!url || type_of(source) != 4)
        return NULL;
    url_load *load = malloc(sizeof *load);
    *load = (url_load){ map->handle, map->runtime, strdup(source->string), strdup(url) };
    return load;
}

/* Lock NOT held. Loads through the resource loader, as the renderer does a source URL. */
static int32_t url_load_start(url_load *load, int32_t status)
{
    if (load)
        stub_resource_fetch(load->runtime, 2 /* SOURCE */, load->url, url_loaded, load);
    return status;
}

/* Lock held (stub_resource_fetch only queues). The load of a source's data URL that a loaded
 * style names (map.c). */
void stub_geo_json_url_load(stub_map *map, const cJSON *source)
{
    url_load_start(url_load_of(map, source), MLN_STATUS_OK);
}

int32_t mln_map_add_style_source_json(mln_map *handle, mln_buffer_view source_id,
                                      mln_buffer_view source_json,
                                      const mln_completion *completion,
                                      mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    int32_t status = add_source(map, source_id, stub_json(source_json), diagnostic);
    cJSON *source = stub_style_find(cJSON_GetObjectItem(map->style, "sources"), source_id);
    url_load *load = status == MLN_STATUS_OK ? url_load_of(map, source) : NULL;
    return url_load_start(load, stub_style_command(map, &done, status));
}

int32_t mln_map_remove_style_source(mln_map *handle, mln_buffer_view source_id,
                                    const mln_completion *completion, mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    int32_t status;
    cJSON *source = find_source(map, source_id, 0, &status, diagnostic);
    if (source) {
        cJSON_Delete(cJSON_DetachItemViaPointer(cJSON_GetObjectItem(map->style, "sources"), source));
        struct stub_custom *custom = custom_take(map, source_id);
        if (custom)
            custom_free(custom, true);
        char *id = stub_strdup_view(source_id);
        stub_image *image = stub_image_find(stub_style_state(map), id, true, false);
        if (image)
            stub_image_drop(map->style_state, image);
        free(id);
    }
    return stub_style_command(map, &done, status);
}

int32_t mln_map_set_style_source_volatile(mln_map *handle, mln_buffer_view source_id,
                                          bool is_volatile, const mln_completion *completion,
                                          mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    int32_t status;
    cJSON *source = find_source(map, source_id, 0, &status, diagnostic);
    if (source) {
        cJSON_DeleteItemFromObjectCaseSensitive(source, "volatile");
        cJSON_AddBoolToObject(source, "volatile", is_volatile);
    }
    return stub_style_command(map, &done, status);
}

/* ---- source info ---- */

static double number_or(const cJSON *object, const char *key, double otherwise)
{
    const cJSON *item = cJSON_GetObjectItemCaseSensitive(object, key);
    return cJSON_IsNumber(item) ? item->valuedouble : otherwise;
}

static void put_string(stub_blob *blob, size_t slot, const cJSON *item)
{
    const char *text = cJSON_GetStringValue(item);
    stub_blob_view(blob, slot, text ? text : "", text ? strlen(text) : 0);
}

/* GeoJSON source options <-> the style-spec keys of a GeoJSON source. */
static const struct { const char *key; uint32_t bit; size_t offset; char kind; } geo_json_keys[] = {
    { "minzoom", 0x1, offsetof(geo_json_options, min_zoom), 'd' },
    { "maxzoom", 0x2, offsetof(geo_json_options, max_zoom), 'd' },
    { "tolerance", 0x4, offsetof(geo_json_options, tolerance), 'd' },
    { "clusterMaxZoom", 0x8, offsetof(geo_json_options, cluster_max_zoom), 'd' },
    { "buffer", 0x10, offsetof(geo_json_options, buffer), 'u' },
    { "clusterRadius", 0x20, offsetof(geo_json_options, cluster_radius), 'u' },
    { "clusterMinPoints", 0x40, offsetof(geo_json_options, cluster_min_points), 'l' },
    { "lineMetrics", 0x80, offsetof(geo_json_options, line_metrics), 'b' },
    { "cluster", 0x100, offsetof(geo_json_options, cluster), 'b' },
};

static void put_source_info(stub_blob *blob, size_t at, const cJSON *source)
{
    source_info info = { .type = type_of(source) };
    const cJSON *tiles = cJSON_GetObjectItemCaseSensitive(source, "tiles"), *item;
    const cJSON *bounds = cJSON_GetObjectItemCaseSensitive(source, "bounds");
    const char *encoding = cJSON_GetStringValue(cJSON_GetObjectItem(source, "encoding"));
    info.is_volatile = cJSON_IsTrue(cJSON_GetObjectItemCaseSensitive(source, "volatile"));
    if (cJSON_IsArray(tiles)) {
        info.fields |= 0x1;
        info.tile_json.min_zoom = number_or(source, "minzoom", 0);
        info.tile_json.max_zoom = number_or(source, "maxzoom", 22);
        const char *scheme = cJSON_GetStringValue(cJSON_GetObjectItem(source, "scheme"));
        info.tile_json.scheme = scheme && !strcmp(scheme, "tms");
        info.tile_json.tile_count = cJSON_GetArraySize(tiles);
    }
    if (cJSON_GetArraySize(bounds) == 4) {
        info.fields |= 0x2;
        double edges[4];
        for (int i = 0; i < 4; i++)
            edges[i] = cJSON_GetNumberValue(cJSON_GetArrayItem(bounds, i));
        info.bounds = (mln_lat_lng_bounds){ { edges[1], edges[0] }, { edges[3], edges[2] } };
    }
    if (cJSON_IsNumber(cJSON_GetObjectItemCaseSensitive(source, "tileSize")))
        info.fields |= 0x4, info.tile_size = (uint32_t)number_or(source, "tileSize", 0);
    if (info.type == 1)
        info.fields |= 0x8, info.vector_encoding = encoding && !strcmp(encoding, "mlt");
    if (info.type == 3)
        info.fields |= 0x10, info.raster_encoding = encoding && !strcmp(encoding, "terrarium");
    if (info.type == 4) {
        info.fields |= 0x20;
        info.geo_json.size = sizeof info.geo_json;
        for (size_t k = 0; k < sizeof geo_json_keys / sizeof *geo_json_keys; k++) {
            item = cJSON_GetObjectItemCaseSensitive(source, geo_json_keys[k].key);
            if (!item || cJSON_IsNull(item))
                continue;
            char *slot = (char *)&info.geo_json + geo_json_keys[k].offset;
            info.geo_json.fields |= geo_json_keys[k].bit;
            switch (geo_json_keys[k].kind) {
            case 'd': *(double *)slot = item->valuedouble; break;
            case 'u': *(uint32_t *)slot = (uint32_t)item->valuedouble; break;
            case 'l': *(uint64_t *)slot = (uint64_t)item->valuedouble; break;
            default: *(bool *)slot = cJSON_IsTrue(item);
            }
        }
    }
    memcpy(blob->data + at, &info, sizeof info);
    stub_blob_view(blob, at + offsetof(source_info, id), source->string, strlen(source->string));
    put_string(blob, at + offsetof(source_info, attribution),
               cJSON_GetObjectItemCaseSensitive(source, "attribution"));
    item = cJSON_GetObjectItemCaseSensitive(source, "url");
    put_string(blob, at + offsetof(source_info, url),
               item ? item : cJSON_GetObjectItemCaseSensitive(source, "data"));
    const cJSON *properties = cJSON_GetObjectItemCaseSensitive(source, "clusterProperties");
    if (info.type == 4 && properties) {
        char *text = cJSON_PrintUnformatted(properties);
        stub_blob_view(blob, at + offsetof(source_info, geo_json.cluster_properties), text,
                       strlen(text));
        free(text);
    }
    if (info.fields & 0x1) {
        size_t list = stub_blob_alloc(blob, info.tile_json.tile_count * sizeof(mln_buffer_view));
        size_t index = 0;
        stub_blob_pointer(blob, at + offsetof(source_info, tile_json.tiles), list);
        cJSON_ArrayForEach(item, tiles)
            put_string(blob, list + index++ * sizeof(mln_buffer_view), item);
    }
}

int32_t mln_map_list_style_sources(mln_map *handle, const mln_completion *completion,
                                   mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    cJSON *sources = cJSON_GetObjectItem(map->style, "sources"), *source;
    size_t count = cJSON_GetArraySize(sources), index = 0;
    stub_blob blob = { 0 };
    stub_blob_alloc(&blob, count * sizeof(source_info));
    cJSON_ArrayForEach(source, sources)
        put_source_info(&blob, index++ * sizeof(source_info), source);
    return stub_style_answer(&done, MLN_STATUS_OK, stub_blob_finish(&blob), count,
                             sizeof(source_info));
}

int32_t mln_map_get_style_source(mln_map *handle, mln_buffer_view source_id,
                                 const mln_completion *completion, mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    cJSON *source = stub_style_find(cJSON_GetObjectItem(map->style, "sources"), source_id);
    void *value = NULL;
    if (source) {
        stub_blob blob = { 0 };
        put_source_info(&blob, stub_blob_alloc(&blob, sizeof(source_info)), source);
        value = stub_blob_finish(&blob);
    }
    return stub_style_answer(&done, MLN_STATUS_OK, value, 1, sizeof(source_info));
}

/* ---- GeoJSON ---- */

int32_t mln_map_add_geo_json_source(mln_map *handle, mln_buffer_view source_id,
                                    const void *options_in, mln_buffer_view attribution,
                                    const mln_completion *completion, mln_diagnostic *diagnostic)
{
    const geo_json_options *options = options_in;
    if (options && options->size < 8)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "GeoJSON options are short");
    cJSON *source = cJSON_CreateObject(), *properties = NULL;
    cJSON_AddStringToObject(source, "type", "geojson");
    cJSON_AddItemToObject(source, "data", cJSON_Parse("{\"type\":\"FeatureCollection\",\"features\":[]}"));
    for (size_t k = 0; options && k < sizeof geo_json_keys / sizeof *geo_json_keys; k++) {
        const char *slot = (const char *)options + geo_json_keys[k].offset;
        size_t width = geo_json_keys[k].kind == 'b' ? 1 : geo_json_keys[k].kind == 'u' ? 4 : 8;
        if (!(options->fields & geo_json_keys[k].bit) || options->size < geo_json_keys[k].offset + width)
            continue;
        switch (geo_json_keys[k].kind) {
        case 'd': cJSON_AddNumberToObject(source, geo_json_keys[k].key, *(const double *)slot); break;
        case 'u': cJSON_AddNumberToObject(source, geo_json_keys[k].key, *(const uint32_t *)slot); break;
        case 'l': cJSON_AddNumberToObject(source, geo_json_keys[k].key, *(const uint64_t *)slot); break;
        default: cJSON_AddBoolToObject(source, geo_json_keys[k].key, *(const bool *)slot);
        }
    }
    if (options && STUB_HAS(options, geo_json_options, cluster_properties) &&
        options->cluster_properties.size) {
        properties = stub_json(options->cluster_properties);
        if (!cJSON_IsObject(properties)) {
            cJSON_Delete(properties);
            cJSON_Delete(source);
            return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                             "clusterProperties is not a JSON object");
        }
        cJSON_AddItemToObject(source, "clusterProperties", properties);
    }
    char *text = stub_strdup_view(attribution);
    if (text)
        cJSON_AddStringToObject(source, "attribution", text);
    free(text);
    stub_completion done;
    stub_map *map = stub_style_enter(handle, completion, &done, diagnostic);
    if (!map) {
        cJSON_Delete(source);
        return MLN_STATUS_INVALID_ARGUMENT;
    }
    return stub_style_command(map, &done, add_source(map, source_id, source, diagnostic));
}

/* Replaces the data of a GeoJSON source (a URL string loads it). */
static int32_t set_geo_json(mln_map *handle, mln_buffer_view source_id, cJSON *data,
                            const mln_completion *completion, mln_diagnostic *diagnostic)
{
    stub_completion done;
    stub_map *map = stub_style_enter(handle, completion, &done, diagnostic);
    int32_t status = MLN_STATUS_INVALID_ARGUMENT;
    cJSON *source = map ? FIND(map, source_id, 4) : NULL;
    if (!source) {
        cJSON_Delete(data);
        return map ? stub_style_command(map, &done, status) : status;
    }
    cJSON_ReplaceItemInObjectCaseSensitive(source, "data", data);
    source_changed(map, source->string);
    url_load *load = url_load_of(map, source);
    return url_load_start(load, stub_style_command(map, &done, MLN_STATUS_OK));
}

int32_t mln_map_set_geo_json_source_url(mln_map *handle, mln_buffer_view source_id,
                                        mln_buffer_view url, const mln_completion *completion,
                                        mln_diagnostic *diagnostic)
{
    char *text = stub_strdup_view(url);
    if (!text)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "URL is missing");
    cJSON *data = cJSON_CreateString(text);
    free(text);
    return set_geo_json(handle, source_id, data, completion, diagnostic);
}

int32_t mln_map_set_geo_json_source_data(mln_map *handle, mln_buffer_view source_id,
                                         mln_buffer_view geojson,
                                         const mln_completion *completion,
                                         mln_diagnostic *diagnostic)
{
    cJSON *data = stub_json(geojson);
    if (!is_geo_json(data)) {
        cJSON_Delete(data);
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "data is not GeoJSON");
    }
    return set_geo_json(handle, source_id, data, completion, diagnostic);
}

/* Tiling is computed on demand here, so either way is the same. */
int32_t mln_map_set_geo_json_source_synchronous_tiling(mln_map *handle, mln_buffer_view source_id,
                                                       bool synchronous,
                                                       const mln_completion *completion,
                                                       mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    int32_t status;
    FIND(map, source_id, 4);
    return stub_style_command(map, &done, status);
}

int32_t mln_geo_json_source_data_create(mln_buffer_view geojson, const void *options,
                                        mln_geo_json_source_data **out_data,
                                        mln_diagnostic *diagnostic)
{
    cJSON *data = stub_json(geojson);
    if (!out_data || !is_geo_json(data)) {
        cJSON_Delete(data);
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         out_data ? "data is not GeoJSON" : "out_data is NULL");
    }
    stub_lock();
    *out_data = stub_handle_add(STUB_GEO_JSON_SOURCE_DATA, data);
    stub_unlock();
    return MLN_STATUS_OK;
}

void mln_geo_json_source_data_release(mln_geo_json_source_data *handle)
{
    stub_lock();
    cJSON *data = stub_handle_get(STUB_GEO_JSON_SOURCE_DATA, handle, NULL);
    if (data)
        stub_handle_remove(handle);
    cJSON_Delete(data);
    stub_unlock();
}

/* ---- image sources ---- */

/* The four corners as style-spec coordinates ([longitude, latitude] each), or NULL. */
static cJSON *corners_json(const mln_lat_lng *corners, size_t count, mln_diagnostic *diagnostic)
{
    if (!corners || count != 4) {
        stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "an image source takes 4 corners, not %zu",
                  count);
        return NULL;
    }
    cJSON *coordinates = cJSON_CreateArray();
    for (size_t i = 0; i < count; i++) {
        const double pair[2] = { corners[i].longitude, corners[i].latitude };
        cJSON_AddItemToArray(coordinates, cJSON_CreateDoubleArray(pair, 2));
    }
    return coordinates;
}

int32_t mln_map_add_image_source_image(mln_map *handle, mln_buffer_view source_id,
                                       const mln_lat_lng *corners, size_t corner_count,
                                       const void *image, const mln_completion *completion,
                                       mln_diagnostic *diagnostic)
{
    int32_t status = stub_image_check(image, diagnostic);
    cJSON *coordinates = status == MLN_STATUS_OK ? corners_json(corners, corner_count, diagnostic)
                                                 : NULL;
    if (!coordinates)
        return MLN_STATUS_INVALID_ARGUMENT;
    cJSON *source = cJSON_CreateObject();
    cJSON_AddStringToObject(source, "type", "image");
    cJSON_AddItemToObject(source, "coordinates", coordinates);
    stub_completion done;
    stub_map *map = stub_style_enter(handle, completion, &done, diagnostic);
    if (!map) {
        cJSON_Delete(source);
        return MLN_STATUS_INVALID_ARGUMENT;
    }
    status = add_source(map, source_id, source, diagnostic);
    if (status == MLN_STATUS_OK) {
        char *id = stub_strdup_view(source_id);
        stub_image_keep(stub_image_find(stub_style_state(map), id, true, true), image);
        free(id);
    }
    return stub_style_command(map, &done, status);
}

int32_t mln_map_set_image_source_image(mln_map *handle, mln_buffer_view source_id, const void *image,
                                       const mln_completion *completion,
                                       mln_diagnostic *diagnostic)
{
    int32_t status = stub_image_check(image, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    STUB_ENTER(map, handle);
    cJSON *source = FIND(map, source_id, 5);
    if (source) {
        stub_image_keep(stub_image_find(stub_style_state(map), source->string, true, true), image);
        source_changed(map, source->string);
    }
    return stub_style_command(map, &done, status);
}

int32_t mln_map_set_image_source_url(mln_map *handle, mln_buffer_view source_id, mln_buffer_view url,
                                     const mln_completion *completion, mln_diagnostic *diagnostic)
{
    if (!url.data)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "URL is missing");
    STUB_ENTER(map, handle);
    int32_t status;
    cJSON *source = FIND(map, source_id, 5);
    if (source) {
        char *text = stub_strdup_view(url);
        cJSON_DeleteItemFromObjectCaseSensitive(source, "url");
        cJSON_AddStringToObject(source, "url", text);
        free(text);
        source_changed(map, source->string);
    }
    return stub_style_command(map, &done, status);
}

int32_t mln_map_set_image_source_coordinates(mln_map *handle, mln_buffer_view source_id,
                                             const mln_lat_lng *corners, size_t corner_count,
                                             const mln_completion *completion,
                                             mln_diagnostic *diagnostic)
{
    cJSON *coordinates = corners_json(corners, corner_count, diagnostic);
    if (!coordinates)
        return MLN_STATUS_INVALID_ARGUMENT;
    stub_completion done;
    stub_map *map = stub_style_enter(handle, completion, &done, diagnostic);
    int32_t status = MLN_STATUS_INVALID_ARGUMENT;
    cJSON *source = map ? FIND(map, source_id, 5) : NULL;
    if (source) {
        cJSON_ReplaceItemInObjectCaseSensitive(source, "coordinates", coordinates);
        source_changed(map, source->string);
    } else {
        cJSON_Delete(coordinates);
    }
    return map ? stub_style_command(map, &done, status) : status;
}

int32_t mln_map_get_image_source_coordinates(mln_map *handle, mln_buffer_view source_id,
                                             const mln_completion *completion,
                                             mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    int32_t status;
    cJSON *source = FIND(map, source_id, 5), *corner;
    cJSON *coordinates = cJSON_GetObjectItemCaseSensitive(source, "coordinates");
    size_t count = 0;
    mln_lat_lng *value = calloc(cJSON_GetArraySize(coordinates) + 1, sizeof *value);
    cJSON_ArrayForEach(corner, coordinates)
        value[count++] = (mln_lat_lng){ cJSON_GetNumberValue(cJSON_GetArrayItem(corner, 1)),
                                        cJSON_GetNumberValue(cJSON_GetArrayItem(corner, 0)) };
    return stub_style_answer(&done, status, value, count, sizeof *value);
}

/* ---- custom sources ---- */

/* Lock held. Asks for the tiles the camera shows, at its zoom within the source's zooms. */
static void request_visible(stub_map *map, struct stub_custom *custom, double min, double max)
{
    double zoom = map->camera.zoom < min ? min : map->camera.zoom > max ? max : map->camera.zoom;
    long z = whole(zoom < 0 ? 0 : zoom > 30 ? 30 : zoom), n = 1L << z;
    mln_lat_lng_bounds bounds = stub_visible_bounds(&map->camera, map->extent);
    mln_screen_point nw = world_point((mln_lat_lng){ bounds.northeast.latitude,
                                                     bounds.southwest.longitude });
    mln_screen_point se = world_point((mln_lat_lng){ bounds.southwest.latitude,
                                                     bounds.northeast.longitude });
    long x0 = whole(nw.x * n), x1 = whole(se.x * n), y0 = whole(nw.y * n), y1 = whole(se.y * n);
    for (long y = y0 < 0 ? 0 : y0; y <= y1 && y < n; y++)
        for (long x = x0 < 0 ? 0 : x0; x <= x1 && x < n; x++)
            request_tile(custom, (mln_canonical_tile_id){ z, x, y });
}

static int32_t add_custom(mln_map *handle, mln_buffer_view source_id, const custom_options *options,
                          bool vector, const mln_completion *completion, mln_diagnostic *diagnostic)
{
    size_t need = vector ? offsetof(vector_options, queue) : offsetof(geometry_options, queue);
    if (!options || options->size < need || !options->fetch)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "custom source options are missing or short");
    void (*release)(void *) = vector ? ((const vector_options *)options)->release_user_data
                                     : ((const geometry_options *)options)->release_user_data;
    double min = GIVEN(options, custom_options, min_zoom, 0x1) ? options->min_zoom : 0;
    double max = GIVEN(options, custom_options, max_zoom, 0x2) ? options->max_zoom : 18;
    cJSON *source = cJSON_CreateObject();
    cJSON_AddStringToObject(source, "type", type_names[vector ? 9 : 8]);
    cJSON_AddNumberToObject(source, "minzoom", min);
    cJSON_AddNumberToObject(source, "maxzoom", max);
    stub_completion done;
    stub_map *map = stub_style_enter(handle, completion, &done, diagnostic);
    if (!map) {
        cJSON_Delete(source);
        return MLN_STATUS_INVALID_ARGUMENT;
    }
    int32_t status = add_source(map, source_id, source, diagnostic);
    if (status != MLN_STATUS_OK) /* the callbacks stay the caller's */
        return stub_style_command(map, &done, status);
    struct stub_custom *custom = custom_take(map, source_id); /* of a style loaded earlier */
    if (custom)
        custom_free(custom, false);
    custom = calloc(1, sizeof *custom);
    *custom = (struct stub_custom){ map->style_state->customs, stub_strdup_view(source_id),
                                    map->handle, vector,
                                    stub_reg_new((void (*)(void))options->fetch,
                                                 options->user_data, release),
                                    options->cancel };
    map->style_state->customs = custom;
    request_visible(map, custom, min, max);
    return stub_style_command(map, &done, MLN_STATUS_OK);
}

/* The custom source named id, or NULL with *status. */
static struct stub_custom *find_custom(stub_map *map, mln_buffer_view id, bool vector,
                                       int32_t *status, mln_diagnostic *diagnostic)
{
    if (!find_source(map, id, vector ? 9 : 8, status, diagnostic))
        return NULL;
    for (struct stub_custom *custom = stub_style_state(map)->customs; custom; custom = custom->next)
        if (stub_view_is(id, custom->id))
            return custom;
    *status = stub_fail(diagnostic, MLN_STATUS_NOT_FOUND, "custom source has no callbacks");
    return NULL;
}

/* A tile's answer: data (geometry sources; NULL for vector sources) or an error message. */
static int32_t tile_answer(mln_map *handle, mln_buffer_view source_id, bool vector,
                           mln_canonical_tile_id id, mln_buffer_view data,
                           mln_buffer_view error, const mln_completion *completion,
                           mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    int32_t status;
    struct stub_custom *custom = find_custom(map, source_id, vector, &status, diagnostic);
    cJSON *json = custom && !vector && !error.data ? stub_json(data) : NULL;
    if (custom && !vector && !error.data && !is_geo_json(json))
        status = stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "tile data is not GeoJSON");
    if (status != MLN_STATUS_OK) {
        cJSON_Delete(json);
        return stub_style_command(map, &done, status);
    }
    custom_tile *tile = tile_of(custom, id, true);
    cJSON_Delete(tile->data);
    tile->data = json;
    tile->pending = false;
    char *message = stub_strdup_view(error);
    stub_event *event = message ? stub_map_event(map, TILE_ACTION, message) : NULL;
    if (event) {
        struct { mln_buffer_view source; uint32_t operation, z; int32_t wrap; uint32_t cz, x, y; }
            payload = { stub_event_keep(event, custom->id, strlen(custom->id)), TILE_ERROR, id.z, 0,
                        id.z, id.x, id.y };
        event->event.payload_tag = PAYLOAD_TILE_ACTION;
        memcpy(event->event.payload.bytes, &payload, sizeof payload);
    }
    free(message);
    return stub_style_command(map, &done, MLN_STATUS_OK);
}

static int32_t invalidate(mln_map *handle, mln_buffer_view source_id, bool vector,
                          const mln_canonical_tile_id *id, const mln_lat_lng_bounds *bounds,
                          const mln_completion *completion, mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    int32_t status;
    struct stub_custom *custom = find_custom(map, source_id, vector, &status, diagnostic);
    for (size_t i = 0; custom && i < custom->tile_count; i++) {
        mln_canonical_tile_id tile = custom->tiles[i].id;
        double n = (double)(1L << tile.z);
        mln_lat_lng nw = world_coordinate(tile.x / n, tile.y / n);
        mln_lat_lng se = world_coordinate((tile.x + 1) / n, (tile.y + 1) / n);
        if (id ? !memcmp(id, &tile, sizeof tile)
               : nw.longitude <= bounds->northeast.longitude &&
                 se.longitude >= bounds->southwest.longitude &&
                 se.latitude <= bounds->northeast.latitude &&
                 nw.latitude >= bounds->southwest.latitude)
            request_tile(custom, tile);
    }
    return stub_style_command(map, &done, status);
}

int32_t mln_map_add_custom_geometry_source(mln_map *map, mln_buffer_view source_id,
                                           const void *options, const mln_completion *completion,
                                           mln_diagnostic *diagnostic)
{
    return add_custom(map, source_id, options, false, completion, diagnostic);
}

int32_t mln_map_set_custom_geometry_source_tile_data(mln_map *map, mln_buffer_view source_id,
                                                     mln_canonical_tile_id tile,
                                                     mln_buffer_view geojson,
                                                     const mln_completion *completion,
                                                     mln_diagnostic *diagnostic)
{
    return tile_answer(map, source_id, false, tile, geojson, (mln_buffer_view){ 0 }, completion,
                       diagnostic);
}

int32_t mln_map_set_custom_geometry_source_tile_error(mln_map *map, mln_buffer_view source_id,
                                                      mln_canonical_tile_id tile,
                                                      mln_buffer_view message,
                                                      const mln_completion *completion,
                                                      mln_diagnostic *diagnostic)
{
    message.data = message.data ? message.data : "";
    return tile_answer(map, source_id, false, tile, (mln_buffer_view){ 0 }, message, completion,
                       diagnostic);
}

int32_t mln_map_invalidate_custom_geometry_source_tile(mln_map *map, mln_buffer_view source_id,
                                                       mln_canonical_tile_id tile,
                                                       const mln_completion *completion,
                                                       mln_diagnostic *diagnostic)
{
    return invalidate(map, source_id, false, &tile, NULL, completion, diagnostic);
}

int32_t mln_map_invalidate_custom_geometry_source_region(mln_map *map, mln_buffer_view source_id,
                                                         mln_lat_lng_bounds bounds,
                                                         const mln_completion *completion,
                                                         mln_diagnostic *diagnostic)
{
    return invalidate(map, source_id, false, NULL, &bounds, completion, diagnostic);
}

int32_t mln_map_add_custom_vector_source(mln_map *map, mln_buffer_view source_id,
                                         const void *options, const mln_completion *completion,
                                         mln_diagnostic *diagnostic)
{
    return add_custom(map, source_id, options, true, completion, diagnostic);
}

int32_t mln_map_set_custom_vector_source_tile_data(mln_map *map, mln_buffer_view source_id,
                                                   mln_canonical_tile_id tile, int32_t encoding,
                                                   mln_buffer_view data,
                                                   const mln_completion *completion,
                                                   mln_diagnostic *diagnostic)
{
    if ((encoding != 0 && encoding != 1) || (!data.data && data.size))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "tile data of encoding %d is not MVT (0) or MLT (1) bytes", encoding);
    return tile_answer(map, source_id, true, tile, data, (mln_buffer_view){ 0 }, completion,
                       diagnostic);
}

int32_t mln_map_set_custom_vector_source_tile_error(mln_map *map, mln_buffer_view source_id,
                                                    mln_canonical_tile_id tile,
                                                    mln_buffer_view message,
                                                    const mln_completion *completion,
                                                    mln_diagnostic *diagnostic)
{
    message.data = message.data ? message.data : "";
    return tile_answer(map, source_id, true, tile, (mln_buffer_view){ 0 }, message, completion,
                       diagnostic);
}

int32_t mln_map_invalidate_custom_vector_source_tile(mln_map *map, mln_buffer_view source_id,
                                                     mln_canonical_tile_id tile,
                                                     const mln_completion *completion,
                                                     mln_diagnostic *diagnostic)
{
    return invalidate(map, source_id, true, &tile, NULL, completion, diagnostic);
}

int32_t mln_map_invalidate_custom_vector_source_region(mln_map *map, mln_buffer_view source_id,
                                                       mln_lat_lng_bounds bounds,
                                                       const mln_completion *completion,
                                                       mln_diagnostic *diagnostic)
{
    return invalidate(map, source_id, true, NULL, &bounds, completion, diagnostic);
}

/* ---- features of a source ---- */

static bool has_type(const cJSON *object, const char *type)
{
    const char *name = cJSON_GetStringValue(cJSON_GetObjectItemCaseSensitive(object, "type"));
    return name && !strcmp(name, type);
}

static mln_lat_lng position(const cJSON *pair) /* [longitude, latitude] */
{
    return (mln_lat_lng){ cJSON_GetNumberValue(cJSON_GetArrayItem(pair, 1)),
                          cJSON_GetNumberValue(cJSON_GetArrayItem(pair, 0)) };
}

/* Appends copies of the features of GeoJSON data (a collection, a feature or a geometry). */
static void add_features(cJSON *list, const cJSON *data)
{
    const cJSON *item;
    if (has_type(data, "FeatureCollection")) {
        cJSON_ArrayForEach(item, cJSON_GetObjectItemCaseSensitive(data, "features"))
            add_features(list, item);
    } else if (has_type(data, "Feature")) {
        cJSON_AddItemToArray(list, cJSON_Duplicate(data, true));
    } else if (is_geo_json(data)) {
        cJSON *feature = cJSON_CreateObject();
        cJSON_AddStringToObject(feature, "type", "Feature");
        cJSON_AddObjectToObject(feature, "properties");
        cJSON_AddItemToObject(feature, "geometry", cJSON_Duplicate(data, true));
        cJSON_AddItemToArray(list, feature);
    }
}

/* ---- clusters: points merged level by level, from the raw points at clusterMaxZoom + 1 down
 * to zoom 0, within clusterRadius pixels of a 512-pixel tile; as in supercluster, a cluster's
 * id tells the level of its children ---- */

typedef struct {
    double x, y;                       /* world coordinates in 0..1 */
    size_t count;                      /* points */
    long id, parent;                   /* cluster id (-1: a point); the cluster one level up */
    const cJSON *feature;              /* the point's feature */
} cluster_item;
typedef struct { cluster_item *items; size_t count; } cluster_level;
typedef struct { cluster_level *levels; int top; long points; } clusters;

static bool near(const cluster_item *a, const cluster_item *b, double r)
{
    return (a->x - b->x) * (a->x - b->x) + (a->y - b->y) * (a->y - b->y) <= r * r;
}

static clusters make_clusters(const cJSON *source, const cJSON *features)
{
    double max = number_or(source, "clusterMaxZoom", number_or(source, "maxzoom", 18) - 1);
    clusters c = { .top = max < 0 ? 1 : max > 24 ? 25 : (int)max + 1 };
    c.levels = calloc(c.top + 1, sizeof *c.levels);
    cluster_level *raw = &c.levels[c.top];
    raw->items = malloc((cJSON_GetArraySize(features) + 1) * sizeof *raw->items);
    const cJSON *feature;
    cJSON_ArrayForEach(feature, features) {
        const cJSON *geometry = cJSON_GetObjectItemCaseSensitive(feature, "geometry");
        mln_screen_point p = world_point(position(cJSON_GetObjectItem(geometry, "coordinates")));
        if (has_type(geometry, "Point"))
            raw->items[raw->count++] = (cluster_item){ p.x, p.y, 1, -1, -1, feature };
    }
    c.points = (long)raw->count;
    double radius = number_or(source, "clusterRadius", 50);
    double min_points = number_or(source, "clusterMinPoints", 2);
    for (int z = c.top - 1; z >= 0; z--) {
        cluster_level *next = &c.levels[z + 1], *level = &c.levels[z];
        double r = radius / (512.0 * (double)(1L << z));
        bool *used = calloc(next->count + 1, 1);
        level->items = malloc((next->count + 1) * sizeof *level->items);
        for (size_t i = 0; i < next->count; i++) {
            cluster_item *seed = &next->items[i];
            size_t total = 0;
            for (size_t j = i; j < next->count && !used[i]; j++)
                if (!used[j] && near(seed, &next->items[j], r))
                    total += next->items[j].count;
            if (used[i])
                continue;
            if (total == seed->count || total < min_points) {
                level->items[level->count++] = *seed;
                continue;
            }
            cluster_item merged = { 0, 0, 0, ((long)i << 5) + z + 1 + c.points, -1, NULL };
            for (size_t j = i; j < next->count; j++) {
                cluster_item *other = &next->items[j];
                if (used[j] || !near(seed, other, r))
                    continue;
                used[j] = true;
                other->parent = merged.id;
                merged.x += other->x * other->count;
                merged.y += other->y * other->count;
                merged.count += other->count;
            }
            merged.x /= merged.count;
            merged.y /= merged.count;
            level->items[level->count++] = merged;
        }
        free(used);
    }
    return c;
}

static void clusters_free(clusters *c)
{
    for (int z = 0; z <= c->top; z++)
        free(c->levels[z].items);
    free(c->levels);
}

static cJSON *item_feature(const cluster_item *item)
{
    if (item->feature)
        return cJSON_Duplicate(item->feature, true);
    char abbreviated[32];
    if (item->count < 1000)
        snprintf(abbreviated, sizeof abbreviated, "%zu", item->count);
    else
        snprintf(abbreviated, sizeof abbreviated, "%.1fk", item->count / 1000.0);
    mln_lat_lng at = world_coordinate(item->x, item->y);
    const double pair[2] = { at.longitude, at.latitude };
    cJSON *feature = cJSON_CreateObject();
    cJSON_AddStringToObject(feature, "type", "Feature");
    cJSON_AddNumberToObject(feature, "id", item->id);
    cJSON *properties = cJSON_AddObjectToObject(feature, "properties");
    cJSON_AddTrueToObject(properties, "cluster");
    cJSON_AddNumberToObject(properties, "cluster_id", item->id);
    cJSON_AddNumberToObject(properties, "point_count", item->count);
    cJSON_AddStringToObject(properties, "point_count_abbreviated", abbreviated);
    cJSON *geometry = cJSON_AddObjectToObject(feature, "geometry");
    cJSON_AddStringToObject(geometry, "type", "Point");
    cJSON_AddItemToObject(geometry, "coordinates", cJSON_CreateDoubleArray(pair, 2));
    return feature;
}

/* The features of a source as the map shows them at zoom: a GeoJSON source's (clustered when it
 * clusters), a custom geometry source's tiles'. */
static cJSON *raw_features(stub_map *map, const cJSON *source)
{
    cJSON *list = cJSON_CreateArray();
    const cJSON *data = cJSON_GetObjectItemCaseSensitive(source, "data");
    if (cJSON_IsString(data))
        data = cJSON_GetObjectItemCaseSensitive(stub_style_state(map)->loaded, data->valuestring);
    add_features(list, data);
    for (struct stub_custom *custom = stub_style_state(map)->customs; custom; custom = custom->next)
        for (size_t i = 0; !strcmp(custom->id, source->string) && i < custom->tile_count; i++)
            add_features(list, custom->tiles[i].data);
    return list;
}

static cJSON *source_features(stub_map *map, const cJSON *source, double zoom)
{
    cJSON *list = raw_features(map, source), *shown;
    if (!cJSON_IsTrue(cJSON_GetObjectItemCaseSensitive(source, "cluster")))
        return list;
    clusters c = make_clusters(source, list);
    cluster_level *level = &c.levels[zoom < 0 ? 0 : zoom > c.top ? c.top : whole(zoom)];
    shown = cJSON_CreateArray();
    for (size_t i = 0; i < level->count; i++)
        cJSON_AddItemToArray(shown, item_feature(&level->items[i]));
    cJSON *feature;
    cJSON_ArrayForEach(feature, list)
        if (!has_type(cJSON_GetObjectItemCaseSensitive(feature, "geometry"), "Point"))
            cJSON_AddItemToArray(shown, cJSON_Duplicate(feature, true));
    clusters_free(&c);
    cJSON_Delete(list);
    return shown;
}

/* ---- queries ---- */

/* Filter and ids of query options; the filter must be an expression of the stand-in's core. */
static int32_t query_options_read(const query_options *options, cJSON **filter,
                                  mln_diagnostic *diagnostic)
{
    char error[256];
    bool feature = false, zoom = false;
    *filter = NULL;
    if (!options || !options->filter.size)
        return options && !STUB_HAS(options, query_options, filter)
            ? stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "query options are short")
            : MLN_STATUS_OK;
    *filter = stub_json(options->filter);
    if (*filter && stub_expr_check(*filter, &feature, &zoom, error, sizeof error))
        return MLN_STATUS_OK;
    cJSON_Delete(*filter);
    return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "filter: %s",
                     *filter ? error : "not JSON");
}

static bool listed(const query_options *options, const char *id)
{
    if (!options || !(options->fields & 0x1))
        return true;
    for (size_t i = 0; i < options->id_count; i++)
        if (stub_view_is(options->ids[i], id))
            return true;
    return false;
}

/* True when the feature passes filter (none: true), with its state, at zoom. */
static bool passes(stub_map *map, const cJSON *filter, const cJSON *feature, const cJSON *state,
                   double zoom)
{
    char error[8];
    stub_expr_context context = { true, zoom,
                                  cJSON_GetObjectItemCaseSensitive(feature, "properties"), state,
                                  stub_style_state(map)->global_state };
    cJSON *result = filter ? stub_expr_eval(filter, &context, error, sizeof error) : NULL;
    bool pass = !filter || cJSON_IsTrue(result);
    cJSON_Delete(result);
    return pass;
}

static cJSON *state_of(stub_map *map, const char *source, const char *source_layer,
                       const cJSON *feature)
{
    char key[64];
    stub_feature_key(cJSON_GetObjectItemCaseSensitive(feature, "id"), key, sizeof key);
    return stub_feature_state_of(map, source, source_layer, key);
}

/* Results: rows of views, as texts gathered first. */
typedef struct { char **texts; size_t count; } texts;

static void add_text(texts *list, const char *text)
{
    list->texts = realloc(list->texts, (list->count + 1) * sizeof *list->texts);
    list->texts[list->count++] = strdup(text ? text : "");
}

static int32_t answer_rows(const stub_completion *done, texts *list, size_t columns)
{
    stub_blob blob = { 0 };
    stub_blob_alloc(&blob, list->count * sizeof(mln_buffer_view));
    for (size_t i = 0; i < list->count; i++) {
        stub_blob_view(&blob, i * sizeof(mln_buffer_view), list->texts[i], strlen(list->texts[i]));
        free(list->texts[i]);
    }
    free(list->texts);
    return stub_style_answer(done, MLN_STATUS_OK, stub_blob_finish(&blob), list->count / columns,
                             columns * sizeof(mln_buffer_view));
}

/* Screen geometry: chains of points (a point, a line, a ring). */
typedef struct { mln_screen_point *points; size_t count; bool closed; } chain;
typedef struct { chain *chains; size_t count; bool polygon; } shape;

static void add_chain(shape *s, stub_map *map, const cJSON *positions, bool single, bool closed)
{
    size_t n = single ? 1 : cJSON_GetArraySize(positions), i = 0;
    chain c = { malloc((n + 1) * sizeof *c.points), n, closed };
    const cJSON *pair;
    if (single)
        c.points[0] = stub_pixel_for(&map->camera, map->extent, position(positions));
    else
        cJSON_ArrayForEach(pair, positions)
            c.points[i++] = stub_pixel_for(&map->camera, map->extent, position(pair));
    s->chains = realloc(s->chains, (s->count + 1) * sizeof *s->chains);
    s->chains[s->count++] = c;
}

static void add_geometry(shape *s, stub_map *map, const cJSON *geometry)
{
    const cJSON *at = cJSON_GetObjectItemCaseSensitive(geometry, "coordinates"), *part, *ring;
    if (has_type(geometry, "Point"))
        add_chain(s, map, at, true, false);
    cJSON_ArrayForEach(part, at) {
        if (has_type(geometry, "MultiPoint"))
            add_chain(s, map, part, true, false);
        if (has_type(geometry, "MultiLineString") || has_type(geometry, "Polygon"))
            add_chain(s, map, part, false, has_type(geometry, "Polygon"));
        if (has_type(geometry, "MultiPolygon"))
            cJSON_ArrayForEach(ring, part)
                add_chain(s, map, ring, false, true);
    }
    if (has_type(geometry, "LineString"))
        add_chain(s, map, at, false, false);
    s->polygon |= has_type(geometry, "Polygon") || has_type(geometry, "MultiPolygon");
    cJSON_ArrayForEach(part, cJSON_GetObjectItemCaseSensitive(geometry, "geometries"))
        add_geometry(s, map, part);
}

static double cross(mln_screen_point o, mln_screen_point a, mln_screen_point b)
{
    return (a.x - o.x) * (b.y - o.y) - (a.y - o.y) * (b.x - o.x);
}

/* Squared distance of p to the segment ab. */
static double point_segment(mln_screen_point p, mln_screen_point a, mln_screen_point b)
{
    double dx = b.x - a.x, dy = b.y - a.y, length = dx * dx + dy * dy;
    double t = length ? ((p.x - a.x) * dx + (p.y - a.y) * dy) / length : 0;
    t = t < 0 ? 0 : t > 1 ? 1 : t;
    double ex = p.x - a.x - t * dx, ey = p.y - a.y - t * dy;
    return ex * ex + ey * ey;
}

static double segments(mln_screen_point a, mln_screen_point b, mln_screen_point c,
                       mln_screen_point d)
{
    if ((cross(a, b, c) > 0) != (cross(a, b, d) > 0) && (cross(c, d, a) > 0) != (cross(c, d, b) > 0))
        return 0;
    double best = point_segment(a, c, d), next;
    if ((next = point_segment(b, c, d)) < best) best = next;
    if ((next = point_segment(c, a, b)) < best) best = next;
    if ((next = point_segment(d, a, b)) < best) best = next;
    return best;
}

/* Even-odd rule over the rings. */
static bool inside(const chain *rings, size_t count, mln_screen_point p)
{
    bool in = false;
    for (size_t r = 0; r < count; r++)
        for (size_t i = 0, j = rings[r].count - 1; i < rings[r].count; j = i++) {
            mln_screen_point a = rings[r].points[i], b = rings[r].points[j];
            if ((a.y > p.y) != (b.y > p.y) && p.x < (b.x - a.x) * (p.y - a.y) / (b.y - a.y) + a.x)
                in = !in;
        }
    return in;
}

static size_t segment_count(const chain *c)
{
    return c->count < 2 ? c->count : c->closed ? c->count : c->count - 1;
}

/* True when the shape comes within radius of the query chain or they overlap. */
static bool hits(const shape *s, const chain *query, double radius)
{
    for (size_t k = 0; k < s->count; k++) {
        const chain *c = &s->chains[k];
        for (size_t i = 0; i < segment_count(c); i++)
            for (size_t j = 0; j < segment_count(query); j++)
                if (segments(c->points[i], c->points[(i + 1) % c->count], query->points[j],
                             query->points[(j + 1) % query->count]) <= radius * radius)
                    return true;
    }
    if (query->closed && s->count && s->chains[0].count && inside(query, 1, s->chains[0].points[0]))
        return true;
    return s->polygon && inside(s->chains, s->count, query->points[0]);
}

/* How far from its geometry a layer draws: circle radius, half the line width. */
static double reach(const cJSON *layer)
{
    const cJSON *paint = cJSON_GetObjectItemCaseSensitive(layer, "paint");
    if (has_type(layer, "circle"))
        return number_or(paint, "circle-radius", 5);
    if (has_type(layer, "line"))
        return number_or(paint, "line-width", 1) / 2;
    return 0;
}

int32_t stub_query_rendered_features(const void *handle, const void *geometry_in,
                                     const void *options_in, const mln_completion *completion,
                                     mln_diagnostic *diagnostic)
{
    const query_geometry *geometry = geometry_in;
    const query_options *options = options_in;
    if (!geometry || geometry->size < sizeof *geometry || geometry->tag < 1 || geometry->tag > 3 ||
        (geometry->tag == 3 && (!geometry->value.line.count || !geometry->value.line.points)))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "query geometry is not a point, "
                                                                  "box or line string");
    mln_screen_point box[4] = { geometry->value.box[0], { geometry->value.box[1].x, geometry->value.box[0].y },
                                geometry->value.box[1], { geometry->value.box[0].x, geometry->value.box[1].y } };
    chain query = geometry->tag == 1 ? (chain){ box, 1, false }
                : geometry->tag == 2 ? (chain){ box, 4, true }
                : (chain){ (mln_screen_point *)geometry->value.line.points,
                           geometry->value.line.count, false };
    cJSON *filter;
    int32_t status = query_options_read(options, &filter, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    stub_completion done;
    stub_map *map = stub_style_enter(handle, completion, &done, diagnostic);
    if (!map) {
        cJSON_Delete(filter);
        return MLN_STATUS_INVALID_ARGUMENT;
    }
    texts rows = { 0 };
    cJSON *doc = map->style, *layers = cJSON_GetObjectItem(doc, "layers"), *feature;
    double zoom = map->camera.zoom;
    for (int index = cJSON_GetArraySize(layers) - 1; index >= 0; index--) { /* top first */
        const cJSON *layer = cJSON_GetArrayItem(layers, index);
        const char *id = cJSON_GetStringValue(cJSON_GetObjectItem(layer, "id"));
        const char *name = cJSON_GetStringValue(cJSON_GetObjectItem(layer, "source"));
        const char *source_layer = cJSON_GetStringValue(cJSON_GetObjectItem(layer, "source-layer"));
        const char *shown = cJSON_GetStringValue(
            cJSON_GetObjectItem(cJSON_GetObjectItem(layer, "layout"), "visibility"));
        cJSON *source = name ? cJSON_GetObjectItemCaseSensitive(cJSON_GetObjectItem(doc, "sources"),
                                                                name) : NULL;
        if (!source || !id || !listed(options, id) || (shown && !strcmp(shown, "none")) ||
            zoom < number_or(layer, "minzoom", 0) || zoom >= number_or(layer, "maxzoom", 24))
            continue;
        cJSON *features = source_features(map, source, zoom);
        const cJSON *layer_filter = cJSON_GetObjectItemCaseSensitive(layer, "filter");
        cJSON_ArrayForEach(feature, features) {
            cJSON *state = state_of(map, name, source_layer, feature);
            shape s = { 0 };
            add_geometry(&s, map, cJSON_GetObjectItemCaseSensitive(feature, "geometry"));
            bool hit = passes(map, layer_filter, feature, state, zoom) &&
                       passes(map, filter, feature, state, zoom) && hits(&s, &query, reach(layer));
            for (size_t k = 0; k < s.count; k++)
                free(s.chains[k].points);
            free(s.chains);
            if (!hit)
                continue;
            char *text = cJSON_PrintUnformatted(feature);
            add_text(&rows, text);
            free(text);
            add_text(&rows, id);
            add_text(&rows, name);
            add_text(&rows, source_layer);
            text = state ? cJSON_PrintUnformatted(state) : NULL;
            add_text(&rows, text ? text : "{}");
            free(text);
        }
        cJSON_Delete(features);
    }
    cJSON_Delete(filter);
    return answer_rows(&done, &rows, 5);
}

int32_t stub_query_source_features(const void *handle, mln_buffer_view source_id,
                                   const void *options, const mln_completion *completion,
                                   mln_diagnostic *diagnostic)
{
    cJSON *filter, *feature;
    int32_t status = query_options_read(options, &filter, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    stub_completion done;
    stub_map *map = stub_style_enter(handle, completion, &done, diagnostic);
    if (!map) {
        cJSON_Delete(filter);
        return MLN_STATUS_INVALID_ARGUMENT;
    }
    texts rows = { 0 };
    cJSON *source = stub_style_find(cJSON_GetObjectItem(map->style, "sources"), source_id);
    cJSON *features = source ? source_features(map, source, map->camera.zoom) : NULL;
    cJSON_ArrayForEach(feature, features) {
        if (!passes(map, filter, feature, state_of(map, source->string, NULL, feature),
                    map->camera.zoom))
            continue;
        char *text = cJSON_PrintUnformatted(feature);
        add_text(&rows, text);
        add_text(&rows, "");
        free(text);
    }
    cJSON_Delete(features);
    cJSON_Delete(filter);
    return answer_rows(&done, &rows, 2);
}

/* ---- cluster inspection ---- */

/* Appends the points under cluster id (children at its origin level) to list. */
static void add_leaves(const clusters *c, long id, cJSON *list)
{
    const cluster_level *level = &c->levels[(id - c->points) & 31];
    for (size_t i = 0; i < level->count; i++)
        if (level->items[i].parent == id) {
            if (level->items[i].feature)
                cJSON_AddItemToArray(list, cJSON_Duplicate(level->items[i].feature, true));
            else
                add_leaves(c, level->items[i].id, list);
        }
}

enum { CHILDREN, LEAVES, EXPANSION_ZOOM };

static int32_t cluster_query(const void *handle, mln_buffer_view source_id, uint32_t cluster_id,
                             int what, uint32_t limit, uint32_t offset,
                             const mln_completion *completion, mln_diagnostic *diagnostic)
{
    STUB_ENTER(map, handle);
    int32_t status;
    cJSON *source = FIND(map, source_id, 4);
    if (source && !cJSON_IsTrue(cJSON_GetObjectItemCaseSensitive(source, "cluster")))
        status = stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "source \"%s\" does not cluster",
                           source->string);
    if (status != MLN_STATUS_OK)
        return stub_style_answer(&done, status, NULL, 0, 0);
    cJSON *points = raw_features(map, source), *features = cJSON_CreateArray(), *list = NULL;
    clusters c = make_clusters(source, points);
    long id = cluster_id, origin = (id - c.points) & 31;
    bool found = false;
    for (size_t i = 0; id >= c.points && origin >= 1 && origin <= c.top &&
                       i < c.levels[origin].count; i++)
        if (c.levels[origin].items[i].parent == id) {
            found = true;
            cJSON_AddItemToArray(features, item_feature(&c.levels[origin].items[i]));
        }
    void *value = NULL;
    if (!found) {
        status = stub_fail(diagnostic, MLN_STATUS_NOT_FOUND, "source \"%s\" has no cluster %u",
                           source->string, cluster_id);
    } else if (what == EXPANSION_ZOOM) { /* a cluster has two children or more at its origin */
        value = malloc(sizeof(uint32_t));
        *(uint32_t *)value = (uint32_t)origin;
    } else {
        if (what == LEAVES) {
            list = cJSON_CreateArray();
            add_leaves(&c, id, list);
            cJSON_Delete(features);
            features = cJSON_CreateArray();
            for (uint32_t i = offset; i < (uint32_t)cJSON_GetArraySize(list) && i - offset < limit; i++)
                cJSON_AddItemToArray(features, cJSON_Duplicate(cJSON_GetArrayItem(list, i), true));
        }
        cJSON *collection = cJSON_CreateObject();
        cJSON_AddStringToObject(collection, "type", "FeatureCollection");
        cJSON_AddItemToObject(collection, "features", features);
        features = NULL;
        char *text = cJSON_PrintUnformatted(collection);
        cJSON_Delete(collection);
        stub_blob blob = { 0 };
        stub_blob_view(&blob, stub_blob_alloc(&blob, sizeof(mln_buffer_view)), text, strlen(text));
        value = stub_blob_finish(&blob);
        free(text);
    }
    clusters_free(&c);
    cJSON_Delete(points);
    cJSON_Delete(features);
    cJSON_Delete(list);
    return stub_style_answer(&done, status, value, 1,
                             what == EXPANSION_ZOOM ? sizeof(uint32_t) : sizeof(mln_buffer_view));
}

int32_t stub_cluster_children(const void *map, mln_buffer_view source_id, uint32_t cluster_id,
                              const mln_completion *completion, mln_diagnostic *diagnostic)
{
    return cluster_query(map, source_id, cluster_id, CHILDREN, 0, 0, completion, diagnostic);
}

int32_t stub_cluster_leaves(const void *map, mln_buffer_view source_id, uint32_t cluster_id,
                            uint32_t limit, uint32_t offset, const mln_completion *completion,
                            mln_diagnostic *diagnostic)
{
    return cluster_query(map, source_id, cluster_id, LEAVES, limit, offset, completion, diagnostic);
}

int32_t stub_cluster_expansion_zoom(const void *map, mln_buffer_view source_id,
                                    uint32_t cluster_id, const mln_completion *completion,
                                    mln_diagnostic *diagnostic)
{
    return cluster_query(map, source_id, cluster_id, EXPANSION_ZOOM, 0, 0, completion, diagnostic);
}
