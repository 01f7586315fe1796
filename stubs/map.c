/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Maps: the map table and lifecycle, view and render settings, debug flags, the event mask,
 * command groups, the snapshot, style loading (URL or JSON) with its load events, and the loads
 * of what a loaded style names: source URLs, the tiles the camera shows, the sprite and glyphs. */
#include "camera.h"
#include "stub_render.h"

#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

enum { STYLE_LOADED = 4, LOADING_STARTED = 5, LOADING_FINISHED = 6, LOADING_FAILED = 7 };
enum { IDLE = 8, RENDER_FRAME_STARTED = 10, RENDER_FRAME_FINISHED = 11 };
enum { PAYLOAD_LOADING_FAILED = 2, STYLE_PARSE = 1, STYLE_LOAD = 2 }; /* MapLoadError */
enum { PAYLOAD_RENDER_FRAME = 3 };
#define ALL_MAP_EVENTS UINT64_C(0x3F1FFFE)
#define DEFAULT_FOV 36.86989764584402 /* degrees, 2 atan(1/3) */

/* ---- layouts the bindings write and read (Appendix B) ---- */

typedef struct { double top, left, bottom, right; } edge_insets;
typedef struct {
    uint32_t prefetch_zoom_delta;
    double lod_min_radius, lod_scale, lod_pitch_threshold, lod_zoom_shift;
    uint32_t lod_mode;
} tile_settings;
typedef struct { bool axonometric; double x_skew, y_skew; } projection_mode;
typedef struct { uint32_t north, constrain, mode; edge_insets frustum_offset; } map_viewport;

typedef struct {
    uint32_t size, fields;
    mln_logical_extent extent;
    uint32_t map_mode;
    bool fast_pfor;
    uint64_t event_mask;               /* 0x1 */
    bool tile_cache;                   /* 0x2 */
} map_options;
typedef struct { uint32_t size, fields; tile_settings value; } tile_options;
typedef struct { uint32_t size, fields; projection_mode value; } projection_options;
typedef struct { uint32_t size, fields; map_viewport value; } viewport_options;

typedef struct {
    mln_lat_lng center;
    double center_altitude;
    edge_insets padding;
    double zoom, bearing, pitch, roll, fov;
} camera_view;
typedef struct {
    uint32_t size, debug_flags;
    uint64_t generation;
    bool fully_loaded, stats_view, gesture, transition;
    uint64_t event_mask, render_update_generation;
    tile_settings tile;
    stub_camera_bounds bounds;
    stub_free_camera free_camera;
    struct {
        uint32_t size;
        camera_view camera;
        mln_logical_extent extent;
        projection_mode projection;
        map_viewport viewport;
    } view;
} map_snapshot;

_Static_assert(sizeof(map_options) == 48 && sizeof(tile_options) == 56 &&
               sizeof(projection_options) == 32 && sizeof(viewport_options) == 56, "options");
_Static_assert(sizeof(map_snapshot) == 408 && offsetof(map_snapshot, tile) == 40 &&
               offsetof(map_snapshot, bounds) == 88 && offsetof(map_snapshot, free_camera) == 160 &&
               offsetof(map_snapshot, view.camera) == 224 && offsetof(map_snapshot, view.extent) == 320 &&
               offsetof(map_snapshot, view.projection) == 336 &&
               offsetof(map_snapshot, view.viewport) == 360, "map snapshot");

/* True when the presence bit is set and the field lies inside the struct's size. */
#define GIVEN(p, type, field, bit) (((p)->fields & (bit)) && STUB_HAS(p, type, field))

/* ---- the map table ---- */

struct stub_map_area {
    stub_map *next;                    /* every map, in creation order */
    uint32_t debug_flags;
    bool stats_view, fully_loaded;
    tile_settings tile;
    projection_mode projection;
    map_viewport viewport;
    unsigned group_depth;              /* open command groups */
    uint64_t load;                     /* counts style loads; an older fetch is dropped */
};

typedef struct { stub_map map; struct stub_map_area area; } map_block;
static stub_map *first_map;

