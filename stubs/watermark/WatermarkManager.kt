// Stand-in for the page-watermark SDK: keeps the host callback; it draws and fetches nothing.
package watermark

import watermarkapi.WatermarkCallback

object WatermarkManager {
    @Volatile
    var callback: WatermarkCallback? = null
        private set

    /** How often reset() has been asked for, i.e. how often the SDK would redraw. */
    @Volatile
    var resetCount = 0
        private set

    @JvmStatic
    fun init(callback: WatermarkCallback) {
        this.callback = callback
    }

    @JvmStatic
    fun reset() {
        resetCount++
    }
}
