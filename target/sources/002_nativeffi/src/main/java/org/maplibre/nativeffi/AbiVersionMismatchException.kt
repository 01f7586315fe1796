package org.maplibre.nativeffi

/**
 * Raised with status UNSUPPORTED when the native C ABI version differs from the expected one;
 * built only through create.
 */
public class AbiVersionMismatchException
private constructor(
    public val actualVersion: Long,
    public val expectedVersion: Long,
) : MaplibreException(
    Status.UNSUPPORTED,
    "unsupported MapLibre Native C ABI version $actualVersion; expected $expectedVersion",
) {
    public companion object {
        internal fun create(
            actualVersion: Long,
            expectedVersion: Long,
        ): AbiVersionMismatchException = AbiVersionMismatchException(actualVersion, expectedVersion)
    }
}