stub_map *stub_map_get(const void *handle, mln_diagnostic *diagnostic)
{
    stub_map *map = stub_handle_get(STUB_MAP, handle, diagnostic);
    if (map && !map->runtime) {
        stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "map %p ended with its runtime", handle);
        return NULL;
    }
    return map;
}

stub_event *stub_map_event(stub_map *map, uint32_t type, const char *message)
{
    if (!(map->event_mask & UINT64_C(1) << type))
        return NULL;
    return stub_event_push(map->runtime, type, MLN_EVENT_SOURCE_MAP, (uintptr_t)map->handle,
                           map->generation, message);
}

/* Inside a command group every command lands in the group's generation, which a frame shows
 * once the group ends. Raising the render-update generation wakes the map's sessions to redraw. */
uint64_t stub_map_command(stub_map *map)
{
    if (!map->area->group_depth) {
        map->render_update_generation = ++map->generation;
        stub_render_redraw(map);
    }
    return map->generation;
}

void stub_map_rendered(stub_map *map, uint32_t mode, bool needs_repaint, uint64_t frames)
{
    struct {
        uint32_t mode;
        bool needs_repaint, placement_changed;
        double encoding_time, rendering_time;
        int64_t frames, draw_calls, total_draw_calls;
    } frame = { mode, needs_repaint, false, 0, 0, (int64_t)frames, 0, 0 }; /* nothing is drawn */
    stub_map_event(map, RENDER_FRAME_STARTED, NULL);
    stub_event *event = stub_map_event(map, RENDER_FRAME_FINISHED, NULL);
    if (event) {
        event->event.payload_tag = PAYLOAD_RENDER_FRAME;
        memcpy(event->event.payload.bytes, &frame, sizeof frame);
    }
    if (map->area->fully_loaded && !needs_repaint && !map->gesture_in_progress &&
        !map->transition_in_progress)
        stub_map_event(map, IDLE, NULL);
}

/* Lock held. Frees what the map keeps; the map itself stays until it is disposed. */
static void end_map(stub_map *map)
{
    stub_style_state_free(map);
    cJSON_Delete(map->style);
    free(map->style_url);
    map->style = NULL;
    map->style_url = NULL;
    map->runtime = NULL;
}

void stub_maps_teardown(stub_runtime *runtime)
{
    stub_lock();
    for (stub_map *map = first_map; map; map = map->area->next)
        if (map->runtime == runtime)
            end_map(map);
    stub_unlock();
}

/* ---- lifecycle ---- */

int32_t mln_runtime_create_map(mln_runtime *runtime, const void *options_in, mln_map **out_map,
                               const mln_completion *completion, mln_diagnostic *diagnostic)
{
    const map_options *options = options_in;
    if (!out_map || !options || !STUB_HAS(options, map_options, map_mode))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "out_map or options is NULL, or options end before the map mode");
    if (!(options->extent.scale_factor > 0))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "scale factor %g is not positive",
                         options->extent.scale_factor);
    stub_completion done;
    if (stub_completion_take(completion, &done, diagnostic) != MLN_STATUS_OK)
        return MLN_STATUS_INVALID_ARGUMENT;
    stub_lock();
    stub_runtime *owner = stub_handle_get(STUB_RUNTIME, runtime, diagnostic);
    if (!owner) {
        stub_unlock();
        return MLN_STATUS_INVALID_ARGUMENT;
    }
    map_block *block = calloc(1, sizeof *block);
    stub_map *map = &block->map;
    struct stub_map_area *area = map->area = &block->area;
    map->runtime = owner;
    map->extent = options->extent;
    map->event_mask = GIVEN(options, map_options, event_mask, 0x1) ? options->event_mask
                                                                   : ALL_MAP_EVENTS;
    map->camera.fov = DEFAULT_FOV;
    map->bounds = (stub_camera_bounds){ { { -90, -180 }, { 90, 180 } }, true, 0, 25.5, 0, 60 };
    /* Straight down on the center, from where the fov spans the height: tan(fov / 2) = 1/3. */
    map->free_camera = (stub_free_camera){ { 0.5, 0.5, 1.5 * map->extent.height / 512 },
                                           { 0, 0, 0, 1 } };
    area->tile = (tile_settings){ 4, 3, 1, M_PI / 3, 0, 0 };
    area->next = first_map;
    first_map = map;
    const void *handle = map->handle = stub_handle_add(STUB_MAP, map);
    stub_unlock();
    *out_map = (mln_map *)handle;
    stub_complete(&done, MLN_STATUS_OK, NULL, 0, 0, NULL, 0, 0);
    return MLN_STATUS_OK;
}

