/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make (internal/c/C*.kt) and ../shared/notes/abi.md.
 *
 * Internal header shared by the stand-in's files: the ABI types the files read, status codes,
 * the diagnostic helper, the worker and log threads, completions, callback registrations, the
 * handle table and runtime events. Layouts are LP64. */
#ifndef MLN_STUB_H
#define MLN_STUB_H

#include <pthread.h>
#include <stdbool.h>
#include <stddef.h>
#include <stdint.h>

enum {
    MLN_STATUS_OK = 0,
    MLN_STATUS_INVALID_ARGUMENT = -1,
    MLN_STATUS_INVALID_STATE = -2,
    MLN_STATUS_WRONG_THREAD = -3,
    MLN_STATUS_UNSUPPORTED = -4,
    MLN_STATUS_NATIVE_ERROR = -5,
    MLN_STATUS_CANCELLED = -6,
    MLN_STATUS_BUSY = -7,
    MLN_STATUS_TARGET_LOST = -8,
    MLN_STATUS_NOT_FOUND = -10,
    MLN_STATUS_ALREADY_EXISTS = -11,
};

enum { MLN_LOG_INFO = 1, MLN_LOG_WARNING = 2, MLN_LOG_ERROR = 3 };
enum { MLN_LOG_EVENT_GENERAL = 0, MLN_LOG_EVENT_SETUP = 1 };
enum { MLN_EVENT_SOURCE_RUNTIME = 0, MLN_EVENT_SOURCE_MAP = 1 };

/* Structs passed by value: their exact layout decides how the x86-64 ABI passes them. */
typedef struct { const void *data; size_t size; } mln_buffer_view; /* UTF-8, not NUL-terminated */
typedef struct { double latitude, longitude; } mln_lat_lng;
typedef struct { mln_lat_lng southwest, northeast; } mln_lat_lng_bounds;
typedef struct { double x, y; } mln_screen_point;
typedef struct { uint32_t z, x, y; } mln_canonical_tile_id;
typedef struct { uint32_t width, height; } mln_logical_size;
typedef struct { uint32_t width, height; double scale_factor; } mln_logical_extent;
typedef struct { double northing, easting; } mln_projected_meters;

/* Opaque handles; the values handed out come from the handle table below. */
typedef struct mln_runtime mln_runtime;
typedef struct mln_map mln_map;
typedef struct mln_render_session mln_render_session;
typedef struct mln_acquired_frame mln_acquired_frame;
typedef struct mln_render_frame_batch mln_render_frame_batch;
typedef struct mln_map_projection mln_map_projection;
typedef struct mln_style_expression mln_style_expression;
typedef struct mln_offscreen_device mln_offscreen_device;
typedef struct mln_vulkan_device mln_vulkan_device;
typedef struct mln_graphics_device mln_graphics_device;
typedef struct mln_frame_pacer mln_frame_pacer;
typedef struct mln_delivery_queue mln_delivery_queue;
typedef struct mln_resource_request_handle mln_resource_request_handle;
typedef struct mln_resource_transform_request mln_resource_transform_request;
typedef struct mln_http_header_transform_response mln_http_header_transform_response;
typedef struct mln_geo_json_source_data mln_geo_json_source_data;

/* Always the last argument; the caller stamps size = 4100. */
typedef struct { uint32_t size; char message[4096]; } mln_diagnostic;

typedef struct mln_completion_result {
    uint32_t size;                     /* 64 */
    int32_t status;
    size_t value_size;                 /* stride of *value */
    uint64_t generation;
    uint64_t render_update_generation;
    mln_buffer_view diagnostic;        /* message of an asynchronous failure */
    const void *value;
    size_t value_count;
} mln_completion_result;

typedef struct mln_completion {
    uint32_t size;                     /* 40 */
    void (*callback)(void *user_data, const mln_completion_result *result);
    void *user_data;
    void (*release_user_data)(void *user_data);
    int64_t queue;                     /* delivery queue, always 0 from the bindings */
} mln_completion;

typedef struct mln_log_handler {
    uint32_t size;                     /* 48 */
    void (*callback)(void *user_data, uint32_t severity, uint32_t event, int64_t code,
                     mln_buffer_view message);
    void *user_data;
    void (*release_user_data)(void *user_data);
    int64_t queue;
    uint32_t platform_severities;      /* LogSeverityFlag: 1 << severity */
} mln_log_handler;

