package org.maplibre.nativeffi

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName

/**
 * Render session lifecycle state.
 */
public class RenderSessionState
    private constructor(
        @get:JvmName("getRawValue")
        public val rawValue: UInt,
    ) {
        public companion object {
            @JvmField public val ATTACHING: RenderSessionState = RenderSessionState(1u)

            public const val ATTACHING_VALUE: UInt = 1u

            @JvmField public val ATTACHED: RenderSessionState = RenderSessionState(2u)

            public const val ATTACHED_VALUE: UInt = 2u

            @JvmField public val DETACHING: RenderSessionState = RenderSessionState(3u)

            public const val DETACHING_VALUE: UInt = 3u

            @JvmField public val DETACHED: RenderSessionState = RenderSessionState(4u)

            public const val DETACHED_VALUE: UInt = 4u

            @JvmField public val FAILED: RenderSessionState = RenderSessionState(5u)

            public const val FAILED_VALUE: UInt = 5u

            @JvmField public val ABANDONED: RenderSessionState = RenderSessionState(6u)

            public const val ABANDONED_VALUE: UInt = 6u

            @JvmStatic
            @JvmName("of")
            public fun of(rawValue: UInt): RenderSessionState = when (rawValue) {
                ATTACHING.rawValue -> ATTACHING
                ATTACHED.rawValue -> ATTACHED
                DETACHING.rawValue -> DETACHING
                DETACHED.rawValue -> DETACHED
                FAILED.rawValue -> FAILED
                ABANDONED.rawValue -> ABANDONED
                else -> RenderSessionState(rawValue)
            }
        }

        // `when` matches with equals, so an instance that is equal by value still gets its name.
        override fun toString(): String = when (this) {
            ATTACHING -> "ATTACHING"

            ATTACHED -> "ATTACHED"

            DETACHING -> "DETACHING"

            DETACHED -> "DETACHED"

            FAILED -> "FAILED"

            ABANDONED -> "ABANDONED"

            else -> "RenderSessionState($rawValue)"
        }

        // Equality depends only on rawValue, so two separate of(7u) results are equal. hashCode
        // agrees with this.
        override fun equals(other: Any?): Boolean = other is RenderSessionState && other.rawValue == rawValue

        override fun hashCode(): Int = rawValue.hashCode()
    }
