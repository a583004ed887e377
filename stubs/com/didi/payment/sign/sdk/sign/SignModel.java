// Stands for the payment sign SDK's server calls. No server: a sign request fails and the sign state
// is "not signed", unless a test's own call sets nextSignResult / signed.
package com.didi.payment.sign.sdk.sign;

import android.content.Context;

import com.didi.payment.sign.sdk.server.bean.SignResult;

import java.util.Map;

public class SignModel {
    public static final int ERROR_NOT_SIGNED = -1;

    public static volatile SignResult nextSignResult;
    public static volatile boolean signed;

    public interface SignCallback {
        void onSuccess(SignResult signResult);

        void onFailure(int err, String msg);
    }

    public interface StatusCallback {
        void onResult(boolean signed);
    }

    public SignModel(Context context) {
    }

    public void requestSign(int channelId, int bindType, String extra, Map<String, String> callBackParams,
                            String bizContent, SignCallback callback) {
        SignResult result = nextSignResult;
        nextSignResult = null;
        if (result != null) {
            callback.onSuccess(result);
        } else {
            callback.onFailure(ERROR_NOT_SIGNED, "not signed");
        }
    }

    public void querySignStatus(int channelId, StatusCallback callback) {
        callback.onResult(signed);
    }
}
