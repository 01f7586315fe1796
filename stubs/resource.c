/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Resource loading: the runtime's resource provider, URL transform and HTTP header transform,
 * the answers to the requests they receive, and the stand-in's "network", which reads file://
 * URLs and plain paths from disk. A load runs in steps on the worker thread: the URL transform
 * (its rules' query parameters, then its callback's answer), the HTTP headers (rules, then the
 * callback), then the provider when it is installed and matches (its answer, or a pass-through to
 * the network), else the network. A rule matches a kind in its kinds mask and the URL exactly,
 * or as a glob with GLOB; an installed set with no rules matches every request. The provider's
 * OK answers are cached per URL (the ambient cache): the next request for that URL carries them
 * as its prior fields, and a NOT_MODIFIED answer loads the cached bytes. */
#include "mln_stub.h"

#include <fnmatch.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* ---- layouts the bindings write and read ---- */

typedef struct { mln_buffer_view name, value; } mln_pair; /* UrlQueryParameter, HttpHeader */

typedef struct { /* ResourceTransformRule, HttpHeaderRule; a ResourceRoute is the first 32 bytes */
    uint32_t size, kinds, flags; /* ResourceKindFlag (1 << kind), UrlMatchFlag (GLOB 1) */
    mln_buffer_view url;
    const mln_pair *pairs;
    size_t pair_count;
} mln_url_rule;

typedef struct { /* ResourceProvider, ResourceTransform */
    uint32_t size;
    void (*callback)(void);
    void *user_data;
    void (*release_user_data)(void *);
    int64_t queue;
    const void *rules;
    size_t rule_count;
} mln_rule_callback;

typedef struct { /* HttpHeaderTransform: no queue slot */
    uint32_t size;
    void (*callback)(void);
    void *user_data;
    void (*release_user_data)(void *);
    const void *rules;
    size_t rule_count;
} mln_http_header_transform;

typedef struct {
    uint32_t size;
    void (*callback)(void *user_data, void *request);
    void *user_data;
    void (*release_user_data)(void *);
    int64_t queue;
} mln_resource_request_cancel_handler;

typedef struct {
    uint32_t size, fields;         /* modified 0x1, expires 0x2, retry after 0x4 */
    uint32_t status, error_reason; /* ResourceResponseStatus, ResourceErrorReason */
    const void *bytes;
    size_t byte_count;
    mln_buffer_view error_message;
    bool must_revalidate;
    int64_t modified, expires;
    mln_buffer_view etag;
    int64_t retry_after;
} mln_resource_response;

typedef struct {
    uint32_t size, fields, reason; /* fields: retry after 0x1 */
    mln_buffer_view message;
    int64_t retry_after;
} mln_resource_transform_error;

typedef struct { /* ResourceRequestInfo, handed to the provider callback */
    uint32_t size, fields; /* range 0x1, prior modified 0x2, prior expires 0x4 */
    mln_buffer_view requested_url, resolved_url;
    uint32_t kind, loading_method, priority, usage, storage_policy;
    uint64_t range_start, range_end;
    int64_t prior_modified, prior_expires;
    mln_buffer_view prior_etag;
    const void *prior_data;
    size_t prior_data_size;
} mln_resource_request;

_Static_assert(sizeof(mln_url_rule) == 48 && offsetof(mln_url_rule, url) == 16, "rule");
_Static_assert(sizeof(mln_rule_callback) == 56 && sizeof(mln_http_header_transform) == 48, "sets");
_Static_assert(sizeof(mln_resource_response) == 96 && offsetof(mln_resource_response, etag) == 72,
               "response");
_Static_assert(sizeof(mln_resource_transform_error) == 40, "transform error");
_Static_assert(sizeof(mln_resource_request) == 128 && offsetof(mln_resource_request, prior_etag) == 96,
               "request info");

