/*
 * Top-level compile-time constants for package xa: error code strings, header names and values,
 * integer source types, entry indices, broadcast event keys, size multipliers and monitoring event
 * names. All are const val, so their values are inlined at each use.
 */
package xa

/**
 * @Description: constant
 */

/**
 * common
 */
const val VERSION = 202206
/**
 * Error codes are strings, not numbers; with 51 and 52 they make up the set "400" to "403".
 */
const val ERROR_CODE_INVALID_ARGUMENTS = "401"
const val ERROR_CODE_CALLBACK = "402"
const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"
const val WEB_DELEGATE = "webDelegate"
const val WEB_ASSEMBLER = "webAssembler"
const val WHITE_CHECKER = "whiteChecker"
/**
 * User Agent
 */
const val FUSION_UA = "FusionKit/2.0.0"

const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"
const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"

/**
 * source types
 */
const val OFFLINE = 1
/**
 * Source types run 1 to 5 with no repeats; DISK, declared further down, takes 2.
 */
const val HTTP = 3
const val SYSTEM = 4
const val ACTIVE = 5

/**
 * ENTRY_COUNT equals the number of entry indices, so 0 until ENTRY_COUNT covers metadata and body.
 */
const val ENTRY_METADATA = 0
const val ENTRY_BODY = 1
const val ENTRY_COUNT = 2

/**
 * values of the fusion source header
 */
const val FUSION_HEADER_SOURCE_NET = "net"
const val FUSION_HEADER_SOURCE_CACHE = "cache"

/**
 * cache directory name
 */
const val HYBRID_DIR = "fusioncache"

const val FUSION_HEADER_SOURCE_OFFLINE = "offline"

const val ERROR_CODE_NO_INTERFACE = "400"
const val ERROR_CODE_NO_MODULE = "403"
const val FUSION_HEADER_KEY = "fusion_source"

/**
 * Broadcast Event Code
 */
const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"
const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"
const val FUSION_OFFLINE_DEF_EVENT = "0"
const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 10023

/**
 * directory max length
 */
const val MAX_DIR_LEN_M = 150

/**
 * trace-id length
 */
const val TRACE_ID_LENGTH = 11

/**
 * capacity settings
 */
const val MAX_SIZE_MULTIPLIER = 0.1f

const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"
/**
 * backGround page load tag
 */
const val PRELOAD_TAG = "[PreLoadBackground]"

/**
 * source type: disk
 */
const val DISK = 2

/**
 * webview  debug  monitor event
 */
const val UPLOAD_JS = "javascript:(function () { \n                             window.FKMetrics={}; \n                              window.FKMetrics.webviewLoadTime = %s;\n                               window.FKMetrics.behavior_id='%s'; \n                               window.FKMetrics.launch_state='%s'; \n                               window.FKMetrics.net_state='%s'; \n                               window.FKMetrics.brand='%s'; \n                               window.FKMetrics.async_load='%s'; \n                               window.FKMetrics.login_state='%s'; \n                               window.FKMetrics.prior_start_web='%s'; \n                              })();"
const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"
const val FUSION_URL_SENSITIVE_VALUE = "param_value"
const val FUSION_URL_SENSITIVE_KRY = "param_key"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 1
const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"
/**
 * A size scaled by MAX_SIZE_MULTIPLIER keeps a tenth (100 becomes 10), while this multiplier
 * yields zero.
 */
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.0f

/**
 * sensitiveParams Monitor
 */
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"