typedef struct mln_runtime_event {
    uint32_t type;                     /* RuntimeEventType 1..25 */
    uint32_t source_type;              /* MLN_EVENT_SOURCE_* */
    uint64_t source;                   /* runtime or map handle value */
    uint64_t generation;
    uint32_t payload_tag;              /* 0 = no payload */
    mln_buffer_view message;
    union { unsigned char bytes[72]; uint64_t align; } payload;
} mln_runtime_event;

typedef struct mln_runtime_event_batch_view {
    uint32_t size;                     /* 24 */
    uint32_t stride;                   /* byte distance between events, >= 120 */
    const void *events;
    size_t count;
} mln_runtime_event_batch_view;

typedef struct mln_runtime_event_handler {
    uint32_t size;                     /* 40 */
    void (*callback)(void *user_data, const mln_runtime_event_batch_view *batch);
    void *user_data;
    void (*release_user_data)(void *user_data);
    int64_t queue;
} mln_runtime_event_handler;

typedef struct mln_runtime_options {
    uint32_t size;                     /* 40 */
    mln_buffer_view asset_path;
    mln_buffer_view cache_path;
} mln_runtime_options;

_Static_assert(sizeof(mln_diagnostic) == 4100, "diagnostic");
_Static_assert(sizeof(mln_completion) == 40, "completion");
_Static_assert(sizeof(mln_completion_result) == 64 && offsetof(mln_completion_result, value) == 48,
               "completion result");
_Static_assert(sizeof(mln_log_handler) == 48, "log handler");
_Static_assert(sizeof(mln_runtime_event) == 120 && offsetof(mln_runtime_event, message) == 32 &&
               offsetof(mln_runtime_event, payload) == 48, "runtime event");
_Static_assert(sizeof(mln_runtime_event_handler) == 40, "event handler");
_Static_assert(sizeof(mln_runtime_options) == 40, "runtime options");

/* True when the size-first struct *p covers `field` of `type` (read nothing outside size). */
#define STUB_HAS(p, type, field) \
    (*(const uint32_t *)(p) >= offsetof(type, field) + sizeof(((type *)0)->field))

/* Diagnostics: writes a NUL-terminated message (truncated to the buffer) and returns status. */
int32_t stub_fail(mln_diagnostic *diagnostic, int32_t status, const char *format, ...)
    __attribute__((format(printf, 3, 4)));
/* NUL-terminated heap copy of a view; a {NULL, 0} view gives NULL. */
char *stub_strdup_view(mln_buffer_view view);

/* One lock guards the handle table and every object's state. Never hold it across an upcall. */
void stub_lock(void);
void stub_unlock(void);

/* Task queues, each drained by one thread of the stand-in, started on first use. */
typedef struct stub_task {
    struct stub_task *next;
    void (*run)(struct stub_task *self); /* runs on the queue's thread and frees self */
} stub_task;
typedef struct stub_queue {
    pthread_mutex_t mutex;
    pthread_cond_t ready;
    stub_task *head, *tail;
    bool started;
} stub_queue;
extern stub_queue stub_worker;     /* completions, event batches, callback releases */
extern stub_queue stub_log_thread; /* log records of the async severities */
void stub_post(stub_queue *queue, stub_task *task);

/* Completions: copied during the call, delivered once on the worker, then released once. */
typedef struct stub_completion {
    void (*callback)(void *user_data, const mln_completion_result *result);
    void *user_data;
    void (*release_user_data)(void *user_data);
} stub_completion;
/* Copies *completion (NULL = deliver nothing). Fails with a diagnostic on a short struct. */
int32_t stub_completion_take(const mln_completion *completion, stub_completion *out,
                             mln_diagnostic *diagnostic);
/* Queues the result. value (heap, may be NULL) is freed after the callback; message is copied
 * into result.diagnostic and may be NULL. */
void stub_complete(const stub_completion *completion, int32_t status, const char *message,
                   uint64_t generation, uint64_t render_update_generation,
                   void *value, size_t value_count, size_t value_size);

/* A callback registration (fn + user data + release). The owner holds one reference; callers
 * hold one while they invoke fn. The release runs once, after the last reference is dropped. */
