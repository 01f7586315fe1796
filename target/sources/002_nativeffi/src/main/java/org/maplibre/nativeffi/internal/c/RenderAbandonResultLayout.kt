package org.maplibre.nativeffi.internal.c

// Size, alignment and field offsets of the native render-abandon result struct.
public object RenderAbandonResultLayout {
    public val SIZEOF: Int = 16
    public val ALIGNOF: Int = 4
    public var SIZE: Int = 0
        private set
    /**
     * Byte offsets; RESERVED at 12 leaves four bytes before SIZEOF.
     */
    public val DISPOSITION: Int = 4
    public val QUARANTINED_RESOURCE_COUNT: Int = 8
    public val RESERVED: Int = 12
}
