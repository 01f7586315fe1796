package org.maplibre.nativeffi.internal.lifecycle

/**
 * Module-private handle; equality compares only the wrapped raw value.
 */
@JvmInline
internal value class NativeWakeSource(override val raw: Long) : NativeHandle
