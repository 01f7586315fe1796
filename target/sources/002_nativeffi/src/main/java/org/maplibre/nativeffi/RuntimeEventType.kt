package org.maplibre.nativeffi

/**
 * Open set of event codes wrapped around a UInt. Values without a named constant are kept rather
 * than rejected, so unknown codes still pass through. The getter is renamed because Kotlin mangles
 * the JVM names of members that use UInt, which would leave them unreachable from Java.
 */
class RuntimeEventType internal constructor(@get:JvmName("getRawValue") val rawValue: UInt) {
    /**
     * Matching goes through equals, so any instance holding a known raw value prints its name.
     * Other values print as, for example, "RuntimeEventType(42)".
     */
    override fun toString(): String =
        when (this) {
            MAP_CAMERA_WILL_CHANGE -> "MAP_CAMERA_WILL_CHANGE"
            MAP_CAMERA_IS_CHANGING -> "MAP_CAMERA_IS_CHANGING"
            MAP_CAMERA_DID_CHANGE -> "MAP_CAMERA_DID_CHANGE"
            MAP_STYLE_LOADED -> "MAP_STYLE_LOADED"
            MAP_LOADING_STARTED -> "MAP_LOADING_STARTED"
            MAP_LOADING_FINISHED -> "MAP_LOADING_FINISHED"
            MAP_LOADING_FAILED -> "MAP_LOADING_FAILED"
            MAP_IDLE -> "MAP_IDLE"
            MAP_RENDER_ERROR -> "MAP_RENDER_ERROR"
            MAP_RENDER_FRAME_STARTED -> "MAP_RENDER_FRAME_STARTED"
            MAP_RENDER_FRAME_FINISHED -> "MAP_RENDER_FRAME_FINISHED"
            MAP_RENDER_MAP_STARTED -> "MAP_RENDER_MAP_STARTED"
            MAP_RENDER_MAP_FINISHED -> "MAP_RENDER_MAP_FINISHED"
            MAP_STYLE_IMAGE_MISSING -> "MAP_STYLE_IMAGE_MISSING"
            MAP_TILE_ACTION -> "MAP_TILE_ACTION"
            MAP_SOURCE_CHANGED -> "MAP_SOURCE_CHANGED"
            OFFLINE_REGION_STATUS_CHANGED -> "OFFLINE_REGION_STATUS_CHANGED"
            OFFLINE_REGION_RESPONSE_ERROR -> "OFFLINE_REGION_RESPONSE_ERROR"
            OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED -> "OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED"
            MAP_GLYPHS_REQUESTED -> "MAP_GLYPHS_REQUESTED"
            MAP_GLYPHS_LOADED -> "MAP_GLYPHS_LOADED"
            MAP_GLYPHS_ERROR -> "MAP_GLYPHS_ERROR"
            MAP_SPRITE_REQUESTED -> "MAP_SPRITE_REQUESTED"
            MAP_SPRITE_LOADED -> "MAP_SPRITE_LOADED"
            MAP_SPRITE_ERROR -> "MAP_SPRITE_ERROR"
            else -> "RuntimeEventType($rawValue)"
        }

    /**
     * Identity is the raw value alone. An instance built for 3 therefore equals
     * MAP_CAMERA_DID_CHANGE even when it is a different object.
     */
    override fun equals(other: Any?): Boolean = other is RuntimeEventType && other.rawValue == rawValue

    /**
     * Kept consistent with equals so that instances work as map keys and set members.
     */
    override fun hashCode(): Int = rawValue.hashCode()

