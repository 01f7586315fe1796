/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Attaching a render session to a target, and replacing or releasing the target. Every backend
 * is accepted as a device would accept it: the descriptor's size, handles and formats are
 * recorded (render.c draws nothing into them). */
#include "stub_render.h"

#include <string.h>

/* Where a descriptor or replacement keeps what the stand-in records (LP64 byte offsets; 0 =
 * absent). Every one starts with u32 size, then the logical size at 4; a borrowed texture's
 * physical width and height follow at physical. */
typedef struct {
    const char *name;
    uint8_t view, min_size, physical;
    uint8_t list, count, stride;           /* caller's textures (or DMA-BUF formats): array */
    uint8_t ring;                          /* u32 buffer count of a ring the renderer allocates */
    uint8_t surface, device, format, layout;
    uint32_t default_format;               /* the format of the stand-in's RGBA8 frames */
} layout;

enum {
    OFFSCREEN, GL_SURFACE, GL_TEXTURE, VK_SURFACE, VK_TEXTURE, MTL_SURFACE, MTL_TEXTURE,
    IO_SURFACE, DMA_BUF, DXGI, WAYLAND, WIN32, ANDROID_SURFACE, ANDROID_BUFFERS, WGPU_SURFACE,
    WGPU_TEXTURE,
};

#define DRM_FORMAT_ABGR8888 0x34324241u /* 'AB24': R, G, B, A bytes */
#define MTL_PIXEL_FORMAT_RGBA8_UNORM 70u
#define DXGI_FORMAT_R8G8B8A8_UNORM 28u

static const layout descriptors[] = {
    [OFFSCREEN] = { "offscreen", VIEW_NONE, 12 },
    [GL_SURFACE] = { "OpenGL surface", VIEW_NONE, 72, .surface = 64 },
    [GL_TEXTURE] = { "OpenGL borrowed texture", VIEW_OPEN_GL, 96, .physical = 12, .list = 72,
                     .count = 80, .stride = 4, .format = 88 },
    [VK_SURFACE] = { "Vulkan surface", VIEW_NONE, 80, .surface = 72, .device = 32 },
    [VK_TEXTURE] = { "Vulkan borrowed texture", VIEW_VULKAN, 112, .physical = 12, .list = 80,
                     .count = 88, .stride = 16, .device = 40, .format = 96, .layout = 100 },
    [MTL_SURFACE] = { "Metal surface", VIEW_NONE, 32, .surface = 24, .device = 16 },
    [MTL_TEXTURE] = { "Metal borrowed texture", VIEW_METAL, 48, .physical = 12, .list = 24,
                      .count = 32, .stride = 8, .default_format = MTL_PIXEL_FORMAT_RGBA8_UNORM },
    [IO_SURFACE] = { "IOSurface ring", VIEW_IO_SURFACE, 24, .ring = 12, .device = 16 },
    [DMA_BUF] = { "DMA-BUF ring", VIEW_DMA_BUF, 32, .list = 16, .count = 24, .stride = 16,
                  .ring = 12, .default_format = DRM_FORMAT_ABGR8888 },
    [DXGI] = { "DXGI shared texture ring", VIEW_DXGI, 16, .ring = 12,
               .default_format = DXGI_FORMAT_R8G8B8A8_UNORM },
    [WAYLAND] = { "Wayland surface", VIEW_NONE, 32, .surface = 24 },
    [WIN32] = { "Win32 window", VIEW_NONE, 24, .surface = 16 },
    [ANDROID_SURFACE] = { "Android surface", VIEW_NONE, 40, .surface = 16 },
    [ANDROID_BUFFERS] = { "Android hardware buffer ring", VIEW_ANDROID_HARDWARE_BUFFER, 24,
                          .ring = 12 },
    [WGPU_SURFACE] = { "WebGPU surface", VIEW_NONE, 56, .surface = 40, .device = 24,
                       .format = 48 },
    [WGPU_TEXTURE] = { "WebGPU borrowed texture", VIEW_WEB_GPU, 72, .list = 48, .count = 56,
                       .stride = 16, .device = 32, .format = 64 },
};

/* Replacements: a surface, or a texture list at 24 (count at 32); the rest stays as attached. */
#define SURFACE_REPLACEMENT(size) { .min_size = size, .surface = 16 }
#define TEXTURES_REPLACEMENT(entry, physical_at) \
    { .min_size = 40, .physical = physical_at, .list = 24, .count = 32, .stride = entry }
