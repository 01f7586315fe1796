/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Offline regions and the ambient cache of a runtime, kept in memory. The stand-in fetches no
 * tiles: a region's required tiles are counted from its definition (the web-mercator tiles that
 * cover its bounds, or the bounding box of its GeoJSON geometry, over its zoom range), and an
 * active download completes at once. When the runtime has a cache path (other than ":memory:")
 * its region table is read from that file on first use and written back on every change; that
 * file format is also what mergeOfflineRegions reads from a side database. */
#include "mln_stub.h"

#include <cjson/cJSON.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

enum { DEFINITION_TILE_PYRAMID = 1, DEFINITION_GEOMETRY = 2 };
enum { DOWNLOAD_INACTIVE = 0, DOWNLOAD_ACTIVE = 1 };
enum { CACHE_CLEAR = 1, CACHE_INVALIDATE = 2, CACHE_PACK = 3, CACHE_RESET = 4 };
#define OFFLINE_REGION_STATUS_CHANGED 17u /* RuntimeEventType; its flag is 1 << 17 */
#define PAYLOAD_OFFLINE_STATUS 7u
#define MAX_TILE_ZOOM 25                  /* the deepest zoom the renderer's camera reaches */
#define MAX_LATITUDE 85.0511287798066
#define TABLE_MAGIC "mln stand-in offline regions 1\n"

typedef struct {
    mln_buffer_view style_url;
    mln_lat_lng_bounds bounds;
    double min_zoom, max_zoom;
    float pixel_ratio;
    bool include_ideographs;
} tile_pyramid_definition;

typedef struct {
    mln_buffer_view style_url;
    mln_buffer_view geometry; /* GeoJSON */
    double min_zoom, max_zoom;
    float pixel_ratio;
    bool include_ideographs;
} geometry_definition;

typedef struct {
    uint32_t size; /* 80 */
    uint32_t tag;  /* DEFINITION_* */
    union { tile_pyramid_definition tile_pyramid; geometry_definition geometry; };
} region_definition;

typedef struct {
    int64_t id;
    region_definition definition;
    mln_buffer_view metadata;
} region_info;

typedef struct {
    uint32_t download_state;
    uint64_t completed_resource_count, completed_resource_size, completed_tile_count;
    uint64_t required_tile_count, completed_tile_size, required_resource_count;
    bool required_resource_count_is_precise, complete;
} region_status;

_Static_assert(sizeof(tile_pyramid_definition) == 72 && sizeof(geometry_definition) == 56 &&
               sizeof(region_definition) == 80 && sizeof(region_info) == 104 &&
               sizeof(region_status) == 64, "offline layouts");

/* A region; the views in its info point at heap copies it owns. A table file holds each region
 * as this struct (its view pointers meaningless there) followed by the bytes of its views. */
typedef struct region {
    region_info info;
    uint64_t tiles;    /* required tiles, counted from the definition */
    uint64_t observed; /* RuntimeEventFlag bits */
    uint32_t state;    /* DOWNLOAD_* */
    bool downloaded;
} region;

typedef struct stub_offline {
    stub_runtime *runtime;
    region **regions;
    size_t count;
    int64_t next_id;
} stub_offline;

/* ---- regions ---- */

/* The views of an info: style URL, metadata and, for a geometry, the GeoJSON. */
static size_t views_of(region_info *info, mln_buffer_view **v)
{
    v[0] = &info->definition.tile_pyramid.style_url;
    v[1] = &info->metadata;
    v[2] = &info->definition.geometry.geometry;
    return info->definition.tag == DEFINITION_GEOMETRY ? 3 : 2;
}

static void region_free(region *r)
{
    mln_buffer_view *v[3];
    for (size_t i = 0, n = views_of(&r->info, v); i < n; i++)
        free((void *)v[i]->data);
    free(r);
}

static uint32_t tile_index(double fraction, uint32_t n)
{
    double i = floor(fraction * n);
    return i < 0 ? 0 : i >= n ? n - 1 : (uint32_t)i;
}

static uint32_t tile_x(double longitude, uint32_t n) { return tile_index((longitude + 180) / 360, n); }

static uint32_t tile_y(double latitude, uint32_t n) /* spherical mercator */
{
    double s = sin(fmax(-MAX_LATITUDE, fmin(MAX_LATITUDE, latitude)) * M_PI / 180);
    return tile_index((1 - 0.5 * log((1 + s) / (1 - s)) / M_PI) / 2, n);
}

