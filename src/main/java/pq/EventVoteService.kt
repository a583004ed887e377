/*
 * Declares an asynchronous RPC fetch of EventVoteDetail, passing request parameters as a
 * string-keyed map.
 */
package pq

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService
import java.util.HashMap

interface EventVoteService {
    fun fetchEventVote(params: HashMap<String, Any>, callBack: RpcService.Callback<EventVoteDetail>)
}
