package org.maplibre.nativeffi.internal.c;

// Private integer constants for offline, runtime event, resource, camera, map and style
// codes, plus public accessors that return the offline operation, result and runtime
// event values.
public class MapLibreNativeC extends MapLibreNativeC$shared {

  /**
   * Offline operation codes run from 1 to 12 with no gaps, and 0 names no operation.
   */
  private static final int MLN_OFFLINE_OPERATION_AMBIENT_CACHE = 1;

  private static final int MLN_OFFLINE_OPERATION_REGION_CREATE = 2;

  private static final int MLN_OFFLINE_OPERATION_REGION_GET = 3;

  private static final int MLN_OFFLINE_OPERATION_REGIONS_LIST = 4;

  private static final int MLN_OFFLINE_OPERATION_REGIONS_MERGE_DATABASE = 5;

  private static final int MLN_OFFLINE_OPERATION_REGION_UPDATE_METADATA = 6;

  private static final int MLN_OFFLINE_OPERATION_REGION_GET_STATUS = 7;

  private static final int MLN_OFFLINE_OPERATION_REGION_SET_OBSERVED = 8;

  private static final int MLN_OFFLINE_OPERATION_REGION_SET_DOWNLOAD_STATE = 9;

  private static final int MLN_OFFLINE_OPERATION_REGION_INVALIDATE = 10;

  private static final int MLN_OFFLINE_OPERATION_REGION_DELETE = 11;

  private static final int MLN_OFFLINE_OPERATION_SET_MAXIMUM_AMBIENT_CACHE_SIZE = 12;

  /**
   * Result codes start at 0 for no result, while the operation codes above start at 1.
   */
  private static final int MLN_OFFLINE_OPERATION_RESULT_NONE = 0;

  private static final int MLN_OFFLINE_OPERATION_RESULT_REGION = 1;

  private static final int MLN_OFFLINE_OPERATION_RESULT_OPTIONAL_REGION = 2;

  private static final int MLN_OFFLINE_OPERATION_RESULT_REGION_LIST = 3;

  private static final int MLN_OFFLINE_OPERATION_RESULT_REGION_STATUS = 4;

  /**
   * Runtime event codes run from 1 to 13 with no gaps. The three camera events are numbered in the
   * order will-change, is-changing, did-change.
   */
  private static final int MLN_RUNTIME_EVENT_MAP_CAMERA_WILL_CHANGE = 1;

  private static final int MLN_RUNTIME_EVENT_MAP_CAMERA_IS_CHANGING = 2;

  private static final int MLN_RUNTIME_EVENT_MAP_CAMERA_DID_CHANGE = 3;

  private static final int MLN_RUNTIME_EVENT_MAP_STYLE_LOADED = 4;

  private static final int MLN_RUNTIME_EVENT_MAP_LOADING_STARTED = 5;

  private static final int MLN_RUNTIME_EVENT_MAP_LOADING_FINISHED = 6;

  private static final int MLN_RUNTIME_EVENT_MAP_LOADING_FAILED = 7;

  private static final int MLN_RUNTIME_EVENT_MAP_IDLE = 8;

  private static final int MLN_RUNTIME_EVENT_MAP_RENDER_UPDATE_AVAILABLE = 9;

  private static final int MLN_RUNTIME_EVENT_MAP_RENDER_ERROR = 10;

  private static final int MLN_RUNTIME_EVENT_MAP_STILL_IMAGE_FINISHED = 11;

  private static final int MLN_RUNTIME_EVENT_MAP_STILL_IMAGE_FAILED = 12;

  private static final int MLN_RUNTIME_EVENT_MAP_RENDER_FRAME_STARTED = 13;

  /**
   * Resource error reasons start at 2. Codes 0 and 1 have no name in this class.
   */
  private static final int MLN_RESOURCE_ERROR_REASON_SERVER = 2;

  private static final int MLN_RESOURCE_ERROR_REASON_CONNECTION = 3;

