/*
 * Works out where package files live. Finished downloads go under a "pkgdownload" root, and
 * temporary data and zips go under a "pkgsdownload_temp" root. Each root prefers the app's
 * external files directory and falls back to the internal files directory. Each root is resolved
 * once and kept in a private field, so later calls return the first path found. Per-package paths
 * are root/type/key when type is non-empty, otherwise root/key.
 */
package download.cache

import android.content.Context
import android.text.TextUtils
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean.PkgsBean
import java.io.File

object PkgFileCache {

    /**
     * An empty string means the root has not been resolved yet.
     */
    private var sCacheDir     = "" // 下载完成的依赖文件根目录
    private var sTempCacheDir = "" // 临时文件根目录

    /**
     * 用来存储下载完成的依赖文件
     * 目录： /sdcard/Android/data/pkg_name/files/pkgdownload/type/key
     * 目录： /sdcard/Android/data/pkg_name/files/pkgdownload/key
     * 存放离线包
     */
    fun getPkgFile(
        dataBean: PkgsBean
    ): File {
        // For example, type "h5" and key "home" give <root>/h5/home, and an empty type gives
        // <root>/home.
        val cacheFile = if (!dataBean.type.isNullOrEmpty()) {
            getCacheFile(dataBean.type + File.separator + dataBean.key)
        } else {
            getCacheFile(dataBean.key)
        }
        return cacheFile
    }

    // 外部存储不可用时，使用应用内部的 files 目录
    internal fun getCacheDir(context: Context): String {
        // Only the first call's context matters; later calls return the cached path.
        if (TextUtils.isEmpty(sCacheDir)) {
            val pkgdownload =
                context.getExternalFilesDir("pkgdownload") ?: File(context.filesDir, "pkgdownload")
            sCacheDir = pkgdownload.absolutePath
        }
        return sCacheDir
    }

    /**
     * 临时文件根目录，外部存储不可用时，使用应用内部的 files 目录
     */
    internal fun getTempCacheDir(context: Context): String {
        if (TextUtils.isEmpty(sTempCacheDir)) {
            val pkgsdownloadTemp =
                context.getExternalFilesDir("pkgsdownload_temp") ?: File(context.filesDir, "pkgsdownload_temp")
            sTempCacheDir = pkgsdownloadTemp.absolutePath
        }
        return sTempCacheDir
    }

    private fun getCacheFile(pkgPath: String): File {
        val cacheDir = getCacheDir(DownloadMgr.getContext())
        return File(cacheDir, pkgPath)
    }

    private fun getTempFile(
        pkgPath: String
    ): File {
        val cacheDir = getTempCacheDir(DownloadMgr.getContext())
        return File(cacheDir, pkgPath)
    }

    /**
     * 获取离线依赖的根目录
     * 目录 /sdcard/Android/data/pkg_name/files/pkgsdownload_temp/type/key
     * 目录 /sdcard/Android/data/pkg_name/files/pkgsdownload_temp/key
     */
    internal fun getPkgDir(
        dataBean: PkgsBean
    ): File {
        // Uses the same type/key layout as getPkgFile, but under the temp root rather than the
        // finished-download root.
        val pkgFile = if (!dataBean.type.isNullOrEmpty()) {
            getTempFile(dataBean.type + File.separator + dataBean.key)
        } else {
            getTempFile(dataBean.key)
        }
        return pkgFile
    }

    /**
     * 获取离线包的下载压缩后文件
     * /Android/data/pkg_name/files/pkgsdownload_temp/type/key/pkgs.zip
     */
    internal fun getPkgZipFile(pkgsBean: PkgsBean): File {
        val pkgFile = getPkgDir(pkgsBean)
        // For example, type "h5" and key "home" give <temp root>/h5/home/pkgs.zip.
        return File(pkgFile, "pkgs.zip")
    }
}
