package org.maplibre.nativeffi

/**
 * Abstract GPU synchronization primitive kind.
 */
public class GpuSyncKind private constructor(@get:JvmName("getRawValue") public val rawValue: UInt) {
  /**
   * Raw values outside 0 to 6 print as, for example, "GpuSyncKind(9)".
   */
  override fun toString(): String = when (this) {
    CPU_COMPLETE -> "CPU_COMPLETE"
    OPEN_GL_FENCE -> "OPEN_GL_FENCE"
    QUEUE_ORDER -> "QUEUE_ORDER"
    VULKAN_TIMELINE_SEMAPHORE -> "VULKAN_TIMELINE_SEMAPHORE"
    SYNC_FD -> "SYNC_FD"
    METAL_SHARED_EVENT -> "METAL_SHARED_EVENT"
    D3D12_FENCE -> "D3D12_FENCE"
    else -> "GpuSyncKind($rawValue)"
  }
  /**
   * Equality is by raw value only, so two instances from of(9) are equal.
   */
  override fun equals(other: Any?): Boolean = other is GpuSyncKind && other.rawValue == this.rawValue
  override fun hashCode(): Int = rawValue.hashCode()

  public companion object {
    /**
     * The synchronization point has completed on the CPU.
     */
    @JvmField
    public val CPU_COMPLETE: GpuSyncKind = GpuSyncKind(0x00000000u)

    // Each _VALUE constant equals the raw value of its instance and, being const, can be used
    // where a compile-time constant is needed.
    public const val CPU_COMPLETE_VALUE: UInt = 0x00000000u

    /**
     * An OpenGL fence.
     */
    @JvmField
    public val OPEN_GL_FENCE: GpuSyncKind = GpuSyncKind(0x00000001u)

    public const val OPEN_GL_FENCE_VALUE: UInt = 0x00000001u

    /**
     * Synchronization by queue order.
     */
    @JvmField
    public val QUEUE_ORDER: GpuSyncKind = GpuSyncKind(0x00000002u)

    public const val QUEUE_ORDER_VALUE: UInt = 0x00000002u

    /**
     * A Vulkan timeline semaphore.
     */
    @JvmField
    public val VULKAN_TIMELINE_SEMAPHORE: GpuSyncKind = GpuSyncKind(0x00000003u)

    public const val VULKAN_TIMELINE_SEMAPHORE_VALUE: UInt = 0x00000003u

    /**
     * A sync file descriptor.
     */
    @JvmField
    public val SYNC_FD: GpuSyncKind = GpuSyncKind(0x00000004u)

    public const val SYNC_FD_VALUE: UInt = 0x00000004u

    /**
     * A Metal shared event.
     */
    @JvmField
    public val METAL_SHARED_EVENT: GpuSyncKind = GpuSyncKind(0x00000005u)

    public const val METAL_SHARED_EVENT_VALUE: UInt = 0x00000005u

    /**
     * A Direct3D 12 fence.
     */
    @JvmField
    public val D3D12_FENCE: GpuSyncKind = GpuSyncKind(0x00000006u)

    public const val D3D12_FENCE_VALUE: UInt = 0x00000006u

    @JvmStatic
    @JvmName("of")
    public fun of(rawValue: UInt): GpuSyncKind = when (rawValue) {
      0x00000000u -> CPU_COMPLETE
      0x00000001u -> OPEN_GL_FENCE
      0x00000002u -> QUEUE_ORDER
      0x00000003u -> VULKAN_TIMELINE_SEMAPHORE
      0x00000004u -> SYNC_FD
      0x00000005u -> METAL_SHARED_EVENT
      0x00000006u -> D3D12_FENCE
      else -> GpuSyncKind(rawValue)
    }
  }
}
