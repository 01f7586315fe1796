/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Map camera. Every change lands on its target when the call is accepted: jump, ease and fly
 * differ only in the change mode their camera events report, and a transition's end handler
 * hears COMPLETED at once, so no transition is ever left for a cancel to stop. Bounds
 * constraints clamp every later camera. */
#include "camera.h"

#include <math.h>
#include <stdlib.h>
#include <string.h>

enum { MODE_JUMP = 0, MODE_EASE = 1, MODE_FLY = 2 };        /* CameraUpdateMode */
enum { CHANGE_IMMEDIATE = 0, CHANGE_ANIMATED = 1 };         /* CameraChangeMode */
enum { SOURCE_COMMAND = 0, SOURCE_GESTURE = 1 };            /* CameraChangeSource */
enum { EVENT_WILL_CHANGE = 1, EVENT_IS_CHANGING = 2, EVENT_DID_CHANGE = 3 };
enum { PAYLOAD_CAMERA_CHANGE = 1 };
enum { OUTCOME_COMPLETED = 0 };
enum { GESTURE_BEGIN = 1, GESTURE_UPDATE = 2 };             /* GesturePhase; 0 is NONE */

typedef struct {
    void (*fn)(void *user_data, const void *end);
    void *user_data;
    void (*release_user_data)(void *user_data);
    int64_t queue;
} transition_handler;

/* mln_animation_options: presence mask at offset 0, no size. Only the end handler is read. */
typedef struct {
    uint32_t fields;
    double duration_ms, velocity, min_zoom, easing[4];
    uint64_t transition_id;
    transition_handler end;
} animation_options;

typedef struct {
    uint32_t size, mode;
    stub_camera_options camera;
    animation_options animation;
    uint32_t gesture_phase;
} camera_update;

enum { FIT_PADDING = 0x1, FIT_BEARING = 0x2, FIT_PITCH = 0x4 };
typedef struct {
    uint32_t size, fields;
    stub_edge_insets padding;
    double bearing, pitch;
} fit_options;

typedef struct {
    uint32_t size, mode;
    fit_options fit;
    animation_options animation;
} fit_update;

enum { BOUND_BOUNDS = 0x1, BOUND_MIN_ZOOM = 0x2, BOUND_MAX_ZOOM = 0x4, BOUND_MIN_PITCH = 0x8,
       BOUND_MAX_PITCH = 0x10, BOUND_UNBOUNDED = 0x20 };
typedef struct {
    uint32_t size, fields;
    mln_lat_lng_bounds bounds;
    double min_zoom, max_zoom, min_pitch, max_pitch;
} bound_options;

typedef struct {
    uint32_t size, fields; /* 0x1 position, 0x2 orientation */
    double position[3], orientation[4];
} free_camera_options;

enum { DELTA_OFFSET = 0x1, DELTA_SCALE = 0x2, DELTA_BEARING = 0x4, DELTA_PITCH = 0x8,
       DELTA_ANCHOR = 0x10 };
typedef struct {
    uint32_t size, fields;
    mln_screen_point offset;
    double scale, bearing, pitch;
    mln_screen_point anchor;
    unsigned char momentum[624]; /* not simulated: a delta lands as given */
    animation_options animation;
    uint32_t gesture_phase;
} camera_delta;

/* Values handed back: mln_camera_query_result, mln_camera_transition_end. */
typedef struct { uint64_t generation; stub_abi_camera camera; } camera_query_result;
typedef struct {
    uint32_t size, outcome;
    uint64_t generation;
    mln_screen_point pan_velocity;
    double zoom_velocity, bearing_velocity, pitch_velocity;
} transition_end;

_Static_assert(sizeof(animation_options) == 104 && offsetof(animation_options, end) == 72, "anim");
_Static_assert(sizeof(camera_update) == 240 && offsetof(camera_update, gesture_phase) == 232, "up");
_Static_assert(sizeof(fit_update) == 168 && offsetof(fit_update, animation) == 64, "fit update");
_Static_assert(sizeof(bound_options) == 72 && sizeof(free_camera_options) == 64, "bounds, free");
_Static_assert(sizeof(camera_delta) == 800 && offsetof(camera_delta, animation) == 688, "delta");
_Static_assert(sizeof(camera_query_result) == 104 && sizeof(transition_end) == 56, "results");

static double clamp(double value, double low, double high)
{
    return fmax(low, fmin(high, value));
}

static void constrain(stub_camera *c, const stub_camera_bounds *b)
{
    if (b->unbounded)
        return;
    c->zoom = clamp(c->zoom, b->min_zoom, b->max_zoom);
    c->pitch = clamp(c->pitch, b->min_pitch, b->max_pitch);
    c->center.latitude = clamp(c->center.latitude, b->bounds.southwest.latitude,
                               b->bounds.northeast.latitude);
    c->center.longitude = clamp(c->center.longitude, b->bounds.southwest.longitude,
                                b->bounds.northeast.longitude);
}

/* ---- landing a change ---- */

static void camera_event(stub_map *map, uint32_t type, uint32_t mode, uint32_t source)
{
    stub_event *event = stub_map_event(map, type, NULL);
    if (event) {
        uint32_t payload[2] = { mode, source };
        event->event.payload_tag = PAYLOAD_CAMERA_CHANGE;
        memcpy(event->event.payload.bytes, payload, sizeof payload);
    }
}

/* Lock held. Sets the camera and reports it with the three camera events. */
static void change(stub_map *map, stub_camera target, uint32_t mode, uint32_t source)
{
    camera_event(map, EVENT_WILL_CHANGE, mode, source);
    map->camera = target;
    camera_event(map, EVENT_IS_CHANGING, mode, source);
    camera_event(map, EVENT_DID_CHANGE, mode, source);
}

typedef struct { stub_task task; stub_reg *handler; transition_end end; } end_task;

static void run_end(stub_task *task)
{
    end_task *t = (end_task *)task;
    if (t->handler->fn)
        ((void (*)(void *, const transition_end *))t->handler->fn)(t->handler->user_data, &t->end);
    stub_reg_drop(t->handler);
    free(t);
}

/* Lock held on entry, released on return. Moves the camera to target within the bounds, reports
 * the change, tells the transition's end handler it completed and completes the command. A
 * gesture is in progress from its BEGIN or UPDATE phase to its END or CANCEL. */
static int32_t land(stub_map *map, stub_camera target, uint32_t mode, uint32_t source,
                    uint32_t gesture_phase, const animation_options *animation,
                    const stub_completion *done)
{
    constrain(&target, &map->bounds);
    if (gesture_phase)
        map->gesture_in_progress = gesture_phase <= GESTURE_UPDATE;
    uint64_t generation = stub_map_command(map);
    change(map, target, mode, source);
    if (animation && (animation->end.fn || animation->end.release_user_data)) {
        end_task *t = calloc(1, sizeof *t);
        t->task.run = run_end;
        t->handler = stub_reg_new((void (*)(void))animation->end.fn, animation->end.user_data,
                                  animation->end.release_user_data);
        t->end = (transition_end){ .size = sizeof t->end, .outcome = OUTCOME_COMPLETED,
                                   .generation = generation };
        stub_post(&stub_worker, &t->task);
    }
    uint64_t render_generation = map->render_update_generation;
    stub_unlock();
    stub_complete(done, MLN_STATUS_OK, NULL, generation, render_generation, NULL, 0, 0);
    return MLN_STATUS_OK;
}