  private static final int MLN_RESOURCE_ERROR_REASON_RATE_LIMIT = 4;

  private static final int MLN_RESOURCE_ERROR_REASON_OTHER = 5;

  private static final int MLN_RESOURCE_PROVIDER_DECISION_PASS_THROUGH = 0;

  private static final int MLN_RESOURCE_PROVIDER_DECISION_HANDLE = 1;

  /**
   * Camera options are single bits, from 1 to 256 for FOV, and are combined with OR to say which
   * fields are set. All nine together give 511.
   */
  private static final int MLN_CAMERA_OPTION_CENTER = 1;

  private static final int MLN_CAMERA_OPTION_ZOOM = 1 << 1;

  private static final int MLN_CAMERA_OPTION_BEARING = 1 << 2;

  private static final int MLN_CAMERA_OPTION_PITCH = 1 << 3;

  private static final int MLN_CAMERA_OPTION_CENTER_ALTITUDE = 1 << 4;

  private static final int MLN_CAMERA_OPTION_PADDING = 1 << 5;

  private static final int MLN_CAMERA_OPTION_ANCHOR = 1 << 6;

  private static final int MLN_CAMERA_OPTION_ROLL = 1 << 7;

  private static final int MLN_CAMERA_OPTION_FOV = 1 << 8;

  /**
   * Each option family below starts again at bit 0, so the same bit carries different meanings
   * across families. For example, 2 is ZOOM here and VELOCITY for animation. Test a mask only
   * against constants of its own family.
   */
  private static final int MLN_ANIMATION_OPTION_DURATION = 1;

  private static final int MLN_ANIMATION_OPTION_VELOCITY = 1 << 1;

  private static final int MLN_ANIMATION_OPTION_MIN_ZOOM = 1 << 2;

  private static final int MLN_ANIMATION_OPTION_EASING = 1 << 3;

  private static final int MLN_ANIMATION_OPTION_TRANSITION_ID = 1 << 4;

  private static final int MLN_CAMERA_FIT_OPTION_PADDING = 1;

  private static final int MLN_CAMERA_FIT_OPTION_BEARING = 1 << 1;

  private static final int MLN_CAMERA_FIT_OPTION_PITCH = 1 << 2;

  private static final int MLN_BOUND_OPTION_BOUNDS = 1;

  private static final int MLN_BOUND_OPTION_MIN_ZOOM = 1 << 1;

  private static final int MLN_BOUND_OPTION_MAX_ZOOM = 1 << 2;

  private static final int MLN_BOUND_OPTION_MIN_PITCH = 1 << 3;

  private static final int MLN_BOUND_OPTION_MAX_PITCH = 1 << 4;

  private static final int MLN_BOUND_OPTION_UNBOUNDED = 1 << 5;

  private static final int MLN_FREE_CAMERA_OPTION_POSITION = 1;

  private static final int MLN_FREE_CAMERA_OPTION_ORIENTATION = 1 << 1;

  private static final int MLN_PROJECTION_MODE_AXONOMETRIC = 1;

  private static final int MLN_PROJECTION_MODE_X_SKEW = 1 << 1;

  private static final int MLN_PROJECTION_MODE_Y_SKEW = 1 << 2;

  /**
   * Debug flags start at 1 << 1, so the value 1 is not a debug flag.
   */
  private static final int MLN_MAP_DEBUG_TILE_BORDERS = 1 << 1;

  private static final int MLN_MAP_DEBUG_PARSE_STATUS = 1 << 2;

  private static final int MLN_MAP_DEBUG_TIMESTAMPS = 1 << 3;

  private static final int MLN_MAP_DEBUG_COLLISION = 1 << 4;

  private static final int MLN_MAP_DEBUG_OVERDRAW = 1 << 5;

  private static final int MLN_MAP_DEBUG_STENCIL_CLIP = 1 << 6;

  private static final int MLN_MAP_DEBUG_DEPTH_BUFFER = 1 << 7;

