/*
 * A function object that forwards each Long it receives to owner.renderSession.
 */
package org.maplibre.nativeffi.generated

internal class RenderSessionDisposer(
    private val owner: GeneratedOwnerDisposal,
) : (Long) -> Unit {
    override fun invoke(value: Long) = owner.renderSession(value)
}
