package org.maplibre.nativeffi.render

import java.lang.ref.Cleaner

/**
 * Shared cleaner used to release native buffers.
 */
internal val nativeBufferCleaner: Cleaner = Cleaner.create()
