/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Resource provider, URL transform and HTTP header transform: the runtime installers and the
 * answers to the requests they receive. Not yet available: each answers UNSUPPORTED with a
 * diagnostic, except the void releases. */
#include "mln_stub.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define UNAVAILABLE(diagnostic) stub_unavailable(diagnostic, "resource")

int32_t mln_runtime_set_resource_provider(mln_runtime *runtime, const void *provider,
                                          const mln_completion *completion,
                                          mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_runtime_clear_resource_provider(mln_runtime *runtime,
                                            const mln_completion *completion,
                                            mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_runtime_set_resource_transform(mln_runtime *runtime, const void *transform,
                                           const mln_completion *completion,
                                           mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_runtime_clear_resource_transform(mln_runtime *runtime,
                                             const mln_completion *completion,
                                             mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_runtime_set_http_header_transform(mln_runtime *runtime, const void *transform,
                                              const mln_completion *completion,
                                              mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_runtime_clear_http_header_transform(mln_runtime *runtime,
                                                const mln_completion *completion,
                                                mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

/* ---- provider requests ---- */

int32_t mln_resource_request_complete(mln_resource_request_handle *request, const void *response,
                                      mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_resource_request_pass_through(mln_resource_request_handle *request,
                                          mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

void mln_resource_request_release(mln_resource_request_handle *request) {}

int32_t mln_resource_request_is_cancelled(mln_resource_request_handle *request, bool *out_cancelled,
                                          mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_resource_request_set_cancel_callback(mln_resource_request_handle *request,
                                                 const void *handler,
                                                 bool *out_already_cancelled,
                                                 mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

/* ---- transform requests ---- */

int32_t mln_resource_transform_request_complete(mln_resource_transform_request *request,
                                                mln_buffer_view url, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_resource_transform_request_fail(mln_resource_transform_request *request,
                                            const void *error, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

void mln_resource_transform_request_release(mln_resource_transform_request *request) {}

int32_t mln_http_header_transform_response_set_header(mln_http_header_transform_response *response,
                                                      mln_buffer_view name, mln_buffer_view value,
                                                      mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

/* ---- loading ---- */

void stub_resources_teardown(stub_runtime *runtime) { (void)runtime; }

typedef struct {
    stub_task task;
    char *url;
    stub_fetch_done done;
    void *context;
} fetch_task;

/* Reads a file:// URL or a plain path from disk. */
static void run_fetch(stub_task *task)
{
    fetch_task *fetch = (fetch_task *)task;
    const char *path = strncmp(fetch->url, "file://", 7) == 0 ? fetch->url + 7 : fetch->url;
    FILE *file = strstr(fetch->url, "://") && path == fetch->url ? NULL : fopen(path, "rb");
    char *data = NULL;
    long size = 0;
    if (file && fseek(file, 0, SEEK_END) == 0 && (size = ftell(file)) >= 0 &&
        fseek(file, 0, SEEK_SET) == 0 && (data = malloc(size ? size : 1)) &&
        fread(data, 1, size, file) == (size_t)size) {
        fetch->done(fetch->context, MLN_STATUS_OK, data, size, NULL);
    } else {
        char error[512];
        snprintf(error, sizeof error, "cannot load %s: no provider answered and no file is there",
                 fetch->url);
        fetch->done(fetch->context, MLN_STATUS_NATIVE_ERROR, NULL, 0, error);
    }
    if (file)
        fclose(file);
    free(data);
    free(fetch->url);
    free(fetch);
}

void stub_resource_fetch(stub_runtime *runtime, uint32_t kind, const char *url,
                         stub_fetch_done done, void *context)
{
    (void)runtime, (void)kind;
    fetch_task *fetch = malloc(sizeof *fetch);
    fetch->task.run = run_fetch;
    fetch->url = strdup(url);
    fetch->done = done;
    fetch->context = context;
    stub_post(&stub_worker, &fetch->task);
}
