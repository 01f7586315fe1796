/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Resource provider, URL transform and HTTP header transform: the runtime installers and the
 * answers to the requests they receive. Not yet available: each answers UNSUPPORTED with a
 * diagnostic, except the void releases. */
#include "mln_stub.h"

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
