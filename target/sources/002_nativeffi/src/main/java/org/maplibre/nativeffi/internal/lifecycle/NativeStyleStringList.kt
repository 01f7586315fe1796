package org.maplibre.nativeffi.internal.lifecycle

/**
 * Internal; at runtime it is the raw Long, typed apart from sibling handles.
 */
@JvmInline
internal value class NativeStyleStringList(override val raw: Long) : NativeHandle
