/*
 * Static facade for reading device and system information. Most context-taking methods first
 * record an application context, some then count the call for usage sampling, and all delegate to
 * DeviceInfoUtils or SystemStateUtils. Most no-argument overloads pass the stored appContext, so
 * init or an earlier call with a context must have run for them to have one. reportUsage samples
 * calls and, when a remote toggle allows it, queues a record on a single background thread into a
 * shared buffer that is sent as one analytics event once a configured number of records has built
 * up.
 */
package calsatia;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * <p>手机信息采集器</p>
 */

public final class SafeCollector {
    /**
     * Set once by the first attachContext or init call with a non-null context and never replaced
     * afterwards.
     */
    public volatile static Context appContext;
    /**
     * Counts reportUsage calls since the last sample; reset to zero on each fiftieth call.
     */
    public static int sampleCount = 0;
    /**
     * Number of records appended to reportBuffer since the last send; reportUsage reads and resets
     * it on the report thread.
     */
    public static int pendingCount = 0;
    /**
     * Records waiting to be sent, each followed by a semicolon; replaced by a fresh buffer after
     * each send.
     */
    public static StringBuffer reportBuffer = new StringBuffer();
    /**
     * One worker thread, so queued report tasks run one at a time in submission order and never
     * touch the count and buffer at the same time.
     */
    public static ExecutorService reportExecutor = Executors.newSingleThreadExecutor();

    /**
     * Does nothing when a context is already stored or the argument is null, so later calls never
     * replace the first stored context.
     */
    public static void attachContext(Context context) {
        if (appContext != null || context == null) {
            return;
        }
        // Keeps the application context rather than the passed one, so an Activity or Service is
        // not held for the life of the process.
        appContext = context.getApplicationContext();
    }

    public static void init(@NonNull Context context) {
        // Checked before the null test, so once a context is stored even init(null) returns
        // quietly.
        if (appContext != null) {
            return;
        }
        if (context == null) {
            throw new NullPointerException("context is null when init mysdk");
        }
        appContext = context.getApplicationContext();
    }

    /**
     * 获取联网方式
     */
    @Nullable
    public static String getNetworkType() {
        // Passes the stored context, which is null if neither init nor a context-taking method has
        // run yet.
        return getNetworkType(appContext);
    }

    /**
     * 获取联网方式
     */
    @Nullable
    public static String getNetworkType(Context context) {
        // Usual order for context-taking methods: store the context, count the call for sampling,
        // then delegate.
        attachContext(context);
        // The key names the getter in the usage record, so reports show which information was
        // asked for.
        reportUsage("networkType", context);
        return SystemStateUtils.getNetworkType(context);
    }

    /**
     * 是否已联网
     */
    public static boolean isNetworkConnected() {
        // Goes through the context overload, so this call is also stored, sampled and delegated
        // with whatever context is held.
        return isNetworkConnected(appContext);
    }

    /**
     * 获取网络名称
     */
    @Nullable
    public static String getNetworkName() {
        return getNetworkName(appContext);
    }

    /**
     * 获取网络名称
     */
    @Nullable
    public static String getNetworkName(Context context) {
        attachContext(context);
        // Not counted by reportUsage, unlike getNetworkType.
        return DeviceInfoUtils.getNetworkName(context);
    }

    /**
     * 是否已联网
     */
    public static boolean isNetworkConnected(Context context) {
        attachContext(context);
        reportUsage("isNetworkConnected", context);
        return SystemStateUtils.isNetworkConnected(context);
    }

    /**
     * 是否在后台应用
     */
    @Nullable
    public static boolean isBackground() {
        // Goes through isAppBackground, so it returns a boolean made from the string flag rather
        // than the flag itself.
        return isAppBackground(appContext);
    }

    /**
     * 是否在后台应用
     */
    @Nullable
    public static String isBackground(Context context) {
        attachContext(context);
        reportUsage("isBackground", context);
        // Returns the raw flag string; isAppBackground treats the value 1 as background.
        return SystemStateUtils.isBackground(context);
    }

