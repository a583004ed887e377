/*
 * Turns incoming push JSON into a HomeMsg and hands it to HomeMsgDispatcher. onMessage turns the
 * JSONObject back into text, and parseHomeMsg decodes it with Gson and stamps the current Passport
 * uid. A null payload or a parse failure stops delivery.
 */
package push

import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.Passport
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import msg.HomeMsgDispatcher
import org.json.JSONObject

class HomeMsgPushListener : HhMarketingMsgDiPushListener() {

    private fun parseHomeMsg(dataObj: String): HomeMsg? {
        val homeMsg: HomeMsg?
        try {
            homeMsg = Gson().fromJson(dataObj, HomeMsg::class.java)
        } catch (e: JsonSyntaxException) {
            Logger.getLogger().error("HomeMsg", "Failed to parse data. ", e)
            // Malformed JSON is logged and dropped, so nothing is dispatched.
            return null
        }
        // Gson can return null, so the uid is set only on a parsed message.
        homeMsg?.mUid = Passport.getInstance().getUid()
        return homeMsg
    }

    // HhMarketingMsgDiPushListener
    override fun onMessage(data: JSONObject?) {
        val dataObj = data?.toString() ?: return
        val homeMsg = parseHomeMsg(dataObj) ?: return
        HomeMsgDispatcher.dispatch(homeMsg)
    }

}
