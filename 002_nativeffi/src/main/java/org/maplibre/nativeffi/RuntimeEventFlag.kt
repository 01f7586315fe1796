/*
 * Models a set of runtime event kinds as bits in an unsigned 64-bit mask, with a named instance
 * and a raw constant for each single-bit event, plus three composite masks. Instances are made
 * only through the companion: `of` maps each named raw value back to its shared instance and wraps
 * any other value in a new one, so `or` and `and` results come back as named instances where a
 * name exists. Equality and hashing use only the raw mask, so two instances with the same bits are
 * interchangeable. `toString` renders the mask from the single-bit names.
 */
package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.values.flagLabel

/**
 * The constructor is private, so every instance comes from `of` or a companion field. The JvmName
 * gives Java a fixed getter name, which Kotlin would otherwise mangle because ULong is an inline
 * class.
 */
public class RuntimeEventFlag private constructor(@get:JvmName("getRawValue") public val rawValue: ULong) {
    /**
     * Bitwise union passed through `of`; MAP_IDLE or MAP_STYLE_LOADED gives 272, which has no name
     * and so becomes a new instance, while ALL_MAP_EVENTS or ALL_RUNTIME_EVENTS gives 67108862 and
     * returns ALL.
     */
    public infix fun or(other: RuntimeEventFlag): RuntimeEventFlag =
        of(rawValue or other.rawValue)

    /**
     * Bitwise intersection; masks with no common bit give 0, which `of` returns as NONE.
     */
    public infix fun and(other: RuntimeEventFlag): RuntimeEventFlag =
        of(rawValue and other.rawValue)

    /**
     * True when every bit of `other` is also set here, and this backs the `in` operator; NONE has
     * no bits, so it is contained in any flag. With 272, 272 and 256 equals 256, so MAP_IDLE in
     * that mask is true.
     */
    public operator fun contains(other: RuntimeEventFlag): Boolean =
        (rawValue and other.rawValue) == other.rawValue

    /**
     * Hands flagLabel the raw mask, the label for an empty mask and one name per single bit; the
     * composite masks are not in this list.
     */
    override fun toString(): String =
        flagLabel(
            raw = rawValue,
            empty = "NONE",
            flags = listOf(
                2uL to "MAP_CAMERA_WILL_CHANGE",
                4uL to "MAP_CAMERA_IS_CHANGING",
                8uL to "MAP_CAMERA_DID_CHANGE",
                16uL to "MAP_STYLE_LOADED",
                32uL to "MAP_LOADING_STARTED",
                64uL to "MAP_LOADING_FINISHED",
                128uL to "MAP_LOADING_FAILED",
                256uL to "MAP_IDLE",
                512uL to "MAP_RENDER_ERROR",
                1024uL to "MAP_RENDER_FRAME_STARTED",
                2048uL to "MAP_RENDER_FRAME_FINISHED",
                4096uL to "MAP_RENDER_MAP_STARTED",
                8192uL to "MAP_RENDER_MAP_FINISHED",
                16384uL to "MAP_STYLE_IMAGE_MISSING",
                32768uL to "MAP_TILE_ACTION",
                65536uL to "MAP_SOURCE_CHANGED",
                131072uL to "OFFLINE_REGION_STATUS_CHANGED",
                262144uL to "OFFLINE_REGION_RESPONSE_ERROR",
                524288uL to "OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED",
                1048576uL to "MAP_GLYPHS_REQUESTED",
                2097152uL to "MAP_GLYPHS_LOADED",
                4194304uL to "MAP_GLYPHS_ERROR",
                8388608uL to "MAP_SPRITE_REQUESTED",
                16777216uL to "MAP_SPRITE_LOADED",
                33554432uL to "MAP_SPRITE_ERROR",
            ),
        )

    /**
     * Compares only the raw masks, so a fresh instance from `of` equals any other instance with
     * the same bits.
     */
    override fun equals(other: Any?): Boolean =
        other is RuntimeEventFlag && other.rawValue == rawValue

    /**
     * Taken from the same raw mask as equals, so equal flags hash alike.
     */
    override fun hashCode(): Int = rawValue.hashCode()

