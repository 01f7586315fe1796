package org.maplibre.nativeffi

import kotlin.jvm.JvmStatic

/**
 * Style transition timing options.
 */
data class StyleTransitionOptions
    /**
     * Each field stays null until set, so null marks a value as not given rather than zero or
     * false. Instances are immutable: every with* builder returns a copy, so calls chain from of()
     * and never alter a shared instance.
     */
    constructor(
        /** Transition duration in milliseconds. */
        val durationMs: Double? = null,
        /** Transition delay in milliseconds. */
        val delayMs: Double? = null,
        /** Whether placement transitions are enabled. */
        val enablePlacementTransitions: Boolean? = null,
    ) {
        companion object {
            /** Creates empty transition options. */
            @JvmStatic
            @PublishedApi
            internal fun of(): StyleTransitionOptions = StyleTransitionOptions()
        }

        /** Returns a copy with [durationMs] set. */
        @PublishedApi
        internal fun withDurationMs(durationMs: Double): StyleTransitionOptions =
            copy(durationMs = durationMs)

        /** Returns a copy with [delayMs] set. */
        @PublishedApi
        internal fun withDelayMs(delayMs: Double): StyleTransitionOptions = copy(delayMs = delayMs)

        /** Returns a copy with [enablePlacementTransitions] set. */
        @PublishedApi
        internal fun withEnablePlacementTransitions(
            enablePlacementTransitions: Boolean,
        ): StyleTransitionOptions = copy(enablePlacementTransitions = enablePlacementTransitions)
    }
