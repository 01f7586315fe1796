/*
 * Carries a GPU synchronization point as a kind, an opaque handle and a value, optionally tied to
 * a ViewScope whose ensureActive check runs on every read of the handle. The with-methods build
 * modified copies that keep the same scope link.
 */
package org.maplibre.nativeffi

import kotlin.PublishedApi
import org.maplibre.nativeffi.internal.lifecycle.ViewScope

/**
 * GPU synchronization token.
 */
public class GpuSync internal constructor(
  public val kind: GpuSyncKind,
  handle: ULong,
  @get:JvmName("getValue") public val value: ULong,
) {
  /**
   * Default token: CPU_COMPLETE with zero handle and value and no scope, so reading its handle
   * skips the check.
   */
  public constructor() : this(kind = GpuSyncKind.CPU_COMPLETE, handle = 0uL, value = 0uL)

  internal var bindingScope: ViewScope? = null

  /** Opaque handle; reading it requires the binding scope, if any, to still be active. */
  @get:JvmName("getHandle")
  public val handle: ULong
    get() {
      bindingScope?.ensureActive()
      return storedHandle
    }

  /**
   * Keeps the raw constructor argument, since the public handle property shadows the parameter
   * name and adds the scope check.
   */
  private val storedHandle: ULong = handle

  @PublishedApi
  @JvmSynthetic
  internal fun withKind(kind: GpuSyncKind): GpuSync {
    // Reads this.handle through its getter, so copying runs the scope check; withValue does the
    // same, but withHandle does not.
    val copy = GpuSync(kind = kind, handle = this.handle, value = this.value)
    copy.bindingScope = bindingScope
    return copy
  }

  @PublishedApi
  @JvmSynthetic
  internal fun withHandle(handle: ULong): GpuSync {
    val copy = GpuSync(kind = this.kind, handle = handle, value = this.value)
    copy.bindingScope = bindingScope
    return copy
  }

  @PublishedApi
  @JvmSynthetic
  internal fun withValue(value: ULong): GpuSync {
    val copy = GpuSync(kind = this.kind, handle = this.handle, value = value)
    copy.bindingScope = bindingScope
    return copy
  }

  public companion object {
    @JvmStatic
    @PublishedApi
    internal fun of(): GpuSync = GpuSync()

    @JvmStatic
    fun of(kind: GpuSyncKind, handle: ULong, value: ULong): GpuSync {
      return GpuSync(kind, handle, value)
    }
  }
}
