/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Process-wide functions: version, capabilities, plugin entry point, logging, network status,
 * the runtime lifecycle and the runtime event handler. */
#include "mln_stub.h"

#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MLN_C_VERSION 0
/* The stand-in accepts every backend and every OpenGL context provider. */
#define RENDER_BACKENDS (1 /* METAL */ | 2 /* VULKAN */ | 4 /* OPEN_GL */ | 8 /* WEB_GPU */)
#define GL_CONTEXT_PROVIDERS (1 /* WGL */ | 2 /* EGL */ | 4 /* WEB_GL */)
#define LOG_SEVERITIES_ALL 0xEu /* LogSeverityFlag: 1 << severity */
enum { NETWORK_ONLINE = 1, NETWORK_OFFLINE = 2 };

int32_t mln_c_version(void) { return MLN_C_VERSION; }
int32_t mln_supported_render_backend_mask(void) { return RENDER_BACKENDS; }
int32_t mln_open_gl_supported_context_provider_mask(void) { return GL_CONTEXT_PROVIDERS; }

/* ---- plugins: the v1 register function counts the plugins handed to it ---- */

static unsigned plugin_count;

int32_t mln_stub_plugin_register_v1(const void *plugin, mln_diagnostic *diagnostic)
{
    if (!plugin)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "plugin is NULL");
    stub_lock();
    unsigned count = ++plugin_count;
    stub_unlock();
    stub_log(MLN_LOG_INFO, MLN_LOG_EVENT_SETUP, "plugin %p registered (%u in total)", plugin, count);
    return MLN_STATUS_OK;
}

void *mln_plugin_get_register_function_v1(void) { return (void *)mln_stub_plugin_register_v1; }

/* ---- logging ---- */

static stub_reg *log_handler;
static uint32_t log_platform_severities;
static uint32_t log_async_mask = 0x6; /* LogSeverityFlag.DEFAULT: INFO and WARNING */
static uint64_t log_epoch;            /* bumped on set/clear: queued records die with their handler */

typedef void (*log_fn)(void *, uint32_t, uint32_t, int64_t, mln_buffer_view);

typedef struct {
    stub_task task;
    uint32_t severity, event;
    uint64_t epoch;
    char text[];
} log_record;

static void run_log_record(stub_task *task)
{
    log_record *record = (log_record *)task;
    stub_lock();
    stub_reg *handler = record->epoch == log_epoch ? stub_reg_hold(log_handler) : NULL;
    stub_unlock();
    if (handler)
        ((log_fn)handler->fn)(handler->user_data, record->severity, record->event, 0,
                              (mln_buffer_view){ record->text, strlen(record->text) });
    stub_reg_drop(handler);
    free(record);
}

void stub_log(uint32_t severity, uint32_t event, const char *format, ...)
{
    char text[1024];
    va_list args;
    va_start(args, format);
    vsnprintf(text, sizeof text, format, args);
    va_end(args);

    uint32_t bit = 1u << severity;
    stub_lock();
    bool installed = log_handler != NULL, async = log_async_mask & bit;
    bool platform = log_platform_severities & bit;
    uint64_t epoch = log_epoch;
    stub_reg *handler = installed && !async ? stub_reg_hold(log_handler) : NULL;
    stub_unlock();

    if (platform)
        fprintf(stderr, "maplibre stand-in [%s] %s\n",
                severity == MLN_LOG_ERROR ? "error" : severity == MLN_LOG_WARNING ? "warning" : "info",
                text);
    if (handler) {
        ((log_fn)handler->fn)(handler->user_data, severity, event, 0,
                              (mln_buffer_view){ text, strlen(text) });
        stub_reg_drop(handler);
    } else if (installed) {
        log_record *record = malloc(sizeof *record + strlen(text) + 1);
        record->task.run = run_log_record;
        record->severity = severity;
        record->event = event;
        record->epoch = epoch;
        strcpy(record->text, text);
        stub_post(&stub_log_thread, &record->task);
    }
}