/* Copies the size-first struct *src into dst, zeroing what its size does not cover. */
#define READ_SIZED(dst, src)                                                                   \
    (memset(&(dst), 0, sizeof(dst)),                                                           \
     memcpy(&(dst), (src), *(const uint32_t *)(src) < sizeof(dst) ? *(const uint32_t *)(src)   \
                                                                 : sizeof(dst)))

/* ---- state ---- */

typedef struct rule {
    uint32_t kinds;
    bool glob;
    char *url;
    size_t pair_count;
    char **pairs; /* name, value, name, value, ... */
} rule;

enum { PROVIDER, TRANSFORM, HEADERS };
typedef struct rule_set {
    bool installed;
    stub_reg *callback; /* NULL: rules only */
    rule *rules;
    size_t count;
} rule_set;

typedef struct cached {
    struct cached *next;
    char *url;
    uint32_t fields; /* modified 0x1, expires 0x2 */
    int64_t modified, expires;
    char *etag, *data;
    size_t size;
} cached;

struct stub_resources {
    rule_set sets[3];         /* PROVIDER, TRANSFORM, HEADERS */
    struct request *pending;  /* held by the provider, unanswered */
    cached *cache;
};

enum step { STEP_TRANSFORM, STEP_LOAD, STEP_NETWORK, STEP_DONE };

typedef struct request { /* also the handle of the transform, header and provider requests */
    stub_task task;
    enum step step;         /* what the next run on the worker does */
    const void *runtime;    /* handle value, looked up at each step */
    uint32_t kind;
    char *requested_url, *url; /* as asked; as loaded */
    char *headers;          /* "name: value, ..." from the header rules and set_header */
    cached prior;           /* the cached answer for url when the provider got the request */
    stub_fetch_done done;
    void *context;
    int32_t status;         /* STEP_DONE: the result */
    char *data, *error;
    size_t size;
    bool held;              /* the provider holds the handle */
    bool cancelled, finished;
    stub_reg *cancel_handler;
    struct stub_resources *owner; /* while pending */
    struct request *next_pending;
} request;

static char *copy_bytes(const void *data, size_t size)
{
    char *copy = malloc(size + 1);
    if (size)
        memcpy(copy, data, size);
    copy[size] = '\0';
    return copy;
}

static char *copy_view(mln_buffer_view view) { return copy_bytes(view.data, view.size); }

static mln_buffer_view view_of(const char *text)
{
    return (mln_buffer_view){ text, text ? strlen(text) : 0 };
}

static rule *read_rules(const void *array, size_t count, size_t stride)
{
    rule *rules = calloc(count ? count : 1, sizeof *rules);
    for (size_t i = 0; i < count; i++) {
        const mln_url_rule *in = (const void *)((const char *)array + i * stride);
        if (!STUB_HAS(in, mln_url_rule, url))
            continue; /* matches nothing */
        rules[i].kinds = in->kinds;
        rules[i].glob = in->flags & 1;
        rules[i].url = copy_view(in->url);
        if (!STUB_HAS(in, mln_url_rule, pair_count))
            continue;
        rules[i].pair_count = in->pair_count;
        rules[i].pairs = calloc(2 * in->pair_count + 1, sizeof(char *));
        for (size_t j = 0; j < in->pair_count; j++) {
            rules[i].pairs[2 * j] = copy_view(in->pairs[j].name);
            rules[i].pairs[2 * j + 1] = copy_view(in->pairs[j].value);
        }
    }
    return rules;
}

static void free_rules(rule *rules, size_t count)
{
    for (size_t i = 0; rules && i < count; i++) {
        for (size_t j = 0; j < 2 * rules[i].pair_count; j++)
            free(rules[i].pairs[j]);
        free(rules[i].pairs);
        free(rules[i].url);
    }
    free(rules);
}

static bool rule_matches(const rule *rule, uint32_t kind, const char *url)
{
    return kind < 32 && (rule->kinds >> kind & 1) &&
           (rule->glob ? fnmatch(rule->url, url, 0) == 0 : strcmp(rule->url, url) == 0);
}

