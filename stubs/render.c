/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Render sessions (lifecycle, status, frames, readback, still images) and acquired frames.
 * A frame is a blank premultiplied RGBA8 image of the target's physical size, given by a borrowed
 * texture or else its logical size times the scale factor: nothing is drawn. Feature queries go
 * to source.c with the session's map. */
#define _GNU_SOURCE /* memfd_create */
#include "stub_render.h"
#include "stub_style.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/mman.h>
#include <unistd.h>

enum { ATTACHED = 2, DETACHED = 4, FAILED = 5, ABANDONED = 6 };
enum { CORE_WORKER = 1, CALLER_GRAPHICS_THREAD = 2 };
enum { RENDERED = 0, NO_UPDATE = 1, TARGET_NOT_READY = 2, SUPERSEDED = 3, RESULT_FAILED = 4 };
enum { FORCE = 1, WAIT_FOR_UPDATE = 4 };
enum { FRAME_ACQUISITION = 1, READBACK = 2, PRESENTATION = 4 };
#define SYNC_KINDS_ALL 0x7Fu /* GpuSyncKindFlag: 1 << GpuSyncKind, CPU_COMPLETE .. D3D12_FENCE */
#define STILL_IMAGE_TOKEN UINT64_MAX /* FRAME_DEMAND_TOKEN_STILL_IMAGE (-1) */

typedef struct { void (*fn)(void *); void *user_data; void (*release_user_data)(void *); int64_t queue; } mln_wake;
typedef struct {
    void (*lock)(void *), (*unlock)(void *);
    void *user_data;
    void (*release_user_data)(void *);
} mln_queue_lock;
typedef struct {
    uint32_t size, driver, producer_sync_kinds;
    mln_wake frame_wake, redraw_wake, driver_work_wake;
    mln_queue_lock queue_lock;
} mln_render_session_attach_options;
typedef struct {
    uint32_t size;
    struct {
        mln_lat_lng center;
        double center_altitude, top, left, bottom, right, zoom, bearing, pitch, roll, fov;
    } camera;
    mln_logical_extent extent;
    struct { bool axonometric; double x_skew, y_skew; } projection;
    struct { uint32_t north, constrain, mode; double frustum_offset[4]; } viewport;
} mln_map_view;
typedef struct {
    uint32_t size, disposition;
    uint64_t token, map_update_generation, generation, frame_generation;
    bool needs_repaint;
    mln_map_view view;
    uint32_t mode;                     /* RenderMode: 1 FULL */
} mln_render_frame_result;
typedef struct {
    uint32_t size, stride;
    const mln_render_frame_result *results;
    size_t count;
} mln_render_frame_batch_view;
typedef struct {
    mln_buffer_view data;
    uint32_t width, height, stride;
    size_t byte_length;
} mln_texture_readback_result;
typedef struct {
    uint32_t size, state;
    mln_logical_extent extent;
    uint64_t generation, frame_generation;
    uint32_t acquired_frame_count;
    int32_t failure_status;
    bool has_target;
} mln_render_session_snapshot;
typedef struct {
    uint32_t size, driver, texture_ring_depth, flags, producer_sync_kind, consumer_sync_kinds;
} mln_render_session_capabilities;
typedef struct { uint32_t size, disposition, quarantined_resource_count, reserved; } mln_render_abandon_result;
typedef struct { uint32_t size, flags; uint64_t token; } mln_frame_demand;
typedef struct { uint32_t size, kind; uint64_t handle, value; } mln_gpu_sync;

_Static_assert(sizeof(mln_render_session_attach_options) == 144 &&
               offsetof(mln_render_session_attach_options, queue_lock) == 112, "attach options");
_Static_assert(sizeof(mln_map_view) == 192 && offsetof(mln_map_view, viewport) == 144, "map view");
_Static_assert(sizeof(mln_render_frame_result) == 248 &&
               offsetof(mln_render_frame_result, mode) == 240, "frame result");
_Static_assert(sizeof(mln_texture_readback_result) == 40, "readback result");
_Static_assert(sizeof(mln_render_session_snapshot) == 56, "session snapshot");

typedef struct render_session {
    const void *handle, *map;
    struct render_session *next;
    stub_target target;
    bool has_target, pending, latest_acquirable;
    uint32_t state, driver, sync_kinds, pending_flags, acquired, latest_slot;
    uint64_t pending_token, generation, frame_generation, shown_update;
    int32_t failure_status;
    char failure[160];
    stub_reg *frame_wake, *redraw_wake, *driver_wake, *queue_lock; /* queue_lock->fn: lock */
    void (*queue_unlock)(void *);
    stub_pacer *pacer;
    mln_render_frame_result latest;     /* the newest rendered frame */
    mln_render_frame_result *results;   /* not yet drained */
    size_t result_count, result_capacity;
    unsigned char *pixels[STUB_RING_MAX]; /* per ring slot, width x height RGBA8 */
    uint32_t width, height;
    int fds[STUB_RING_MAX];             /* DMA-BUF rings: a memfd per slot */
} render_session;

typedef struct {
    const void *handle, *session;
    mln_render_frame_result result;
    stub_target target;
    uint32_t slot, width, height, sync_kind, consumer_kinds;
    int views;
    struct { int32_t fd; uint32_t offset, stride; } plane;
} frame;

static render_session *sessions;

static uint32_t physical(uint32_t logical, double scale) { return (uint32_t)(logical * scale + 0.5); }