/* Widens *b by every [longitude, latitude] position under a GeoJSON node. */
static void add_positions(const cJSON *node, mln_lat_lng_bounds *b, bool *any)
{
    if (cJSON_IsArray(node) && cJSON_GetArraySize(node) >= 2 &&
        cJSON_IsNumber(cJSON_GetArrayItem(node, 0))) {
        double lng = cJSON_GetArrayItem(node, 0)->valuedouble;
        double lat = cJSON_GetArrayItem(node, 1)->valuedouble;
        if (!*any)
            *b = (mln_lat_lng_bounds){ { lat, lng }, { lat, lng } };
        b->southwest = (mln_lat_lng){ fmin(b->southwest.latitude, lat), fmin(b->southwest.longitude, lng) };
        b->northeast = (mln_lat_lng){ fmax(b->northeast.latitude, lat), fmax(b->northeast.longitude, lng) };
        *any = true;
    } else if (cJSON_IsArray(node)) {
        const cJSON *item;
        cJSON_ArrayForEach(item, node) add_positions(item, b, any);
    } else if (cJSON_IsObject(node)) {
        static const char *const members[] = { "coordinates", "geometry", "geometries", "features" };
        for (size_t i = 0; i < 4; i++)
            add_positions(cJSON_GetObjectItemCaseSensitive(node, members[i]), b, any);
    }
}

/* Checks a definition and counts the web-mercator tiles covering its bounds (a geometry: its
 * bounding box) at each zoom from floor(min_zoom) to ceil(max_zoom). */
static int32_t count_tiles(const region_definition *d, uint64_t *tiles, mln_diagnostic *diagnostic)
{
    const geometry_definition *g = &d->geometry;
    bool is_geometry = d->tag == DEFINITION_GEOMETRY;
    double min_zoom = is_geometry ? g->min_zoom : d->tile_pyramid.min_zoom;
    double max_zoom = is_geometry ? g->max_zoom : d->tile_pyramid.max_zoom;
    if (!(min_zoom >= 0 && max_zoom >= min_zoom))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "zoom range [%g, %g] is not 0 <= min <= max", min_zoom, max_zoom);
    mln_lat_lng_bounds b = d->tile_pyramid.bounds;
    if (is_geometry) {
        cJSON *json = cJSON_ParseWithLength(g->geometry.data, g->geometry.size);
        bool any = false;
        add_positions(json, &b, &any);
        cJSON_Delete(json);
        if (!any)
            return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "geometry is not GeoJSON with coordinates");
    }
    if (!(b.southwest.latitude <= b.northeast.latitude && b.southwest.longitude <= b.northeast.longitude))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "bounds' southwest is not south-west of their northeast");
    int first = min_zoom > MAX_TILE_ZOOM ? MAX_TILE_ZOOM + 1 : (int)floor(min_zoom);
    int last = max_zoom > MAX_TILE_ZOOM ? MAX_TILE_ZOOM : (int)ceil(max_zoom);
    *tiles = 0;
    for (int z = first; z <= last; z++) {
        uint32_t n = 1u << z;
        *tiles += (uint64_t)(tile_x(b.northeast.longitude, n) - tile_x(b.southwest.longitude, n) + 1) *
                  (tile_y(b.southwest.latitude, n) - tile_y(b.northeast.latitude, n) + 1);
    }
    return MLN_STATUS_OK;
}

static mln_buffer_view copy_view(mln_buffer_view v)
{
    return (mln_buffer_view){ stub_strdup_view((mln_buffer_view){ v.data ? v.data : "", v.size }), v.size };
}

/* A region from a borrowed definition and metadata, or NULL after a diagnostic. */
static region *region_new(const region_definition *d, mln_buffer_view metadata, mln_diagnostic *diagnostic)
{
    uint64_t tiles;
    if (count_tiles(d, &tiles, diagnostic) != MLN_STATUS_OK)
        return NULL;
    region *r = calloc(1, sizeof *r);
    r->info.definition = *d;
    r->info.metadata = metadata;
    mln_buffer_view *v[3];
    for (size_t i = 0, n = views_of(&r->info, v); i < n; i++)
        *v[i] = copy_view(*v[i]);
    r->tiles = tiles;
    return r;
}

