package org.maplibre.nativeffi

/**
 * C ABI version these bindings expect from the loaded native library.
 */
const val EXPECTED_C_ABI_VERSION: Long = 0L
