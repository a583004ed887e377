/*
 * Holds the string keys, broadcast action names, switch names and numeric flags that the address
 * pages share, as static constants. It also has a few mutable static fields (pageStyle,
 * DEFAULT_MODE, retryLimit) that any caller can reassign, and every reader of the class sees the
 * change.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {

    public static final String ADDR_KEY = "addr";

    public static final String REC_KEY = "rec";

    public static final String CODE_KEY = "code";

    public static final int SUG_MODE_ONE = 1;

    public static final int CHOOSE_TYPE_SECOND = 2;

    /**
     * Not final, so any code may reassign it, and every later reader in the process sees the new
     * value.
     */
    public static int pageStyle = 2; // default 2

    public static final String SEARCH_RECORD_SWITCH = "SEARCH_RECORD_SWITCH";

    /**
     * Five distinct value strings follow this key, all ending in the same "_map_choose_t" suffix,
     * so they differ only in their prefix.
     */
    public static final String MAP_CHOOSE_TYPE_PARAM = "map_choose_type_param";
    public static final String REC_MAP_CHOOSE_TYPE = "rec_map_choose_t";
    public static final String SUG_MAP_CHOOSE_TYPE = "sug_map_choose_t";
    public static final String NO_SUG_MAP_CHOOSE_TYPE = "no_sug_map_choose_t";
    public static final String TOP_TAB_MAP_CHOOSE_TYPE = "top_tab_map_choose_t";
    public static final String SUG_BOTTOM_MAP_CHOOSE_TYPE = "sug_bottom_map_choose_t";

    public static final String SUG_SWITCH = "sug_switch";

    public static final String REC_SWITCH = "rec_switch";

    public static final String NO_RESULT_SWITCH = "noresult_switch";

    /**
     * The action strings below share the "sdk_address_" prefix, and sender and receiver must use
     * the same constant for the action text to match exactly.
     */
    public static final String CITY_SELECTED_ACTION = "sdk_address_city_selected_action";

    public static final String CITY_SELECTED_ACTION_INNER = "sdk_address_city_selected_action_for_inner";

    public static final String DEPARTURE_SELECTED_ACTION = "sdk_address_departure_selected_action";

    public static final String HOME_AND_COMPANY_SELECTED_ACTION = "sdk_address_home_and_company_selected_action";

    public static final String ADDRESS_SELECTED_ACTION = "sdk_address_address_selected_action";

    public static final String UPDATE_COMPANY_ADDRESS_ACTION = "sdk_address_update_company_address";

    public static final String FINISH_SUG_ACTIVITY_ACTION = "sdk_address_finish_sug_activity";

    public static final String REC_LEFT_DRAG_ACTION = "sdk_address_rec_left_drag_action";

    public static final String LOGOUT_BROADCAST_ACTION = "sdk_address_logout_broadcast_action";

    public static final String MAP_ADDRESS_TAG = "map-address";

    public static final String MAP_DESTINATION_MODE_PARAM = "map_destination_mode_param";

    public static final String TOP_TIP_SEARCH_ENTRANCE = "top_tip_content_search_entrance";

    public static final String ENTER_CONFIRM_BY_ADDRESS_PAGE = "enter_poi_confirm_by_address_page";

    public static final String ADDRESS_TYPE_KEY = "addressType";

    public static final String LANGUAGE_EN_US = "en-US";

    public static final String LANGUAGE_ZH_CN = "zh-CN";

    public static final String NATIVE_MAP_END_DRAG_MAP = "native_map_end_drag_map";

    /**
     * CONST_TWO_A and CONST_TWO_B both hold 2, and CONST_ONE, MODE_SECOND and SUG_MODE_ONE all
     * hold 1, so comparing a value against one of these cannot tell which constant was meant.
     */
    public static final int CONST_TWO_A = 2;

    public static final int CONST_TWO_B = 2;

    public static final int CONST_ONE = 1;

    public static final boolean DEFAULT_FLAG = false;

    public static final boolean EXTRA_FLAG = false;

    public static final String ENTER_CONFIRM_BY_WAY_POINT_PAGE = "enter_poi_confirm_by_way_point_page";

    /**
     * Unlike MODE_SECOND, this is not final, so its starting value of 1 can be changed at run time
     * for the whole process.
     */
    public static int DEFAULT_MODE = 1;

    public static final int MODE_SECOND = 1;

    /**
     * SOURCE retention drops the annotation at compile time, so reflection cannot see it at run
     * time; it declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModeType {}

    /**
     * A mutable static starting at 3, so any reassignment applies process-wide.
     */
    public static int retryLimit = 3;

}
