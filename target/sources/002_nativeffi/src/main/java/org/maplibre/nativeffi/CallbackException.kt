package org.maplibre.nativeffi

/**
 * Reports that a callback threw and that native received its failure value.
 *
 * [callback] names the callback that failed; the original exception is kept as the cause.
 */
class CallbackException private constructor(
    val callback: String,
    cause: Throwable,
) : RuntimeException("$callback threw, and native received its failure value", cause) {

    companion object {
        /**
         * The constructor is private, so this module is the only place that can create the
         * exception.
         */
        internal fun create(callback: String, cause: Throwable): CallbackException =
            CallbackException(callback, cause)
    }
}
