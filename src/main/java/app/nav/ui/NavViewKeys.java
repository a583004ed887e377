/*
 * Holds a large set of string keys, whose names refer to icons, colors and backgrounds, next to an
 * abstract lookup that subclasses implement. The constants are plain compile-time strings, and
 * nothing in this class reads them. The instance side is a small on/off flag plus a search hook.
 * Callers use indexOf, which starts the subclass's findIndex at position zero. The enabled flag is
 * read and written separately, because no method here ties it to the lookup.
 */
package app.nav.ui;

/**
 * Abstract only because of findIndex, so it cannot be instantiated until a subclass supplies that
 * search; the keys are still reachable through the class name without an instance.
 */
public abstract class NavViewKeys{

    /**
     * Each key is a public static final String set from a literal, so it is a compile-time
     * constant that the compiler copies into every class using it; changing a value means
     * recompiling those classes too, not just this one.
     */
    public static final String BTN_MAIN_ICON_V2 = "btnMainIconV2";
    /**
     * Two key families alternate line by line from here, and no method here relies on declaration
     * order, so keys can be regrouped freely. The values mix camelCase, lower_snake and
     * UPPER_SNAKE, and any match on them has to use the exact text.
     */
    public static final String NAV_AVOID_JAM_TEXT_COLOR_SELECTED = "nav_avoid_jam_text_color_selected";
    public static final String BTN_SIDE_ICON = "btnSideIcon";
    public static final String NAV_AVOID_JAM_NOTICE_LAYOUT_BG = "nav_avoid_jam_notice_layout_bg";
    /**
     * A V2 key differs from its base only by the appended suffix, for example btnSideIcon versus
     * btnSideIconV2, so the two are separate keys and neither stands for the other.
     */
    public static final String BTN_SIDE_ICON_V2 = "btnSideIconV2";
    public static final String NAV_AVOID_JAM_CONTAINER_BG = "nav_avoid_jam_container_bg";
    public static final String BTN_LOAD_ICON = "btnLoadIcon";
    public static final String NAV_AVOID_JAM_NOTICE_IMG = "nav_avoid_jam_notice_img";
    public static final String BTN_LOAD_ICON_V2 = "btnLoadIconV2";
    public static final String NAV_AVOID_JAM_TEXT_COLOR_UNSELECTED = "nav_avoid_jam_text_color_unselected";
    /**
     * A third variant beside the base and V2 load-icon keys, with its own distinct value.
     */
    public static final String BTN_LOAD_ICON_IMG = "btnLoadIconImg";
    /**
     * This family writes its version suffix in lowercase after an underscore, whereas the dynamic
     * keys further down append V9 directly, so the suffix format cannot be derived from the
     * constant name alone.
     */
    public static final String NAV_AVOID_JAM_TEXT_COLOR_UNSELECTED_V9 = "nav_avoid_jam_text_color_unselected_v9";
    public static final String BTN_ZOOM_ALL_ICON = "btnZoomAllIcon";
    public static final String NAV_AVOID_JAM_HEAD_BACKGROUND_SELECTED = "nav_avoid_jam_head_background_selected";
    public static final String BTN_ZOOM_ALL_ICON_V2 = "btnZoomAllIconV2";
    public static final String NAV_AVOID_JAM_HEAD_BACKGROUND_SELECTED_V9 = "nav_avoid_jam_head_background_selected_v9";
    public static final String BTN_ZOOM_BACK_ICON = "btnZoomBackIcon";
    public static final String NAV_AVOID_JAM_NOTICE_TEXT_COLOR = "nav_avoid_jam_notice_text_color";
    public static final String BTN_ZOOM_BACK_ICON_V2 = "btnZoomBackIconV2";
    /**
     * Unlike the lower_snake values above in the same prefix family, this and the next few values
     * are camelCase, so the constant's prefix does not predict the value's format.
     */
    public static final String NAV_AVOID_JAM_SURE_TEXT_ICON = "navAvoidJamSureTextIcon";
    public static final String BTN_NAV_QUIT_ICON = "btnNavQuitIcon";
    public static final String NAV_AVOID_JAM_CANCEL_TEXT_ICON = "navAvoidJamCancelTextIcon";
    public static final String BTN_NAV_QUIT_ZOOM_ALL_ICON = "btnNavQuitZoomAllIcon";
    public static final String NAV_AVOID_JAM_TEXT_COLOR = "navAvoidJamTextColor";
    public static final String BTN_NAV_CONTINUE_BG = "btnNavContinueBg";
    public static final String NAV_AVOID_JAM_CANCEL_TEXT_COLOR = "navAvoidJamCancelTextColor";
    /**
     * Status-bar keys use camelCase values, while the later STATUS_BAR_BG_COLOR_V2 uses an
     * uppercase value.
     */
    public static final String STATUS_BAR_BG_ICON = "statusBarBgIcon";
    public static final String STATUS_BAR_VOICE_ICON = "statusBarVoiceIcon";
    public static final String STATUS_BAR_BATTERY_CHARGE_BG_ICON = "statusBarBatteryChargeBgIcon";
    public static final String STATUS_BAR_BATTERY_BG_ICON = "statusBarBatteryBgIcon";
    public static final String STATUS_BAR_BATTERY_CHARGE_ICON = "statusBarBatteryChargeIcon";
    public static final String STATUS_BAR_GPS_STRONG_ICON = "statusBarGpsStrongIcon";
    public static final String STATUS_BAR_GPS_WEAK_ICON = "statusBarGpsWeakIcon";
    public static final String STATUS_BAR_BATTERY_ICON = "statusBarBatteryIcon";
    public static final String STATUS_BAR_TEXT_COLOR = "statusBarTextColor";
    public static final String STATUS_BAR_GPS_WEAK_TEXT_COLOR = "statusBarGpsWeakTextColor";
    public static final String ETA_EDA_TEXT_COLOR = "etaEdaTextColor";
    public static final String ETA_EDA_NUMBER_TEXT_COLOR = "etaEdaNumberTextColor";
    public static final String NAV_NORMAL_INFO_TEXT_COLOR = "navNormalInfoTextColor";
    /**
     * Here the value is the constant name itself in UPPER_SNAKE form, unlike the camelCase speed
     * keys further down.
     */
    public static final String NEW_SPEED_BLUE_TEXT_COLOR = "NEW_SPEED_BLUE_TEXT_COLOR";
    public static final String NAV_NORMAL_ENTRANCE_TEXT_COLOR = "navNormalEntranceTextColor";
    public static final String NEW_SPEED_BLUE_IMAGE_DRAWABLE = "NEW_SPEED_BLUE_IMAGE_DRAWABLE";
    public static final String NAV_CARD_BG_ICON = "navCardBgIcon";
    /**
     * Distinct from AVERAGE_SPEED_BG_RED below, whose value is lowercase;
     * "NEW_AVERAGE_SPEED_BG_RED" and "average_speed_bg_red" never compare equal.
     */
    public static final String NEW_AVERAGE_SPEED_BG_RED = "NEW_AVERAGE_SPEED_BG_RED";
    public static final String NAV_BIG_CARD_BG_ICON = "navBigCardBgIcon";
    public static final String NEW_AVERAGE_SPEED_BG_BLUE = "NEW_AVERAGE_SPEED_BG_BLUE";
    public static final String NAV_BIG_CARD_BG_COLOR = "navBigCardBgColor";
    public static final String BTN_WIDGET_BG = "btnWidgetBg";
    public static final String NAV_ILLEGAL_PARKING_TEXT_SUB_COLOR = "nav_illegal_parking_text_sub_color";
    public static final String BTN_CENTER_FAST_WIDGET_BG = "btnCenterFastWidgetBg";
    public static final String NAV_ILLEGAL_PARKING_DIVIDE_COLOR = "nav_illegal_parking_divide_color";
    public static final String DYNAMIC_IMAGE_ICON = "dynamicImageIcon";
    /**
     * The value repeats the constant name character for character, spelling included, so renaming
     * the constant without changing the literal keeps the key unchanged.
     */
    public static final String NAV_YAW_REASON_COUNDOWN_TEXT_COLOR = "NAV_YAW_REASON_COUNDOWN_TEXT_COLOR";
    public static final String DYNAMIC_CANCEL_TEXT_ICON = "dynamicCancelTextIcon";
    public static final String NAV_YAW_REASON_CLOSE_DRAWABLE_V9 = "NAV_YAW_REASON_CLOSE_DRAWABLE_V9";
    /**
     * One of the few keys whose value is not a copy of its name: the literal carries an extra
     * leading segment, so code that looks keys up by the constant's name text would not find this
     * one.
     */
    public static final String NAV_WITH_TOP_CORNER_SHADOW_BG = "DIDI_NAV_WITH_TOP_CORNER_SHADOW_BG";
    public static final String NAV_YAW_REASON_CANCEL_BTN_BG_V9 = "NAV_YAW_REASON_CANCEL_BTN_BG_V9";
    public static final String SPEED_RED_SUB_TEXT_COLOR = "speedRedSubTextColor";
    public static final String NAV_YAW_REASON_TITLE_COLOR = "NAV_YAW_REASON_TITLE_COLOR";
    public static final String SPEED_BLUE_IMAGE_ICON = "speedBlueImageIcon";
    /**
     * Appends V9 directly in camelCase, unlike the "_v9" suffix of the avoid-jam keys above.
     */
    public static final String DYNAMIC_SURE_TEXT_ICON_V9 = "dynamicSureTextIconV9";
    public static final String DYNAMIC_FASTER_IMAGE_ICON = "dynamicFasterImageIcon";
    public static final String NAV_BOTTOM_WINDOW_VIEW_SHADOW_BG = "NAV_BOTTOM_WINDOW_VIEW_SHADOW_BG";
    public static final String DYNAMIC_SURE_TEXT_COLOR = "dynamicSureTextColor";
    public static final String NAV_YAW_REASON_TIMER_COLOR = "NAV_YAW_REASON_TIMER_COLOR";
    public static final String NAV_FAST_ROAD_CANCEL_TEXT_COLOR = "NAV_FAST_ROAD_CANCEL_TEXT_COLOR";
    /**
     * Lowercase counterpart to the NEW_ average-speed keys above; the two sets of values are
     * separate keys.
     */
    public static final String AVERAGE_SPEED_BG_BLUE = "average_speed_bg_blue";
    public static final String NAV_SPEED_TEXT_LAYOUT_BG_VIEW = "NAV_SPEED_TEXT_LAYOUT_BG_VIEW";
    public static final String DYNAMIC_CLOSE_IMAGE_ICON = "dynamicCloseImageIcon";
    public static final String NAV_FAST_ROAD_TITLE_COLOR = "NAV_FAST_ROAD_TITLE_COLOR";
    public static final String NAV_FAST_ROAD_CONFIRM_TEXT_BG = "NAV_FAST_ROAD_CONFIRM_TEXT_BG";
    public static final String SPEED_BLUE_TEXT_COLOR = "speedBlueTextColor";
    public static final String NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_SHADOW_BG = "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_SHADOW_BG";
    public static final String NAV_YAW_REASON_CANCEL_BTN_BG = "NAV_YAW_REASON_CANCEL_BTN_BG";
    public static final String NAV_YAW_REASON_BTN_TEXT_COLOR = "NAV_YAW_REASON_BTN_TEXT_COLOR";
    public static final String DYNAMIC_CANCEL_TEXT_COLOR = "dynamicCancelTextColor";
    public static final String NEW_SPEED_RED_TEXT_COLOR = "NEW_SPEED_RED_TEXT_COLOR";
    public static final String NAV_FAST_ROAD_HIGH_WAY_COST = "NAV_FAST_ROAD_HIGH_WAY_COST";
    public static final String SPEED_BLUE_SUB_TEXT_COLOR = "speedBlueSubTextColor";
    public static final String NAV_FAST_ROAD_CANCEL_TEXT_BG = "NAV_FAST_ROAD_CANCEL_TEXT_BG";
    public static final String NAV_YAW_REASON_CANCEL_LAYOUT_BG = "NAV_YAW_REASON_CANCEL_LAYOUT_BG";
    public static final String NEW_SPEED_RED_IMAGE_DRAWABLE = "NEW_SPEED_RED_IMAGE_DRAWABLE";
    public static final String NAV_YAW_REASON_SURE_BTN_BG_V9 = "NAV_YAW_REASON_SURE_BTN_BG_V9";
    public static final String DYNAMIC_CANCEL_TEXT_ICON_V9 = "dynamicCancelTextIconV9";
    public static final String NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_BG = "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_BG";
    public static final String SPEED_RED_IMAGE_ICON = "speedRedImageIcon";
    public static final String SPEED_RED_TEXT_COLOR = "speedRedTextColor";
    public static final String AVERAGE_SPEED_BG_RED = "average_speed_bg_red";
    public static final String SPEED_MASKVIEW_COLOR = "speedMaskviewColor";
    public static final String NAV_FAST_ROAD_CONFIRM_TEXT_COLOR = "NAV_FAST_ROAD_CONFIRM_TEXT_COLOR";
    public static final String NAV_YAW_REASON_CLOSE_DRAWABLE = "NAV_YAW_REASON_CLOSE_DRAWABLE";
    public static final String DYNAMIC_SURE_TEXT_ICON = "dynamicSureTextIcon";
    public static final String NAV_YAW_REASON_COUNDOWN_TEXT_BG = "NAV_YAW_REASON_COUNDOWN_TEXT_BG";
    public static final String NAV_FAST_ROAD_DESC_COLOR = "NAV_FAST_ROAD_DESC_COLOR";
    public static final String DYNAMIC_VIEW_BG = "dynamicViewBg";
    public static final String DYNAMIC_ETA_TEXT_COLOR = "dynamicEtaTextColor";
    public static final String NAV_YAW_REASON_SURE_LAYOUT_BG = "NAV_YAW_REASON_SURE_LAYOUT_BG";
    public static final String DYNAMIC_JAM_TEXT_COLOR = "dynamicJamTextColor";
    public static final String NAV_BOTTOM_WINDOW_BG = "NAV_BOTTOM_WINDOW_BG";
    public static final String NAV_YAW_REASON_SURE_BTN_BG = "NAV_YAW_REASON_SURE_BTN_BG";
    public static final String BTN_BG = "btnBg";
    /**
     * Values in this family are lower_snake copies of the constant names, keeping their spelling
     * exactly.
     */
    public static final String ROAD_CONTITIONS_PASSED = "road_contitions_passed";
    public static final String BTN_BG_V2 = "btnBgV2";
    public static final String ROAD_CONTITIONS_COLOR_EDGE = "road_contitions_color_edge";
    public static final String BTN_REPORT_ICON = "btnReportIcon";
    public static final String ROAD_CONTITIONS_COLOR_SHADOW = "road_contitions_color_shadow";
    public static final String BTN_REPORT_ICON_V2 = "btnReportIconV2";
    public static final String ROAD_CONTITIONS_DRAWABLE_EDGE_BG = "road_contitions_drawable_edge_bg";
    /**
     * The value combines a camelCase head with lower_snake tail segments,
     * btnReportIcon_traffic_cause, so it has to be typed exactly as written.
     */
    public static final String BTN_REPORT_ICON_TRAFFIC_CAUSE = "btnReportIcon_traffic_cause";
    /**
     * Uppercase value, unlike the camelCase status-bar keys declared earlier.
     */
    public static final String STATUS_BAR_BG_COLOR_V2 = "STATUS_BAR_BG_COLOR_V2";
    public static final String BTN_REPORT_ICON_TRAFFIC_CAUSE_V2 = "btnReportIcon_traffic_cause_v2";
    public static final String FULL_NAV_CARD_BG_V2 = "FULL_NAV_CARD_BG_V2";
    public static final String BTN_REPORT_ICON_TRAFFIC_CAUSE_MASK = "btnReportIcon_traffic_cause_mask";
    /**
     * The FUL_NAV_BIG and illegal-parking values are uppercase, while the FUL_NAV_MULTI_ROUTE
     * values further down are lowercase.
     */
    public static final String FUL_NAV_BIG_BG_UP_IMG = "FUL_NAV_BIG_BG_UP_IMG";
    public static final String BTN_REPORT_ICON_TRAFFIC_CAUSE_MASK_V2 = "btnReportIcon_traffic_cause_mask_v2";
    public static final String FUL_NAV_BIG_BG_LEFT_IMG = "FUL_NAV_BIG_BG_LEFT_IMG";
    public static final String BTN_DIVOICE_ICON = "btnDivoiceIcon";
    public static final String FUL_NAV_BIG_BG_RIGHT_IMG = "FUL_NAV_BIG_BG_RIGHT_IMG";
    /**
     * The value camelCases the constant name segment by segment, including the trailing single
     * letter.
     */
    public static final String BTN_DIVOICE_ICON_NO_MIC_P = "btnDivoiceIconNoMicP";
    public static final String FUL_NAV_ILLEGAL_PARKING_LEFT_IMG = "FUL_NAV_ILLEGAL_PARKING_LEFT_IMG";
    public static final String BTN_PLAY_ICON = "btnPlayIcon";
    public static final String FUL_NAV_ILLEGAL_PARKING_RIGHT_IMG = "FUL_NAV_ILLEGAL_PARKING_RIGHT_IMG";
    public static final String BTN_QUICK_SETTING_ICON = "btnQuickSettingIcon";
    public static final String FUL_NAV_MULTI_ROUTE_NOTICE_VIEW_BG = "ful_nav_multi_route_notice_view_bg";
    public static final String BTN_QUICK_SETTING_ICON_V2 = "btnQuickSettingIconV2";
    public static final String FUL_NAV_MULTI_ROUTE_CONTENT_VIEW_BG = "ful_nav_multi_route_content_view_bg";
    public static final String BTN_MODE_NORMAL_ICON = "btnModeNormalIcon";
    public static final String FUL_NAV_MULTI_ROUTE_NOTICE_IMG = "ful_nav_multi_route_notice_img";
    public static final String BTN_MODE_FAST_ICON = "btnModeFastIcon";
    public static final String FUL_NAV_MULTI_ROUTE_NOTICE_TXT_COLOR = "ful_nav_multi_route_notice_txt_color";
    public static final String BTN_BRIDGE_UP_ICON = "btnBridgeUpIcon";
    public static final String FUL_NAV_MULTI_ROUTE_TAG_DRAWABLE = "ful_nav_multi_route_tag_drawable";
    public static final String BTN_BRIDGE_UP_ICON_V2 = "btnBridgeUpIconV2";
    public static final String FUL_NAV_MULTI_ROUTE_TEXT = "ful_nav_multi_route_text";
    public static final String BTN_BRIDGE_DOWN_ICON = "btnBridgeDownIcon";
    public static final String FUL_NAV_MULTI_ROUTE_TEXT_SELECTED = "ful_nav_multi_route_text_selected";
    public static final String BTN_BRIDGE_DOWN_ICON_V2 = "btnBridgeDownIconV2";
    public static final String FUL_NAV_MULTI_ROUTE_TRAFFIC_LIGHT_COLOR = "ful_nav_multi_route_traffic_light_color";
    /**
     * Declared last, although its V2 variant opens the list; position in the class has no effect
     * on either key.
     */
    public static final String BTN_MAIN_ICON = "btnMainIcon";
    public static final String FUL_NAV_MULTI_ROUTE_TRAFFIC_LIGHT_COLOR_SELECTED = "ful_nav_multi_route_traffic_light_color_selected";

    /**
     * Public, so callers can assign it directly instead of calling setEnabled, with the same
     * result. It starts false because no constructor sets it, and indexOf does not check it, so
     * lookups run whatever its value.
     */
    public boolean enabled;

    /**
     * Subclasses decide how matching works, what range the result lies in and what is returned
     * when nothing matches; this class puts no limit on keyword being null or startIndex being
     * negative.
     */
    abstract public int findIndex(String keyword, int startIndex);

    /**
     * Returns exactly what findIndex gives for a start of zero, so indexOf("btnBg") equals
     * findIndex("btnBg", 0). A null name is passed through unchanged, and what happens then
     * depends on the subclass.
     */
    public int indexOf(String name) {
        return findIndex(name, 0);
    }

    /**
     * Plain assignment with no notification, so setting the same value twice has no further
     * effect.
     */
    public void setEnabled(boolean status) {
        this.enabled = status;
    }

    /**
     * Returns false until something sets the flag, since boolean fields default to false.
     */
    public boolean isEnabled() {
        return enabled;
    }
}
