/*
 * Holds shared string keys, name prefixes, a file name and a few sizes and durations as
 * compile-time constants for the rest of the stats code. The class has no behavior and no state:
 * every field is a public static final literal, so the Java compiler copies each value into the
 * classes that read it. A changed value therefore takes effect elsewhere only after those classes
 * are recompiled. Of the code shown, Utils reads CHARSET_UTF8 for its UTF-8 round trip and
 * BUFFER_SIZE for its stream buffer.
 */
package app.stats;

/**
 * Only static fields are declared, so an instance carries no data; callers use the fields through
 * the class name.
 */
public class Constants {

    public final static String KEY_DYC_PLUGIN = "dycplugin";

    /**
     * These short keys are bare literals with no meaning stated in code, so keep each spelling
     * exactly as it is, since any code matching the same text depends on it.
     */
    public final static String KEY_DP = "dp";
    public final static String KEY_B = "b";
    public final static String KEY_BP = "bp";
    public final static String KEY_SS = "ss";
    public final static String KEY_LOC = "loc";
    public final static String KEY_SCREENSHOTS = "screenshots";
    public final static String KEY_LOGCAT = "logcat";
    public final static String KEY_RID = "rid";
    public final static String KEY_SEQ = "seq";
    public final static String KEY_OID = "oid";
    public final static String KEY_UID = "uid";
    public final static String KEY_UTK = "utk";
    public final static String KEY_CITY_ID = "cityid";
    public final static String KEY_MSV = "msv";
    public final static String KEY_SV = "sv";
    public final static String KEY_DM = "dm";
    public final static String KEY_UDID = "udid";
    public final static String KEY_ADID = "adid";
    public final static String KEY_AKEY = "akey";
    public final static String KEY_USID = "usid";
    public final static String KEY_UCID = "ucid";
    public final static String KEY_CPU_ABI = "cpuabi";
    public final static String KEY_CH = "ch";
    public final static String KEY_MID = "mid";
    public final static String KEY_TC = "tc";
    public final static String KEY_GLB = "glb";
    public final static String KEY_CCC = "ccc";
    public final static String KEY_ISI = "isi";
    public final static String KEY_UO = "uo";
    public final static String KEY_COI = "coi";
    public final static String KEY_LE = "le";
    public final static String KEY_DCC = "dcc";
    public final static String KEY_FILE_TYPE = "file_type";
    public final static String KEY_GPSI = "gpsi";
    public final static String KEY_MAS_FLUTTER_SDK_VERSION = "masFlutterSDKVersion";
    public final static String KEY_PLATFORM_VERSION = "platformVersion";
    public final static String KEY_IS_EMBED = "isEmbed";
    public final static String KEY_IS_RELEASE = "isRelease";

    public final static String KEY_TYPE = "type";
    public final static String KEY_OMG_SNIPER = "OMGSniper";
    public final static String KEY_TECH_PUB_FLUTTER_PAGE_EN = "tech_pub_flutter_page_en";
    public final static String KEY_MSG_ID = "msgid";
    /**
     * Holds the same string as KEY_OID, and KEY_MSG_SEQ below holds the same as KEY_SEQ, so a map
     * filled under both names of a pair keeps one entry, the later put replacing the earlier.
     */
    public final static String KEY_MSG_OID = "oid";
    public final static String KEY_MSG_SEQ = "seq";
    /**
     * Charset name passed to String.getBytes and the String constructor in Utils.truncateUtf8;
     * both take it by name and throw UnsupportedEncodingException for an unknown name.
     */
    public final static String CHARSET_UTF8 = "UTF-8";

    public final static String KEY_C_SEQ = "c_seq";
    public final static String KEY_A_SEQ = "a_seq";
    public final static String KEY_L_SEQ = "l_seq";
    public final static String KEY_CE_SEQ = "ce_seq";

    /**
     * Each UPPER_LIMIT_ value is a key name equal to its field name in lower case; none of these
     * fields holds a numeric limit itself.
     */
    public final static String UPPER_LIMIT_CRASH = "upper_limit_crash";
    public final static String UPPER_LIMIT_ANR = "upper_limit_anr";
    public final static String UPPER_LIMIT_NATIVE_CRASH = "upper_limit_native_crash";
    public final static String UPPER_LIMIT_LAG = "upper_limit_lag";
    public final static String UPPER_LIMIT_CPU_OVERLOAD = "upper_limit_cpu_overload";
    public final static String UPPER_LIMIT_MEM_OVERLOAD = "upper_limit_mem_overload";
    public final static String UPPER_LIMIT_SOCKET_KEY = "upper_limit_socket_key";
    public final static String UPPER_LIMIT_TRAFFIC_KEY = "upper_limit_traffic_key";
    public final static String UPPER_LIMIT_CDN_DETECT_OVERLOAD = "upper_limit_cdn_detect_overload";
    public final static String UPPER_LIMIT_CDN_DETECT_ODAY = "upper_limit_cdn_detect_oday";
    public final static String UPPER_LIMIT_THREAD_COUNT_EVENT_KEY = "upper_limit_thread_count_event_key";
    public final static String UPPER_LIMIT_DISK_DETECT_COUNT_EVENT_KEY = "upper_limit_disk_detect_count_event_key";

