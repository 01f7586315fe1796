/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Internal header of the render area: attach.c reads targets from descriptors, render.c runs
 * the sessions drawing into them, device.c keeps devices and frame pacers. */
#ifndef STUB_RENDER_H
#define STUB_RENDER_H

#include "stub_map.h"

#define STUB_RING_MAX 8 /* TEXTURE_RING_MAX_DEPTH */

/* The backend view an acquired frame offers; VIEW_NONE: none (offscreen, surfaces). */
enum stub_view {
    VIEW_NONE, VIEW_OPEN_GL, VIEW_VULKAN, VIEW_METAL, VIEW_IO_SURFACE, VIEW_DMA_BUF, VIEW_DXGI,
    VIEW_ANDROID_HARDWARE_BUFFER, VIEW_WEB_GPU,
};

/* A target as its descriptor gave it; acquired frames hand the caller's handles back. */
typedef struct stub_target {
    uint32_t kind;                    /* attach.c's layout index: a replacement must match it */
    const char *name;
    enum stub_view view;
    bool presents, owned;             /* a surface or window; a ring the renderer allocates */
    mln_logical_size size, physical;  /* physical: a borrowed texture's pixel size, else 0 x 0 */
    double scale;                     /* > 0 when the descriptor gives it, else the map's */
    uint32_t depth;                   /* ring slots, 1..STUB_RING_MAX */
    uint64_t slots[STUB_RING_MAX][2]; /* per slot: texture (or image and view); 0 when owned */
    uint64_t surface, device, modifier;
    uint32_t format, layout;          /* GL target, VkFormat, DRM fourcc ...; Vulkan layout */
} stub_target;

/* render.c. Lock NOT held. Attach a session drawing into target to map (the ATT protocol). */
int32_t stub_session_attach(mln_map *map, const stub_target *target, const void *options,
                            mln_render_session **out_session, const mln_completion *completion,
                            mln_diagnostic *diagnostic);
/* render.c. Lock NOT held. Replace the target of a session attached with the same kind, or drop
 * it (target NULL): a status completion. */
int32_t stub_session_retarget(mln_render_session *session, const stub_target *target,
                              const mln_completion *completion, mln_diagnostic *diagnostic);
/* render.c. Lock held. The map wants a new frame: its sessions' redraw wakes run on the worker
 * thread. For map.c's request_repaint and commands that change what a frame shows. */
void stub_render_redraw(stub_map *map);

typedef struct stub_pacer { const void *handle; uint32_t max_fps; int refs; } stub_pacer;
void stub_pacer_drop(stub_pacer *pacer); /* device.c. Lock held; NULL is ignored */

#endif