/* Lock held. The installed set of the request's runtime, when it matches kind and url. */
static rule_set *matching_set(const request *r, int which, const char *url)
{
    stub_runtime *runtime = stub_handle_get(STUB_RUNTIME, r->runtime, NULL);
    rule_set *set = runtime && runtime->resources ? &runtime->resources->sets[which] : NULL;
    if (!set || !set->installed)
        return NULL;
    for (size_t i = 0; i < set->count; i++)
        if (rule_matches(&set->rules[i], r->kind, url))
            return set;
    return set->count ? NULL : set;
}

static void drop_cached(cached **at)
{
    cached *entry = *at;
    *at = entry->next;
    free(entry->url);
    free(entry->etag);
    free(entry->data);
    free(entry);
}

void stub_ambient_cache(stub_runtime *runtime, bool clear, bool invalidate)
{
    cached **at = runtime && runtime->resources ? &runtime->resources->cache : NULL;
    for (uint64_t kept = 0; at && *at;) {
        if (invalidate) { /* expired at the epoch */
            (*at)->fields |= 2;
            (*at)->expires = 0;
        }
        kept += (*at)->size;
        if (clear || !runtime->ambient_cache_maximum || kept > runtime->ambient_cache_maximum)
            drop_cached(at);
        else
            at = &(*at)->next;
    }
}

static void set_cached(cached *entry, uint32_t fields, int64_t modified, int64_t expires,
                       mln_buffer_view etag, const void *data, size_t size)
{
    free(entry->etag);
    free(entry->data);
    entry->fields = fields & 3;
    entry->modified = modified;
    entry->expires = expires;
    entry->etag = copy_view(etag);
    entry->data = copy_bytes(data, size);
    entry->size = size;
}

/* Sets url's query parameter name to value: replaced where the query has it, else appended. */
static char *set_parameter(char *url, const char *name, const char *value)
{
    size_t end = strcspn(url, "#"), length = strlen(name), at = end, skip = 0;
    const char *separator = strcspn(url, "?") < end ? "&" : "?";
    for (size_t i = strcspn(url, "?"); i < end;) {
        size_t start = i + 1, span = strcspn(url + start, "&#");
        if (strncmp(url + start, name, length) == 0 &&
            (span == length || url[start + length] == '=')) {
            at = start, skip = span, separator = "";
            break;
        }
        i = start + span;
    }
    char *out = malloc(strlen(url) + length + strlen(value) + 3);
    sprintf(out, "%.*s%s%s=%s%s", (int)at, url, separator, name, value, url + at + skip);
    free(url);
    return out;
}

static void add_header(request *r, mln_buffer_view name, mln_buffer_view value)
{
    size_t used = r->headers ? strlen(r->headers) : 0;
    r->headers = realloc(r->headers, used + name.size + value.size + 5);
    sprintf(r->headers + used, "%s%.*s: %.*s", used ? ", " : "", (int)name.size,
            name.data ? (const char *)name.data : "", (int)value.size,
            value.data ? (const char *)value.data : "");
}

static void run_request(stub_task *task);

static void post(request *r, enum step step)
{
    r->step = step;
    r->task.run = run_request;
    stub_post(&stub_worker, &r->task);
}

/* Ends the load with status; data (heap, may be NULL) goes to the caller. */
static void finish(request *r, int32_t status, char *data, size_t size)
{
    r->status = status;
    r->data = data;
    r->size = size;
    post(r, STEP_DONE);
}

static void finish_error(request *r, int32_t status, const char *format, ...)
    __attribute__((format(printf, 3, 4)));
static void finish_error(request *r, int32_t status, const char *format, ...)
{
    char text[1024];
    va_list args;
    va_start(args, format);
    vsnprintf(text, sizeof text, format, args);
    va_end(args);
    r->error = strdup(text);
    finish(r, status, NULL, 0);
}