static const layout replacements[] = {
    [GL_SURFACE] = SURFACE_REPLACEMENT(24), [GL_TEXTURE] = TEXTURES_REPLACEMENT(4, 12),
    [VK_SURFACE] = SURFACE_REPLACEMENT(24), [VK_TEXTURE] = TEXTURES_REPLACEMENT(16, 12),
    [MTL_SURFACE] = SURFACE_REPLACEMENT(24), [MTL_TEXTURE] = TEXTURES_REPLACEMENT(8, 12),
    [WAYLAND] = SURFACE_REPLACEMENT(24), [WIN32] = SURFACE_REPLACEMENT(24),
    [ANDROID_SURFACE] = SURFACE_REPLACEMENT(40),
    [WGPU_SURFACE] = SURFACE_REPLACEMENT(24), [WGPU_TEXTURE] = TEXTURES_REPLACEMENT(16, 0),
};

static uint64_t u64_at(const char *p, size_t offset) { uint64_t v; memcpy(&v, p + offset, 8); return v; }
static uint32_t u32_at(const char *p, size_t offset) { uint32_t v; memcpy(&v, p + offset, 4); return v; }

/* Reads descriptor d of kind into *t; false after a diagnostic. */
static bool read_target(const layout *l, uint32_t kind, const void *d, stub_target *t,
                        mln_diagnostic *diagnostic)
{
    const char *p = d;
    if (!p || *(const uint32_t *)p < l->min_size) {
        stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "%s %s is NULL or shorter than %u bytes",
                  descriptors[kind].name, l == &descriptors[kind] ? "descriptor" : "replacement",
                  l->min_size);
        return false;
    }
    memset(t, 0, sizeof *t);
    t->kind = kind;
    t->name = descriptors[kind].name;
    t->view = l->view;
    t->presents = l->surface != 0;
    t->owned = l->ring != 0;
    memcpy(&t->size, p + 4, sizeof t->size);
    if (l->physical) { /* a borrowed texture's size, and the scale it gives */
        memcpy(&t->physical, p + l->physical, sizeof t->physical);
        t->scale = (double)t->physical.width / t->size.width;
    }
    t->surface = l->surface ? u64_at(p, l->surface) : 0;
    t->device = l->device ? u64_at(p, l->device) : 0;
    t->format = l->format ? u32_at(p, l->format) : l->default_format;
    t->layout = l->layout ? u32_at(p, l->layout) : 0;
    const char *list = l->list ? (const char *)(uintptr_t)u64_at(p, l->list) : NULL;
    uint64_t count = l->list ? u64_at(p, l->count) : 0;
    t->depth = l->ring ? u32_at(p, l->ring) : !l->list ? 1 : count > STUB_RING_MAX ? 0 : count;
    if (t->size.width == 0 || t->size.height == 0 || t->depth == 0 || t->depth > STUB_RING_MAX) {
        stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                  "%s: logical size %ux%u is empty, or its ring of %llu is not 1..%d slots",
                  t->name, t->size.width, t->size.height,
                  (unsigned long long)(l->ring ? t->depth : count), STUB_RING_MAX);
        return false;
    }
    if (l->ring && count) { /* DMA-BUF: the first of the formats the caller accepts */
        t->format = u32_at(list, 0);
        t->modifier = u64_at(list, 8);
    } else
        for (uint32_t i = 0; i < count; i++) {
            const char *entry = list + (size_t)i * l->stride;
            t->slots[i][0] = l->stride == 4 ? u32_at(entry, 0) : u64_at(entry, 0);
            t->slots[i][1] = l->stride == 16 ? u64_at(entry, 8) : 0;
        }
    return true;
}

static int32_t attach(uint32_t kind, mln_map *map, const void *descriptor, const void *device,
                      enum stub_kind device_kind, const void *options,
                      mln_render_session **out_session, const mln_completion *completion,
                      mln_diagnostic *diagnostic)
{
    stub_target target;
    if (!read_target(&descriptors[kind], kind, descriptor, &target, diagnostic))
        return MLN_STATUS_INVALID_ARGUMENT;
    if (device) { /* the device only has to be alive for the call */
        stub_lock();
        bool known = stub_handle_get(device_kind, device, diagnostic) != NULL;
        stub_unlock();
        if (!known)
            return MLN_STATUS_INVALID_ARGUMENT;
    }
    return stub_session_attach(map, &target, options, out_session, completion, diagnostic);
}

