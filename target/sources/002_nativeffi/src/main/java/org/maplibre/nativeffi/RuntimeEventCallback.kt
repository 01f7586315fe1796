package org.maplibre.nativeffi

/**
 * A `fun interface`, so a Kotlin lambda can implement it; events arrive together as one list.
 */
public fun interface RuntimeEventCallback {
    public fun invoke(events: List<RuntimeEvent>)
}