/* Takes the map out of the table and the list, ending it first if its runtime has not. */
static bool remove_map(mln_map *handle, mln_diagnostic *diagnostic)
{
    stub_lock();
    stub_map *map = stub_handle_get(STUB_MAP, handle, diagnostic);
    if (map) {
        if (map->runtime)
            end_map(map);
        stub_handle_remove(handle);
        stub_map **link = &first_map;
        while (*link != map)
            link = &(*link)->area->next;
        *link = map->area->next;
    }
    stub_unlock();
    bool found = map != NULL;
    free(map);
    return found;
}

int32_t mln_map_dispose(mln_map *map, mln_diagnostic *diagnostic)
{
    return remove_map(map, diagnostic) ? MLN_STATUS_OK : MLN_STATUS_INVALID_ARGUMENT;
}

int32_t mln_map_release(mln_map *map, const mln_completion *completion, mln_diagnostic *diagnostic)
{
    stub_completion done;
    if (stub_completion_take(completion, &done, diagnostic) != MLN_STATUS_OK)
        return MLN_STATUS_INVALID_ARGUMENT;
    if (!remove_map(map, diagnostic))
        return MLN_STATUS_INVALID_ARGUMENT;
    stub_complete(&done, MLN_STATUS_OK, NULL, 0, 0, NULL, 0, 0);
    return MLN_STATUS_OK;
}

/* ---- commands ---- */

/* Copies the completion and locks: the map with the lock held, or NULL unlocked. */
static stub_map *command_map(mln_map *handle, const mln_completion *completion,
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

/* Lock held, released here: counts the command and completes it. */
static int32_t accepted(stub_map *map, const stub_completion *done)
{
    uint64_t generation = stub_map_command(map), update = map->render_update_generation;
    stub_unlock();
    stub_complete(done, MLN_STATUS_OK, NULL, generation, update, NULL, 0, 0);
    return MLN_STATUS_OK;
}

/* The options-struct commands need the struct and its presence mask. */
static bool has_fields(const void *options, mln_diagnostic *diagnostic)
{
    if (options && *(const uint32_t *)options >= 8)
        return true;
    stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
              "options are NULL or shorter than their presence mask");
    return false;
}

#define COMMAND(map, handle)                                               \
    stub_completion done;                                                  \
    stub_map *map = command_map(handle, completion, &done, diagnostic);   \
    if (!map)                                                              \
        return MLN_STATUS_INVALID_ARGUMENT

int32_t mln_map_resize(mln_map *handle, mln_logical_size size, const mln_completion *completion,
                       mln_diagnostic *diagnostic)
{
    COMMAND(map, handle);
    map->extent.width = size.width;
    map->extent.height = size.height;
    return accepted(map, &done);
}

int32_t mln_map_set_viewport_options(mln_map *handle, const void *options_in,
                                     const mln_completion *completion, mln_diagnostic *diagnostic)
{
    const viewport_options *options = options_in;
    if (!has_fields(options, diagnostic))
        return MLN_STATUS_INVALID_ARGUMENT;
    COMMAND(map, handle);
    map_viewport *viewport = &map->area->viewport;
    if (GIVEN(options, viewport_options, value.north, 0x1))
        viewport->north = options->value.north;
    if (GIVEN(options, viewport_options, value.constrain, 0x2))
        viewport->constrain = options->value.constrain;
    if (GIVEN(options, viewport_options, value.mode, 0x4))
        viewport->mode = options->value.mode;
    if (GIVEN(options, viewport_options, value.frustum_offset, 0x8))
        viewport->frustum_offset = options->value.frustum_offset;
    return accepted(map, &done);
}

