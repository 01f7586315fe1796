/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Attaching a render session to a target, and replacing or releasing the target. Not yet
 * available: each answers UNSUPPORTED with a diagnostic. */
#include "mln_stub.h"

#define UNAVAILABLE(diagnostic) stub_unavailable(diagnostic, "render target")

int32_t mln_map_attach_offscreen(mln_map *map, const void *descriptor, const void *options,
                                 mln_offscreen_device *device, mln_render_session **out_session,
                                 const mln_completion *completion, mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }

/* Attach with (descriptor, options): OpenGL, Vulkan, Metal, IOSurface and WebGPU targets. */
#define ATTACH(name)                                                                           \
    int32_t name(mln_map *map, const void *descriptor, const void *options,                   \
                 mln_render_session **out_session, const mln_completion *completion,          \
                 mln_diagnostic *diagnostic)                                                   \
    { return UNAVAILABLE(diagnostic); }
ATTACH(mln_map_attach_open_gl_surface)
ATTACH(mln_map_attach_open_gl_borrowed_texture)
ATTACH(mln_map_attach_vulkan_surface)
ATTACH(mln_map_attach_vulkan_borrowed_texture)
ATTACH(mln_map_attach_vulkan_owned_texture)
ATTACH(mln_map_attach_metal_surface)
ATTACH(mln_map_attach_metal_borrowed_texture)
ATTACH(mln_map_attach_io_surface_ring)
ATTACH(mln_map_attach_web_gpu_surface)
ATTACH(mln_map_attach_web_gpu_borrowed_texture)

/* Attach with (descriptor, device, options): targets driven through a Vulkan device. */
#define ATTACH_WITH_DEVICE(name)                                                               \
    int32_t name(mln_map *map, const void *descriptor, mln_vulkan_device *device,             \
                 const void *options, mln_render_session **out_session,                       \
                 const mln_completion *completion, mln_diagnostic *diagnostic)                \
    { return UNAVAILABLE(diagnostic); }
ATTACH_WITH_DEVICE(mln_map_attach_dma_buf_ring)
ATTACH_WITH_DEVICE(mln_map_attach_dxgi_shared_texture_ring)
ATTACH_WITH_DEVICE(mln_map_attach_wayland_surface)
ATTACH_WITH_DEVICE(mln_map_attach_win32_window)
ATTACH_WITH_DEVICE(mln_map_attach_android_surface)
ATTACH_WITH_DEVICE(mln_map_attach_android_hardware_buffer_ring)

/* Target replacement: (session, replacement). */
#define SET_TARGET(name)                                                                       \
    int32_t name(mln_render_session *session, const void *replacement,                        \
                 const mln_completion *completion, mln_diagnostic *diagnostic)                \
    { return UNAVAILABLE(diagnostic); }
SET_TARGET(mln_render_session_set_open_gl_surface_target)
SET_TARGET(mln_render_session_set_open_gl_borrowed_texture_target)
SET_TARGET(mln_render_session_set_vulkan_surface_target)
SET_TARGET(mln_render_session_set_vulkan_borrowed_texture_target)
SET_TARGET(mln_render_session_set_metal_surface_target)
SET_TARGET(mln_render_session_set_metal_borrowed_texture_target)
SET_TARGET(mln_render_session_set_wayland_surface_target)
SET_TARGET(mln_render_session_set_win32_window_target)
SET_TARGET(mln_render_session_set_android_surface_target)
SET_TARGET(mln_render_session_set_web_gpu_surface_target)
SET_TARGET(mln_render_session_set_web_gpu_borrowed_texture_target)

int32_t mln_render_session_release_target(mln_render_session *session,
                                          const mln_completion *completion,
                                          mln_diagnostic *diagnostic)
{ return UNAVAILABLE(diagnostic); }