/* Takes the completion and the lock, and finds the map; on OK the lock stays held. */
static int32_t begin(mln_map *handle, const mln_completion *completion, stub_completion *done,
                     stub_map **map, mln_diagnostic *diagnostic)
{
    int32_t status = stub_completion_take(completion, done, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    stub_lock();
    if (!(*map = stub_map_get(handle, diagnostic))) {
        stub_unlock();
        return MLN_STATUS_INVALID_ARGUMENT;
    }
    return MLN_STATUS_OK;
}

/* Lock held on entry, released on return: completes a command that changed no camera. */
static int32_t command_done(stub_map *map, const stub_completion *done)
{
    uint64_t generation = stub_map_command(map), render_generation = map->render_update_generation;
    stub_unlock();
    stub_complete(done, MLN_STATUS_OK, NULL, generation, render_generation, NULL, 0, 0);
    return MLN_STATUS_OK;
}

/* Lock held on entry, released on return: answers a query with one value. */
static int32_t answer(const stub_completion *done, void *value, size_t size)
{
    stub_unlock();
    stub_complete(done, MLN_STATUS_OK, NULL, 0, 0, value, 1, size);
    return MLN_STATUS_OK;
}

/* ---- jump, ease, fly, cancel, read ---- */

int32_t mln_map_get_camera(mln_map *map, const mln_completion *completion,
                           mln_diagnostic *diagnostic)
{
    stub_completion done;
    stub_map *m;
    int32_t status = begin(map, completion, &done, &m, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    camera_query_result *value = malloc(sizeof *value);
    value->generation = m->generation;
    stub_camera_to_abi(&m->camera, &value->camera);
    return answer(&done, value, sizeof *value);
}

int32_t mln_map_update_camera(mln_map *map, const void *update, const mln_completion *completion,
                              mln_diagnostic *diagnostic)
{
    const camera_update *u = update;
    if (!u || !STUB_HAS(u, camera_update, camera) || u->mode > MODE_FLY)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "camera update is NULL, shorter than its camera, or has mode %u",
                         u ? u->mode : 0);
    stub_completion done;
    stub_map *m;
    int32_t status = begin(map, completion, &done, &m, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    stub_camera target = m->camera;
    stub_camera_apply(&target, m->extent, &u->camera);
    return land(m, target, u->mode == MODE_JUMP ? CHANGE_IMMEDIATE : CHANGE_ANIMATED,
                SOURCE_COMMAND, STUB_HAS(u, camera_update, gesture_phase) ? u->gesture_phase : 0,
                STUB_HAS(u, camera_update, animation) ? &u->animation : NULL, &done);
}

int32_t mln_map_cancel_camera_transitions(mln_map *map, const mln_completion *completion,
                                          mln_diagnostic *diagnostic)
{
    stub_completion done;
    stub_map *m;
    int32_t status = begin(map, completion, &done, &m, diagnostic);
    return status != MLN_STATUS_OK ? status : command_done(m, &done);
}

int32_t mln_map_cancel_camera_transitions_with_id(mln_map *map, uint64_t transition_id,
                                                  const mln_completion *completion,
                                                  mln_diagnostic *diagnostic)
{
    return mln_map_cancel_camera_transitions(map, completion, diagnostic);
}

/* ---- gestures ---- */

#define DELTA_HAS(d, bit, field) (((d)->fields & (bit)) && STUB_HAS(d, camera_delta, field))

int32_t mln_map_apply_camera_delta(mln_map *map, const void *delta,
                                   const mln_completion *completion, mln_diagnostic *diagnostic)
{
    const camera_delta *d = delta;
    if (!d || !STUB_HAS(d, camera_delta, fields) ||
        (DELTA_HAS(d, DELTA_SCALE, scale) && !(d->scale > 0 && isfinite(d->scale))))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "camera delta is NULL, shorter than its mask, or scales by %g",
                         d && DELTA_HAS(d, DELTA_SCALE, scale) ? d->scale : 0);
    stub_completion done;
    stub_map *m;
    int32_t status = begin(map, completion, &done, &m, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    stub_camera c = m->camera;
    if (DELTA_HAS(d, DELTA_OFFSET, offset)) { /* the content moves by the offset */
        mln_lat_lng corner = stub_lat_lng_for(&c, m->extent, (mln_screen_point){ 0, 0 }, false);
        stub_camera_keep(&c, m->extent, corner, d->offset);
    }
    mln_screen_point anchor = DELTA_HAS(d, DELTA_ANCHOR, anchor)
                                  ? d->anchor : stub_pixel_for(&c, m->extent, c.center);
    mln_lat_lng fixed = stub_lat_lng_for(&c, m->extent, anchor, false);
    if (DELTA_HAS(d, DELTA_SCALE, scale))
        c.zoom += log2(d->scale);
    if (DELTA_HAS(d, DELTA_BEARING, bearing))
        c.bearing += d->bearing;
    if (DELTA_HAS(d, DELTA_PITCH, pitch))
        c.pitch += d->pitch;
    if (DELTA_HAS(d, DELTA_SCALE, scale) || DELTA_HAS(d, DELTA_BEARING, bearing))
        stub_camera_keep(&c, m->extent, fixed, anchor);
    return land(m, c, CHANGE_IMMEDIATE, SOURCE_GESTURE,
                STUB_HAS(d, camera_delta, gesture_phase) ? d->gesture_phase : 0,
                STUB_HAS(d, camera_delta, animation) ? &d->animation : NULL, &done);
}

/* ---- constraints and the free camera ---- */

#define BOUND_HAS(o, bit, field) (((o)->fields & (bit)) && STUB_HAS(o, bound_options, field))

int32_t mln_map_set_bounds(mln_map *map, const void *options, const mln_completion *completion,
                           mln_diagnostic *diagnostic)
{
    const bound_options *o = options;
    if (!o || !STUB_HAS(o, bound_options, fields))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "bound options are NULL or shorter than their mask");
    stub_completion done;
    stub_map *m;
    int32_t status = begin(map, completion, &done, &m, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    stub_camera_bounds b = m->bounds;
    b.unbounded = o->fields & BOUND_UNBOUNDED;
    if (BOUND_HAS(o, BOUND_BOUNDS, bounds))
        b.bounds = o->bounds;
    if (BOUND_HAS(o, BOUND_MIN_ZOOM, min_zoom))
        b.min_zoom = o->min_zoom;
    if (BOUND_HAS(o, BOUND_MAX_ZOOM, max_zoom))
        b.max_zoom = o->max_zoom;
    if (BOUND_HAS(o, BOUND_MIN_PITCH, min_pitch))
        b.min_pitch = o->min_pitch;
    if (BOUND_HAS(o, BOUND_MAX_PITCH, max_pitch))
        b.max_pitch = o->max_pitch;
    if (!(b.min_zoom <= b.max_zoom && b.min_pitch <= b.max_pitch &&
          b.bounds.southwest.latitude <= b.bounds.northeast.latitude &&
          b.bounds.southwest.longitude <= b.bounds.northeast.longitude)) {
        stub_unlock();
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "bounds leave no camera: zoom %g..%g, pitch %g..%g, southwest %g,%g "
                         "northeast %g,%g", b.min_zoom, b.max_zoom, b.min_pitch, b.max_pitch,
                         b.bounds.southwest.latitude, b.bounds.southwest.longitude,
                         b.bounds.northeast.latitude, b.bounds.northeast.longitude);
    }
    m->bounds = b;
    stub_camera c = m->camera;
    constrain(&c, &b);
    if (memcmp(&c, &m->camera, sizeof c))
        change(m, c, CHANGE_IMMEDIATE, SOURCE_COMMAND);
    return command_done(m, &done);
}

int32_t mln_map_set_free_camera_options(mln_map *map, const void *options,
                                        const mln_completion *completion,
                                        mln_diagnostic *diagnostic)
{
    const free_camera_options *o = options;
    if (!o || !STUB_HAS(o, free_camera_options, fields))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "free camera options are NULL or shorter than their mask");
    stub_completion done;
    stub_map *m;
    int32_t status = begin(map, completion, &done, &m, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    if ((o->fields & 0x1) && STUB_HAS(o, free_camera_options, position))
        memcpy(m->free_camera.position, o->position, sizeof o->position);
    if ((o->fields & 0x2) && STUB_HAS(o, free_camera_options, orientation))
        memcpy(m->free_camera.orientation, o->orientation, sizeof o->orientation);
    return command_done(m, &done);
}

/* ---- fitting content ---- */

#define FIT_HAS(o, bit, field) ((o) && ((o)->fields & (bit)) && STUB_HAS(o, fit_options, field))

/* Lock held. The camera that shows the points as large as fits inside the extent less the
 * padding, turned to the bearing; what the options leave out comes from the map's camera. */
static int32_t fit(stub_map *m, const mln_lat_lng *points, size_t count, const fit_options *o,
                   stub_camera *out, mln_diagnostic *diagnostic)
{
    stub_camera c = m->camera;
    if (FIT_HAS(o, FIT_PADDING, padding)) {
        c.padding_top = o->padding.top;
        c.padding_left = o->padding.left;
        c.padding_bottom = o->padding.bottom;
        c.padding_right = o->padding.right;
    }
    if (FIT_HAS(o, FIT_BEARING, bearing))
        c.bearing = o->bearing;
    if (FIT_HAS(o, FIT_PITCH, pitch))
        c.pitch = o->pitch;
    double width = m->extent.width - c.padding_left - c.padding_right;
    double height = m->extent.height - c.padding_top - c.padding_bottom;
    if (!(width > 0 && height > 0))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "padding leaves no room in the %ux%u map", m->extent.width,
                         m->extent.height);
    /* Screen box of the points at zoom 0, its middle back to a coordinate, then the zoom. */
    c.zoom = 0;
    mln_screen_point low = { INFINITY, INFINITY }, high = { -INFINITY, -INFINITY };
    for (size_t i = 0; i < count; i++) {
        mln_screen_point p = stub_pixel_for(&c, m->extent, points[i]);
        low = (mln_screen_point){ fmin(low.x, p.x), fmin(low.y, p.y) };
        high = (mln_screen_point){ fmax(high.x, p.x), fmax(high.y, p.y) };
    }
    c.center = stub_lat_lng_for(&c, m->extent,
                                (mln_screen_point){ (low.x + high.x) / 2, (low.y + high.y) / 2 },
                                false);
    c.zoom = fmin(log2(fmin(width / (high.x - low.x), height / (high.y - low.y))),
                  m->bounds.max_zoom);
    *out = c;
    return MLN_STATUS_OK;
}