/* Ends the load with a ResourceErrorReason, its message and retry time. */
static void fail_load(request *r, uint32_t reason, mln_buffer_view message, bool has_retry,
                      int64_t retry_after)
{
    static const char *const reasons[] = { "other", "not found", "server", "connection",
                                           "rate limit" };
    char retry[64] = "";
    if (has_retry)
        snprintf(retry, sizeof retry, " (retry after %lld)", (long long)retry_after);
    finish_error(r, reason == 1 ? MLN_STATUS_NOT_FOUND : MLN_STATUS_NATIVE_ERROR,
                 "%s: %s error: %.*s%s", r->url, reason < 5 ? reasons[reason] : "unknown",
                 (int)message.size, message.data ? (const char *)message.data : "", retry);
}

static void free_request(request *r)
{
    free(r->requested_url);
    free(r->url);
    free(r->headers);
    free(r->prior.etag);
    free(r->prior.data);
    free(r->data);
    free(r->error);
    free(r);
}

/* ---- the load's steps, on the worker thread, lock NOT held ---- */

typedef void (*transform_fn)(void *, uint32_t, mln_buffer_view, void *);
typedef int32_t (*header_fn)(void *, uint32_t, mln_buffer_view, void *);
typedef void (*provider_fn)(void *, const mln_resource_request *, void *);

/* The URL transform's rules, then its callback, which answers through the request. */
static void transform_step(request *r)
{
    stub_lock();
    rule_set *set = matching_set(r, TRANSFORM, r->requested_url);
    for (size_t i = 0; set && i < set->count; i++)
        if (rule_matches(&set->rules[i], r->kind, r->requested_url))
            for (size_t j = 0; j < set->rules[i].pair_count; j++)
                r->url = set_parameter(r->url, set->rules[i].pairs[2 * j],
                                       set->rules[i].pairs[2 * j + 1]);
    stub_reg *callback = set ? stub_reg_hold(set->callback) : NULL;
    stub_unlock();
    if (!callback) {
        post(r, STEP_LOAD);
        return;
    }
    ((transform_fn)callback->fn)(callback->user_data, r->kind, view_of(r->url), r);
    stub_reg_drop(callback);
}

/* The HTTP headers, then the provider when it matches, else the network. */
static void load_step(request *r)
{
    stub_lock();
    rule_set *set = matching_set(r, HEADERS, r->url);
    for (size_t i = 0; set && i < set->count; i++)
        if (rule_matches(&set->rules[i], r->kind, r->url))
            for (size_t j = 0; j < set->rules[i].pair_count; j++)
                add_header(r, view_of(set->rules[i].pairs[2 * j]),
                           view_of(set->rules[i].pairs[2 * j + 1]));
    stub_reg *callback = set ? stub_reg_hold(set->callback) : NULL;
    stub_unlock();
    int32_t status = MLN_STATUS_OK;
    if (callback) {
        status = ((header_fn)callback->fn)(callback->user_data, r->kind, view_of(r->url), r);
        stub_reg_drop(callback);
    }
    if (status != MLN_STATUS_OK) {
        finish_error(r, status, "%s: the HTTP header transform failed with status %d", r->url,
                     status);
        return;
    }
    if (r->headers)
        stub_log(MLN_LOG_INFO, MLN_LOG_EVENT_GENERAL, "request %s headers: %s", r->url, r->headers);

    stub_lock();
    set = matching_set(r, PROVIDER, r->url);
    callback = set ? stub_reg_hold(set->callback) : NULL;
    if (callback) {
        struct stub_resources *resources =
            ((stub_runtime *)stub_handle_get(STUB_RUNTIME, r->runtime, NULL))->resources;
        for (cached *entry = resources->cache; entry; entry = entry->next)
            if (strcmp(entry->url, r->url) == 0)
                set_cached(&r->prior, entry->fields, entry->modified, entry->expires,
                           view_of(entry->etag), entry->data, entry->size);
        r->held = true;
        r->owner = resources;
        r->next_pending = resources->pending;
        resources->pending = r;
    }
    stub_unlock();
    if (!callback) {
        post(r, STEP_NETWORK);
        return;
    }
    mln_resource_request info = {
        .size = sizeof info,
        .fields = r->prior.fields << 1,
        .requested_url = view_of(r->requested_url),
        .resolved_url = view_of(r->url),
        .kind = r->kind,
        .prior_modified = r->prior.modified,
        .prior_expires = r->prior.expires,
        .prior_etag = view_of(r->prior.etag),
        .prior_data = r->prior.data,
        .prior_data_size = r->prior.size,
    };
    ((provider_fn)callback->fn)(callback->user_data, &info, r);
    stub_reg_drop(callback);
}

