// Stands for the share SDK's one-key share entry: hands each content to ShareLauncher.
package sc;

import com.didi.onekeyshare.ShareLauncher;
import com.didi.onekeyshare.entity.OneKeyShareInfo;
import com.didi.onekeyshare.entity.ShareInfo;

import jc.ShareCallbacks;

public final class OneKeyShareStarter {
    private OneKeyShareStarter() {
    }

    public static void start(Object activity, OneKeyShareInfo info, ShareCallbacks.Callback callback) {
        for (ShareInfo shareInfo : info.shareInfos) {
            ShareLauncher.share(activity, shareInfo, null, callback, null);
        }
    }
}
