package org.maplibre.nativeffi.internal.lifecycle

/**
 * Stored as a bare Long, but boxed wherever typed as NativeHandle.
 */
@JvmInline
internal value class NativeGeoJsonSourceData(override val raw: Long) : NativeHandle
