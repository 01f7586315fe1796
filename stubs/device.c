/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Graphics devices, frame pacers and platform setup. A device is its recorded options: the
 * stand-in has no GPU, and the handles a Vulkan device reports are its own objects. */
#include "stub_render.h"

#include <stdlib.h>
#include <string.h>

/* An offscreen or generic graphics device: what its options chose. */
typedef struct {
    const void *handle;
    uint32_t adapter_index, client_api;
    bool single_context;
} device;

typedef struct {
    const void *handle;
    bool presentation;
    unsigned char uuid[16], luid[8];
    char objects[4]; /* instance, physical device, device, graphics queue: their addresses */
} vulkan_device;

typedef struct { uint32_t size, fields, adapter_index; bool single_context; uint32_t client_api; } mln_device_options;
typedef struct {
    uint32_t size, fields;
    bool presentation;
    mln_buffer_view device_uuid, device_luid;
} mln_vulkan_device_options;
typedef struct {
    uint32_t size;
    void *instance, *physical_device, *device, *graphics_queue;
    uint32_t graphics_queue_family_index;
    void *get_instance_proc_addr, *get_device_proc_addr;
} mln_vulkan_device_context_result;
typedef struct { uint32_t size, fields, maximum_frames_per_second; } mln_frame_pacer_options;

_Static_assert(sizeof(mln_device_options) == 20 && sizeof(mln_vulkan_device_options) == 48 &&
               sizeof(mln_vulkan_device_context_result) == 64, "device layouts");

/* Offscreen (client API: 0 unspecified, 1 GL, 2 GLES) and generic devices share one layout. */
static int32_t device_create(enum stub_kind kind, const mln_device_options *o, void **out,
                             mln_diagnostic *diagnostic)
{
    device d = { 0 };
    uint32_t fields = o && STUB_HAS(o, mln_device_options, fields) ? o->fields : 0;
    if (fields & 1 && STUB_HAS(o, mln_device_options, adapter_index))
        d.adapter_index = o->adapter_index;
    if (fields & 2 && STUB_HAS(o, mln_device_options, single_context))
        d.single_context = o->single_context;
    if (fields & 4 && STUB_HAS(o, mln_device_options, client_api))
        d.client_api = o->client_api;
    if (!out || d.adapter_index != 0 || d.client_api > 2)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "out is NULL, adapter %u is not the stand-in's one adapter (0), or client "
                         "API %u is unknown", d.adapter_index, d.client_api);
    device *created = malloc(sizeof *created);
    *created = d;
    stub_lock();
    *out = (void *)(created->handle = stub_handle_add(kind, created));
    stub_unlock();
    return MLN_STATUS_OK;
}

static void device_release(const void *handle, enum stub_kind kind)
{
    stub_lock();
    void *d = stub_handle_get(kind, handle, NULL);
    if (d)
        stub_handle_remove(handle);
    stub_unlock();
    free(d);
}

int32_t mln_offscreen_device_create(const void *options, mln_offscreen_device **out_device,
                                    mln_diagnostic *diagnostic)
{
    return device_create(STUB_OFFSCREEN_DEVICE, options, (void **)out_device, diagnostic);
}

void mln_offscreen_device_release(mln_offscreen_device *device)
{
    device_release(device, STUB_OFFSCREEN_DEVICE);
}

int32_t mln_graphics_device_create(const void *options, mln_graphics_device **out_device,
                                   mln_diagnostic *diagnostic)
{
    return device_create(STUB_GRAPHICS_DEVICE, options, (void **)out_device, diagnostic);
}

void mln_graphics_device_release(mln_graphics_device *device)
{
    device_release(device, STUB_GRAPHICS_DEVICE);
}

