package org.maplibre.nativeffi

/** Native cancellation callback and user data. */
data class ResourceRequestCancelHandler(val callback: ResourceRequestCancelCallback)
