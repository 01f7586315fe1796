package org.maplibre.nativeffi.error

import org.maplibre.nativeffi.generated.Status

/**
 * Always reported with Status.NATIVE_ERROR; both version numbers stay readable to callers.
 */
public class AbiVersionMismatchException(
    public val actualVersion: Long,
    public val expectedVersion: Long,
) : MaplibreException(
    status = Status.NATIVE_ERROR,
    diagnostic = "Unsupported Maplibre C ABI version $actualVersion; expected $expectedVersion",
)
