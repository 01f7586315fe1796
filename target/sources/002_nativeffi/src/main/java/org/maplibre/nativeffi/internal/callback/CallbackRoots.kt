package org.maplibre.nativeffi.internal.callback

import org.maplibre.nativeffi.internal.lifecycle.WeakBox

/**
 * Stores callback roots in [NativeRoots] behind a [WeakBox] and hands out their tokens.
 */
internal object CallbackRoots {

    /**
     * Each call issues a fresh token, even for a root already stored.
     */
    fun retain(root: CallbackRoot): Long = NativeRoots.retain(WeakBox(root))

    /** Resolve a token; an unknown or released token resolves to null. */
    fun get(token: Long): CallbackRoot? = (NativeRoots.get(token) as? WeakBox<*>)?.get() as? CallbackRoot

    /** Removes the token and releases its root. */
    fun release(token: Long) {
        ((NativeRoots.release(token) as? WeakBox<*>)?.get() as? CallbackRoot)?.release()
    }
}
