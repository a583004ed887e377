/*
 * Starts a sign flow by requesting a sign and, on success, either checks the result at once or
 * opens the returned sign page in a native web view. Before that page opens, tracking and channel
 * parameters are added to its url and the saved token is passed along. The waitingForResult flag
 * ties opening the page to onResume, so the result is checked a single time when the user returns.
 */
package telvozo;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.payment.sign.sdk.open.param.SignParam;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.sign.BaseSignHandler;
import com.didi.payment.sign.sdk.sign.SignHandler;
import com.didi.payment.sign.sdk.sign.SignModel;
import com.fin.pay.pay.FinPayPageSDK;

import storage.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

import callback.SignListener;

public class PigSignHandler extends BaseSignHandler implements SignHandler {
    public boolean waitingForResult = false;

    public PigSignHandler(Context context) {
        super(context);
        // A static field, so this channel is shared across all instances rather than held per
        // handler.
        BaseSignHandler.signChannel = 183;
    }

    @Override
    public void startSign(@NonNull SignParam param, SignListener listener) {
        // Replaces any listener kept from an earlier startSign call on this handler.
        this.listener = listener;
        signModel.requestSign(param.channelId, param.bindType, null, param.callBackParams, null, new SignModel.SignCallback() {
            @Override
            public void onSuccess(SignResult signResult) {
                openSignPage(signResult);
            }

            @Override
            public void onFailure(int err, String msg) {
                onSignFailed(err, msg);
            }
        });
    }

    private void openSignPage(@NonNull SignResult result) {
        String originUrl = result.signUrl;
        // With no page to open, the result is checked at once.
        if (TextUtils.isEmpty(originUrl)) {
            checkSignResult();
            return;
        }
        // Only set when a page opens, so onResume checks nothing on the empty-url path.
        waitingForResult = true;
        StringBuilder builder = new StringBuilder(originUrl);
        Map<String, String> extParams = new HashMap<>();
        extParams.put("utmSource", "pigApp");
        extParams.put("utmMedium", "telvoZo");
        extParams.put("utmCampaign", "agreementPay");
        extParams.put("utmContent", "paySetting");
        extParams.put("channelId", "6019602014086021");
        // Each pair gets a leading ampersand, so the sign url needs a query already; HashMap
        // iteration order is unspecified, so parameter order may differ.
        for (Map.Entry<String, String> entry : extParams.entrySet()) {
            builder.append("&");
            builder.append(entry.getKey());
            builder.append("=");
            builder.append(entry.getValue());
        }

        String token = PrefsUtil.getString(context, "token");
        FinPayPageSDK.openNativeWeb(context, builder.toString(), token, null);
        onSignPageOpened();
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    // Checks the sign result once the user comes back from the sign page.
    @Override
    public void onResume() {
        if (waitingForResult) {
            // Cleared before checking so a later resume does not check the result again.
            waitingForResult = false;
            checkSignResult();
        }
    }

    @Override
    public void onCancel(int cancelCode) {
    }
}
