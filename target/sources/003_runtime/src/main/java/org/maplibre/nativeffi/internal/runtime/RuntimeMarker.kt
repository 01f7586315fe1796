package org.maplibre.nativeffi.internal.runtime

/**
 * Empty marker object for the internal native-runtime package.
 */
@Suppress("unused") internal object RuntimeMarker
