// Stands for the payment sign SDK's request of one signing: channel, bind type and callback params.
package com.didi.payment.sign.sdk.open.param;

import java.util.HashMap;

public class SignParam {
    public int channelId;
    public int bindType;
    public HashMap<String, String> callBackParams;
}
