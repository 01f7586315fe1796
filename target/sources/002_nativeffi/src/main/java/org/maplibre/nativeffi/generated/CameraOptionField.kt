package org.maplibre.nativeffi.generated

/** Bit mask selecting which `CameraOptions` fields are present. */
public data class CameraOptionField private constructor(val rawValue: UInt) {
    infix fun or(other: CameraOptionField):
        CameraOptionField =
        CameraOptionField(rawValue or other.rawValue)
    infix fun and(other: CameraOptionField):
        CameraOptionField =
        CameraOptionField(rawValue and other.rawValue)
    /**
     * True only if every bit of other is set: (CENTER or ZOOM).contains(ZOOM) is true, but
     * ZOOM.contains(CENTER or ZOOM) is false.
     */
    fun contains(other: CameraOptionField): Boolean =
        (rawValue and other.rawValue) == other.rawValue
    companion object {
        /**
         * Each flag is a single distinct bit, so combined flags never collide.
         */
        val CENTER: CameraOptionField = CameraOptionField(1u)
        val ZOOM: CameraOptionField = CameraOptionField(2u)
        val BEARING: CameraOptionField = CameraOptionField(4u)
        val PITCH: CameraOptionField = CameraOptionField(8u)
        val CENTER_ALTITUDE: CameraOptionField = CameraOptionField(16u)
        val PADDING: CameraOptionField = CameraOptionField(32u)
        val ANCHOR: CameraOptionField = CameraOptionField(64u)
        val ROLL: CameraOptionField = CameraOptionField(128u)
        val FOV: CameraOptionField = CameraOptionField(256u)
    }
}
