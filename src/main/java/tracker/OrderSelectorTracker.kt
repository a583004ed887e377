/*
 * Sends order-selector analytics events through the BusinessTracker singleton. Each @JvmStatic
 * helper builds a new HashMap of parameters and posts it under a fixed event name, so Java callers
 * reach it as a static method. Nullable ids go into the map unchanged, so a null session or order
 * id is sent as a null value.
 */
package tracker

import com.didi.sdk.business.api.BusinessTracker

class OrderSelectorTracker {

    companion object {
        const val ORDER_SELECTOR_PAGE = "order_selector"
        const val ORDER_SELECTOR_INSTANT_INTERCEPT_PAGE = "order_selector_instant_intercept"
        const val ORDER_SELECTOR_INSTANT_PAGE = "order_selector_instant_list"

        /**
         * order_card_sw
         */
        @JvmStatic
        fun trackOrderCardShow(sessionId: String?, orderId: String?, orderDispatchType: Int) {
            // The dispatch type goes in under the key module; page is a fixed escaped label shared
            // with the two sort events.
            BusinessTracker.getInstance().trackEvent("hh_choose_order_card_sw", hashMapOf<String, Any?>(
                "session_id" to sessionId,
                "order_id" to orderId,
                "module" to orderDispatchType,
                "page" to "\u9009\u5355\u5927\u5385"
            ))
        }

        /**
         * 订单卡片选单点击
         * order_card_pick_ck
         */
        @JvmStatic
        fun trackOrderCardPickClick(sessionId: String?, orderId: String?, orderDispatchType: Int) {
            // Same keys as the card-show event, except that no page label is attached.
            BusinessTracker.getInstance().trackEvent("hh_choose_order_card_pick_ck", hashMapOf<String, Any?>(
                "session_id" to sessionId,
                "order_id" to orderId,
                "module" to orderDispatchType
            ))
        }

        /**
         * pg_sw
         */
        @JvmStatic
        fun trackPageSwitch(sessionId: String?, status: Int) {
            // Status is sent as the raw integer the caller passes; no mapping happens here.
            BusinessTracker.getInstance().trackEvent("hh_choose_order_pg_sw", hashMapOf<String, Any?>(
                "session_id" to sessionId,
                "status" to status
            ))
        }

        /**
         * pg_sd
         */
        @JvmStatic
        fun trackPageSlide(sessionId: String?) {
            BusinessTracker.getInstance().trackEvent("hh_choose_order_pg_sd", hashMapOf<String, Any?>(
                "session_id" to sessionId
            ))
        }

        /**
         * 刷新点击
         * refresh_ck
         */
        @JvmStatic
        fun trackRefreshClick() {
            // Uses trackSimpleEvent with no parameter map, so this event carries no session id.
            BusinessTracker.getInstance().trackSimpleEvent("hh_choose_order_refresh_ck")
        }

        /**
         * 排序icon点击
         * sort_icon_ck
         */
        @JvmStatic
        fun trackSortIconClick(sessionId: String?) {
            BusinessTracker.getInstance().trackEvent("hh_choose_order_sort_icon_ck", hashMapOf<String, Any?>(
                "session_id" to sessionId,
                "page" to "\u9009\u5355\u5927\u5385"
            ))
        }

        /**
         * 排序确定点击
         * sort_confirm_ck
         */
        @JvmStatic
        fun trackSortConfirmClick(sessionId: String?, sortName: String?) {
            // A null sortName is sent as a null value rather than being omitted.
            BusinessTracker.getInstance().trackEvent("hh_choose_order_sort_confirm_ck", hashMapOf<String, Any?>(
                "session_id" to sessionId,
                "sort_name" to sortName,
                "page" to "\u9009\u5355\u5927\u5385"
            ))
        }
    }
}
