/*
 * Gates watermark display behind a one-time initialization. init accepts a protocol only when
 * WatermarkUtils.isSupported approves its key, then stores it and hands WatermarkController a
 * GlobalConfigProtocol built from it. show and refresh forward to the controller only while init
 * has succeeded and the stored key still passes that check, so calls made before that are dropped.
 */
package u50

import androidx.annotation.MainThread
import com.didiglobal.watermark.utils.Logger
import com.didiglobal.watermark.utils.WatermarkUtils
import w50.WatermarkController
import y50.GlobalConfigProtocol
import y50.WatermarkProtocol

object WatermarkAdapter {

    private const val TAG = "WatermarkAdapter"

    private var isInit: Boolean = false

    private var mProtocol: WatermarkProtocol? = null

    private fun isEnable(): Boolean = isInit && WatermarkUtils.isSupported(mProtocol?.key)

    @MainThread
    fun init(protocol: WatermarkProtocol) {

        Logger.d(TAG, "init start")

        // Once initialized, later calls are ignored, even with another protocol.
        if (isInit) {
            return
        }
        // A rejected key leaves isInit false, so a later init may still succeed.
        if (!WatermarkUtils.isSupported(protocol.key)) {
            return
        }
        isInit = true
        mProtocol = protocol
        val globalConfigProtocol = GlobalConfigProtocol(protocol)

        Logger.d(TAG, "gen globalConfigProtocol: $globalConfigProtocol")

        WatermarkController.setGlobalConfig(globalConfigProtocol)

        Logger.d(TAG, "init end")
    }


    @MainThread
    fun show(isShow: Boolean) {

        val isEnable = isEnable()
        Logger.d(TAG, " showWatermark isShow:$isShow isEnable: $isEnable")
        if (!isEnable) {
            return
        }
        WatermarkController.show(isShow)
    }

    @MainThread
    fun refresh() {
        val isEnable = isEnable()
        Logger.d(TAG, " refresh isEnable: $isEnable")

        if (!isEnable) {
            return
        }
        WatermarkController.refresh()
    }


}
