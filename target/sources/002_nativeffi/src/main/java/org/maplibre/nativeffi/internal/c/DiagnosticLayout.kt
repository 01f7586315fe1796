package org.maplibre.nativeffi.internal.c

internal object DiagnosticLayout {
    /**
     * MESSAGE starts at offset 4, which leaves 4096 of the 4100 bytes for message text.
     */
    val SIZEOF = 4100
    val ALIGNOF = 4
    var SIZE = 0
        private set
    val MESSAGE = 4
}
