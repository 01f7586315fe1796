/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Shared machinery: diagnostics, the lock, task queues and their threads, completions,
 * callback registrations, the handle table and runtime event batches. */
#include "mln_stub.h"

#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

int32_t stub_fail(mln_diagnostic *diagnostic, int32_t status, const char *format, ...)
{
    if (diagnostic && diagnostic->size > offsetof(mln_diagnostic, message)) {
        size_t capacity = diagnostic->size - offsetof(mln_diagnostic, message);
        if (capacity > sizeof diagnostic->message)
            capacity = sizeof diagnostic->message;
        va_list args;
        va_start(args, format);
        vsnprintf(diagnostic->message, capacity, format, args); /* truncates, always terminates */
        va_end(args);
    }
    return status;
}

char *stub_strdup_view(mln_buffer_view view)
{
    if (!view.data)
        return NULL;
    char *copy = malloc(view.size + 1);
    memcpy(copy, view.data, view.size);
    copy[view.size] = '\0';
    return copy;
}

static pthread_mutex_t state_mutex = PTHREAD_MUTEX_INITIALIZER;
void stub_lock(void) { pthread_mutex_lock(&state_mutex); }
void stub_unlock(void) { pthread_mutex_unlock(&state_mutex); }

/* ---- task queues ---- */

stub_queue stub_worker = { PTHREAD_MUTEX_INITIALIZER, PTHREAD_COND_INITIALIZER, NULL, NULL, false };
stub_queue stub_log_thread = { PTHREAD_MUTEX_INITIALIZER, PTHREAD_COND_INITIALIZER, NULL, NULL, false };

static void *drain(void *arg)
{
    stub_queue *queue = arg;
    for (;;) {
        pthread_mutex_lock(&queue->mutex);
        while (!queue->head)
            pthread_cond_wait(&queue->ready, &queue->mutex);
        stub_task *task = queue->head;
        queue->head = task->next;
        if (!queue->head)
            queue->tail = NULL;
        pthread_mutex_unlock(&queue->mutex);
        task->run(task);
    }
    return NULL;
}

void stub_post(stub_queue *queue, stub_task *task)
{
    task->next = NULL;
    pthread_mutex_lock(&queue->mutex);
    if (!queue->started) {
        pthread_t thread;
        pthread_create(&thread, NULL, drain, queue);
        pthread_detach(thread);
        queue->started = true;
    }
    if (queue->tail)
        queue->tail->next = task;
    else
        queue->head = task;
    queue->tail = task;
    pthread_cond_signal(&queue->ready);
    pthread_mutex_unlock(&queue->mutex);
}

/* ---- completions ---- */

int32_t stub_completion_take(const mln_completion *completion, stub_completion *out,
                             mln_diagnostic *diagnostic)
{
    memset(out, 0, sizeof *out);
    if (!completion)
        return MLN_STATUS_OK;
    if (!STUB_HAS(completion, mln_completion, release_user_data))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "completion size %u is too small", completion->size);
    out->callback = completion->callback;
    out->user_data = completion->user_data;
    out->release_user_data = completion->release_user_data;
    return MLN_STATUS_OK;
}

typedef struct {
    stub_task task;
    stub_completion completion;
    mln_completion_result result;
    void *value;
    char *message;
} completion_task;

static void run_completion(stub_task *task)
{
    completion_task *t = (completion_task *)task;
    if (t->completion.callback)
        t->completion.callback(t->completion.user_data, &t->result);
    if (t->completion.release_user_data)
        t->completion.release_user_data(t->completion.user_data);
    free(t->value);
    free(t->message);
    free(t);
}

void stub_complete(const stub_completion *completion, int32_t status, const char *message,
                   uint64_t generation, uint64_t render_update_generation,
                   void *value, size_t value_count, size_t value_size)
{
    if (!completion->callback && !completion->release_user_data) {
        free(value);
        return;
    }
    completion_task *t = calloc(1, sizeof *t);
    t->task.run = run_completion;
    t->completion = *completion;
    t->value = value;
    t->message = message ? strdup(message) : NULL;
    t->result = (mln_completion_result){
        .size = sizeof(mln_completion_result),
        .status = status,
        .value_size = value_size,
        .generation = generation,
        .render_update_generation = render_update_generation,
        .diagnostic = { t->message, t->message ? strlen(t->message) : 0 },
        .value = value,
        .value_count = value ? value_count : 0,
    };
    stub_post(&stub_worker, &t->task);
}

/* ---- callback registrations ---- */

stub_reg *stub_reg_new(void (*fn)(void), void *user_data, void (*release_user_data)(void *))
{
    stub_reg *reg = malloc(sizeof *reg);
    *reg = (stub_reg){ fn, user_data, release_user_data, 1 };
    return reg;
}

stub_reg *stub_reg_hold(stub_reg *reg)
{
    if (reg)
        reg->refs++;
    return reg;
}

