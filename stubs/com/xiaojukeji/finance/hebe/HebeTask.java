// Stand-in for the finance (month-pay) SDK's checkout: keeps the last request and answers
// cancelled, unless a test's own call sets another outcome (nextOutcome).
package com.xiaojukeji.finance.hebe;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class HebeTask {
    public enum Outcome { SUCCESS, CANCEL, FAILURE }

    private static final HebeTask INSTANCE = new HebeTask();
    public Outcome nextOutcome = Outcome.CANCEL;
    public String failureMessage = "";
    public HebePayKfParams lastParams;

    public static HebeTask getInstance() {
        return INSTANCE;
    }

    public void startPay(Activity activity, HebePayKfParams params, IHebeCallBack.PayCallBack callBack) {
        lastParams = params;
        final Outcome outcome = nextOutcome;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (outcome == Outcome.SUCCESS) callBack.onSuccess();
            else if (outcome == Outcome.FAILURE) callBack.onFailure(failureMessage);
            else callBack.onCancel();
        });
    }
}
