/*
 * Exposes the native map library's C preprocessor constants and a handful of its functions to Java
 * through the Foreign Function and Memory API. Integer codes for event types, mask bits, payload
 * tags, tile operations, resource kinds and statuses come from static accessor methods, so callers
 * never hard-code the numbers. Each bound function gets a private holder class whose static fields
 * describe the C signature, find the symbol and link a downcall handle. Public methods either hand
 * out those three pieces or call through the handle. Calls return the native status as a plain
 * int, and they can be logged when downcall tracing is switched on.
 */
package org.maplibre.nativeffi.internal.c;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.MethodHandle;

/**
 * Every member here is static, so callers use the class as a namespace of constants and downcall
 * entry points and never need an instance.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

    /**
     * Event-type codes are ints, while the mask constants below are longs because they are bit
     * flags meant to be ORed together. The (int)20L cast folds to the constant 20 at compile time.
     */
    private static final int MLN_RUNTIME_EVENT_OFFLINE_REGION_RESPONSE_ERROR = (int)20L;

    private static final int MLN_RUNTIME_EVENT_OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED = (int)21L;

    private static final int MLN_RUNTIME_EVENT_OFFLINE_OPERATION_COMPLETED = (int)22L;

    /**
     * Event code 23 is the highest event code in this file, and its mask bit is the top bit of
     * MLN_RUNTIME_EVENT_MASK_ALL.
     */
    private static final int MLN_RUNTIME_EVENT_MAP_CAMERA_TRANSITION_FINISHED = (int)23L;

    /**
     * A mask of zero selects no events. The defined bits start at 0x02, so bit 0 (value 1) belongs
     * to no named mask and is clear in every aggregate mask below.
     */
    private static final long MLN_RUNTIME_EVENT_MASK_NONE = 0L;

    /**
     * Map-side masks fill bits 1 through 18 without gaps, from 0x02 up to 0x40000, with each
     * constant doubling the previous one.
     */
    private static final long MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_WILL_CHANGE = 2L;

    private static final long MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_IS_CHANGING = 4L;

    private static final long MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_DID_CHANGE = 8L;

    private static final long MLN_RUNTIME_EVENT_MASK_MAP_STYLE_LOADED = 16L;

    private static final long MLN_RUNTIME_EVENT_MASK_MAP_LOADING_STARTED = 32L;

    private static final long MLN_RUNTIME_EVENT_MASK_MAP_LOADING_FINISHED = 64L;

    private static final long MLN_RUNTIME_EVENT_MASK_MAP_LOADING_FAILED = 128L;

    private static final long MLN_RUNTIME_EVENT_MASK_MAP_IDLE = 256L;

    private static final long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_UPDATE_AVAILABLE = 512L;

    private static final long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_ERROR = 1024L;

    private static final long MLN_RUNTIME_EVENT_MASK_MAP_STILL_IMAGE_FINISHED = 2048L;

    private static final long MLN_RUNTIME_EVENT_MASK_MAP_STILL_IMAGE_FAILED = 4096L;

    private static final long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_FRAME_STARTED = 8192L;

    private static final long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_FRAME_FINISHED = 16384L;

    private static final long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_MAP_STARTED = 32768L;

    private static final long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_MAP_FINISHED = 65536L;

    private static final long MLN_RUNTIME_EVENT_MASK_MAP_STYLE_IMAGE_MISSING = 131072L;

    private static final long MLN_RUNTIME_EVENT_MASK_MAP_TILE_ACTION = 262144L;

    /**
     * Camera-transition-finished sits at bit 23, above the four offline bits 19 to 22, so the map
     * masks are not one contiguous run. The value equals 1L << 23, which matches event code 23
     * above.
     */
    private static final long MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_TRANSITION_FINISHED = 8388608L;

    private static final long MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_STATUS_CHANGED = 524288L;

    /**
     * For the event codes defined in this file, the mask is 1L << code. Response error is code 20,
     * and 1L << 20 = 1048576 = 0x100000; the same holds for codes 21, 22 and 23.
     */
    private static final long MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_RESPONSE_ERROR = 1048576L;

    private static final long MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED = 2097152L;

    private static final long MLN_RUNTIME_EVENT_MASK_OFFLINE_OPERATION_COMPLETED = 4194304L;

    /**
     * Union of every map bit: bits 1 to 18 give 0x7fffe (524286), and adding the camera-transition
     * bit 0x800000 (8388608) gives 8912894 = 0x87fffe. The value is a literal, so a new map mask
     * bit has to be ORed in here by hand.
     */
    private static final long MLN_RUNTIME_EVENT_MASK_ALL_MAP_EVENTS = 8912894L;

    /**
     * Union of the four offline bits 19 to 22: 524288 + 1048576 + 2097152 + 4194304 = 7864320 =
     * 0x780000.
     */
    private static final long MLN_RUNTIME_EVENT_MASK_ALL_RUNTIME_EVENTS = 7864320L;

    /**
     * The map and runtime unions share no bits, so ALL is both their OR and their sum: 8912894 +
     * 7864320 = 16777214 = 0xfffffe, which sets every bit from 1 to 23 and leaves bit 0 clear.
     */
    private static final long MLN_RUNTIME_EVENT_MASK_ALL = 16777214L;

    /**
     * Source codes say which side raised an event: the runtime itself (0) or a map (1).
     */
    private static final int MLN_RUNTIME_EVENT_SOURCE_RUNTIME = (int)0L;

    private static final int MLN_RUNTIME_EVENT_SOURCE_MAP = (int)1L;

    /**
     * Payload tags say which payload an event carries. The tags shown run 0, 1, 2 and then 4
     * through 9, so code that maps tags to array slots cannot assume a gap-free range starting at
     * zero.
     */
    private static final int MLN_RUNTIME_EVENT_PAYLOAD_NONE = (int)0L;

    private static final int MLN_RUNTIME_EVENT_PAYLOAD_RENDER_FRAME = (int)1L;

    private static final int MLN_RUNTIME_EVENT_PAYLOAD_RENDER_MAP = (int)2L;

    private static final int MLN_RUNTIME_EVENT_PAYLOAD_TILE_ACTION = (int)4L;

    private static final int MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_REGION_STATUS = (int)5L;

    private static final int MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_REGION_RESPONSE_ERROR = (int)6L;

    private static final int MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_REGION_TILE_COUNT_LIMIT = (int)7L;

    private static final int MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_OPERATION_COMPLETED = (int)8L;

    /**
     * Only the partial render mode is kept as a field; the full mode is returned as a literal by
     * its accessor further down.
     */
    private static final int MLN_RENDER_MODE_PARTIAL = (int)0L;

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_OFFLINE_REGION_RESPONSE_ERROR 20
     * }
     */
    public static int MLN_RUNTIME_EVENT_OFFLINE_REGION_RESPONSE_ERROR() {
        // Accessor methods are not constant expressions, so a Java switch case label cannot call
        // them; code that needs compile-time constants has to copy the numeric value.
        return MLN_RUNTIME_EVENT_OFFLINE_REGION_RESPONSE_ERROR;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED 21
     * }
     */
    public static int MLN_RUNTIME_EVENT_OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED() {
        return MLN_RUNTIME_EVENT_OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_OFFLINE_OPERATION_COMPLETED 22
     * }
     */
    public static int MLN_RUNTIME_EVENT_OFFLINE_OPERATION_COMPLETED() {
        return MLN_RUNTIME_EVENT_OFFLINE_OPERATION_COMPLETED;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MAP_CAMERA_TRANSITION_FINISHED 23
     * }
     */
    public static int MLN_RUNTIME_EVENT_MAP_CAMERA_TRANSITION_FINISHED() {
        return MLN_RUNTIME_EVENT_MAP_CAMERA_TRANSITION_FINISHED;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_NONE 0x00
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_NONE() {
        return MLN_RUNTIME_EVENT_MASK_NONE;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_WILL_CHANGE 0x02
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_WILL_CHANGE() {
        return MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_WILL_CHANGE;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_IS_CHANGING 0x04
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_IS_CHANGING() {
        return MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_IS_CHANGING;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_DID_CHANGE 0x08
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_DID_CHANGE() {
        return MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_DID_CHANGE;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_MAP_STYLE_LOADED 0x10
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_MAP_STYLE_LOADED() {
        return MLN_RUNTIME_EVENT_MASK_MAP_STYLE_LOADED;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_MAP_LOADING_STARTED 0x20
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_MAP_LOADING_STARTED() {
        return MLN_RUNTIME_EVENT_MASK_MAP_LOADING_STARTED;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_MAP_LOADING_FINISHED 0x40
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_MAP_LOADING_FINISHED() {
        return MLN_RUNTIME_EVENT_MASK_MAP_LOADING_FINISHED;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_MAP_LOADING_FAILED 0x80
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_MAP_LOADING_FAILED() {
        return MLN_RUNTIME_EVENT_MASK_MAP_LOADING_FAILED;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_MAP_IDLE 0x100
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_MAP_IDLE() {
        return MLN_RUNTIME_EVENT_MASK_MAP_IDLE;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_MAP_RENDER_UPDATE_AVAILABLE 0x200
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_UPDATE_AVAILABLE() {
        return MLN_RUNTIME_EVENT_MASK_MAP_RENDER_UPDATE_AVAILABLE;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_MAP_RENDER_ERROR 0x400
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_ERROR() {
        return MLN_RUNTIME_EVENT_MASK_MAP_RENDER_ERROR;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_MAP_STILL_IMAGE_FINISHED 0x800
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_MAP_STILL_IMAGE_FINISHED() {
        return MLN_RUNTIME_EVENT_MASK_MAP_STILL_IMAGE_FINISHED;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_MAP_STILL_IMAGE_FAILED 0x1000
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_MAP_STILL_IMAGE_FAILED() {
        return MLN_RUNTIME_EVENT_MASK_MAP_STILL_IMAGE_FAILED;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_MAP_RENDER_FRAME_STARTED 0x2000
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_FRAME_STARTED() {
        return MLN_RUNTIME_EVENT_MASK_MAP_RENDER_FRAME_STARTED;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_MAP_RENDER_FRAME_FINISHED 0x4000
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_FRAME_FINISHED() {
        return MLN_RUNTIME_EVENT_MASK_MAP_RENDER_FRAME_FINISHED;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_MAP_RENDER_MAP_STARTED 0x8000
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_MAP_STARTED() {
        return MLN_RUNTIME_EVENT_MASK_MAP_RENDER_MAP_STARTED;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_MAP_RENDER_MAP_FINISHED 0x10000
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_MAP_RENDER_MAP_FINISHED() {
        return MLN_RUNTIME_EVENT_MASK_MAP_RENDER_MAP_FINISHED;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_MAP_STYLE_IMAGE_MISSING 0x20000
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_MAP_STYLE_IMAGE_MISSING() {
        return MLN_RUNTIME_EVENT_MASK_MAP_STYLE_IMAGE_MISSING;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_MAP_TILE_ACTION 0x40000
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_MAP_TILE_ACTION() {
        return MLN_RUNTIME_EVENT_MASK_MAP_TILE_ACTION;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_TRANSITION_FINISHED 0x800000
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_TRANSITION_FINISHED() {
        // Returns 0x800000. The accessor order here does not follow bit order, because the offline
        // masks that follow use the lower bits 19 to 22.
        return MLN_RUNTIME_EVENT_MASK_MAP_CAMERA_TRANSITION_FINISHED;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_STATUS_CHANGED 0x80000
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_STATUS_CHANGED() {
        return MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_STATUS_CHANGED;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_RESPONSE_ERROR 0x100000
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_RESPONSE_ERROR() {
        return MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_RESPONSE_ERROR;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED 0x200000
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED() {
        return MLN_RUNTIME_EVENT_MASK_OFFLINE_REGION_TILE_COUNT_LIMIT_EXCEEDED;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_OFFLINE_OPERATION_COMPLETED 0x400000
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_OFFLINE_OPERATION_COMPLETED() {
        return MLN_RUNTIME_EVENT_MASK_OFFLINE_OPERATION_COMPLETED;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_ALL_MAP_EVENTS 0x87fffe
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_ALL_MAP_EVENTS() {
        // To test membership, compute (mask & MLN_RUNTIME_EVENT_MASK_ALL_MAP_EVENTS()) != 0. For
        // example, 0x100000 & 0x87fffe = 0, so an offline response error does not count as a map
        // event.
        return MLN_RUNTIME_EVENT_MASK_ALL_MAP_EVENTS;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_ALL_RUNTIME_EVENTS 0x780000
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_ALL_RUNTIME_EVENTS() {
        // Likewise 0x800000 & 0x780000 = 0: the camera-transition bit is outside the runtime group
        // even though it lies above the offline bits.
        return MLN_RUNTIME_EVENT_MASK_ALL_RUNTIME_EVENTS;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_MASK_ALL 0xfffffe
     * }
     */
    public static long MLN_RUNTIME_EVENT_MASK_ALL() {
        // Using this value subscribes to every named map and offline event. ORing in 0x01 would
        // set bit 0, which none of the named masks define.
        return MLN_RUNTIME_EVENT_MASK_ALL;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_SOURCE_RUNTIME 0x00
     * }
     */
    public static int MLN_RUNTIME_EVENT_SOURCE_RUNTIME() {
        return MLN_RUNTIME_EVENT_SOURCE_RUNTIME;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_SOURCE_MAP 0x01
     * }
     */
    public static int MLN_RUNTIME_EVENT_SOURCE_MAP() {
        return MLN_RUNTIME_EVENT_SOURCE_MAP;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_PAYLOAD_NONE 0x00
     * }
     */
    public static int MLN_RUNTIME_EVENT_PAYLOAD_NONE() {
        return MLN_RUNTIME_EVENT_PAYLOAD_NONE;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_PAYLOAD_RENDER_FRAME 0x01
     * }
     */
    public static int MLN_RUNTIME_EVENT_PAYLOAD_RENDER_FRAME() {
        return MLN_RUNTIME_EVENT_PAYLOAD_RENDER_FRAME;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_PAYLOAD_RENDER_MAP 0x02
     * }
     */
    public static int MLN_RUNTIME_EVENT_PAYLOAD_RENDER_MAP() {
        return MLN_RUNTIME_EVENT_PAYLOAD_RENDER_MAP;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_PAYLOAD_TILE_ACTION 0x04
     * }
     */
    public static int MLN_RUNTIME_EVENT_PAYLOAD_TILE_ACTION() {
        return MLN_RUNTIME_EVENT_PAYLOAD_TILE_ACTION;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_REGION_STATUS 0x05
     * }
     */
    public static int MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_REGION_STATUS() {
        return MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_REGION_STATUS;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_REGION_RESPONSE_ERROR 0x06
     * }
     */
    public static int MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_REGION_RESPONSE_ERROR() {
        return MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_REGION_RESPONSE_ERROR;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_REGION_TILE_COUNT_LIMIT 0x07
     * }
     */
    public static int MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_REGION_TILE_COUNT_LIMIT() {
        return MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_REGION_TILE_COUNT_LIMIT;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_OPERATION_COMPLETED 0x08
     * }
     */
    public static int MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_OPERATION_COMPLETED() {
        return MLN_RUNTIME_EVENT_PAYLOAD_OFFLINE_OPERATION_COMPLETED;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RUNTIME_EVENT_PAYLOAD_CAMERA_TRANSITION_FINISHED 0x09
     * }
     */
    public static int MLN_RUNTIME_EVENT_PAYLOAD_CAMERA_TRANSITION_FINISHED() {
        // Returned as the literal 9 rather than through a field. The payload tag for
        // camera-transition-finished is therefore 9 while its event code is 23, so the two
        // numbering schemes must not be mixed.
        return 9;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RENDER_MODE_PARTIAL 0x00
     * }
     */
    public static int MLN_RENDER_MODE_PARTIAL() {
        return MLN_RENDER_MODE_PARTIAL;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RENDER_MODE_FULL 0x01
     * }
     */
    public static int MLN_RENDER_MODE_FULL() {
        // Render modes are 0 for partial and 1 for full; no other render mode value is defined in
        // this file.
        return 1;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_TILE_OPERATION_REQUESTED_FROM_CACHE 0x00
     * }
     */
    public static int MLN_TILE_OPERATION_REQUESTED_FROM_CACHE() {
        // Tile operation codes run consecutively from 0 to 8, so a nine-entry lookup table indexed
        // by the code covers every value defined here.
        return 0;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_TILE_OPERATION_REQUESTED_FROM_NETWORK 0x01
     * }
     */
    public static int MLN_TILE_OPERATION_REQUESTED_FROM_NETWORK() {
        return 1;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_TILE_OPERATION_LOAD_FROM_NETWORK 0x02
     * }
     */
    public static int MLN_TILE_OPERATION_LOAD_FROM_NETWORK() {
        return 2;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_TILE_OPERATION_LOAD_FROM_CACHE 0x03
     * }
     */
    public static int MLN_TILE_OPERATION_LOAD_FROM_CACHE() {
        return 3;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_TILE_OPERATION_START_PARSE 0x04
     * }
     */
    public static int MLN_TILE_OPERATION_START_PARSE() {
        return 4;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_TILE_OPERATION_END_PARSE 0x05
     * }
     */
    public static int MLN_TILE_OPERATION_END_PARSE() {
        return 5;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_TILE_OPERATION_ERROR 0x06
     * }
     */
    public static int MLN_TILE_OPERATION_ERROR() {
        return 6;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_TILE_OPERATION_CANCELLED 0x07
     * }
     */
    public static int MLN_TILE_OPERATION_CANCELLED() {
        return 7;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_TILE_OPERATION_NULL 0x08
     * }
     */
    public static int MLN_TILE_OPERATION_NULL() {
        // This is the highest tile operation code; any value above 8 falls outside the set defined
        // in this file.
        return 8;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_KIND_UNKNOWN 0x00
     * }
     */
    public static int MLN_RESOURCE_KIND_UNKNOWN() {
        // Resource kinds run 0 to 7, with 0 meaning an unknown kind, so a zero-initialised kind
        // field reads as unknown rather than as style.
        return 0;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_KIND_STYLE 0x01
     * }
     */
    public static int MLN_RESOURCE_KIND_STYLE() {
        return 1;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_KIND_SOURCE 0x02
     * }
     */
    public static int MLN_RESOURCE_KIND_SOURCE() {
        return 2;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_KIND_TILE 0x03
     * }
     */
    public static int MLN_RESOURCE_KIND_TILE() {
        return 3;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_KIND_GLYPHS 0x04
     * }
     */
    public static int MLN_RESOURCE_KIND_GLYPHS() {
        return 4;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_KIND_SPRITE_IMAGE 0x05
     * }
     */
    public static int MLN_RESOURCE_KIND_SPRITE_IMAGE() {
        return 5;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_KIND_SPRITE_JSON 0x06
     * }
     */
    public static int MLN_RESOURCE_KIND_SPRITE_JSON() {
        return 6;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_KIND_IMAGE 0x07
     * }
     */
    public static int MLN_RESOURCE_KIND_IMAGE() {
        return 7;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_LOADING_METHOD_ALL 0x00
     * }
     */
    public static int MLN_RESOURCE_LOADING_METHOD_ALL() {
        // Loading method 0 allows every source, 1 restricts loading to the cache and 2 restricts
        // it to the network; zeroed memory therefore reads as ALL.
        return 0;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_LOADING_METHOD_CACHE_ONLY 0x01
     * }
     */
    public static int MLN_RESOURCE_LOADING_METHOD_CACHE_ONLY() {
        return 1;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_LOADING_METHOD_NETWORK_ONLY 0x02
     * }
     */
    public static int MLN_RESOURCE_LOADING_METHOD_NETWORK_ONLY() {
        return 2;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_PRIORITY_REGULAR 0x00
     * }
     */
    public static int MLN_RESOURCE_PRIORITY_REGULAR() {
        // Priority, usage and storage-policy codes each take two values, with the first named
        // value at 0. Zeroed memory thus selects regular priority, online usage and permanent
        // storage.
        return 0;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_PRIORITY_LOW 0x01
     * }
     */
    public static int MLN_RESOURCE_PRIORITY_LOW() {
        return 1;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_USAGE_ONLINE 0x00
     * }
     */
    public static int MLN_RESOURCE_USAGE_ONLINE() {
        return 0;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_USAGE_OFFLINE 0x01
     * }
     */
    public static int MLN_RESOURCE_USAGE_OFFLINE() {
        return 1;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_STORAGE_POLICY_PERMANENT 0x00
     * }
     */
    public static int MLN_RESOURCE_STORAGE_POLICY_PERMANENT() {
        return 0;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_STORAGE_POLICY_VOLATILE 0x01
     * }
     */
    public static int MLN_RESOURCE_STORAGE_POLICY_VOLATILE() {
        return 1;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_RESPONSE_STATUS_OK 0x00
     * }
     */
    public static int MLN_RESOURCE_RESPONSE_STATUS_OK() {
        // Four response statuses exist, 0 to 3, and only 1 is named as an error. A check of status
        // != 0 would also catch no-content (2) and not-modified (3).
        return 0;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_RESPONSE_STATUS_ERROR 0x01
     * }
     */
    public static int MLN_RESOURCE_RESPONSE_STATUS_ERROR() {
        return 1;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_RESPONSE_STATUS_NO_CONTENT 0x02
     * }
     */
    public static int MLN_RESOURCE_RESPONSE_STATUS_NO_CONTENT() {
        return 2;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_RESPONSE_STATUS_NOT_MODIFIED 0x03
     * }
     */
    public static int MLN_RESOURCE_RESPONSE_STATUS_NOT_MODIFIED() {
        return 3;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_ERROR_REASON_NONE 0x00
     * }
     */
    public static int MLN_RESOURCE_ERROR_REASON_NONE() {
        // Error reasons run 0 to 5, with 0 meaning none, so a zeroed reason field reads as no
        // error reason.
        return 0;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_ERROR_REASON_NOT_FOUND 0x01
     * }
     */
    public static int MLN_RESOURCE_ERROR_REASON_NOT_FOUND() {
        return 1;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_ERROR_REASON_SERVER 0x02
     * }
     */
    public static int MLN_RESOURCE_ERROR_REASON_SERVER() {
        return 2;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_ERROR_REASON_CONNECTION 0x03
     * }
     */
    public static int MLN_RESOURCE_ERROR_REASON_CONNECTION() {
        return 3;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_ERROR_REASON_RATE_LIMIT 0x04
     * }
     */
    public static int MLN_RESOURCE_ERROR_REASON_RATE_LIMIT() {
        return 4;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_ERROR_REASON_OTHER 0x05
     * }
     */
    public static int MLN_RESOURCE_ERROR_REASON_OTHER() {
        return 5;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_PROVIDER_DECISION_PASS_THROUGH 0x00
     * }
     */
    public static int MLN_RESOURCE_PROVIDER_DECISION_PASS_THROUGH() {
        // A provider decision is 0 to pass the request through or 1 to handle it; these are the
        // only two decision codes in this file.
        return 0;
    }

    /**
     * {@snippet lang=c :
     * #define MLN_RESOURCE_PROVIDER_DECISION_HANDLE 0x01
     * }
     */
    public static int MLN_RESOURCE_PROVIDER_DECISION_HANDLE() {
        return 1;
    }

    /**
     * Holder for one native function. Java initialises a nested class only on first use of its
     * static fields, so the lookup and linking below run lazily: once, the first time any of the
     * four public members for this function is touched.
     */
    private static class mln_network_status_get {

        /**
         * Describes the C signature: the mln_status return maps to C_INT and the single
         * out-pointer parameter maps to C_POINTER. The Java wrapper's int return and MemorySegment
         * parameter must agree with this order and these types.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_POINTER
        );

        /**
         * findOrThrow throws NoSuchElementException when the library lacks the symbol. Because
         * this runs in a static initialiser, the first caller sees ExceptionInInitializerError and
         * later callers see NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_network_status_get");

        /**
         * Links the address and descriptor into a method handle of type (MemorySegment)int,
         * through which every Java-side call of this function passes.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_network_status_get.ADDR, mln_network_status_get.DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * /// Get the current network status.
     * mln_status mln_network_status_get(mln_network_status *out_status)
     * }
     */
    public static FunctionDescriptor mln_network_status_get$descriptor() {
        // Reading DESC triggers the holder's initialisation, so even this accessor fails if the
        // symbol cannot be found.
        return mln_network_status_get.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * /// Get the current network status.
     * mln_status mln_network_status_get(mln_network_status *out_status)
     * }
     */
    public static MethodHandle mln_network_status_get$handle() {
        // The raw handle lets callers invoke the function directly, skipping the tracing and
        // exception wrapping done by the convenience method below.
        return mln_network_status_get.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * /// Get the current network status.
     * mln_status mln_network_status_get(mln_network_status *out_status)
     * }
     */
    public static MemorySegment mln_network_status_get$address() {
        // The symbol address is a zero-length segment pointing at native code, so it can be handed
        // to native code that expects a function pointer.
        return mln_network_status_get.ADDR;
    }

    /**
     * {@snippet lang=c :
     * /// Get the current network status.
     * mln_status mln_network_status_get(mln_network_status *out_status)
     * }
     */
    public static int mln_network_status_get(MemorySegment out_status) {
        // The network status comes back through out_status rather than the return value; the
        // returned int is the mln_status result code.
        var mh$ = mln_network_status_get.HANDLE;
        try {
            // The tracing flag is checked on every call. When tracing is on, the name and
            // arguments are logged before the native call, so a failing call still shows its
            // inputs.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_network_status_get", out_status);
            }
            // invokeExact needs the call-site type to match the handle exactly. The (int) cast and
            // the declared MemorySegment argument type are part of that match; dropping the cast
            // or changing the static argument type throws WrongMethodTypeException.
            return (int)mh$.invokeExact(out_status);
        } catch (Error | RuntimeException ex) {
             // Unchecked failures propagate unchanged, such as a WrongMethodTypeException or an
             // IllegalStateException from passing a segment whose arena is already closed.
             throw ex;
        } catch (Throwable ex$) {
             // invokeExact is declared to throw Throwable, so any checked throwable reaching here
             // is wrapped in an AssertionError and the wrapper needs no throws clause.
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same holder pattern as above, for the setter that takes one int value and returns an int
     * status.
     */
    private static class mln_network_status_set {

        /**
         * Both the parameter and the return map to C_INT, so the handle's type is (int)int.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_INT
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_network_status_set");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_network_status_set.ADDR, mln_network_status_set.DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * /// Update the network status.
     * mln_status mln_network_status_set(mln_network_status_value value)
     * }
     */
    public static FunctionDescriptor mln_network_status_set$descriptor() {
        return mln_network_status_set.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * /// Update the network status.
     * mln_status mln_network_status_set(mln_network_status_value value)
     * }
     */
    public static MethodHandle mln_network_status_set$handle() {
        return mln_network_status_set.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * /// Update the network status.
     * mln_status mln_network_status_set(mln_network_status_value value)
     * }
     */
    public static MemorySegment mln_network_status_set$address() {
        return mln_network_status_set.ADDR;
    }

    /**
     * {@snippet lang=c :
     * /// Update the network status.
     * mln_status mln_network_status_set(mln_network_status_value value)
     * }
     */
    public static int mln_network_status_set(int value) {
        var mh$ = mln_network_status_set.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_network_status_set", value);
            }
            // The native status goes back to the caller unchanged. No exception is raised for a
            // non-success code, so callers must inspect the returned int themselves.
            return (int)mh$.invokeExact(value);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for the URL setter on a transform response; its three arguments map to pointer,
     * pointer and C_LONG.
     */
    private static class mln_resource_transform_response_set_url {

        /**
         * size_t is described as C_LONG, so url_size travels as a Java long, and the order
         * (response, url, url_size) must match the wrapper's parameters.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_resource_transform_response_set_url");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_resource_transform_response_set_url.ADDR, mln_resource_transform_response_set_url.DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * /// Set the transformed URL on a response.
     * /// @param response Response handle.
     * /// @param url URL bytes.
     * /// @param url_size Number of URL bytes.
     * mln_status mln_resource_transform_response_set_url(mln_resource_transform_response *response, const char *url, size_t url_size)
     * }
     */
    public static FunctionDescriptor mln_resource_transform_response_set_url$descriptor() {
        return mln_resource_transform_response_set_url.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * /// Set the transformed URL on a response.
     * /// @param response Response handle.
     * /// @param url URL bytes.
     * /// @param url_size Number of URL bytes.
     * mln_status mln_resource_transform_response_set_url(mln_resource_transform_response *response, const char *url, size_t url_size)
     * }
     */
    public static MethodHandle mln_resource_transform_response_set_url$handle() {
        return mln_resource_transform_response_set_url.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * /// Set the transformed URL on a response.
     * /// @param response Response handle.
     * /// @param url URL bytes.
     * /// @param url_size Number of URL bytes.
     * mln_status mln_resource_transform_response_set_url(mln_resource_transform_response *response, const char *url, size_t url_size)
     * }
     */
    public static MemorySegment mln_resource_transform_response_set_url$address() {
        return mln_resource_transform_response_set_url.ADDR;
    }

    /**
     * {@snippet lang=c :
     * /// Set the transformed URL on a response.
     * /// @param response Response handle.
     * /// @param url URL bytes.
     * /// @param url_size Number of URL bytes.
     * mln_status mln_resource_transform_response_set_url(mln_resource_transform_response *response, const char *url, size_t url_size)
     * }
     */
    public static int mln_resource_transform_response_set_url(MemorySegment response, MemorySegment url, long url_size) {
        var mh$ = mln_resource_transform_response_set_url.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_resource_transform_response_set_url", response, url, url_size);
            }
            // url_size is a byte count, not a character count. A 10-byte UTF-8 URL copied with
            // Arena.allocateFrom gets a segment whose byteSize is 11 because of the NUL
            // terminator, so passing byteSize() would count the terminator as an eleventh URL
            // byte.
            return (int)mh$.invokeExact(response, url, url_size);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for setting one header on a header-transform response. Each call sets a single
     * name/value pair, so several headers take several calls.
     */
    private static class mln_http_header_transform_response_set {

        /**
         * Five arguments: the response pointer, then a pointer and length for the header name,
         * then a pointer and length for the value, with each length a C_LONG byte count.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_LONG
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_http_header_transform_response_set");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_http_header_transform_response_set.ADDR, mln_http_header_transform_response_set.DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * /// Set one transformed request header on an HTTP-header response.
     * /// @param response Response handle.
     * /// @param name Header-name bytes.
     * /// @param name_size Number of header-name bytes.
     * /// @param value Header-value bytes.
     * /// @param value_size Number of header-value bytes.
     * mln_status mln_http_header_transform_response_set(mln_http_header_transform_response *response, const char *name, size_t name_size, const char *value, size_t value_size)
     * }
     */
    public static FunctionDescriptor mln_http_header_transform_response_set$descriptor() {
        return mln_http_header_transform_response_set.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * /// Set one transformed request header on an HTTP-header response.
     * /// @param response Response handle.
     * /// @param name Header-name bytes.
     * /// @param name_size Number of header-name bytes.
     * /// @param value Header-value bytes.
     * /// @param value_size Number of header-value bytes.
     * mln_status mln_http_header_transform_response_set(mln_http_header_transform_response *response, const char *name, size_t name_size, const char *value, size_t value_size)
     * }
     */
    public static MethodHandle mln_http_header_transform_response_set$handle() {
        return mln_http_header_transform_response_set.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * /// Set one transformed request header on an HTTP-header response.
     * /// @param response Response handle.
     * /// @param name Header-name bytes.
     * /// @param name_size Number of header-name bytes.
     * /// @param value Header-value bytes.
     * /// @param value_size Number of header-value bytes.
     * mln_status mln_http_header_transform_response_set(mln_http_header_transform_response *response, const char *name, size_t name_size, const char *value, size_t value_size)
     * }
     */
    public static MemorySegment mln_http_header_transform_response_set$address() {
        return mln_http_header_transform_response_set.ADDR;
    }

    /**
     * {@snippet lang=c :
     * /// Set one transformed request header on an HTTP-header response.
     * /// @param response Response handle.
     * /// @param name Header-name bytes.
     * /// @param name_size Number of header-name bytes.
     * /// @param value Header-value bytes.
     * /// @param value_size Number of header-value bytes.
     * mln_status mln_http_header_transform_response_set(mln_http_header_transform_response *response, const char *name, size_t name_size, const char *value, size_t value_size)
     * }
     */
    public static int mln_http_header_transform_response_set(MemorySegment response, MemorySegment name, long name_size, MemorySegment value, long value_size) {
        var mh$ = mln_http_header_transform_response_set.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_http_header_transform_response_set", response, name, name_size, value, value_size);
            }
            // Argument order is response, name, name_size, value, value_size. Swapping a pointer
            // with its neighbouring length fails invokeExact's type check, but swapping name with
            // value does not, because both pairs have the same types.
            return (int)mh$.invokeExact(response, name, name_size, value, value_size);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a function that returns a whole struct by value instead of a status code.
     */
    private static class mln_runtime_options_default {

        /**
         * FunctionDescriptor.of with only a struct layout means no parameters and a struct return.
         * For such a return the linker adds a leading SegmentAllocator parameter to the handle to
         * receive the returned bytes.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mln_runtime_options.layout()
        );

        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_options_default");

        /**
         * The linked handle has type (SegmentAllocator)MemorySegment, even though the C function
         * takes no arguments.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_runtime_options_default.ADDR, mln_runtime_options_default.DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * /// Get the default runtime options value.
     * mln_runtime_options mln_runtime_options_default(void)
     * }
     */
    public static FunctionDescriptor mln_runtime_options_default$descriptor() {
        return mln_runtime_options_default.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * /// Get the default runtime options value.
     * mln_runtime_options mln_runtime_options_default(void)
     * }
     */
    public static MethodHandle mln_runtime_options_default$handle() {
        return mln_runtime_options_default.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * /// Get the default runtime options value.
     * mln_runtime_options mln_runtime_options_default(void)
     * }
     */
    public static MemorySegment mln_runtime_options_default$address() {
        return mln_runtime_options_default.ADDR;
    }

    /**
     * {@snippet lang=c :
     * /// Get the default runtime options value.
     * mln_runtime_options mln_runtime_options_default(void)
     * }
     */
    public static MemorySegment mln_runtime_options_default(SegmentAllocator allocator) {
        // The allocator decides how long the returned struct lives. With an arena-backed allocator
        // the segment belongs to that arena and must not be read after the arena closes.
        var mh$ = mln_runtime_options_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mln_runtime_options_default", allocator);
            }
            // The result is a segment of the mln_runtime_options layout's size holding the
            // defaults, allocated from the given allocator. After any fields are adjusted, it can
            // be passed as the options pointer to mln_runtime_create.
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for runtime creation: an options pointer goes in, a pointer-to-pointer comes out, and
     * an int status comes back.
     */
    private static class mln_runtime_create {

        /**
         * Both the const options pointer and the mln_runtime ** out-parameter are plain C_POINTER.
         * The caller supplies a segment big enough for one address, and the created runtime's
         * pointer is written there.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            MapLibreNativeC.C_INT,
            MapLibreNativeC.C_POINTER,
            MapLibreNativeC.C_POINTER
        );

        /**
         * This symbol is resolved apart from the other holders, so a library lacking only
         * mln_runtime_create still lets the functions above link and run.
         */
        public static final MemorySegment ADDR = MapLibreNativeC.SYMBOL_LOOKUP.findOrThrow("mln_runtime_create");

        /**
         * The handle type is (MemorySegment, MemorySegment)int. After the call, the out segment
         * can be read with get(ValueLayout.ADDRESS, 0) to obtain the runtime pointer.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(mln_runtime_create.ADDR, mln_runtime_create.DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * /// Create a runtime.
     * mln_status mln_runtime_create(const mln_runtime_options *options, mln_runtime **out_runtime)
     * }
     */
    public static FunctionDescriptor mln_runtime_create$descriptor() {
        return mln_runtime_create.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * /// Create a runtime.
     * mln_status mln_runtime_create(const mln_runtime_options *options, mln_runtime **out_runtime)
     * }
     */
    public static MethodHandle mln_runtime_create$handle() {
        return mln_runtime_create.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * /// Create a runtime.
     * mln_status mln_runtime_create(const mln_runtime_options *options, mln_runtime **out_runtime)
     * }
     */
    public static MemorySegment mln_runtime_create$address() {
        // Returns the entry address for code that needs mln_runtime_create as a raw function
        // pointer; like the other address accessors, it initialises the holder first.
        return mln_runtime_create.ADDR;
    }

}
