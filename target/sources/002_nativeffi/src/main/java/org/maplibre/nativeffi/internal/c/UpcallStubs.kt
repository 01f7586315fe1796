package org.maplibre.nativeffi.internal.c

import java.lang.foreign.ValueLayout
import org.maplibre.nativeffi.internal.c.layout.mln_buffer_view
import org.maplibre.nativeffi.internal.c.layout.mln_canonical_tile_id

/**
 * Every stub is created together the first time any member of this object is read, because Kotlin
 * object properties initialize in one static initializer. If any one creation throws, the whole
 * object becomes unusable for the rest of the process.
 */
internal object UpcallStubs {
  /**
   * The layouts after the method name must stay in step, in order and kind, with the named method
   * and with the native callback type the returned address is passed as.
   */
  val completion: Long =
    Ffm.upcall(
      Upcalls::class.java,
      "completion",
      null,
      ValueLayout.JAVA_LONG,
      ValueLayout.JAVA_LONG,
    )

  val completionRelease: Long =
    Ffm.upcall(
      Upcalls::class.java,
      "completionRelease",
      null,
      ValueLayout.JAVA_LONG,
    )

  val releaseRoot: Long =
    Ffm.upcall(
      Upcalls::class.java,
      "releaseRoot",
      null,
      ValueLayout.JAVA_LONG,
    )

  /**
   * This is the only stub with a non-null third argument and a target in ThreadedUpcalls rather
   * than Upcalls. Both must stay in step with that method.
   */
  val httpHeaderTransformCallback: Long =
    Ffm.upcall(
      ThreadedUpcalls::class.java,
      "httpHeaderTransformCallback",
      ValueLayout.JAVA_INT,
      ValueLayout.JAVA_LONG,
      ValueLayout.JAVA_INT,
      mln_buffer_view,
      ValueLayout.JAVA_LONG,
    )

  val logHandlerCallback: Long =
    Ffm.upcall(
      Upcalls::class.java,
      "logHandlerCallback",
      null,
      ValueLayout.JAVA_LONG,
      ValueLayout.JAVA_INT,
      ValueLayout.JAVA_INT,
      ValueLayout.JAVA_LONG,
      mln_buffer_view,
    )

  /**
   * The four custom source stubs share one layout list, but each name must still match its own
   * method.
   */
  val customGeometrySourceOptionsFetchTile: Long =
    Ffm.upcall(
      Upcalls::class.java,
      "customGeometrySourceOptionsFetchTile",
      null,
      ValueLayout.JAVA_LONG,
      ValueLayout.JAVA_LONG,
      mln_buffer_view,
      mln_canonical_tile_id,
    )

  val customGeometrySourceOptionsCancelTile: Long =
    Ffm.upcall(
      Upcalls::class.java,
      "customGeometrySourceOptionsCancelTile",
      null,
      ValueLayout.JAVA_LONG,
      ValueLayout.JAVA_LONG,
      mln_buffer_view,
      mln_canonical_tile_id,
    )

  val customVectorSourceOptionsFetchTile: Long =
    Ffm.upcall(
      Upcalls::class.java,
      "customVectorSourceOptionsFetchTile",
      null,
      ValueLayout.JAVA_LONG,
      ValueLayout.JAVA_LONG,
      mln_buffer_view,
      mln_canonical_tile_id,
    )

  val customVectorSourceOptionsCancelTile: Long =
    Ffm.upcall(
      Upcalls::class.java,
      "customVectorSourceOptionsCancelTile",
      null,
      ValueLayout.JAVA_LONG,
      ValueLayout.JAVA_LONG,
      mln_buffer_view,
      mln_canonical_tile_id,
    )

  val resourceRequestCancelHandlerCallback: Long =
    Ffm.upcall(
      Upcalls::class.java,
      "resourceRequestCancelHandlerCallback",
      null,
      ValueLayout.JAVA_LONG,
      ValueLayout.JAVA_LONG,
    )

  val runtimeEventHandlerCallback: Long =
    Ffm.upcall(
      Upcalls::class.java,
      "runtimeEventHandlerCallback",
      null,
      ValueLayout.JAVA_LONG,
      ValueLayout.JAVA_LONG,
    )

  val resourceProviderCallback: Long =
    Ffm.upcall(
      Upcalls::class.java,
      "resourceProviderCallback",
      null,
      ValueLayout.JAVA_LONG,
      ValueLayout.JAVA_LONG,
      ValueLayout.JAVA_LONG,
    )

  val resourceTransformCallback: Long =
    Ffm.upcall(
      Upcalls::class.java,
      "resourceTransformCallback",
      null,
      ValueLayout.JAVA_LONG,
      ValueLayout.JAVA_INT,
      mln_buffer_view,
      ValueLayout.JAVA_LONG,
    )

  val wakeCallback: Long =
    Ffm.upcall(
      Upcalls::class.java,
      "wakeCallback",
      null,
      ValueLayout.JAVA_LONG,
    )

  val queueLockLock: Long =
    Ffm.upcall(
      Upcalls::class.java,
      "queueLockLock",
      null,
      ValueLayout.JAVA_LONG,
    )

  val queueLockUnlock: Long =
    Ffm.upcall(
      Upcalls::class.java,
      "queueLockUnlock",
      null,
      ValueLayout.JAVA_LONG,
    )

  val cameraTransitionHandlerCallback: Long =
    Ffm.upcall(
      Upcalls::class.java,
      "cameraTransitionHandlerCallback",
      null,
      ValueLayout.JAVA_LONG,
      ValueLayout.JAVA_LONG,
    )
}
