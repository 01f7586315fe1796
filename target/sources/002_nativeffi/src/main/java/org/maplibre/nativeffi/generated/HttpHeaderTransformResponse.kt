package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.callback.CallbackScope

/** One HTTP header transform response. */
public class HttpHeaderTransformResponse internal constructor(
    internal val bindingAddress: Long,
    internal val bindingScope: CallbackScope,
)
