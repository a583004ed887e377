/*
 * Rewrites H5 page URLs and adjusts bridge parameter maps according to remotely delivered
 * experiment configs, and reports page load events. The singleton registers a load callback when
 * it is built, and that callback's loadConfig fills the enable flags and the remove and add key
 * lists that the instance methods read. rewriteUrl picks the config entry matching the URL through
 * parseWebConfig and matchConfigForUrl, then buildRewrittenUrl drops and appends query parameters.
 * sanitizeParams applies the bridge lists to a parameter map. Until the callback has run, both
 * flags are false, so URLs and maps are returned unchanged.
 */
package com.didi.sdk.foundation.hybrid

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.URLUtil
import cn.Reporter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.didi.sdk.business.api.LocService
import com.didi.sdk.foundation.hybrid.model.HybridModel
import com.didi.sdk.foundation.hybrid.model.WebParamHandled
import com.didichuxing.apollo.sdk.Apollo
import com.google.gson.Gson

class WebUtils private constructor() {

    private var isAllow = false
    private var isBridgeAllow = false
    private var webConfig:String? = null
    private var webAddConfig: List<String>? = null
    private var webRemoveConfig: List<String>? = null

    /**
     * Unlike the other lists, this one starts with a value, but nothing shown reads it.
     */
    private var LocationConfig: List<String>? = mutableListOf("lat","lng")
    private var bridgeAddConfig: List<String>? = null
    private var bridgeRemoveConfig: List<String>? = null

    init {
        // The config is read only when the dependency layer reports it loaded, so the fields stay
        // at their defaults until then.
        HybridSpiDepsApi.api.register("hhdriver_h5_params_config", object : HybridSpiDepsApi.Callback {
            override fun onLoaded() {
                loadConfig()
            }
        })
    }

    companion object {
        private const val DRIVER_H5_PARAMS_REPORT_KEY_CONFIG = "config"

        @JvmStatic
        val instance: WebUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WebUtils()
        }

        @JvmStatic
        fun reportPreLoad(url: String?) {
            reportCommonParams(url, 0)
        }

        @JvmStatic
        fun reportHasLoad(url: String?) {
            reportCommonParams(url, 1)
        }

        @JvmStatic
        fun shouldHandleUris(uris: Array<out Uri>?): Boolean {
            // Returns false only on an API 28 Xiaomi device given a null or empty array; every
            // other case returns true.
            return !(isXiaomiApi28() && (uris == null || uris.isEmpty()))
        }

        private fun isXiaomiApi28(): Boolean {
            return Build.VERSION.SDK_INT == 28 && "Xiaomi" == Build.BRAND
        }

        private fun buildRewrittenUrl(
            removeConfig: List<String>?,
            addConfig: List<String>?,
            url: String?
        ): String? {
            // An unparsable URL is returned unchanged rather than failing the load.
            val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return url
            val removeRules = mutableSetOf<String>()
            if (removeConfig != null) {
                removeRules += removeConfig
            }
            val appendRules = mutableSetOf<String>()
            if (addConfig != null) {
                appendRules += addConfig
            }

            var builder = uri.buildUpon()

            // When there are removal rules, the query is rebuilt from the original URI without the
            // listed keys, so parameter order is kept for the rest.
            val rulesToRemove = removeRules.takeIf { it.isNotEmpty() }
            if (rulesToRemove != null) {
                val existingKeys = uri.queryParameterNames
                builder = builder.clearQuery()
                for (key in existingKeys) {
                    if (!rulesToRemove.contains(key)) {
                        builder.appendQueryParameter(key, uri.getQueryParameter(key))
                    }
                }
            }

            val rulesToAppend = appendRules.takeIf { it.isNotEmpty() }
            if (rulesToAppend != null) {
                for (key in rulesToAppend) {
                    val currentKeys = uri.queryParameterNames
                    if (currentKeys.contains(key)) {
                        continue
                    }
                    val value = when (key) {
                        "lat" -> LocService.getInstance().lat
                        "lng" -> LocService.getInstance().lng
                        else -> null
                    }
                    if (value != null) {
                        builder.appendQueryParameter(key, value.toString())
                    }
                }
            }
            return builder.build().toString()
        }

