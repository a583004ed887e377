/*
 * Sends the screenshot share card's exposure and button-click events to BusinessTracker. Each of
 * the four static functions sends its own event name with a single "page" parameter, which may be
 * null. The functions keep no state and can be called in any order.
 */
package share

import com.didi.sdk.business.api.BusinessTracker

class ScreenshotReporter {

    companion object {

        /**
         * 截屏分享卡片弹窗曝光
         */
        @JvmStatic
        fun reportShareCard(page: String?) {
            // The map's values are typed Any?, so a null page is sent as is rather than rejected.
            val params = hashMapOf<String, Any?>(
                "page" to page
            )
            BusinessTracker.getInstance().trackEvent("kf_screenshot_share_card_sw", params)
        }

        /**
         * 截屏分享卡片上取消按钮
         */
        @JvmStatic
        fun reportShareCancel(page: String?) {
            val params = hashMapOf<String, Any?>(
                "page" to page
            )
            BusinessTracker.getInstance().trackEvent("kf_screenshot_share_cancel_ck", params)
        }

        /**
         * 截屏分享卡片上微信按钮
         */
        @JvmStatic
        fun reportShareWechat(page: String?) {
            val params = hashMapOf<String, Any?>(
                "page" to page
            )
            BusinessTracker.getInstance().trackEvent("kf_screenshot_share_wechat_ck", params)
        }

        /**
         * 截屏分享卡片上朋友圈按钮
         */
        @JvmStatic
        fun reportShareMoment(page: String?) {
            val params = hashMapOf<String, Any?>(
                "page" to page
            )
            BusinessTracker.getInstance().trackEvent("kf_screenshot_share_moment_ck", params)
        }
    }
}
