package org.maplibre.nativeffi

import kotlin.jvm.JvmStatic

/**
 * Style-source feature-state selector.
 *
 * `sourceLayerId` and `stateKey` default to the empty string and `featureId`
 * defaults to null.
 */
data class FeatureStateSelector(
    val sourceId: String,
    val sourceLayerId: String = "",
    val featureId: FeatureId? = null,
    val stateKey: String = "",
) {
    /** Returns a copy with [sourceLayerId] replaced. */
    @PublishedApi
    internal fun withSourceLayerId(sourceLayerId: String): FeatureStateSelector {
        // The receiver is left unchanged, so with* calls can be chained from of().
        return copy(sourceLayerId = sourceLayerId)
    }

    /** Returns a copy with [featureId] replaced. */
    @PublishedApi
    internal fun withFeatureId(featureId: FeatureId): FeatureStateSelector {
        // Only a non-null ID can be set here. A null featureId comes only from the constructor
        // default.
        return copy(featureId = featureId)
    }

    /** Returns a copy with [stateKey] replaced. */
    @PublishedApi
    internal fun withStateKey(stateKey: String): FeatureStateSelector {
        return copy(stateKey = stateKey)
    }

    companion object {
        /**
         * Creates a selector for [sourceId] with all other fields at their
         * defaults.
         */
        @JvmStatic
        @PublishedApi
        internal fun of(sourceId: String): FeatureStateSelector {
            // The empty-string layer and state key and the null featureId all come from the
            // constructor defaults.
            return FeatureStateSelector(sourceId = sourceId)
        }
    }
}
