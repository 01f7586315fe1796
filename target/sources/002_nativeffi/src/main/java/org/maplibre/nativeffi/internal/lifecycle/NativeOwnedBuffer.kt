package org.maplibre.nativeffi.internal.lifecycle

/**
 * Wraps the raw buffer address; a raw value of zero reads as null.
 */
@JvmInline
internal value class NativeOwnedBuffer(override val raw: Long) : NativeHandle
