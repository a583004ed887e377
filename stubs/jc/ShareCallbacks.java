// Stands for the share SDK's result callbacks.
package jc;

import com.didi.onekeyshare.entity.SharePlatform;

public final class ShareCallbacks {
    private ShareCallbacks() {
    }

    public interface Callback {
        void onComplete(SharePlatform platform);

        void onError(SharePlatform platform);

        void onCancel(SharePlatform platform);
    }
}
