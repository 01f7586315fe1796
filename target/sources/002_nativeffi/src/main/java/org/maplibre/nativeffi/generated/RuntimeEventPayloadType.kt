package org.maplibre.nativeffi.generated

/**
 * A wrapper class instead of an enum, so it can hold any UInt, including values with no named
 * constant, such as 3.
 */
data class RuntimeEventPayloadType(val rawValue: UInt) {
    companion object {
        val NONE = RuntimeEventPayloadType(0u)
        val RENDER_FRAME = RuntimeEventPayloadType(1u)
        val RENDER_MAP = RuntimeEventPayloadType(2u)
        val TILE_ACTION = RuntimeEventPayloadType(4u)
        val OFFLINE_REGION_STATUS = RuntimeEventPayloadType(5u)
        val OFFLINE_REGION_RESPONSE_ERROR = RuntimeEventPayloadType(6u)
        val OFFLINE_REGION_TILE_COUNT_LIMIT = RuntimeEventPayloadType(7u)
    }

    /**
     * Values without a name print their raw number, so 3 becomes "RuntimeEventPayloadType(3)".
     */
    override fun toString(): String = when (rawValue) {
        NONE.rawValue -> "NONE"
        RENDER_FRAME.rawValue -> "RENDER_FRAME"
        RENDER_MAP.rawValue -> "RENDER_MAP"
        TILE_ACTION.rawValue -> "TILE_ACTION"
        OFFLINE_REGION_STATUS.rawValue -> "OFFLINE_REGION_STATUS"
        OFFLINE_REGION_RESPONSE_ERROR.rawValue -> "OFFLINE_REGION_RESPONSE_ERROR"
        OFFLINE_REGION_TILE_COUNT_LIMIT.rawValue -> "OFFLINE_REGION_TILE_COUNT_LIMIT"
        else -> "RuntimeEventPayloadType($rawValue)"
    }
}