int32_t mln_map_set_tile_options(mln_map *handle, const void *options_in,
                                 const mln_completion *completion, mln_diagnostic *diagnostic)
{
    const tile_options *options = options_in;
    if (!has_fields(options, diagnostic))
        return MLN_STATUS_INVALID_ARGUMENT;
    COMMAND(map, handle);
    tile_settings *tile = &map->area->tile;
    if (GIVEN(options, tile_options, value.prefetch_zoom_delta, 0x1))
        tile->prefetch_zoom_delta = options->value.prefetch_zoom_delta;
    if (GIVEN(options, tile_options, value.lod_min_radius, 0x2))
        tile->lod_min_radius = options->value.lod_min_radius;
    if (GIVEN(options, tile_options, value.lod_scale, 0x4))
        tile->lod_scale = options->value.lod_scale;
    if (GIVEN(options, tile_options, value.lod_pitch_threshold, 0x8))
        tile->lod_pitch_threshold = options->value.lod_pitch_threshold;
    if (GIVEN(options, tile_options, value.lod_zoom_shift, 0x10))
        tile->lod_zoom_shift = options->value.lod_zoom_shift;
    if (GIVEN(options, tile_options, value.lod_mode, 0x20))
        tile->lod_mode = options->value.lod_mode;
    return accepted(map, &done);
}

int32_t mln_map_set_projection_mode(mln_map *handle, const void *options_in,
                                    const mln_completion *completion, mln_diagnostic *diagnostic)
{
    const projection_options *options = options_in;
    if (!has_fields(options, diagnostic))
        return MLN_STATUS_INVALID_ARGUMENT;
    COMMAND(map, handle);
    projection_mode *projection = &map->area->projection;
    if (GIVEN(options, projection_options, value.axonometric, 0x1))
        projection->axonometric = options->value.axonometric;
    if (GIVEN(options, projection_options, value.x_skew, 0x2))
        projection->x_skew = options->value.x_skew;
    if (GIVEN(options, projection_options, value.y_skew, 0x4))
        projection->y_skew = options->value.y_skew;
    return accepted(map, &done);
}

int32_t mln_map_set_debug_flags(mln_map *handle, int32_t flags, const mln_completion *completion,
                                mln_diagnostic *diagnostic)
{
    COMMAND(map, handle);
    map->area->debug_flags = (uint32_t)flags;
    return accepted(map, &done);
}

int32_t mln_map_set_rendering_stats_view_enabled(mln_map *handle, bool enabled,
                                                 const mln_completion *completion,
                                                 mln_diagnostic *diagnostic)
{
    COMMAND(map, handle);
    map->area->stats_view = enabled;
    return accepted(map, &done);
}

int32_t mln_map_set_event_mask(mln_map *handle, uint64_t events, const mln_completion *completion,
                               mln_diagnostic *diagnostic)
{
    COMMAND(map, handle);
    map->event_mask = events;
    return accepted(map, &done);
}

int32_t mln_map_request_repaint(mln_map *handle, const mln_completion *completion,
                                mln_diagnostic *diagnostic)
{
    COMMAND(map, handle);
    return accepted(map, &done);
}

int32_t mln_map_begin_command_group(mln_map *handle, const mln_completion *completion,
                                    mln_diagnostic *diagnostic)
{
    COMMAND(map, handle);
    if (!map->area->group_depth++)
        ++map->generation;
    return accepted(map, &done);
}

int32_t mln_map_end_command_group(mln_map *handle, const mln_completion *completion,
                                  mln_diagnostic *diagnostic)
{
    COMMAND(map, handle);
    if (!map->area->group_depth) {
        stub_unlock();
        return stub_fail(diagnostic, MLN_STATUS_INVALID_STATE, "map %p has no open command group",
                         (void *)handle);
    }
    uint64_t generation = map->generation;
    if (!--map->area->group_depth) {
        map->render_update_generation = generation;
        stub_render_redraw(map);
    }
    uint64_t update = map->render_update_generation;
    stub_unlock();
    stub_complete(&done, MLN_STATUS_OK, NULL, generation, update, NULL, 0, 0);
    return MLN_STATUS_OK;
}

