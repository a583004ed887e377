/*
 * Lets a hybrid web page close the Activity that hosts it and hand a result back to whoever
 * started that Activity. Each JS-bridge method builds an Intent carrying one kind of extra, sets
 * RESULT_OK on the container's Activity and finishes it. The two coupon methods first store the
 * coupon id and the best-combination flag in fields, then share finishWithResult to send both.
 * None of the methods uses its JsCallback, so the page gets no reply before the Activity closes.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.kf.universal.base.log.LogUtil;

import org.json.JSONObject;

import jsbridge.JsCallback;
import jsbridge.JsMethod;

public class PayHybridModule extends BaseHybridModule {

    public final static String HYBRID_MODULE_NAME = "PayHybridModule";
    private final String TAG = PayHybridModule.class.getSimpleName();

    /**
     * Starts at 0 and is only changed by selectedCoupon; cancelSelectedCoupon leaves it alone, so
     * a cancel after a selection with 1 still sends 1.
     */
    private int selectBestCombination = 0;

    private String mTicketId;

    public PayHybridModule(HybridableContainer container) {
        super(container);
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("para_coupons_select", mTicketId);
        intent.putExtra("para_select_best_combination", selectBestCombination);
        // The result is set before finish() so that it is delivered to the calling Activity.
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    @JsMethod("refreshPayInfo")
    public void refreshPayInfo(JSONObject objects, JsCallback callback) {
        LogUtil.fi(TAG, "refreshPayInfo");
        Intent intent = new Intent();
        intent.putExtra("param_refresh_payinfo", true);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    @JsMethod("selectedCoupon")
    public void selectedCoupon(JSONObject object, JsCallback callback) {
        // optString yields an empty string when coupon_id is missing, and optInt yields 0 when
        // select_best_combination is missing or not a number, so {"coupon_id":"c1"} sends ticket
        // "c1" with flag 0.
        mTicketId = object.optString("coupon_id");
        selectBestCombination = object.optInt("select_best_combination");
        finishWithResult();
    }

    @JsMethod("cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject object, JsCallback callback) {
        // An empty string rather than null keeps the coupon extra a String; the receiver treats it
        // as no coupon.
        mTicketId = "";
        finishWithResult();
    }

    @JsMethod("selectDeduction")
    public void selectDeduction(JSONObject object, JsCallback callback) {
        Intent intent = new Intent();
        // The whole JSON payload goes through as its string form, so the receiver has to parse it
        // again.
        intent.putExtra("param_change_dachejin", object.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

}