/* Copies a built out-struct into the caller's, within the size the caller stamped. */
static void copy_out(void *out, const void *value, size_t size)
{
    uint32_t capacity = *(const uint32_t *)out;
    if (capacity > 4)
        memcpy((char *)out + 4, (const char *)value + 4, (capacity < size ? capacity : size) - 4);
}

static render_session *session_get(const void *handle, mln_diagnostic *diagnostic)
{
    return stub_handle_get(STUB_RENDER_SESSION, handle, diagnostic);
}

/* Lock held. The status for a session session_live refused: not attached, or unknown. */
static int32_t refused(const void *handle)
{
    return session_get(handle, NULL) ? MLN_STATUS_INVALID_STATE : MLN_STATUS_INVALID_ARGUMENT;
}

static render_session *session_live(const void *handle, mln_diagnostic *diagnostic)
{
    render_session *s = session_get(handle, diagnostic);
    if (s && s->state != ATTACHED) {
        stub_fail(diagnostic, MLN_STATUS_INVALID_STATE, "render session %p is %s%s", handle,
                  s->state == DETACHED ? "detached" : s->state == FAILED ? "failed: " : "abandoned",
                  s->state == FAILED ? s->failure : "");
        return NULL;
    }
    return s;
}

/* ---- wakes: run on the worker thread, never under the lock ---- */

typedef struct { stub_task task; stub_reg *lock, *wake; void (*unlock)(void *); } wake_task;

static void run_wake(stub_task *task)
{
    wake_task *t = (wake_task *)task;
    if (t->lock && t->lock->fn)
        ((void (*)(void *))t->lock->fn)(t->lock->user_data);
    if (t->lock && t->unlock)
        t->unlock(t->lock->user_data);
    if (t->wake && t->wake->fn)
        ((void (*)(void *))t->wake->fn)(t->wake->user_data);
    stub_reg_drop(t->lock);
    stub_reg_drop(t->wake);
    free(t);
}

/* Lock held. Runs wake, after bracketing the frame's submission with the queue lock if given. */
static void post_wake(stub_reg *wake, const render_session *submitted)
{
    stub_reg *lock = submitted ? submitted->queue_lock : NULL;
    if (!wake && !lock)
        return;
    wake_task *t = calloc(1, sizeof *t);
    t->task.run = run_wake;
    t->wake = stub_reg_hold(wake);
    t->lock = stub_reg_hold(lock);
    t->unlock = submitted ? submitted->queue_unlock : NULL;
    stub_post(&stub_worker, &t->task);
}

static stub_reg *wake_reg(const mln_wake *wake)
{
    return wake->fn || wake->release_user_data
               ? stub_reg_new((void (*)(void))wake->fn, wake->user_data, wake->release_user_data)
               : NULL;
}

void stub_render_redraw(stub_map *map)
{
    for (render_session *s = sessions; s; s = s->next)
        if (s->map == map->handle && s->state == ATTACHED)
            post_wake(s->redraw_wake, NULL);
}

/* ---- frames ---- */

/* Lock held. Produces the frame a demand asks for and queues its result for draining. */
static void render(render_session *s, uint32_t flags, uint64_t token, uint32_t disposition)
{
    stub_map *map = stub_map_get(s->map, NULL);
    if (!map && disposition == RENDERED) {
        s->state = FAILED;
        s->failure_status = MLN_STATUS_INVALID_STATE;
        snprintf(s->failure, sizeof s->failure, "its map %p ended", s->map);
        disposition = RESULT_FAILED;
    } else if (disposition == RENDERED && !s->has_target)
        disposition = TARGET_NOT_READY;
    else if (disposition == RENDERED && (flags & (WAIT_FOR_UPDATE | FORCE)) == WAIT_FOR_UPDATE &&
             s->frame_generation && map->render_update_generation == s->shown_update)
        disposition = NO_UPDATE;

    mln_render_frame_result r = {
        .size = sizeof r, .disposition = disposition, .token = token,
        .map_update_generation = map ? map->render_update_generation : 0,
        .generation = s->generation, .frame_generation = s->frame_generation, .mode = 1,
        .view = { .size = sizeof(mln_map_view),
                  .extent = { s->target.size.width, s->target.size.height, s->target.scale } },
    };
    if (map) {
        const stub_camera *c = &map->camera;
        r.view.camera.center = c->center;
        r.view.camera.center_altitude = c->center_altitude;
        r.view.camera.top = c->padding_top;
        r.view.camera.left = c->padding_left;
        r.view.camera.bottom = c->padding_bottom;
        r.view.camera.right = c->padding_right;
        r.view.camera.zoom = c->zoom;
        r.view.camera.bearing = c->bearing;
        r.view.camera.pitch = c->pitch;
        r.view.camera.roll = c->roll;
        r.view.camera.fov = c->fov;
    }
    if (disposition == RENDERED) {
        const stub_target *t = &s->target;
        uint32_t width = t->physical.width ? t->physical.width : physical(t->size.width, t->scale);
        uint32_t height = t->physical.height ? t->physical.height : physical(t->size.height, t->scale);
        uint32_t slot = s->frame_generation % s->target.depth;
        if (width != s->width || height != s->height)
            for (int i = 0; i < STUB_RING_MAX; i++) {
                free(s->pixels[i]);
                s->pixels[i] = NULL;
            }
        s->width = width;
        s->height = height;
        if (!s->pixels[slot])
            s->pixels[slot] = calloc((size_t)width * height, 4); /* blank: transparent black */
        if (s->fds[slot] > 0 && ftruncate(s->fds[slot], (off_t)width * height * 4) != 0)
            stub_log(MLN_LOG_WARNING, MLN_LOG_EVENT_GENERAL, "DMA-BUF slot %u not resized", slot);
        if (s->target.owned) /* ring buffers the renderer allocates: handed out as they are */
            s->target.slots[slot][0] = s->fds[slot] > 0 ? (uint64_t)s->fds[slot]
                                                        : (uint64_t)(uintptr_t)s->pixels[slot];
        r.frame_generation = ++s->frame_generation;
        stub_map_rendered(map, r.mode, r.needs_repaint, r.frame_generation);
        s->shown_update = r.map_update_generation;
        s->latest = r;
        s->latest_slot = slot;
        s->latest_acquirable = !s->target.presents;
    }
    if (s->result_count == s->result_capacity) {
        s->result_capacity = s->result_capacity ? 2 * s->result_capacity : 4;
        s->results = realloc(s->results, s->result_capacity * sizeof r);
    }
    s->results[s->result_count++] = r;
}