static region_status status_of(const region *r)
{
    uint64_t resources = r->tiles + (r->info.definition.tile_pyramid.style_url.size > 0); /* + style */
    return (region_status){
        .download_state = r->state,
        .completed_resource_count = r->downloaded ? resources : 0,
        .completed_tile_count = r->downloaded ? r->tiles : 0,
        .required_tile_count = r->tiles,
        .required_resource_count = resources,
        .required_resource_count_is_precise = true,
        .complete = r->downloaded,
    };
}

/* Lock held. Reports the region's status to the runtime's handler when the region is observed. */
static void report_status(stub_offline *o, const region *r)
{
    if (!(r->observed & (1ull << OFFLINE_REGION_STATUS_CHANGED)))
        return;
    region_status status = status_of(r);
    char message[96];
    snprintf(message, sizeof message, "offline region %lld: %llu of %llu tiles", (long long)r->info.id,
             (unsigned long long)status.completed_tile_count, (unsigned long long)status.required_tile_count);
    stub_event *event = stub_event_push(o->runtime, OFFLINE_REGION_STATUS_CHANGED, MLN_EVENT_SOURCE_RUNTIME,
                                        (uint64_t)(uintptr_t)o->runtime->handle, o->runtime->generation, message);
    if (!event)
        return;
    event->event.payload_tag = PAYLOAD_OFFLINE_STATUS; /* {int64 region_id; status@8} */
    memcpy(event->event.payload.bytes, &r->info.id, 8);
    memcpy(event->event.payload.bytes + 8, &status, sizeof status);
}

/* The infos of n regions in one heap block, their views' bytes after the array (stub_complete
 * frees the block after the callback). */
static void *pack_infos(region *const *regions, size_t n)
{
    mln_buffer_view *v[3];
    size_t total = n * sizeof(region_info);
    for (size_t i = 0; i < n; i++)
        for (size_t j = 0, k = views_of(&regions[i]->info, v); j < k; j++)
            total += v[j]->size;
    region_info *infos = malloc(total ? total : 1);
    char *bytes = (char *)(infos + n);
    for (size_t i = 0; i < n; i++) {
        infos[i] = regions[i]->info;
        for (size_t j = 0, k = views_of(&infos[i], v); j < k; j++) {
            memcpy(bytes, v[j]->data, v[j]->size);
            v[j]->data = bytes;
            bytes += v[j]->size;
        }
    }
    return infos;
}

/* ---- region tables on disk ---- */

static bool cache_file(const stub_runtime *runtime)
{
    return runtime->cache_path && *runtime->cache_path && strcmp(runtime->cache_path, ":memory:");
}

/* Reads the regions of a table file: NOT_FOUND when it can't be opened, INVALID_ARGUMENT when it
 * is no table. */
static int32_t read_table(const char *path, region ***out, size_t *out_count, mln_diagnostic *diagnostic)
{
    FILE *file = fopen(path, "rb");
    if (!file)
        return stub_fail(diagnostic, MLN_STATUS_NOT_FOUND, "can't open offline database \"%s\"", path);
    char magic[sizeof TABLE_MAGIC - 1];
    bool ok = fread(magic, sizeof magic, 1, file) == 1 && !memcmp(magic, TABLE_MAGIC, sizeof magic);
    region **regions = NULL, *r = NULL;
    size_t count = 0;
    while (ok && fread(r = malloc(sizeof *r), sizeof *r, 1, file) == 1) {
        regions = realloc(regions, (count + 1) * sizeof *regions);
        regions[count++] = r;
        r->observed = 0;
        r->state = DOWNLOAD_INACTIVE;
        mln_buffer_view *v[3];
        size_t n = views_of(&r->info, v);
        for (size_t i = 0; i < n; i++)
            v[i]->data = NULL;
        for (size_t i = 0; ok && i < n; i++) {
            char *data = calloc(1, v[i]->size + 1);
            ok = fread(data, 1, v[i]->size, file) == v[i]->size;
            v[i]->data = data;
        }
        ok = ok && (r->info.definition.tag == DEFINITION_TILE_PYRAMID || r->info.definition.tag == DEFINITION_GEOMETRY) &&
             count_tiles(&r->info.definition, &r->tiles, NULL) == MLN_STATUS_OK;
    }
    if (ok)
        free(r);
    ok = ok && feof(file);
    fclose(file);
    if (!ok) {
        while (count)
            region_free(regions[--count]);
        free(regions);
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "\"%s\" is not an offline region table", path);
    }
    *out = regions;
    *out_count = count;
    return MLN_STATUS_OK;
}

