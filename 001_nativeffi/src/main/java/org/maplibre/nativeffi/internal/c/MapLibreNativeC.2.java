/*
 * Holds the integer codes for a native C interface as private constants, grouped by area: shared
 * selectors and logging, map animation, offline operations, runtime events, camera, map, rendering
 * queries, OpenGL, and style. Values come in two kinds: single-bit flags that are ORed into an
 * option mask, and sequential enumerations that are compared by equality. Bit values restart at
 * 0x1 in each family, so a bit only has meaning inside its own family. Only the offline operation
 * codes, offline result kinds and runtime event codes can be read from outside, through public
 * static methods that return literals equal to the private fields.
 */
package org.maplibre.nativeffi.internal.c;

/**
 * Adds no instance state to its superclass; every member shown is static, either a private
 * constant or a public method returning a fixed int.
 */
public class MapLibreNativeC extends MapLibreNativeC$shared {

  // Shared
  private static final int MLN_FEATURE_STATE_SELECTOR_SOURCE_LAYER_ID = 0x00000001;

  /**
   * The feature-state selector values 0x1, 0x2 and 0x4 are separate bits, so a selector naming the
   * source layer and the state key carries 0x1 | 0x4 = 0x5, and each part is tested with AND.
   */
  private static final int MLN_FEATURE_STATE_SELECTOR_FEATURE_ID = 0x00000002;

  private static final int MLN_FEATURE_STATE_SELECTOR_STATE_KEY = 0x00000004;

  /**
   * Log severities are the numbers 1 to 3, and each severity mask bit below is 1 shifted left by
   * that severity: INFO 1 gives 0x2, WARNING 2 gives 0x4, ERROR 3 gives 0x8, which leaves bit 0x1
   * unused by these masks.
   */
  private static final int MLN_LOG_SEVERITY_INFO = 1;

  private static final int MLN_LOG_SEVERITY_WARNING = 2;

  private static final int MLN_LOG_SEVERITY_ERROR = 3;

  private static final int MLN_LOG_SEVERITY_MASK_INFO = 0x00000002;

  private static final int MLN_LOG_SEVERITY_MASK_WARNING = 0x00000004;

  private static final int MLN_LOG_SEVERITY_MASK_ERROR = 0x00000008;

  /**
   * DEFAULT is INFO | WARNING = 0x2 | 0x4 = 0x6, so errors are left out of it, while ALL is 0x2 |
   * 0x4 | 0x8 = 0xE; ALL stays complete only if any new mask bit is ORed into it as well.
   */
  private static final int MLN_LOG_SEVERITY_MASK_DEFAULT = 0x00000006;

  private static final int MLN_LOG_SEVERITY_MASK_ALL = 0x0000000E;

  /**
   * Log event kinds run from 0 to 16 without gaps and are a plain enumeration, not bits, so an
   * event matches only one value.
   */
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

  // Map

  private static final int MLN_ANIMATION_OPTION_DURATION = 0x00000001;

  /**
   * Animation option bits run from 0x1 to 0x10, one per optional field. For example, a mask of 0x9
   * marks both the duration and the easing as set.
   */
  private static final int MLN_ANIMATION_OPTION_VELOCITY = 0x00000002;

  private static final int MLN_ANIMATION_OPTION_MIN_ZOOM = 0x00000004;

  private static final int MLN_ANIMATION_OPTION_EASING = 0x00000008;

  private static final int MLN_ANIMATION_OPTION_TRANSITION_ID = 0x00000010;

  // Offline

  private static final int MLN_OFFLINE_OPERATION_AMBIENT_CACHE = 1;

  /**
   * Offline operation codes run from 1 to 12 with no operation at 0, unlike the result kinds
   * below, where 0 is the valid NONE.
   */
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
   * Result kinds 0 to 4 say which shape an offline operation's answer takes, from NONE at 0
   * through REGION_STATUS at 4.
   */
  private static final int MLN_OFFLINE_OPERATION_RESULT_NONE = 0;

  private static final int MLN_OFFLINE_OPERATION_RESULT_REGION = 1;

  private static final int MLN_OFFLINE_OPERATION_RESULT_OPTIONAL_REGION = 2;

  private static final int MLN_OFFLINE_OPERATION_RESULT_REGION_LIST = 3;