/* Lock held. A demand on the core worker renders now and wakes the host once the frame is
 * submitted; on the caller's graphics thread it waits for service_driver_work. */
static void demand(render_session *s, uint32_t flags, uint64_t token)
{
    if (s->driver == CORE_WORKER) {
        render(s, flags, token, RENDERED);
        post_wake(s->frame_wake, s);
        return;
    }
    if (s->pending) /* coalesced: the older demand is superseded */
        render(s, s->pending_flags, s->pending_token, SUPERSEDED);
    s->pending = true;
    s->pending_flags = flags;
    s->pending_token = token;
    post_wake(s->driver_wake, NULL);
}

/* ---- attach, retarget, lifecycle ---- */

int32_t stub_session_attach(mln_map *map, const stub_target *target, const void *options,
                            mln_render_session **out_session, const mln_completion *completion,
                            mln_diagnostic *diagnostic)
{
    const mln_render_session_attach_options *o = options;
    mln_render_session_attach_options none = { 0 };
    if (!o)
        o = &none;
    uint32_t driver = STUB_HAS(o, mln_render_session_attach_options, driver) ? o->driver : 0;
    uint32_t sync = STUB_HAS(o, mln_render_session_attach_options, producer_sync_kinds)
                        ? o->producer_sync_kinds : 0;
    if (!out_session || (o != &none && driver != CORE_WORKER && driver != CALLER_GRAPHICS_THREAD) ||
        (sync & ~SYNC_KINDS_ALL))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "attach: out_session NULL, driver %u is not CORE_WORKER (1) or "
                         "CALLER_GRAPHICS_THREAD (2), or sync kinds 0x%x are unknown", driver, sync);
    stub_completion done;
    int32_t status = stub_completion_take(completion, &done, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    int fds[STUB_RING_MAX] = { 0 };
    for (uint32_t i = 0; target->view == VIEW_DMA_BUF && i < target->depth; i++)
        if ((fds[i] = memfd_create("mln-dma-buf-slot", MFD_CLOEXEC)) < 0) {
            while (i--)
                close(fds[i]);
            return stub_fail(diagnostic, MLN_STATUS_NATIVE_ERROR, "DMA-BUF ring: memfd_create failed");
        }
    stub_lock();
    stub_map *m = stub_map_get(map, diagnostic);
    if (!m) {
        stub_unlock();
        for (uint32_t i = 0; i < STUB_RING_MAX && fds[i] > 0; i++)
            close(fds[i]);
        return MLN_STATUS_INVALID_ARGUMENT;
    }
    render_session *s = calloc(1, sizeof *s);
    s->map = map;
    s->target = *target;
    if (!(s->target.scale > 0))
        s->target.scale = m->extent.scale_factor > 0 ? m->extent.scale_factor : 1;
    s->has_target = true;
    s->state = ATTACHED;
    s->driver = driver ? driver : CORE_WORKER;
    s->sync_kinds = sync;
    memcpy(s->fds, fds, sizeof fds);
    if (STUB_HAS(o, mln_render_session_attach_options, frame_wake))
        s->frame_wake = wake_reg(&o->frame_wake);
    if (STUB_HAS(o, mln_render_session_attach_options, redraw_wake))
        s->redraw_wake = wake_reg(&o->redraw_wake);
    if (STUB_HAS(o, mln_render_session_attach_options, driver_work_wake))
        s->driver_wake = wake_reg(&o->driver_work_wake);
    if (STUB_HAS(o, mln_render_session_attach_options, queue_lock) &&
        (o->queue_lock.lock || o->queue_lock.unlock || o->queue_lock.release_user_data)) {
        s->queue_lock = stub_reg_new((void (*)(void))o->queue_lock.lock, o->queue_lock.user_data,
                                     o->queue_lock.release_user_data);
        s->queue_unlock = o->queue_lock.unlock;
    }
    s->handle = stub_handle_add(STUB_RENDER_SESSION, s);
    s->next = sessions;
    sessions = s;
    *out_session = (mln_render_session *)s->handle;
    post_wake(s->redraw_wake, NULL); /* a new target wants its first frame */
    stub_unlock();
    stub_log(MLN_LOG_INFO, MLN_LOG_EVENT_GENERAL,
             "render session %p attached to map %p: %s, %ux%u at scale %g, %u slot(s)", s->handle,
             (void *)map, target->name, target->size.width, target->size.height, s->target.scale,
             target->depth);
    stub_complete(&done, MLN_STATUS_OK, NULL, 0, 0, NULL, 0, 0);
    return MLN_STATUS_OK;
}