int32_t mln_map_dump_debug_logs(mln_map *handle, const mln_completion *completion,
                                mln_diagnostic *diagnostic)
{
    COMMAND(map, handle);
    char text[512];
    snprintf(text, sizeof text,
             "map %p: %ux%u at scale %g, generation %llu, render update %llu, debug flags 0x%x, "
             "event mask 0x%llx, style %s%s", (void *)handle, map->extent.width,
             map->extent.height, map->extent.scale_factor, (unsigned long long)map->generation,
             (unsigned long long)map->render_update_generation, map->area->debug_flags,
             (unsigned long long)map->event_mask, map->style ? "loaded" : "not loaded",
             map->area->group_depth ? ", command group open" : "");
    accepted(map, &done);
    stub_log(MLN_LOG_INFO, MLN_LOG_EVENT_GENERAL, "%s", text);
    return MLN_STATUS_OK;
}

/* ---- snapshot ---- */

int32_t mln_map_get_snapshot(mln_map *handle, void *out_snapshot, mln_diagnostic *diagnostic)
{
    if (!out_snapshot)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "out_snapshot is NULL");
    stub_lock();
    stub_map *map = stub_map_get(handle, diagnostic);
    if (!map) {
        stub_unlock();
        return MLN_STATUS_INVALID_ARGUMENT;
    }
    const struct stub_map_area *area = map->area;
    const stub_camera *c = &map->camera;
    map_snapshot s = {
        .size = sizeof s, .debug_flags = area->debug_flags, .generation = map->generation,
        .fully_loaded = area->fully_loaded, .stats_view = area->stats_view,
        .gesture = map->gesture_in_progress, .transition = map->transition_in_progress,
        .event_mask = map->event_mask, .render_update_generation = map->render_update_generation,
        .tile = area->tile, .bounds = map->bounds, .free_camera = map->free_camera,
        .view = {
            .size = sizeof s.view,
            .camera = { c->center, c->center_altitude,
                        { c->padding_top, c->padding_left, c->padding_bottom, c->padding_right },
                        c->zoom, c->bearing, c->pitch, c->roll, c->fov },
            .extent = map->extent, .projection = area->projection, .viewport = area->viewport,
        },
    };
    stub_unlock();
    uint32_t size = *(uint32_t *)out_snapshot;
    if (size > sizeof s)
        size = sizeof s;
    s.size = size;
    memcpy(out_snapshot, &s, size);
    return MLN_STATUS_OK;
}

/* ---- style ---- */

/* Lock held. A load event of the style load counted as generation. */
static stub_event *load_event(stub_map *map, uint32_t type, const char *message,
                              uint64_t generation)
{
    stub_event *event = stub_map_event(map, type, message);
    if (event)
        event->event.generation = generation;
    return event;
}

/* ---- what a loaded style names ---- */

enum { GLYPHS_REQUESTED = 20, SPRITE_REQUESTED = 23 }; /* each followed by LOADED, ERROR */
enum { PAYLOAD_GLYPHS = 10, PAYLOAD_SPRITE = 11 };

void stub_geo_json_url_load(stub_map *map, const cJSON *source); /* source.c */

/* A sprite (id, URL; its JSON and image) or a font stack's glyphs (names joined by ','), loaded
 * for one style load of a map. */
typedef struct {
    const void *map;
    uint64_t load;
    uint32_t event;                    /* GLYPHS_REQUESTED or SPRITE_REQUESTED */
    char *name, *url;
    int parts;                         /* fetches still out */
    char *error;                       /* the first failure */
} named_load;

/* Lock held. The event of load at step (0 requested, 1 loaded, 2 error) with its payload. */
static void named_event(stub_map *map, const named_load *load, uint32_t step, const char *message)
{
    stub_event *event = stub_map_event(map, load->event + step, message);
    if (!event)
        return;
    if (load->event == SPRITE_REQUESTED) {
        mln_buffer_view sprite[2] = { stub_event_keep(event, load->name, strlen(load->name)),
                                      stub_event_keep(event, load->url, strlen(load->url)) };
        memcpy(event->event.payload.bytes, sprite, sizeof sprite);
    } else {
        mln_buffer_view fonts[16];
        size_t count = 0, length;
        const char *font = load->name;
        do {
            length = strcspn(font, ",");
            fonts[count++] = stub_event_keep(event, font, length);
            font += length + 1;
        } while (font[-1] && count < 16);
        struct { const void *fonts; size_t count; uint32_t first, last; bool face; } glyphs = {
            stub_event_keep(event, fonts, count * sizeof *fonts).data, count, 0, 255, false };
        memcpy(event->event.payload.bytes, &glyphs, sizeof glyphs);
    }
    event->event.payload_tag = load->event == SPRITE_REQUESTED ? PAYLOAD_SPRITE : PAYLOAD_GLYPHS;
}

