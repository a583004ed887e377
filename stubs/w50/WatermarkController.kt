// Stands for the watermark SDK's controller: keeps the global config and the shown state; draws nothing.
package w50

import y50.GlobalConfigProtocol

object WatermarkController {
    @Volatile
    var globalConfig: GlobalConfigProtocol? = null
        private set

    @Volatile
    var isShown = false
        private set

    /** How often a redraw was asked for. */
    @Volatile
    var refreshCount = 0
        private set

    @JvmStatic
    fun setGlobalConfig(config: GlobalConfigProtocol) {
        globalConfig = config
    }

    @JvmStatic
    fun show(show: Boolean) {
        isShown = show
    }

    @JvmStatic
    fun refresh() {
        refreshCount++
    }
}
