package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.util.function.Consumer;

/**
 * Binding for a C union of runtime event payloads. Every member starts at byte 0, so all members
 * share the same bytes. The union holds no tag, so the caller must know from outside this segment
 * which member holds meaningful data.
 */
public class mln_runtime_event_payload {

    mln_runtime_event_payload() {
        // Should not be called directly
    }
    /**
     * A union layout's byteSize is the size of its largest member. Adding or growing a member
     * changes sizeof(), the array stride and allocation sizes for every user of this class.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.unionLayout(
        mln_runtime_event_render_frame.layout().withName("render_frame"),
        mln_runtime_event_render_map.layout().withName("render_map"),
        mln_runtime_event_tile_action.layout().withName("tile_action"),
        mln_runtime_event_offline_region_status.layout().withName("offline_region_status"),
        mln_runtime_event_offline_region_response_error.layout().withName("offline_region_response_error"),
        mln_runtime_event_offline_region_tile_count_limit.layout().withName("offline_region_tile_count_limit"),
        mln_runtime_event_offline_operation_completed.layout().withName("offline_operation_completed"),
        mln_runtime_event_camera_transition_finished.layout().withName("camera_transition_finished")
    ).withName("mln_runtime_event_payload");

    /**
     * The layout of this union
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    /**
     * The select and cast run during class initialization. If a member is renamed, or is no longer
     * a group layout, initialization fails and every accessor in this class becomes unusable.
     */
    private static final GroupLayout render_frame$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("render_frame"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_runtime_event_render_frame render_frame
     * }
     */
    public static final GroupLayout render_frame$layout() {
        return render_frame$LAYOUT;
    }