  /**
   * The orientations are numbered 0 to 3 in the order up, right, down, left.
   */
  private static final int MLN_NORTH_ORIENTATION_UP = 0;

  private static final int MLN_NORTH_ORIENTATION_RIGHT = 1;

  private static final int MLN_NORTH_ORIENTATION_DOWN = 2;

  private static final int MLN_NORTH_ORIENTATION_LEFT = 3;

  /**
   * Constrain modes are sequential codes, not flags. Only one of them applies at a time.
   */
  private static final int MLN_CONSTRAIN_MODE_NONE = 0;

  private static final int MLN_CONSTRAIN_MODE_HEIGHT_ONLY = 1;

  private static final int MLN_CONSTRAIN_MODE_WIDTH_AND_HEIGHT = 2;

  private static final int MLN_CONSTRAIN_MODE_SCREEN = 3;

  private static final int MLN_VIEWPORT_MODE_DEFAULT = 0;

  private static final int MLN_VIEWPORT_MODE_FLIPPED_Y = 1;

  private static final int MLN_MAP_VIEWPORT_OPTION_NORTH_ORIENTATION = 1;

  private static final int MLN_MAP_VIEWPORT_OPTION_CONSTRAIN_MODE = 1 << 1;

  private static final int MLN_MAP_VIEWPORT_OPTION_VIEWPORT_MODE = 1 << 2;

  private static final int MLN_MAP_VIEWPORT_OPTION_FRUSTUM_OFFSET = 1 << 3;

  private static final int MLN_TILE_LOD_MODE_DEFAULT = 0;

  private static final int MLN_TILE_LOD_MODE_DISTANCE = 1;

  private static final int MLN_MAP_TILE_OPTION_PREFETCH_ZOOM_DELTA = 1;

  private static final int MLN_MAP_TILE_OPTION_LOD_MIN_RADIUS = 1 << 1;

  private static final int MLN_MAP_TILE_OPTION_LOD_SCALE = 1 << 2;

  private static final int MLN_MAP_TILE_OPTION_LOD_PITCH_THRESHOLD = 1 << 3;

  private static final int MLN_MAP_TILE_OPTION_LOD_ZOOM_SHIFT = 1 << 4;

  private static final int MLN_MAP_TILE_OPTION_LOD_MODE = 1 << 5;

  private static final int MLN_MAP_MODE_CONTINUOUS = 0;

  private static final int MLN_MAP_MODE_STATIC = 1;

  private static final int MLN_MAP_MODE_TILE = 2;

  private static final int MLN_FEATURE_STATE_SELECTOR_SOURCE_LAYER_ID = 1;

  private static final int MLN_FEATURE_STATE_SELECTOR_FEATURE_ID = 1 << 1;

  private static final int MLN_FEATURE_STATE_SELECTOR_STATE_KEY = 1 << 2;

  /**
   * Severity codes start at 1, and the masks below depend on these exact numbers. Renumbering a
   * severity also moves its mask bit.
   */
  private static final int MLN_LOG_SEVERITY_INFO = 1;

  private static final int MLN_LOG_SEVERITY_WARNING = 2;

  private static final int MLN_LOG_SEVERITY_ERROR = 3;

  /**
   * Each severity mask is 1 shifted left by its severity code: INFO 1 gives 2, WARNING 2 gives 4,
   * ERROR 3 gives 8. The three severity constants must stay declared above this line, because a
   * static initializer may not read a later field by its simple name.
   */
  private static final int MLN_LOG_SEVERITY_MASK_INFO = 1 << MLN_LOG_SEVERITY_INFO;

  private static final int MLN_LOG_SEVERITY_MASK_WARNING = 1 << MLN_LOG_SEVERITY_WARNING;

  private static final int MLN_LOG_SEVERITY_MASK_ERROR = 1 << MLN_LOG_SEVERITY_ERROR;

  /**
   * The default mask is 2 | 4 = 6, so it covers info and warning but not error.
   */
  private static final int MLN_LOG_SEVERITY_MASK_DEFAULT =
      MLN_LOG_SEVERITY_MASK_INFO | MLN_LOG_SEVERITY_MASK_WARNING;

