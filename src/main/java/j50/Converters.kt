/*
 * Converts maps, string lists and IpRecord lists to JSON strings for Room columns and back:
 * writers use a new Gson and store null as an empty string, while readers parse through JsonUtils
 * and return an empty map or list for a null column.
 */
package j50

import androidx.room.TypeConverter
import com.didiglobal.lolly.data.IpRecord
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import k50.JsonUtils

// Room type converters between stored JSON strings and collections
class Converters {
    companion object {
        /**
         * JvmStatic makes these static methods of Converters, so Room's generated Java code can
         * call them without an instance.
         */
        @JvmStatic
        @TypeConverter
        fun mapToJson(value: Map<String, Any?>?): String {
            return value?.let { Gson().toJson(it) } ?: ""
        }

        @JvmStatic
        @TypeConverter
        fun stringListToJson(value: List<String>?): String {
            return value?.let { Gson().toJson(it) } ?: ""
        }

        @JvmStatic
        @TypeConverter
        fun jsonToMap(value: String?): HashMap<String, Any> {
            return value?.let { JsonUtils.jsonToMap(it) } ?: hashMapOf()
        }

        @JvmStatic
        @TypeConverter
        fun jsonToStringList(value: String?): List<String> {
            // The anonymous TypeToken subclass keeps List<String> at runtime despite erasure, so
            // the parser knows what type to build.
            val listType = object : TypeToken<List<String>>() {}.type
            return value?.let { JsonUtils.fromJson<List<String>>(it, listType) } ?: arrayListOf()
        }

        @JvmStatic
        @TypeConverter
        fun ipRecordsToJson(value: List<IpRecord>?): String {
            return value?.let { Gson().toJson(it) } ?: ""
        }

        @JvmStatic
        @TypeConverter
        fun jsonToIpRecords(value: String?): List<IpRecord> {
            // The same type capture, here for List<IpRecord>.
            val listType = object : TypeToken<List<IpRecord>>() {}.type
            return value?.let { JsonUtils.fromJson<List<IpRecord>>(it, listType) } ?: arrayListOf()
        }
    }
}
