package org.maplibre.nativeffi.internal.lifecycle

/**
 * Inline over Long; boxed when used through the NativeHandle interface.
 */
@JvmInline
internal value class NativeMapProjection(override val raw: Long) : NativeHandle