  /**
   * All three severities together give 2 | 4 | 8 = 14. Bit 0 is never set, because no severity has
   * code 0.
   */
  private static final int MLN_LOG_SEVERITY_MASK_ALL =
      MLN_LOG_SEVERITY_MASK_INFO
          | MLN_LOG_SEVERITY_MASK_WARNING
          | MLN_LOG_SEVERITY_MASK_ERROR;

  private static final int MLN_LOG_EVENT_GENERAL = 0;

  private static final int MLN_LOG_EVENT_SETUP = 1;

  private static final int MLN_LOG_EVENT_SHADER = 2;

  private static final int MLN_LOG_EVENT_PARSE_STYLE = 3;

  private static final int MLN_LOG_EVENT_PARSE_TILE = 4;

  private static final int MLN_LOG_EVENT_RENDER = 5;

  private static final int MLN_LOG_EVENT_STYLE = 6;

  private static final int MLN_LOG_EVENT_DATABASE = 7;

  private static final int MLN_LOG_EVENT_HTTP_REQUEST = 8;

  private static final int MLN_LOG_EVENT_SPRITE = 9;

  private static final int MLN_LOG_EVENT_IMAGE = 10;

  private static final int MLN_LOG_EVENT_GRAPHICS_BACKEND = 11;

  private static final int MLN_LOG_EVENT_JNI = 12;

  private static final int MLN_LOG_EVENT_ANDROID = 13;

  private static final int MLN_LOG_EVENT_CRASH = 14;

  private static final int MLN_LOG_EVENT_GLYPH = 15;

  private static final int MLN_LOG_EVENT_TIMING = 16;

  /**
   * These geometry types are a plain enumeration, not bit flags, even though BOX is written as a
   * shift. Compare a value for equality rather than masking it.
   */
  private static final int MLN_RENDERED_QUERY_GEOMETRY_TYPE_POINT = 1;

  private static final int MLN_RENDERED_QUERY_GEOMETRY_TYPE_BOX = 1 << 1;

  /**
   * LINE_STRING is 3, which equals POINT | BOX. Testing a value with a bitwise AND against POINT
   * or BOX would also match a line string.
   */
  private static final int MLN_RENDERED_QUERY_GEOMETRY_TYPE_LINE_STRING = 3;

  private static final int MLN_RENDERED_FEATURE_QUERY_OPTION_LAYER_IDS = 1;

  private static final int MLN_SOURCE_FEATURE_QUERY_OPTION_SOURCE_LAYER_IDS = 1;

  private static final int MLN_QUERIED_FEATURE_SOURCE_ID = 1;

  private static final int MLN_QUERIED_FEATURE_SOURCE_LAYER_ID = 1 << 1;

  private static final int MLN_QUERIED_FEATURE_STATE = 1 << 2;

  /**
   * The provider flags are distinct bits (1, 2, 4) and can be combined.
   */
  private static final int MLN_OPENGL_CONTEXT_PROVIDER_FLAG_WGL = 1;

  private static final int MLN_OPENGL_CONTEXT_PROVIDER_FLAG_EGL = 1 << 1;

  private static final int MLN_OPENGL_CONTEXT_PROVIDER_FLAG_WEBGL = 1 << 2;

  /**
   * The platform values are sequential codes 0 to 3, not bits. WEBGL is 3 here but 4 as a provider
   * flag, and EGL is 2 in both. Do not use a platform value where a provider flag is expected, or
   * the reverse.
   */
  private static final int MLN_OPENGL_CONTEXT_PLATFORM_UNSPECIFIED = 0;

  private static final int MLN_OPENGL_CONTEXT_PLATFORM_WGL = 1;

  private static final int MLN_OPENGL_CONTEXT_PLATFORM_EGL = 1 << 1;

  /**
   * Written as (1 << 1) + 1, so the value is 3.
   */
  private static final int MLN_OPENGL_CONTEXT_PLATFORM_WEBGL = (1 << 1) + 1;