int32_t stub_session_retarget(mln_render_session *handle, const stub_target *target,
                              const mln_completion *completion, mln_diagnostic *diagnostic)
{
    stub_completion done;
    int32_t status = stub_completion_take(completion, &done, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    stub_lock();
    render_session *s = session_live(handle, diagnostic);
    if (s && target && target->kind != s->target.kind) {
        stub_fail(diagnostic, MLN_STATUS_INVALID_STATE, "render session %p draws into a %s, not a %s",
                  (void *)handle, s->target.name, target->name);
        s = NULL;
    }
    if (!s) {
        status = refused(handle);
        stub_unlock();
        return status;
    }
    if (target) {
        s->target.size = target->size;
        s->target.physical = target->physical;
        if (target->scale > 0)
            s->target.scale = target->scale;
        s->target.surface = target->surface;
        if (!s->target.owned) {
            s->target.depth = target->depth;
            memcpy(s->target.slots, target->slots, sizeof target->slots);
        }
        post_wake(s->redraw_wake, NULL);
    }
    s->has_target = target != NULL;
    uint64_t generation = ++s->generation;
    stub_unlock();
    stub_complete(&done, MLN_STATUS_OK, NULL, generation, generation, NULL, 0, 0);
    return MLN_STATUS_OK;
}

/* Lock held. Takes the session out of the handle table and the list. */
static void session_end(render_session *s)
{
    stub_handle_remove(s->handle);
    for (render_session **p = &sessions; *p; p = &(*p)->next)
        if (*p == s) {
            *p = s->next;
            break;
        }
    stub_pacer_drop(s->pacer);
}

/* Lock NOT held. Releases the wakes and the queue lock, then frees the session. */
static void session_free(render_session *s)
{
    stub_reg_drop(s->frame_wake);
    stub_reg_drop(s->redraw_wake);
    stub_reg_drop(s->driver_wake);
    stub_reg_drop(s->queue_lock);
    for (int i = 0; i < STUB_RING_MAX; i++) {
        free(s->pixels[i]);
        if (s->fds[i] > 0)
            close(s->fds[i]);
    }
    free(s->results);
    free(s);
}

static int32_t session_close(mln_render_session *handle, const mln_completion *completion,
                             mln_diagnostic *diagnostic)
{
    stub_completion done;
    int32_t status = stub_completion_take(completion, &done, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    stub_lock();
    render_session *s = session_get(handle, diagnostic);
    if (s)
        session_end(s);
    stub_unlock();
    if (!s)
        return MLN_STATUS_INVALID_ARGUMENT;
    session_free(s);
    stub_log(MLN_LOG_INFO, MLN_LOG_EVENT_GENERAL, "render session %p ended", (void *)handle);
    stub_complete(&done, MLN_STATUS_OK, NULL, 0, 0, NULL, 0, 0);
    return MLN_STATUS_OK;
}

int32_t mln_render_session_dispose(mln_render_session *session, mln_diagnostic *diagnostic)
{
    return session_close(session, NULL, diagnostic);
}

int32_t mln_render_session_release(mln_render_session *session, const mln_completion *completion,
                                   mln_diagnostic *diagnostic)
{
    return session_close(session, completion, diagnostic);
}

/* Runs op on the session (live: attached only), then after without the lock, and completes
 * with the session's generation. */
#define SESSION_COMMAND(handle, live, op, after)                                                      \
    stub_completion done;                                                                      \
    int32_t status = stub_completion_take(completion, &done, diagnostic);                      \
    if (status != MLN_STATUS_OK)                                                               \
        return status;                                                                         \
    stub_lock();                                                                               \
    render_session *s = live ? session_live(handle, diagnostic) : session_get(handle, diagnostic);    \
    if (!s) {                                                                                  \
        status = refused(handle);                                                              \
        stub_unlock();                                                                         \
        return status;                                                                         \
    }                                                                                          \
    op;                                                                                        \
    uint64_t generation = s->generation;                                                       \
    stub_unlock();                                                                             \
    after;                                                                                     \
    stub_complete(&done, MLN_STATUS_OK, NULL, generation, generation, NULL, 0, 0);             \
    return MLN_STATUS_OK;

int32_t mln_render_session_detach(mln_render_session *session, const mln_completion *completion,
                                  mln_diagnostic *diagnostic)
{
    SESSION_COMMAND(session, true, (s->state = DETACHED, s->has_target = s->pending = false), (void)0)
}

int32_t mln_render_session_abandon(mln_render_session *handle, void *out_result,
                                   mln_diagnostic *diagnostic)
{
    if (!out_result)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "out_result is NULL");
    stub_lock();
    render_session *s = session_get(handle, diagnostic);
    if (s && s->state == ABANDONED) {
        stub_fail(diagnostic, MLN_STATUS_INVALID_STATE, "render session %p is abandoned already",
                  (void *)handle);
        stub_unlock();
        return MLN_STATUS_INVALID_STATE;
    }
    if (s) { /* the frames the host still holds are quarantined until it lets them go */
        mln_render_abandon_result r = { sizeof r, s->acquired ? 1 : 0, s->acquired, 0 };
        copy_out(out_result, &r, sizeof r);
        s->state = ABANDONED;
        s->has_target = s->pending = false;
    }
    stub_unlock();
    return s ? MLN_STATUS_OK : MLN_STATUS_INVALID_ARGUMENT;
}

/* Commands are applied when submitted, so every earlier one is observed by now. */
int32_t mln_render_session_barrier(mln_render_session *session, const mln_completion *completion,
                                   mln_diagnostic *diagnostic)
{
    SESSION_COMMAND(session, false, (void)0, (void)0)
}

int32_t mln_render_session_resize(mln_render_session *session, mln_logical_size size,
                                  const mln_completion *completion, mln_diagnostic *diagnostic)
{
    if (!size.width || !size.height)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "logical size %ux%u is empty",
                         size.width, size.height);
    SESSION_COMMAND(session, true,
                    (s->target.size = size, ++s->generation, post_wake(s->redraw_wake, NULL)),
                    (void)0)
}