/* The cameraFor* queries (update NULL) and the fitCameraTo* commands. */
static int32_t fit_call(mln_map *map, const mln_lat_lng *points, size_t count,
                        const fit_options *options, const fit_update *update,
                        const mln_completion *completion, mln_diagnostic *diagnostic)
{
    if (!points || !count)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "no coordinates to fit");
    if (update && (!STUB_HAS(update, fit_update, mode) || update->mode > MODE_FLY))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "fit update is shorter than its mode or has mode %u",
                         STUB_HAS(update, fit_update, mode) ? update->mode : 0);
    if (update)
        options = STUB_HAS(update, fit_update, fit) ? &update->fit : NULL;
    stub_completion done;
    stub_map *m;
    int32_t status = begin(map, completion, &done, &m, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    stub_camera c;
    if ((status = fit(m, points, count, options, &c, diagnostic)) != MLN_STATUS_OK) {
        stub_unlock();
        return status;
    }
    if (update)
        return land(m, c, update->mode == MODE_JUMP ? CHANGE_IMMEDIATE : CHANGE_ANIMATED,
                    SOURCE_COMMAND, 0,
                    STUB_HAS(update, fit_update, animation) ? &update->animation : NULL, &done);
    stub_camera_options *value = calloc(1, sizeof *value);
    *value = (stub_camera_options){
        sizeof *value, CAMERA_CENTER | CAMERA_ZOOM | CAMERA_BEARING | CAMERA_PITCH | CAMERA_PADDING,
        c.center, 0, { c.padding_top, c.padding_left, c.padding_bottom, c.padding_right },
        { 0, 0 }, c.zoom, c.bearing, c.pitch, 0, 0,
    };
    return answer(&done, value, sizeof *value);
}

