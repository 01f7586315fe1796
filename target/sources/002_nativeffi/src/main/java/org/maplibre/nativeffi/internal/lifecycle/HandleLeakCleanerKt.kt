@file:JvmName("HandleLeakCleanerKt")

package org.maplibre.nativeffi.internal.lifecycle

/**
 * The result is the Unit from register, so callers get nothing usable back.
 */
internal fun disposeWhenUnreachable(owner: Any, state: HandleState): Any = HandleLeakCleaner.register(owner, state)
