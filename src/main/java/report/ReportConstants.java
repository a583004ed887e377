/*
 * Holds the values shared across the report SDK: a list of allowed MCC codes, report, error and
 * source codes, package names, service endpoints, intent and bundle keys, broadcast actions, and
 * retry and timeout settings. Most fields are final constants. Several are plain public statics
 * (enabledFlag, isReporting, useH5Detail, the user types, error and request codes) that any code
 * can reassign at runtime, so they act as process-wide mutable state.
 */
package report;

import java.util.Arrays;
import java.util.List;

/**
 * 一键上报  SDK 常量
 */
public class ReportConstants {

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException. The MccCodes values are compile-time constants, so reading
     * them here does not depend on initialization order.
     */
    public static final List<String> allowedMccs = Arrays.asList(MccCodes.mccCodeA, MccCodes.mccCodeB);

    /**
     * Not final and starts false, so whatever sets it at runtime decides its value for the whole
     * process.
     */
    public static boolean enabledFlag = false;

    /**
     * Report codes are strings, so compare them with equals rather than ==.
     */
    public static final String reportCodeA = "51001";
    public static final String reportCodeB = "51002";
    public static final String reportCodeC = "51003";
    public static final String reportCodeD = "50001";
    public static final String reportCodeE = "30000";
    public static final String reportCodeF = "2";

    public static final String defaultCode = "19000";

    /**
     * Negative ints that are not final and can be reassigned.
     */
    public static int errorCodeA = -9;
    public static int errorCodeB = -10;
    public static int errorCodeC = -11;

    public static final String sourceCodeA = "7";
    public static final String sourceCodeB = "2";
    public static final String sourceCodeD = "8";
    public static final String sourceCodeE = "3";
    public static final String sourceCodeF = "2";
    public static final String sourceCodeG = "6";
    public static final String sourceCodeH = "3";
    public static final String sourceCodeI = "0";
    public static final String sourceCodeJ = "4";
    public static final String sourceCodeK = "3";
    public static final String sourceCodeL = "1";
    public static final String sourceCodeM = "20";
    public static final String sourceCodeN = "1";
    public static final String sourceCodeO = "2";
    public static final String sourceCodeQ = "9";
    public static final String sourceCodeR = "5";
    public static final String sourceCodeS = "4";
    public static final String sourceCodeT = "1";
    public static final String sourceCodeU = "1";
    public static final String sourceCodeV = "0";


    /**
     * Full-width parenthesised labels meaning "optional" and "required".
     */
    public static final String optionalHint = "（选填）";
    public static final String requiredHint = "（必填）";


    public static final String oneKeyReportPackage = "com.didi.sdk.onekey_report";
    public static final String passengerPackage = "com.sdu.didi.psnger";
    public static final String miniPassengerPackage = "com.didi.mini.passenger";
    public static final String gsuiPackage = "com.sdu.didi.gsui";
    /**
     * Holds the same text as gsuiPackage, so a check against either one matches the same package.
     */
    public static final String gsuiAppPackage = "com.sdu.didi.gsui";
    public static final String supervisePackage = "com.didichuxing.supervise";

    public static String useH5DetailFlag = "OneKeyReport_UseH5Detail_Android";
    public static final String sofaDriverReportKey = "sofa_onekey_report_driver";

    public static int userTypePassenger = 0;
    public static int userTypeDriver = 1;
    public static int userTypeOther = 2;

    public static final String shunfengcheReportKey = "onekey_report_shunfengche_Android";

    public static final String webActivityAction = "didi.passenger.intent.action.WebActivity";

    public static final int pageSize = 1000;
    public static final String poiBaseUrl = "https://poi.map.service.example";
    /**
     * Built by concatenating constants, so this is itself a compile-time constant that is inlined
     * into callers. Changing poiBaseUrl means recompiling every class that uses these fields.
     */
    public static final String poiServiceUrl = poiBaseUrl + "/poiservice";
    public static final String reportHistoryUrl = poiBaseUrl + "/reporthistory";
    public static final String sugReportUrl = poiBaseUrl + "/sugreport";
    public static final String ercUrl = "https://erc.map.service.example";
    /**
     * A separate literal rather than one built from poiBaseUrl, so changing poiBaseUrl leaves this
     * URL unchanged.
     */
    public static final String trafficEventUrl = "https://poi.map.service.example/trafficevent";

