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

typedef struct stub_camera {           /* angles in degrees; map.c starts at 0,0 zoom 0, fov 36.87 */
    mln_lat_lng center;
    double zoom, bearing, pitch, roll, fov, center_altitude;
    double padding_top, padding_left, padding_bottom, padding_right;
} stub_camera;

/* Camera constraints (mln_bound_options applied) and the free camera, in the layouts the map
 * snapshot reports them: CameraBounds and FreeCamera. */
typedef struct stub_camera_bounds {
    mln_lat_lng_bounds bounds;
    bool unbounded;
    double min_zoom, max_zoom, min_pitch, max_pitch;
} stub_camera_bounds;

typedef struct stub_free_camera {
    double position[3];                /* x, y, z */
    double orientation[4];             /* quaternion x, y, z, w */
} stub_free_camera;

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
    /* Initialised by map.c at creation (world bounds, zoom 0..25.5, pitch 0..60; the free camera
     * looking straight down at the center), kept up to date by camera.c, reported by the
     * snapshot. */
    stub_camera_bounds bounds;
    stub_free_camera free_camera;
    bool gesture_in_progress, transition_in_progress;
} stub_map;

/* The map behind handle, or NULL after writing an INVALID_ARGUMENT diagnostic. Lock held. */
stub_map *stub_map_get(const void *handle, mln_diagnostic *diagnostic);

/* Lock held. Pushes an event of RuntimeEventType type from map to its runtime's next batch when
 * the map's event mask selects it; returns it for its payload, or NULL. */
stub_event *stub_map_event(stub_map *map, uint32_t type, const char *message);

/* Lock held. Counts an accepted map command and returns its generation. */
uint64_t stub_map_command(stub_map *map);

/* Lock held. A frame of the map has rendered (render.c): sends RENDER_FRAME_STARTED, then
 * RENDER_FRAME_FINISHED with the frame's RenderMode, repaint need and count, then IDLE when the
 * style has loaded and nothing is pending. */
void stub_map_rendered(stub_map *map, uint32_t mode, bool needs_repaint, uint64_t frames);

/* Lock held. Frees map->style_state when the map ends (style.c). */
void stub_style_state_free(stub_map *map);

#endif
