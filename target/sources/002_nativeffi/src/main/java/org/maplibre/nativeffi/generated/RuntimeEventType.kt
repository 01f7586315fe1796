package org.maplibre.nativeffi.generated

/**
 * Equality comes from the data class, so any instance with the same rawValue equals the matching
 * constant below. The codes have gaps: 9, 11, 12 and 22 have no name here.
 */
data class RuntimeEventType internal constructor(val rawValue: UInt) {
    /**
     * Unnamed codes, such as 9, print as RuntimeEventType(9) rather than throwing, so they can
     * still be logged.
     */
    override fun toString(): String =
        when (rawValue) {
            1u -> "MAP_CAMERA_WILL_CHANGE"
            2u -> "MAP_CAMERA_IS_CHANGING"
            3u -> "MAP_CAMERA_DID_CHANGE"
            4u -> "MAP_STYLE_LOADED"
            5u -> "MAP_LOADING_STARTED"
            6u -> "MAP_LOADING_FINISHED"
            7u -> "MAP_LOADING_FAILED"
            8u -> "MAP_IDLE"
            10u -> "MAP_RENDER_ERROR"
            13u -> "MAP_RENDER_FRAME_STARTED"
            14u -> "MAP_RENDER_FRAME_FINISHED"
            15u -> "MAP_RENDER_MAP_STARTED"
            16u -> "MAP_RENDER_MAP_FINISHED"
            17u -> "MAP_STYLE_IMAGE_MISSING"
            18u -> "MAP_TILE_ACTION"
            19u -> "OFFLINE_REGION_STATUS_CHANGED"
            20u -> "OFFLINE_REGION_RESPONSE_ERROR"
            21u -> "OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED"
            23u -> "MAP_SOURCE_CHANGED"
            else -> "RuntimeEventType($rawValue)"
        }

    /**
     * Each constant's raw value must match its toString branch above.
     */
    companion object {
        val MAP_CAMERA_WILL_CHANGE = RuntimeEventType(1u)
        val MAP_CAMERA_IS_CHANGING = RuntimeEventType(2u)
        val MAP_CAMERA_DID_CHANGE = RuntimeEventType(3u)
        val MAP_STYLE_LOADED = RuntimeEventType(4u)
        val MAP_LOADING_STARTED = RuntimeEventType(5u)
        val MAP_LOADING_FINISHED = RuntimeEventType(6u)
        val MAP_LOADING_FAILED = RuntimeEventType(7u)
        val MAP_IDLE = RuntimeEventType(8u)
        val MAP_RENDER_ERROR = RuntimeEventType(10u)
        val MAP_RENDER_FRAME_STARTED = RuntimeEventType(13u)
        val MAP_RENDER_FRAME_FINISHED = RuntimeEventType(14u)
        val MAP_RENDER_MAP_STARTED = RuntimeEventType(15u)
        val MAP_RENDER_MAP_FINISHED = RuntimeEventType(16u)
        val MAP_STYLE_IMAGE_MISSING = RuntimeEventType(17u)
        val MAP_TILE_ACTION = RuntimeEventType(18u)
        val OFFLINE_REGION_STATUS_CHANGED = RuntimeEventType(19u)
        val OFFLINE_REGION_RESPONSE_ERROR = RuntimeEventType(20u)
        val OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED = RuntimeEventType(21u)
        val MAP_SOURCE_CHANGED = RuntimeEventType(23u)
    }
}
