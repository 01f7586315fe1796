package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.c.C
import org.maplibre.nativeffi.internal.call.nativeCall
import org.maplibre.nativeffi.internal.call.nativeClose
import org.maplibre.nativeffi.internal.lifecycle.HandleState
import org.maplibre.nativeffi.internal.lifecycle.disposeWhenUnreachable
import org.maplibre.nativeffi.internal.memory.readBytes
import org.maplibre.nativeffi.internal.memory.readSize
import org.maplibre.nativeffi.internal.memory.w

import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/** Handle to a parsed style expression. */
public class StyleExpressionHandle private constructor(
    handle: Long,
) : AutoCloseable {
    internal val binding = HandleState("StyleExpressionHandle", handle, GeneratedOwnerDisposal::styleExpression)
    /**
     * Lets the disposer free the native expression if this object becomes unreachable without
     * release.
     */
    private val cleanup = disposeWhenUnreachable(this, binding)
    public val id: ULong
        @JvmName("getId") get() = binding.handle.toULong()
    public val isClosed: Boolean get() = binding.isReleased

    /** Evaluates this expression and returns the result as text. */
    public fun evaluate(inputs: StyleExpressionInputs? = null): String {
        return nativeCall(this, binding) {
            // Without inputs, the native call receives 0 in place of an inputs pointer.
            val nativeInputs = inputs?.let { value -> writeStyleExpressionInputs(value) } ?: 0L
            val textLength = allocate(w(4, 8), w(4, 8))
            // Grow the buffer until the reported length fits.
            var textCapacity = 256L
            var textStorage = allocate(textCapacity, 1)
            while (true) {
                check(C.mln_style_expression_evaluate(handle, nativeInputs, textStorage, textCapacity, textLength, diagnostic))
                val written = readSize(textLength)
                // The result only fits when the reported length is below the capacity, which
                // leaves one byte spare; a report of 300 against 256 retries with a 301-byte
                // buffer.
                if (written < textCapacity.toULong()) {
                    return@nativeCall readBytes(textStorage, readSize(textLength)).decodeToString()
                }
                textCapacity = written.toLong() + 1L
                textStorage = allocate(textCapacity, 1)
            }
            error("unreachable")
        }
    }

    /** Returns information about this expression. */
    public fun getInfo(): StyleExpressionInfo = nativeCall(this, binding) {
        val out = sized(8, 4)
        check(C.mln_style_expression_get_info(handle, out, diagnostic))
        readStyleExpressionInfo(out)
    }

    /** Releases this handle. */
    public fun release() {
        nativeClose(this, binding) { C.mln_style_expression_release(handle) }
    }
    /**
     * Delegates to release, so a use block frees the native expression.
     */
    override fun close() = release()
    public override fun toString(): String = "StyleExpressionHandle(id=0x${binding.handle.toString(16)}, closed=$isClosed)"

    public companion object {
        /** Parses a style expression. */
        @JvmStatic
        public fun create(expression: String, options: StyleExpressionOptions? = null): StyleExpressionHandle = nativeCall(null, null) {
            val out = allocate(8, w(8, 8, 4))
            check(C.mln_style_expression_create(view(expression), options?.let { value -> writeStyleExpressionOptions(value) } ?: 0L, out, diagnostic))
            // Hands the new native handle to adopt with the same disposer the instance uses, then
            // wraps it.
            adopt(out, GeneratedOwnerDisposal::styleExpression) { wrap(it) }
        }

        internal fun wrap(handle: Long): StyleExpressionHandle = StyleExpressionHandle(handle)

    }
}