  /**
   * Source types are sequential codes 0 to 9, written as sums of shifts. For example, (1 << 2) +
   * (1 << 1) + 1 is 7. They are not a bit mask: RASTER_DEM (3) equals VECTOR | RASTER.
   */
  private static final int MLN_STYLE_SOURCE_TYPE_UNKNOWN = 0;

  private static final int MLN_STYLE_SOURCE_TYPE_VECTOR = 1;

  private static final int MLN_STYLE_SOURCE_TYPE_RASTER = 1 << 1;

  private static final int MLN_STYLE_SOURCE_TYPE_RASTER_DEM = (1 << 1) + 1;

  private static final int MLN_STYLE_SOURCE_TYPE_GEOJSON = 1 << 2;

  private static final int MLN_STYLE_SOURCE_TYPE_IMAGE = (1 << 2) + 1;

  private static final int MLN_STYLE_SOURCE_TYPE_VIDEO = (1 << 2) + (1 << 1);

  private static final int MLN_STYLE_SOURCE_TYPE_ANNOTATIONS = (1 << 2) + (1 << 1) + 1;

  private static final int MLN_STYLE_SOURCE_TYPE_CUSTOM_VECTOR = 1 << 3;

  private static final int MLN_STYLE_SOURCE_TYPE_CUSTOM_MVT_VECTOR = (1 << 3) + 1;

  private static final int MLN_STYLE_SOURCE_INFO_URL = 1;

  private static final int MLN_STYLE_SOURCE_INFO_TILEJSON = 1 << 1;

  private static final int MLN_STYLE_SOURCE_INFO_BOUNDS = 1 << 2;

  private static final int MLN_STYLE_SOURCE_INFO_TILE_SIZE = 1 << 3;

  private static final int MLN_STYLE_SOURCE_INFO_VECTOR_ENCODING = 1 << 4;

  private static final int MLN_STYLE_SOURCE_INFO_RASTER_ENCODING = 1 << 5;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_MIN_ZOOM = 1;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_MAX_ZOOM = 1 << 1;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_ATTRIBUTION = 1 << 2;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_SCHEME = 1 << 3;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_BOUNDS = 1 << 4;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_TILE_SIZE = 1 << 5;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_VECTOR_ENCODING = 1 << 6;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_RASTER_ENCODING = 1 << 7;

  private static final int MLN_STYLE_TILE_SCHEME_XYZ = 0;

  private static final int MLN_STYLE_TILE_SCHEME_TMS = 1;

  private static final int MLN_STYLE_VECTOR_TILE_ENCODING_MVT = 0;

  private static final int MLN_STYLE_VECTOR_TILE_ENCODING_MLT = 1;

  private static final int MLN_STYLE_RASTER_DEM_ENCODING_MAPBOX = 0;

  private static final int MLN_STYLE_RASTER_DEM_ENCODING_TERRARIUM = 1;

  private static final int MLN_STYLE_IMAGE_TEXT_FIT_STRETCH_OR_SHRINK = 0;

  private static final int MLN_STYLE_IMAGE_TEXT_FIT_STRETCH_ONLY = 1;

  private static final int MLN_STYLE_IMAGE_TEXT_FIT_PROPORTIONAL = 2;

  private static final int MLN_STYLE_LAYER_VISIBILITY_VISIBLE = 0;

  private static final int MLN_STYLE_LAYER_VISIBILITY_NONE = 1;

  /**
   * The twelve GeoJSON option bits go up to 1 << 11, which is 2048, so any combination of them
   * fits easily in an int.
   */
  private static final int MLN_GEOJSON_SOURCE_OPTION_MIN_ZOOM = 1;

  private static final int MLN_GEOJSON_SOURCE_OPTION_MAX_ZOOM = 1 << 1;

  private static final int MLN_GEOJSON_SOURCE_OPTION_TOLERANCE = 1 << 2;

  private static final int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_MAX_ZOOM = 1 << 3;

