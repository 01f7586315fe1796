/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Render sessions (lifecycle, frames, readback, feature queries) and acquired frames. Not yet
 * available: each answers UNSUPPORTED with a diagnostic, except the void functions. */
#include "mln_stub.h"

#define UNAVAILABLE(diagnostic) stub_unavailable(diagnostic, "render session")
#define FRAME_UNAVAILABLE(diagnostic) stub_unavailable(diagnostic, "acquired frame")

int32_t mln_render_session_dispose(mln_render_session *session, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_render_session_release(mln_render_session *session, const mln_completion *completion,
                                   mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_render_session_detach(mln_render_session *session, const mln_completion *completion,
                                  mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_render_session_abandon(mln_render_session *session, void *out_result,
                                   mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_render_session_barrier(mln_render_session *session, const mln_completion *completion,
                                   mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_render_session_resize(mln_render_session *session, mln_logical_size size,
                                  const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_render_session_reduce_memory_use(mln_render_session *session,
                                             const mln_completion *completion,
                                             mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_render_session_clear_data(mln_render_session *session,
                                      const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_render_session_dump_debug_logs(mln_render_session *session,
                                           const mln_completion *completion,
                                           mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_render_session_get_capabilities(mln_render_session *session, void *out_capabilities,
                                            mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_render_session_get_failure(mln_render_session *session, char *out_text,
                                       size_t capacity, size_t *out_length,
                                       mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_render_session_get_snapshot(mln_render_session *session, void *out_snapshot,
                                        mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_render_session_set_frame_pacer(mln_render_session *session, mln_frame_pacer *pacer,
                                           mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_render_session_demand_frame(mln_render_session *session, const void *demand,
                                        mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_render_session_service_driver_work(mln_render_session *session,
                                               mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_render_session_acquire_frame(mln_render_session *session,
                                         mln_acquired_frame **out_frame,
                                         mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_render_session_drain_frame_results(mln_render_session *session,
                                               mln_render_frame_batch **out_batch,
                                               void *out_view, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

void mln_render_frame_batch_release(mln_render_frame_batch *batch) {}

int32_t mln_render_session_read_texture(mln_render_session *session,
                                        const mln_completion *completion,
                                        mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_render_session_query_rendered_features(mln_render_session *session,
                                                   const void *geometry, const void *options,
                                                   const mln_completion *completion,
                                                   mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_render_session_query_source_features(mln_render_session *session,
                                                 mln_buffer_view source_id, const void *options,
                                                 const mln_completion *completion,
                                                 mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_render_session_get_cluster_children(mln_render_session *session,
                                                mln_buffer_view source_id, uint32_t cluster_id,
                                                const mln_completion *completion,
                                                mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_render_session_get_cluster_leaves(mln_render_session *session,
                                              mln_buffer_view source_id, uint32_t cluster_id,
                                              uint32_t limit, uint32_t offset,
                                              const mln_completion *completion,
                                              mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_render_session_get_cluster_expansion_zoom(mln_render_session *session,
                                                      mln_buffer_view source_id,
                                                      uint32_t cluster_id,
                                                      const mln_completion *completion,
                                                      mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

/* ---- acquired frames ---- */

int32_t mln_acquired_frame_get_result(mln_acquired_frame *frame, void *out_result,
                                      mln_diagnostic *diagnostic)
{ return FRAME_UNAVAILABLE(diagnostic); }

int32_t mln_acquired_frame_view_begin(mln_acquired_frame *frame, void **out_token,
                                      mln_diagnostic *diagnostic)
{ return FRAME_UNAVAILABLE(diagnostic); }

void mln_acquired_frame_view_end(void *token) {}

int32_t mln_acquired_frame_get_producer_sync(mln_acquired_frame *frame, void *out_sync,
                                             mln_diagnostic *diagnostic)
{ return FRAME_UNAVAILABLE(diagnostic); }

int32_t mln_acquired_frame_get_open_gl_texture(mln_acquired_frame *frame, void *out_texture,
                                               mln_diagnostic *diagnostic)
{ return FRAME_UNAVAILABLE(diagnostic); }

int32_t mln_acquired_frame_get_vulkan_texture(mln_acquired_frame *frame, void *out_texture,
                                              mln_diagnostic *diagnostic)
{ return FRAME_UNAVAILABLE(diagnostic); }

int32_t mln_acquired_frame_get_metal_texture(mln_acquired_frame *frame, void *out_texture,
                                             mln_diagnostic *diagnostic)
{ return FRAME_UNAVAILABLE(diagnostic); }

int32_t mln_acquired_frame_get_io_surface(mln_acquired_frame *frame, void *out_surface,
                                          mln_diagnostic *diagnostic)
{ return FRAME_UNAVAILABLE(diagnostic); }

int32_t mln_acquired_frame_get_dma_buf(mln_acquired_frame *frame, void *out_dma_buf,
                                       mln_diagnostic *diagnostic)
{ return FRAME_UNAVAILABLE(diagnostic); }

int32_t mln_acquired_frame_get_dxgi_shared_texture(mln_acquired_frame *frame, void *out_texture,
                                                   mln_diagnostic *diagnostic)
{ return FRAME_UNAVAILABLE(diagnostic); }

int32_t mln_acquired_frame_get_android_hardware_buffer(mln_acquired_frame *frame,
                                                       void *out_buffer,
                                                       mln_diagnostic *diagnostic)
{ return FRAME_UNAVAILABLE(diagnostic); }

int32_t mln_acquired_frame_get_web_gpu_texture(mln_acquired_frame *frame, void *out_texture,
                                               mln_diagnostic *diagnostic)
{ return FRAME_UNAVAILABLE(diagnostic); }

int32_t mln_acquired_frame_release(mln_acquired_frame *frame, const void *consumer_sync,
                                   mln_diagnostic *diagnostic)
{ return FRAME_UNAVAILABLE(diagnostic); }

int32_t mln_acquired_frame_discard(mln_acquired_frame *frame, mln_diagnostic *diagnostic)
{ return FRAME_UNAVAILABLE(diagnostic); }
