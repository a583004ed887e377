/*
 * Gathers the string names used for analytics tracking, with event ids in one nested class and
 * parameter keys in another. OmegaUtils hands these strings to Omega.trackEvent, so changing a
 * value renames the event or field as the tracking service records it. Event ids ending in _sw
 * mark a layer or page being shown and those ending in _ck mark a click, matching the paired
 * comments on them.
 */
package com.kf.universal.base.omega;

public class OmegaConstant {

    /**
     * Event ids passed as the first argument of OmegaUtils.trackEvent or trackOrderEvent. Most
     * begin with kf_, but the four cashier ids begin with fin_pay_, so grouping events by the kf_
     * prefix would leave those four out.
     */
    public static class EventId {


        //专车
        /**
         * 专车支付确认弹层曝光
         */
        public final static String prePayShow = "kf_bubble_prePay_sw";

        /**
         * 专车支付确认弹层点击
         */
        public final static String prePayOkClick = "kf_bubble_prePay_ok_ck";

        /**
         * 专车支付确认弹层稍后支付曝光
         */
        public final static String prePayMonthPaySw = "kf_bubble_prePay_monthPay_sw";

        /**
         * 专车支付确认弹层点击协议
         */
        public final static String prePayAgreeClick = "kf_bubble_prePay_agree_ck";

        /**
         * 专车预支付弹层选择渠道
         */
        public final static String prePayItemClick = "kf_bubble_prePay_item_ck";


        // 企业
        /**
         * 支付确认弹层曝光
         */
        public final static String payItSuccessShow = "kf_pay_payIt_success_sw";

        /**
         * 确认支付
         */
        public final static String payItClick = "kf_pay_payIt_ck";

        /**
         * 默认支付渠道
         */
        public final static String defaultChannel = "kf_pay_default_channel";

        /**
         * 账单曝光
         */
        public final static String payBillShow = "kf_pay_bill_sw";

        /**
         * 账单
         */
        public final static String pageBillClick = "kf_pay_page_bill_ck";

        /**
         * 退款
         */
        public final static String pageBillRefundClick = "kf_pay_page_bill_refund_ck";

        /**
         * 经济卡弹层
         */
        public final static String economicCardShow = "kf_pay_economic_card_sw";

        /**
         * 经济卡按钮点击
         */
        public final static String economicCardButtonClick = "kf_pay_economic_card_button_ck";

        /**
         * 费用警告弹层曝光
         */
        public final static String feeWarningShow = "kf_pay_feewarning_sw";

        /**
         * 费用警告弹层点击
         */
        public final static String feeWarningClick = "kf_pay_feewarning_ck";

        /**
         * 一口价问号弹层曝光
         */
        public final static String endPriceQuestionsShow = "kf_end_price_questions_sw";

        /**
         * 一口价问号点击
         */
        public final static String endPriceQuestionsClick = "kf_end_price_questions_ck";

        /**
         * 一口价说明弹层曝光
         */
        public final static String endPriceExplainShow = "kf_end_price_explain_sw";

        /**
         * 一口价说明弹层点击
         */
        public final static String endPriceExplainClick = "kf_end_price_explain_ck";


        //支付中心
        //支付方式说明及选择弹层 SW
        public final static String payWayShow = "kf_bubble_payWay_sw";

        //支付方式说明及选择弹层 立即支付按钮
        public final static String payWayOkClick = "kf_bubble_payWay_ok_ck";

        //支付方式说明及选择弹层 支付方式渠道选择
        public final static String payWayItemClick = "kf_bubble_payWay_item_ck";

        // 支付方式入口
        public final static String payWayClick = "kf_pay_payWay_ck";

        //商品弹层icon点击
        public final static String goodsIconClick = "kf_pay_goods_icon_ck";

        //支付方式左上角标 SW
        public final static String goodsTagShow = "kf_pay_goods_tag_sw";

        // 收银台 SW
        public final static String cashierShow = "fin_pay_xzyf_cashier_sw";

        // 收银台合同 SW
        public final static String cashierContractShow = "fin_pay_xzyf_cashier_contract_sw";

        // 收银台合同点击 CK
        public final static String cashierContractClick = "fin_pay_xzyf_cashier_contract_ck";

        // 同意协议点击事件CK
        public final static String cashierPolicySelectBoxClick = "fin_pay_xzyf_cashier_policy_selectbox_ck";

    }

    /**
     * Keys of the parameter map sent with an event. OmegaUtils.trackOrderEvent fills business_id,
     * order_id, order_status, carlevel and source itself whenever pay params are available,
     * replacing any value a caller put under those keys.
     */
    public static class EventKey {
//        全局定义数据字段
        public final static String source = "source";//支付来源
        public final static String status = "status";
        /**
         * Filled from the pay params' oid field.
         */
        public final static String orderId = "order_id";
        /**
         * Filled from the pay params' orderStatus field.
         */
        public final static String orderStatus = "order_status";
        /**
         * Filled from the pay params' bid field.
         */
        public final static String businessId = "business_id";
        public final static String scene = "scene";//场景
        public final static String billStatus = "bill_status";


        //冗余字段
        public final static String payModel = "pay_model";
        /**
         * The value is "carlevel" with no underscore, unlike the snake_case keys around it, so it
         * cannot be derived from the field name by the same rule as the others.
         */
        public final static String carLevel = "carlevel";
        public final static String feeTipType = "fee_tip_type";//费用提示类型
        /**
         * No caller is shown here; callers set this key by hand in the map they pass.
         */
        public final static String cashShowStatus = "cash_show_status";

        //其他特有字段
        public final static String type = "type";
        public final static String title = "title";
        public final static String payType = "pay_type";
        public final static String authorizationStatus = "authorization_status";
        public final static String realnameStatus = "realname_status";
        public final static String realnameName = "realname_name";
        public final static String isFullScreen = "is_full_screen";

        //添加
        public final static String payChannel = "pay_channel";
        /**
         * Keys from here down are never filled automatically, only by callers.
         */
        public final static String contractName = "contract_name";
        public final static String defaultCheckbox = "default_checkbox";
        public final static String skuType = "sku_type";
        public final static String skuId = "sku_id";
        public final static String detailId = "detail_id";

    }

}