/* A fetch of the style's ends: a named load's last part reports it; a source's or tile's
 * failure is logged. */
static void part_loaded(void *context, int32_t status, const void *data, size_t size,
                        const char *error)
{
    named_load *load = context;
    if (!load) {
        if (error)
            stub_log(MLN_LOG_WARNING, MLN_LOG_EVENT_GENERAL, "%s", error);
        return;
    }
    stub_lock();
    if (error && !load->error)
        load->error = strdup(error);
    bool last = --load->parts == 0;
    stub_map *map = last ? stub_map_get(load->map, NULL) : NULL;
    if (map && map->area->load == load->load)
        named_event(map, load, load->error ? 2 : 1, load->error);
    stub_unlock();
    if (last) {
        free(load->name);
        free(load->url);
        free(load->error);
        free(load);
    }
}

/* Lock held. Starts a named load of parts fetches and reports it requested. */
static named_load *named(stub_map *map, uint32_t event, const char *name, const char *url,
                         int parts)
{
    named_load *load = malloc(sizeof *load);
    *load = (named_load){ map->handle, map->area->load, event, strdup(name), strdup(url), parts };
    named_event(map, load, 0, NULL);
    return load;
}

/* template with each {key} of pairs (key, value, ..., NULL) replaced by its value. */
static char *replace_tokens(const char *template, const char *const *pairs)
{
    char *text;
    size_t size;
    FILE *out = open_memstream(&text, &size);
    for (const char *p = template; *p;) {
        const char *const *pair = pairs;
        while (*p == '{' && *pair &&
               (strncmp(p + 1, *pair, strlen(*pair)) || p[1 + strlen(*pair)] != '}'))
            pair += 2;
        if (*p == '{' && *pair) {
            fputs(pair[1], out);
            p += strlen(*pair) + 2;
        } else {
            fputc(*p++, out);
        }
    }
    fclose(out);
    return text;
}

static const char *text_of(const cJSON *object, const char *key)
{
    return cJSON_GetStringValue(cJSON_GetObjectItemCaseSensitive(object, key));
}

/* Lock held. The sprite's JSON and image, at twice the pixel ratio on dense screens. */
static void load_sprite(stub_map *map, const char *id, const char *url)
{
    if (!id || !url)
        return;
    named_load *load = named(map, SPRITE_REQUESTED, id, url, 2);
    const char *ratio = map->extent.scale_factor > 1 ? "@2x" : "";
    char *target = malloc(strlen(url) + 9);
    sprintf(target, "%s%s.json", url, ratio);
    stub_resource_fetch(map->runtime, 6 /* SPRITE_JSON */, target, part_loaded, load);
    sprintf(target, "%s%s.png", url, ratio);
    stub_resource_fetch(map->runtime, 5 /* SPRITE_IMAGE */, target, part_loaded, load);
    free(target);
}

/* Tile row of a latitude at n tiles a side (web mercator). */
static double tile_y(double latitude, double n)
{
    return (1 - asinh(tan(latitude * M_PI / 180)) / M_PI) / 2 * n;
}

/* Lock held. The tiles of template (its {z}, {x}, {y}) that the camera shows at its integer
 * zoom. */
static void load_tiles(stub_map *map, const char *template)
{
    if (!template)
        return;
    double z = fmin(fmax(floor(map->camera.zoom), 0), 25), n = ldexp(1, (int)z);
    mln_lat_lng_bounds b = stub_visible_bounds(&map->camera, map->extent);
    double x0 = floor((b.southwest.longitude + 180) / 360 * n);
    double x1 = ceil((b.northeast.longitude + 180) / 360 * n) - 1;
    double y0 = floor(tile_y(b.northeast.latitude, n));
    double y1 = ceil(tile_y(b.southwest.latitude, n)) - 1;
    char zs[8], xs[16], ys[16];
    snprintf(zs, sizeof zs, "%.0f", z);
    for (double y = fmax(y0, 0); y <= fmin(y1, n - 1); y++)
        for (double x = fmax(x0, 0); x <= fmin(x1, n - 1); x++) {
            snprintf(xs, sizeof xs, "%.0f", x);
            snprintf(ys, sizeof ys, "%.0f", y);
            char *url = replace_tokens(template,
                                       (const char *[]){ "z", zs, "x", xs, "y", ys, NULL });
            stub_resource_fetch(map->runtime, 3 /* TILE */, url, part_loaded, NULL);
            free(url);
        }
}

