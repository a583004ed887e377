// Stands for the hybrid engine's JS-bridge message: module, function, arguments and callback id.
package com.didi.onehybrid.jsbridge

import org.json.JSONObject

class InvokeMessage(
    var moduleName: String? = null,
    var functionName: String? = null,
    var args: JSONObject? = null,
    var callbackId: String? = null
)