/* Lock held. Writes the runtime's region table to its cache file; a heap message on failure. */
static char *save(const stub_offline *o)
{
    if (!cache_file(o->runtime))
        return NULL;
    FILE *file = fopen(o->runtime->cache_path, "wb");
    bool ok = file && fwrite(TABLE_MAGIC, sizeof TABLE_MAGIC - 1, 1, file) == 1;
    for (size_t i = 0; ok && i < o->count; i++) {
        mln_buffer_view *v[3];
        ok = fwrite(o->regions[i], sizeof *o->regions[i], 1, file) == 1;
        for (size_t j = 0, n = views_of(&o->regions[i]->info, v); ok && j < n; j++)
            ok = fwrite(v[j]->data, 1, v[j]->size, file) == v[j]->size;
    }
    if ((file && fclose(file)) || !ok) {
        char *message = malloc(4200);
        snprintf(message, 4200, "can't write the offline region table to \"%s\"", o->runtime->cache_path);
        return message;
    }
    return NULL;
}

/* ---- per-runtime state ---- */

/* Lock held. The runtime's offline state, read from its cache file on first use. */
static int32_t open_offline(mln_runtime *handle, stub_offline **out, mln_diagnostic *diagnostic)
{
    stub_runtime *runtime = stub_handle_get(STUB_RUNTIME, handle, diagnostic);
    if (!runtime)
        return MLN_STATUS_INVALID_ARGUMENT;
    if (!runtime->offline) {
        stub_offline *o = calloc(1, sizeof *o);
        o->runtime = runtime;
        o->next_id = 1;
        int32_t status = cache_file(runtime) ? read_table(runtime->cache_path, &o->regions, &o->count, diagnostic)
                                             : MLN_STATUS_OK;
        if (status != MLN_STATUS_OK && status != MLN_STATUS_NOT_FOUND) { /* no file yet: no regions */
            free(o);
            return status;
        }
        for (size_t i = 0; i < o->count; i++)
            if (o->regions[i]->info.id >= o->next_id)
                o->next_id = o->regions[i]->info.id + 1;
        runtime->offline = o;
    }
    *out = runtime->offline;
    return MLN_STATUS_OK;
}

static void add_region(stub_offline *o, region *r)
{
    r->info.id = o->next_id++;
    o->regions = realloc(o->regions, (o->count + 1) * sizeof *o->regions);
    o->regions[o->count++] = r;
}

/* Completes with value (count elements of size bytes, or none) unless saving failed (error). */
static void finish(const stub_completion *done, char *error, void *value, size_t count, size_t size)
{
    if (error) {
        free(value);
        value = NULL;
    }
    stub_complete(done, error ? MLN_STATUS_NATIVE_ERROR : MLN_STATUS_OK, error, 0, 0, value, count, size);
    free(error);
}

/* ---- offline regions ---- */

int32_t mln_runtime_create_offline_region(mln_runtime *runtime, const region_definition *definition,
                                          const uint8_t *metadata, size_t metadata_size,
                                          const mln_completion *completion, mln_diagnostic *diagnostic)
{
    if (!definition || !STUB_HAS(definition, region_definition, tag) ||
        (definition->tag != DEFINITION_TILE_PYRAMID && definition->tag != DEFINITION_GEOMETRY) ||
        (definition->tag == DEFINITION_TILE_PYRAMID ? !STUB_HAS(definition, region_definition, tile_pyramid)
                                                    : !STUB_HAS(definition, region_definition, geometry)))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "definition is NULL, of an unknown kind, or shorter than its kind");
    if (!metadata && metadata_size)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "metadata is NULL");
    stub_completion done;
    int32_t status = stub_completion_take(completion, &done, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    region *r = region_new(definition, (mln_buffer_view){ metadata, metadata_size }, diagnostic);
    if (!r)
        return MLN_STATUS_INVALID_ARGUMENT;
    stub_lock();
    stub_offline *o;
    status = open_offline(runtime, &o, diagnostic);
    if (status != MLN_STATUS_OK) {
        stub_unlock();
        region_free(r);
        return status;
    }
    add_region(o, r);
    char *error = save(o);
    void *info = pack_infos(&r, 1);
    stub_unlock();
    finish(&done, error, info, 1, sizeof(region_info));
    return MLN_STATUS_OK;
}