int32_t mln_log_set_callback(const mln_log_handler *handler, mln_diagnostic *diagnostic)
{
    if (!handler || !STUB_HAS(handler, mln_log_handler, release_user_data) || !handler->callback)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "log handler is NULL, shorter than its callback fields, or has no callback");
    stub_reg *reg = stub_reg_new((void (*)(void))handler->callback, handler->user_data,
                                 handler->release_user_data);
    stub_lock();
    stub_reg *old = log_handler;
    log_handler = reg;
    log_platform_severities = STUB_HAS(handler, mln_log_handler, platform_severities)
                                  ? handler->platform_severities : 0;
    log_epoch++;
    stub_unlock();
    stub_reg_drop(old);
    return MLN_STATUS_OK;
}

int32_t mln_log_clear_callback(mln_diagnostic *diagnostic)
{
    stub_lock();
    stub_reg *old = log_handler;
    log_handler = NULL;
    log_platform_severities = 0;
    log_epoch++;
    stub_unlock();
    stub_reg_drop(old);
    return MLN_STATUS_OK;
}

int32_t mln_log_set_async_severity_mask(int32_t mask, mln_diagnostic *diagnostic)
{
    if ((uint32_t)mask & ~LOG_SEVERITIES_ALL)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "async severity mask 0x%x has bits outside INFO|WARNING|ERROR", (unsigned)mask);
    stub_lock();
    log_async_mask = (uint32_t)mask;
    stub_unlock();
    return MLN_STATUS_OK;
}

/* ---- network status ---- */

static uint32_t network_status = NETWORK_ONLINE;

int32_t mln_network_get_status(uint32_t *out_status, mln_diagnostic *diagnostic)
{
    if (!out_status)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "out_status is NULL");
    stub_lock();
    *out_status = network_status;
    stub_unlock();
    return MLN_STATUS_OK;
}

int32_t mln_network_set_status(int32_t status, mln_diagnostic *diagnostic)
{
    if (status != NETWORK_ONLINE && status != NETWORK_OFFLINE)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "network status %d is neither ONLINE (1) nor OFFLINE (2)", status);
    stub_lock();
    network_status = (uint32_t)status;
    stub_unlock();
    return MLN_STATUS_OK;
}

/* ---- runtimes ---- */

int32_t mln_runtime_create(const mln_runtime_options *options, mln_runtime **out_runtime,
                           mln_diagnostic *diagnostic)
{
    if (!out_runtime)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "out_runtime is NULL");
    stub_runtime *runtime = calloc(1, sizeof *runtime);
    runtime->ambient_cache_maximum = UINT64_MAX;
    if (options && STUB_HAS(options, mln_runtime_options, asset_path))
        runtime->asset_path = stub_strdup_view(options->asset_path);
    if (options && STUB_HAS(options, mln_runtime_options, cache_path))
        runtime->cache_path = stub_strdup_view(options->cache_path);
    stub_lock();
    const void *handle = runtime->handle = stub_handle_add(STUB_RUNTIME, runtime);
    stub_unlock();
    *out_runtime = (mln_runtime *)handle;
    stub_log(MLN_LOG_INFO, MLN_LOG_EVENT_SETUP,
             "runtime %p created (asset path \"%s\", cache path \"%s\")", handle,
             runtime->asset_path ? runtime->asset_path : "",
             runtime->cache_path ? runtime->cache_path : "");
    return MLN_STATUS_OK;
}

/* Lock held. Takes the runtime out of the handle table, so no new call finds it. */
static stub_reg *runtime_teardown(stub_runtime *runtime)
{
    stub_handle_remove(runtime->handle);
    return runtime->event_handler;
}

/* Lock NOT held. Ends the runtime's maps and areas, then frees it. */
static void runtime_free(stub_runtime *runtime)
{
    stub_maps_teardown(runtime);
    stub_resources_teardown(runtime);
    stub_offline_teardown(runtime);
    stub_lock();
    stub_events_free(runtime->events, runtime->event_count);
    stub_unlock();
    free(runtime->asset_path);
    free(runtime->cache_path);
    free(runtime);
}

