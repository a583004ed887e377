// Stands for the payment page SDK: keeps each page it is asked to open; shows nothing.
package com.fin.pay.pay;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FinPayPageSDK {
    public static final List<String> openedUrls = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> openedTokens = Collections.synchronizedList(new ArrayList<>());

    private FinPayPageSDK() {
    }

    public static void openNativeWeb(Context context, String url, String token, Object callback) {
        openedUrls.add(url);
        openedTokens.add(token);
    }
}