int32_t mln_vulkan_device_create(const void *options, mln_vulkan_device **out_device,
                                 mln_diagnostic *diagnostic)
{
    const mln_vulkan_device_options *o = options;
    uint32_t fields = o && STUB_HAS(o, mln_vulkan_device_options, fields) ? o->fields : 0;
    mln_buffer_view uuid = fields & 2 && STUB_HAS(o, mln_vulkan_device_options, device_uuid)
                               ? o->device_uuid : (mln_buffer_view){ 0 };
    mln_buffer_view luid = fields & 4 && STUB_HAS(o, mln_vulkan_device_options, device_luid)
                               ? o->device_luid : (mln_buffer_view){ 0 };
    if (!out_device || (uuid.data && uuid.size != 16) || (luid.data && luid.size != 8))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "out_device is NULL, or device UUID (%zu bytes) or LUID (%zu bytes) is "
                         "not VK_UUID_SIZE (16) or VK_LUID_SIZE (8)", uuid.size, luid.size);
    vulkan_device *d = calloc(1, sizeof *d);
    d->presentation = fields & 1 && STUB_HAS(o, mln_vulkan_device_options, presentation) &&
                      o->presentation;
    if (uuid.data)
        memcpy(d->uuid, uuid.data, 16);
    if (luid.data)
        memcpy(d->luid, luid.data, 8);
    stub_lock();
    *out_device = (mln_vulkan_device *)(d->handle = stub_handle_add(STUB_VULKAN_DEVICE, d));
    stub_unlock();
    return MLN_STATUS_OK;
}

int32_t mln_vulkan_device_get_context(mln_vulkan_device *device, void *out_context,
                                      mln_diagnostic *diagnostic)
{
    if (!out_context)
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT, "out_context is NULL");
    stub_lock();
    vulkan_device *d = stub_handle_get(STUB_VULKAN_DEVICE, device, diagnostic);
    if (d) { /* no Vulkan loader: the proc-address functions stay NULL */
        mln_vulkan_device_context_result r = {
            sizeof r, &d->objects[0], &d->objects[1], &d->objects[2], &d->objects[3], 0, NULL, NULL,
        };
        uint32_t capacity = *(uint32_t *)out_context;
        if (capacity > 4)
            memcpy((char *)out_context + 4, (char *)&r + 4, (capacity < sizeof r ? capacity : sizeof r) - 4);
    }
    stub_unlock();
    return d ? MLN_STATUS_OK : MLN_STATUS_INVALID_ARGUMENT;
}

void mln_vulkan_device_release(mln_vulkan_device *device)
{
    device_release(device, STUB_VULKAN_DEVICE);
}

/* ---- frame pacers: a session keeps a reference to the pacer it was given ---- */

static int32_t pacer_create(const void *options, mln_frame_pacer **out_pacer,
                            mln_diagnostic *diagnostic)
{
    const mln_frame_pacer_options *o = options;
    bool capped = o && STUB_HAS(o, mln_frame_pacer_options, maximum_frames_per_second) &&
                  o->fields & 1;
    if (!out_pacer || (capped && o->maximum_frames_per_second == 0))
        return stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                         "out_pacer is NULL or the maximum frames per second is 0");
    stub_pacer *p = malloc(sizeof *p);
    p->max_fps = capped ? o->maximum_frames_per_second : 0; /* 0: the display's rate */
    p->refs = 1;
    stub_lock();
    *out_pacer = (mln_frame_pacer *)(p->handle = stub_handle_add(STUB_FRAME_PACER, p));
    stub_unlock();
    return MLN_STATUS_OK;
}

int32_t mln_apple_frame_pacer_create(const void *options, mln_frame_pacer **out_pacer,
                                     mln_diagnostic *diagnostic)
{
    return pacer_create(options, out_pacer, diagnostic);
}

int32_t mln_android_frame_pacer_create(const void *options, mln_frame_pacer **out_pacer,
                                       mln_diagnostic *diagnostic)
{
    return pacer_create(options, out_pacer, diagnostic);
}

void stub_pacer_drop(stub_pacer *pacer)
{
    if (pacer && --pacer->refs == 0)
        free(pacer);
}

void mln_frame_pacer_release(mln_frame_pacer *pacer)
{
    stub_lock();
    stub_pacer *p = stub_handle_get(STUB_FRAME_PACER, pacer, NULL);
    if (p)
        stub_handle_remove(pacer);
    stub_pacer_drop(p);
    stub_unlock();
}

/* Nothing to set up without a JVM-side Android runtime: the call only needs its arguments. */
int32_t mln_android_init(void *jni_env, void *context, mln_diagnostic *diagnostic)
{
    return jni_env && context ? MLN_STATUS_OK
                              : stub_fail(diagnostic, MLN_STATUS_INVALID_ARGUMENT,
                                          "JNI environment or context is NULL");
}