  private static final int MLN_OFFLINE_OPERATION_RESULT_REGION_STATUS = 4;

  // Runtime

  private static final int MLN_RUNTIME_EVENT_MAP_CAMERA_WILL_CHANGE = 0x00000001;

  /**
   * Runtime event codes are written in hex but run in sequence from 0x1 to 0x13, so they are not
   * bits. CAMERA_DID_CHANGE 0x3 equals WILL_CHANGE | IS_CHANGING, so an event must be matched by
   * equality and never by masking.
   */
  private static final int MLN_RUNTIME_EVENT_MAP_CAMERA_IS_CHANGING = 0x00000002;

  private static final int MLN_RUNTIME_EVENT_MAP_CAMERA_DID_CHANGE = 0x00000003;

  private static final int MLN_RUNTIME_EVENT_MAP_STYLE_LOADED = 0x00000004;

  private static final int MLN_RUNTIME_EVENT_MAP_LOADING_STARTED = 0x00000005;

  private static final int MLN_RUNTIME_EVENT_MAP_LOADING_FINISHED = 0x00000006;

  private static final int MLN_RUNTIME_EVENT_MAP_LOADING_FAILED = 0x00000007;

  private static final int MLN_RUNTIME_EVENT_MAP_IDLE = 0x00000008;

  private static final int MLN_RUNTIME_EVENT_MAP_RENDER_UPDATE_AVAILABLE = 0x00000009;

  private static final int MLN_RUNTIME_EVENT_MAP_RENDER_ERROR = 0x0000000A;

  private static final int MLN_RUNTIME_EVENT_MAP_STILL_IMAGE_FINISHED = 0x0000000B;

  private static final int MLN_RUNTIME_EVENT_MAP_STILL_IMAGE_FAILED = 0x0000000C;

  private static final int MLN_RUNTIME_EVENT_MAP_RENDER_FRAME_STARTED = 0x0000000D;

  private static final int MLN_RUNTIME_EVENT_MAP_RENDER_FRAME_FINISHED = 0x0000000E;

  private static final int MLN_RUNTIME_EVENT_MAP_RENDER_MAP_STARTED = 0x0000000F;

  private static final int MLN_RUNTIME_EVENT_MAP_RENDER_MAP_FINISHED = 0x00000010;

  private static final int MLN_RUNTIME_EVENT_MAP_STYLE_IMAGE_MISSING = 0x00000011;

  private static final int MLN_RUNTIME_EVENT_MAP_TILE_ACTION = 0x00000012;

  private static final int MLN_RUNTIME_EVENT_OFFLINE_REGION_STATUS_CHANGED = 0x00000013;

  // Camera

  private static final int MLN_CAMERA_OPTION_PITCH = 0x00000008;

  /**
   * The camera option values here are single bits from 0x8 to 0x100, so any set of them combines
   * by OR without overlap.
   */
  private static final int MLN_CAMERA_OPTION_CENTER_ALTITUDE = 0x00000010;

  private static final int MLN_CAMERA_OPTION_PADDING = 0x00000020;

  private static final int MLN_CAMERA_OPTION_ANCHOR = 0x00000040;

  private static final int MLN_CAMERA_OPTION_ROLL = 0x00000080;

  private static final int MLN_CAMERA_OPTION_FOV = 0x00000100;

  /**
   * The fit, bound, free-camera and projection-mode families each restart at 0x1, so 0x1 means
   * padding in a fit mask but bounds in a bound mask, and masks from different families must not
   * be mixed.
   */
  private static final int MLN_CAMERA_FIT_OPTION_PADDING = 0x00000001;

  private static final int MLN_CAMERA_FIT_OPTION_BEARING = 0x00000002;

  private static final int MLN_CAMERA_FIT_OPTION_PITCH = 0x00000004;

  private static final int MLN_BOUND_OPTION_BOUNDS = 0x00000001;

  private static final int MLN_BOUND_OPTION_MIN_ZOOM = 0x00000002;

  private static final int MLN_BOUND_OPTION_MAX_ZOOM = 0x00000004;

  private static final int MLN_BOUND_OPTION_MIN_PITCH = 0x00000008;

  private static final int MLN_BOUND_OPTION_MAX_PITCH = 0x00000010;