int32_t mln_map_attach_offscreen(mln_map *map, const void *descriptor, const void *options,
                                 mln_offscreen_device *device, mln_render_session **out_session,
                                 const mln_completion *completion, mln_diagnostic *diagnostic)
{
    return attach(OFFSCREEN, map, descriptor, device, STUB_OFFSCREEN_DEVICE, options, out_session,
                  completion, diagnostic);
}

/* Attach with (descriptor, options). */
#define ATTACH(name, kind)                                                                     \
    int32_t name(mln_map *map, const void *descriptor, const void *options,                   \
                 mln_render_session **out_session, const mln_completion *completion,          \
                 mln_diagnostic *diagnostic)                                                   \
    {                                                                                          \
        return attach(kind, map, descriptor, NULL, 0, options, out_session, completion,        \
                      diagnostic);                                                             \
    }
ATTACH(mln_map_attach_open_gl_surface, GL_SURFACE)
ATTACH(mln_map_attach_open_gl_borrowed_texture, GL_TEXTURE)
ATTACH(mln_map_attach_vulkan_surface, VK_SURFACE)
ATTACH(mln_map_attach_vulkan_borrowed_texture, VK_TEXTURE)
ATTACH(mln_map_attach_metal_surface, MTL_SURFACE)
ATTACH(mln_map_attach_metal_borrowed_texture, MTL_TEXTURE)
ATTACH(mln_map_attach_io_surface_ring, IO_SURFACE)
ATTACH(mln_map_attach_web_gpu_surface, WGPU_SURFACE)
ATTACH(mln_map_attach_web_gpu_borrowed_texture, WGPU_TEXTURE)

/* Attach with (descriptor, Vulkan device or NULL, options). */
#define ATTACH_WITH_DEVICE(name, kind)                                                         \
    int32_t name(mln_map *map, const void *descriptor, mln_vulkan_device *device,             \
                 const void *options, mln_render_session **out_session,                       \
                 const mln_completion *completion, mln_diagnostic *diagnostic)                \
    {                                                                                          \
        return attach(kind, map, descriptor, device, STUB_VULKAN_DEVICE, options, out_session, \
                      completion, diagnostic);                                                 \
    }
ATTACH_WITH_DEVICE(mln_map_attach_dma_buf_ring, DMA_BUF)
ATTACH_WITH_DEVICE(mln_map_attach_dxgi_shared_texture_ring, DXGI)
ATTACH_WITH_DEVICE(mln_map_attach_wayland_surface, WAYLAND)
ATTACH_WITH_DEVICE(mln_map_attach_win32_window, WIN32)
ATTACH_WITH_DEVICE(mln_map_attach_android_surface, ANDROID_SURFACE)
ATTACH_WITH_DEVICE(mln_map_attach_android_hardware_buffer_ring, ANDROID_BUFFERS)

/* Target replacement: (session, replacement). */
#define SET_TARGET(name, kind)                                                                 \
    int32_t name(mln_render_session *session, const void *replacement,                        \
                 const mln_completion *completion, mln_diagnostic *diagnostic)                \
    {                                                                                          \
        stub_target target;                                                                    \
        if (!read_target(&replacements[kind], kind, replacement, &target, diagnostic))         \
            return MLN_STATUS_INVALID_ARGUMENT;                                                \
        return stub_session_retarget(session, &target, completion, diagnostic);               \
    }
SET_TARGET(mln_render_session_set_open_gl_surface_target, GL_SURFACE)
SET_TARGET(mln_render_session_set_open_gl_borrowed_texture_target, GL_TEXTURE)
SET_TARGET(mln_render_session_set_vulkan_surface_target, VK_SURFACE)
SET_TARGET(mln_render_session_set_vulkan_borrowed_texture_target, VK_TEXTURE)
SET_TARGET(mln_render_session_set_metal_surface_target, MTL_SURFACE)
SET_TARGET(mln_render_session_set_metal_borrowed_texture_target, MTL_TEXTURE)
SET_TARGET(mln_render_session_set_wayland_surface_target, WAYLAND)
SET_TARGET(mln_render_session_set_win32_window_target, WIN32)
SET_TARGET(mln_render_session_set_android_surface_target, ANDROID_SURFACE)
SET_TARGET(mln_render_session_set_web_gpu_surface_target, WGPU_SURFACE)
SET_TARGET(mln_render_session_set_web_gpu_borrowed_texture_target, WGPU_TEXTURE)

int32_t mln_render_session_release_target(mln_render_session *session,
                                          const mln_completion *completion,
                                          mln_diagnostic *diagnostic)
{
    return stub_session_retarget(session, NULL, completion, diagnostic);
}
