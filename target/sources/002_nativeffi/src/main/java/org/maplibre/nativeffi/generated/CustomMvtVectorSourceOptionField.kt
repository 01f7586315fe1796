package org.maplibre.nativeffi.generated

data class CustomMvtVectorSourceOptionField private constructor(
    val rawValue: UInt
) {
    fun or(other: CustomMvtVectorSourceOptionField): CustomMvtVectorSourceOptionField =
        CustomMvtVectorSourceOptionField(this.rawValue or other.rawValue)

    infix fun and(other: CustomMvtVectorSourceOptionField): CustomMvtVectorSourceOptionField =
        CustomMvtVectorSourceOptionField(this.rawValue and other.rawValue)

    /**
     * Subset test. MIN_ZOOM and MAX_ZOOM yields rawValue 0, which every value contains, including
     * itself.
     */
    operator fun contains(other: CustomMvtVectorSourceOptionField): Boolean =
        (this.rawValue and other.rawValue) == other.rawValue

    companion object {
        val MIN_ZOOM = CustomMvtVectorSourceOptionField(0x00000001u)
        val MAX_ZOOM = CustomMvtVectorSourceOptionField(0x00000002u)
    }
}
