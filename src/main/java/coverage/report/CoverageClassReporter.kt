/*
 * Reports traced class names for coverage. reportNewClasses drops names already in a set stored in
 * MMKV and sends the rest in batches of at most 2000. Each batch is encoded, compressed and
 * Base64-encoded into one tracking event, then added to the stored set. trackClassInfo instead
 * passes the whole list, unfiltered, to BalanceViewModel.
 */
package coverage.report

import android.util.Base64
import app.events.CoverageTracker
import balance.BalanceViewModel
import codec.ReportDataCodec
import com.tencent.mmkv.MMKV
import config.CoverageConfig
import logging.CarLog
import kotlin.math.ceil

object CoverageClassReporter {
    private const val REPORTED_CACHE_KEY = "reported_cache_key"
    private const val maxReportCount = 2000
    private const val TAG = "jvmti_coverage"

    /**
     * 识别增量进行上报
     */
    fun reportNewClasses(dataList: List<String>, mmkv: MMKV) {
        val start = System.currentTimeMillis()

        CarLog.getInstance().d(TAG, "trace class size: ${dataList.size}")

        // 缓存已上报的，防止重复上报
        val alsoReportedClassCache = mmkv.decodeStringSet(REPORTED_CACHE_KEY, mutableSetOf())
        // 增量数据
        val needReportData: HashSet<String> = hashSetOf()
        // Repeated names in dataList collapse into one entry because needReportData is a set.
        for (data in dataList) {
            if (!alsoReportedClassCache.contains(data)) {
                needReportData.add(data)
            }
        }

        CarLog.getInstance().d(TAG, "needReportData size: ${needReportData.size}")

        if (needReportData.isNotEmpty()) {
            // The check is strictly greater, so exactly 2000 new names still go out as one batch,
            // while 4500 become batches of 2000, 2000 and 500.
            if (needReportData.size > maxReportCount) {
                // 超过最大上报数量，分片上传
                val splitReportData = splitIntoChunks(needReportData, maxReportCount)
                splitReportData.forEachIndexed { index, list ->
                    CarLog.getInstance().d(TAG, "分片上传 ---> index: ${index + 1} total: ${splitReportData.size}")
                    reportClassBatch(list, mmkv, alsoReportedClassCache)
                }
            } else {
                reportClassBatch(needReportData, mmkv, alsoReportedClassCache)
            }
        }

        val end = System.currentTimeMillis()
        CarLog.getInstance().d(TAG, "handle and report class info cost: ${end - start} ms")
    }

    private fun reportClassBatch(
        needReportData: HashSet<String>,
        mmkv: MMKV,
        alsoReportedClassCache: MutableSet<String>
    ) {
        if (needReportData.isNotEmpty()) {

            CarLog.getInstance().d(TAG, "needReportData count: ${needReportData.size}")

            // The names are encoded before compressing, and the bytes are Base64-encoded without
            // line breaks so one string event value can hold them.
            val reportData = ReportDataCodec.compress(ReportDataCodec.encode(needReportData))

            val reportString = Base64.encodeToString(reportData, Base64.NO_WRAP)

            CarLog.getInstance().d(TAG, "reportData（base64String） size: ${reportString.length / 1024f} KB")

            val map = mapOf(
                "ability_coverage_class_info" to reportString,
                "ability_coverage_compress_size" to ((reportString.length / 1024f).toString() + " KB"),
                "ability_coverage_version" to CoverageConfig.version
            )

            CoverageTracker.track(map)

            // The cache is updated and persisted after every batch, so batches tracked before a
            // later one throws are not sent again on the next call.
            alsoReportedClassCache.addAll(needReportData)
            mmkv.encode(REPORTED_CACHE_KEY, alsoReportedClassCache)
        }
    }

    /**
     * 全量类信息上报
     */
    fun trackClassInfo(dataList: List<String>) {
        val start = System.currentTimeMillis()

        // Unlike reportNewClasses, this call applies no cache filtering or batching.
        BalanceViewModel.trackClasses(dataList)

        val end = System.currentTimeMillis()
        CarLog.getInstance().d(TAG, "track class info total cost ${end - start} ms")
    }

    /**
     * 分片方法
     * @param classSet 提前收集到的类集合
     */
    private fun splitIntoChunks(classSet: HashSet<String>, limitSize: Int): List<HashSet<String>> {
        val chunks = mutableListOf<HashSet<String>>()
        // For example, 4500 names with a limit of 2000 give ceil(2.25) = 3 chunks, covering index
        // ranges 0–2000, 2000–4000 and 4000–4500.
        val chunkCount = ceil(classSet.size.toDouble() / limitSize).toInt()
        for (i in 0 until chunkCount) {
            val start = i * limitSize
            val end = minOf(start + limitSize, classSet.size)
            // toList() is rebuilt on each pass, but the set is not modified in between, so its
            // order stays fixed and the chunks are disjoint and cover every name.
            val subList = HashSet(classSet.toList().subList(start, end))
            chunks.add(subList)
        }
        return chunks
    }
}
