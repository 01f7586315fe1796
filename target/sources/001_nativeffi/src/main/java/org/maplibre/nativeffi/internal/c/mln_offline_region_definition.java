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
 * struct mln_offline_region_definition {
 *     int32_t size;
 *     enum mln_offline_region_type type;
 *     union {
 *         struct mln_offline_tile_pyramid_region_definition tile_pyramid;
 *         struct mln_offline_geometry_region_definition geometry;
 *     } data;
 * }
 * }
 */
public class mln_offline_region_definition {

    /**
     * Package-private and empty, so the class is only a holder of static accessors over native
     * memory.
     */
    mln_offline_region_definition() {
        // Should not be called directly
    }

    /**
     * Layout: size at offset 0, type at offset 4, data at offset 8. The two 4-byte ints fill the
     * first 8 bytes, so no padding precedes the union. Calling data.layout() here initializes the
     * nested class first, and that class in turn needs both member struct layouts.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("type"),
        data.layout().withName("data")
    ).withName("mln_offline_region_definition");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Static initializers run in textual order, so every cached field layout and offset must stay
     * below $LAYOUT.
     */
    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * int32_t size
     * }
     */
    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }

    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * int32_t size
     * }
     */
    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * int32_t size
     * }
     */
    public static int size(MemorySegment struct) {
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * int32_t size
     * }
     */
    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * enum mln_offline_region_type type
     * }
     */
    public static final ValueLayout.OfInt type$layout() {
        return type$LAYOUT;
    }

    private static final long type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * enum mln_offline_region_type type
     * }
     */
    public static final long type$offset() {
        return type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * enum mln_offline_region_type type
     * }
     */
    public static int type(MemorySegment struct) {
        // Returns the raw int with no check against the enum's constants. This value is what says
        // which member of data holds valid bytes.
        return struct.get(type$LAYOUT, type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * enum mln_offline_region_type type
     * }
     */
    public static void type(MemorySegment struct, int fieldValue) {
        // Any int is accepted. It must agree with whichever union member was last written, or
        // native code will read the other member's bytes.
        struct.set(type$LAYOUT, type$OFFSET, fieldValue);
    }

    /**
     * Mirrors the anonymous C union. Its two members overlap in memory, so only one is meaningful
     * at a time.
     */
    public static class data {

        data() {
            // Should not be called directly
        }

        /**
         * A union layout places every member at offset 0. Writing either member overwrites the
         * start of the other.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.unionLayout(
            mln_offline_tile_pyramid_region_definition.layout().withName("tile_pyramid"),
            mln_offline_geometry_region_definition.layout().withName("geometry")
        ).withName("$anon$426:3");

        /**
         * The layout of this union
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }

        private static final GroupLayout tile_pyramid$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tile_pyramid"));

        /**
         * Layout for field:
         * {@snippet lang = c :
         * struct mln_offline_tile_pyramid_region_definition tile_pyramid
         * }
         */
        public static final GroupLayout tile_pyramid$layout() {
            return tile_pyramid$LAYOUT;
        }

        private static final long tile_pyramid$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("tile_pyramid"));

        /**
         * Offset for field:
         * {@snippet lang = c :
         * struct mln_offline_tile_pyramid_region_definition tile_pyramid
         * }
         */
        public static final long tile_pyramid$offset() {
            return tile_pyramid$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang = c :
         * struct mln_offline_tile_pyramid_region_definition tile_pyramid
         * }
         */
        public static MemorySegment tile_pyramid(MemorySegment union) {
            // Returns a view into the union, not a copy. If the union was last filled as geometry,
            // this reads those same bytes under the tile_pyramid layout.
            return union.asSlice(tile_pyramid$OFFSET, tile_pyramid$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang = c :
         * struct mln_offline_tile_pyramid_region_definition tile_pyramid
         * }
         */
        public static void tile_pyramid(MemorySegment union, MemorySegment fieldValue) {
            // Writes only tile_pyramid$LAYOUT.byteSize() bytes. Any union bytes beyond that keep
            // their old contents.
            MemorySegment.copy(fieldValue, 0L, union, tile_pyramid$OFFSET, tile_pyramid$LAYOUT.byteSize());
        }

        private static final GroupLayout geometry$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("geometry"));

        /**
         * Layout for field:
         * {@snippet lang = c :
         * struct mln_offline_geometry_region_definition geometry
         * }
         */
        public static final GroupLayout geometry$layout() {
            return geometry$LAYOUT;
        }

        private static final long geometry$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("geometry"));

        /**
         * Offset for field:
         * {@snippet lang = c :
         * struct mln_offline_geometry_region_definition geometry
         * }
         */
        public static final long geometry$offset() {
            return geometry$OFFSET;
        }

        /**
         * Getter for field:
         * {@snippet lang = c :
         * struct mln_offline_geometry_region_definition geometry
         * }
         */
        public static MemorySegment geometry(MemorySegment union) {
            return union.asSlice(geometry$OFFSET, geometry$LAYOUT.byteSize());
        }

        /**
         * Setter for field:
         * {@snippet lang = c :
         * struct mln_offline_geometry_region_definition geometry
         * }
         */
        public static void geometry(MemorySegment union, MemorySegment fieldValue) {
            // Writes only geometry$LAYOUT.byteSize() bytes. Any union bytes beyond that keep their
            // old contents.
            MemorySegment.copy(fieldValue, 0L, union, geometry$OFFSET, geometry$LAYOUT.byteSize());
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // The slice runs from element index to the end of array, not one element.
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
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    private static final GroupLayout data$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("data"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * data data
     * }
     */
    public static final GroupLayout data$layout() {
        return data$LAYOUT;
    }

    private static final long data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("data"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * data data
     * }
     */
    public static final long data$offset() {
        return data$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * data data
     * }
     */
    public static MemorySegment data(MemorySegment struct) {
        // Returns a view of the whole union. Pass it to data.tile_pyramid or data.geometry,
        // choosing by type.
        return struct.asSlice(data$OFFSET, data$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * data data
     * }
     */
    public static void data(MemorySegment struct, MemorySegment fieldValue) {
        // Copies the full union size from fieldValue, so the source must be at least data.sizeof()
        // bytes long.
        MemorySegment.copy(fieldValue, 0L, struct, data$OFFSET, data$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs from element index to the end of array, not one element. An offset past
        // the array's size throws IndexOutOfBoundsException.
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
        // The stride is 8 bytes of header plus the union size. A negative elementCount makes
        // sequenceLayout throw IllegalArgumentException.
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
        // The size is asserted, not checked against the native allocation, so elementCount must
        // not exceed what addr really holds. The cleanup, if given, runs when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