    @Nullable
    public static boolean isAppBackground(Context context) {
        attachContext(context);
        // Uses the same key as isBackground(Context), so records from both getters look alike.
        reportUsage("isBackground", context);
        // Compares as a string, so any value other than 1, including 0, gives false.
        return SystemStateUtils.isBackground(context).equals("1");
    }

    /**
     * 获取包名
     */
    @Nullable
    public static String getPackageName() {
        return getPackageName(appContext);
    }

    /**
     * 获取包名
     */
    @Nullable
    public static String getPackageName(Context context) {
        attachContext(context);
        reportUsage("packageName", context);
        return DeviceInfoUtils.getPackageName(context);
    }

    /**
     * 获取品牌信息
     */
    @Nullable
    public static String getBrand(Context context) {
        // Stores the context but is not counted for usage sampling.
        attachContext(context);
        return SystemStateUtils.getBrand(context);
    }

    /**
     * <p>获取内存信息</p>
     */
    @Nullable
    public static int getMemoryInfo() {
        // Calls DeviceInfoUtils with the stored context directly, without attachContext or
        // sampling.
        return DeviceInfoUtils.getMemoryInfo(appContext);
    }

    /**
     * <p>获取存储信息</p>
     */
    @Nullable
    public static String getStorageInfo() {
        return getStorageInfo(appContext);
    }

    /**
     * <p>获取存储信息</p>
     *
     * @param context Android Context
     */
    @Nullable
    public static String getStorageInfo(Context context) {
        attachContext(context);
        // Not sampled, unlike most getters that return strings.
        return DeviceInfoUtils.getStorageInfo(context);
    }

    /**
     * <p>获取语言本地化地区</p>
     *
     * @param context Android Context
     * @return 本地化区域
     */
    @Nullable
    public static String getLocale(Context context) {
        attachContext(context);

        reportUsage("locale", context);

        return SystemStateUtils.getLocale(context);
    }

    /**
     * <p>获取语言本地化地区</p>
     *
     * @return 本地化区域
     */
    @Nullable
    public static String getLocale() {
        return getLocale(appContext);
    }

    /**
     * <p>获取设备IP地址</p>
     *
     * @param context Android Context
     * @return ip address
     */
    @Nullable
    public static String getLocalIp(Context context) {
        attachContext(context);
        reportUsage("localIp", context);
        // The context is only stored and sampled; the IP lookup itself takes none.
        return SystemStateUtils.getLocalIp();
    }

    /**
     * <p>获取设备IP地址</p>
     *
     * @return ip address
     */
    @Nullable
    public static String getLocalIp() {
        return getLocalIp(appContext);
    }

    /**
     * <p>获取客户自定义ID</p>
     *
     * @param context Android Context
     * @return custom identifier
     */
    @Nullable
    public static String getCustomId(Context context) {
        attachContext(context);

        reportUsage("customId", context);

        return DeviceInfoUtils.getCustomId(context);
    }

    /**
     * <p>获取客户自定义ID</p>
     *
     * @return custom identifier
     */
    @Nullable
    public static String getCustomId() {
        return getCustomId(appContext);
    }

    /**
     * <p>获取ROM信息</p>
     *
     * @param context Android Context
     */
    @Nullable
    public static String getRomInfo(Context context) {
        attachContext(context);
        // The ROM lookup takes no context, so the argument only sets appContext.
        return DeviceInfoUtils.getRomInfo();
    }

    /**
     * <p>获取ROM信息</p>
     */
    @Nullable
    public static String getRomInfo() {
        return getRomInfo(appContext);
    }

    /**
     * <p>获取手机处理器信息</p>
     *
     * @param context Android Context
     */
    @Nullable
    public static String getCpuInfo(Context context) {
        attachContext(context);
        reportUsage("cpu", context);
        // Sampled under the key cpu before the lookup.
        return DeviceInfoUtils.getCpuInfo();
    }

    /**
     * <p>获取手机处理器信息</p>
     *
     */
    @Nullable
    public static String getCpuInfo() {
        return getCpuInfo(appContext);
    }