int32_t mln_runtime_list_offline_regions(mln_runtime *runtime, const mln_completion *completion,
                                         mln_diagnostic *diagnostic)
{
    stub_completion done;
    int32_t status = stub_completion_take(completion, &done, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    stub_lock();
    stub_offline *o;
    status = open_offline(runtime, &o, diagnostic);
    size_t count = status == MLN_STATUS_OK ? o->count : 0;
    void *infos = status == MLN_STATUS_OK ? pack_infos(o->regions, count) : NULL;
    stub_unlock();
    if (status != MLN_STATUS_OK)
        return status;
    stub_complete(&done, MLN_STATUS_OK, NULL, 0, 0, infos, count, sizeof(region_info));
    return MLN_STATUS_OK;
}

/* Adds the regions of the side database's table with ids of this runtime; completes with them. */
int32_t mln_runtime_merge_offline_regions(mln_runtime *runtime, mln_buffer_view side_database_path,
                                          const mln_completion *completion, mln_diagnostic *diagnostic)
{
    if (!side_database_path.data)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "side database path is NULL");
    stub_completion done;
    int32_t status = stub_completion_take(completion, &done, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    char *path = stub_strdup_view(side_database_path);
    region **merged = NULL;
    size_t count = 0;
    stub_lock();
    stub_offline *o;
    status = open_offline(runtime, &o, diagnostic);
    if (status == MLN_STATUS_OK)
        status = read_table(path, &merged, &count, diagnostic);
    free(path);
    if (status != MLN_STATUS_OK) {
        stub_unlock();
        return status;
    }
    for (size_t i = 0; i < count; i++)
        add_region(o, merged[i]);
    char *error = save(o);
    void *infos = pack_infos(merged, count);
    stub_unlock();
    free(merged);
    finish(&done, error, infos, count, sizeof(region_info));
    return MLN_STATUS_OK;
}

/* The calls on one region; those from OP_DELETE on change it and rewrite the cache file. */
enum region_op { OP_GET, OP_STATUS, OP_OBSERVE, OP_DELETE, OP_INVALIDATE, OP_DOWNLOAD, OP_METADATA };

static int32_t region_call(mln_runtime *runtime, int64_t region_id, enum region_op op, uint64_t value,
                           const uint8_t *bytes, const mln_completion *completion, mln_diagnostic *diagnostic)
{
    stub_completion done;
    int32_t status = stub_completion_take(completion, &done, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    stub_lock();
    stub_offline *o;
    region *r = NULL;
    size_t i = 0;
    status = open_offline(runtime, &o, diagnostic);
    for (; status == MLN_STATUS_OK && i < o->count && !r; i++)
        if (o->regions[i]->info.id == region_id) {
            r = o->regions[i];
            break;
        }
    if (status == MLN_STATUS_OK && !r && op != OP_GET) /* a missing region gets null */
        status = stub_fail(diagnostic, MLN_STATUS_NOT_FOUND, "offline region %lld does not exist", (long long)region_id);
    if (status != MLN_STATUS_OK) {
        stub_unlock();
        return status;
    }
    void *result = NULL;
    size_t size = sizeof(region_info);
    switch (op) {
    case OP_GET:
        result = r ? pack_infos(&r, 1) : NULL;
        break;
    case OP_STATUS:
        result = malloc(size = sizeof(region_status));
        *(region_status *)result = status_of(r);
        break;
    case OP_OBSERVE:
        r->observed = value;
        break;
    case OP_DELETE:
        memmove(&o->regions[i], &o->regions[i + 1], (--o->count - i) * sizeof *o->regions);
        region_free(r);
        break;
    case OP_INVALIDATE: /* its tiles must be fetched again; an active download does so at once */
        r->downloaded = r->state == DOWNLOAD_ACTIVE;
        report_status(o, r);
        break;
    case OP_DOWNLOAD:
        if (r->state != value) {
            r->state = (uint32_t)value;
            r->downloaded |= r->state == DOWNLOAD_ACTIVE;
            report_status(o, r);
        }
        break;
    case OP_METADATA:
        free((void *)r->info.metadata.data);
        r->info.metadata = copy_view((mln_buffer_view){ bytes, value });
        result = pack_infos(&r, 1);
        break;
    }
    char *error = op >= OP_DELETE ? save(o) : NULL;
    stub_unlock();
    finish(&done, error, result, 1, size);
    return MLN_STATUS_OK;
}

int32_t mln_runtime_get_offline_region(mln_runtime *runtime, int64_t region_id,
                                       const mln_completion *completion, mln_diagnostic *diagnostic)
{
    return region_call(runtime, region_id, OP_GET, 0, NULL, completion, diagnostic);
}

int32_t mln_runtime_get_offline_region_status(mln_runtime *runtime, int64_t region_id,
                                              const mln_completion *completion, mln_diagnostic *diagnostic)
{
    return region_call(runtime, region_id, OP_STATUS, 0, NULL, completion, diagnostic);
}

int32_t mln_runtime_set_offline_region_observed(mln_runtime *runtime, int64_t region_id, uint64_t events,
                                                const mln_completion *completion, mln_diagnostic *diagnostic)
{
    return region_call(runtime, region_id, OP_OBSERVE, events, NULL, completion, diagnostic);
}

int32_t mln_runtime_delete_offline_region(mln_runtime *runtime, int64_t region_id,
                                          const mln_completion *completion, mln_diagnostic *diagnostic)
{
    return region_call(runtime, region_id, OP_DELETE, 0, NULL, completion, diagnostic);
}

int32_t mln_runtime_invalidate_offline_region(mln_runtime *runtime, int64_t region_id,
                                              const mln_completion *completion, mln_diagnostic *diagnostic)
{
    return region_call(runtime, region_id, OP_INVALIDATE, 0, NULL, completion, diagnostic);
}

int32_t mln_runtime_set_offline_region_download_state(mln_runtime *runtime, int64_t region_id, int32_t state,
                                                      const mln_completion *completion,
                                                      mln_diagnostic *diagnostic)
{
    if (state != DOWNLOAD_INACTIVE && state != DOWNLOAD_ACTIVE)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "download state %d is neither INACTIVE (0) nor ACTIVE (1)", state);
    return region_call(runtime, region_id, OP_DOWNLOAD, (uint64_t)state, NULL, completion, diagnostic);
}

int32_t mln_runtime_update_offline_region_metadata(mln_runtime *runtime, int64_t region_id,
                                                   const uint8_t *metadata, size_t metadata_size,
                                                   const mln_completion *completion,
                                                   mln_diagnostic *diagnostic)
{
    if (!metadata && metadata_size)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "metadata is NULL");
    return region_call(runtime, region_id, OP_METADATA, metadata_size, metadata, completion, diagnostic);
}

