package org.maplibre.nativeffi.internal.lifecycle

/**
 * Public, so other modules can hold this handle, but only as this type.
 */
@JvmInline
public value class NativeResourceRequest(override val raw: Long) : NativeHandle
