package org.maplibre.nativeffi.internal.lifecycle

/**
 * Inline wrapper: no allocation unless boxed, e.g. as nullable or generic.
 */
@JvmInline
public value class NativeRuntime(override val raw: Long) : NativeHandle