/* Every position ([longitude, latitude, ...]) in a GeoJSON geometry, feature or collection. */
static void collect(const cJSON *node, mln_lat_lng **points, size_t *count)
{
    if (cJSON_IsArray(node)) {
        const cJSON *lng = cJSON_GetArrayItem(node, 0), *lat = cJSON_GetArrayItem(node, 1);
        if (cJSON_IsNumber(lng) && cJSON_IsNumber(lat)) {
            *points = realloc(*points, (*count + 1) * sizeof **points);
            (*points)[(*count)++] = (mln_lat_lng){ lat->valuedouble, lng->valuedouble };
            return;
        }
        for (const cJSON *item = node->child; item; item = item->next)
            collect(item, points, count);
    } else if (cJSON_IsObject(node)) {
        static const char *const keys[] = { "coordinates", "geometry", "geometries", "features" };
        for (size_t i = 0; i < sizeof keys / sizeof *keys; i++)
            collect(cJSON_GetObjectItemCaseSensitive(node, keys[i]), points, count);
    }
}

static int32_t fit_geometry(mln_map *map, mln_buffer_view geojson, const fit_options *options,
                            const fit_update *update, const mln_completion *completion,
                            mln_diagnostic *diagnostic)
{
    cJSON *root = geojson.data ? cJSON_ParseWithLength(geojson.data, geojson.size) : NULL;
    if (!root)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "geometry is not JSON");
    mln_lat_lng *points = NULL;
    size_t count = 0;
    collect(root, &points, &count);
    cJSON_Delete(root);
    int32_t status = fit_call(map, points, count, options, update, completion, diagnostic);
    free(points);
    return status;
}

