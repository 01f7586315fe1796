package org.maplibre.nativeffi.internal.c;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * All members are static and take the struct's segment, so one class serves every instance. With
 * an 8-byte C_LONG and 8-byte pointers the offsets are size 0, generation 8, width 16, height 20,
 * scale_factor 24, frame_id 32, texture 40, texture_view 48, device 56, format 64, and the total
 * size is 72.
 */
public class mln_webgpu_owned_texture_frame {
  mln_webgpu_owned_texture_frame() {
    // Should not be called directly
  }
  /**
   * structLayout rejects a member whose offset is not a multiple of its alignment. The 4 bytes
   * after size put generation on an 8-byte boundary. The trailing 4 bytes round the size up to a
   * multiple of 8, which sequenceLayout needs for arrays of this struct. Member order and padding
   * must match the native struct exactly.
   */
  private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
    MapLibreNativeC.C_INT.withName("size"),
    MemoryLayout.paddingLayout(4),
    MapLibreNativeC.C_LONG.withName("generation"),
    MapLibreNativeC.C_INT.withName("width"),
    MapLibreNativeC.C_INT.withName("height"),
    MapLibreNativeC.C_DOUBLE.withName("scale_factor"),
    MapLibreNativeC.C_LONG.withName("frame_id"),
    MapLibreNativeC.C_POINTER.withName("texture"),
    MapLibreNativeC.C_POINTER.withName("texture_view"),
    MapLibreNativeC.C_POINTER.withName("device"),
    MapLibreNativeC.C_INT.withName("format"),
    MemoryLayout.paddingLayout(4)
  ).withName("mln_webgpu_owned_texture_frame");

  /**
   * The layout of this struct
   */
  public static final GroupLayout layout() {
    return $LAYOUT;
  }

  /**
   * These statics run in declaration order after $LAYOUT. A name that does not match a withName
   * above makes class initialization fail.
   */
  private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

  /**
   * Layout for field {@code size}
   */
  public static final ValueLayout.OfInt size$layout() {
    return size$LAYOUT;
  }

  private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

  /**
   * Offset for field {@code size}
   */
  public static final long size$offset() {
    return size$OFFSET;
  }

  /**
   * Getter for field {@code size}
   */
  public static int size(MemorySegment struct) {
    // The segment must span at least offset plus 4 bytes and its scope must still be alive. A
    // segment made from a bare native address has length zero and must go through reinterpret
    // first, or this throws IndexOutOfBoundsException.
    return struct.get(size$LAYOUT, size$OFFSET);
  }

  /**
   * Setter for field {@code size}
   */
  public static void size(MemorySegment struct, int fieldValue) {
    struct.set(size$LAYOUT, size$OFFSET, fieldValue);
  }

  /**
   * This cast only succeeds when C_LONG is an OfLong. Any other layout fails with
   * ClassCastException while the class is initializing.
   */
  private static final ValueLayout.OfLong generation$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("generation"));

  /**
   * Layout for field {@code generation}
   */
  public static final ValueLayout.OfLong generation$layout() {
    return generation$LAYOUT;
  }

  private static final long generation$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("generation"));

  /**
   * Offset for field {@code generation}
   */
  public static final long generation$offset() {
    return generation$OFFSET;
  }

  /**
   * Getter for field {@code generation}
   */
  public static long generation(MemorySegment struct) {
    return struct.get(generation$LAYOUT, generation$OFFSET);
  }

  /**
   * Setter for field {@code generation}
   */
  public static void generation(MemorySegment struct, long fieldValue) {
    struct.set(generation$LAYOUT, generation$OFFSET, fieldValue);
  }

  private static final ValueLayout.OfInt width$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("width"));

  /**
   * Layout for field {@code width}
   */
  public static final ValueLayout.OfInt width$layout() {
    return width$LAYOUT;
  }

  private static final long width$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("width"));

  /**
   * Offset for field {@code width}
   */
  public static final long width$offset() {
    return width$OFFSET;
  }

  /**
   * Getter for field {@code width}
   */
  public static int width(MemorySegment struct) {
    return struct.get(width$LAYOUT, width$OFFSET);
  }

  /**
   * Setter for field {@code width}
   */
  public static void width(MemorySegment struct, int fieldValue) {
    struct.set(width$LAYOUT, width$OFFSET, fieldValue);
  }

  private static final ValueLayout.OfInt height$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("height"));

  /**
   * Layout for field {@code height}
   */
  public static final ValueLayout.OfInt height$layout() {
    return height$LAYOUT;
  }

  private static final long height$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("height"));

  /**
   * Offset for field {@code height}
   */
  public static final long height$offset() {
    return height$OFFSET;
  }

  /**
   * Getter for field {@code height}
   */
  public static int height(MemorySegment struct) {
    return struct.get(height$LAYOUT, height$OFFSET);
  }

  /**
   * Setter for field {@code height}
   */
  public static void height(MemorySegment struct, int fieldValue) {
    struct.set(height$LAYOUT, height$OFFSET, fieldValue);
  }

  /**
   * This is read as an 8-byte double at offset 24, aligned because width and height fill bytes 16
   * to 23.
   */
  private static final ValueLayout.OfDouble scale_factor$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("scale_factor"));

  /**
   * Layout for field {@code scale_factor}
   */
  public static final ValueLayout.OfDouble scale_factor$layout() {
    return scale_factor$LAYOUT;
  }

  private static final long scale_factor$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("scale_factor"));

  /**
   * Offset for field {@code scale_factor}
   */
  public static final long scale_factor$offset() {
    return scale_factor$OFFSET;
  }

  /**
   * Getter for field {@code scale_factor}
   */
  public static double scale_factor(MemorySegment struct) {
    return struct.get(scale_factor$LAYOUT, scale_factor$OFFSET);
  }

  /**
   * Setter for field {@code scale_factor}
   */
  public static void scale_factor(MemorySegment struct, double fieldValue) {
    struct.set(scale_factor$LAYOUT, scale_factor$OFFSET, fieldValue);
  }

  private static final ValueLayout.OfLong frame_id$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("frame_id"));

  /**
   * Layout for field {@code frame_id}
   */
  public static final ValueLayout.OfLong frame_id$layout() {
    return frame_id$LAYOUT;
  }

  private static final long frame_id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("frame_id"));

  /**
   * Offset for field {@code frame_id}
   */
  public static final long frame_id$offset() {
    return frame_id$OFFSET;
  }

  /**
   * Getter for field {@code frame_id}
   */
  public static long frame_id(MemorySegment struct) {
    return struct.get(frame_id$LAYOUT, frame_id$OFFSET);
  }

  /**
   * Setter for field {@code frame_id}
   */
  public static void frame_id(MemorySegment struct, long fieldValue) {
    struct.set(frame_id$LAYOUT, frame_id$OFFSET, fieldValue);
  }

  /**
   * The three pointer fields follow frame_id back to back at 40, 48 and 56, with no padding
   * needed.
   */
  private static final AddressLayout texture$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("texture"));

  /**
   * Layout for field {@code texture}
   */
  public static final AddressLayout texture$layout() {
    return texture$LAYOUT;
  }

  private static final long texture$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("texture"));

  /**
   * Offset for field {@code texture}
   */
  public static final long texture$offset() {
    return texture$OFFSET;
  }

  /**
   * Getter for field {@code texture}
   */
  public static MemorySegment texture(MemorySegment struct) {
    // This returns only the stored address. Its memory is neither copied nor kept alive by this
    // segment.
    return struct.get(texture$LAYOUT, texture$OFFSET);
  }

  /**
   * Setter for field {@code texture}
   */
  public static void texture(MemorySegment struct, MemorySegment fieldValue) {
    // Only the address is written. The memory behind fieldValue is not copied, so it must outlive
    // native use of this struct.
    struct.set(texture$LAYOUT, texture$OFFSET, fieldValue);
  }

  private static final AddressLayout texture_view$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("texture_view"));

  /**
   * Layout for field {@code texture_view}
   */
  public static final AddressLayout texture_view$layout() {
    return texture_view$LAYOUT;
  }

  private static final long texture_view$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("texture_view"));

  /**
   * Offset for field {@code texture_view}
   */
  public static final long texture_view$offset() {
    return texture_view$OFFSET;
  }

  /**
   * Getter for field {@code texture_view}
   */
  public static MemorySegment texture_view(MemorySegment struct) {
    return struct.get(texture_view$LAYOUT, texture_view$OFFSET);
  }

  /**
   * Setter for field {@code texture_view}
   */
  public static void texture_view(MemorySegment struct, MemorySegment fieldValue) {
    struct.set(texture_view$LAYOUT, texture_view$OFFSET, fieldValue);
  }

  private static final AddressLayout device$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("device"));

  /**
   * Layout for field {@code device}
   */
  public static final AddressLayout device$layout() {
    return device$LAYOUT;
  }

  private static final long device$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("device"));

  /**
   * Offset for field {@code device}
   */
  public static final long device$offset() {
    return device$OFFSET;
  }

  /**
   * Getter for field {@code device}
   */
  public static MemorySegment device(MemorySegment struct) {
    return struct.get(device$LAYOUT, device$OFFSET);
  }

  /**
   * Setter for field {@code device}
   */
  public static void device(MemorySegment struct, MemorySegment fieldValue) {
    struct.set(device$LAYOUT, device$OFFSET, fieldValue);
  }

  /**
   * format sits at 64 and is followed by the trailing padding, so widening it changes sizeof.
   */
  private static final ValueLayout.OfInt format$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("format"));

  /**
   * Layout for field {@code format}
   */
  public static final ValueLayout.OfInt format$layout() {
    return format$LAYOUT;
  }

  private static final long format$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("format"));

  /**
   * Offset for field {@code format}
   */
  public static final long format$offset() {
    return format$OFFSET;
  }

  /**
   * Getter for field {@code format}
   */
  public static int format(MemorySegment struct) {
    return struct.get(format$LAYOUT, format$OFFSET);
  }

  /**
   * Setter for field {@code format}
   */
  public static void format(MemorySegment struct, int fieldValue) {
    struct.set(format$LAYOUT, format$OFFSET, fieldValue);
  }

  /**
   * Obtains a slice of {@code array} which selects the array element at {@code index}.
   * The returned segment has address {@code array.address() + index * layout().byteSize()}
   */
  public static MemorySegment asSlice(MemorySegment array, long index) {
    // The slice starts at element index and runs to the end of array, not just one element. With
    // 72-byte elements, index 3 starts at byte 216. An index past the end throws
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
    // No field is written here, size included, so the caller sets every field the native side
    // reads.
    return allocator.allocate(layout());
  }

  /**
   * Allocate an array of size {@code layout().byteSize() * elementCount} using {@code allocator}
   */
  public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
    // A count of 0 gives an empty segment, and a negative count throws IllegalArgumentException.
    return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
  }

  /**
   * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
   * The returned segment has size {@code layout().byteSize()}
   */
  public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
    // Same as the array form with a count of one, giving a 72-byte segment.
    return reinterpret(addr, 1, arena, cleanup);
  }

  /**
   * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
   * The returned segment has size {@code layout().byteSize() * elementCount}
   */
  public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
    // MemorySegment.reinterpret is a restricted method. The returned segment lives as long as
    // arena, and cleanup, which may be null, runs when arena closes. Nothing checks that addr
    // really points at this many structs.
    return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
  }
}
