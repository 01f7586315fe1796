package org.maplibre.nativeffi.generated

/**
 * Equality depends on the lambda instance, not on what it does.
 */
data class ResourceRequestCancelHandler(
    val callback: () -> Unit,
)