/* Lock held (stub_resource_fetch only queues). Loads what the loaded style names, as the renderer
 * would: each source's TileJSON URL and GeoJSON data URL, the tiles of tiled sources, the sprite
 * (a URL with id "default", or a list of ids and URLs) and the glyphs of each font stack that a
 * symbol layer names. */
static void load_style_resources(stub_map *map)
{
    cJSON *style = map->style, *item;
    cJSON_ArrayForEach(item, cJSON_GetObjectItemCaseSensitive(style, "sources")) {
        if (text_of(item, "url"))
            stub_resource_fetch(map->runtime, 2 /* SOURCE */, text_of(item, "url"), part_loaded,
                                NULL);
        stub_geo_json_url_load(map, item);
        cJSON *tiles = cJSON_GetObjectItemCaseSensitive(item, "tiles");
        load_tiles(map, cJSON_GetStringValue(cJSON_GetArrayItem(tiles, 0)));
    }
    cJSON *sprite = cJSON_GetObjectItemCaseSensitive(style, "sprite");
    load_sprite(map, "default", cJSON_GetStringValue(sprite));
    cJSON_ArrayForEach(item, sprite)
        load_sprite(map, text_of(item, "id"), text_of(item, "url"));
    const char *glyphs = text_of(style, "glyphs");
    cJSON *stacks = cJSON_CreateObject();
    cJSON_ArrayForEach(item, cJSON_GetObjectItemCaseSensitive(style, "layers")) {
        cJSON *fonts = cJSON_GetObjectItemCaseSensitive(
            cJSON_GetObjectItemCaseSensitive(item, "layout"), "text-font"), *font;
        const char *type = text_of(item, "type");
        if (!glyphs || !cJSON_IsArray(fonts) || !type || strcmp(type, "symbol"))
            continue;
        char *stack;
        size_t size;
        FILE *out = open_memstream(&stack, &size);
        cJSON_ArrayForEach(font, fonts)
            fprintf(out, "%s%s", font == fonts->child ? "" : ",",
                    cJSON_IsString(font) ? font->valuestring : "");
        fclose(out);
        if (!cJSON_GetObjectItemCaseSensitive(stacks, stack)) {
            cJSON_AddNullToObject(stacks, stack);
            char *url = replace_tokens(glyphs, (const char *[]){ "fontstack", stack,
                                                                 "range", "0-255", NULL });
            stub_resource_fetch(map->runtime, 4 /* GLYPHS */, url, part_loaded,
                                named(map, GLYPHS_REQUESTED, stack, url, 1));
            free(url);
        }
        free(stack);
    }
    cJSON_Delete(stacks);
}

/* Lock held. Replaces the map's style with the document text holds, or reports why not: error
 * is a failed fetch's message, else the text must parse as a JSON object. */
static void load_style(stub_map *map, const char *text, size_t size, const char *error,
                       uint64_t generation)
{
    char message[128];
    const char *end = text;
    cJSON *style = error || !text ? NULL : cJSON_ParseWithLengthOpts(text, size, &end, false);
    if (!error && !cJSON_IsObject(style)) {
        if (style)
            snprintf(message, sizeof message, "style JSON is not an object");
        else
            snprintf(message, sizeof message, "style JSON does not parse (at byte %zu)",
                     (size_t)(end - text));
        cJSON_Delete(style);
        style = NULL;
        error = message;
    }
    cJSON_Delete(map->style);
    map->style = style;
    map->area->fully_loaded = style != NULL;
    if (style) {
        load_event(map, STYLE_LOADED, NULL, generation);
        load_style_resources(map);
        load_event(map, LOADING_FINISHED, NULL, generation);
    } else {
        stub_event *event = load_event(map, LOADING_FAILED, error, generation);
        uint32_t kind = error == message ? STYLE_PARSE : STYLE_LOAD;
        if (event) {
            event->event.payload_tag = PAYLOAD_LOADING_FAILED;
            memcpy(event->event.payload.bytes, &kind, sizeof kind);
        }
    }
}

