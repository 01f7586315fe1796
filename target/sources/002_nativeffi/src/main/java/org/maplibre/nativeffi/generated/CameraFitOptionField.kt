package org.maplibre.nativeffi.generated

data class CameraFitOptionField private constructor(public val rawValue: UInt) {
    public infix fun or(other: CameraFitOptionField): CameraFitOptionField = CameraFitOptionField(
        rawValue or other.rawValue
    )

    public infix fun and(other: CameraFitOptionField): CameraFitOptionField = CameraFitOptionField(
        rawValue and other.rawValue
    )

    /**
     * True only when all of other's bits are set: PADDING or PITCH is 5, 5 and 2 is 0, so BEARING
     * is not in it.
     */
    public operator fun contains(other: CameraFitOptionField): Boolean = rawValue and other.rawValue == other.rawValue

    public companion object {
        public val PADDING: CameraFitOptionField = CameraFitOptionField(1u)
        public val BEARING: CameraFitOptionField = CameraFitOptionField(2u)
        public val PITCH: CameraFitOptionField = CameraFitOptionField(4u)
    }
}