  /**
   * UNBOUNDED has its own bit, 0x20, next to the bound and zoom/pitch limit bits, so a single mask
   * can carry it together with them.
   */
  private static final int MLN_BOUND_OPTION_UNBOUNDED = 0x00000020;

  private static final int MLN_FREE_CAMERA_OPTION_POSITION = 0x00000001;

  private static final int MLN_FREE_CAMERA_OPTION_ORIENTATION = 0x00000002;

  private static final int MLN_PROJECTION_MODE_AXONOMETRIC = 0x00000001;

  private static final int MLN_PROJECTION_MODE_X_SKEW = 0x00000002;

  private static final int MLN_PROJECTION_MODE_Y_SKEW = 0x00000004;

  // Map

  private static final int MLN_MAP_DEBUG_TILE_BORDERS = 0x00000002;

  /**
   * Debug overlays are single bits from 0x2 to 0x80 and combine by OR. For example, tile borders
   * plus collision gives 0x2 | 0x10 = 0x12.
   */
  private static final int MLN_MAP_DEBUG_PARSE_STATUS = 0x00000004;

  private static final int MLN_MAP_DEBUG_TIMESTAMPS = 0x00000008;

  private static final int MLN_MAP_DEBUG_COLLISION = 0x00000010;

  private static final int MLN_MAP_DEBUG_OVERDRAW = 0x00000020;

  private static final int MLN_MAP_DEBUG_STENCIL_CLIP = 0x00000040;

  private static final int MLN_MAP_DEBUG_DEPTH_BUFFER = 0x00000080;

  /**
   * North orientation is one of four values, 0 to 3, and only one applies at a time.
   */
  private static final int MLN_NORTH_ORIENTATION_UP = 0;

  private static final int MLN_NORTH_ORIENTATION_RIGHT = 1;

  private static final int MLN_NORTH_ORIENTATION_DOWN = 2;

  private static final int MLN_NORTH_ORIENTATION_LEFT = 3;

  /**
   * Constrain modes 0 to 3 and the viewport modes that follow, 0 and 1, are enumerations whose
   * default or "none" choice is 0.
   */
  private static final int MLN_CONSTRAIN_MODE_NONE = 0;

  private static final int MLN_CONSTRAIN_MODE_HEIGHT_ONLY = 1;

  private static final int MLN_CONSTRAIN_MODE_WIDTH_AND_HEIGHT = 2;

  private static final int MLN_CONSTRAIN_MODE_SCREEN = 3;

  private static final int MLN_VIEWPORT_MODE_DEFAULT = 0;

  private static final int MLN_VIEWPORT_MODE_FLIPPED_Y = 1;

  /**
   * Viewport option bits 0x1 to 0x8 mark which of the orientation, constrain mode, viewport mode
   * and frustum offset values are set.
   */
  private static final int MLN_MAP_VIEWPORT_OPTION_NORTH_ORIENTATION = 0x00000001;

  private static final int MLN_MAP_VIEWPORT_OPTION_CONSTRAIN_MODE = 0x00000002;

  private static final int MLN_MAP_VIEWPORT_OPTION_VIEWPORT_MODE = 0x00000004;

  private static final int MLN_MAP_VIEWPORT_OPTION_FRUSTUM_OFFSET = 0x00000008;

  private static final int MLN_TILE_LOD_MODE_DEFAULT = 0;

  private static final int MLN_TILE_LOD_MODE_DISTANCE = 1;

  /**
   * Tile option bits 0x1 to 0x20 mark which tile settings are set. The LOD_MODE bit marks only
   * that a mode is given, and the mode itself is one of the TILE_LOD_MODE values 0 or 1 above.
   */
  private static final int MLN_MAP_TILE_OPTION_PREFETCH_ZOOM_DELTA = 0x00000001;

  private static final int MLN_MAP_TILE_OPTION_LOD_MIN_RADIUS = 0x00000002;

  private static final int MLN_MAP_TILE_OPTION_LOD_SCALE = 0x00000004;

  private static final int MLN_MAP_TILE_OPTION_LOD_PITCH_THRESHOLD = 0x00000008;

  private static final int MLN_MAP_TILE_OPTION_LOD_ZOOM_SHIFT = 0x00000010;

  private static final int MLN_MAP_TILE_OPTION_LOD_MODE = 0x00000020;