/* Lock held. Starts a style load: supersedes any pending one, counts the command. */
static uint64_t start_load(stub_map *map)
{
    map->area->load++;
    map->area->fully_loaded = false;
    uint64_t generation = stub_map_command(map);
    load_event(map, LOADING_STARTED, NULL, generation);
    return generation;
}

typedef struct {
    const void *map;
    uint64_t load, generation;
    stub_completion done;
} style_fetch;

static void style_fetched(void *context, int32_t status, const void *data, size_t size,
                          const char *error)
{
    style_fetch *fetch = context;
    stub_lock();
    stub_map *map = stub_map_get(fetch->map, NULL);
    if (map && map->area->load == fetch->load)
        load_style(map, data, size,
                   status == MLN_STATUS_OK ? NULL : error ? error : "the style did not load",
                   fetch->generation);
    uint64_t update = map ? map->render_update_generation : 0;
    stub_unlock();
    stub_complete(&fetch->done, map ? MLN_STATUS_OK : MLN_STATUS_CANCELLED,
                  map ? NULL : "the map ended before its style loaded", fetch->generation, update,
                  NULL, 0, 0);
    free(fetch);
}

/* The command completes once the style has loaded or failed (see the load events). */
int32_t mln_map_set_style_url(mln_map *handle, mln_buffer_view url,
                              const mln_completion *completion, mln_diagnostic *diagnostic)
{
    COMMAND(map, handle);
    free(map->style_url);
    map->style_url = stub_strdup_view(url);
    uint64_t generation = start_load(map);
    style_fetch *fetch = malloc(sizeof *fetch);
    *fetch = (style_fetch){ map->handle, map->area->load, generation, done };
    stub_runtime *runtime = map->runtime;
    char *target = strdup(map->style_url ? map->style_url : "");
    stub_unlock();
    stub_resource_fetch(runtime, 1 /* STYLE */, target, style_fetched, fetch);
    free(target);
    return MLN_STATUS_OK;
}

int32_t mln_map_set_style_json(mln_map *handle, mln_buffer_view json,
                               const mln_completion *completion, mln_diagnostic *diagnostic)
{
    COMMAND(map, handle);
    free(map->style_url);
    map->style_url = NULL;
    uint64_t generation = start_load(map), update = map->render_update_generation;
    load_style(map, json.data, json.size, NULL, generation);
    stub_unlock();
    stub_complete(&done, MLN_STATUS_OK, NULL, generation, update, NULL, 0, 0);
    return MLN_STATUS_OK;
}

/* Answers the style URL or the loaded style as JSON ("" when there is none). */
static int32_t style_text(mln_map *handle, bool json, const mln_completion *completion,
                          mln_diagnostic *diagnostic)
{
    COMMAND(map, handle);
    char *text = json ? (map->style ? cJSON_PrintUnformatted(map->style) : NULL)
                      : (map->style_url ? strdup(map->style_url) : NULL);
    uint64_t generation = map->generation;
    stub_unlock();
    size_t length = text ? strlen(text) : 0;
    mln_buffer_view *value = malloc(sizeof *value + length + 1);
    char *copy = memcpy(value + 1, text ? text : "", length + 1);
    *value = (mln_buffer_view){ copy, length };
    free(text);
    stub_complete(&done, MLN_STATUS_OK, NULL, generation, 0, value, 1, sizeof *value);
    return MLN_STATUS_OK;
}

int32_t mln_map_get_style_url(mln_map *map, const mln_completion *completion,
                              mln_diagnostic *diagnostic)
{
    return style_text(map, false, completion, diagnostic);
}

int32_t mln_map_get_loaded_style_json(mln_map *map, const mln_completion *completion,
                                      mln_diagnostic *diagnostic)
{
    return style_text(map, true, completion, diagnostic);
}