    /**
     * <p>获取手机SIM卡信息</p>
     *
     * @param context Android Context
     */
    @Nullable
    public static String getSimInfo(Context context) {
        attachContext(context);
        // The SIM lookup takes no context, so the argument only sets appContext.
        return DeviceInfoUtils.getSimInfo();
    }

    /**
     * <p>获取运行环境信息</p>
     *
     * @param context Android Context
     */
    @Nullable
    public static String getRuntimeInfo(Context context) {
        attachContext(context);
        return DeviceInfoUtils.getRuntimeInfo(context);
    }

    @Nullable
    public static String getRuntimeInfo() {
        return getRuntimeInfo(appContext);
    }

    /**
     * <p>获取手机类型</p>
     */
    @Nullable
    public static int getPhoneType() {
        return getPhoneType(appContext);
    }

    /**
     * <p>获取手机类型</p>
     */
    @Nullable
    public static int getPhoneType(Context context) {
        attachContext(context);
        return DeviceInfoUtils.getPhoneType(context);
    }

    /**
     * <p>获取调试信息</p>
     *
     * @return 当前应用是否支持调试
     */
    @Nullable
    public static boolean isDebug() {
        // Calls SystemStateUtils directly, so unlike isDebug(Context) it neither stores a context
        // nor counts the call.
        return SystemStateUtils.isDebug(appContext);
    }

    /**
     * <p>获取调试信息</p>
     *
     * @param context Android Context
     * @return 当前应用是否支持调试
     */
    @Nullable
    public static boolean isDebug(Context context) {
        attachContext(context);
        reportUsage("isDebug", context);
        return SystemStateUtils.isDebug(context);
    }

    /**
     * <p>获取硬件信息</p>
     *
     * @param context Android Context
     */
    @Nullable
    public static String getHardwareInfo(Context context) {
        // Neither stores the context nor samples the call; the argument is ignored.
        return DeviceInfoUtils.getHardwareInfo();
    }

    /**
     * <p>获取硬件信息</p>
     */
    @Nullable
    public static String getHardwareInfo() {
        return getHardwareInfo(appContext);
    }

    /**
     * <p>获取CPU核数</p>
     *
     * @return CPU核数
     */
    @Nullable
    public static int getCoreCount() {
        // Uses the stored appContext directly, with no context overload and no sampling.
        return DeviceInfoUtils.getCoreCount(appContext);
    }

    /**
     * <p>预留接口，固定返回空字符串</p>
     */
    @Nullable
    public static String getBlankInfo(Context context) {
        return "";
    }

    /**
     * <p>预留接口，固定返回空字符串</p>
     */
    @Nullable
    public static String getDisplayInfo() {
        return "";
    }

    /**
     * <p>预留接口，固定返回空字符串</p>
     */
    @Nullable
    public static String getUnknownInfo(Context context) {
        return "";
    }

    /**
     * <p>预留接口，固定返回空字符串</p>
     */
    @Nullable
    public static String getNullInfo(Context context) {
        return "";
    }

    /**
     * <p>获取APK应用信息</p>
     *
     * @param context Android Context
     * @return App Name
     */
    @Nullable
    public static String getAppName(Context context) {
        attachContext(context);
        return DeviceInfoUtils.getAppName(context);
    }

    /**
     * <p>获取APK应用信息</p>
     *
     * @return App Name
     */
    @Nullable
    public static String getAppName() {
        return getAppName(appContext);
    }

    /**
     * <p>获取主板信息</p>
     *
     * @param context Android Context
     */
    @Nullable
    public static String getBoardInfo(Context context) {
        attachContext(context);
        return DeviceInfoUtils.getBoardInfo();
    }

    /**
     * <p>获取主板信息</p>
     */
    @Nullable
    public static String getBoardInfo() {
        return getBoardInfo(appContext);
    }

    /**
     * <p>获取系统启动时间</p>
     */
    @Nullable
    public static long getElapsedTime(Context context) {
        attachContext(context);
        // Elapsed time needs no context; the argument only sets appContext.
        return SystemStateUtils.getElapsedTime();
    }