  private static final int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_PROPERTIES = 1 << 4;

  private static final int MLN_GEOJSON_SOURCE_OPTION_TILE_SIZE = 1 << 5;

  private static final int MLN_GEOJSON_SOURCE_OPTION_BUFFER = 1 << 6;

  private static final int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_RADIUS = 1 << 7;

  private static final int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_MIN_POINTS = 1 << 8;

  private static final int MLN_GEOJSON_SOURCE_OPTION_LINE_METRICS = 1 << 9;

  private static final int MLN_GEOJSON_SOURCE_OPTION_CLUSTER = 1 << 10;

  private static final int MLN_GEOJSON_SOURCE_OPTION_SYNCHRONOUS_TILING = 1 << 11;

  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_MIN_ZOOM = 1;

  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_MAX_ZOOM = 1 << 1;

  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_TOLERANCE = 1 << 2;

  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_TILE_SIZE = 1 << 3;

  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_BUFFER = 1 << 4;

  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_CLIP = 1 << 5;

  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_WRAP = 1 << 6;

  private static final int MLN_CUSTOM_MVT_VECTOR_SOURCE_OPTION_MIN_ZOOM = 1;

  private static final int MLN_CUSTOM_MVT_VECTOR_SOURCE_OPTION_MAX_ZOOM = 1 << 1;

  private static final int MLN_STYLE_IMAGE_OPTION_PIXEL_RATIO = 1;

  private static final int MLN_STYLE_IMAGE_OPTION_SDF = 1 << 1;

  private static final int MLN_STYLE_IMAGE_OPTION_STRETCH_X = 1 << 2;

  private static final int MLN_STYLE_IMAGE_OPTION_STRETCH_Y = 1 << 3;

  private static final int MLN_STYLE_IMAGE_OPTION_CONTENT = 1 << 4;

  private static final int MLN_STYLE_IMAGE_OPTION_TEXT_FIT_WIDTH = 1 << 5;

  private static final int MLN_STYLE_IMAGE_OPTION_TEXT_FIT_HEIGHT = 1 << 6;

  private static final int MLN_STYLE_TRANSITION_OPTION_DURATION = 1;

  private static final int MLN_STYLE_TRANSITION_OPTION_DELAY = 1 << 1;

  private static final int MLN_LOCATION_INDICATOR_IMAGE_KIND_TOP = 0;

  private static final int MLN_LOCATION_INDICATOR_IMAGE_KIND_BEARING = 1;

  private static final int MLN_LOCATION_INDICATOR_IMAGE_KIND_SHADOW = 2;

