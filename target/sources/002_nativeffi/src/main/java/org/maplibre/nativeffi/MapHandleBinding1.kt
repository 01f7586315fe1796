package org.maplibre.nativeffi

/**
 * Function object that passes each Long handle on to receiver.map.
 */
internal class MapHandleBinding1(private val receiver: GeneratedOwnerDisposal) : (Long) -> Unit {
    override fun invoke(handle: Long) = receiver.map(handle)
}