/* Frees the ring buffers that hold no frame the host may still read back. */
int32_t mln_render_session_reduce_memory_use(mln_render_session *session,
                                             const mln_completion *completion,
                                             mln_diagnostic *diagnostic)
{
    SESSION_COMMAND(session, false,
                    for (uint32_t i = 0; i < STUB_RING_MAX; i++) if (i != s->latest_slot ||
                                                                     !s->frame_generation) {
                        free(s->pixels[i]);
                        s->pixels[i] = NULL;
                    },
                    (void)0)
}

/* Drops every ring buffer with the frames in it: nothing is left to read back. */
int32_t mln_render_session_clear_data(mln_render_session *session,
                                      const mln_completion *completion, mln_diagnostic *diagnostic)
{
    SESSION_COMMAND(session, false, for (int i = 0; i < STUB_RING_MAX; i++) {
        free(s->pixels[i]);
        s->pixels[i] = NULL;
        s->latest_acquirable = false;
    }, (void)0)
}

int32_t mln_render_session_dump_debug_logs(mln_render_session *session,
                                           const mln_completion *completion,
                                           mln_diagnostic *diagnostic)
{
    char text[320];
    SESSION_COMMAND(session, false,
                    snprintf(text, sizeof text,
                             "render session %p: state %u, %s %ux%u at scale %g%s, generation "
                             "%llu, frame %llu, %zu result(s) to drain, %u frame(s) acquired",
                             (void *)session, s->state, s->target.name, s->target.size.width,
                             s->target.size.height, s->target.scale,
                             s->has_target ? "" : " (released)",
                             (unsigned long long)s->generation,
                             (unsigned long long)s->frame_generation, s->result_count,
                             s->acquired),
                    stub_log(MLN_LOG_INFO, MLN_LOG_EVENT_GENERAL, "%s", text))
}

/* The lowest sync kind among those the host accepts, else CPU_COMPLETE (0). */
static uint32_t producer_kind(uint32_t kinds)
{
    return kinds ? (uint32_t)__builtin_ctz(kinds) : 0;
}

int32_t mln_render_session_get_capabilities(mln_render_session *handle, void *out_capabilities,
                                            mln_diagnostic *diagnostic)
{
    if (!out_capabilities)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "out_capabilities is NULL");
    stub_lock();
    render_session *s = session_get(handle, diagnostic);
    if (s) {
        mln_render_session_capabilities c = {
            sizeof c, s->driver, s->target.depth,
            READBACK | (s->target.presents ? PRESENTATION : FRAME_ACQUISITION),
            producer_kind(s->sync_kinds), s->sync_kinds | 1u,
        };
        copy_out(out_capabilities, &c, sizeof c);
    }
    stub_unlock();
    return s ? MLN_STATUS_OK : MLN_STATUS_INVALID_ARGUMENT;
}

int32_t mln_render_session_get_failure(mln_render_session *handle, char *out_text,
                                       size_t capacity, size_t *out_length,
                                       mln_diagnostic *diagnostic)
{
    if (!out_length || (capacity && !out_text))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "out_length or out_text is NULL");
    stub_lock();
    render_session *s = session_get(handle, diagnostic);
    if (s) {
        size_t length = strlen(s->failure);
        *out_length = length;
        if (length < capacity)
            memcpy(out_text, s->failure, length + 1);
    }
    stub_unlock();
    return s ? MLN_STATUS_OK : MLN_STATUS_INVALID_ARGUMENT;
}

int32_t mln_render_session_get_snapshot(mln_render_session *handle, void *out_snapshot,
                                        mln_diagnostic *diagnostic)
{
    if (!out_snapshot)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "out_snapshot is NULL");
    stub_lock();
    render_session *s = session_get(handle, diagnostic);
    if (s) {
        mln_render_session_snapshot r = {
            sizeof r, s->state, { s->target.size.width, s->target.size.height, s->target.scale },
            s->generation, s->frame_generation, s->acquired, s->failure_status, s->has_target,
        };
        copy_out(out_snapshot, &r, sizeof r);
    }
    stub_unlock();
    return s ? MLN_STATUS_OK : MLN_STATUS_INVALID_ARGUMENT;
}

int32_t mln_render_session_set_frame_pacer(mln_render_session *handle, mln_frame_pacer *pacer,
                                           mln_diagnostic *diagnostic)
{
    stub_lock();
    render_session *s = session_live(handle, diagnostic);
    stub_pacer *p = s && pacer ? stub_handle_get(STUB_FRAME_PACER, pacer, diagnostic) : NULL;
    int32_t status = !s ? refused(handle) : pacer && !p ? MLN_STATUS_INVALID_ARGUMENT : MLN_STATUS_OK;
    if (status == MLN_STATUS_OK) { /* the session keeps the pacer alive while it paces it */
        if (p)
            p->refs++;
        stub_pacer_drop(s->pacer);
        s->pacer = p;
    }
    stub_unlock();
    return status;
}

