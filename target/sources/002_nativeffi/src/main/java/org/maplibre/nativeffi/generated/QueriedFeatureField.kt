package org.maplibre.nativeffi.generated

public data class QueriedFeatureField(public val rawValue: UInt) {
    public infix fun or(other: QueriedFeatureField): QueriedFeatureField = QueriedFeatureField(rawValue or other.rawValue)

    public infix fun and(other: QueriedFeatureField): QueriedFeatureField = QueriedFeatureField(rawValue and other.rawValue)

    /**
     * True only when all bits of other are set; QueriedFeatureField(0u) is contained in any value.
     */
    public operator fun contains(other: QueriedFeatureField): Boolean = (rawValue and other.rawValue) == other.rawValue

    public companion object {
        /**
         * Distinct bits combine freely, e.g. SOURCE_ID or STATE gives rawValue 5u.
         */
        public val SOURCE_ID: QueriedFeatureField = QueriedFeatureField(1u)
        public val SOURCE_LAYER_ID: QueriedFeatureField = QueriedFeatureField(2u)
        public val STATE: QueriedFeatureField = QueriedFeatureField(4u)
    }
}
