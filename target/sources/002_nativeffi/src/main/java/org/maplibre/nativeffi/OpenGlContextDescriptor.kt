package org.maplibre.nativeffi

import kotlin.PublishedApi
import kotlin.jvm.JvmStatic

/**
 * Ownership defaults to SHARED, and of() relies on that default.
 */
public data class OpenGlContextDescriptor(
    val ownership: OpenGlContextOwnership = OpenGlContextOwnership.SHARED,
    val data: OpenGlContextDescriptorData,
) {
    /**
     * copy() returns a new descriptor and leaves the receiver unchanged.
     */
    @PublishedApi
    internal fun withOwnership(ownership: OpenGlContextOwnership): OpenGlContextDescriptor =
        copy(ownership = ownership)

    internal companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(data: OpenGlContextDescriptorData): OpenGlContextDescriptor =
            OpenGlContextDescriptor(
                data = data,
            )
    }
}
