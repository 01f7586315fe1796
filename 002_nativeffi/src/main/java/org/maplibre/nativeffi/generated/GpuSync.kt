/*
 * Holds a GPU sync kind and a 64-bit object value. Every read first calls ensureActive on the
 * attached ViewScope; with no scope attached, reads return the stored values directly.
 */
package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.lifecycle.ViewScope

public class GpuSync(
    kind: GpuSyncKind = default.kind,
    `object`: ULong = default.`object`,
) {
    private val storedKind: GpuSyncKind = kind
    private val storedObject: ULong = `object`

    internal var bindingScope: ViewScope? = null
    public val kind: GpuSyncKind get() {
        bindingScope?.ensureActive()
        return storedKind
    }
    public val `object`: ULong get() {
        bindingScope?.ensureActive()
        return storedObject
    }

    public companion object {
        internal val default: GpuSync by lazy { GeneratedApi.gpuSyncDefault() }
    }
}
