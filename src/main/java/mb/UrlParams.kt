/*
 * Splits a URL's query into two strings, one of decoded keys and one of decoded values, each
 * starting with '&' and with '&' after every entry.
 */
package mb

import android.text.TextUtils
import java.net.URLDecoder

/**
 * 解析出url上面的search 参数
 *
 * @param url 整个url,例如: http://host.example/d.html?a=b&c=d
 * @return array，第一个元素是 key列表，如：“&a&c&”, 第二个元素是value列表，如：“&b&d&”
 */
fun splitUrlParams(url: String): Array<String> {
    val strs = arrayOf("", "")
    if (TextUtils.isEmpty(url)) {
        return strs
    }
    val keys = StringBuilder()
    val values = StringBuilder()
    keys.append("&")
    values.append("&")

    // 查找url中query部分
    val qPos = url.indexOf("?")
    // With no '?', or nothing after it, both returned strings are just "&".
    if (qPos < 0 || url.length <= qPos + 1) {
        strs[0] = keys.toString()
        strs[1] = values.toString()
        return strs
    }
    val query = url.substring(qPos + 1)

    // 按照&截取
    val params = query.split(Regex("&")).toTypedArray()
    for (parm in params) {
        // 每块有=号且=后有值才处理
        val eqPos = parm.indexOf("=")
        // Pieces with no '=' or nothing after it are skipped, so "a=&c=2" contributes only c and
        // 2.
        if (eqPos < 0 || parm.length <= eqPos + 1) {
            continue
        }

        // 分别 decode key 和 value，失败时忽略
        var decode: String
        try {
            // Key and value are decoded and appended on their own, so an empty or undecodable key
            // is dropped while its value is kept, and the two strings need not hold the same
            // number of entries.
            decode = URLDecoder.decode(parm.substring(0, eqPos), "UTF-8")
            if (!TextUtils.isEmpty(decode)) {
                keys.append(decode)
                keys.append("&")
            }
        } catch (t: Throwable) {
        }

        try {
            decode = URLDecoder.decode(parm.substring(eqPos + 1), "UTF-8")
            if (!TextUtils.isEmpty(decode)) {
                values.append(decode)
                values.append("&")
            }
        } catch (t: Throwable) {
        }

    }

    strs[0] = keys.toString()
    strs[1] = values.toString()
    return strs
}
