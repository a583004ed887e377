// Stand-in for the hybrid container's white-screen check: records each check it is asked for.
package com.didi.onehybrid.util;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

import ra.HybridView;

public class WhiteCheckUtil {
    public enum CheckScene { ON_PROGRESS_CHANGED }

    public int checks;
    public CheckScene lastScene;
    public String lastUrl;

    public void check(HybridView view, CheckScene scene, String url, FusionRuntimeInfo info) {
        checks++;
        lastScene = scene;
        lastUrl = url;
    }
}
