package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Layout and field accessors for the native struct mln_opengl_context_descriptor.
 */
public class mln_opengl_context_descriptor {
    mln_opengl_context_descriptor() {
        // Intentionally empty
    }
    /**
     * With 4-byte ints, size, platform and ownership end at byte 12, and the 4 bytes of padding
     * move data to byte 16. structLayout rejects the layout if that offset does not satisfy the
     * union's alignment, so the padding cannot simply be removed.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MapLibreNativeC.C_INT.withName("size"),
        MapLibreNativeC.C_INT.withName("platform"),
        MapLibreNativeC.C_INT.withName("ownership"),
        MemoryLayout.paddingLayout(4),
        mln_opengl_context_descriptor.data.layout().withName("data")
    ).withName("mln_opengl_context_descriptor");
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));
    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t size
     * }
     */
    public static final ValueLayout.OfInt size$layout() {
        return size$LAYOUT;
    }
    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t size
     * }
     */
    public static final long size$offset() {
        return size$OFFSET;
    }
    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t size
     * }
     */
    public static int size(MemorySegment struct) {
        // The field is unsigned in C but read as int, so values of 2^31 and above come back
        // negative.
        return struct.get(size$LAYOUT, size$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t size
     * }
     */
    public static void size(MemorySegment struct, int fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfInt platform$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("platform"));
    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t platform
     * }
     */
    public static final ValueLayout.OfInt platform$layout() {
        return platform$LAYOUT;
    }
    private static final long platform$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("platform"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t platform
     * }
     */
    public static final long platform$offset() {
        return platform$OFFSET;
    }
    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t platform
     * }
     */
    public static int platform(MemorySegment struct) {
        // Same unsigned-as-int rule as size. Equality checks work on the raw bits, but ordering
        // comparisons need Integer.compareUnsigned.
        return struct.get(platform$LAYOUT, platform$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t platform
     * }
     */
    public static void platform(MemorySegment struct, int fieldValue) {
        struct.set(platform$LAYOUT, platform$OFFSET, fieldValue);
    }
    private static final ValueLayout.OfInt ownership$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ownership"));
    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t ownership
     * }
     */
    public static final ValueLayout.OfInt ownership$layout() {
        return ownership$LAYOUT;
    }
    private static final long ownership$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ownership"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t ownership
     * }
     */
    public static final long ownership$offset() {
        return ownership$OFFSET;
    }
    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t ownership
     * }
     */
    public static int ownership(MemorySegment struct) {
        return struct.get(ownership$LAYOUT, ownership$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t ownership
     * }
     */
    public static void ownership(MemorySegment struct, int fieldValue) {
        struct.set(ownership$LAYOUT, ownership$OFFSET, fieldValue);
    }
    /**
     * Anonymous union holding the platform-specific context descriptor (wgl, egl or webgl).
     */
    public static class data {
        data() {
            // Intentionally empty
        }
        /**
         * Every member starts at offset 0, and the union is as large as its largest member.
         * Writing one member therefore overwrites bytes of the others. The union itself records
         * nothing about which member currently holds valid data.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.unionLayout(
            mln_wgl_context_descriptor.layout().withName("wgl"),
            mln_egl_context_descriptor.layout().withName("egl"),
            mln_webgl_context_descriptor.layout().withName("webgl")
        ).withName("$anon$191:3");
        public static final GroupLayout layout() {
            return $LAYOUT;
        }
        private static final GroupLayout wgl$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("wgl"));
        /**
         * Layout for field:
         * {@snippet lang=c :
         * mln_wgl_context_descriptor wgl
         * }
         */
        public static final GroupLayout wgl$layout() {
            return wgl$LAYOUT;
        }
        /**
         * Always 0 inside a union, as are egl$OFFSET and webgl$OFFSET below.
         */
        private static final long wgl$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("wgl"));
        /**
         * Offset for field:
         * {@snippet lang=c :
         * mln_wgl_context_descriptor wgl
         * }
         */
        public static final long wgl$offset() {
            return wgl$OFFSET;
        }
        /**
         * Getter for field:
         * {@snippet lang=c :
         * mln_wgl_context_descriptor wgl
         * }
         */
        public static MemorySegment wgl(MemorySegment struct) {
            // The slice covers only wgl's own size, which may be smaller than the union. Bytes
            // past it belong to whichever larger member shares the storage.
            return struct.asSlice(wgl$OFFSET, wgl$LAYOUT.byteSize());
        }
        /**
         * Setter for field:
         * {@snippet lang=c :
         * mln_wgl_context_descriptor wgl
         * }
         */
        public static void wgl(MemorySegment struct, MemorySegment fieldValue) {
            // Copies only wgl$LAYOUT.byteSize() bytes, so the tail of a larger member written
            // earlier stays in place.
            MemorySegment.copy(fieldValue, 0L, struct, wgl$OFFSET, wgl$LAYOUT.byteSize());
        }
        private static final GroupLayout egl$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("egl"));
        /**
         * Layout for field:
         * {@snippet lang=c :
         * mln_egl_context_descriptor egl
         * }
         */
        public static final GroupLayout egl$layout() {
            return egl$LAYOUT;
        }
        private static final long egl$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("egl"));
        /**
         * Offset for field:
         * {@snippet lang=c :
         * mln_egl_context_descriptor egl
         * }
         */
        public static final long egl$offset() {
            return egl$OFFSET;
        }
        /**
         * Getter for field:
         * {@snippet lang=c :
         * mln_egl_context_descriptor egl
         * }
         */
        public static MemorySegment egl(MemorySegment struct) {
            return struct.asSlice(egl$OFFSET, egl$LAYOUT.byteSize());
        }
        /**
         * Setter for field:
         * {@snippet lang=c :
         * mln_egl_context_descriptor egl
         * }
         */
        public static void egl(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, egl$OFFSET, egl$LAYOUT.byteSize());
        }
        private static final GroupLayout webgl$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("webgl"));
        /**
         * Layout for field:
         * {@snippet lang=c :
         * mln_webgl_context_descriptor webgl
         * }
         */
        public static final GroupLayout webgl$layout() {
            return webgl$LAYOUT;
        }
        private static final long webgl$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("webgl"));
        /**
         * Offset for field:
         * {@snippet lang=c :
         * mln_webgl_context_descriptor webgl
         * }
         */
        public static final long webgl$offset() {
            return webgl$OFFSET;
        }
        /**
         * Getter for field:
         * {@snippet lang=c :
         * mln_webgl_context_descriptor webgl
         * }
         */
        public static MemorySegment webgl(MemorySegment struct) {
            return struct.asSlice(webgl$OFFSET, webgl$LAYOUT.byteSize());
        }
        /**
         * Setter for field:
         * {@snippet lang=c :
         * mln_webgl_context_descriptor webgl
         * }
         */
        public static void webgl(MemorySegment struct, MemorySegment fieldValue) {
            MemorySegment.copy(fieldValue, 0L, struct, webgl$OFFSET, webgl$LAYOUT.byteSize());
        }
        /**
         * The element stride is the full union size, not the size of any single member.
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            return array.asSlice(layout().byteSize() * index);
        }
        public static long sizeof() { return layout().byteSize(); }
        public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate(layout()); }
        public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
            return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
        }
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            return reinterpret(addr, 1, arena, cleanup);
        }
        public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
            return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
        }
    }
    private static final GroupLayout data$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("data"));
    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_opengl_context_descriptor.(anonymous union) data
     * }
     */
    public static final GroupLayout data$layout() {
        return data$LAYOUT;
    }
    private static final long data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("data"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_opengl_context_descriptor.(anonymous union) data
     * }
     */
    public static final long data$offset() {
        return data$OFFSET;
    }
    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_opengl_context_descriptor.(anonymous union) data
     * }
     */
    public static MemorySegment data(MemorySegment struct) {
        // A live view of the union inside the struct. Pass it to data.wgl, data.egl or data.webgl
        // to reach a member.
        return struct.asSlice(data$OFFSET, data$LAYOUT.byteSize());
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_opengl_context_descriptor.(anonymous union) data
     * }
     */
    public static void data(MemorySegment struct, MemorySegment fieldValue) {
        // Replaces the whole union at once, overwriting every member's bytes.
        MemorySegment.copy(fieldValue, 0L, struct, data$OFFSET, data$LAYOUT.byteSize());
    }
    /**
     * The stride includes the padding before data, so elements stay aligned in an array.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }
    public static long sizeof() { return layout().byteSize(); }
    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate(layout()); }
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }
    /**
     * Sizes the raw address to count * sizeof() and binds it to arena. This is a restricted call,
     * and the size is not checked against the native allocation.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}
