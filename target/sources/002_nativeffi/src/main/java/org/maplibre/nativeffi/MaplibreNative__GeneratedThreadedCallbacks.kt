@file:JvmMultifileClass
@file:JvmName("MaplibreNative")

package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.c.UpcallStubs
import org.maplibre.nativeffi.internal.call.NativeCall
import org.maplibre.nativeffi.internal.call.nativeCommand
import org.maplibre.nativeffi.internal.call.nativeDiscard
import org.maplibre.nativeffi.internal.call.nativeRespond
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeSize
import org.maplibre.nativeffi.internal.memory.writeU32

internal fun NativeCall.putHttpHeaderTransform(
    target: Long,
    value: HttpHeaderTransform,
) {
    // The first field holds the struct's own byte size, the same value writeHttpHeaderTransform
    // allocates for it.
    writeU32(target, w(24, 48).toUInt())
    // Rules go into their own allocated array whose address is stored here. The count is written
    // separately below, so an empty list yields a count of zero.
    writeAddress(
        target + w(16, 32),
        array(value.rules, w(28, 48), w(4, 8)) { at, item ->
            putHttpHeaderRule(at, item)
        },
    )
    writeSize(target + w(20, 40), value.rules.size.toULong())

    // The callback slots are only filled when a callback is present.
    if (value.callback != null) {
        // The registration, callback stub and release stub are written together so the native side
        // gets all three or none.
        writeAddress(
            target + w(8, 16),
            registrations.register(value),
        )
        writeAddress(
            target + w(4, 8),
            UpcallStubs.httpHeaderTransformCallback,
        )
        writeAddress(
            target + w(12, 24),
            UpcallStubs.releaseRoot,
        )
    }
}

internal fun NativeCall.writeHttpHeaderTransform(value: HttpHeaderTransform): Long =
    allocate(
        w(24, 48).toLong(),
        w(4, 8),
    ).also {
        putHttpHeaderTransform(it, value)
    }

public fun HttpHeaderTransformResponse.setHeader(
    name: String,
    value: String,
): Unit = nativeRespond(bindingScope, bindingAddress) {
    // The native result and diagnostic go to check inside the response scope.
    check(
        C.mln_http_header_transform_response_set_header(
            handle,
            view(name),
            view(value),
            diagnostic,
        ),
    )
}

public fun RuntimeHandle.setHttpHeaderTransform(
    transform: HttpHeaderTransform,
): Completion<CommandCompletion> = nativeCommand(this, binding, bindingCallbacks) {
    check(
        C.mln_runtime_set_http_header_transform(
            handle,
            writeHttpHeaderTransform(transform),
            completion,
            diagnostic,
        ),
    )
}

/**
 * This makes the same native call as the RuntimeHandle overload but returns no Completion.
 */
public fun RuntimeDiscarding.setHttpHeaderTransform(
    transform: HttpHeaderTransform,
): Unit = nativeDiscard(owner, binding, bindingCallbacks) {
    check(
        C.mln_runtime_set_http_header_transform(
            handle,
            writeHttpHeaderTransform(transform),
            completion,
            diagnostic,
        ),
    )
}
