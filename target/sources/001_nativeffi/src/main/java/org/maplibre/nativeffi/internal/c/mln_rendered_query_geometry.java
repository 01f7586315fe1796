package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Rendered feature query geometry
 * <p>
 * {@snippet lang=c :
 * typedef struct mln_rendered_query_geometry {
 *     int32_t size;
 *     int32_t type;
 *     union {
 *         mln_screen_point point;
 *         mln_screen_box box;
 *         mln_screen_line_string line_string;
 *     } data;
 * } mln_rendered_query_geometry
 * }
 */
public class mln_rendered_query_geometry {

    /**
     * Static accessors only. The nested class data describes the union stored after size and type.
     */
    mln_rendered_query_geometry() {
        // Should not be called directly
    }

    /**
     * Calling data.layout() initialises the nested class first, so the point, box and line_string
     * layouts must load without error before this class can. No padding is declared: data follows
     * the two ints at byte 8. If a union member ever needs wider alignment than 8, structLayout
     * throws here and explicit padding matching the C compiler's layout is needed.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("type"),
        data.layout().withName("data")
    ).withName("mln_rendered_query_geometry");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t size
     * }
     */
    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }

    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t size
     * }
     */
    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t size
     * }
     */
    public static int size(MemorySegment struct) {
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t size
     * }
     */
    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t type
     * }
     */
    public static final ValueLayout.OfInt type$layout() {
        return type$LAYOUT;
    }

    private static final long type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t type
     * }
     */
    public static final long type$offset() {
        return type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t type
     * }
     */
    public static int type(MemorySegment struct) {
        return struct.get(type$LAYOUT, type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t type
     * }
     */
    public static void type(MemorySegment struct, int fieldValue) {
        // This is the same write as the other setters: type$layout() returns type$LAYOUT, and 0 +
        // type$OFFSET equals type$OFFSET.
        struct.set(type$layout(), 0 + type$OFFSET, fieldValue);
    }

    public static class data {

        data() {
            // Should not be called directly
        }

        /**
         * A union places every member at offset 0 and takes the size of its largest member, so
         * point, box and line_string share the same bytes. Writing one overwrites the leading
         * bytes of the others.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.unionLayout(
            mln_screen_point.layout().withName("point"),
            mln_screen_box.layout().withName("box"),
            mln_screen_line_string.layout().withName("line_string")
        ).withName("$anon$51:3");

        /**
         * The layout of this union
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }

        private static final GroupLayout point$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("point"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * mln_screen_point point
         * }
         */
        public static final GroupLayout point$layout() {
            return point$LAYOUT;
        }

        /**
         * This is always 0, as for every member of a union.
         */
        private static final long point$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("point"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * mln_screen_point point
         * }
         */
        public static final long point$offset() {
            return point$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * mln_screen_point point
         * }
         */
        public static MemorySegment point(MemorySegment union) {
            // The result is a view, not a copy. Writes through it change the enclosing struct, and
            // it is usable only while that segment's scope is alive. Reading point after box was
            // written yields box's leading bytes.
            return union.asSlice(point$OFFSET, point$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * mln_screen_point point
         * }
         */
        public static void point(MemorySegment union, MemorySegment fieldValue) {
            // Only point's byteSize bytes are copied, so union bytes past that keep whatever a
            // larger member left there. A fieldValue shorter than point$LAYOUT throws
            // IndexOutOfBoundsException before anything is copied.
            MemorySegment.copy(fieldValue, 0L, union, point$OFFSET, point$LAYOUT.byteSize());
        }

        private static final GroupLayout box$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("box"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * mln_screen_box box
         * }
         */
        public static final GroupLayout box$layout() {
            return box$LAYOUT;
        }

        private static final long box$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("box"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * mln_screen_box box
         * }
         */
        public static final long box$offset() {
            return box$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * mln_screen_box box
         * }
         */
        public static MemorySegment box(MemorySegment union) {
            // This is a shared view as well, overlapping point and line_string from offset 0.
            return union.asSlice(box$OFFSET, box$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * mln_screen_box box
         * }
         */
        public static void box(MemorySegment union, MemorySegment fieldValue) {
            // Copies box's size from the start of fieldValue. A shorter source throws
            // IndexOutOfBoundsException and nothing is written.
            MemorySegment.copy(fieldValue, 0L, union, box$OFFSET, box$LAYOUT.byteSize());
        }

        private static final GroupLayout line_string$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("line_string"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * mln_screen_line_string line_string
         * }
         */
        public static final GroupLayout line_string$layout() {
            return line_string$LAYOUT;
        }

        private static final long line_string$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("line_string"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * mln_screen_line_string line_string
         * }
         */
        public static final long line_string$offset() {
            return line_string$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * mln_screen_line_string line_string
         * }
         */
        public static MemorySegment line_string(MemorySegment union) {
            return union.asSlice(line_string$OFFSET, line_string$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * mln_screen_line_string line_string
         * }
         */
        public static void line_string(MemorySegment union, MemorySegment fieldValue) {
            // Like the other member setters, this leaves the union bytes beyond line_string's size
            // untouched.
            MemorySegment.copy(fieldValue, 0L, union, line_string$OFFSET, line_string$LAYOUT.byteSize());
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // The slice reaches to the end of array. Element size is the largest member's size,
            // not that of the member actually in use.
            return array.asSlice(layout().byteSize() * index);
        }

        /**
         * The size (in bytes) of this union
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
            // This is a restricted call, and the claimed size is not checked against the native
            // memory.
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    /**
     * withName only relabels the union, so data$LAYOUT.byteSize() equals data.sizeof().
     */
    private static final GroupLayout data$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("data"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * union {
     *     mln_screen_point point;
     *     mln_screen_box box;
     *     mln_screen_line_string line_string;
     * } data
     * }
     */
    public static final GroupLayout data$layout() {
        return data$LAYOUT;
    }

    /**
     * With the union aligned to at most 8 bytes, this is 8, directly after type.
     */
    private static final long data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("data"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * union {
     *     mln_screen_point point;
     *     mln_screen_box box;
     *     mln_screen_line_string line_string;
     * } data
     * }
     */
    public static final long data$offset() {
        return data$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * union {
     *     mln_screen_point point;
     *     mln_screen_box box;
     *     mln_screen_line_string line_string;
     * } data
     * }
     */
    public static MemorySegment data(MemorySegment struct) {
        // The result is a view into the struct, so the member helpers of data can be applied to it
        // directly, as in data.box(data(s)) to reach the box bytes of s.
        return struct.asSlice(data$OFFSET, data$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * union {
     *     mln_screen_point point;
     *     mln_screen_box box;
     *     mln_screen_line_string line_string;
     * } data
     * }
     */
    public static void data(MemorySegment struct, MemorySegment fieldValue) {
        // Overwrites the whole union, including bytes the currently relevant member does not use.
        // type is left unchanged.
        MemorySegment.copy(fieldValue, 0L, struct, data$OFFSET, data$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs to the end of array, and an index outside it throws
        // IndexOutOfBoundsException.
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
        // A negative elementCount is rejected by sequenceLayout before anything is allocated.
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
        // reinterpret is restricted and needs native access enabled. The segment is bound to
        // arena, cleanup runs when it closes, and the claimed size is taken on trust.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
