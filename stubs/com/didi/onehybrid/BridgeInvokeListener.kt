// Stands for the hybrid engine's bridge observer: told each JS-bridge request and response.
package com.didi.onehybrid

import com.didi.onehybrid.jsbridge.InvokeMessage

interface BridgeInvokeListener {
    fun onRequest(message: InvokeMessage)

    fun onResponse(message: InvokeMessage)
}
