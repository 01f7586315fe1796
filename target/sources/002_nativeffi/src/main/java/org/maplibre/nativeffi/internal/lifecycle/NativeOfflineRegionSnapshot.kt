package org.maplibre.nativeffi.internal.lifecycle

/**
 * Bare Long at runtime except where held as NativeHandle.
 */
@JvmInline
internal value class NativeOfflineRegionSnapshot(override val raw: Long) : NativeHandle
