// Stand-in for the UnionPay SDK: starting a payment with an order (transaction) number answers
// "cancel", unless a test's own call sets nextResult ("success", "fail", ...).
package com.unionpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UPPayAssistEx {
    public interface ResultListener {
        void onPayResult(String result);
    }

    public static String nextResult = "cancel";
    public static String lastOrderInfo;

    public static void startPay(Activity activity, String orderInfo, ResultListener listener) {
        lastOrderInfo = orderInfo;
        final String result = nextResult;
        new Handler(Looper.getMainLooper()).post(() -> listener.onPayResult(result));
    }
}
