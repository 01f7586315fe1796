package org.maplibre.nativeffi

import kotlin.collections.listOf
import org.maplibre.nativeffi.internal.values.flagLabel

/**
 * Bit flags for supported GPU synchronization primitive kinds.
 */
public class GpuSyncKindFlag private constructor(@get:JvmName("getRawValue") public val rawValue: UInt) {
  /**
   * Results go through of(), so a result matching a named constant is that constant; CPU_COMPLETE
   * or OPEN_GL_FENCE gives raw 3, a new instance.
   */
  public fun or(other: GpuSyncKindFlag): GpuSyncKindFlag = of(rawValue = this.rawValue or other.rawValue)
  public fun and(other: GpuSyncKindFlag): GpuSyncKindFlag = of(rawValue = this.rawValue and other.rawValue)
  /**
   * True when every bit of other is set here: raw 3 contains 2, but 2 does not contain 3. NONE is
   * contained in every flag.
   */
  public operator fun contains(other: GpuSyncKindFlag): Boolean = (this.rawValue and other.rawValue) == other.rawValue
  override fun toString(): String {
    // Each flag is 1 shifted left by the raw value of its GpuSyncKind: SYNC_FD, kind 4, is bit 16.
    val raw = rawValue.toULong()
      return flagLabel(raw, "NONE", listOf(
        1uL to "CPU_COMPLETE",
        2uL to "OPEN_GL_FENCE",
        4uL to "QUEUE_ORDER",
        8uL to "VULKAN_TIMELINE_SEMAPHORE",
        16uL to "SYNC_FD",
        32uL to "METAL_SHARED_EVENT",
        64uL to "D3D12_FENCE",
      ))
  }
  override fun equals(other: Any?): Boolean = other is GpuSyncKindFlag && other.rawValue == this.rawValue
  override fun hashCode(): Int = rawValue.hashCode()

  public companion object {
    /**
     * No GPU synchronization primitive kind is given.
     */
    @JvmField
    public val NONE: GpuSyncKindFlag = GpuSyncKindFlag(0x00000000u)

    public const val NONE_VALUE: UInt = 0x00000000u

    /**
     * Flag for [GpuSyncKind.CPU_COMPLETE].
     */
    @JvmField
    public val CPU_COMPLETE: GpuSyncKindFlag = GpuSyncKindFlag(0x00000001u)

    public const val CPU_COMPLETE_VALUE: UInt = 0x00000001u

    /**
     * Flag for [GpuSyncKind.OPEN_GL_FENCE].
     */
    @JvmField
    public val OPEN_GL_FENCE: GpuSyncKindFlag = GpuSyncKindFlag(0x00000002u)

    public const val OPEN_GL_FENCE_VALUE: UInt = 0x00000002u

    /**
     * Flag for [GpuSyncKind.QUEUE_ORDER].
     */
    @JvmField
    public val QUEUE_ORDER: GpuSyncKindFlag = GpuSyncKindFlag(0x00000004u)

    public const val QUEUE_ORDER_VALUE: UInt = 0x00000004u

    /**
     * Flag for [GpuSyncKind.VULKAN_TIMELINE_SEMAPHORE].
     */
    @JvmField
    public val VULKAN_TIMELINE_SEMAPHORE: GpuSyncKindFlag = GpuSyncKindFlag(0x00000008u)

    public const val VULKAN_TIMELINE_SEMAPHORE_VALUE: UInt = 0x00000008u

    /**
     * Flag for [GpuSyncKind.SYNC_FD].
     */
    @JvmField
    public val SYNC_FD: GpuSyncKindFlag = GpuSyncKindFlag(0x00000010u)

    public const val SYNC_FD_VALUE: UInt = 0x00000010u

    /**
     * Flag for [GpuSyncKind.METAL_SHARED_EVENT].
     */
    @JvmField
    public val METAL_SHARED_EVENT: GpuSyncKindFlag = GpuSyncKindFlag(0x00000020u)

    public const val METAL_SHARED_EVENT_VALUE: UInt = 0x00000020u

    /**
     * Flag for [GpuSyncKind.D3D12_FENCE].
     */
    @JvmField
    public val D3D12_FENCE: GpuSyncKindFlag = GpuSyncKindFlag(0x00000040u)

    public const val D3D12_FENCE_VALUE: UInt = 0x00000040u

    @JvmStatic
    @JvmName("of")
    public fun of(rawValue: UInt): GpuSyncKindFlag = when (rawValue) {
      0x00000000u -> NONE
      0x00000001u -> CPU_COMPLETE
      0x00000002u -> OPEN_GL_FENCE
      0x00000004u -> QUEUE_ORDER
      0x00000008u -> VULKAN_TIMELINE_SEMAPHORE
      0x00000010u -> SYNC_FD
      0x00000020u -> METAL_SHARED_EVENT
      0x00000040u -> D3D12_FENCE
      else -> GpuSyncKindFlag(rawValue)
    }
  }
}
