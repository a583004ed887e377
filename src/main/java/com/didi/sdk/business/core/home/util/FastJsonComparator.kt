/*
 * Decides whether two JSON texts carry the same data by parsing them with one shared Gson instance
 * and comparing the resulting trees, so object key order does not matter. compareJsonObjects also
 * strips log_data objects from quick_links entries before comparing; compareJsonStrings and its
 * coroutine wrapper do not. Parse failures are logged and reported as not equal.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.Logger
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FastJsonComparator {
    private val gson = Gson()

    fun compareJsonObjects(json1: String?, json2: String?): Boolean {
        if (json1 === json2) return true
        if (json1 == null || json2 == null) return false

        return try {
            val obj1 = gson.fromJson(json1, JsonObject::class.java)
            val obj2 = gson.fromJson(json2, JsonObject::class.java)
            // Both trees are edited in place; a null parse result fails the !! and the catch
            // returns false.
            removeLogData(obj1!!)
            removeLogData(obj2!!)
            obj1 == obj2
        } catch (e: Exception) {
            Logger.l().e("FastJsonComparator", "json对比失败: ${e.message}")
            false
        }
    }

    // 协程异步比较
    suspend fun compareAsync(json1: String?, json2: String?): Boolean {
        return withContext(Dispatchers.Default) {
            compareJsonStrings(json1, json2)
        }
    }

    private fun removeLogData(jo: JsonObject) {
        try {
            // A quick_links value that is not an array throws in the cast; the catch logs it, and
            // that object is then compared unstripped.
            val jsonArray = jo.getAsJsonArray("quick_links") ?: return
            for (i in jsonArray) {
                if (i.isJsonObject) {
                    val item = i.asJsonObject
                    if (item.get("log_data")?.isJsonObject == true) {
                        item.remove("log_data")
                    }
                }
            }
        } catch (e: Exception) {
            Logger.l().e("FastJsonComparator", "json字符串对比失败")
        }
    }

    fun compareJsonStrings(json1: String?, json2: String?): Boolean {
        // 快速路径：相同引用
        if (json1 === json2) return true
        if (json1 == null || json2 == null) return false

        // 快速路径：长度不同
        if (json1.length != json2.length) return false
        // 快速路径：字符串相等
        if (json1 == json2) return true

        return try {
            // 使用Gson解析成JsonElement进行对比
            val obj1: JsonElement = gson.fromJson(json1, JsonElement::class.java)
            val obj2: JsonElement = gson.fromJson(json2, JsonElement::class.java)
            obj1 == obj2
        } catch (e: Exception) {
            Logger.l().e("FastJsonComparator", "json字符串对比失败")
            false
        }
    }
}
