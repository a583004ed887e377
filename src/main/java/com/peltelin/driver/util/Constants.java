/*
 * Groups shared constants as interface fields, which makes each one implicitly public, static and
 * final, so classes can read them by name or by implementing the interface. The integer constants
 * carry their values in their names. The strings are key, action, parameter and file names.
 */
package com.peltelin.driver.util;

public interface Constants {

    /**
     * These are compile-time constants, so classes that use them get the value copied in at
     * compile time and must be recompiled when a value changes.
     */
    int code0 = 0;
    int codeMinusOne = -1;
    int codeOne = 1;

    int code280 = 280;

    int code258 = 258;

    int code260 =260;

    int code283 = 283;

    int code276 = 276;

    int code312 = 312;

    int code313 = 313;

    String protobufBytesMsg = "msg_extra_protobuf_bytes";

    int code450 =450;

    int code100 = 100;

    int code10 = 10;

    String showDialogCardAction = "show_dialog_card";

    String actionGetPayment = "ACTION_GET_PAYMENT";

    String extraBundleKey = "extra_bundle_key";

    String announceAction = "msg_action_announce";

    String payMsg = "msg_pay";

    String payTypeTxtParam = "params_pay_type_txt";

    String payStatusParam = "params_pay_status";

    String extraParams = "extra_params";

    String emptyString = "";

    String ttsParam = "params_tts";
    String msgParam = "params_msg";
    String apiV2Url = "api_v2_url";
    String apiV2OtherUrl = "api_v2_other_url";
    String servStandardUrl = "serv_standard_url";
    String passportUrl = "passport_url";
    String feeDetailUrl = "fee_detail_url";
    String collectInfoParam = "param_collect_info";
    /**
     * payTypeCode and flagOne are separate from the code constants with the same numbers, such as
     * codeOne, so changing one leaves the others unchanged.
     */
    int payTypeCode = 3;
    String newOrderParam = "params_new_order";
    int flagOne = 1;
    String orderIdParam = "params_oid";
    String orderTypeParam = "params_order_type";
    String travelIdParam = "params_travel_id";
    String gopickNewOrderParam = "params_gopick_new_order";
    String runningOrderResultParam = "param_running_order_result";
    String endChargeResponseParam = "params_end_charge_response";
    String sceneParam = "params_scene";
    String orderIdsParam = "params_oids";
    String runningOrderResultAction = "action_running_order_result";

    String devConfigFile = "udache_dev.txt";
    String apiUrl = "api_url";
    String pushIp = "push_ip";
    String pushPort = "push_port";
}
