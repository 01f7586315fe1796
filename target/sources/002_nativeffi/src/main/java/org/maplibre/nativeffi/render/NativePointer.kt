package org.maplibre.nativeffi.render

import org.maplibre.nativeffi.internal.lifecycle.ViewScope

class NativePointer private constructor(
    private val addressValue: Long,
    private val scope: ViewScope?,
) {
    val address: Long
        get() {
            ensureActive()
            return addressValue
        }

    fun isNull(): Boolean {
        ensureActive()
        return addressValue == 0L
    }

    /**
     * Both pointers' scopes are checked first. Scope is not part of equality, so one address under
     * two scopes compares equal.
     */
    override fun equals(other: Any?): Boolean {
        ensureActive()
        if (other !is NativePointer) return false
        other.ensureActive()
        return addressValue == other.addressValue
    }

    override fun hashCode(): Int {
        ensureActive()
        return addressValue.hashCode()
    }

    override fun toString(): String {
        ensureActive()
        // Hex form, e.g. 255 prints "0xff". A negative address prints with a minus sign.
        return "NativePointer[address=0x${addressValue.toString(16)}]"
    }

    private fun ensureActive() {
        scope?.ensureActive()
    }

    companion object {
        val NULL_POINTER: NativePointer = NativePointer(0L, null)
        fun ofAddress(address: Long): NativePointer {
            // Address 0 always maps to the shared, unscoped NULL_POINTER.
            return if (address == 0L) NULL_POINTER else NativePointer(address, null)
        }

        internal fun scoped(address: Long, scope: ViewScope): NativePointer {
            return if (address == 0L) NULL_POINTER else NativePointer(address, scope)
        }
    }
}
