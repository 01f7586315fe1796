package org.maplibre.nativeffi.internal.lifecycle

/**
 * Reports still-live handles whose owning binding was garbage-collected without release.
 */
internal object HandleLeakCleaner {
    /**
     * Leak reports run on their own named cleaner thread, apart from the shared one.
     */
    private val leakReportActions = UnreachableActions.isolated("maplibre-leak-reports")

    fun register(owner: Any, state: HandleState) {
        // The action captures only state, never owner; capturing owner would keep it reachable, so
        // the action would never run.
        leakReportActions.register(owner) { state.disposeLeaked() }
    }
}
