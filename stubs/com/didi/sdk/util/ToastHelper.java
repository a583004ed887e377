// Stand-in for the SDK's toast helper: shows a plain Toast.
package com.didi.sdk.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {
    public static void showToast(Context context, String text) {
        if (context != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        if (context != null) Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showShortInfo(Context context, int resId) {
        showToast(context, resId);
    }
}
