package org.maplibre.nativeffi.generated

data class LogSeverityMask(val rawValue: UInt) {
    infix fun or(other: LogSeverityMask): LogSeverityMask =
        LogSeverityMask(this.rawValue or other.rawValue)

    infix fun and(other: LogSeverityMask): LogSeverityMask =
        LogSeverityMask(this.rawValue and other.rawValue)

    /**
     * True only when every bit of other is also set here, so an empty mask is contained in any
     * mask.
     */
    operator fun contains(other: LogSeverityMask): Boolean = (this.rawValue and other.rawValue) == other.rawValue

    companion object {
        val INFO = LogSeverityMask(2u)
        val WARNING = LogSeverityMask(4u)
        val ERROR = LogSeverityMask(8u)
        /**
         * DEFAULT is INFO or WARNING (2|4 = 6). ALL adds ERROR (14).
         */
        val DEFAULT = LogSeverityMask(6u)
        val ALL = LogSeverityMask(14u)
    }
}
