/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Offline regions and the ambient cache of a runtime. Not yet available: each answers
 * UNSUPPORTED with a diagnostic. */
#include "mln_stub.h"

#define UNAVAILABLE(diagnostic) stub_unavailable(diagnostic, "offline region")
#define CACHE_UNAVAILABLE(diagnostic) stub_unavailable(diagnostic, "ambient cache")

int32_t mln_runtime_create_offline_region(mln_runtime *runtime, const void *definition,
                                          const uint8_t *metadata, size_t metadata_size,
                                          const mln_completion *completion,
                                          mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_runtime_list_offline_regions(mln_runtime *runtime, const mln_completion *completion,
                                         mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_runtime_merge_offline_regions(mln_runtime *runtime, mln_buffer_view side_database_path,
                                          const mln_completion *completion,
                                          mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_runtime_get_offline_region(mln_runtime *runtime, int64_t region_id,
                                       const mln_completion *completion,
                                       mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_runtime_get_offline_region_status(mln_runtime *runtime, int64_t region_id,
                                              const mln_completion *completion,
                                              mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_runtime_delete_offline_region(mln_runtime *runtime, int64_t region_id,
                                          const mln_completion *completion,
                                          mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_runtime_invalidate_offline_region(mln_runtime *runtime, int64_t region_id,
                                              const mln_completion *completion,
                                              mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_runtime_set_offline_region_observed(mln_runtime *runtime, int64_t region_id,
                                                uint64_t events, const mln_completion *completion,
                                                mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_runtime_set_offline_region_download_state(mln_runtime *runtime, int64_t region_id,
                                                      int32_t state,
                                                      const mln_completion *completion,
                                                      mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_runtime_update_offline_region_metadata(mln_runtime *runtime, int64_t region_id,
                                                   const uint8_t *metadata, size_t metadata_size,
                                                   const mln_completion *completion,
                                                   mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

/* ---- ambient cache ---- */

int32_t mln_runtime_run_cache_database_operation(mln_runtime *runtime, int32_t operation,
                                                 const mln_completion *completion,
                                                 mln_diagnostic *diagnostic)
{ return CACHE_UNAVAILABLE(diagnostic); }

int32_t mln_runtime_set_maximum_ambient_cache_size(mln_runtime *runtime, uint64_t size,
                                                   const mln_completion *completion,
                                                   mln_diagnostic *diagnostic)
{ return CACHE_UNAVAILABLE(diagnostic); }

void stub_offline_teardown(stub_runtime *runtime) { (void)runtime; }
