package org.maplibre.nativeffi.internal.lifecycle

import java.lang.ref.Reference

// Keeps [owner] reachable up to this point, so it can't be collected while a call that borrows
// from it is still running.
internal fun bindingKeepAlive(owner: Any) = Reference.reachabilityFence(owner)
