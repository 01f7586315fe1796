package org.maplibre.nativeffi.internal.callback

/**
 * Collects the callback roots and native registrations of one call. Unless they were accepted,
 * closing releases the roots; the native registrations still held are released on close.
 */
internal class CallbackRegistrationScope : AutoCloseable {

    private val roots = mutableListOf<Pair<Long, CallbackRoot>>()
    private val natives = mutableListOf<NativeRegistration>()
    private var accepted = false

    fun register(value: Any): Long {
        val root = CallbackRoot(value)
        val token = CallbackRoots.retain(root)
        try {
            // If recording the root fails, the caller never receives the token, so release it here.
            roots.add(token to root)
            return token
        } catch (error: Throwable) {
            CallbackRoots.release(token)
            throw error
        }
    }

    fun native(registration: NativeRegistration) {
        // Consuming first makes a registration already claimed by another call throw before it is
        // listed, so this scope never releases user data it does not own.
        registration.consume()
        natives.add(registration)
    }

    fun handOff() = natives.clear()

    fun accept(owner: CallbackOwner) {
        // After accept the tokens stay live and the natives list is emptied, so close releases
        // neither.
        accepted = true
        handOff()
        for ((_, root) in roots) owner.retain(root)
    }

    override fun close() {
        if (!accepted) {
            for (i in roots.indices.reversed()) CallbackRoots.release(roots[i].first)
        }
        roots.clear()
        for (i in natives.indices.reversed()) natives[i].release()
        natives.clear()
    }
}