  /**
   * Map modes are 0 to 2, with CONTINUOUS at 0.
   */
  private static final int MLN_MAP_MODE_CONTINUOUS = 0;

  private static final int MLN_MAP_MODE_STATIC = 1;

  private static final int MLN_MAP_MODE_TILE = 2;

  // Rendering

  private static final int MLN_RENDERED_QUERY_GEOMETRY_TYPE_POINT = 1;

  /**
   * Query geometry types start at 1, not 0: point 1, box 2, line string 3.
   */
  private static final int MLN_RENDERED_QUERY_GEOMETRY_TYPE_BOX = 2;

  private static final int MLN_RENDERED_QUERY_GEOMETRY_TYPE_LINE_STRING = 3;

  private static final int MLN_RENDERED_FEATURE_QUERY_OPTION_LAYER_IDS = 0x00000001;

  private static final int MLN_SOURCE_FEATURE_QUERY_OPTION_SOURCE_LAYER_IDS = 0x00000001;

  /**
   * Queried-feature bits 0x1, 0x2 and 0x4 record which of source id, source layer id and state a
   * queried feature carries.
   */
  private static final int MLN_QUERIED_FEATURE_SOURCE_ID = 0x00000001;

  private static final int MLN_QUERIED_FEATURE_SOURCE_LAYER_ID = 0x00000002;

  private static final int MLN_QUERIED_FEATURE_STATE = 0x00000004;

  // OpenGL

  private static final int MLN_OPENGL_CONTEXT_PROVIDER_FLAG_WGL = 0x00000001;

  /**
   * Each OpenGL platform code n matches the provider flag 1 << (n - 1): WGL 1 gives 0x1, EGL 2
   * gives 0x2, WEBGL 3 gives 0x4. UNSPECIFIED at 0 has no flag.
   */
  private static final int MLN_OPENGL_CONTEXT_PROVIDER_FLAG_EGL = 0x00000002;

  private static final int MLN_OPENGL_CONTEXT_PROVIDER_FLAG_WEBGL = 0x00000004;

  private static final int MLN_OPENGL_CONTEXT_PLATFORM_UNSPECIFIED = 0;

  private static final int MLN_OPENGL_CONTEXT_PLATFORM_WGL = 1;

  private static final int MLN_OPENGL_CONTEXT_PLATFORM_EGL = 2;

  private static final int MLN_OPENGL_CONTEXT_PLATFORM_WEBGL = 3;

  // Style

  private static final int MLN_STYLE_SOURCE_TYPE_UNKNOWN = 0;

  /**
   * Source types are an enumeration from 0 to 9, with UNKNOWN at 0.
   */
  private static final int MLN_STYLE_SOURCE_TYPE_VECTOR = 1;

  private static final int MLN_STYLE_SOURCE_TYPE_RASTER = 2;

  private static final int MLN_STYLE_SOURCE_TYPE_RASTER_DEM = 3;

  private static final int MLN_STYLE_SOURCE_TYPE_GEOJSON = 4;

  private static final int MLN_STYLE_SOURCE_TYPE_IMAGE = 5;

  private static final int MLN_STYLE_SOURCE_TYPE_VIDEO = 6;

  private static final int MLN_STYLE_SOURCE_TYPE_ANNOTATIONS = 7;

  private static final int MLN_STYLE_SOURCE_TYPE_CUSTOM_VECTOR = 8;

  private static final int MLN_STYLE_SOURCE_TYPE_CUSTOM_MVT_VECTOR = 9;

  /**
   * Source info bits and the tile source option bits below name similar fields at different
   * positions, for example TILE_SIZE is 0x8 here but 0x20 there. One mask cannot stand in for the
   * other.
   */
  private static final int MLN_STYLE_SOURCE_INFO_URL = 0x00000001;

  private static final int MLN_STYLE_SOURCE_INFO_TILEJSON = 0x00000002;

  private static final int MLN_STYLE_SOURCE_INFO_BOUNDS = 0x00000004;

  private static final int MLN_STYLE_SOURCE_INFO_TILE_SIZE = 0x00000008;

  private static final int MLN_STYLE_SOURCE_INFO_VECTOR_ENCODING = 0x00000010;

