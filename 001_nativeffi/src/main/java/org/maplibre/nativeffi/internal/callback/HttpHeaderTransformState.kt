/*
 * Exposes a Kotlin HttpHeaderTransformCallback to native code as an mln_http_header_transform
 * struct whose function pointer is an upcall bound to this instance. Native code calls invoke with
 * a resource kind, a URL and a response struct. invoke asks the callback for headers, validates
 * them, writes each one into the response through NativeAccess and returns a MaplibreStatus code.
 * Each invocation holds a gate lease, and the gate is given arena.close() as its close action.
 */
package org.maplibre.nativeffi.internal.callback

import java.lang.foreign.Arena
import java.lang.foreign.Linker
import java.lang.foreign.MemorySegment
import java.lang.foreign.ValueLayout
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import org.maplibre.nativeffi.error.MaplibreStatus
import org.maplibre.nativeffi.internal.c.mln_http_header_transform
import org.maplibre.nativeffi.internal.c.mln_http_header_transform_callback
import org.maplibre.nativeffi.internal.c.mln_http_header_transform_response
import org.maplibre.nativeffi.internal.loader.NativeAccess
import org.maplibre.nativeffi.resource.HttpHeaderTransformCallback
import org.maplibre.nativeffi.resource.HttpHeaderTransformRequest
import org.maplibre.nativeffi.resource.ResourceKind

internal class HttpHeaderTransformState(
    private val callback: HttpHeaderTransformCallback,
) : AutoCloseable {
    /**
     * A shared arena can be used from any thread and closed from another, and the descriptor and
     * upcall stub live until it closes.
     */
    private val arena = Arena.ofShared()
    private val gate = CallbackGate("HTTP header transform callbacks") { arena.close() }
    private val descriptor: MemorySegment = mln_http_header_transform.allocate(arena).also { segment ->
        mln_http_header_transform.size(segment, mln_http_header_transform.sizeof().toInt())
        val callback = Linker.nativeLinker().upcallStub(
            MethodHandles.lookup().findVirtual(
                HttpHeaderTransformState::class.java,
                "invoke",
                MethodType.methodType(
                    Int::class.javaPrimitiveType,
                    MemorySegment::class.java,
                    Int::class.javaPrimitiveType,
                    MemorySegment::class.java,
                    MemorySegment::class.java,
                ),
            ).bindTo(this),
            mln_http_header_transform_callback.descriptor(),
            arena,
        )
        mln_http_header_transform.callback(segment, callback)
        mln_http_header_transform.user_data(segment, MemorySegment.NULL)
    }

    fun descriptor(): MemorySegment = descriptor

    fun invoke(
        userData: MemorySegment,
        rawKind: Int,
        url: MemorySegment,
        response: MemorySegment,
    ): Int {
        if (response == MemorySegment.NULL) return MaplibreStatus.INVALID_ARGUMENT.rawValue
        // A null lease rejects the call with INVALID_ARGUMENT without running the callback.
        val lease = gate.enter() ?: return MaplibreStatus.INVALID_ARGUMENT.rawValue
        return try {
            mln_http_header_transform_response.size(
                response,
                mln_http_header_transform_response.sizeof().toInt(),
            )
            val headers = callback.transform(
                HttpHeaderTransformRequest(
                    kind = ResourceKind.fromNative(rawKind),
                    url = copyCString(url),
                ),
            )
            val names = headers.map { it.name.lowercase() }
            // Names compare case-insensitively: "Accept" and "accept" give a set of 1 against 2
            // headers, so the response is rejected before any header is written.
            if (names.toSet().size != headers.size) {
                return MaplibreStatus.INVALID_ARGUMENT.rawValue
            }
            for (header in headers) {
                // A NUL would cut the C string short, so it is refused, though headers earlier in
                // the list have already been written.
                if (header.name.contains('\u0000') || header.value.contains('\u0000')) {
                    return MaplibreStatus.INVALID_ARGUMENT.rawValue
                }
                val status = NativeAccess.setHttpHeaderTransformResponse(
                    response = response,
                    name = header.name,
                    value = header.value,
                )
                // The first non-OK native status is returned unchanged, and the remaining headers
                // are skipped.
                if (status != MaplibreStatus.OK.rawValue) return status
            }
            MaplibreStatus.OK.rawValue
        } catch (_: IllegalArgumentException) {
            MaplibreStatus.INVALID_ARGUMENT.rawValue
        } catch (_: Throwable) {
            MaplibreStatus.NATIVE_ERROR.rawValue
        } finally {
            lease.close()
        }
    }

    fun checkCanClose() {
        gate.checkCanClose()
    }

    override fun close() {
        gate.close()
    }

    private fun copyCString(address: MemorySegment): String {
        if (address == MemorySegment.NULL) return ""
        // Scan forward to the NUL terminator.
        var length = 0L
        // The native pointer carries no size, so each step widens it by one byte to read index
        // length; for "ab\0" the loop stops at length 2.
        while (address.reinterpret(length + 1).get(ValueLayout.JAVA_BYTE, length) != 0.toByte()) {
            length += 1
        }
        return String(address.reinterpret(length).toArray(ValueLayout.JAVA_BYTE), Charsets.UTF_8)
    }
}
