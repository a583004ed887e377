/*
 * Reads and caches the status bar height, and switches an activity window between a transparent,
 * draw-behind status bar and a white one, with light or dark icons. Both setTranslucentStatus
 * overloads lead to applyTranslucentStatus. That method and resetStatusBar both finish in
 * applyStatusBarFlags, which sets the icon flag last.
 */
package com.sdk.address.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {
    /**
     * Height in pixels; 0 means not yet read, so when the system dimension is missing, every call
     * looks it up again.
     */
    public static int sStatusBarHeight = 0;

    public static int getStatusBarHeight(Context context) {
        if (sStatusBarHeight > 0) {
            return sStatusBarHeight;
        }

        // not obtained yet, read it from the system dimensions
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            sStatusBarHeight = context.getResources().getDimensionPixelSize(id);
        }
        return sStatusBarHeight;
    }

    public static void applyStatusBarFlags(View decorView, boolean isLightMode, boolean isActivity) {
        if (decorView == null) return;
        int vis = decorView.getSystemUiVisibility();
        if (isActivity) {
            vis |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        // isLightMode true clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (light icons) and false sets it
        // (dark icons); the other bits read from the view are kept.
        decorView.setSystemUiVisibility(isLightMode
                ? vis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : vis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setTranslucentStatus(Activity activity) {
        setTranslucentStatus(activity, false);
    }

    public static void resetStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        final Window window = activity.getWindow();
        if (window != null) {
            window.setStatusBarColor(Color.WHITE);
            // false for isLightMode sets the light-status-bar flag, so the icons stay dark on the
            // white bar; false for isActivity leaves the layout flags unchanged.
            applyStatusBarFlags(window.getDecorView(), false, false);
        }
    }

    public static void setTranslucentStatus(Activity activity, boolean isLightMode) {
        if (activity != null) {
            applyTranslucentStatus(activity, isLightMode);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void applyTranslucentStatus(Activity activity, boolean isLightMode) {
        final Window window = activity.getWindow();
        if (window != null) {
            // Clears the translucent flag and enables drawing system bar backgrounds, which
            // setStatusBarColor needs before it has any effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // This replaces all visibility bits with layout-fullscreen and immersive-sticky,
            // dropping any earlier icon flag, which is why applyStatusBarFlags runs afterwards.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            window.setStatusBarColor(Color.TRANSPARENT);

            applyStatusBarFlags(window.getDecorView(), isLightMode, true);
        }
    }
}
