// Stands for the payment sign SDK's handler contract of one sign channel.
package com.didi.payment.sign.sdk.sign;

import com.didi.payment.sign.sdk.open.param.SignParam;

import callback.SignListener;

public interface SignHandler {
    void startSign(SignParam param, SignListener listener);

    boolean isAvailable();

    void onResume();

    void onCancel(int cancelCode);
}
