/*
 * Connects a native HTTP header transform hook to a Kotlin callback. The constructor binds invoke
 * to this instance, wraps it in an upcall stub in a shared arena, and fills a native descriptor
 * struct that points at the stub. Native code calls invoke with a resource kind, a C string URL
 * and a response struct. invoke enters the gate, asks the callback for replacement headers, checks
 * them and writes each one into the response. The gate is given arena.close() as its close action,
 * so the stub and descriptor live until the gate closes.
 */
package org.maplibre.nativeffi.internal.callback

import java.lang.foreign.Arena
import java.lang.foreign.Linker
import java.lang.foreign.MemorySegment
import java.lang.foreign.ValueLayout
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.util.Locale
import kotlin.text.Charsets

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
    private val arena: Arena = Arena.ofShared()
    private val gate = CallbackGate("HTTP header transform callbacks") { arena.close() }
    private val descriptor: MemorySegment

    init {
        // The looked-up signature has to match the native callback descriptor: an int status, a
        // user data pointer, an int kind, a URL pointer and a response pointer. bindTo fixes this
        // instance as the receiver.
        val method = MethodHandles.lookup().findVirtual(
            HttpHeaderTransformState::class.java,
            "invoke",
            MethodType.methodType(
                Int::class.javaPrimitiveType,
                MemorySegment::class.java,
                Int::class.javaPrimitiveType,
                MemorySegment::class.java,
                MemorySegment::class.java,
            ),
        ).bindTo(this)
        val callback = Linker.nativeLinker().upcallStub(
            method,
            mln_http_header_transform_callback.descriptor(),
            arena,
        )
        // The size field holds the struct's own byte size, and user_data stays NULL because the
        // bound handle already carries this instance.
        descriptor = mln_http_header_transform.allocate(arena).also {
            mln_http_header_transform.size(it, mln_http_header_transform.sizeof().toInt())
            mln_http_header_transform.callback(it, callback)
            mln_http_header_transform.user_data(it, MemorySegment.NULL)
        }
    }

    fun descriptor(): MemorySegment = descriptor

    fun invoke(
        userData: MemorySegment,
        rawKind: Int,
        url: MemorySegment,
        response: MemorySegment,
    ): Int {
        if (response == MemorySegment.NULL) {
            return MaplibreStatus.INVALID_ARGUMENT
        }
        // When the gate yields no scope, the call is refused with INVALID_ARGUMENT; an obtained
        // scope is released in the finally block.
        val scope = gate.enter() ?: return MaplibreStatus.INVALID_ARGUMENT
        return try {
            // The response size field is written before any header is set.
            mln_http_header_transform_response.size(
                response,
                mln_http_header_transform_response.sizeof().toInt(),
            )
            val replacement = callback.transform(
                HttpHeaderTransformRequest(
                    kind = ResourceKind.fromNative(rawKind),
                    url = copyCString(url),
                ),
            )
            // Names are compared case-insensitively, so "Accept" and "accept" collapse to a set of
            // 1 against a list of 2, and the whole reply is rejected before anything is written.
            val duplicate = replacement.map { header ->
                header.name.lowercase(Locale.ROOT)
            }.toSet().size != replacement.size
            if (duplicate) {
                return MaplibreStatus.INVALID_ARGUMENT
            }
            for (header in replacement) {
                // An embedded NUL would cut the name or value short on the native side, so such
                // headers are rejected.
                if (header.name.indexOf('\u0000') >= 0 || header.value.indexOf('\u0000') >= 0) {
                    return MaplibreStatus.INVALID_ARGUMENT
                }
                val status = NativeAccess.setHttpHeaderTransformResponse(
                    response,
                    header.name,
                    header.value,
                )
                if (status != MaplibreStatus.OK) {
                    return status
                }
            }
            MaplibreStatus.OK
        } catch (_: IllegalArgumentException) {
            // Other exceptions from the callback or the native writes become NATIVE_ERROR instead
            // of escaping through the upcall.
            MaplibreStatus.INVALID_ARGUMENT
        } catch (_: Throwable) {
            MaplibreStatus.NATIVE_ERROR
        } finally {
            scope.close()
        }
    }

    fun checkCanClose() = gate.checkCanClose()

    override fun close() = gate.close()

    /**
     * Finds the NUL terminator byte by byte, widening the view to length + 1 each step. For
     * "abc\0" the loop stops at length 3 and decodes three bytes as UTF-8. A NULL address gives an
     * empty string.
     */
    private fun copyCString(address: MemorySegment): String {
        if (address == MemorySegment.NULL) {
            return ""
        }
        var length = 0L
        while (
            address.reinterpret(length + 1L).get(ValueLayout.JAVA_BYTE, length) != 0.toByte()
        ) {
            length += 1L
        }
        return address.reinterpret(length).toArray(ValueLayout.JAVA_BYTE).toString(Charsets.UTF_8)
    }
}
