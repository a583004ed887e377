/*
 * String names for the page or action an address flow was entered from, plus the number of degrees
 * in a full circle.
 */
package com.sdk.address.util;

public class EntranceConstants {

    /**
     * Same text that AddressUtils.getConfirmEntrancePage returns for page type 1, so the two
     * values compare equal.
     */
    public static final String startDestinationEntrance = "startdestination";

    public static final String homePageEntrance = "homepage";

    public static final String pickupConfirmEntrance = "pickupconfirm";

    public static final String individualDestinationEntrance = "'indvdestination";

    public static final String checkPageEntrance = "'checkpage";

    public static final String searchListItemClickEntrance = "search_list_item_click_entrance";

    public static final String searchMarkerClickEntrance = "search_marker_click_entrance";

    public static final String searchSecondPageEntrance = "search_second_page_entrance";

    public static final String settingPageEntrance = "setting_page";

    public static final int FULL_CIRCLE_DEGREES = 360;
}