    /**
     * <p>获取系统启动时间</p>
     */
    @Nullable
    public static long getElapsedTime() {
        return getElapsedTime(appContext);
    }

    /**
     * <p>获取当前时间戳</p>
     *
     * @param context
     */
    @Nullable
    public static String getProcessInfo(Context context) {
        // The context argument is ignored and not stored, and the call is not sampled.
        return SystemStateUtils.getTimestamp();
    }

    /**
     * <p>获取当前时间戳</p>
     */
    @Nullable
    public static String getProcessInfo() {
        return getProcessInfo(appContext);
    }

    /**
     * <p>获取ROOT信息</p>
     *
     * @param context Android Context
     */
    @Nullable
    public static String getRootInfo(Context context) {
        attachContext(context);
        return DeviceInfoUtils.getRootInfo(context);
    }

    /**
     * <p>获取ROOT信息</p>
     */
    @Nullable
    public static String getRootInfo() {
        return getRootInfo(appContext);
    }

    /**
     * <p>获取手机剩余电池电量</p>
     *
     * @param context Android Context
     * @return 电池剩余电量
     */
    @Nullable
    public static String getBatteryLevel(Context context) {
        attachContext(context);

        reportUsage("batteryLevel", context);

        return SystemStateUtils.getBatteryLevel(context);
    }

    /**
     * <p>获取手机剩余电池电量</p>
     *
     * @return 电池剩余电量
     */
    @Nullable
    public static String getBatteryLevel() {
        return getBatteryLevel(appContext);
    }

    /**
     * <p>获取手机实时电池温度</p>
     *
     * @return 电池实时温度
     */
    @Nullable
    public static int getBatteryTemp(Context context) {
        attachContext(context);
        return DeviceInfoUtils.getBatteryTemp(context);
    }

    /**
     * <p>获取手机实时电池温度</p>
     *
     * @return 电池实时温度
     */
    @Nullable
    public static int getBatteryTemp() {
        return getBatteryTemp(appContext);
    }

    /**
     * <p>获取设备信息</p>
     *
     * @param context Android Context
     */
    @Nullable
    public static String getDeviceInfo(Context context) {
        attachContext(context);
        return DeviceInfoUtils.getDeviceInfo(context);
    }

    /**
     * <p>获取设备信息</p>
     */
    @Nullable
    public static String getDeviceInfo() {
        return getDeviceInfo(appContext);
    }

    /**
     * <p>获取国家信息</p>
     *
     * @param context Android Context
     * @return 当前设备国家
     */
    @Nullable
    public static String getCountryCode(Context context) {
        attachContext(context);

        reportUsage("countryCode", context);

        return DeviceInfoUtils.getCountryCode(context);
    }

    /**
     * <p>获取国家信息</p>
     *
     * @return 当前设备国家
     */
    @Nullable
    public static String getCountryCode() {
        return getCountryCode(appContext);
    }

    /**
     * <p>获取设备网络运营商信息</p>
     *
     * @param context Android Context
     */
    @Nullable
    public static String getOperatorName(Context context) {
        attachContext(context);
        return DeviceInfoUtils.getOperatorName(context);
    }

    /**
     * <p>获取设备网络运营商信息</p>
     */
    @Nullable
    public static String getOperatorName() {
        return getOperatorName(appContext);
    }

    /**
     * <p>获取手机是否可用</p>
     *
     * @param context Android Context
     * @return 当前手机是否可用
     */
    @Nullable
    public static boolean isEnabledState(Context context) {
        attachContext(context);

        // The context is stored but not passed on; the state check takes none.
        return DeviceInfoUtils.isEnabledState();
    }

    /**
     * <p>获取手机是否可用</p>
     *
     * @return 当前手机是否可用
     */
    @Nullable
    public static boolean isEnabledState() {
        return isEnabledState(appContext);
    }

    /**
     * <p>获取MCC码</p>
     *
     * @param context Android Context
     * @return MCC码
     */
    @Nullable
    public static String getMcc(Context context) {
        attachContext(context);

        reportUsage("mcc", context);

        return DeviceInfoUtils.getMcc(context);
    }