        @JvmStatic
        private fun reportCommonParams(url: String?, type: Int) {
            // Reporting happens only when the toggle exists and allows it, and only for http or
            // https URLs; type is 0 before load and 1 after.
            val expToggle = Apollo.getToggle("hhdriver_h5_common_params_report")
            if (expToggle == null || !expToggle.allow()) {
                return
            }
            if (!URLUtil.isNetworkUrl(url)) {
                return
            }
            val uri = Uri.parse(url)
            Reporter.report(type, uri.host, uri.path, HybridModel.buildCommonParams(url))
        }


    }

    // Reads the URL and bridge parameter configs from their experiments
    private fun loadConfig() {
        val holder = HybridSpiDepsApi.api.getExperimentHolder("hhdriver_h5_params_config")
        val experiment = holder.takeIf { it.isValid() }?.experiment()
        if (experiment != null) {
            // A valid experiment with no config string leaves webConfig empty, and "{}" is the
            // fallback when the key is absent.
            isAllow = true
            webConfig = experiment.getString(DRIVER_H5_PARAMS_REPORT_KEY_CONFIG, "{}") ?: ""
        } else {
            isAllow = false
        }
        val bridgeHolder = HybridSpiDepsApi.api.getExperimentHolder("hhdriver_h5_bridge_params")
        val bridgeExperiment = bridgeHolder.takeIf { it.isValid() }?.experiment()
        if (bridgeExperiment != null) {
            isBridgeAllow = true
            // Bridge lists are only replaced when a valid bridge experiment exists; otherwise the
            // old lists stay but isBridgeAllow blocks their use.
            parseBridgeConfig(bridgeExperiment.getString(DRIVER_H5_PARAMS_REPORT_KEY_CONFIG, "{}") ?: "")
        } else {
            isBridgeAllow = false
        }
    }

    fun rewriteUrl(url: String?): String? {
        return if (isAllow && URLUtil.isNetworkUrl(url)) {
            // The matched config is parsed on every call and stored in fields before
            // buildRewrittenUrl reads them.
            parseWebConfig(url)
            buildRewrittenUrl(webRemoveConfig, webAddConfig, url)
        } else {
            url
        }
    }


    // Candidate config keys, from most to least specific: authority + path, authority, wildcard
    private fun buildUriMatchKeys(uri: Uri): ArrayList<String?> {
        val keys = ArrayList<String?>()
        keys.add(uri.authority + uri.path)
        keys.add(uri.authority)
        keys.add("*")
        return keys
    }

    private fun parseWebConfig(url: String?) {
        val configStr = matchConfigForUrl(url)
        if (!TextUtils.isEmpty(configStr)) {
            val hybridConfig = Gson().fromJson(configStr, WebParamHandled::class.java)
            // When no entry matched, configStr is "null", Gson yields null, and both lists become
            // null, so the URL is rebuilt without changes to its query.
            webRemoveConfig = hybridConfig?.getFirstConfig()
            webAddConfig = hybridConfig?.getSecondConfig()
        }
    }

    private fun parseBridgeConfig(bridgeConfig: String?) {
        if (!TextUtils.isEmpty(bridgeConfig)) {
            val hybridConfig = Gson().fromJson(bridgeConfig, WebParamHandled::class.java)
            bridgeRemoveConfig = hybridConfig?.getFirstConfig()
            bridgeAddConfig = hybridConfig?.getSecondConfig()
        }
    }

    private fun matchConfigForUrl(url: String?): String {
        var innerMap: JSONObject? = null
        var jsonMap: Map<String, Any>? = null
        try {
            // A parse failure is swallowed and leaves jsonMap null, which makes the method return
            // "null".
            jsonMap = JSON.parseObject(webConfig)
        } catch (e: Exception) {
        }
        if (jsonMap != null) {
            val uri = Uri.parse(url)
            var matchedKey = ""
            val keys = buildUriMatchKeys(uri)
            for (key in keys) {
                for (entryKey in jsonMap.keys) {
                    if (key == entryKey) {
                        matchedKey = entryKey
                    }
                }
                if (matchedKey.isNotEmpty()) {
                    break
                }
            }
            val value = jsonMap[matchedKey]
            // Only an object value counts as a config, and any other value is treated as no match.
            innerMap = if (value is JSONObject) value else null
        }
        return innerMap.toString()
    }

    /**
     * Mutates the given map in place and returns that same map.
     */
    fun sanitizeParams(params: HashMap<String, Any?>):HashMap<String, Any?> {
        if (isBridgeAllow) {
            // Listed keys are not removed but reset by value type: Int, Float and Double become
            // Int 0, String becomes "", and anything else becomes null.
            bridgeRemoveConfig?.forEach {
                if (params.containsKey(it)) {
                    val value = when (params[it]) {
                        is Int -> 0
                        is String -> ""
                        is Float -> 0
                        is Double -> 0
                        else -> null
                    }
                    params[it] = value
                }
            }
            // Only "lat" and "lng" are filled, as strings from the location service. They
            // overwrite any existing value and are skipped when the location is null.
            bridgeAddConfig?.takeIf { it.isNotEmpty() }?.forEach {
                val value = when (it) {
                    "lat" -> LocService.getInstance().lat
                    "lng" -> LocService.getInstance().lng
                    else -> null
                }
                if (value != null) {
                    params[it] = value.toString()
                }
            }
        }

        return params
    }
}
