/*
 * Registers a payment configuration provider with PayCenter when initPay receives the application.
 * Each provider method computes its value on every call instead of caching it.
 */
package pay

import android.app.Application
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.PayCenter
import com.didi.sdk.business.api.PayConfig
import com.didi.sdk.business.api.ReqEnv
import config.AppKeys
import hybrid.HybridExport

object PayInit {

    @JvmStatic
    @HybridExport
    fun initPay(app: Application) {
        PayCenter.instance().register(object : PayConfig.Provider {
            override fun payHost(): String = ReqEnv.getInstance().payHost

            override fun payType(): Int = 2

            override fun appKey(): String = AppKeys.appKey()

            // A version name of 1.2.3 yields 101-1.2.3-001.
            override fun orderPrefix(): String = String.format("101-%s-001", AppInfo.getInstance().versionName)
        })
    }
}