    /**
     * <p>获取MCC码</p>
     *
     * @return MCC码
     */
    @Nullable
    public static String getMcc() {
        return getMcc(appContext);
    }

    /**
     * <p>获取MNC码</p>
     *
     * @param context Android Context
     * @return MNC码
     */
    @Nullable
    public static String getMnc(Context context) {
        attachContext(context);
        reportUsage("mnc", context);

        return DeviceInfoUtils.getMnc(context);
    }

    /**
     * <p>获取MNC码</p>
     *
     * @return MNC码
     */
    @Nullable
    public static String getMnc() {
        return getMnc(appContext);
    }

    /**
     * <p>获取EthernetMac地址</p>
     *
     * @return EthernetMac地址
     */
    @Nullable
    public static String getEthernetMac() {
        // Passing appContext to itself changes nothing: it is either already set or null, and null
        // is ignored.
        attachContext(appContext);

        return DeviceInfoUtils.getEthernetMac(appContext);
    }

    /**
     * <p>获取WifiMac地址</p>
     *
     * @param context Android Context
     * @return WifiMac地址
     */
    @Nullable
    public static String getWifiMac(Context context) {
        attachContext(context);

        // The context is only stored; the Wi-Fi MAC lookup takes none.
        return DeviceInfoUtils.getWifiMac();
    }

    /**
     * <p>获取WifiMac地址</p>
     *
     * @return WifiMac地址
     */
    @Nullable
    public static String getWifiMac() {
        return getWifiMac(appContext);
    }

    /**
     * <p>获取蓝牙Mac地址</p>
     *
     * @param context Android Context
     * @return 蓝牙Mac地址
     */
    @Nullable
    public static String getBluetoothMac(Context context) {
        attachContext(context);

        return DeviceInfoUtils.getBluetoothMac();
    }

    /**
     * <p>获取蓝牙Mac地址</p>
     *
     * @return 蓝牙Mac地址
     */
    @Nullable
    public static String getBluetoothMac() {
        return getBluetoothMac(appContext);
    }

    /**
     * <p>获取当前手机时间与UTC时间的偏差时间</p>
     *
     * @param context Android Context
     * @return 当前手机时间与UTC时间的偏差时间
     */
    @Nullable
    public static int getUtcOffset(Context context) {
        attachContext(context);

        reportUsage("utcOffset", context);

        return DeviceInfoUtils.getUtcOffset();
    }

    /**
     * <p>获取当前手机时间与UTC时间的偏差时间</p>
     *
     * @return 当前手机时间与UTC时间的偏差时间
     */
    @Nullable
    public static int getUtcOffset() {
        return getUtcOffset(appContext);
    }

    /**
     * <p>预留接口，固定返回空字符串</p>
     */
    @Nullable
    public static String getSerialNumber() {
        return "";
    }

    /**
     * <p>预留接口，固定返回空字符串</p>
     */
    @Nullable
    public static String getReservedInfo() {
        return "";
    }

    /**
     * 获取待上报数量
     */
    public static int getPendingCount() {
        return pendingCount;
    }

    /**
     * Replaces the shared buffer and returns the one passed in; reportUsage calls it after a send
     * to start with an empty buffer.
     */
    public static StringBuffer setReportBuffer(StringBuffer reportBuffer) {
        SafeCollector.reportBuffer = reportBuffer;
        return  reportBuffer;
    }

    /**
     * Overwrites the pending count and returns the new value; reportUsage sets it to 0 after a
     * send.
     */
    public static int setPendingCount(int pendingCount) {
        SafeCollector.pendingCount = pendingCount;
        return pendingCount;
    }

    /**
     * 自增待上报数量，返回自增前的值
     */
    public static int incrementPendingCount() {
        // reportUsage ignores this return value and reads the count again through getPendingCount.
        return pendingCount++;
    }

    /**
     * 获取数据缓冲区
     */
    public static StringBuffer getReportBuffer() {
        return reportBuffer;
    }

