/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Graphics devices, frame pacers and platform setup. Not yet available: each answers
 * UNSUPPORTED with a diagnostic, except the void releases. */
#include "mln_stub.h"

#define UNAVAILABLE(diagnostic) stub_unavailable(diagnostic, "device")

int32_t mln_offscreen_device_create(const void *options, mln_offscreen_device **out_device,
                                    mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

void mln_offscreen_device_release(mln_offscreen_device *device) {}

int32_t mln_vulkan_device_create(const void *options, mln_vulkan_device **out_device,
                                 mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_vulkan_device_get_context(mln_vulkan_device *device, void *out_context,
                                      mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

void mln_vulkan_device_release(mln_vulkan_device *device) {}

int32_t mln_graphics_device_create(const void *options, mln_graphics_device **out_device,
                                   mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

void mln_graphics_device_release(mln_graphics_device *device) {}

int32_t mln_apple_frame_pacer_create(const void *options, mln_frame_pacer **out_pacer,
                                     mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

int32_t mln_android_frame_pacer_create(const void *options, mln_frame_pacer **out_pacer,
                                       mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

void mln_frame_pacer_release(mln_frame_pacer *pacer) {}

int32_t mln_android_init(void *jni_env, void *context, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }
