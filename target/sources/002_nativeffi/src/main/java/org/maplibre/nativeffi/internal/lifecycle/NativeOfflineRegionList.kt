package org.maplibre.nativeffi.internal.lifecycle

/**
 * Separate wrapper type, so list pointers cannot mix with other handles.
 */
@JvmInline
internal value class NativeOfflineRegionList(override val raw: Long) : NativeHandle