    public final static String KEY_PATCH_VERSION = "patch_version";

    /**
     * Starts with a hyphen, so appending it to a name gives name-IMPROVE.
     */
    public final static String SUFFIX_IMPROVE = "-IMPROVE";

    public final static String KEY_URL = "url";
    public final static String KEY_UP = "up";
    public final static String KEY_DOWN = "down";
    public final static String KEY_TIME = "time";
    public final static String KEY_STATE_CODE = "stateCode";

    public final static String KEY_METHOD = "method";
    public final static String KEY_ERROR_CODE = "errorCode";
    public final static String KEY_HTTPDNS = "httpdns";
    public final static String KEY_TRACE_ID = "traceid";
    public final static String KEY_REUSE_CON = "reuseCon";
    public final static String KEY_CON_STATE = "conState";
    public final static String KEY_PROTOCOL_NAME = "protocolName";
    public final static String KEY_SCHEME = "scheme";
    public final static String KEY_IP = "ip";
    public final static String KEY_WAN_TYPE = "wanType";

    public final static String KEY_CARRIER = "carrier";
    public final static String KEY_ERR_TRACE = "errTrace";
    public final static String KEY_LOCAL_ERROR = "localError";
    public final static String KEY_STATE = "state";

    public final static String KEY_NT_APP_STATE = "nt_appState";
    public final static String KEY_CLASS = "class";
    public final static String KEY_INFO = "info";

    public final static String STATE_BACKGROUND = "background";
    public final static String STATE_FOREGROUND = "forground";

    public final static String UNKNOWN = "UNKNOWN";

    public final static String KEY_TAGS = "tags";

    public final static String MASSDK = "massdk";

    /**
     * Every prefix ends with an underscore, so a name built as prefix plus suffix keeps the two
     * parts visibly apart.
     */
    public final static String PREFIX_MAS_OOM = "mas_oom_";

    public final static String PREFIX_MAS_A = "mas_a_";

    public final static String PREFIX_MAS_C = "mas_c_";

    public final static String PREFIX_MAS_L = "mas_l_";

    public final static String PREFIX_MAS_CE = "mas_ce_";

    public final static String PREFIX_MAS_DE = "mas_de_";


    public final static String PREFIX_MAS_NC = "mas_nc_";

    /**
     * A bare file name with no directory part; code that uses it has to join it to a folder.
     */
    public final static String REMOTE_CONF_FILE = "remote.conf";

    /**
     * 30 * 1000 is folded at compile time to 30000 milliseconds, or 30 seconds; TIMEOUT_MS below
     * has the same value under a separate name, so either can change alone.
     */
    public final static int INTERVAL_MS = 30 * 1000;
    /**
     * 1 * 1024 * 1024 is 1,048,576 bytes, far below Integer.MAX_VALUE, so the int product cannot
     * overflow.
     */
    public final static int SIZE_1MB = 1 * 1024 * 1024;
    /**
     * 8 * 1024 is 8192, the same number as BUFFER_SIZE at the end of the class.
     */
    public final static int LIMIT_8K = 8 * 1024;
    public final static int TIMEOUT_MS = 30 * 1000;

    public final static String KEY_SMI = "smi";
    public final static String KEY_CE = "ce";
    public final static String KEY_OAN = "oan";
    public final static String KEY_AST = "ast";
    public final static String KEY_IF = "if";
    public final static String KEY_AVN = "avn";
    public final static String KEY_CVN = "cvn";
    public final static String KEY_OV = "ov";
    public final static String KEY_OVN = "ovn";
    public final static String KEY_ASI = "asi";

    public final static String KEY_ISSUE = "issue";

    public final static String KEY_A = "a";
    public final static String KEY_AL = "al";
    public final static String KEY_OC = "oc";
    public final static String KEY_NT = "nt";
    public final static String KEY_AN = "an";
    public final static String KEY_PH = "ph";
    public final static String KEY_AV = "av";
    public final static String KEY_FH = "fh";
    public final static String KEY_M = "m";
    public final static String KEY_PT = "pt";
    public final static String KEY_MI = "mi";
    public final static String KEY_L = "l";
    public final static String KEY_CSS = "css";
    public final static String KEY_SST = "sst";
    public final static String KEY_NAV = "nav";
    public final static String KEY_CP = "cp";
    public final static String KEY_C = "c";
    public final static String KEY_OMEGA = "omega";
    public final static String KEY_NI = "ni";
    public final static String KEY_NC = "nc";
    public final static String KEY_DE = "de";

    public final static String KEY_TIME_ZONE = "timeZone";

    public final static String KEY_PPH = "pph";

    /**
     * Chunk size in bytes for Utils.readStream, which allocates one array of this length and
     * requests up to this many bytes per read call.
     */
    public final static int BUFFER_SIZE = 8192;
}
