/*
 * Flags and token default to one FrameDemand supplied by native code and fetched lazily the first
 * time either default is needed.
 */
package org.maplibre.nativeffi.generated

/** Frame demand flags and token. */
public data class FrameDemand(
    val flags: FrameDemandFlag = default.flags,
    val token: ULong = default.token,
) {
    public companion object {
        internal val default: FrameDemand by lazy { GeneratedApi.frameDemandDefault() }
    }

}
