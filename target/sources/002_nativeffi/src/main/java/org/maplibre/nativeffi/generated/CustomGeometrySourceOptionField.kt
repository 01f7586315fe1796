package org.maplibre.nativeffi.generated

/**
 * Flag set. The private constructor limits values to the single-bit constants below and their
 * combinations.
 */
data class CustomGeometrySourceOptionField private constructor(
    val rawValue: UInt
) {
    fun or(other: CustomGeometrySourceOptionField): CustomGeometrySourceOptionField =
        CustomGeometrySourceOptionField(this.rawValue or other.rawValue)

    infix fun and(other: CustomGeometrySourceOptionField): CustomGeometrySourceOptionField =
        CustomGeometrySourceOptionField(this.rawValue and other.rawValue)

    /**
     * True when all of other's bits are set. For example, MIN_ZOOM or TILE_SIZE is 0x9, which
     * contains MIN_ZOOM (0x1).
     */
    operator fun contains(other: CustomGeometrySourceOptionField): Boolean =
        (this.rawValue and other.rawValue) == other.rawValue

    companion object {
        val MIN_ZOOM = CustomGeometrySourceOptionField(0x00000001u)
        val MAX_ZOOM = CustomGeometrySourceOptionField(0x00000002u)
        val TOLERANCE = CustomGeometrySourceOptionField(0x00000004u)
        val TILE_SIZE = CustomGeometrySourceOptionField(0x00000008u)
        val BUFFER = CustomGeometrySourceOptionField(0x00000010u)
        val CLIP = CustomGeometrySourceOptionField(0x00000020u)
        val WRAP = CustomGeometrySourceOptionField(0x00000040u)
    }
}
