/*
 * Decides whether the device and this process have enough memory by comparing readings against
 * thresholds given as an 11-element array, and can report the readings as an Omega event.
 * checkMemoryEnough copies the array into static threshold fields and then runs two checks.
 * isSysMemEnough parses the first lines of /proc/meminfo. appMemoryIsEnough reads the Java runtime
 * heap, the android.os.Debug native heap figures and the VmSize line of /proc/<pid>/status. The
 * static fields are the state both checks share, so calling either check before checkMemoryEnough
 * leaves its switch at -1 and it returns true without reading anything. Read and parse failures
 * are logged rather than thrown, and lead to empty or partial text, -1, or a true result.
 */
package zx;

import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;

import com.didichuxing.omega.sdk.Omega;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oy.Logger;

import calsatia.DeviceInfo;

import app.vdr.OrderInfo;
import app.vdr.ReportSwitch;

/**
 * Every member is static. The threshold fields below are written by checkMemoryEnough and read by
 * both checks, so the last valid array passed decides the thresholds that any later direct call to
 * a check uses.
 */
public class MemoryInfoUtils {
    /**
     * Returns the whole file as text with each line ending in '\n'. If the file can't be opened
     * the result is an empty string, not null, so callers only need an emptiness check.
     */
    public static String readFileToString(String path) {
        File file = new File(path);

        String result = "";
        // Declared outside the try so the finally block can close it even when reading fails.
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            result = readStreamToString(inputStream);
        } catch (Exception e) {
            result = "";
            Logger.getInstance().d("getStringFromFile exception:" + e.toString());
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                Logger.getInstance().d("getStringFromFile IOException:" + e.toString());
            }
        }

        return result;
    }

    /**
     * Returns the number on the VmSize line of this process's /proc status file, in the unit that
     * file uses (kB in the sample below). Returns -1 when the file can't be read or no number is
     * found.
     */
    public static long getVmSize() {
        try {
            String s = String.format("/proc/%s/status", getMyPid());
            if (!TextUtils.isEmpty(s)) {
                String result = readFileToString(s);
                result = result.trim();

                if ((null != result) && !result.isEmpty()) {
                    String[] status = result.split("\n");
                    if ((null != status) && (status.length > 0)) {
                        for (String tmp : status) {
                            // Only the first digit run on the line is taken, so "VmSize:   9064020
                            // kB" yields 9064020 and the unit text is ignored.
                            if ((null != tmp) && !tmp.isEmpty() && tmp.startsWith("VmSize")) { //VmSize:   9064020 kB
                                Pattern pattern = Pattern.compile("\\d+");
                                if (null != pattern) {
                                    Matcher matcher = pattern.matcher(tmp);
                                    if (null != matcher && matcher.find()) {
                                        return Long.parseLong(matcher.group());
                                    }
                                }
                            }
                        }
                    }

                    // Fallback when no line starts with VmSize: take the first number on the
                    // thirteenth line (index 12), whatever its label is.
                    if ((null != status) && status.length >= 13) {
                        Pattern pattern = Pattern.compile("\\d+");
                        if (null != pattern) {
                            Matcher matcher = pattern.matcher(status[12]);
                            if (null != matcher && matcher.find()) {
                                return Long.parseLong(matcher.group());
                            }
                        }
                    }
                }
            } else {
                Logger.getInstance().d("MemoryInfoUtils::status is null or empty");
            }
        } catch (Exception e) {
            Logger.getInstance().d("getVmSize exception:" + e.toString());
        }
        // -1 also covers a parse failure, such as a digit run too long for a long, because that
        // exception is caught above.
        return -1;
    }

    /**
     * Decodes the stream as UTF-8 and appends each line plus '\n', so "a\r\nb" becomes "a\nb\n". A
     * read error stops the loop and returns what was read so far. Closing the reader also closes
     * the caller's stream.
     */
    public static String readStreamToString(InputStream inputStream) {
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String tmp = "";
            while ((tmp = reader.readLine()) != null) {
                builder.append(tmp);
                builder.append('\n');
            }
        } catch (Exception e) {
            Logger.getInstance().d("convertStreamToString exception:" + e.toString());
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                Logger.getInstance().d("convertStreamToString IOException:" + e.toString());
            }
        }
        return builder.toString();
    }

    /**
     * Used to build this process's /proc status path in getVmSize.
     */
    public static int getMyPid() {
        return android.os.Process.myPid();
    }

    public static final String nativeHeapFreeSizeKey = "native_heap_free_size";

    public static final String vmHeapSizeLimitKey = "vm_heap_size_limit";
    public static final String useAppMemInfoKey = "use_app_memory_info";
    public static final String nativeHeapSizeKey = "native_heap_size";
    public static final String useSysMemInfoKey = "use_system_memory_info";
    public static final String sysTotalMemEnoughKey = "system_total_mem_enough_threshold";
    public static final String phoneTypeKey = "phone_type";
    public static final String phoneTypeNoUseAppMemKey = "phone_type_no_use_app_mem";
    public static final String phoneTypeNoUseSysMemKey = "phone_type_no_use_sys_mem";
    public static final String freeSystemMemoryKey = "free_system_memory";
    public static final String sysAvailMemEnoughKey = "system_avail_mem_enough_threshold";
    public static final String freeVmHeapSizeKey = "free_vm_heap_size";
    public static final String memInfoControlKey = "eskf_memory_info_control";
    public static final String virtualGyroscopeControlKey = "eskf_virtual_gyroscope_control";
    public static final String nativeHeapAllocKey = "native_heap_allocated_size";
    public static final String totalVmHeapSizeKey = "total_vm_heap_size";

    public static final double unusedDefaultA = -1.0;
    public static final double unusedDefaultB = -1.0;
    public static final double unusedDefaultC = -1.0;
    /**
     * A -1 default marks a meminfo field that wasn't found. isSysMemEnough skips conversion and
     * threshold checks for any value still below zero.
     */
    public static final double defaultProcCached = -1.0;
    public static final double unusedDefaultE = -1.0;
    public static final double defaultSysTotalMem = -1.0;
    public static final double defaultSysAvailMem = -1.0;
    public static final double defaultSysFreeMem = -1.0;
    public static final double defaultProcBuffers = -1.0;

    public static final double unusedOneA = 1.0;
    public static final double unusedOneC = 1.0;

    public static final double unusedZeroA = 0.0;
    public static final double unusedZeroB = 0.0;

    public static final int unusedCountA = 1;
    public static final int unusedCountB = 3;
    public static final int unusedCountC = 2;
    public static final int unusedCountD = 4;

    public static String memInfoTag = "";
    public static String memInfoCache = "";

    /**
     * readProcMemInfo keeps only this many leading lines of /proc/meminfo, so isSysMemEnough can
     * see only the fields that appear within them.
     */
    public static final int maxMemInfoLines = 5;

    //0-系统内存，1-系统总内存阈值，2-系统可用内存阈值，3-app内存开关，4-系统空闲内存阈值，5-vm堆阈值，6-vm总堆阈值，7-app空闲内存阈值,8-app分配堆阈值，9-app堆阈值，10-app空闲堆阈值
    public static double sysMemSwitch = -1;
    /**
     * Thresholds are compared in MB: system values after kB-to-MB conversion, app heap values
     * after byte-to-MB conversion. A reading at or below its threshold fails. With the default -1,
     * no non-negative reading can fail.
     */
    public static double sysTotalMemThreshold = -1;
    public static double sysAvailThreshold = -1;

    /**
     * Only the exact value 1 turns a check on. Any other number, including the default -1, makes
     * that check return true without reading memory.
     */
    public static double appMemSwitch = -1;

    public static double sysFreeThreshold = -1;

    public static double vmHeapThreshold = -1;
    public static double totalVmHeapThreshold = -1;
    public static double appFreeMemThreshold = -1;
    public static double nativeHeapAllocThreshold = -1;
    public static double nativeHeapThreshold = -1;
    public static double nativeHeapFreeThreshold = -1;

    /**
     * Needs at least 11 entries, in the order of the index list above; extra entries are ignored.
     * A null or shorter array is logged and treated as enough memory, and it leaves the previous
     * thresholds in place.
     */
    public static boolean checkMemoryEnough(double[] memoryInfoConfig) {
        boolean sysMemIsEnough = false;
        boolean appMemIsEnough = false;
        if ((null != memoryInfoConfig) && (memoryInfoConfig.length >= 11)) {
            sysMemSwitch = memoryInfoConfig[0];
            sysTotalMemThreshold = memoryInfoConfig[1];
            sysAvailThreshold = memoryInfoConfig[2];

            appMemSwitch = memoryInfoConfig[3];

            sysFreeThreshold = memoryInfoConfig[4];

            vmHeapThreshold = memoryInfoConfig[5];
            totalVmHeapThreshold = memoryInfoConfig[6];
            appFreeMemThreshold = memoryInfoConfig[7];
            nativeHeapAllocThreshold = memoryInfoConfig[8];
            nativeHeapThreshold = memoryInfoConfig[9];
            nativeHeapFreeThreshold = memoryInfoConfig[10];

            //使用系统内存信息
            sysMemIsEnough = isSysMemEnough();

            //使用app内存信息
            appMemIsEnough = appMemoryIsEnough();

            Logger.getInstance().d("MemoryInfoUtils::sysMemIsEnough:" + sysMemIsEnough +
                    ",appMemIsEnough:" + appMemIsEnough);

            // Both checks have already run by this point, so each may have sent its own event even
            // when the other one fails.
            return (sysMemIsEnough && appMemIsEnough);
        } else {
            Logger.getInstance().d("MemoryInfoUtils::memoryInfoConfig is error");
        }

        return true;
    }

    //系统内存是否足够，与 sysTotalMemThreshold、sysAvailThreshold、sysFreeThreshold 比较
    public static boolean isSysMemEnough() {
        // Returns false only when the switch is 1, meminfo was read and parsed, and at least one
        // of total, available or free memory in MB is at or below its threshold. Every other path,
        // including any Throwable, returns true.
        double sysTotalMem = defaultSysTotalMem;
        double sysAvailMem = defaultSysAvailMem;
        double sysFreeMem = defaultSysFreeMem;
        double procBuffers = defaultProcBuffers;
        double procCached = defaultProcCached;

        try {
            if (sysMemSwitch == 1) {
                String procMemInfo = readProcMemInfo();
                if ((null != procMemInfo) && !procMemInfo.isEmpty()) {
                    // Each alternative has its own capture group, so on each find exactly one of
                    // groups 1 to 5 is non-null and shows which field matched. A field seen again
                    // overwrites the earlier value. The pattern doesn't rely on line breaks, so
                    // the comma-joined text works.
                    Pattern pattern = Pattern.compile("MemTotal:\\s+(\\d+) kB|MemFree:\\s+(\\d+) kB|MemAvailable:\\s+(\\d+) kB|Buffers:\\s+(\\d+) kB|Cached:\\s+(\\d+) kB");
                    if (null != pattern) {
                        Matcher matcher = pattern.matcher(procMemInfo);
                        if (null != matcher) {
                            while (matcher.find()) {
                                if (null != matcher.group(1)) {
                                    // A digit run too large for a long throws here; the throw is
                                    // caught below and makes the whole check return true.
                                    sysTotalMem = Long.parseLong(matcher.group(1));
                                }

                                if (null != matcher.group(2)) {
                                    sysFreeMem = Long.parseLong(matcher.group(2));
                                }

                                if (null != matcher.group(3)) {
                                    sysAvailMem = Long.parseLong(matcher.group(3));
                                }

                                if (null != matcher.group(4)) {
                                    procBuffers = Long.parseLong(matcher.group(4));
                                }

                                if (null != matcher.group(5)) {
                                    procCached = Long.parseLong(matcher.group(5));
                                }
                            }

                            // Converts kB to MB with two decimals, e.g. 3000000 kB / 1024 =
                            // 2929.6875, times 100 rounds to 292969, giving 2929.69. A field that
                            // was never matched keeps -1, so the checks below skip it.
                            if (sysTotalMem >= 0) sysTotalMem = (Math.round(sysTotalMem / 1024 * 100)) / 100.0;
                            if (sysAvailMem >= 0) sysAvailMem = (Math.round(sysAvailMem / 1024 * 100)) / 100.0;
                            if (sysFreeMem >= 0) sysFreeMem = (Math.round(sysFreeMem / 1024 * 100)) / 100.0;
                            // Buffers and Cached are converted and logged, but they are never
                            // compared or put in the event.
                            if (procBuffers >= 0) procBuffers = (Math.round(procBuffers / 1024 * 100)) / 100.0;
                            if (procCached >= 0) procCached = (Math.round(procCached / 1024 * 100)) / 100.0;

                            Logger.getInstance().d("MemoryInfoUtils::sysMemoryInfo:" + sysTotalMem + "," + sysAvailMem + ","
                                    + sysFreeMem + "," + procBuffers + "," + procCached);

                            HashMap<String, Object> params = new HashMap<>();

                            boolean isEnough = true;
                            // Example: a total of 2929.69 MB against a threshold of 3000 fails. A
                            // value exactly equal to the threshold also fails.
                            if ((sysTotalMem >= 0) && (sysTotalMem <= sysTotalMemThreshold)) {
                                params.put("ad_sys_mem_total_status", "system_memory_total_not_enough");
                                params.put("ad_sys_mem_total_not_enough", sysTotalMem);

                                isEnough = false;
                            }

                            if ((sysAvailMem >= 0) && (sysAvailMem <= sysAvailThreshold)) {
                                params.put("ad_sys_mem_avai_status", "system_memory_available_not_enough");
                                params.put("ad_sye_mem_avai_not_enough", sysAvailMem);

                                isEnough = false;
                            }

                            if ((sysFreeMem >= 0) && (sysFreeMem <= sysFreeThreshold)) {
                                params.put("ad_sys_mem_free_status", "system_memory_free_not_enough");
                                params.put("ad_sys_mem_free_not_enough", sysFreeMem);

                                isEnough = false;
                            }

                            // The shortfall entries added above are sent only as part of this
                            // event. With reporting off they are dropped, and only the log line
                            // below records the failure.
                            if (ReportSwitch.isReportEnabled()) {
                                params.put("ad_sys_mem_info_detection", "true");
                                params.put("ad_sys_mem_total", sysTotalMem);
                                params.put("ad_sys_mem_available", sysAvailMem);
                                params.put("ad_sys_mem_free", sysFreeMem);
                                params.put("device_model", Build.MODEL);
                                params.put("order_id", OrderInfo.orderId);
                                params.put("driver_state", OrderInfo.driverState);
                                params.put("is_back_ground", DeviceInfo.isBackground());

                                // The app check sends its readings under this same event name; the
                                // two are told apart by the ad_sys_ and ad_app_ keys.
                                Omega.trackEvent("pub_sensor_register_failed_bt", params);
                            }

                            if (!isEnough) {
                                Logger.getInstance().d("MemoryInfoUtils::sysMemory is not enough:" + sysTotalMem
                                        + "," + sysAvailMem + "," + sysFreeMem);
                                return false;
                            }
                        } else {
                            Logger.getInstance().d("MemoryInfoUtils::matcher is null");
                        }
                    } else {
                        Logger.getInstance().d("MemoryInfoUtils::pattern is null");
                    }
                } else {
                    Logger.getInstance().d("MemoryInfoUtils::procMemInfo is null or empty");
                }
            } else {
                Logger.getInstance().d("MemoryInfoUtils::not use system memory info");
            }
        } catch (Throwable e) {
            Logger.getInstance().d("systemMemoryIsEnough throwable e:" + e.toString());
        }

        return true;
    }

    /**
     * Returns the first maxMemInfoLines lines of /proc/meminfo, each followed by ',' rather than a
     * newline. An error keeps the lines read so far, which may be none, giving an empty string.
     */
    public static String readProcMemInfo() {
        FileReader fr = null;
        BufferedReader br = null;

        StringBuilder memInfo = new StringBuilder();
        try {
            fr = new FileReader("/proc/meminfo");
            br = new BufferedReader(fr, 8192);

            String memLine = null;
            int count = 0;
            while ((memLine = br.readLine()) != null) {
                if (count++ < maxMemInfoLines) {
                    memInfo.append(memLine).append(",");
                } else {
                    break;
                }
            }
        } catch(Exception e) {
            Logger.getInstance().d("getSysProcMemInfo exception:" + e.toString());
        } finally {
            // Closing the BufferedReader already closes fr. The second close that follows has no
            // effect on a reader that is already closed.
            try {
                if (br != null) {
                    br.close();
                }

                if (fr != null) {
                    fr.close();
                }
            } catch (IOException e) {
                Logger.getInstance().d("fr or br close exception:" + e.toString());
            }
        }

        return memInfo.toString();
    }

    /**
     * Heap currently reserved by the runtime, in bytes. It can grow up to getMaxVmHeapSize.
     */
    public static long getTotalVmHeapSize() {
        return Runtime.getRuntime().totalMemory();
    }

    /**
     * Upper limit, in bytes, that the runtime heap may grow to. appMemoryIsEnough compares it
     * against vmHeapThreshold.
     */
    public static long getMaxVmHeapSize() {
        return Runtime.getRuntime().maxMemory();
    }

    /**
     * Free space inside the currently reserved heap only, not the room left up to the limit.
     */
    public static long getFreeMemory() {
        return Runtime.getRuntime().freeMemory();
    }

    /**
     * Bytes in use on the runtime heap, computed as reserved minus free. For example, 64 MB
     * reserved with 20 MB free gives 44 MB.
     */
    public static long getUsedVmHeapSize() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.totalMemory() - runtime.freeMemory();
    }

    /**
     * The native heap figures from android.os.Debug are in bytes, like the runtime values above.
     */
    public static long getNativeHeapAllocSize() {
        return Debug.getNativeHeapAllocatedSize();
    }

    public static long getNativeHeapSize() {
        return Debug.getNativeHeapSize();
    }

    public static long getNativeHeapFreeSize() {
        return Debug.getNativeHeapFreeSize();
    }

    //使用app内存信息
    public static boolean appMemoryIsEnough() {
        // Works like isSysMemEnough but on this process's figures. It reads eight values only when
        // appMemSwitch is 1, converts the byte values to MB, and fails any of six values at or
        // below its threshold. It then optionally reports, and returns false on any failure. Any
        // Throwable returns true.
        try {
            //app内存信息开关，1 为开启
            if (appMemSwitch == 1) {
                //vm堆大小（byte）
                double vmHeapMemSize = getMaxVmHeapSize();
                //vm总内存大小（byte）
                double totalVmHeapSize = getTotalVmHeapSize();
                //vm的空闲内存大小（byte）
                double vmFreeMemSize = getFreeMemory();
                // Used heap is only logged; it is never compared or reported.
                double usedVmHeapSize = getUsedVmHeapSize();
                //native heap已分配大小
                double nativeHeapAllocSize = getNativeHeapAllocSize();
                //native heap大小
                double nativeHeapSize = getNativeHeapSize();
                //native heap free大小
                double nativeHeapFreeSize = getNativeHeapFreeSize();
                //虚拟机vmSize
                double vmSize = getVmSize();

                // Bytes to MB with two decimals. For example, 268435456 / 1024 / 1024 = 256.0, and
                // 100000000 bytes give 95.367431..., which times 100 rounds to 9537, giving 95.37.
                vmHeapMemSize = (Math.round((vmHeapMemSize / 1024 / 1024) * 100)) / 100.0;
                totalVmHeapSize = (Math.round((totalVmHeapSize / 1024 / 1024) * 100)) / 100.0;
                vmFreeMemSize = (Math.round((vmFreeMemSize / 1024 / 1024) * 100)) / 100.0;
                usedVmHeapSize = (Math.round((usedVmHeapSize / 1024 / 1024) * 100)) / 100.0;
                nativeHeapAllocSize = (Math.round((nativeHeapAllocSize / 1024 / 1024) * 100)) / 100.0;
                nativeHeapSize = (Math.round((nativeHeapSize / 1024 / 1024) * 100)) / 100.0;
                nativeHeapFreeSize = (Math.round((nativeHeapFreeSize / 1024 / 1024) * 100)) / 100.0;
                // vmSize comes from getVmSize already in the status file's unit, so it is only
                // rounded, not divided. A failed read stays -1. It is logged but never compared or
                // reported.
                vmSize = (Math.round(vmSize * 100)) / 100.0;

                Logger.getInstance().d("MemoryInfoUtils::appMemoryInfo:" + vmHeapMemSize + ","
                        + totalVmHeapSize + "," + vmFreeMemSize + ","
                        + usedVmHeapSize + "," + nativeHeapAllocSize + ","
                        + nativeHeapSize + "," + nativeHeapFreeSize + ","
                        + vmSize);

                HashMap<String, Object> params = new HashMap<>();
                boolean isEnough = true;
                // vmHeapMemSize is the runtime's maxMemory limit, so this fails when the heap may
                // never grow past vmHeapThreshold MB. For example, a 192.0 MB limit against a
                // threshold of 256 fails.
                if ((vmHeapMemSize >= 0) && (vmHeapMemSize <= vmHeapThreshold)) {
                    params.put("ad_vm_heap_limit_status", "vm_heap_size_limit_not_enough");
                    params.put("ad_vm_heap_limit_not_enough", vmHeapMemSize);
                    isEnough = false;
                }

                if ((totalVmHeapSize >= 0) && (totalVmHeapSize <= totalVmHeapThreshold)) {
                    params.put("ad_total_vm_heap_status", "total_vm_heap_size_not_enough");
                    params.put("ad_total_vm_heap_not_enough", totalVmHeapSize);
                    isEnough = false;
                }

                // This free figure covers only the unused part of the currently reserved heap, so
                // it can be small even when the heap limit is far away.
                if ((vmFreeMemSize >= 0) && (vmFreeMemSize <= appFreeMemThreshold)) {
                    params.put("ad_vm_free_mem_status", "free_memory_size_not_enough");
                    params.put("ad_vm_free_mem_not_enough", vmFreeMemSize);
                    isEnough = false;
                }

                // The same at-or-below comparison applies here, so a small allocated native heap
                // counts as not enough.
                if ((nativeHeapAllocSize >= 0) && (nativeHeapAllocSize <= nativeHeapAllocThreshold)) {
                    params.put("ad_nati_heap_alloc_status", "android_native_heap_allocated_size_not_enough");
                    params.put("ad_nati_heap_alloc_not_enough", nativeHeapAllocSize);
                    isEnough = false;
                }

                if ((nativeHeapSize >= 0) && (nativeHeapSize <= nativeHeapThreshold)) {
                    params.put("ad_nati_heap_status", "native_heap_size_not_enough");
                    params.put("ad_nati_heap_not_enough", nativeHeapSize);
                    isEnough = false;
                }

                if ((nativeHeapFreeSize >= 0) && (nativeHeapFreeSize <= nativeHeapFreeThreshold)) {
                    params.put("ad_nati_heap_free_status", "native_heap_free_size_not_enough");
                    params.put("ad_nati_heap_free_not_enough", nativeHeapFreeSize);
                    isEnough = false;
                }

                // The ad_app_ keys carry every converted reading except used heap and vmSize,
                // alongside any shortfall keys added above.
                if (ReportSwitch.isReportEnabled()) {
                    params.put("ad_app_mem_info_detection", "true");
                    params.put("ad_app_mem_vm_heap_limit", vmHeapMemSize);
                    params.put("ad_app_mem_total_vm_heap", totalVmHeapSize);
                    params.put("ad_app_mem_free_vm_heap", vmFreeMemSize);
                    params.put("ad_app_mem_nati_heap_alloc", nativeHeapAllocSize);
                    params.put("ad_app_mem_nati_heap", nativeHeapSize);
                    params.put("ad_app_mem_nati_heap_free", nativeHeapFreeSize);

                    params.put("device_model", Build.MODEL);
                    params.put("order_id", OrderInfo.orderId);
                    params.put("driver_state", OrderInfo.driverState);
                    params.put("is_back_ground", DeviceInfo.isBackground());

                    Omega.trackEvent("pub_sensor_register_failed_bt", params);
                }

                if (!isEnough) {
                    Logger.getInstance().d("MemoryInfoUtils::app memory not enough:" + vmHeapMemSize + ","
                            + totalVmHeapSize + "," + vmFreeMemSize + ","
                            + usedVmHeapSize + "," + nativeHeapAllocSize + ","
                            + nativeHeapSize + "," + nativeHeapFreeSize + ","
                            + vmSize);

                    // Returning false here makes checkMemoryEnough return false whatever the
                    // system check found.
                    return false;
                }
            } else {
                Logger.getInstance().d("MemoryInfoUtils::not use app memory");
            }
        } catch (Throwable e) {
            Logger.getInstance().d("appMemoryIsEnough throwable e:" + e.toString());
        }

        return true;
    }
}