    public companion object {
        @JvmField
        public val NONE: RuntimeEventFlag = RuntimeEventFlag(0uL)

        public const val NONE_VALUE: ULong = 0uL

        @JvmField
        public val MAP_CAMERA_WILL_CHANGE: RuntimeEventFlag = RuntimeEventFlag(2uL)

        public const val MAP_CAMERA_WILL_CHANGE_VALUE: ULong = 2uL

        @JvmField
        public val MAP_CAMERA_IS_CHANGING: RuntimeEventFlag = RuntimeEventFlag(4uL)

        public const val MAP_CAMERA_IS_CHANGING_VALUE: ULong = 4uL

        @JvmField
        public val MAP_CAMERA_DID_CHANGE: RuntimeEventFlag = RuntimeEventFlag(8uL)

        public const val MAP_CAMERA_DID_CHANGE_VALUE: ULong = 8uL

        @JvmField
        public val MAP_STYLE_LOADED: RuntimeEventFlag = RuntimeEventFlag(16uL)

        public const val MAP_STYLE_LOADED_VALUE: ULong = 16uL

        @JvmField
        public val MAP_LOADING_STARTED: RuntimeEventFlag = RuntimeEventFlag(32uL)

        public const val MAP_LOADING_STARTED_VALUE: ULong = 32uL

        @JvmField
        public val MAP_LOADING_FINISHED: RuntimeEventFlag = RuntimeEventFlag(64uL)

        public const val MAP_LOADING_FINISHED_VALUE: ULong = 64uL

        @JvmField
        public val MAP_LOADING_FAILED: RuntimeEventFlag = RuntimeEventFlag(128uL)

        public const val MAP_LOADING_FAILED_VALUE: ULong = 128uL

        @JvmField
        public val MAP_IDLE: RuntimeEventFlag = RuntimeEventFlag(256uL)

        public const val MAP_IDLE_VALUE: ULong = 256uL

        @JvmField
        public val MAP_RENDER_ERROR: RuntimeEventFlag = RuntimeEventFlag(512uL)

        public const val MAP_RENDER_ERROR_VALUE: ULong = 512uL

        @JvmField
        public val MAP_RENDER_FRAME_STARTED: RuntimeEventFlag = RuntimeEventFlag(1024uL)

        public const val MAP_RENDER_FRAME_STARTED_VALUE: ULong = 1024uL

        @JvmField
        public val MAP_RENDER_FRAME_FINISHED: RuntimeEventFlag = RuntimeEventFlag(2048uL)

        public const val MAP_RENDER_FRAME_FINISHED_VALUE: ULong = 2048uL

        @JvmField
        public val MAP_RENDER_MAP_STARTED: RuntimeEventFlag = RuntimeEventFlag(4096uL)

        public const val MAP_RENDER_MAP_STARTED_VALUE: ULong = 4096uL

        @JvmField
        public val MAP_RENDER_MAP_FINISHED: RuntimeEventFlag = RuntimeEventFlag(8192uL)

        public const val MAP_RENDER_MAP_FINISHED_VALUE: ULong = 8192uL

        @JvmField
        public val MAP_STYLE_IMAGE_MISSING: RuntimeEventFlag = RuntimeEventFlag(16384uL)

        public const val MAP_STYLE_IMAGE_MISSING_VALUE: ULong = 16384uL

        @JvmField
        public val MAP_TILE_ACTION: RuntimeEventFlag = RuntimeEventFlag(32768uL)

        public const val MAP_TILE_ACTION_VALUE: ULong = 32768uL

        @JvmField
        public val MAP_SOURCE_CHANGED: RuntimeEventFlag = RuntimeEventFlag(65536uL)

        public const val MAP_SOURCE_CHANGED_VALUE: ULong = 65536uL

        @JvmField
        public val OFFLINE_REGION_STATUS_CHANGED: RuntimeEventFlag = RuntimeEventFlag(131072uL)

        public const val OFFLINE_REGION_STATUS_CHANGED_VALUE: ULong = 131072uL

        @JvmField
        public val OFFLINE_REGION_RESPONSE_ERROR: RuntimeEventFlag = RuntimeEventFlag(262144uL)

        public const val OFFLINE_REGION_RESPONSE_ERROR_VALUE: ULong = 262144uL

        @JvmField
        public val OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED: RuntimeEventFlag = RuntimeEventFlag(524288uL)

        public const val OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED_VALUE: ULong = 524288uL

        @JvmField
        public val MAP_GLYPHS_REQUESTED: RuntimeEventFlag = RuntimeEventFlag(1048576uL)

        public const val MAP_GLYPHS_REQUESTED_VALUE: ULong = 1048576uL

        @JvmField
        public val MAP_GLYPHS_LOADED: RuntimeEventFlag = RuntimeEventFlag(2097152uL)

        public const val MAP_GLYPHS_LOADED_VALUE: ULong = 2097152uL

        @JvmField
        public val MAP_GLYPHS_ERROR: RuntimeEventFlag = RuntimeEventFlag(4194304uL)

        public const val MAP_GLYPHS_ERROR_VALUE: ULong = 4194304uL

        @JvmField
        public val MAP_SPRITE_REQUESTED: RuntimeEventFlag = RuntimeEventFlag(8388608uL)

        public const val MAP_SPRITE_REQUESTED_VALUE: ULong = 8388608uL

        @JvmField
        public val MAP_SPRITE_LOADED: RuntimeEventFlag = RuntimeEventFlag(16777216uL)

        public const val MAP_SPRITE_LOADED_VALUE: ULong = 16777216uL

        @JvmField
        public val MAP_SPRITE_ERROR: RuntimeEventFlag = RuntimeEventFlag(33554432uL)

        public const val MAP_SPRITE_ERROR_VALUE: ULong = 33554432uL

        // Every map flag: bits 1 through 16 (2 to 65536, summing to 131070) plus bits 20 through
        // 25 (1048576 to 33554432, summing to 66060288), giving 66191358; the three offline region
        // bits are left out.
        @JvmField
        public val ALL_MAP_EVENTS: RuntimeEventFlag = RuntimeEventFlag(66191358uL)

        public const val ALL_MAP_EVENTS_VALUE: ULong = 66191358uL

        // The three offline region bits: 131072 + 262144 + 524288 = 917504.
        @JvmField
        public val ALL_RUNTIME_EVENTS: RuntimeEventFlag = RuntimeEventFlag(917504uL)

        public const val ALL_RUNTIME_EVENTS_VALUE: ULong = 917504uL

        // Union of the two composites above: 66191358 + 917504 = 67108862, which is bits 1 through
        // 25 all set.
        @JvmField
        public val ALL: RuntimeEventFlag = RuntimeEventFlag(67108862uL)

        public const val ALL_VALUE: ULong = 67108862uL

        // Returns the shared companion instance for each named raw value, the three composites
        // included; any other value, such as a mix of flags or a bit with no name, gets a fresh
        // instance. The branch values must match the constants above, otherwise a named value
        // would be wrapped anew instead of reusing its instance, though it would still compare
        // equal.
        @JvmStatic
        @JvmName("of")
        public fun of(rawValue: ULong): RuntimeEventFlag =
            when (rawValue) {
                0uL -> NONE
                2uL -> MAP_CAMERA_WILL_CHANGE
                4uL -> MAP_CAMERA_IS_CHANGING
                8uL -> MAP_CAMERA_DID_CHANGE
                16uL -> MAP_STYLE_LOADED
                32uL -> MAP_LOADING_STARTED
                64uL -> MAP_LOADING_FINISHED
                128uL -> MAP_LOADING_FAILED
                256uL -> MAP_IDLE
                512uL -> MAP_RENDER_ERROR
                1024uL -> MAP_RENDER_FRAME_STARTED
                2048uL -> MAP_RENDER_FRAME_FINISHED
                4096uL -> MAP_RENDER_MAP_STARTED
                8192uL -> MAP_RENDER_MAP_FINISHED
                16384uL -> MAP_STYLE_IMAGE_MISSING
                32768uL -> MAP_TILE_ACTION
                65536uL -> MAP_SOURCE_CHANGED
                131072uL -> OFFLINE_REGION_STATUS_CHANGED
                262144uL -> OFFLINE_REGION_RESPONSE_ERROR
                524288uL -> OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED
                1048576uL -> MAP_GLYPHS_REQUESTED
                2097152uL -> MAP_GLYPHS_LOADED
                4194304uL -> MAP_GLYPHS_ERROR
                8388608uL -> MAP_SPRITE_REQUESTED
                16777216uL -> MAP_SPRITE_LOADED
                33554432uL -> MAP_SPRITE_ERROR
                66191358uL -> ALL_MAP_EVENTS
                917504uL -> ALL_RUNTIME_EVENTS
                67108862uL -> ALL
                else -> RuntimeEventFlag(rawValue)
            }
    }
}
