package calsatia

/** Facts about this device. */
object DeviceInfo {
    /** Offset of the device's time zone from UTC now, in minutes. */
    @JvmStatic
    fun getUtcOffset(): Int = LocaleUtil.getTimezoneOffset()

    /** Whether the app is in the background. */
    @JvmStatic
    fun isBackground(): Boolean = SafeCollector.isBackground()

    /** The app's version name; null before SafeCollector has a context. */
    @JvmStatic
    fun getAppVersion(): String? = CalsaTia.getAppVersion()
}
