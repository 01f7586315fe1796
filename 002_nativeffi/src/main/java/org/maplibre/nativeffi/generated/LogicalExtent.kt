/*
 * Logical width and height with a scale factor, where any omitted constructor argument comes from
 * a shared default.
 */
package org.maplibre.nativeffi.generated

data class LogicalExtent(
    val width: UInt = default.width,
    val height: UInt = default.height,
    val scaleFactor: Double = default.scaleFactor,
) {
    companion object {
        /**
         * Fetched lazily on first use, then reused for every later default.
         */
        internal val default: LogicalExtent by lazy { GeneratedApi.logicalExtentDefault() }
    }
}