    /**
     * Two constants declared in one statement. Both begin with a slash, so the base they are
     * appended to should not end with one.
     */
    public static final String newPathSuffix = "/new",
            modifyPathSuffix = "/modify";

    public static final String poiHostUrl = "https://poi.map.service.example";
    /**
     * An alias of poiHostUrl, whose text matches poiBaseUrl even though the two are independent
     * constants.
     */
    public static final String poiMapUrl = poiHostUrl;
    public static final String apiMapUrl = "https://api.map.portal.example";
    /**
     * Unlike the other hosts, ecoMapUrl and lambdaUrl end with a slash, so paths appended to them
     * should not start with one.
     */
    public static final String ecoMapUrl = "https://eco-map.service.example/";
    public static final String lambdaUrl = "https://lambda.service.example/";
    public static final String dolphinMapUrl = "https://dolphin-map.service.example";

    public static final String bamaiReportTag = "ONE_KEY_REPORT_BAMAI";

    /**
     * A plain static flag shared by all code in the process, starting false.
     */
    public static boolean isReporting = false;

    public static String reportUserTypeKey = "report_user_type_key";
    public static String reportOrderIdKey = "report_order_id_key";
    /**
     * The stored key text is spelled differently from the field name. Bundles match on the string,
     * not on the name.
     */
    public static String reportOrderBusinessNameKey = "report_order_bussiness_name_key";
    public static String reportOrderBusinessIdKey = "report_order_bussiness_id_key";
    public static String reportImeiKey = "report_imei_key";

    public static final String moreInfoContentKey = "more_info_content_key";
    public static final String moreInfoAudioKey = "more_info_audio_key";
    public static final String moreInfoGalleryKey = "more_info_gallery_key";
    public static final String moreInfoAbandonKey = "more_info_abandon_key";
    public static final String moreInfoMapInfoKey = "more_info_map_info_key";
    public static final String moreInfoShowInfoKey = "more_info_show_info_key";
    public static final String moreInfoPoiDescriptionKey = "more_info_poi_description_info_key";
    public static final String passToReportListInfoKey = "pass_to_report_list_dialog_info_key";

    /**
     * Request codes are non-final ints, so they can be changed at runtime.
     */
    public static int requestCodeA = 10000;
    public static int requestCodeB = 21000;

    public static final String notifyAction = "one_key_report_notify_action";
    public static final String clickAction = "one_key_report_click_action";
    public static final String eventDetailCloseAction = "event_detail_dialog_close_action";
    public static final String closeAction = "one_key_report_close_action";

    public static final String clickDialogDataKey = "one_key_report_click_dialog_data";
    public static final String itemDataKey = "one_key_report_item_data";
    public static final String notifyResultKey = "one_key_report_notify_result";

    public static final String reportMoreReportedIdKey = "report_more_message_reported_id_key";
    public static final String reportMoreMapParameterKey = "report_more_map_parameter_key";
    public static final String reportMoreMessageItemKey = "report_more_message_item_key";
    public static final String liveViewToastContent = "live_view_broadcast_toast_content";
    public static final String liveViewToastEvent = "live_view_broadcast_toast_event";
    public static final String liveViewCloseEvent = "live_view_broadcast_close_event";

    /**
     * The values overlap: A, C and F are "2", and B, D and E are "1".
     */
    public static final String optionA = "2";
    public static final String optionB = "1";
    public static final String optionC = "2";
    public static final String optionD = "1";
    public static final String optionE = "1";
    public static final String optionF = "2";

    public static String popupMoreInfoFinishAction = "popup_dialog_more_info_finish_broadcast";
    public static String responseFinishAction = "one_key_report_response_finish_broadcast";
    public static String popupKillSelfAction = "popup_dialog_more_info_kill_self_broadcast";

    /**
     * maxRetryCount and retryLimit are both 3, and minRetryCount is 2.
     */
    public static int maxRetryCount = 3;

    public static int retryLimit = 3;
    public static int minRetryCount = 2;

    public static boolean useH5Detail = true;

    /**
     * The underscore is only a digit separator, so 30_0 is 300.
     */
    public static int timeoutSeconds = 30_0;

    /**
     * A String, so callers must parse it. Read as milliseconds, as the name says, 60000 is 60
     * seconds.
     */
    public static String defaultTimeoutMs = "60000";

    /**
     * An inner class that holds only compile-time constants, so its fields are read statically
     * without an instance.
     */
    public class MccCodes {
        public static final String mccCodeA = "362";
        public static final String mccCodeB = "310";
    }

}