/* Ends the runtime (dispose and release share it); how says which in the log line. */
static int32_t runtime_end(mln_runtime *runtime, const char *how, mln_diagnostic *diagnostic)
{
    stub_lock();
    stub_runtime *state = stub_handle_get(STUB_RUNTIME, runtime, diagnostic);
    stub_reg *handler = state ? runtime_teardown(state) : NULL;
    stub_unlock();
    if (!state)
        return MLN_STATUS_INVALID_ARGUMENT;
    stub_reg_drop(handler);
    runtime_free(state);
    stub_log(MLN_LOG_INFO, MLN_LOG_EVENT_SETUP, "runtime %p %s", (void *)runtime, how);
    return MLN_STATUS_OK;
}

int32_t mln_runtime_dispose(mln_runtime *runtime, mln_diagnostic *diagnostic)
{
    return runtime_end(runtime, "disposed", diagnostic);
}

int32_t mln_runtime_release(mln_runtime *runtime, const mln_completion *completion,
                            mln_diagnostic *diagnostic)
{
    stub_completion done;
    int32_t status = stub_completion_take(completion, &done, diagnostic);
    if (status == MLN_STATUS_OK)
        status = runtime_end(runtime, "released", diagnostic);
    if (status == MLN_STATUS_OK)
        stub_complete(&done, MLN_STATUS_OK, NULL, 0, 0, NULL, 0, 0);
    return status;
}

/* Installs (handler != NULL) or clears the runtime's event handler; a command completion. */
static int32_t replace_event_handler(mln_runtime *runtime, stub_reg *handler,
                                     const stub_completion *done, mln_diagnostic *diagnostic)
{
    stub_lock();
    stub_runtime *state = stub_handle_get(STUB_RUNTIME, runtime, diagnostic);
    if (!state) {
        stub_unlock();
        free(handler); /* never accepted: its user data stays with the caller */
        return MLN_STATUS_INVALID_ARGUMENT;
    }
    stub_reg *old = state->event_handler;
    state->event_handler = handler;
    uint64_t generation = ++state->generation;
    stub_unlock();
    stub_reg_drop(old);
    stub_complete(done, MLN_STATUS_OK, NULL, generation, 0, NULL, 0, 0);
    return MLN_STATUS_OK;
}

int32_t mln_runtime_set_event_handler(mln_runtime *runtime, const mln_runtime_event_handler *handler,
                                      const mln_completion *completion, mln_diagnostic *diagnostic)
{
    if (!handler || !STUB_HAS(handler, mln_runtime_event_handler, release_user_data) ||
        !handler->callback)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "event handler is NULL, shorter than its callback fields, or has no callback");
    stub_completion done;
    int32_t status = stub_completion_take(completion, &done, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    stub_reg *reg = stub_reg_new((void (*)(void))handler->callback, handler->user_data,
                                 handler->release_user_data);
    return replace_event_handler(runtime, reg, &done, diagnostic);
}

int32_t mln_runtime_clear_event_handler(mln_runtime *runtime, const mln_completion *completion,
                                        mln_diagnostic *diagnostic)
{
    stub_completion done;
    int32_t status = stub_completion_take(completion, &done, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    return replace_event_handler(runtime, NULL, &done, diagnostic);
}

/* ---- delivery queues (no caller in the bindings yet) ----
 * The stand-in calls every callback directly (the bindings write queue 0 into each callback
 * struct), so a queue never holds a delivery and dispatching one finds nothing to run. */

int32_t mln_delivery_queue_create(const void *options, mln_delivery_queue **out_queue,
                                  mln_diagnostic *diagnostic)
{
    (void)options;
    if (!out_queue)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "out_queue is NULL");
    stub_lock();
    *out_queue = (mln_delivery_queue *)stub_handle_add(STUB_DELIVERY_QUEUE, calloc(1, 1));
    stub_unlock();
    return MLN_STATUS_OK;
}

int32_t mln_delivery_queue_dispatch(mln_delivery_queue *queue, mln_diagnostic *diagnostic)
{
    stub_lock();
    bool known = stub_handle_get(STUB_DELIVERY_QUEUE, queue, diagnostic) != NULL;
    stub_unlock();
    return known ? MLN_STATUS_OK : MLN_STATUS_INVALID_ARGUMENT;
}

void mln_delivery_queue_release(mln_delivery_queue *queue)
{
    stub_lock();
    void *state = stub_handle_get(STUB_DELIVERY_QUEUE, queue, NULL);
    if (state)
        stub_handle_remove(queue);
    stub_unlock();
    free(state);
}
