package org.maplibre.nativeffi.error

/**
 * Names the callback that threw; native has already received its failure value.
 */
public class CallbackException(
    public val callback: String,
    cause: Throwable,
) : RuntimeException("$callback threw, and native received its failure value", cause)
