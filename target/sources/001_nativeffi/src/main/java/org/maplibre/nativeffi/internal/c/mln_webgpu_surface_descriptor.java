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
 * All members are static and take the struct's segment. extent and context are embedded by value,
 * so their sizes come from other classes.
 */
public class mln_webgpu_surface_descriptor {
  mln_webgpu_surface_descriptor() {
    // Should not be called directly
  }
  /**
   * extent and context are inlined, so any change to their layouts shifts the offsets of surface
   * and format. Referencing those layouts here initializes those classes first. The 4 bytes after
   * format round the total to a multiple of 8 for use in arrays.
   */
  private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
    MapLibreNativeC.C_INT.withName("size"),
    MemoryLayout.paddingLayout(4),
    mln_render_target_extent.layout().withName("extent"),
    mln_webgpu_context_descriptor.layout().withName("context"),
    MapLibreNativeC.C_POINTER.withName("surface"),
    MapLibreNativeC.C_INT.withName("format"),
    MemoryLayout.paddingLayout(4)
  ).withName(
    "mln_webgpu_surface_descriptor");

  /**
   * The layout of this struct
   */
  public static final GroupLayout layout() {
    return $LAYOUT;
  }

  private static final ValueLayout.OfInt size$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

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
    return struct.get(size$LAYOUT, size$OFFSET);
  }

  /**
   * Setter for field {@code size}
   */
  public static void size(MemorySegment struct, int fieldValue) {
    struct.set(size$LAYOUT, size$OFFSET, fieldValue);
  }

  /**
   * The casts here are GroupLayout because these members are whole nested structs, not scalar
   * values.
   */
  private static final GroupLayout extent$LAYOUT = (GroupLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("extent"));

  /**
   * Layout for field {@code extent}
   */
  public static final GroupLayout extent$layout() {
    return extent$LAYOUT;
  }

  private static final long extent$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("extent"));

  /**
   * Offset for field {@code extent}
   */
  public static final long extent$offset() {
    return extent$OFFSET;
  }

  /**
   * Getter for field {@code extent}
   */
  public static MemorySegment extent(MemorySegment struct) {
    // This returns a view into this struct, not a copy. Writes through it change this struct, and
    // it is valid only while the struct's scope is alive.
    return struct.asSlice(extent$OFFSET, extent$LAYOUT.byteSize());
  }

  /**
   * Setter for field {@code extent}
   */
  public static void extent(MemorySegment struct, MemorySegment fieldValue) {
    // Exactly extent$LAYOUT.byteSize() bytes are copied from offset 0 of fieldValue. A shorter
    // source throws IndexOutOfBoundsException, and a longer one is not read past that length.
    MemorySegment.copy(fieldValue, 0L, struct, extent$OFFSET, extent$LAYOUT.byteSize());
  }

  private static final GroupLayout context$LAYOUT = (GroupLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("context"));

  /**
   * Layout for field {@code context}
   */
  public static final GroupLayout context$layout() {
    return context$LAYOUT;
  }

  private static final long context$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("context"));

  /**
   * Offset for field {@code context}
   */
  public static final long context$offset() {
    return context$OFFSET;
  }

  /**
   * Getter for field {@code context}
   */
  public static MemorySegment context(MemorySegment struct) {
    // This is a shared view like extent. Use the setter below to copy a separately built context
    // in.
    return struct.asSlice(context$OFFSET, context$LAYOUT.byteSize());
  }

  /**
   * Setter for field {@code context}
   */
  public static void context(MemorySegment struct, MemorySegment fieldValue) {
    MemorySegment.copy(fieldValue, 0L, struct, context$OFFSET, context$LAYOUT.byteSize());
  }

  private static final AddressLayout surface$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("surface"));

  /**
   * Layout for field {@code surface}
   */
  public static final AddressLayout surface$layout() {
    return surface$LAYOUT;
  }

  private static final long surface$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("surface"));

  /**
   * Offset for field {@code surface}
   */
  public static final long surface$offset() {
    return surface$OFFSET;
  }

  /**
   * Getter for field {@code surface}
   */
  public static MemorySegment surface(MemorySegment struct) {
    // This returns only the stored address. The surface memory is not owned or kept alive by this
    // struct.
    return struct.get(surface$LAYOUT, surface$OFFSET);
  }

  /**
   * Setter for field {@code surface}
   */
  public static void surface(MemorySegment struct, MemorySegment fieldValue) {
    struct.set(surface$LAYOUT, surface$OFFSET, fieldValue);
  }

  private static final ValueLayout.OfInt format$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("format"));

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
    // The slice runs from element index to the end of array, so callers wanting one element bound
    // it with sizeof.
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
    // No field is written here, size included.
    return allocator.allocate(layout());
  }

  /**
   * Allocate an array of size {@code layout().byteSize() * elementCount} using {@code allocator}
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
   * The returned segment has size {@code layout().byteSize() * elementCount}
   */
  public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
    // This is the restricted MemorySegment.reinterpret, tied to arena's lifetime. Nothing checks
    // that addr holds elementCount structs.
    return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
  }
}
