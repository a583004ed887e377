/*
 * Base class for each pay channel: a subclass says which params it supports and accepts, then pays
 * with the server's PrepayInfo and reports through mCallBack. The generic checks let each channel
 * take its own param type.
 */
package com.kf.universal.pay.sdk.method.internal;

import android.content.Context;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.pay.sdk.method.model.PrepayInfo;

/** A pay channel: checks its params, pays, and reports to the callback the cashier sets. */
public abstract class PayMethod {
    public Context mContext;
    public PayCallback mCallBack;
    public ExtraParams extraParams;
    /**
     * -1 matches none of ThirdPayResult's codes, so it means that no result has been recorded yet.
     */
    public int thirdPayResult = -1;

    public PayMethod(Context context) {
        this.mContext = context;
    }

    public abstract <T> boolean isSupported(T payParam);

    public abstract int getChannelType();

    public abstract int getMethodCode();

    public abstract <T> boolean isParamValid(T payParam);

    public abstract void pay(PrepayInfo payParam);

    public ExtraParams getExtraParams() {
        return extraParams;
    }

    /** Keeps the outcome a third-party SDK reported (ThirdPayResult). */
    public void handleThirdPayResult(int result) {
        thirdPayResult = result;
        LogUtil.fi("PayMethod", getMethodCode() + " third pay result " + result);
    }

    public interface PayCallback {
        void onComplete();

        void onError(int code, String msg);

        void onPayFailure();
    }

    public static class ExtraParams {
        public String appId;
    }
}