    companion object {
        // Each code has a const for use in when-branches and Java switch statements, plus a
        // @JvmField instance that Java sees as a static field. Codes run from 1 to 25, and 0 has
        // no name.
        const val MAP_CAMERA_WILL_CHANGE_VALUE: UInt = 1u
        @JvmField
        val MAP_CAMERA_WILL_CHANGE = RuntimeEventType(MAP_CAMERA_WILL_CHANGE_VALUE)
        const val MAP_CAMERA_IS_CHANGING_VALUE: UInt = 2u
        @JvmField
        val MAP_CAMERA_IS_CHANGING = RuntimeEventType(MAP_CAMERA_IS_CHANGING_VALUE)
        const val MAP_CAMERA_DID_CHANGE_VALUE: UInt = 3u
        @JvmField
        val MAP_CAMERA_DID_CHANGE = RuntimeEventType(MAP_CAMERA_DID_CHANGE_VALUE)
        const val MAP_STYLE_LOADED_VALUE: UInt = 4u
        @JvmField
        val MAP_STYLE_LOADED = RuntimeEventType(MAP_STYLE_LOADED_VALUE)
        const val MAP_LOADING_STARTED_VALUE: UInt = 5u
        @JvmField
        val MAP_LOADING_STARTED = RuntimeEventType(MAP_LOADING_STARTED_VALUE)
        const val MAP_LOADING_FINISHED_VALUE: UInt = 6u
        @JvmField
        val MAP_LOADING_FINISHED = RuntimeEventType(MAP_LOADING_FINISHED_VALUE)
        const val MAP_LOADING_FAILED_VALUE: UInt = 7u
        @JvmField
        val MAP_LOADING_FAILED = RuntimeEventType(MAP_LOADING_FAILED_VALUE)
        const val MAP_IDLE_VALUE: UInt = 8u
        @JvmField
        val MAP_IDLE = RuntimeEventType(MAP_IDLE_VALUE)
        const val MAP_RENDER_ERROR_VALUE: UInt = 9u
        @JvmField
        val MAP_RENDER_ERROR = RuntimeEventType(MAP_RENDER_ERROR_VALUE)
        const val MAP_RENDER_FRAME_STARTED_VALUE: UInt = 10u
        @JvmField
        val MAP_RENDER_FRAME_STARTED = RuntimeEventType(MAP_RENDER_FRAME_STARTED_VALUE)
        const val MAP_RENDER_FRAME_FINISHED_VALUE: UInt = 11u
        @JvmField
        val MAP_RENDER_FRAME_FINISHED = RuntimeEventType(MAP_RENDER_FRAME_FINISHED_VALUE)
        const val MAP_RENDER_MAP_STARTED_VALUE: UInt = 12u
        @JvmField
        val MAP_RENDER_MAP_STARTED = RuntimeEventType(MAP_RENDER_MAP_STARTED_VALUE)
        const val MAP_RENDER_MAP_FINISHED_VALUE: UInt = 13u
        @JvmField
        val MAP_RENDER_MAP_FINISHED = RuntimeEventType(MAP_RENDER_MAP_FINISHED_VALUE)
        const val MAP_STYLE_IMAGE_MISSING_VALUE: UInt = 14u
        @JvmField
        val MAP_STYLE_IMAGE_MISSING = RuntimeEventType(MAP_STYLE_IMAGE_MISSING_VALUE)
        const val MAP_TILE_ACTION_VALUE: UInt = 15u
        @JvmField
        val MAP_TILE_ACTION = RuntimeEventType(MAP_TILE_ACTION_VALUE)
        const val MAP_SOURCE_CHANGED_VALUE: UInt = 16u
        @JvmField
        val MAP_SOURCE_CHANGED = RuntimeEventType(MAP_SOURCE_CHANGED_VALUE)
        const val OFFLINE_REGION_STATUS_CHANGED_VALUE: UInt = 17u
        @JvmField
        val OFFLINE_REGION_STATUS_CHANGED = RuntimeEventType(OFFLINE_REGION_STATUS_CHANGED_VALUE)
        const val OFFLINE_REGION_RESPONSE_ERROR_VALUE: UInt = 18u
        @JvmField
        val OFFLINE_REGION_RESPONSE_ERROR = RuntimeEventType(OFFLINE_REGION_RESPONSE_ERROR_VALUE)
        const val OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED_VALUE: UInt = 19u
        @JvmField
        val OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED = RuntimeEventType(
            OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED_VALUE
        )
        const val MAP_GLYPHS_REQUESTED_VALUE: UInt = 20u
        @JvmField
        val MAP_GLYPHS_REQUESTED = RuntimeEventType(MAP_GLYPHS_REQUESTED_VALUE)
        const val MAP_GLYPHS_LOADED_VALUE: UInt = 21u
        @JvmField
        val MAP_GLYPHS_LOADED = RuntimeEventType(MAP_GLYPHS_LOADED_VALUE)
        const val MAP_GLYPHS_ERROR_VALUE: UInt = 22u
        @JvmField
        val MAP_GLYPHS_ERROR = RuntimeEventType(MAP_GLYPHS_ERROR_VALUE)
        const val MAP_SPRITE_REQUESTED_VALUE: UInt = 23u
        @JvmField
        val MAP_SPRITE_REQUESTED = RuntimeEventType(MAP_SPRITE_REQUESTED_VALUE)
        const val MAP_SPRITE_LOADED_VALUE: UInt = 24u
        @JvmField
        val MAP_SPRITE_LOADED = RuntimeEventType(MAP_SPRITE_LOADED_VALUE)
        const val MAP_SPRITE_ERROR_VALUE: UInt = 25u
        @JvmField
        val MAP_SPRITE_ERROR = RuntimeEventType(MAP_SPRITE_ERROR_VALUE)

        // Known codes return the shared instance. Any other value, including 0, yields a new
        // instance on each call and never throws, so compare with equals rather than identity. The
        // explicit JVM name avoids the mangling a UInt parameter would cause.
        @JvmStatic
        @JvmName("of")
        fun of(rawValue: UInt): RuntimeEventType =
            when (rawValue) {
                MAP_CAMERA_WILL_CHANGE_VALUE -> MAP_CAMERA_WILL_CHANGE
                MAP_CAMERA_IS_CHANGING_VALUE -> MAP_CAMERA_IS_CHANGING
                MAP_CAMERA_DID_CHANGE_VALUE -> MAP_CAMERA_DID_CHANGE
                MAP_STYLE_LOADED_VALUE -> MAP_STYLE_LOADED
                MAP_LOADING_STARTED_VALUE -> MAP_LOADING_STARTED
                MAP_LOADING_FINISHED_VALUE -> MAP_LOADING_FINISHED
                MAP_LOADING_FAILED_VALUE -> MAP_LOADING_FAILED
                MAP_IDLE_VALUE -> MAP_IDLE
                MAP_RENDER_ERROR_VALUE -> MAP_RENDER_ERROR
                MAP_RENDER_FRAME_STARTED_VALUE -> MAP_RENDER_FRAME_STARTED
                MAP_RENDER_FRAME_FINISHED_VALUE -> MAP_RENDER_FRAME_FINISHED
                MAP_RENDER_MAP_STARTED_VALUE -> MAP_RENDER_MAP_STARTED
                MAP_RENDER_MAP_FINISHED_VALUE -> MAP_RENDER_MAP_FINISHED
                MAP_STYLE_IMAGE_MISSING_VALUE -> MAP_STYLE_IMAGE_MISSING
                MAP_TILE_ACTION_VALUE -> MAP_TILE_ACTION
                MAP_SOURCE_CHANGED_VALUE -> MAP_SOURCE_CHANGED
                OFFLINE_REGION_STATUS_CHANGED_VALUE -> OFFLINE_REGION_STATUS_CHANGED
                OFFLINE_REGION_RESPONSE_ERROR_VALUE -> OFFLINE_REGION_RESPONSE_ERROR
                OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED_VALUE ->
                    OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED
                MAP_GLYPHS_REQUESTED_VALUE -> MAP_GLYPHS_REQUESTED
                MAP_GLYPHS_LOADED_VALUE -> MAP_GLYPHS_LOADED
                MAP_GLYPHS_ERROR_VALUE -> MAP_GLYPHS_ERROR
                MAP_SPRITE_REQUESTED_VALUE -> MAP_SPRITE_REQUESTED
                MAP_SPRITE_LOADED_VALUE -> MAP_SPRITE_LOADED
                MAP_SPRITE_ERROR_VALUE -> MAP_SPRITE_ERROR
                else -> RuntimeEventType(rawValue)
            }
    }
}
