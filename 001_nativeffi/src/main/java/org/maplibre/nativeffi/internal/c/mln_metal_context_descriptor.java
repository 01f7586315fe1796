/*
 * Gives Java's foreign memory API the layout of mln_metal_context_descriptor, a size-prefixed
 * struct carrying one device pointer. Structs that embed it, such as
 * mln_metal_owned_texture_descriptor, call layout() and so take on its 16 bytes and 8-byte
 * alignment.
 */
package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang = c :
 * struct mln_metal_context_descriptor {
 *     uint32_t size;
 *     void *device;
 * }
 * }
 * <p>
 * Borrowed Metal device, embedded by value in {@link mln_metal_surface_descriptor} and
 * {@link mln_metal_owned_texture_descriptor}. Like the other context descriptors of this API
 * (Vulkan, WebGPU, OpenGL), it starts with its own size.
 */
public class mln_metal_context_descriptor {

    /**
     * The 4 padding bytes after size put device on its 8-byte alignment at offset 8, so the struct
     * is 16 bytes. structLayout rejects a pointer member that lands off its alignment.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MemoryLayout.paddingLayout(4),
        MapLibreNativeC.C_POINTER.withName("device")
    ).withName("mln_metal_context_descriptor");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        // mln_metal_owned_texture_descriptor builds its own layout from this one, so its total
        // size depends on this struct's size.
        return $LAYOUT;
    }
}