  private static final int MLN_STYLE_SOURCE_INFO_RASTER_ENCODING = 0x00000020;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_MIN_ZOOM = 0x00000001;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_MAX_ZOOM = 0x00000002;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_ATTRIBUTION = 0x00000004;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_SCHEME = 0x00000008;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_BOUNDS = 0x00000010;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_TILE_SIZE = 0x00000020;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_VECTOR_ENCODING = 0x00000040;

  private static final int MLN_STYLE_TILE_SOURCE_OPTION_RASTER_ENCODING = 0x00000080;

  /**
   * The scheme, vector encoding, DEM encoding, text-fit and visibility groups are small
   * enumerations that each start at 0.
   */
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
   * The twelve GeoJSON source option bits run from 0x1 to 0x800, one per field. A mask of 0x400 |
   * 0x80 marks clustering and the cluster radius as set.
   */
  private static final int MLN_GEOJSON_SOURCE_OPTION_MIN_ZOOM = 0x00000001;

  private static final int MLN_GEOJSON_SOURCE_OPTION_MAX_ZOOM = 0x00000002;

  private static final int MLN_GEOJSON_SOURCE_OPTION_TOLERANCE = 0x00000004;

  private static final int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_MAX_ZOOM = 0x00000008;

  private static final int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_PROPERTIES = 0x00000010;

  private static final int MLN_GEOJSON_SOURCE_OPTION_TILE_SIZE = 0x00000020;

  private static final int MLN_GEOJSON_SOURCE_OPTION_BUFFER = 0x00000040;

  private static final int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_RADIUS = 0x00000080;

  private static final int MLN_GEOJSON_SOURCE_OPTION_CLUSTER_MIN_POINTS = 0x00000100;

  private static final int MLN_GEOJSON_SOURCE_OPTION_LINE_METRICS = 0x00000200;

  private static final int MLN_GEOJSON_SOURCE_OPTION_CLUSTER = 0x00000400;

  private static final int MLN_GEOJSON_SOURCE_OPTION_SYNCHRONOUS_TILING = 0x00000800;

  /**
   * The custom geometry source has seven option bits, 0x1 to 0x40, and the custom MVT vector
   * source that follows reuses 0x1 and 0x2 for its own zoom bounds.
   */
  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_MIN_ZOOM = 0x00000001;

  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_MAX_ZOOM = 0x00000002;

  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_TOLERANCE = 0x00000004;

  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_TILE_SIZE = 0x00000008;

  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_BUFFER = 0x00000010;

  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_CLIP = 0x00000020;

  private static final int MLN_CUSTOM_GEOMETRY_SOURCE_OPTION_WRAP = 0x00000040;

  private static final int MLN_CUSTOM_MVT_VECTOR_SOURCE_OPTION_MIN_ZOOM = 0x00000001;

  private static final int MLN_CUSTOM_MVT_VECTOR_SOURCE_OPTION_MAX_ZOOM = 0x00000002;

  /**
   * Style image option bits 0x1 to 0x40 mark the optional image fields, and the two transition
   * option bits after them restart at 0x1.
   */
  private static final int MLN_STYLE_IMAGE_OPTION_PIXEL_RATIO = 0x00000001;

  private static final int MLN_STYLE_IMAGE_OPTION_SDF = 0x00000002;

  private static final int MLN_STYLE_IMAGE_OPTION_STRETCH_X = 0x00000004;

  private static final int MLN_STYLE_IMAGE_OPTION_STRETCH_Y = 0x00000008;

  private static final int MLN_STYLE_IMAGE_OPTION_CONTENT = 0x00000010;

  private static final int MLN_STYLE_IMAGE_OPTION_TEXT_FIT_WIDTH = 0x00000020;

  private static final int MLN_STYLE_IMAGE_OPTION_TEXT_FIT_HEIGHT = 0x00000040;

  private static final int MLN_STYLE_TRANSITION_OPTION_DURATION = 0x00000001;

  private static final int MLN_STYLE_TRANSITION_OPTION_DELAY = 0x00000002;

  /**
   * Location indicator image kinds are 0 to 2, with TOP at 0.
   */
  private static final int MLN_LOCATION_INDICATOR_IMAGE_KIND_TOP = 0;

  private static final int MLN_LOCATION_INDICATOR_IMAGE_KIND_BEARING = 1;

  private static final int MLN_LOCATION_INDICATOR_IMAGE_KIND_SHADOW = 2;

