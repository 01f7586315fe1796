package org.maplibre.nativeffi.internal.lifecycle

/** A nominal native handle token. The compiler cannot accept one kind where another is required. */
internal sealed interface NativeHandle {
    val raw: Long

    /**
     * Zero is the only raw value treated as no native object.
     */
    fun isNull(): Boolean = raw == 0L
}
