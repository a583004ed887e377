/*
 * Stores package descriptors as Gson JSON strings in an MMKV store, keyed by each descriptor's
 * key, and moves entries out of an older Parcelable-based MMKV store. initialize must run first:
 * it sets up MMKV, opens the JSON store, runs the migration and then opens the debug store. Until
 * it succeeds the store fields stay null, so puts and removes do nothing and getAllPkgs returns
 * null. getAllPkgs reads every key through getPkg, which parses each entry on its own.
 */
package download.cache

import android.text.TextUtils
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean.PkgsBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import app.download.DownloadLog

internal object MMKVUtils {
    private const val TAG = "MMKVUtils"

    /**
     * 依赖信息（旧的 Parcelable 存储方式，仅用于老数据迁移）
     */
    @Deprecated(
        "由于老的存储Parcelable方式MMKV存在兼容性问题",
        replaceWith = ReplaceWith("MMKVUtils#mmkvPkgJson")
    )
    private var mmkvPkg: MMKV? = null

    /**
     * 依赖内容
     */
    private var mmkvPkgJson: MMKV? = null

    // 保存Debug环境配置数据
    var mmkvPkgDebug: MMKV? = null

    /**
     * Returns null on success or the exception's message on failure, so callers must check the
     * result. A failure after the JSON store opens can leave that store set while mmkvPkgDebug
     * stays null.
     */
    internal fun initialize(): String? {
        return try {
            //初始化 MMKV
            MMKV.initialize(DownloadMgr.getContext())
            mmkvPkgJson = MMKV.mmkvWithID("downloadpkg-json")
            //迁移本地的 parcelable 的依赖为 json
            migrateParcelable()
            mmkvPkgDebug = MMKV.mmkvWithID("downloadpkg-debug")
            null
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            throwable.localizedMessage
        }
    }

    internal fun clearAll() {
        mmkvPkgJson?.clearAll()
        // mmkvPkg is non-null only after migrateParcelable has run.
        mmkvPkg?.clearAll()
    }

    /**
     * 迁移 mmkv 存储的 parcelable
     */
    private fun migrateParcelable() {
        mmkvPkg = MMKV.mmkvWithID("downloadpkg")
        //获取新的依赖信息
        val allKeys = mmkvPkgJson?.allKeys()
        //获取旧的依赖信息
        val allKeysParcelable = mmkvPkg?.allKeys()

        //只有新的依赖信息为空，才进行转换
        if ((allKeys == null || allKeys.isEmpty()) && allKeysParcelable != null) {
            if (allKeysParcelable.isNotEmpty()) {
                for (key in allKeysParcelable) {
                    //尝试转成 PkgsBean
                    val pkgsBean: PkgsBean? = try {
                        // An entry that fails to decode becomes null and is skipped.
                        mmkvPkg?.decodeParcelable(key, PkgsBean::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    pkgsBean?.apply {
                        putPkg(this)
                        DownloadLog.report("transfer迁移成功：$this")
                    }
                }
                // The old store is cleared after the loop whether or not each entry migrated, so
                // entries that failed to decode are not tried again on later starts.
                mmkvPkg?.clearAll()
            }
        }
    }

    internal fun putPkg(pkgsBean: PkgsBean) {
        try {
            // Beans with a null or empty key are not stored.
            if (!TextUtils.isEmpty(pkgsBean.key)) {
                var json = Gson().toJson(pkgsBean)
                if (json == null) {
                    json = ""
                }
                mmkvPkgJson?.encode(pkgsBean.key, json)
            }
        } catch (e: Exception) {
            DownloadLog.error("MMKVUtils putPkg 失败：", e)
        }
    }

    private fun getPkg(key: String): PkgsBean? {
        try {
            if (!TextUtils.isEmpty(key)) {
                val json = mmkvPkgJson?.decodeString(key)
                // A missing key gives a null string, which Gson parses to null. So absent entries
                // come back as null, not as an exception.
                return Gson().fromJson(json, PkgsBean::class.java)
            }
        } catch (e: Exception) {
            DownloadLog.error("MMKVUtils putPkg getPkg：", e)
        }
        return null
    }

    internal fun removePkg(pkgBean: PkgsBean) {
        if (!TextUtils.isEmpty(pkgBean.key)) {
            mmkvPkgJson?.remove(pkgBean.key)
        }
    }

    /**
     * Returns null only when the store is uninitialized or returns no key list. Otherwise it
     * returns a map, possibly empty, that omits entries getPkg could not parse.
     */
    internal fun getAllPkgs(): HashMap<String, PkgsBean>? {
        val mmkv = mmkvPkgJson ?: return null
        val allKeys = mmkv.allKeys() ?: return null
        val map = HashMap<String, PkgsBean>()
        try {
            for (key in allKeys) {
                val pkg = getPkg(key)
                pkg?.apply {
                    map[key] = this
                }
            }
        } catch (e: Exception) {
            DownloadLog.error("MMKVUtils getAllPkg 失败：", e)
        }
        return map
    }
}