  /**
   * Each public accessor returns a literal rather than reading the private field of the same name,
   * so a changed code has to be edited in both places or the two will disagree.
   */
  public static int MLN_OFFLINE_OPERATION_AMBIENT_CACHE() {
    return 1;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_CREATE() {
    return 2;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_GET() {
    return 3;
  }

  public static int MLN_OFFLINE_OPERATION_REGIONS_LIST() {
    return 4;
  }

  public static int MLN_OFFLINE_OPERATION_REGIONS_MERGE_DATABASE() {
    return 5;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_UPDATE_METADATA() {
    return 6;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_GET_STATUS() {
    return 7;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_SET_OBSERVED() {
    return 8;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_SET_DOWNLOAD_STATE() {
    return 9;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_INVALIDATE() {
    return 10;
  }

  public static int MLN_OFFLINE_OPERATION_REGION_DELETE() {
    return 11;
  }

  public static int MLN_OFFLINE_OPERATION_SET_MAXIMUM_AMBIENT_CACHE_SIZE() {
    return 12;
  }

  /**
   * Returns 0, the one offline result kind that is zero, which callers can compare against to find
   * an operation with no payload.
   */
  public static int MLN_OFFLINE_OPERATION_RESULT_NONE() {
    return 0;
  }

  public static int MLN_OFFLINE_OPERATION_RESULT_REGION() {
    return 1;
  }

  public static int MLN_OFFLINE_OPERATION_RESULT_OPTIONAL_REGION() {
    return 2;
  }

  public static int MLN_OFFLINE_OPERATION_RESULT_REGION_LIST() {
    return 3;
  }

  public static int MLN_OFFLINE_OPERATION_RESULT_REGION_STATUS() {
    return 4;
  }

  /**
   * The runtime event accessors from here on return decimal literals 1 to 19, equal to the hex
   * constants above, for example 0xA becomes 10.
   */
  public static int MLN_RUNTIME_EVENT_MAP_CAMERA_WILL_CHANGE() {
    return 1;
  }

  public static int MLN_RUNTIME_EVENT_MAP_CAMERA_IS_CHANGING() {
    return 2;
  }

  public static int MLN_RUNTIME_EVENT_MAP_CAMERA_DID_CHANGE() {
    return 3;
  }

  public static int MLN_RUNTIME_EVENT_MAP_STYLE_LOADED() {
    return 4;
  }

  public static int MLN_RUNTIME_EVENT_MAP_LOADING_STARTED() {
    return 5;
  }

  public static int MLN_RUNTIME_EVENT_MAP_LOADING_FINISHED() {
    return 6;
  }

  public static int MLN_RUNTIME_EVENT_MAP_LOADING_FAILED() {
    return 7;
  }

  public static int MLN_RUNTIME_EVENT_MAP_IDLE() {
    return 8;
  }

  public static int MLN_RUNTIME_EVENT_MAP_RENDER_UPDATE_AVAILABLE() {
    return 9;
  }

  public static int MLN_RUNTIME_EVENT_MAP_RENDER_ERROR() {
    return 10;
  }

  public static int MLN_RUNTIME_EVENT_MAP_STILL_IMAGE_FINISHED() {
    return 11;
  }

  public static int MLN_RUNTIME_EVENT_MAP_STILL_IMAGE_FAILED() {
    return 12;
  }

  public static int MLN_RUNTIME_EVENT_MAP_RENDER_FRAME_STARTED() {
    return 13;
  }

  public static int MLN_RUNTIME_EVENT_MAP_RENDER_FRAME_FINISHED() {
    return 14;
  }

  public static int MLN_RUNTIME_EVENT_MAP_RENDER_MAP_STARTED() {
    return 15;
  }

  public static int MLN_RUNTIME_EVENT_MAP_RENDER_MAP_FINISHED() {
    return 16;
  }

  public static int MLN_RUNTIME_EVENT_MAP_STYLE_IMAGE_MISSING() {
    return 17;
  }

  public static int MLN_RUNTIME_EVENT_MAP_TILE_ACTION() {
    return 18;
  }

  /**
   * Returns 19, the same as 0x13, the highest runtime event code shown.
   */
  public static int MLN_RUNTIME_EVENT_OFFLINE_REGION_STATUS_CHANGED() {
    return 19;
  }

}