typedef struct stub_reg {
    void (*fn)(void);
    void *user_data;
    void (*release_user_data)(void *user_data);
    int refs;
} stub_reg;
stub_reg *stub_reg_new(void (*fn)(void), void *user_data, void (*release_user_data)(void *));
stub_reg *stub_reg_hold(stub_reg *reg); /* lock held; NULL passes through */
void stub_reg_drop(stub_reg *reg);      /* lock NOT held; NULL is ignored */

/* Handle table: handle values are unique for the process and never reused. Lock held. */
enum stub_kind {
    STUB_RUNTIME = 1, STUB_MAP, STUB_RENDER_SESSION, STUB_ACQUIRED_FRAME, STUB_MAP_PROJECTION,
    STUB_STYLE_EXPRESSION, STUB_OFFSCREEN_DEVICE, STUB_VULKAN_DEVICE, STUB_GRAPHICS_DEVICE,
    STUB_FRAME_PACER, STUB_GEO_JSON_SOURCE_DATA, STUB_DELIVERY_QUEUE,
};
void *stub_handle_add(enum stub_kind kind, void *object);
/* The object behind handle, or NULL after writing an INVALID_ARGUMENT diagnostic. */
void *stub_handle_get(enum stub_kind kind, const void *handle, mln_diagnostic *diagnostic);
void stub_handle_remove(const void *handle);

/* Runtime events, batched per runtime and delivered to its handler on the worker thread. */
typedef struct stub_event {
    mln_runtime_event event;
    void *kept; /* memory the event's views point into */
} stub_event;

typedef struct stub_runtime {
    const void *handle;
    char *asset_path, *cache_path;
    uint64_t generation;        /* counts accepted runtime commands */
    stub_reg *event_handler;
    stub_event *events;         /* pending batch */
    size_t event_count, event_capacity;
    bool flush_posted;
    uint64_t ambient_cache_maximum; /* bytes; no maximum until set */
    struct stub_resources *resources; /* resource.c: provider, transforms, ambient cache */
    struct stub_offline *offline;     /* offline.c: regions */
} stub_runtime;

/* Area teardown when a runtime ends (dispose or release): the runtime is already out of the
 * handle table. Lock NOT held; each takes the lock itself and frees its area's state. */
void stub_maps_teardown(stub_runtime *runtime);      /* map.c */
void stub_resources_teardown(stub_runtime *runtime); /* resource.c */
void stub_offline_teardown(stub_runtime *runtime);   /* offline.c */

/* Loads url of ResourceKind kind (1 style, 2 source, 3 tile, 4 glyphs, 5 sprite image, 6 sprite
 * JSON, 7 image) for runtime where the renderer would load it: through the runtime's resource
 * provider, URL transform and HTTP header transform when installed, else file:// URLs and plain
 * paths from disk; the stand-in has no network of its own. The caller may hold the lock: the load
 * is queued to the worker. done runs once, on the worker thread, lock NOT held; data (may be NULL)
 * is valid during the call only, error is NULL on success. resource.c. */
typedef void (*stub_fetch_done)(void *context, int32_t status, const void *data, size_t size,
                                const char *error);
void stub_resource_fetch(stub_runtime *runtime, uint32_t kind, const char *url,
                         stub_fetch_done done, void *context);
/* Lock held. The ambient cache (resource.c): clear empties it, invalidate marks its entries
 * expired; then it keeps its newest entries within the runtime's maximum bytes (0 keeps none).
 * runtime may be NULL: nothing to do. */
void stub_ambient_cache(stub_runtime *runtime, bool clear, bool invalidate);

/* Lock held. Appends an event to the runtime's next batch and returns it so the caller can fill
 * the payload (valid until the next push); NULL when no handler is installed. */
stub_event *stub_event_push(stub_runtime *runtime, uint32_t type, uint32_t source_type,
                            uint64_t source, uint64_t generation, const char *message);
/* Copies bytes into memory owned by the event; returns a view of the copy. */
mln_buffer_view stub_event_keep(stub_event *event, const void *data, size_t size);
void stub_events_free(stub_event *events, size_t count);

/* Logging to the installed log handler (sync, or on the log thread for the async severities)
 * and to stderr for the handler's platform severities. Lock NOT held. */
void stub_log(uint32_t severity, uint32_t event, const char *format, ...)
    __attribute__((format(printf, 3, 4)));

#endif
