package org.maplibre.nativeffi

/**
 * Function object that passes each Long handle on to receiver.renderSession.
 */
internal class MapHandleAttachOpenGlSurface12(private val receiver: GeneratedOwnerDisposal) : (Long) -> Unit {
    override fun invoke(handle: Long) = receiver.renderSession(handle)
}
