package org.maplibre.nativeffi.internal.lifecycle

/**
 * Distinct type keeps a map pointer from passing as another handle.
 */
@JvmInline internal value class NativeMap(override val raw: Long) : NativeHandle
