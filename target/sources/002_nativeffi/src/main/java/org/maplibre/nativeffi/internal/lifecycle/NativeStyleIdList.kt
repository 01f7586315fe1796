package org.maplibre.nativeffi.internal.lifecycle

/**
 * Internal; its own type keeps it from mixing with the other list handles.
 */
@JvmInline
internal value class NativeStyleIdList(override val raw: Long) : NativeHandle