/* ---- ambient cache ---- */

int32_t mln_runtime_run_cache_database_operation(mln_runtime *runtime, int32_t operation,
                                                 const mln_completion *completion, mln_diagnostic *diagnostic)
{
    if (operation < CACHE_CLEAR || operation > CACHE_RESET)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "cache database operation %d is not CLEAR, INVALIDATE, PACK or RESET", operation);
    stub_completion done;
    int32_t status = stub_completion_take(completion, &done, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    stub_lock();
    stub_offline *o;
    status = open_offline(runtime, &o, diagnostic);
    if (status != MLN_STATUS_OK) {
        stub_unlock();
        return status;
    }
    /* CLEAR empties the ambient cache (resource.c) and INVALIDATE marks it expired; PACK
     * rewrites the database; RESET empties it, ambient cache and offline regions included. */
    stub_ambient_cache(o->runtime, operation == CACHE_CLEAR || operation == CACHE_RESET,
                       operation == CACHE_INVALIDATE);
    if (operation == CACHE_RESET)
        while (o->count)
            region_free(o->regions[--o->count]);
    char *error = operation >= CACHE_PACK ? save(o) : NULL;
    stub_unlock();
    finish(&done, error, NULL, 0, 0);
    return MLN_STATUS_OK;
}

int32_t mln_runtime_set_maximum_ambient_cache_size(mln_runtime *runtime, uint64_t size,
                                                   const mln_completion *completion, mln_diagnostic *diagnostic)
{
    stub_completion done;
    int32_t status = stub_completion_take(completion, &done, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    stub_lock();
    stub_offline *o;
    status = open_offline(runtime, &o, diagnostic);
    if (status == MLN_STATUS_OK) {
        o->runtime->ambient_cache_maximum = size;
        stub_ambient_cache(o->runtime, false, false);
    }
    stub_unlock();
    if (status != MLN_STATUS_OK)
        return status;
    stub_complete(&done, MLN_STATUS_OK, NULL, 0, 0, NULL, 0, 0);
    return MLN_STATUS_OK;
}

void stub_offline_teardown(stub_runtime *runtime)
{
    stub_lock();
    stub_offline *o = runtime->offline;
    runtime->offline = NULL;
    stub_unlock();
    if (!o)
        return;
    while (o->count)
        region_free(o->regions[--o->count]);
    free(o->regions);
    free(o);
}
