/*
 * Builds native callback descriptor structs for the log handler, the HTTP header transform and the
 * resource provider, and passes them to the native setters. Each write function allocates a struct
 * inside the current NativeCall, then its put function fills it. The put function writes the
 * struct size into the leading field, the token returned by registrations.register for the Kotlin
 * object, an upcall stub for the callback and the releaseRoot stub. The header transform and the
 * resource provider also allocate a separate array of rules or routes, then store that array's
 * address and element count. The public functions run these writers inside nativeCall, nativeUnit
 * or nativeRespond blocks and check the native result.
 */
package org.maplibre.nativeffi.generated

import kotlin.math.max
import kotlinx.coroutines.Deferred
import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.c.UpcallStubs
import org.maplibre.nativeffi.internal.call.NativeCall
import org.maplibre.nativeffi.internal.call.nativeCall
import org.maplibre.nativeffi.internal.call.nativeRespond
import org.maplibre.nativeffi.internal.call.nativeUnit
import org.maplibre.nativeffi.internal.callback.CallbackOwner
import org.maplibre.nativeffi.internal.memory.w
import org.maplibre.nativeffi.internal.memory.writeAddress
import org.maplibre.nativeffi.internal.memory.writeSize
import org.maplibre.nativeffi.internal.memory.writeU32

@PublishedApi
internal fun NativeCall.writeLogHandler(value: LogHandler): Long {
    val target = allocate(w(24, 40).toLong(), 8)
    putLogHandler(target, value)
    return target
}

@PublishedApi
internal fun NativeCall.putLogHandler(target: Long, value: LogHandler) {
    // The leading field carries the struct size.
    writeU32(target, w(24, 40).toUInt())
    // The registration token goes in its own slot, beside the callback stub and the releaseRoot
    // stub written below.
    writeAddress(target + w(8, 16), registrations.register(value))
    writeAddress(target + w(4, 8), UpcallStubs.logHandlerCallback)
    writeAddress(target + w(12, 24), UpcallStubs.releaseRoot)
}

@PublishedApi
internal fun NativeCall.writeHttpHeaderTransform(value: HttpHeaderTransform): Long {
    val target = allocate(w(24, 48).toLong(), w(4, 8))
    putHttpHeaderTransform(target, value)
    return target
}

@PublishedApi
internal fun NativeCall.putHttpHeaderTransform(target: Long, value: HttpHeaderTransform) {
    writeU32(target, w(24, 48).toUInt())
    val rules = value.rules
    val ruleSize = w(24, 40)
    // At least one element is allocated so the array address is never empty.
    val rulesAddress = allocate(max(rules.size, 1).toLong() * ruleSize, w(4, 8))
    // Elements are laid out back to back: three rules with ruleSize 40 land at offsets 0, 40 and
    // 80 of a 120-byte block.
    rules.forEachIndexed { index, item -> putHttpHeaderRule(this, rulesAddress + index.toLong() * ruleSize, item) }
    writeAddress(target + w(16, 32), rulesAddress)
    // The count is the real list size, so an empty list reports 0 even though one element was
    // reserved.
    writeSize(target + w(20, 40), value.rules.size.toULong())
    // Without a callback, the registration and the stub slots are never written, and only the
    // rules reach native code.
    if (value.callback != null) {
        writeAddress(target + w(8, 16), registrations.register(value))
        writeAddress(target + w(4, 8), UpcallStubs.httpHeaderTransformCallback)
        writeAddress(target + w(12, 24), UpcallStubs.releaseRoot)
    }
}

@PublishedApi
internal fun NativeCall.writeResourceProvider(value: ResourceProvider): Long {
    val target = allocate(w(32, 56).toLong(), 8)
    putResourceProvider(target, value)
    return target
}

@PublishedApi
internal fun NativeCall.putResourceProvider(target: Long, value: ResourceProvider) {
    writeU32(target, w(32, 56).toUInt())
    val routes = value.routes
    val routeSize = w(16, 24)
    // At least one element is allocated so the array address is never empty.
    val routesAddress = allocate(max(routes.size, 1).toLong() * routeSize, w(4, 8))
    routes.forEachIndexed { index, item -> putResourceRoute(this, routesAddress + index.toLong() * routeSize, item) }
    writeAddress(target + w(24, 40), routesAddress)
    writeSize(target + w(28, 48), value.routes.size.toULong())
    // Unlike the header transform, the provider is always registered, whether or not it has
    // routes.
    writeAddress(target + w(8, 16), registrations.register(value))
    writeAddress(target + w(4, 8), UpcallStubs.resourceProviderCallback)
    writeAddress(target + w(12, 24), UpcallStubs.releaseRoot)
}

/** Sets a header on an HTTP header-transform response. */
fun GeneratedApi.httpHeaderTransformResponseSetHeader(
    response: HttpHeaderTransformResponse,
    name: String,
    value: String
) = nativeRespond(response.bindingScope, response.bindingAddress) {
    check(
        C.mln_http_header_transform_response_set_header(
            handle,
            view(name),
            view(value),
            diagnostic,
        )
    )
}

/**
 * Sets the process-global diagnostic log callback.
 *
 * The callback registration is owned globally.
 */
fun GeneratedApi.logSetCallback(handler: LogHandler) = nativeCall(null, null) {
    check(
        C.mln_log_set_callback(writeLogHandler(handler), diagnostic)
    )
    // The registration made by this call is handed to CallbackOwner.global, because the log
    // callback is process-wide and has no handle to own it.
    accept(CallbackOwner.global)
}

/** Sets the HTTP request-header transform. */
fun GeneratedRuntimeOperations.setHttpHeaderTransform(transform: HttpHeaderTransform): Deferred<Unit> = nativeUnit(this, binding, bindingCallbacks) {
    // The completion passed here belongs to the nativeUnit scope, and the returned Deferred
    // resolves through it.
    check(
        C.mln_runtime_set_http_header_transform(
            handle,
            writeHttpHeaderTransform(transform),
            completion,
            diagnostic,
        )
    )
}

/** Sets the resource provider. */
fun GeneratedRuntimeOperations.setResourceProvider(provider: ResourceProvider): Deferred<Unit> = nativeUnit(this, binding, bindingCallbacks) {
    check(
        C.mln_runtime_set_resource_provider(
            handle,
            writeResourceProvider(provider),
            completion,
            diagnostic,
        )
    )
}