/* Reads a file:// URL or a plain path from disk. */
static void network_step(request *r)
{
    const char *path = strncmp(r->url, "file://", 7) == 0 ? r->url + 7 : r->url;
    FILE *file = strstr(r->url, "://") && path == r->url ? NULL : fopen(path, "rb");
    char *data = NULL;
    long size = 0;
    if (file && fseek(file, 0, SEEK_END) == 0 && (size = ftell(file)) >= 0 &&
        fseek(file, 0, SEEK_SET) == 0 && (data = malloc(size ? size : 1)) &&
        fread(data, 1, size, file) == (size_t)size) {
        finish(r, MLN_STATUS_OK, data, size);
    } else {
        free(data);
        finish_error(r, MLN_STATUS_NATIVE_ERROR,
                     "cannot load %s: no provider answered and no file is there", r->url);
    }
    if (file)
        fclose(file);
}

static void done_step(request *r)
{
    r->done(r->context, r->status, r->data, r->size,
            r->status == MLN_STATUS_OK ? NULL : r->error ? r->error : "");
    stub_lock();
    r->finished = true;
    bool unused = !r->held;
    stub_unlock();
    if (unused)
        free_request(r);
}

static void run_request(stub_task *task)
{
    request *r = (request *)task;
    switch (r->step) {
    case STEP_TRANSFORM: transform_step(r); break;
    case STEP_LOAD: load_step(r); break;
    case STEP_NETWORK: network_step(r); break;
    case STEP_DONE: done_step(r); break;
    }
}

void stub_resource_fetch(stub_runtime *runtime, uint32_t kind, const char *url,
                         stub_fetch_done done, void *context)
{
    request *r = calloc(1, sizeof *r);
    r->runtime = runtime->handle;
    r->kind = kind;
    r->requested_url = strdup(url);
    r->url = strdup(url);
    r->done = done;
    r->context = context;
    post(r, STEP_TRANSFORM);
}

/* ---- installing and clearing ---- */

typedef struct { stub_reg *handler; request *target; } cancel_call;

/* Lock held. Cancels the requests the provider holds: their loads end CANCELLED. Returns their
 * cancel handlers (*count of them) for the caller to call and drop without the lock. */
static cancel_call *cancel_pending(struct stub_resources *resources, size_t *count)
{
    size_t n = 0;
    for (request *r = resources->pending; r; r = r->next_pending)
        n++;
    cancel_call *calls = calloc(n + 1, sizeof *calls);
    *count = 0;
    for (request *r = resources->pending, *next; r; r = next) {
        next = r->next_pending;
        r->cancelled = true;
        if (r->cancel_handler)
            calls[(*count)++] = (cancel_call){ r->cancel_handler, r };
        r->cancel_handler = NULL;
        finish_error(r, MLN_STATUS_CANCELLED,
                     "%s: cancelled, the resource provider was replaced or cleared", r->url);
    }
    resources->pending = NULL;
    return calls;
}

