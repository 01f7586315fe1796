package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.UInt
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic
import org.maplibre.nativeffi.internal.lifecycle.ViewScope

/**
 * One IOSurface frame: its size, scale factor, ring slot and surface
 * pointer. Reading [surface] checks the bound [ViewScope], if any.
 */
public class IoSurfaceFrame internal constructor(
  @get:JvmName("getWidth")
  public val width: UInt,
  @get:JvmName("getHeight")
  public val height: UInt,
  public val scaleFactor: Double,
  @get:JvmName("getSlot")
  public val slot: UInt,
  surface: NativePointer,
) {
  /**
   * Scope the frame is bound to; null while unbound.
   */
  internal var bindingScope: ViewScope? = null

  /**
   * Kept private so every public read goes through the scope check in `surface`.
   */
  private val storedSurface: NativePointer = surface

  /**
   * The surface pointer. Ensures the bound scope is still active
   * before returning it.
   */
  public val surface: NativePointer
    get() {
      // While `bindingScope` is null, the check is skipped and the pointer is returned as is.
      bindingScope?.ensureActive()
      return storedSurface
    }

  public companion object {
    @JvmStatic
    @PublishedApi
    @JvmName("of")
    internal fun of(
      width: UInt,
      height: UInt,
      scaleFactor: Double,
      slot: UInt,
      surface: NativePointer,
    ): IoSurfaceFrame = IoSurfaceFrame(width, height, scaleFactor, slot, surface)
  }
}
