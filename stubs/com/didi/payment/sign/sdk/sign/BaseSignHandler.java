// Stands for the payment sign SDK's base handler: holds the context, listener and server model, and
// tells the listener the outcome (the status check asks SignModel, "not signed" by default).
package com.didi.payment.sign.sdk.sign;

import android.content.Context;

import callback.SignListener;

public abstract class BaseSignHandler {
    public static int signChannel;

    protected final Context context;
    protected final SignModel signModel;
    protected SignListener listener;

    public BaseSignHandler(Context context) {
        this.context = context;
        this.signModel = new SignModel(context);
    }

    protected void onSignPageOpened() {
        if (listener != null) listener.onPageOpened();
    }

    protected void onSignFailed(int code, String msg) {
        if (listener != null) listener.onFailure(code, msg);
    }

    protected void checkSignResult() {
        signModel.querySignStatus(signChannel, signed -> {
            if (listener == null) return;
            if (signed) {
                listener.onSuccess();
            } else {
                listener.onFailure(SignModel.ERROR_NOT_SIGNED, "not signed");
            }
        });
    }
}