int32_t mln_render_session_demand_frame(mln_render_session *handle, const void *demand_struct,
                                        mln_diagnostic *diagnostic)
{
    const mln_frame_demand *d = demand_struct;
    if (!d || !STUB_HAS(d, mln_frame_demand, token) || (d->flags & ~(uint32_t)(FORCE | WAIT_FOR_UPDATE)))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "frame demand is NULL, short, or has flags outside FORCE|WAIT_FOR_UPDATE");
    stub_lock();
    render_session *s = session_live(handle, diagnostic);
    int32_t status = s ? MLN_STATUS_OK : refused(handle);
    if (s)
        demand(s, d->flags, d->token);
    stub_unlock();
    return status;
}

int32_t mln_render_session_service_driver_work(mln_render_session *handle,
                                               mln_diagnostic *diagnostic)
{
    stub_lock();
    render_session *s = session_live(handle, diagnostic);
    int32_t status = s ? MLN_STATUS_OK : refused(handle);
    bool pending = s && s->pending;
    stub_reg *lock = pending ? stub_reg_hold(s->queue_lock) : NULL;
    void (*unlock)(void *) = pending ? s->queue_unlock : NULL;
    stub_unlock();
    if (!pending)
        return status;
    /* The frame is rendered and submitted here, on the host's graphics thread, under its lock. */
    if (lock && lock->fn)
        ((void (*)(void *))lock->fn)(lock->user_data);
    stub_lock();
    if ((s = session_get(handle, NULL)) && s->pending) {
        s->pending = false;
        render(s, s->pending_flags, s->pending_token, RENDERED);
        post_wake(s->frame_wake, NULL);
    }
    stub_unlock();
    if (lock && unlock)
        unlock(lock->user_data);
    stub_reg_drop(lock);
    return MLN_STATUS_OK;
}

int32_t mln_render_session_acquire_frame(mln_render_session *handle,
                                         mln_acquired_frame **out_frame,
                                         mln_diagnostic *diagnostic)
{
    if (!out_frame)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "out_frame is NULL");
    stub_lock();
    render_session *s = session_live(handle, diagnostic);
    int32_t status = s ? MLN_STATUS_OK : refused(handle);
    if (s && s->latest_acquirable) { /* the newest frame, once: the host holds it until release */
        frame *f = calloc(1, sizeof *f);
        f->session = handle;
        f->result = s->latest;
        f->target = s->target;
        f->slot = s->latest_slot;
        f->width = s->width; /* the newest frame's */
        f->height = s->height;
        f->sync_kind = producer_kind(s->sync_kinds);
        f->consumer_kinds = s->sync_kinds | 1u;
        f->plane.fd = s->fds[f->slot];
        f->plane.stride = 4 * f->width;
        f->handle = stub_handle_add(STUB_ACQUIRED_FRAME, f);
        s->latest_acquirable = false;
        s->acquired++;
        *out_frame = (mln_acquired_frame *)f->handle;
    }
    stub_unlock();
    return status;
}

int32_t mln_render_session_drain_frame_results(mln_render_session *handle,
                                               mln_render_frame_batch **out_batch,
                                               void *out_view, mln_diagnostic *diagnostic)
{
    if (!out_batch || !out_view)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "out_batch or out_view is NULL");
    stub_lock();
    render_session *s = session_get(handle, diagnostic);
    if (s && s->result_count) { /* the batch is the results array, freed by its release */
        mln_render_frame_batch_view view = {
            sizeof view, sizeof(mln_render_frame_result), s->results, s->result_count
        };
        copy_out(out_view, &view, sizeof view);
        *out_batch = (mln_render_frame_batch *)s->results;
        s->results = NULL;
        s->result_count = s->result_capacity = 0;
    }
    stub_unlock();
    return s ? MLN_STATUS_OK : MLN_STATUS_INVALID_ARGUMENT;
}

void mln_render_frame_batch_release(mln_render_frame_batch *batch) { free(batch); }