static void run_cancels(cancel_call *calls, size_t count)
{
    for (size_t i = 0; i < count; i++) {
        ((void (*)(void *, void *))calls[i].handler->fn)(calls[i].handler->user_data,
                                                         calls[i].target);
        stub_reg_drop(calls[i].handler);
    }
    free(calls);
}

/* Installs (installed) or clears one set of the runtime; a command completion. */
static int32_t install(mln_runtime *runtime, int which, bool installed, void (*callback)(void),
                       void *user_data, void (*release_user_data)(void *), const void *rules,
                       size_t count, size_t stride, const mln_completion *completion,
                       mln_diagnostic *diagnostic)
{
    stub_completion done;
    int32_t status = stub_completion_take(completion, &done, diagnostic);
    if (status != MLN_STATUS_OK)
        return status;
    stub_lock();
    stub_runtime *state = stub_handle_get(STUB_RUNTIME, runtime, diagnostic);
    if (!state) {
        stub_unlock();
        return MLN_STATUS_INVALID_ARGUMENT;
    }
    if (!state->resources)
        state->resources = calloc(1, sizeof *state->resources);
    rule_set *set = &state->resources->sets[which], old = *set;
    *set = (rule_set){ installed,
                       callback ? stub_reg_new(callback, user_data, release_user_data) : NULL,
                       read_rules(rules, count, stride), count };
    size_t cancel_count = 0;
    cancel_call *cancels = which == PROVIDER ? cancel_pending(state->resources, &cancel_count) : NULL;
    uint64_t generation = ++state->generation;
    stub_unlock();
    run_cancels(cancels, cancel_count);
    stub_reg_drop(old.callback);
    free_rules(old.rules, old.count);
    stub_complete(&done, MLN_STATUS_OK, NULL, generation, 0, NULL, 0, 0);
    return MLN_STATUS_OK;
}

int32_t mln_runtime_set_resource_provider(mln_runtime *runtime, const void *provider,
                                          const mln_completion *completion,
                                          mln_diagnostic *diagnostic)
{
    const mln_rule_callback *in = provider;
    if (!in || !STUB_HAS(in, mln_rule_callback, rule_count) || !in->callback ||
        (in->rule_count && !in->rules))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "resource provider is NULL, shorter than its fields, or has no callback");
    return install(runtime, PROVIDER, true, in->callback, in->user_data, in->release_user_data,
                   in->rules, in->rule_count, 32, completion, diagnostic);
}

int32_t mln_runtime_clear_resource_provider(mln_runtime *runtime,
                                            const mln_completion *completion,
                                            mln_diagnostic *diagnostic)
{
    return install(runtime, PROVIDER, false, NULL, NULL, NULL, NULL, 0, 0, completion, diagnostic);
}

int32_t mln_runtime_set_resource_transform(mln_runtime *runtime, const void *transform,
                                           const mln_completion *completion,
                                           mln_diagnostic *diagnostic)
{
    const mln_rule_callback *in = transform;
    if (!in || !STUB_HAS(in, mln_rule_callback, rule_count) || (in->rule_count && !in->rules))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "resource transform is NULL or shorter than its fields");
    return install(runtime, TRANSFORM, true, in->callback, in->user_data, in->release_user_data,
                   in->rules, in->rule_count, sizeof(mln_url_rule), completion, diagnostic);
}

int32_t mln_runtime_clear_resource_transform(mln_runtime *runtime,
                                             const mln_completion *completion,
                                             mln_diagnostic *diagnostic)
{
    return install(runtime, TRANSFORM, false, NULL, NULL, NULL, NULL, 0, 0, completion, diagnostic);
}

