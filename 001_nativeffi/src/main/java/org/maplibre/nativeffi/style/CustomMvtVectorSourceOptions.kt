package org.maplibre.nativeffi.style

/**
 * Options for a custom MVT vector source. [minZoom]/[maxZoom] start out
 * as `null`.
 */
public class CustomMvtVectorSourceOptions(
    public val callback: CustomMvtVectorSourceCallback,
) {
    /**
     * Both bounds stay null until assigned; nothing here checks minZoom against maxZoom.
     */
    public var minZoom: Double? = null

    public var maxZoom: Double? = null
}
