package org.maplibre.nativeffi

import kotlin.jvm.JvmStatic

/**
 * EGL OpenGL ES client context descriptor.
 *
 * Holds the raw EGL display, config and share-context handles together with
 * the `getProcAddress` loader pointer.
 */
data class EglContextDescriptor(
    val display: NativePointer,
    val config: NativePointer,
    val shareContext: NativePointer,
    val clientApi: OpenGlClientApi = OpenGlClientApi.UNSPECIFIED,
    val getProcAddress: NativePointer,
) {
    /** Returns a copy with [clientApi] replaced. */
    @PublishedApi
    internal fun withClientApi(clientApi: OpenGlClientApi): EglContextDescriptor {
        // copy keeps display, config, shareContext and getProcAddress as they are. Only the client
        // API changes.
        return copy(clientApi = clientApi)
    }

    /**
     * Java cannot use Kotlin default arguments, so this factory gives Java callers a way to omit
     * clientApi.
     */
    companion object {
        /**
         * Creates a descriptor whose client API is left at its default,
         * [OpenGlClientApi.UNSPECIFIED].
         */
        @JvmStatic
        @PublishedApi
        internal fun of(
            display: NativePointer,
            config: NativePointer,
            shareContext: NativePointer,
            getProcAddress: NativePointer,
        ): EglContextDescriptor {
            // Named arguments are required here because clientApi comes before getProcAddress in
            // the constructor. Leaving it out applies UNSPECIFIED.
            return EglContextDescriptor(
                display = display,
                config = config,
                shareContext = shareContext,
                getProcAddress = getProcAddress,
            )
        }
    }
}
