/*
 * Sends every request of the app through one shared OkHttp client. request() builds a GET with
 * query parameters or a POST form from a NetParam, enqueues it and returns the Call as a cancel
 * tag. The reply text is parsed with Gson into the type argument of the callback's class. Results
 * and errors are posted to the main thread, with the apiName as the callback id.
 */
package com.didi.sdk.foundation.net

import android.os.Handler
import android.os.Looper
import com.didi.sdk.foundation.net.core.NetRequestType
import com.google.gson.Gson
import o50.TracingEventListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.EventListener
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Sends requests over HTTP (OkHttp) to host/apiName, parses the JSON reply into the callback's
 * response type and calls the callback on the main thread. The returned tag cancels the request.
 */
class NetRequestManager private constructor() {
    private val tracing = TracingEventListener()
    /**
     * Each call passes through an interceptor that calls attachContext on the tracing listener
     * before the request proceeds.
     */
    private val client = OkHttpClient.Builder()
        .eventListener(tracing)
        .addInterceptor { chain ->
            tracing.attachContext(chain.call(), EventListener.NONE)
            chain.proceed(chain.request())
        }
        .build()
    private val gson = Gson()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun <T> request(param: NetParam, callback: NetRequestCallback<T>?): Any? {
        val id = param.apiName
        // A null host falls back to ReqEnv's host. Trailing slashes of the host and leading
        // slashes of apiName are trimmed, so exactly one slash joins them: a host ending in "/"
        // with apiName "/x" gives the bare host plus "/x". A URL that fails to parse is reported
        // as an error, and null is returned.
        val url = try {
            ((param.host ?: com.didi.sdk.business.api.ReqEnv.getInstance().getHost()).trimEnd('/') + "/" + param.apiName.orEmpty().trimStart('/')).toHttpUrl()
        } catch (e: IllegalArgumentException) {
            deliverError(callback, id, e.message)
            return null
        }
        val builder = Request.Builder()
        if (param.requestType == NetRequestType.GET) {
            val urlBuilder = url.newBuilder()
            // Null-valued parameters are left out; all others are sent as their toString().
            param.params.forEach { (k, v) -> if (v != null) urlBuilder.addQueryParameter(k, v.toString()) }
            builder.url(urlBuilder.build()).get()
        } else {
            val body = FormBody.Builder()
            param.params.forEach { (k, v) -> if (v != null) body.add(k, v.toString()) }
            builder.url(url).post(body.build())
        }
        val call = client.newCall(builder.build())
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A cancelled call also fails here with an IOException; checking isCanceled keeps
                // the callback silent for it.
                if (!call.isCanceled()) deliverError(callback, id, e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                val text = try {
                    response.use { if (it.isSuccessful) it.body?.string() else null }
                } catch (e: IOException) {
                    if (!call.isCanceled()) deliverError(callback, id, e.message)
                    return
                }
                if (call.isCanceled()) return
                if (text == null) {
                    deliverError(callback, id, "HTTP ${response.code}")
                    return
                }
                // Gson throws RuntimeException subclasses for malformed or mismatched JSON; these
                // are reported with errno -1.
                val result: T? = try {
                    gson.fromJson(text, responseType(callback))
                } catch (e: RuntimeException) {
                    deliverError(callback, id, e.message)
                    return
                }
                // Cancellation is checked again on the main thread, because cancel() may have run
                // after parsing but before this posted task runs.
                mainHandler.post { if (!call.isCanceled()) callback?.onReceiveResponse(id, result) }
            }
        })
        return call
    }

    fun <T> sendRequest(param: NetParam, callback: NetRequestCallback<T>?): Any? = request(param, callback)

    /** Cancels the request of the tag that request() returned; its callback is not called. */
    fun cancel(tag: Any?) {
        (tag as? Call)?.cancel()
    }

    private fun deliverError(callback: NetRequestCallback<*>?, id: String?, msg: String?) {
        val error = BaseNetResponse().apply { errno = -1; errmsg = msg }
        mainHandler.post { callback?.onReceiveError(id, error) }
    }

    /** The T of the callback's NetRequestCallback<T>, looked up through its classes. */
    private fun responseType(callback: NetRequestCallback<*>?): Type {
        // Walks from the callback's own class up through its superclasses. For example, an object
        // of NetRequestCallbackAdapter<Order> yields Order from its generic superclass, while an
        // argument that is still a type variable is skipped. If no concrete argument is found, or
        // the callback is null, the reply parses as BaseNetResponse.
        var clazz: Class<*>? = callback?.javaClass
        while (clazz != null) {
            (clazz.genericInterfaces.toList() + listOfNotNull(clazz.genericSuperclass)).forEach { t ->
                if (t is ParameterizedType && NetRequestCallback::class.java.isAssignableFrom(t.rawType as Class<*>)) {
                    val arg = t.actualTypeArguments[0]
                    if (arg !is java.lang.reflect.TypeVariable<*>) return arg
                }
            }
            clazz = clazz.superclass
        }
        return BaseNetResponse::class.java
    }

    companion object {
        private val instance = NetRequestManager()

        @JvmStatic
        fun getInstance(): NetRequestManager = instance
    }
}
