/*
 * Builds the foreign memory layout of mln_metal_owned_texture_descriptor: a leading size field,
 * then the nested extent and Metal context layouts. Because it nests
 * mln_render_target_extent.layout() and mln_metal_context_descriptor.layout(), resizing either
 * struct moves or resizes this one.
 */
package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang = c :
 * struct mln_metal_owned_texture_descriptor {
 *     uint32_t size;
 *     struct mln_render_target_extent extent;
 *     struct mln_metal_context_descriptor context;
 * }
 * }
 * <p>
 * Descriptor for a Metal texture owned by the renderer; {@code mln_metal_owned_texture_descriptor_default}
 * returns one by value. Same shape as the Vulkan, OpenGL and WebGPU owned texture descriptors.
 */
public class mln_metal_owned_texture_descriptor {

    /**
     * The 4 padding bytes after size put extent at offset 8 (24 bytes), so context sits at
     * offset 32 and the struct is 48 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MemoryLayout.paddingLayout(4),
        mln_render_target_extent.layout().withName("extent"),
        mln_metal_context_descriptor.layout().withName("context")
    ).withName("mln_metal_owned_texture_descriptor");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        // The layout is built once, when the class initializes; that also initializes the two
        // nested struct classes whose layouts it reads.
        return $LAYOUT;
    }
}
