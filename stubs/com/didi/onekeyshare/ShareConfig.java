// Stands for the share SDK's global config: the panel view used by the next share.
package com.didi.onekeyshare;

import com.didi.onekeyshare.view.ShareView;

public final class ShareConfig {
    private static final ShareConfig instance = new ShareConfig();
    private volatile ShareView shareView;

    public static ShareConfig getInstance() {
        return instance;
    }

    public void setShareView(ShareView view) {
        shareView = view;
    }

    public ShareView getShareView() {
        return shareView;
    }
}
