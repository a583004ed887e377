/*
 * post turns a parameter map into a form body and sends it asynchronously through one shared
 * OkHttp client. It parses the reply with Gson into the given class. onResult is always invoked on
 * the main looper, with either a value or an IOException. fieldsOf flattens a request object into
 * such a map.
 */
package com.sdk.address.util

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonElement
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** Posts an address request as a form to the address server and hands the JSON reply back on the main thread. */
object AddressHttp {
    /** The address server; a setting, on this machine unless set. */
    @JvmStatic
    var baseUrl: String = System.getProperty("address.server", "http://localhost:8081")

    private val client = OkHttpClient()
    private val gson = Gson()
    private val main = Handler(Looper.getMainLooper())

    fun <T> post(path: String, params: Map<String, Any?>, type: Class<T>, onResult: (T?, IOException?) -> Unit) {
        val form = FormBody.Builder()
        // Null values are left out, and the others are sent as their toString text.
        params.forEach { (k, v) -> if (v != null) form.add(k, v.toString()) }
        // Trailing slashes are cut from the base, so a path that starts with a slash does not
        // produce a doubled slash.
        val request = Request.Builder().url(baseUrl.trimEnd('/') + path).post(form.build()).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { onResult(null, e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val result = try {
                    response.use {
                        // Any status outside 2xx becomes an IOException carrying the code.
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        // An empty body makes Gson return null, so onResult can receive null
                        // together with a null error.
                        gson.fromJson(it.body!!.string(), type)
                    }
                } catch (e: Exception) {
                    // Parse errors and other exceptions are wrapped, so callers only ever see an
                    // IOException.
                    val error = e as? IOException ?: IOException(e)
                    main.post { onResult(null, error) }
                    return
                }
                main.post { onResult(result, null) }
            }
        })
    }

    /** The fields of a request object, by name. */
    fun fieldsOf(request: Any?): Map<String, Any?> {
        val tree: JsonElement = gson.toJsonTree(request ?: return emptyMap())
        if (!tree.isJsonObject) return emptyMap()
        // Primitives become their string form, and nested objects and arrays become their JSON
        // text. For example, a=1 and b={c:2} give a mapped to "1" and b mapped to {"c":2}. Gson
        // leaves null fields out.
        return tree.asJsonObject.entrySet().associate { (k, v) -> k to (if (v.isJsonPrimitive) v.asString else v.toString()) }
    }
}
