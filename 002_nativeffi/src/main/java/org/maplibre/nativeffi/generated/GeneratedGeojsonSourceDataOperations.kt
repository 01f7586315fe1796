package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeClose
import org.maplibre.nativeffi.internal.lifecycle.HandleState

/**
 * Owned native GeoJSON source data handle.
 */
public abstract class GeneratedGeojsonSourceDataOperations internal constructor() {
  /**
   * Each subclass supplies the handle state that release passes to nativeClose along with this
   * object.
   */
  internal abstract val binding: HandleState

  /**
   * Releases the native GeoJSON source data.
   */
  public fun release() {
    nativeClose(this, binding) {
      C.mln_geojson_source_data_release(handle)
    }
  }
}
