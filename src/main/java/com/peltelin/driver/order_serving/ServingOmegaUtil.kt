/*
 * Turns driver-app UI moments on the serving, trip-end, safety-question and order-cancel screens
 * into named analytics events. Most methods build a map of fields, sometimes adding the business
 * id and car level read from Passport.getInstance(), and pass it with a fixed event name to
 * BusinessTracker.getInstance(). Methods with no fields call trackSimpleEvent instead. Methods
 * marked @JvmStatic and @HybridExport get a static Java entry point; the others are reached
 * through ServingOmegaUtil.Companion. A missing id is handled one of three ways, depending on the
 * method: it is sent as a null value, replaced by an empty string, or its key is left out.
 */
package com.peltelin.driver.order_serving

import com.didi.sdk.business.api.Passport
import com.didi.sdk.business.api.BusinessTracker
import com.peltelin.driver.util.StringUtils
import hybrid.HybridExport

/**
 * Holds only stateless helpers in the companion object. Each call builds a fresh map and sends one
 * event through BusinessTracker, so calls never share state.
 */
class ServingOmegaUtil {

    companion object {

        /**
         * These are page names written into the "page" field. tripEndPageType tags the trip-finish
         * price, page-show and mask-answer events, and orderServingMorePageType tags hh110Click.
         * The black-card methods take their page from the caller instead.
         */
        const val orderServingPageType = "order_serving"
        const val orderServingMorePageType = "order_serving_more"
        const val orderServingBillPageType = "order_serving_bill"
        const val tripEndPageType = "trip_end"
        const val tripCancelPageType = "trip_cancel"

        /**
         * @param page 哪个页面点击
         * @param orderId 订单id
         */
        @JvmStatic
        @HybridExport
        fun tripFinishBlackCardOkClick(page: String?, orderId: String?) {

            // Business id and car level are read from Passport.getInstance() on each call, not
            // taken from the arguments. page and orderId go in as given, so a null becomes a null
            // value in the map rather than a missing key.
            val params: MutableMap<String, Any?> = HashMap()
            params["page"] = page

// 生意业务ID
            params["business_id"] = Passport.getInstance().businessId
            params["order_id"] = orderId
// 车型座位值
            params["carlevel"] = Passport.getInstance().carLevel
            // This method builds the same four fields as tripFinishBlackCardShow,
            // tripFinishBlackCardCancelClick and tripFinishBlackClick; only the event name sets
            // them apart.
            BusinessTracker.getInstance().trackEvent("hh_tripfinish_blackcardok_ck", params)

        }

        /**
         * @param page 哪个页面点击
         * @param orderId 订单id
         */
        @JvmStatic
        @HybridExport
        fun tripFinishBlackCardShow(page: String?, orderId: String?) {

            val params: MutableMap<String, Any?> = HashMap()
            params["page"] = page

// 生意业务ID
            params["business_id"] = Passport.getInstance().businessId
            params["order_id"] = orderId
// 车型座位值
            params["carlevel"] = Passport.getInstance().carLevel
            BusinessTracker.getInstance().trackEvent("hh_tripfinish_blackcard_sw", params)

        }

        /**
         * @param page 哪个页面点击
         */
        @JvmStatic
        @HybridExport
        fun tripFinishOffYetClick(page: String) {
            // page is non-null here, unlike in the black-card methods, so Kotlin rejects a null at
            // the call site. Only this one field is sent, with no Passport data.
            val params: MutableMap<String, Any?> = HashMap()
            params["page"] = page
            BusinessTracker.getInstance().trackEvent("hh_tripFinish_offYet_ck", params)
        }

        /**
         * @param page 哪个页面点击
         * @param orderId 订单id
         */
        @JvmStatic
        @HybridExport
        fun tripFinishBlackCardCancelClick(page: String?, orderId: String?) {

            val params: MutableMap<String, Any?> = HashMap()
            params["page"] = page

// 生意业务ID
            params["business_id"] = Passport.getInstance().businessId
            params["order_id"] = orderId
// 车型座位值
            params["carlevel"] = Passport.getInstance().carLevel
            BusinessTracker.getInstance().trackEvent("hh_tripfinish_blackcardcancel_ck", params)

        }

        @JvmStatic
        @HybridExport
        fun tripFinishPriceClick(orderId: String?) {
            val bodyParams: MutableMap<String, Any?> = HashMap()
            // The page is fixed to tripEndPageType rather than passed in, and orderId is stored
            // even when it is null.
            bodyParams["page"] = tripEndPageType
            bodyParams["order_id"] = orderId
            BusinessTracker.getInstance().trackEvent("hh_tripfinish_price_ck", bodyParams)
        }

        fun tripFinishCommentEmojiClick(emojiId: Int) {
            val bodyParams: MutableMap<String, Any?> = HashMap()
            bodyParams["emoji_id"] = emojiId
            BusinessTracker.getInstance().trackEvent("hh_tripfinish_comtemoji_card_ck", bodyParams)
        }

        /**
         * @param page 哪个页面点击
         * @param orderId 订单id
         */
        @JvmStatic
        @HybridExport
        fun tripFinishBlackClick(page: String?, orderId: String?) {
            val params: MutableMap<String, Any?> = HashMap()
            params["page"] = page

// 生意业务ID
            params["business_id"] = Passport.getInstance().businessId
            params["order_id"] = orderId
// 车型座位值
            params["carlevel"] = Passport.getInstance().carLevel
            BusinessTracker.getInstance().trackEvent("hh_tripfinish_black_ck", params)
        }

        @JvmStatic
        @HybridExport
        fun tripFinishCommentDetailClick(btTxt: String?) {
            val params: MutableMap<String, Any?> = HashMap()
            // Kotlin parameters are read-only, so this local var shadows btTxt to allow the
            // replacement below. When StringUtils.isEmpty reports the value empty, "" is sent, so
            // the bt_txt key is always put into the map.
            var btTxt = btTxt
            if (StringUtils.isEmpty(btTxt)) {
                btTxt = ""
            }
            params["bt_txt"] = btTxt
            BusinessTracker.getInstance().trackEvent("hh_tripfinish_comt_detail_ck", params)
        }

        @JvmStatic
        @HybridExport
        fun tripFinishCommentSubmitClick(btTxt: String?) {
            val params: MutableMap<String, Any?> = HashMap()
            // This uses the same empty-to-"" rule as tripFinishCommentDetailClick; only the event
            // name differs.
            var btTxt = btTxt
            if (StringUtils.isEmpty(btTxt)) {
                btTxt = ""
            }
            params["bt_txt"] = btTxt
            BusinessTracker.getInstance().trackEvent("hh_tripfinish_comt_submit_ck", params)
        }

        @JvmStatic
        @HybridExport
        fun tripFinishCommentCloseClick() {
            // trackSimpleEvent is used because no fields go with this close click.
            BusinessTracker.getInstance().trackSimpleEvent("hh_tripfinish_comt_close_ck")
        }

        /**
         * @param orderId 订单id
         */
        @JvmStatic
        @HybridExport
        fun tripFinishPageShow(orderId: String?) {

            val params: MutableMap<String, Any?> = HashMap()
            params["page"] = tripEndPageType

// 生意业务ID
            params["business_id"] = Passport.getInstance().businessId

// 车型座位值
            params["carlevel"] = Passport.getInstance().carLevel
            // Unlike in the black-card methods, an order id that StringUtils.isEmpty reports empty
            // is sent as "", so the map always holds four keys: page, business_id, carlevel and
            // order_id.
            params["order_id"] = if (StringUtils.isEmpty(orderId)) "" else orderId
            BusinessTracker.getInstance().trackEvent("hh_tripfinish_mask_sw", params)

        }

        /**
         * stateEvaluate is accepted but not reported.
         */
        @JvmStatic
        @HybridExport
        fun tripFinishMaskAnswerClick(orderId: String?, stateEvaluate: Int, answerText: String?, questionId: String?, answerStage: Int) {

            val params: MutableMap<String, Any?> = HashMap()
            params["page"] = tripEndPageType

// 生意业务ID
            params["business_id"] = Passport.getInstance().businessId

// 车型座位值
            params["carlevel"] = Passport.getInstance().carLevel
            // Each of the three string fields falls back to "" when StringUtils.isEmpty reports it
            // empty, while answerStage goes in unchanged as an Int. For example, a call with
            // orderId null, answerText "Yes", questionId null and answerStage 1 sends order_id "",
            // answer_txt "Yes", question_id "" and answer_stage 1.
            params["order_id"] = if (StringUtils.isEmpty(orderId)) "" else orderId
            params["answer_txt"] = if (StringUtils.isEmpty(answerText)) "" else answerText
            params["question_id"] = if (StringUtils.isEmpty(questionId)) "" else questionId
            params["answer_stage"] = answerStage
            BusinessTracker.getInstance().trackEvent("hh_tripfinish_mask_answer_ck", params)

        }

        fun securityDriverInquiryShow(orderId: String?, questionText: String) {
            val bodyParams: MutableMap<String, Any?> = HashMap()
            // order_id is left out of the map entirely when orderId is null, rather than sent as
            // null or "". An empty string still goes in. questionText is non-null, so ask_txt is
            // always present.
            if (orderId != null) {
                bodyParams["order_id"] = orderId
            }

            bodyParams["ask_txt"] = questionText

            BusinessTracker.getInstance().trackEvent("hh_secur_dri_inquiry_sw", bodyParams)
        }

        @JvmStatic
        @HybridExport
        fun sfcPickupSubOrderClick(orderId: String?, travelId: String?, orderStatus: Int) {
            // mapOf builds a read-only map inline. The nullable ids go in as null values and
            // orderStatus as an Int.
            BusinessTracker.getInstance().trackEvent("hh_sfc_pickup_suborder_ck", mapOf("order_id" to orderId, "travel_id" to travelId, "order_status" to orderStatus))
        }

        @JvmStatic
        @HybridExport
        fun tripFinishCommentMoreClick(btTxt: String?) {
            val params: MutableMap<String, Any?> = HashMap()
            var btTxt = btTxt
            // This is the same empty-to-"" handling as the detail and submit comment clicks, under
            // a different event name.
            if (StringUtils.isEmpty(btTxt)) {
                btTxt = ""
            }
            params["bt_txt"] = btTxt
            BusinessTracker.getInstance().trackEvent("hh_tripfinish_comt_more_ck", params)
        }

        fun securityDriverInquiryClick(orderId: String?, askTxt: String?, answerText: String) {
            val bodyParams: MutableMap<String, Any?> = HashMap()
            if (orderId != null) {
                bodyParams["order_id"] = orderId
            }

            // Both ids are dropped when null, but answerText is non-null and always sent. For
            // example, a call with null, null and "No" produces a map holding only answer_txt
            // "No".
            if (askTxt != null) {
                bodyParams["ask_txt"] = askTxt
            }

            bodyParams["answer_txt"] = answerText
            BusinessTracker.getInstance().trackEvent("hh_secur_dri_inquiry_ck", bodyParams)
        }

        @JvmStatic
        @HybridExport
        fun techOrderCancelType1(oid: String?) {
            // All five techOrderCancelType methods send the same event name and differ only in the
            // constant type value. So techOrderCancelType3("42") sends oid "42" and type 3, and a
            // null oid stays in the map as a null value.
            BusinessTracker.getInstance().trackEvent("tech_order_cancel", mapOf("oid" to oid, "type" to 1))
        }

        @JvmStatic
        @HybridExport
        fun techOrderCancelType2(oid: String?) {
            BusinessTracker.getInstance().trackEvent("tech_order_cancel", mapOf("oid" to oid, "type" to 2))
        }

        @JvmStatic
        @HybridExport
        fun techOrderCancelType3(oid: String?) {
            BusinessTracker.getInstance().trackEvent("tech_order_cancel", mapOf("oid" to oid, "type" to 3))
        }

        @JvmStatic
        @HybridExport
        fun techOrderCancelType4(oid: String?) {
            BusinessTracker.getInstance().trackEvent("tech_order_cancel", mapOf("oid" to oid, "type" to 4))
        }

        @JvmStatic
        @HybridExport
        fun techOrderCancelType5(oid: String?) {
            BusinessTracker.getInstance().trackEvent("tech_order_cancel", mapOf("oid" to oid, "type" to 5))
        }

        /**
         * @param orderId 订单id
         */
        fun tripConfirmPassAddShow(orderId: String?) {

            val params: MutableMap<String, Any?> = HashMap()

            // This follows the null-omitting rule of the security inquiry methods: a null orderId
            // yields an empty map, and the event is still sent.
            if (orderId != null) {
                params["order_id"] = orderId
            }

            BusinessTracker.getInstance().trackEvent("hh_trip_confirm_passadd_sw", params)

        }


        /**
         * @param orderId 订单id
         */
        fun tripConfirmPassAddClick(orderId: String?) {

            val params: MutableMap<String, Any?> = HashMap()

            if (orderId != null) {
                params["order_id"] = orderId
            }

            BusinessTracker.getInstance().trackEvent("hh_trip_confirm_passadd_ck", params)

        }

        /**
         * @param orderId 订单id
         */
        fun securityDrunkConfirmCardShow(orderId: String?) {

            val params: MutableMap<String, Any?> = HashMap()

            // Here too order_id is added only when non-null. The drunk-confirm and drunk-card
            // methods that follow build the same map and differ only in event name and in whether
            // they carry @JvmStatic and @HybridExport.
            if (orderId != null) {
                params["order_id"] = orderId
            }

            BusinessTracker.getInstance().trackEvent("hh_secur_pas_drunk_confirm_card_sw", params)

        }

        /**
         * @param orderId 订单id
         */
        @JvmStatic
        @HybridExport
        fun tripDrunkCardClick(orderId: String?) {

            val params: MutableMap<String, Any?> = HashMap()

            // This method carries @JvmStatic and @HybridExport, unlike the securityDrunk methods,
            // yet it builds the same optional-order_id map.
            if (orderId != null) {
                params["order_id"] = orderId
            }

            BusinessTracker.getInstance().trackEvent("hh_trip_drunkcard_ck", params)

        }

        /**
         * @param orderId 订单id
         */
        @JvmStatic
        @HybridExport
        fun tripDrunkCardShow(orderId: String?) {

            val params: MutableMap<String, Any?> = HashMap()

            if (orderId != null) {
                params["order_id"] = orderId
            }

            BusinessTracker.getInstance().trackEvent("hh_trip_drunkcard_sw", params)

        }

        /**
         * @param orderId 订单id
         */
        fun securityDrunkConfirmYesClick(orderId: String?) {

            val params: MutableMap<String, Any?> = HashMap()

            if (orderId != null) {
                params["order_id"] = orderId
            }

            BusinessTracker.getInstance().trackEvent("hh_secur_pas_drunk_confirm_yes_ck", params)

        }

        /**
         * @param orderId 订单id
         */
        fun securityDrunkConfirmNoClick(orderId: String?) {

            val params: MutableMap<String, Any?> = HashMap()

            if (orderId != null) {
                params["order_id"] = orderId
            }

            BusinessTracker.getInstance().trackEvent("hh_secur_pas_drunk_confirm_no_ck", params)

        }

        /**
         * @param orderId 订单id
         */
        fun securityDrunkClick(orderId: String?) {

            val params: MutableMap<String, Any?> = HashMap()

            // If orderId is null, the event goes out with an empty map rather than being skipped.
            if (orderId != null) {
                params["order_id"] = orderId
            }

            BusinessTracker.getInstance().trackEvent("hh_secur_pas_drunk_ck", params)

        }

        /**
         *
         * 乘客验证码输入页面-曝光
        */
        @JvmStatic
        @HybridExport
        fun passengerVerifyCodePageShow(orderId: String?) {
            val params: MutableMap<String, Any?> = HashMap()
            // An id that StringUtils.isEmpty reports empty becomes "", so order_id is always a key
            // here.
            params["order_id"] = if (StringUtils.isEmpty(orderId)) "" else orderId
            BusinessTracker.getInstance().trackEvent("hh_pas_verify_code_pg_sw", params)
        }

        @JvmStatic
        @HybridExport
        fun tripNavCardStartClick() {
            // No fields go with this event, so trackSimpleEvent carries only the name.
            BusinessTracker.getInstance().trackSimpleEvent("hh_trip_navcardstart_ck")
        }

        @JvmStatic
        @HybridExport
        fun sfcMorePickUpOrderClick(page: String, travelId: String?) {
            // page must be non-null by its Kotlin type, while travelId may be null and is then
            // sent as a null value.
            BusinessTracker.getInstance().trackEvent("hh_sfc_more_pickuporder_ck", mapOf("page" to page, "travel_id" to travelId))
        }

        @JvmStatic
        @HybridExport
        fun hh110Click(orderId: String?, travelId: String?) {

            val params: MutableMap<String, Any?> = HashMap()
            // This event is tagged with orderServingMorePageType rather than tripEndPageType. It
            // adds travel_id to the business id, car level and order id, which are gathered the
            // same way as in the black-card events.
            params["page"] = orderServingMorePageType

// 生意业务ID
            params["business_id"] = Passport.getInstance().businessId
            params["order_id"] = orderId
            params["travel_id"] = travelId
// 车型座位值
            params["carlevel"] = Passport.getInstance().carLevel
            BusinessTracker.getInstance().trackEvent("hh_110_ck", params)
        }

        @JvmStatic
        @HybridExport
        fun tripNavCardCloseClick() {
            BusinessTracker.getInstance().trackSimpleEvent("hh_trip_navcardclose_ck")
        }

        @JvmStatic
        @HybridExport
        fun moreOfflineButtonClick() {
            // This click sends no order id, while the matching show method below does.
            BusinessTracker.getInstance().trackSimpleEvent("hh_more_offline_bt_ck")
        }

        @JvmStatic
        @HybridExport
        fun moreOfflineButtonShow(orderId: String?) {
            val bodyParams: MutableMap<String, Any?> = HashMap()
            // orderId is stored even when null, so the key is always present, unlike in the
            // drunk-card methods that drop it.
            bodyParams["order_id"] = orderId
            BusinessTracker.getInstance().trackEvent("hh_more_offline_bt_sw", bodyParams)
        }
    }
}
