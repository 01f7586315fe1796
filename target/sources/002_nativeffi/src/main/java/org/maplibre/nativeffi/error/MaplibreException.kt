package org.maplibre.nativeffi.error

import org.maplibre.nativeffi.generated.Status

/**
 * A blank diagnostic is replaced only in the message; diagnostic keeps it unchanged.
 */
public open class MaplibreException(
    public val status: Status,
    public val diagnostic: String,
) : RuntimeException(
    "$status: ${diagnostic.ifBlank { "No native diagnostic available." }}",
)
