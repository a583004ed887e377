/*
 * Starts share flows through the one-key share library. A prebuilt OneKeyShareInfo goes through
 * OneKeyShareStarter, while a ShareInfo goes through ShareLauncher. The first use of the object
 * installs DefaultShareView in the global ShareConfig. shareWithInfo sets PageShareView for its
 * own launch and then restores the default. shareCustom builds a single-platform ShareInfo and
 * makes it a mini-program share when extra is given.
 */
package share

import androidx.fragment.app.FragmentActivity

import com.didi.onekeyshare.ShareConfig
import com.didi.onekeyshare.ShareLauncher
import com.didi.onekeyshare.entity.OneKeyShareInfo
import com.didi.onekeyshare.entity.ShareInfo
import com.didi.onekeyshare.entity.SharePlatform
import com.didi.sdk.business.api.BusinessTracker
import com.didi.sdk.foundation.share.view.DefaultShareView
import com.didi.sdk.foundation.share.view.PageShareView

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

import sc.OneKeyShareStarter

object ShareHelper {

    /**
     * This runs once, on first access to the object, so the default view is in place before any
     * share call made here.
     */
    init {
        ShareConfig.getInstance().setShareView(DefaultShareView())
    }

    @JvmStatic
    fun shareWithCallback(activity: FragmentActivity, oneKeyShareInfo: OneKeyShareInfo, callback: jc.ShareCallbacks.Callback? = null) {
        OneKeyShareStarter.start(activity, oneKeyShareInfo, callback)
    }

    @JvmStatic
    fun share(activity: FragmentActivity, oneKeyShareInfo: OneKeyShareInfo) {
        shareWithCallback(activity, oneKeyShareInfo, null)
    }

    @JvmStatic
    fun shareWithInfo(activity: FragmentActivity?, shareInfo: ShareInfo) {
        val page = BusinessTracker.getInstance()
            .getPageName(activity)

        val pagePair = HashMap<String, String>()
        // Throws NullPointerException if BusinessTracker gives no page name for this activity.
        pagePair.put("page", page!!)
        // This replaces any extra map the caller had already set on shareInfo.
        shareInfo.extra = pagePair

        // The view is set on the shared ShareConfig instance, so it stays in effect until the
        // default is set again after the launch.
        ShareConfig.getInstance().setShareView(PageShareView())
        ShareLauncher.share(activity, shareInfo, null, null, null)
        // restore the default share view
        ShareConfig.getInstance().setShareView(DefaultShareView())
    }

    @JvmStatic
    fun shareCustom(
        activity: FragmentActivity?,
        title: String?,
        content: String?,
        url: String?,
        imageUrl: String?,
        extra: JSONObject?,
        platform: SharePlatform,
        callback: jc.ShareCallbacks.Callback?
    ) {
        val platforms = ArrayList<SharePlatform>()
        platforms.add(platform)

        val shareInfo = ShareInfo()
        shareInfo.title = title
        shareInfo.content = content
        shareInfo.url = url
        shareInfo.imageUrl = imageUrl
        shareInfo.platforms = platforms
        // Only a non-null extra makes this a mini-program share. Only appId, path and
        // miniprogramType are copied, and other keys in the JSON are ignored.
        extra?.let {
            val extra = HashMap<String, String>()
            shareInfo.extra = extra

            shareInfo.extra["appId"] = it.optString("appId")
            shareInfo.extra["path"] = it.optString("path")
            shareInfo.extra["miniprogramType"] = it.optString("miniprogramType")
            shareInfo.type = "miniApp"
        }

        ShareLauncher.share(activity, shareInfo, null, callback, null)
    }

}
