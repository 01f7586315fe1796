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
 * All members are static and take the struct's segment. With 8-byte pointers, size is at 0,
 * device_context at 8, share_context at 16, get_proc_address at 24, and the total is 32.
 */
public class mln_wgl_context_descriptor {
  mln_wgl_context_descriptor() {
    // Should not be called directly
  }
  /**
   * The 4 bytes after size align the first pointer to 8. No trailing padding is needed because 32
   * is already a multiple of 8.
   */
  private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
    MapLibreNativeC.C_INT.withName("size"),
    MemoryLayout.paddingLayout(4),
    MapLibreNativeC.C_POINTER.withName("device_context"),
    MapLibreNativeC.C_POINTER.withName("share_context"),
    MapLibreNativeC.C_POINTER.withName("get_proc_address")
  ).withName(
    "mln_wgl_context_descriptor");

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
   * The three pointer fields are stored only as addresses. The struct does not own or keep alive
   * what they point to.
   */
  private static final AddressLayout device_context$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("device_context"));

  /**
   * Layout for field {@code device_context}
   */
  public static final AddressLayout device_context$layout() {
    return device_context$LAYOUT;
  }

  private static final long device_context$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("device_context"));

  /**
   * Offset for field {@code device_context}
   */
  public static final long device_context$offset() {
    return device_context$OFFSET;
  }

  /**
   * Getter for field {@code device_context}
   */
  public static MemorySegment device_context(MemorySegment struct) {
    return struct.get(device_context$LAYOUT, device_context$OFFSET);
  }

  /**
   * Setter for field {@code device_context}
   */
  public static void device_context(MemorySegment struct, MemorySegment fieldValue) {
    struct.set(device_context$LAYOUT, device_context$OFFSET, fieldValue);
  }

  private static final AddressLayout share_context$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("share_context"));

  /**
   * Layout for field {@code share_context}
   */
  public static final AddressLayout share_context$layout() {
    return share_context$LAYOUT;
  }

  private static final long share_context$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("share_context"));

  /**
   * Offset for field {@code share_context}
   */
  public static final long share_context$offset() {
    return share_context$OFFSET;
  }

  /**
   * Getter for field {@code share_context}
   */
  public static MemorySegment share_context(MemorySegment struct) {
    return struct.get(share_context$LAYOUT, share_context$OFFSET);
  }

  /**
   * Setter for field {@code share_context}
   */
  public static void share_context(MemorySegment struct, MemorySegment fieldValue) {
    struct.set(share_context$LAYOUT, share_context$OFFSET, fieldValue);
  }

  private static final AddressLayout get_proc_address$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("get_proc_address"));

  /**
   * Layout for field {@code get_proc_address}
   */
  public static final AddressLayout get_proc_address$layout() {
    return get_proc_address$LAYOUT;
  }

  private static final long get_proc_address$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("get_proc_address"));

  /**
   * Offset for field {@code get_proc_address}
   */
  public static final long get_proc_address$offset() {
    return get_proc_address$OFFSET;
  }

  /**
   * Getter for field {@code get_proc_address}
   */
  public static MemorySegment get_proc_address(MemorySegment struct) {
    // This returns the stored address as a segment. The value is not checked, and a zero address
    // comes back as is.
    return struct.get(get_proc_address$LAYOUT, get_proc_address$OFFSET);
  }

  /**
   * Setter for field {@code get_proc_address}
   */
  public static void get_proc_address(MemorySegment struct, MemorySegment fieldValue) {
    // Only the address is written. Whatever it refers to must stay valid while native code may
    // read this struct.
    struct.set(get_proc_address$LAYOUT, get_proc_address$OFFSET, fieldValue);
  }

  /**
   * Obtains a slice of {@code array} which selects the array element at {@code index}.
   * The returned segment has address {@code array.address() + index * layout().byteSize()}
   */
  public static MemorySegment asSlice(MemorySegment array, long index) {
    // The slice runs from element index to the end of array. With 32-byte elements, index 2 starts
    // at byte 64.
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
    // A count of 0 gives an empty segment, and a negative count throws IllegalArgumentException.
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
    // This is the restricted MemorySegment.reinterpret, sized 32 times elementCount. The result
    // lives as long as arena, and cleanup runs when arena closes.
    return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
  }
}
