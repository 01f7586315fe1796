/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Internal header: a map's state, shared by the files that read or edit it (map.c owns the map
 * table, lifecycle, events and camera; style.c and source.c edit the style document; render.c
 * reads the extent). Lock held for every access. */
#ifndef STUB_MAP_H
#define STUB_MAP_H

#include <cjson/cJSON.h>

#include "mln_stub.h"

typedef struct stub_camera {
    mln_lat_lng center;
    double zoom, bearing, pitch, roll, fov, center_altitude;
    double padding_top, padding_left, padding_bottom, padding_right;
} stub_camera;

typedef struct stub_map {
    const void *handle;
    stub_runtime *runtime;             /* the runtime that created the map */
    mln_logical_extent extent;         /* logical size and scale factor */
    uint64_t event_mask;               /* RuntimeEventFlag bits this map reports (1 << type) */
    uint64_t generation;               /* counts accepted map commands */
    uint64_t render_update_generation; /* generation of the latest state a frame would show */
    stub_camera camera;
    char *style_url;                   /* the last URL given to set_style_url, or NULL */
    cJSON *style;                      /* the loaded style document, edited in place by the style
                                          and source functions; NULL before a style loaded */
    struct stub_style_state *style_state; /* style.c: images, feature and global state, ... */
    struct stub_map_area *area;        /* map.c's own further state */
} stub_map;

/* The map behind handle, or NULL after writing an INVALID_ARGUMENT diagnostic. Lock held. */
stub_map *stub_map_get(const void *handle, mln_diagnostic *diagnostic);

/* Lock held. Pushes an event of RuntimeEventType type from map to its runtime's next batch when
 * the map's event mask selects it; returns it for its payload, or NULL. */
stub_event *stub_map_event(stub_map *map, uint32_t type, const char *message);

/* Lock held. Counts an accepted map command and returns its generation. */
uint64_t stub_map_command(stub_map *map);

/* Lock held. Frees map->style_state when the map ends (style.c). */
void stub_style_state_free(stub_map *map);

#endif