    /**
     * All member offsets are 0 because each union member begins at the union's base address.
     */
    private static final long render_frame$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_runtime_event_render_frame render_frame
     * }
     */
    public static final long render_frame$offset() {
        return render_frame$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_runtime_event_render_frame render_frame
     * }
     */
    public static MemorySegment render_frame(MemorySegment union) {
        // Returns a view, not a copy. Writes through it land in the union and change the bytes
        // every other member reads. The union segment must hold at least this member's byteSize,
        // or asSlice throws IndexOutOfBoundsException.
        return union.asSlice(render_frame$OFFSET, render_frame$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_runtime_event_render_frame render_frame
     * }
     */
    public static void render_frame(MemorySegment union, MemorySegment fieldValue) {
        // Copies exactly this member's byteSize from the start of fieldValue. A shorter fieldValue
        // makes the copy throw, and extra trailing bytes are ignored. The copied range overwrites
        // the bytes that every other member sees.
        MemorySegment.copy(fieldValue, 0L, union, render_frame$OFFSET, render_frame$LAYOUT.byteSize());
    }

    private static final GroupLayout render_map$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("render_map"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_runtime_event_render_map render_map
     * }
     */
    public static final GroupLayout render_map$layout() {
        return render_map$LAYOUT;
    }

    private static final long render_map$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_runtime_event_render_map render_map
     * }
     */
    public static final long render_map$offset() {
        return render_map$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_runtime_event_render_map render_map
     * }
     */
    public static MemorySegment render_map(MemorySegment union) {
        return union.asSlice(render_map$OFFSET, render_map$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_runtime_event_render_map render_map
     * }
     */
    public static void render_map(MemorySegment union, MemorySegment fieldValue) {
        // Only render_map's own bytes are written. Any union bytes past its size keep their
        // earlier contents, so a larger member read afterwards mixes old and new bytes.
        MemorySegment.copy(fieldValue, 0L, union, render_map$OFFSET, render_map$LAYOUT.byteSize());
    }

    private static final GroupLayout tile_action$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tile_action"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_runtime_event_tile_action tile_action
     * }
     */
    public static final GroupLayout tile_action$layout() {
        return tile_action$LAYOUT;
    }

    private static final long tile_action$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_runtime_event_tile_action tile_action
     * }
     */
    public static final long tile_action$offset() {
        return tile_action$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_runtime_event_tile_action tile_action
     * }
     */
    public static MemorySegment tile_action(MemorySegment union) {
        return union.asSlice(tile_action$OFFSET, tile_action$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_runtime_event_tile_action tile_action
     * }
     */
    public static void tile_action(MemorySegment union, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, union, tile_action$OFFSET, tile_action$LAYOUT.byteSize());
    }

    private static final GroupLayout offline_region_status$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("offline_region_status"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_runtime_event_offline_region_status offline_region_status
     * }
     */
    public static final GroupLayout offline_region_status$layout() {
        return offline_region_status$LAYOUT;
    }

    private static final long offline_region_status$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_runtime_event_offline_region_status offline_region_status
     * }
     */
    public static final long offline_region_status$offset() {
        return offline_region_status$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_runtime_event_offline_region_status offline_region_status
     * }
     */
    public static MemorySegment offline_region_status(MemorySegment union) {
        return union.asSlice(offline_region_status$OFFSET, offline_region_status$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_runtime_event_offline_region_status offline_region_status
     * }
     */
    public static void offline_region_status(MemorySegment union, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, union, offline_region_status$OFFSET, offline_region_status$LAYOUT.byteSize());
    }

    private static final GroupLayout offline_region_response_error$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("offline_region_response_error"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_runtime_event_offline_region_response_error offline_region_response_error
     * }
     */
    public static final GroupLayout offline_region_response_error$layout() {
        return offline_region_response_error$LAYOUT;
    }

    private static final long offline_region_response_error$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_runtime_event_offline_region_response_error offline_region_response_error
     * }
     */
    public static final long offline_region_response_error$offset() {
        return offline_region_response_error$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_runtime_event_offline_region_response_error offline_region_response_error
     * }
     */
    public static MemorySegment offline_region_response_error(MemorySegment union) {
        return union.asSlice(offline_region_response_error$OFFSET, offline_region_response_error$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_runtime_event_offline_region_response_error offline_region_response_error
     * }
     */
    public static void offline_region_response_error(MemorySegment union, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, union, offline_region_response_error$OFFSET, offline_region_response_error$LAYOUT.byteSize());
    }

    private static final GroupLayout offline_region_tile_count_limit$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("offline_region_tile_count_limit"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_runtime_event_offline_region_tile_count_limit offline_region_tile_count_limit
     * }
     */
    public static final GroupLayout offline_region_tile_count_limit$layout() {
        return offline_region_tile_count_limit$LAYOUT;
    }

    private static final long offline_region_tile_count_limit$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_runtime_event_offline_region_tile_count_limit offline_region_tile_count_limit
     * }
     */
    public static final long offline_region_tile_count_limit$offset() {
        return offline_region_tile_count_limit$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_runtime_event_offline_region_tile_count_limit offline_region_tile_count_limit
     * }
     */
    public static MemorySegment offline_region_tile_count_limit(MemorySegment union) {
        return union.asSlice(offline_region_tile_count_limit$OFFSET, offline_region_tile_count_limit$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_runtime_event_offline_region_tile_count_limit offline_region_tile_count_limit
     * }
     */
    public static void offline_region_tile_count_limit(MemorySegment union, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, union, offline_region_tile_count_limit$OFFSET, offline_region_tile_count_limit$LAYOUT.byteSize());
    }

    private static final GroupLayout offline_operation_completed$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("offline_operation_completed"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_runtime_event_offline_operation_completed offline_operation_completed
     * }
     */
    public static final GroupLayout offline_operation_completed$layout() {
        return offline_operation_completed$LAYOUT;
    }

    private static final long offline_operation_completed$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_runtime_event_offline_operation_completed offline_operation_completed
     * }
     */
    public static final long offline_operation_completed$offset() {
        return offline_operation_completed$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_runtime_event_offline_operation_completed offline_operation_completed
     * }
     */
    public static MemorySegment offline_operation_completed(MemorySegment union) {
        return union.asSlice(offline_operation_completed$OFFSET, offline_operation_completed$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_runtime_event_offline_operation_completed offline_operation_completed
     * }
     */
    public static void offline_operation_completed(MemorySegment union, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, union, offline_operation_completed$OFFSET, offline_operation_completed$LAYOUT.byteSize());
    }

    private static final GroupLayout camera_transition_finished$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("camera_transition_finished"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mln_runtime_event_camera_transition_finished camera_transition_finished
     * }
     */
    public static final GroupLayout camera_transition_finished$layout() {
        return camera_transition_finished$LAYOUT;
    }

    private static final long camera_transition_finished$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mln_runtime_event_camera_transition_finished camera_transition_finished
     * }
     */
    public static final long camera_transition_finished$offset() {
        return camera_transition_finished$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mln_runtime_event_camera_transition_finished camera_transition_finished
     * }
     */
    public static MemorySegment camera_transition_finished(MemorySegment union) {
        return union.asSlice(camera_transition_finished$OFFSET, camera_transition_finished$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mln_runtime_event_camera_transition_finished camera_transition_finished
     * }
     */
    public static void camera_transition_finished(MemorySegment union, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, union, camera_transition_finished$OFFSET, camera_transition_finished$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice begins at index * sizeof() and runs to the end of array, not just one element.
        // With a size of S, index 2 starts at byte 2S. An index past the end throws
        // IndexOutOfBoundsException.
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
        // An elementCount of 0 yields an empty segment. A negative count, or a total size that
        // overflows, makes sequenceLayout throw IllegalArgumentException.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Covers exactly one union.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method and needs native access enabled. Nothing checks that
        // the native memory at addr really spans byteSize * elementCount bytes. cleanup may be
        // null; if given, it runs when arena is closed.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