int32_t mln_runtime_set_http_header_transform(mln_runtime *runtime, const void *transform,
                                              const mln_completion *completion,
                                              mln_diagnostic *diagnostic)
{
    const mln_http_header_transform *in = transform;
    if (!in || !STUB_HAS(in, mln_http_header_transform, rule_count) ||
        (in->rule_count && !in->rules))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "HTTP header transform is NULL or shorter than its fields");
    return install(runtime, HEADERS, true, in->callback, in->user_data, in->release_user_data,
                   in->rules, in->rule_count, sizeof(mln_url_rule), completion, diagnostic);
}

int32_t mln_runtime_clear_http_header_transform(mln_runtime *runtime,
                                                const mln_completion *completion,
                                                mln_diagnostic *diagnostic)
{
    return install(runtime, HEADERS, false, NULL, NULL, NULL, NULL, 0, 0, completion, diagnostic);
}

void stub_resources_teardown(stub_runtime *runtime)
{
    stub_lock();
    struct stub_resources *resources = runtime->resources;
    runtime->resources = NULL;
    size_t cancel_count = 0;
    cancel_call *cancels = resources ? cancel_pending(resources, &cancel_count) : NULL;
    stub_unlock();
    if (!resources)
        return;
    run_cancels(cancels, cancel_count);
    for (int i = 0; i < 3; i++) {
        stub_reg_drop(resources->sets[i].callback);
        free_rules(resources->sets[i].rules, resources->sets[i].count);
    }
    while (resources->cache)
        drop_cached(&resources->cache);
    free(resources);
}

/* ---- provider requests ---- */

enum answer { ANSWER_COMPLETE, ANSWER_PASS_THROUGH, ANSWER_NONE };

/* Lock held. The provider's answer to r; r is live (not cancelled) and off the pending list. */
static void respond(request *r, const mln_resource_response *in)
{
    switch (in->status) {
    case 0: { /* OK: the bytes, cached for the next request of the URL */
        cached *entry = r->owner->cache;
        while (entry && strcmp(entry->url, r->url) != 0)
            entry = entry->next;
        if (!entry) {
            entry = calloc(1, sizeof *entry);
            entry->url = strdup(r->url);
            entry->next = r->owner->cache;
            r->owner->cache = entry;
        }
        set_cached(entry, in->fields, in->modified, in->expires, in->etag, in->bytes,
                   in->byte_count);
        stub_ambient_cache(stub_handle_get(STUB_RUNTIME, r->runtime, NULL), false, false);
        finish(r, MLN_STATUS_OK, copy_bytes(in->bytes, in->byte_count), in->byte_count);
        break;
    }
    case 2: /* NO_CONTENT */
        finish(r, MLN_STATUS_OK, NULL, 0);
        break;
    case 3: /* NOT_MODIFIED: the cached bytes */
        finish(r, MLN_STATUS_OK, copy_bytes(r->prior.data, r->prior.size), r->prior.size);
        break;
    default: /* ERROR */
        fail_load(r, in->error_reason, in->error_message, in->fields & 4, in->retry_after);
    }
}

/* Ends the provider's hold on r with an answer; answers to a cancelled request are dropped. */
static void answer(request *r, enum answer how, const mln_resource_response *response)
{
    stub_lock();
    if (!r->cancelled) {
        for (request **at = &r->owner->pending; *at; at = &(*at)->next_pending)
            if (*at == r) {
                *at = r->next_pending;
                break;
            }
        if (how == ANSWER_COMPLETE)
            respond(r, response);
        else if (how == ANSWER_PASS_THROUGH)
            post(r, STEP_NETWORK);
        else
            finish_error(r, MLN_STATUS_NATIVE_ERROR,
                         "%s: the resource provider released the request without an answer",
                         r->url);
    }
    stub_reg *handler = r->cancel_handler;
    r->cancel_handler = NULL;
    r->held = false;
    bool unused = r->finished;
    stub_unlock();
    stub_reg_drop(handler);
    if (unused)
        free_request(r);
}

