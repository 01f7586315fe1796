package org.maplibre.nativeffi.internal.lifecycle

/**
 * Compile-time distinct from the other handles, same Long underneath.
 */
@JvmInline
internal value class NativeQueriedFeatureList(override val raw: Long) : NativeHandle
