// Stands for the share SDK's launcher: keeps each share it is asked for with the panel view of that
// moment and shares nothing; the callback hears "cancelled".
package com.didi.onekeyshare;

import com.didi.onekeyshare.entity.ShareInfo;
import com.didi.onekeyshare.entity.SharePlatform;
import com.didi.onekeyshare.view.ShareView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jc.ShareCallbacks;

public final class ShareLauncher {
    public static final class Launch {
        public final Object activity;
        public final ShareInfo info;
        public final ShareView view;

        Launch(Object activity, ShareInfo info, ShareView view) {
            this.activity = activity;
            this.info = info;
            this.view = view;
        }
    }

    public static final List<Launch> launches = Collections.synchronizedList(new ArrayList<>());

    private ShareLauncher() {
    }

    public static void share(Object activity, ShareInfo info, Object panelListener,
                             ShareCallbacks.Callback callback, Object options) {
        launches.add(new Launch(activity, info, ShareConfig.getInstance().getShareView()));
        if (callback != null) {
            SharePlatform platform = info.platforms == null || info.platforms.isEmpty() ? null : info.platforms.get(0);
            callback.onCancel(platform);
        }
    }
}