int32_t mln_resource_request_complete(mln_resource_request_handle *request, const void *response,
                                      mln_diagnostic *diagnostic)
{
    mln_resource_response in;
    if (!request || !response || !STUB_HAS(response, mln_resource_response, status))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "request or response is NULL, or the response is shorter than its status");
    READ_SIZED(in, response);
    if (in.byte_count && !in.bytes)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "response has %zu bytes at NULL", in.byte_count);
    answer((struct request *)request, ANSWER_COMPLETE, &in);
    return MLN_STATUS_OK;
}

int32_t mln_resource_request_pass_through(mln_resource_request_handle *request,
                                          mln_diagnostic *diagnostic)
{
    if (!request)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "request is NULL");
    answer((struct request *)request, ANSWER_PASS_THROUGH, NULL);
    return MLN_STATUS_OK;
}

void mln_resource_request_release(mln_resource_request_handle *request)
{
    if (request)
        answer((struct request *)request, ANSWER_NONE, NULL);
}

int32_t mln_resource_request_is_cancelled(mln_resource_request_handle *request, bool *out_cancelled,
                                          mln_diagnostic *diagnostic)
{
    if (!request || !out_cancelled)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "request or out_cancelled is NULL");
    stub_lock();
    *out_cancelled = ((struct request *)request)->cancelled;
    stub_unlock();
    return MLN_STATUS_OK;
}

int32_t mln_resource_request_set_cancel_callback(mln_resource_request_handle *request,
                                                 const void *handler,
                                                 bool *out_already_cancelled,
                                                 mln_diagnostic *diagnostic)
{
    const mln_resource_request_cancel_handler *in = handler;
    if (!request || !out_already_cancelled || !in ||
        !STUB_HAS(in, mln_resource_request_cancel_handler, release_user_data) || !in->callback)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "request, handler or out_already_cancelled is NULL, or the handler is "
                         "shorter than its callback fields or has no callback");
    struct request *r = (struct request *)request;
    stub_reg *reg = stub_reg_new((void (*)(void))in->callback, in->user_data, in->release_user_data);
    stub_lock();
    bool cancelled = *out_already_cancelled = r->cancelled;
    stub_reg *old = cancelled ? reg : r->cancel_handler;
    if (!cancelled)
        r->cancel_handler = reg;
    stub_unlock();
    if (cancelled)
        free(old); /* not installed: the user data stays with the caller */
    else
        stub_reg_drop(old);
    return MLN_STATUS_OK;
}

/* ---- URL transform requests ---- */

int32_t mln_resource_transform_request_complete(mln_resource_transform_request *request,
                                                mln_buffer_view url, mln_diagnostic *diagnostic)
{
    if (!request || !url.data)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "request or url is NULL");
    struct request *r = (struct request *)request;
    free(r->url);
    r->url = copy_view(url);
    post(r, STEP_LOAD);
    return MLN_STATUS_OK;
}

int32_t mln_resource_transform_request_fail(mln_resource_transform_request *request,
                                            const void *error, mln_diagnostic *diagnostic)
{
    mln_resource_transform_error in;
    if (!request || !error || !STUB_HAS(error, mln_resource_transform_error, reason))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "request or error is NULL, or the error is shorter than its reason");
    READ_SIZED(in, error);
    fail_load((struct request *)request, in.reason, in.message, in.fields & 1, in.retry_after);
    return MLN_STATUS_OK;
}

/* Unanswered: the URL loads as it is. */
void mln_resource_transform_request_release(mln_resource_transform_request *request)
{
    if (request)
        post((struct request *)request, STEP_LOAD);
}

/* ---- HTTP header transform responses ---- */

int32_t mln_http_header_transform_response_set_header(mln_http_header_transform_response *response,
                                                      mln_buffer_view name, mln_buffer_view value,
                                                      mln_diagnostic *diagnostic)
{
    if (!response || !name.data)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "response or header name is NULL");
    add_header((struct request *)response, name, value);
    return MLN_STATUS_OK;
}
