package org.maplibre.nativeffi.render

import java.lang.ref.Cleaner

/**
 * One shared Cleaner for every buffer, since each Cleaner.create() starts its own thread.
 */
private val nativeBufferCleaner = Cleaner.create()
