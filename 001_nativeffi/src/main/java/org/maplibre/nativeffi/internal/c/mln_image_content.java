/*
 * Describes the C struct mln_image_content to Java's foreign memory API as one shared GroupLayout,
 * which callers take through layout() to size, align and address the four float edges when the
 * struct is read or written in native memory.
 */
package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang = c :
 * struct mln_image_content {
 *     float left;
 *     float top;
 *     float right;
 *     float bottom;
 * }
 * }
 * <p>
 * The content box of a style image, in image pixels. Embedded by value in
 * {@link mln_style_image_options} and {@link mln_style_image_info}.
 */
public class mln_image_content {

    /**
     * Four 4-byte floats give offsets 0, 4, 8, 12 and a size of 16 bytes, aligned to 4, with no
     * padding. A plain value struct: it has no size field.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_FLOAT.withName("left"),
        MapLibreNativeC.C_FLOAT.withName("top"),
        MapLibreNativeC.C_FLOAT.withName("right"),
        MapLibreNativeC.C_FLOAT.withName("bottom")
    ).withName("mln_image_content");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        // Returns the same immutable layout on every call, so every user shares one definition of
        // the four edge offsets.
        return $LAYOUT;
    }
}
