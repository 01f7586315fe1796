package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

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
     * Package-private and empty: the class only holds static accessors over a MemorySegment.
     */
    mln_image_content() {
        // Should not be called directly
    }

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
        return $LAYOUT;
    }

    private static final ValueLayout.OfFloat left$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("left"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * float left
     * }
     */
    public static final ValueLayout.OfFloat left$layout() {
        return left$LAYOUT;
    }

    private static final long left$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("left"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * float left
     * }
     */
    public static final long left$offset() {
        return left$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * float left
     * }
     */
    public static float left(MemorySegment struct) {
        return struct.get(left$LAYOUT, left$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * float left
     * }
     */
    public static void left(MemorySegment struct, float fieldValue) {
        struct.set(left$LAYOUT, left$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat top$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("top"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * float top
     * }
     */
    public static final ValueLayout.OfFloat top$layout() {
        return top$LAYOUT;
    }

    private static final long top$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("top"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * float top
     * }
     */
    public static final long top$offset() {
        return top$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * float top
     * }
     */
    public static float top(MemorySegment struct) {
        return struct.get(top$LAYOUT, top$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * float top
     * }
     */
    public static void top(MemorySegment struct, float fieldValue) {
        struct.set(top$LAYOUT, top$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat right$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("right"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * float right
     * }
     */
    public static final ValueLayout.OfFloat right$layout() {
        return right$LAYOUT;
    }

    private static final long right$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("right"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * float right
     * }
     */
    public static final long right$offset() {
        return right$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * float right
     * }
     */
    public static float right(MemorySegment struct) {
        return struct.get(right$LAYOUT, right$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * float right
     * }
     */
    public static void right(MemorySegment struct, float fieldValue) {
        struct.set(right$LAYOUT, right$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat bottom$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bottom"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * float bottom
     * }
     */
    public static final ValueLayout.OfFloat bottom$layout() {
        return bottom$LAYOUT;
    }

    private static final long bottom$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bottom"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * float bottom
     * }
     */
    public static final long bottom$offset() {
        return bottom$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * float bottom
     * }
     */
    public static float bottom(MemorySegment struct) {
        return struct.get(bottom$LAYOUT, bottom$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * float bottom
     * }
     */
    public static void bottom(MemorySegment struct, float fieldValue) {
        struct.set(bottom$LAYOUT, bottom$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