void stub_reg_drop(stub_reg *reg)
{
    if (!reg)
        return;
    stub_lock();
    bool last = --reg->refs == 0;
    stub_unlock();
    if (!last)
        return;
    if (reg->release_user_data)
        reg->release_user_data(reg->user_data);
    free(reg);
}

/* ---- handle table ---- */

static struct entry { const void *handle; enum stub_kind kind; void *object; } *entries;
static size_t entry_count, entry_capacity;
static uintptr_t last_handle = 0x10000;

static const char *const kind_names[] = {
    [STUB_RUNTIME] = "runtime", [STUB_MAP] = "map", [STUB_RENDER_SESSION] = "render session",
    [STUB_ACQUIRED_FRAME] = "acquired frame", [STUB_MAP_PROJECTION] = "map projection",
    [STUB_STYLE_EXPRESSION] = "style expression", [STUB_OFFSCREEN_DEVICE] = "offscreen device",
    [STUB_VULKAN_DEVICE] = "Vulkan device", [STUB_GRAPHICS_DEVICE] = "graphics device",
    [STUB_FRAME_PACER] = "frame pacer", [STUB_GEO_JSON_SOURCE_DATA] = "GeoJSON source data",
    [STUB_DELIVERY_QUEUE] = "delivery queue",
};

void *stub_handle_add(enum stub_kind kind, void *object)
{
    if (entry_count == entry_capacity) {
        entry_capacity = entry_capacity ? 2 * entry_capacity : 16;
        entries = realloc(entries, entry_capacity * sizeof *entries);
    }
    last_handle += 0x10;
    entries[entry_count++] = (struct entry){ (const void *)last_handle, kind, object };
    return (void *)last_handle;
}

void *stub_handle_get(enum stub_kind kind, const void *handle, mln_diagnostic *diagnostic)
{
    for (size_t i = 0; handle && i < entry_count; i++)
        if (entries[i].handle == handle && entries[i].kind == kind)
            return entries[i].object;
    stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "%s handle %p is unknown or was released",
              kind_names[kind], handle);
    return NULL;
}

void stub_handle_remove(const void *handle)
{
    for (size_t i = 0; i < entry_count; i++)
        if (entries[i].handle == handle) {
            entries[i] = entries[--entry_count];
            return;
        }
}

/* ---- runtime events ---- */

typedef struct { stub_task task; const void *runtime; } flush_task;

static void run_flush(stub_task *task)
{
    const void *handle = ((flush_task *)task)->runtime;
    free(task);
    stub_lock();
    stub_runtime *runtime = stub_handle_get(STUB_RUNTIME, handle, NULL);
    if (!runtime) { /* disposed meanwhile: its pending events went with it */
        stub_unlock();
        return;
    }
    stub_event *events = runtime->events;
    size_t count = runtime->event_count;
    runtime->events = NULL;
    runtime->event_count = runtime->event_capacity = 0;
    runtime->flush_posted = false;
    stub_reg *handler = stub_reg_hold(runtime->event_handler);
    stub_unlock();

    if (handler && count) {
        mln_runtime_event_batch_view batch = {
            sizeof batch, sizeof(stub_event), events, count
        };
        ((void (*)(void *, const mln_runtime_event_batch_view *))handler->fn)(handler->user_data,
                                                                             &batch);
    }
    stub_reg_drop(handler);
    stub_events_free(events, count);
}

stub_event *stub_event_push(stub_runtime *runtime, uint32_t type, uint32_t source_type,
                            uint64_t source, uint64_t generation, const char *message)
{
    if (!runtime->event_handler)
        return NULL;
    if (runtime->event_count == runtime->event_capacity) {
        runtime->event_capacity = runtime->event_capacity ? 2 * runtime->event_capacity : 8;
        runtime->events = realloc(runtime->events, runtime->event_capacity * sizeof(stub_event));
    }
    stub_event *event = &runtime->events[runtime->event_count++];
    memset(event, 0, sizeof *event);
    event->event.type = type;
    event->event.source_type = source_type;
    event->event.source = source;
    event->event.generation = generation;
    if (!message)
        message = "";
    event->event.message = stub_event_keep(event, message, strlen(message));
    if (!runtime->flush_posted) {
        flush_task *task = malloc(sizeof *task);
        task->task.run = run_flush;
        task->runtime = runtime->handle;
        stub_post(&stub_worker, &task->task);
        runtime->flush_posted = true;
    }
    return event;
}

mln_buffer_view stub_event_keep(stub_event *event, const void *data, size_t size)
{
    void **block = malloc(sizeof(void *) + size + 1);
    block[0] = event->kept;
    event->kept = block;
    char *copy = (char *)(block + 1);
    memcpy(copy, data, size);
    copy[size] = '\0';
    return (mln_buffer_view){ copy, size };
}

void stub_events_free(stub_event *events, size_t count)
{
    for (size_t i = 0; i < count; i++)
        for (void **block = events[i].kept; block;) {
            void **next = block[0];
            free(block);
            block = next;
        }
    free(events);
}
