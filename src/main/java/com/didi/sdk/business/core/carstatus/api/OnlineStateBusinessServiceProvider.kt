/*
 * Groups the models parsed from the get and set online-status replies, each extending
 * BaseNetResponse so errno and errmsg come with them, plus an end-off parameter object with no
 * fields.
 */
package com.didi.sdk.business.core.carstatus.api

import com.didi.sdk.foundation.net.BaseNetResponse

/** Online-state values: the server's get/set online-status replies and the end-off parameters. */
interface OnlineStateBusinessServiceProvider {

    class GetOnlineStatusResponse : BaseNetResponse() {
        var data: Data? = null

        class Data {
            var needOffline: Int = 0
            var isOnline: Int = 0
            var isRecordPermission: Int = 0
        }
    }

    class SetOnlineStatusResponse : BaseNetResponse() {
        var data: SetOnlineStatusData? = null
        var interceptData: InterceptData? = null

        class InterceptData {
            var type: Int = 0
        }

        class SetOnlineStatusData {
            var left_url: String = ""
            var right_url: String = ""
        }
    }

    class EndOffParams {
        companion object {
            @JvmStatic
            fun create(): EndOffParams = EndOffParams()
        }
    }
}