int32_t mln_render_session_read_texture(mln_render_session *handle,
                                        const mln_completion *completion,
                                        mln_diagnostic *diagnostic)
{
    stub_completion done;
    int32_t status = stub_completion_take(completion, &done, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    stub_lock();
    render_session *s = session_get(handle, diagnostic);
    if (s && (!s->frame_generation || !s->pixels[s->latest_slot])) {
        stub_fail(diagnostic, MLN_STATUS_INVALID_STATE, "render session %p has no rendered frame %s",
                  (void *)handle, s->frame_generation ? "left: its data was cleared" : "yet");
        s = NULL;
        status = MLN_STATUS_INVALID_STATE;
    }
    mln_texture_readback_result *r = NULL;
    if (s) { /* the newest frame's pixels, in the same block as the result */
        size_t bytes = (size_t)s->width * s->height * 4;
        r = malloc(sizeof *r + bytes);
        *r = (mln_texture_readback_result){ { r + 1, bytes }, s->width, s->height, 4 * s->width, bytes };
        memcpy(r + 1, s->pixels[s->latest_slot], bytes);
    } else if (status == MLN_STATUS_OK)
        status = MLN_STATUS_INVALID_ARGUMENT;
    stub_unlock();
    if (r)
        stub_complete(&done, MLN_STATUS_OK, NULL, 0, 0, r, 1, sizeof *r);
    return status;
}

/* A still image: one frame on each attached session of the map, then the completion. */
int32_t mln_map_request_still_image(mln_map *map, const mln_completion *completion,
                                    mln_diagnostic *diagnostic)
{
    stub_completion done;
    int32_t status = stub_completion_take(completion, &done, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    stub_lock();
    stub_map *m = stub_map_get(map, diagnostic);
    int rendered = 0;
    for (render_session *s = sessions; m && s; s = s->next)
        if (s->map == (const void *)map && s->state == ATTACHED && s->has_target) {
            render(s, FORCE, STILL_IMAGE_TOKEN, RENDERED);
            post_wake(s->frame_wake, s);
            rendered++;
        }
    uint64_t generation = m ? m->generation : 0;
    stub_unlock();
    if (!m)
        return MLN_STATUS_INVALID_ARGUMENT;
    if (!rendered)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_STATE,
                         "map %p has no attached render session to render a still image",
                         (void *)map);
    stub_complete(&done, MLN_STATUS_OK, NULL, generation, generation, NULL, 0, 0);
    return MLN_STATUS_OK;
}

/* ---- queries: source.c answers them from the session's map ---- */

static const void *session_map(const void *handle, mln_diagnostic *diagnostic)
{
    stub_lock();
    render_session *s = session_get(handle, diagnostic);
    const void *map = s ? s->map : NULL;
    stub_unlock();
    return map;
}

int32_t mln_render_session_query_rendered_features(mln_render_session *session,
                                                   const void *geometry, const void *options,
                                                   const mln_completion *completion,
                                                   mln_diagnostic *diagnostic)
{
    const void *map = session_map(session, diagnostic);
    return map ? stub_query_rendered_features(map, geometry, options, completion, diagnostic)
               : MLN_STATUS_INVALID_ARGUMENT;
}

int32_t mln_render_session_query_source_features(mln_render_session *session,
                                                 mln_buffer_view source_id, const void *options,
                                                 const mln_completion *completion,
                                                 mln_diagnostic *diagnostic)
{
    const void *map = session_map(session, diagnostic);
    return map ? stub_query_source_features(map, source_id, options, completion, diagnostic)
               : MLN_STATUS_INVALID_ARGUMENT;
}

int32_t mln_render_session_get_cluster_children(mln_render_session *session,
                                                mln_buffer_view source_id, uint32_t cluster_id,
                                                const mln_completion *completion,
                                                mln_diagnostic *diagnostic)
{
    const void *map = session_map(session, diagnostic);
    return map ? stub_cluster_children(map, source_id, cluster_id, completion, diagnostic)
               : MLN_STATUS_INVALID_ARGUMENT;
}

int32_t mln_render_session_get_cluster_leaves(mln_render_session *session,
                                              mln_buffer_view source_id, uint32_t cluster_id,
                                              uint32_t limit, uint32_t offset,
                                              const mln_completion *completion,
                                              mln_diagnostic *diagnostic)
{
    const void *map = session_map(session, diagnostic);
    return map ? stub_cluster_leaves(map, source_id, cluster_id, limit, offset, completion,
                                     diagnostic)
               : MLN_STATUS_INVALID_ARGUMENT;
}

int32_t mln_render_session_get_cluster_expansion_zoom(mln_render_session *session,
                                                      mln_buffer_view source_id,
                                                      uint32_t cluster_id,
                                                      const mln_completion *completion,
                                                      mln_diagnostic *diagnostic)
{
    const void *map = session_map(session, diagnostic);
    return map ? stub_cluster_expansion_zoom(map, source_id, cluster_id, completion, diagnostic)
               : MLN_STATUS_INVALID_ARGUMENT;
}

/* ---- acquired frames ---- */

int32_t mln_acquired_frame_get_result(mln_acquired_frame *handle, void *out_result,
                                      mln_diagnostic *diagnostic)
{
    if (!out_result)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "out_result is NULL");
    stub_lock();
    frame *f = stub_handle_get(STUB_ACQUIRED_FRAME, handle, diagnostic);
    if (f)
        copy_out(out_result, &f->result, sizeof f->result);
    stub_unlock();
    return f ? MLN_STATUS_OK : MLN_STATUS_INVALID_ARGUMENT;
}

/* The view token is the frame's handle; the getters answer only while a view is open. */
int32_t mln_acquired_frame_view_begin(mln_acquired_frame *handle, void **out_token,
                                      mln_diagnostic *diagnostic)
{
    if (!out_token)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "out_token is NULL");
    stub_lock();
    frame *f = stub_handle_get(STUB_ACQUIRED_FRAME, handle, diagnostic);
    if (f) {
        f->views++;
        *out_token = handle;
    }
    stub_unlock();
    return f ? MLN_STATUS_OK : MLN_STATUS_INVALID_ARGUMENT;
}

void mln_acquired_frame_view_end(void *token)
{
    stub_lock();
    frame *f = stub_handle_get(STUB_ACQUIRED_FRAME, token, NULL);
    if (f && f->views)
        f->views--;
    stub_unlock();
}

#define VIEW_SYNC 100 /* the producer sync, which every frame offers */

static void put32(unsigned char *at, uint32_t value) { memcpy(at, &value, 4); }
static void put64(unsigned char *at, uint64_t value) { memcpy(at, &value, 8); }

