package org.maplibre.nativeffi.generated

/**
 * An omitted name or value defaults to an empty string, not null.
 */
public data class HttpHeader(
    val name: String = "",
    val value: String = "",
)
