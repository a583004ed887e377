/*
 * Declares two asynchronous RPC fetches, one for comment results and one for comment
 * configuration, each taking a string-keyed parameter map and delivering its result through a
 * callback.
 */
package pq

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService
import java.util.HashMap

interface ExpCommentService {
    fun fetchExpComment(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentResult>)
    fun fetchExpConfig(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentConfig>)
}