/* The four corners of bounds: with a bearing, each may stick out furthest. */
static void corners(mln_lat_lng_bounds b, mln_lat_lng out[4])
{
    out[0] = b.southwest;
    out[1] = (mln_lat_lng){ b.southwest.latitude, b.northeast.longitude };
    out[2] = b.northeast;
    out[3] = (mln_lat_lng){ b.northeast.latitude, b.southwest.longitude };
}

int32_t mln_map_camera_for_lat_lng_bounds(mln_map *map, mln_lat_lng_bounds bounds,
                                          const void *fit_options,
                                          const mln_completion *completion,
                                          mln_diagnostic *diagnostic)
{
    mln_lat_lng points[4];
    corners(bounds, points);
    return fit_call(map, points, 4, fit_options, NULL, completion, diagnostic);
}

int32_t mln_map_camera_for_lat_lngs(mln_map *map, const mln_lat_lng *coordinates, size_t count,
                                    const void *fit_options, const mln_completion *completion,
                                    mln_diagnostic *diagnostic)
{ return fit_call(map, coordinates, count, fit_options, NULL, completion, diagnostic); }

int32_t mln_map_camera_for_geometry(mln_map *map, mln_buffer_view geojson, const void *fit_options,
                                    const mln_completion *completion, mln_diagnostic *diagnostic)
{ return fit_geometry(map, geojson, fit_options, NULL, completion, diagnostic); }

int32_t mln_map_fit_camera_to_lat_lng_bounds(mln_map *map, mln_lat_lng_bounds bounds,
                                             const void *fit_update,
                                             const mln_completion *completion,
                                             mln_diagnostic *diagnostic)
{
    if (!fit_update)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "fit update is NULL");
    mln_lat_lng points[4];
    corners(bounds, points);
    return fit_call(map, points, 4, NULL, fit_update, completion, diagnostic);
}

int32_t mln_map_fit_camera_to_lat_lngs(mln_map *map, const mln_lat_lng *coordinates, size_t count,
                                       const void *fit_update, const mln_completion *completion,
                                       mln_diagnostic *diagnostic)
{
    if (!fit_update)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "fit update is NULL");
    return fit_call(map, coordinates, count, NULL, fit_update, completion, diagnostic);
}

int32_t mln_map_fit_camera_to_geometry(mln_map *map, mln_buffer_view geojson,
                                       const void *fit_update, const mln_completion *completion,
                                       mln_diagnostic *diagnostic)
{
    if (!fit_update)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "fit update is NULL");
    return fit_geometry(map, geojson, NULL, fit_update, completion, diagnostic);
}

int32_t mln_map_lat_lng_bounds_for_camera(mln_map *map, const void *camera,
                                          const mln_completion *completion,
                                          mln_diagnostic *diagnostic)
{
    if (!camera)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "camera options are NULL");
    stub_completion done;
    stub_map *m;
    int32_t status = begin(map, completion, &done, &m, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    stub_camera c = m->camera;
    stub_camera_apply(&c, m->extent, camera);
    mln_lat_lng_bounds *value = malloc(sizeof *value);
    *value = stub_visible_bounds(&c, m->extent);
    return answer(&done, value, sizeof *value);
}
