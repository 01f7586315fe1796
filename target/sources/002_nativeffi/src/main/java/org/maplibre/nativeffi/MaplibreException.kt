package org.maplibre.nativeffi

/**
 * Base unchecked exception for the Kotlin binding.
 *
 * The message combines [status] with [diagnostic], or a placeholder text when no diagnostic is available.
 */
public open class MaplibreException internal constructor(
    public val status: Status,
    public val diagnostic: String,
    @get:JvmName("getGeneration")
    public val generation: Long = 0L,
) : RuntimeException(
        "$status: ${diagnostic.ifBlank { "No native diagnostic available." }}",
    )