    /**
     * <p>设置手机信息采集过滤器</p>
     *
     * @param filterList 采集过滤器
     */
    public static void setDeviceInfoFilter(DeviceInfoFilter filterList) {
        FilterRegistry.setFilter(filterList);
    }

    /**
     * Used by the report task; gives the same result as resolveCaller.
     */
    public static String getCaller(StackTraceElement[] elements) {
        return resolveCaller(elements);
    }

    /**
     * 从调用栈第3层起，返回第一个类名与第3层不同的调用方；找不到时返回第3层本身
     */
    public static String resolveCaller(StackTraceElement[] elements) {
        // Stays empty for a null array or one with three or fewer frames.
        String caller = "";
        try {
            if (elements == null) return caller;
            // Example: frames a.X.f, a.X.g, b.S.r, b.S.q, c.A.m; frame 2 has class b.S, frame 3
            // still b.S, frame 4 has c.A, so the result is c.A.m.
            if (elements.length > 3) {
                StackTraceElement temp = elements[2];
                // The scan starts at index 2, which always matches its own class, so the first
                // possible hit is index 3.
                for (int index = 2; index < elements.length; ++index) {
                    StackTraceElement element = elements[index];
                    if (!element.getClassName().equals(temp.getClassName())) {
                        caller = element.getClassName() + "." + element.getMethodName();
                        break;
                    }
                }
                // Every frame from index 2 on has the same class, so fall back to frame 2's class
                // and method.
                if (TextUtils.isEmpty(caller)) {
                    caller = elements[2].getClassName() + "." + elements[2].getMethodName();
                }
            }
        } catch (Throwable ignored) {
        }
        return caller;
    }

    /**
     * 每调用50次采样一次，开关开启时记录调用信息，累计到阈值后上报
     */
    public static void reportUsage(String key, Context context) {
        try {
            // Pre-increment: calls 1 to 49 return early, and the fiftieth passes and resets the
            // count, so one call in fifty reaches the toggle check.
            if (++sampleCount < 50) return;
            sampleCount = 0;
            IToggle toggle = Apollo.getToggle("wsg_safe_collect", false);
            // 开关未开启，或取不到时，不上报
            if (toggle == null || !toggle.allow()) return;
            // 取不到实验内容时不上报
            final IExperiment experiment = toggle.getExperiment();
            if (experiment == null) return ;
            // Captured on the calling thread; inside the task the stack would be the executor
            // thread's and would not show the caller.
            final StackTraceElement[] stack = Thread.currentThread().getStackTrace();
            // Work after sampling runs on the single report thread, so the caller only pays for
            // the stack capture and the submit.
            reportExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    // One record holds package name, caller, key, SDK version and timestamp;
                    // HashMap.toString writes it as {k=v, ...} with no fixed key order.
                    Map<String, String> state = new HashMap<>();
                    state.put("bundleid", DeviceInfoUtils.getPackageName(context));
                    state.put("caller", getCaller(stack));
                    state.put("key", key);
                    state.put("sdkversion", SafeCollectorConfig.VERSION_NAME);
                    state.put("timestamp", SystemStateUtils.getTimestamp());
                    getReportBuffer().append(state.toString()).append(";");
                    incrementPendingCount();
                    // The threshold comes from the experiment's reportedCount parameter, read
                    // again for each record; an empty value means 10000. A non-numeric value makes
                    // parseInt throw on the report thread after the record was already added.
                    String tempResult = experiment.getParam("reportedCount", "");
                    int count = TextUtils.isEmpty(tempResult) ? 10000 : Integer.parseInt(tempResult);
                    // Example: with reportedCount 3, the third appended record brings the count to
                    // 3, so all three records are sent and the count and buffer are reset.
                    if (getPendingCount() >= count) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("params", getReportBuffer().toString());
                        // Sends the whole buffer as one string under the params key in a single
                        // Omega event.
                        Omega.trackEvent("tech_wsg_safe_collect", params);
                        // Reset after sending so the next record starts a new batch.
                        setPendingCount(0);
                        setReportBuffer(new StringBuffer());
                    }
                }
            });
        } catch (Throwable ignored) {
        }
    }

}
