package org.maplibre.nativeffi.internal.lifecycle

/**
 * Separate from NativeStyleIdList even though both carry just a Long.
 */
@JvmInline
internal value class NativeStyleLayerList(override val raw: Long) : NativeHandle
