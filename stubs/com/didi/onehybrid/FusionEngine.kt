// Stand-in for the hybrid web engine: holds the engine-wide HTTP loader and the exported JS modules,
// and runs a page's JS call on the module method exported under its name.
package com.didi.onehybrid

import http.HttpLoader
import http.OkHttpLoader

class FusionEngine private constructor() {
    companion object {
        private val instance = FusionEngine()

        @JvmStatic
        fun getInstance(): FusionEngine = instance

        /** The application the engine runs in: the app's own context. */
        @JvmStatic
        fun getApplication(): android.content.Context =
            com.didi.sdk.business.api.ContextProviderService.getInstance().appContext

        /** The JS modules by the name the page calls them under. */
        private val exportedModules = java.util.concurrent.ConcurrentHashMap<String, Class<*>>()

        @JvmStatic
        fun export(moduleName: String, moduleClass: Class<*>) {
            exportedModules[moduleName] = moduleClass
        }

        /** A JS call from the page of a container: runs the module method exported under methodName. */
        @JvmStatic
        fun invoke(container: com.didi.onehybrid.container.HybridableContainer, moduleName: String,
                   methodName: String, args: org.json.JSONObject, callback: jsbridge.JsCallback?): Boolean {
            val clazz = exportedModules[moduleName] ?: return false
            val method = clazz.methods.firstOrNull { it.getAnnotation(jsbridge.JsMethod::class.java)?.value == methodName }
                ?: return false
            val module = clazz.getConstructor(com.didi.onehybrid.container.HybridableContainer::class.java).newInstance(container)
            method.invoke(module, args, callback)
            return true
        }
    }

    var httpLoader: HttpLoader = OkHttpLoader()

    val defaultBridge = DefaultBridge()
    private val resourceSetting = EngineResourceSetting()
    private val offlineBundleSetting = EngineOfflineBundleSetting()
    private val urlResolver = UrlResolver()

    fun getResourceSetting(): EngineResourceSetting = resourceSetting
    fun getOfflineBundleSetting(): EngineOfflineBundleSetting = offlineBundleSetting
    fun getUrlResolver(): UrlResolver = urlResolver
}