/* Fills the caller's frame struct of view kind with what the target handed over. */
static int32_t frame_view(mln_acquired_frame *handle, int view, void *out,
                          mln_diagnostic *diagnostic)
{
    static const char *const names[] = {
        [VIEW_OPEN_GL] = "OpenGL texture", [VIEW_VULKAN] = "Vulkan texture",
        [VIEW_METAL] = "Metal texture", [VIEW_IO_SURFACE] = "IOSurface",
        [VIEW_DMA_BUF] = "DMA-BUF", [VIEW_DXGI] = "DXGI shared texture",
        [VIEW_ANDROID_HARDWARE_BUFFER] = "Android hardware buffer", [VIEW_WEB_GPU] = "WebGPU texture",
    };
    if (!out)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "out is NULL");
    stub_lock();
    frame *f = stub_handle_get(STUB_ACQUIRED_FRAME, handle, diagnostic);
    int32_t status = !f ? MLN_STATUS_INVALID_ARGUMENT
                     : !f->views ? stub_fail(diagnostic, MLN_STATUS_INVALID_STATE,
                                             "acquired frame %p has no open view", (void *)handle)
                     : view != VIEW_SYNC && view != (int)f->target.view
                         ? stub_fail(diagnostic, MLN_STATUS_INVALID_STATE,
                                     "acquired frame %p of a %s has no %s", (void *)handle,
                                     f->target.name, names[view])
                         : MLN_STATUS_OK;
    if (status == MLN_STATUS_OK) {
        unsigned char b[64] = { 0 };
        const stub_target *t = &f->target;
        uint64_t first = t->slots[f->slot][0], second = t->slots[f->slot][1];
        if (view == VIEW_SYNC) { /* a timeline value: the frame's generation */
            put32(b + 4, f->sync_kind);
            put64(b + 16, f->result.frame_generation);
        } else {
            put32(b + 4, f->width);
            put32(b + 8, f->height);
            memcpy(b + 16, &f->result.view.extent.scale_factor, 8);
            put32(b + 24, f->slot);
        }
        switch (view) {
        case VIEW_OPEN_GL: put32(b + 28, (uint32_t)first); put32(b + 32, t->format); break;
        case VIEW_VULKAN:
        case VIEW_WEB_GPU:
            put64(b + 32, first);
            put64(b + 40, second);
            put64(b + 48, t->device);
            put32(b + 56, t->format);
            put32(b + 60, t->layout);
            break;
        case VIEW_METAL: put64(b + 32, first); put64(b + 40, t->device); put64(b + 48, t->format); break;
        case VIEW_DMA_BUF:
            put32(b + 28, t->format);
            put64(b + 32, t->modifier);
            put64(b + 40, (uintptr_t)&f->plane);
            put64(b + 48, 1);
            break;
        case VIEW_DXGI: put32(b + 28, t->format); put64(b + 32, first); break;
        case VIEW_IO_SURFACE:
        case VIEW_ANDROID_HARDWARE_BUFFER: put64(b + 32, first); break;
        }
        copy_out(out, b, sizeof b);
    }
    stub_unlock();
    return status;
}

#define FRAME_VIEW(name, view)                                                                 \
    int32_t name(mln_acquired_frame *frame, void *out, mln_diagnostic *diagnostic)            \
    { return frame_view(frame, view, out, diagnostic); }
FRAME_VIEW(mln_acquired_frame_get_producer_sync, VIEW_SYNC)
FRAME_VIEW(mln_acquired_frame_get_open_gl_texture, VIEW_OPEN_GL)
FRAME_VIEW(mln_acquired_frame_get_vulkan_texture, VIEW_VULKAN)
FRAME_VIEW(mln_acquired_frame_get_metal_texture, VIEW_METAL)
FRAME_VIEW(mln_acquired_frame_get_io_surface, VIEW_IO_SURFACE)
FRAME_VIEW(mln_acquired_frame_get_dma_buf, VIEW_DMA_BUF)
FRAME_VIEW(mln_acquired_frame_get_dxgi_shared_texture, VIEW_DXGI)
FRAME_VIEW(mln_acquired_frame_get_android_hardware_buffer, VIEW_ANDROID_HARDWARE_BUFFER)
FRAME_VIEW(mln_acquired_frame_get_web_gpu_texture, VIEW_WEB_GPU)

/* Hands the frame back to its session; a release says when the host is done with it. */
static int32_t frame_return(mln_acquired_frame *handle, const mln_gpu_sync *sync,
                            mln_diagnostic *diagnostic)
{
    stub_lock();
    frame *f = stub_handle_get(STUB_ACQUIRED_FRAME, handle, diagnostic);
    int32_t status = f ? MLN_STATUS_OK : MLN_STATUS_INVALID_ARGUMENT;
    if (f && sync && (!STUB_HAS(sync, mln_gpu_sync, value) || sync->kind > 31 ||
                      !(f->consumer_kinds & 1u << sync->kind)))
        status = stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                           "consumer sync is short or of kind %u, not one of mask 0x%x",
                           STUB_HAS(sync, mln_gpu_sync, kind) ? sync->kind : 0, f->consumer_kinds);
    if (status == MLN_STATUS_OK) {
        render_session *s = session_get(f->session, NULL);
        if (s)
            s->acquired--;
        stub_handle_remove(handle);
        free(f);
    }
    stub_unlock();
    return status;
}

int32_t mln_acquired_frame_release(mln_acquired_frame *frame, const void *consumer_sync,
                                   mln_diagnostic *diagnostic)
{
    if (!consumer_sync)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "consumer sync is NULL");
    return frame_return(frame, consumer_sync, diagnostic);
}

int32_t mln_acquired_frame_discard(mln_acquired_frame *frame, mln_diagnostic *diagnostic)
{
    return frame_return(frame, NULL, diagnostic);
}