  /**
   * Callers read these values through static methods rather than public constant fields. Because
   * of this, a value is not inlined into the callers' compiled classes, and changing it here takes
   * effect without recompiling them. Only the offline operation, offline result and runtime event
   * codes have such accessors in this class.
   */
  public static int MLN_OFFLINE_OPERATION_AMBIENT_CACHE() {
    return MLN_OFFLINE_OPERATION_AMBIENT_CACHE;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_CREATE() {
    return MLN_OFFLINE_OPERATION_REGION_CREATE;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_GET() {
    return MLN_OFFLINE_OPERATION_REGION_GET;
  }

  public static int MLN_OFFLINE_OPERATION_REGIONS_LIST() {
    return MLN_OFFLINE_OPERATION_REGIONS_LIST;
  }

  public static int MLN_OFFLINE_OPERATION_REGIONS_MERGE_DATABASE() {
    return MLN_OFFLINE_OPERATION_REGIONS_MERGE_DATABASE;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_UPDATE_METADATA() {
    return MLN_OFFLINE_OPERATION_REGION_UPDATE_METADATA;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_GET_STATUS() {
    return MLN_OFFLINE_OPERATION_REGION_GET_STATUS;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_SET_OBSERVED() {
    return MLN_OFFLINE_OPERATION_REGION_SET_OBSERVED;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_SET_DOWNLOAD_STATE() {
    return MLN_OFFLINE_OPERATION_REGION_SET_DOWNLOAD_STATE;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_INVALIDATE() {
    return MLN_OFFLINE_OPERATION_REGION_INVALIDATE;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_DELETE() {
    return MLN_OFFLINE_OPERATION_REGION_DELETE;
  }

  public static int MLN_OFFLINE_OPERATION_SET_MAXIMUM_AMBIENT_CACHE_SIZE() {
    return MLN_OFFLINE_OPERATION_SET_MAXIMUM_AMBIENT_CACHE_SIZE;
  }

  public static int MLN_OFFLINE_OPERATION_RESULT_NONE() {
    return MLN_OFFLINE_OPERATION_RESULT_NONE;
  }

  public static int MLN_OFFLINE_OPERATION_RESULT_REGION() {
    return MLN_OFFLINE_OPERATION_RESULT_REGION;
  }

  public static int MLN_OFFLINE_OPERATION_RESULT_OPTIONAL_REGION() {
    return MLN_OFFLINE_OPERATION_RESULT_OPTIONAL_REGION;
  }

  public static int MLN_OFFLINE_OPERATION_RESULT_REGION_LIST() {
    return MLN_OFFLINE_OPERATION_RESULT_REGION_LIST;
  }

  public static int MLN_OFFLINE_OPERATION_RESULT_REGION_STATUS() {
    return MLN_OFFLINE_OPERATION_RESULT_REGION_STATUS;
  }

  public static int MLN_RUNTIME_EVENT_MAP_CAMERA_WILL_CHANGE() {
    return MLN_RUNTIME_EVENT_MAP_CAMERA_WILL_CHANGE;
  }

  public static int MLN_RUNTIME_EVENT_MAP_CAMERA_IS_CHANGING() {
    return MLN_RUNTIME_EVENT_MAP_CAMERA_IS_CHANGING;
  }

  public static int MLN_RUNTIME_EVENT_MAP_CAMERA_DID_CHANGE() {
    return MLN_RUNTIME_EVENT_MAP_CAMERA_DID_CHANGE;
  }

  public static int MLN_RUNTIME_EVENT_MAP_STYLE_LOADED() {
    return MLN_RUNTIME_EVENT_MAP_STYLE_LOADED;
  }

  public static int MLN_RUNTIME_EVENT_MAP_LOADING_STARTED() {
    return MLN_RUNTIME_EVENT_MAP_LOADING_STARTED;
  }

  public static int MLN_RUNTIME_EVENT_MAP_LOADING_FINISHED() {
    return MLN_RUNTIME_EVENT_MAP_LOADING_FINISHED;
  }

  public static int MLN_RUNTIME_EVENT_MAP_LOADING_FAILED() {
    return MLN_RUNTIME_EVENT_MAP_LOADING_FAILED;
  }

  public static int MLN_RUNTIME_EVENT_MAP_IDLE() {
    return MLN_RUNTIME_EVENT_MAP_IDLE;
  }

  public static int MLN_RUNTIME_EVENT_MAP_RENDER_UPDATE_AVAILABLE() {
    return MLN_RUNTIME_EVENT_MAP_RENDER_UPDATE_AVAILABLE;
  }

  public static int MLN_RUNTIME_EVENT_MAP_RENDER_ERROR() {
    return MLN_RUNTIME_EVENT_MAP_RENDER_ERROR;
  }

  public static int MLN_RUNTIME_EVENT_MAP_STILL_IMAGE_FINISHED() {
    return MLN_RUNTIME_EVENT_MAP_STILL_IMAGE_FINISHED;
  }

  public static int MLN_RUNTIME_EVENT_MAP_STILL_IMAGE_FAILED() {
    return MLN_RUNTIME_EVENT_MAP_STILL_IMAGE_FAILED;
  }

  public static int MLN_RUNTIME_EVENT_MAP_RENDER_FRAME_STARTED() {
    return MLN_RUNTIME_EVENT_MAP_RENDER_FRAME_STARTED;
  }
}
