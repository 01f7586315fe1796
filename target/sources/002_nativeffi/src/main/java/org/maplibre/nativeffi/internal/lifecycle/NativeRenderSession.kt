package org.maplibre.nativeffi.internal.lifecycle

/**
 * Compiles to a bare Long where unboxed; the distinct type stops other handles being passed in.
 */
@JvmInline
public value class NativeRenderSession(override val raw: Long) : NativeHandle
