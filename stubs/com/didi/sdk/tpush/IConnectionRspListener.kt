// Stands for the push SDK's connection listener: told the result code of each connect (0 = connected).
package com.didi.sdk.tpush

interface IConnectionRspListener {
    fun onConnectionRsp(code: Int)
}
