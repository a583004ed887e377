/*
 * Posts a CommuteParam to one of two address-server paths, to read or to save commute settings,
 * and reports back through a ResultCallback. The two public methods differ only in the path.
 */
package model

import android.content.Context
import callback.ResultCallback
import com.sdk.address.util.AddressHttp
import com.sdk.poibase.model.commute.CommuteParam
import com.sdk.poibase.model.commute.CommuteResult

/** Reads and saves the commute settings on the address server. */
class CommuteInfoModel(private val context: Context) {
    fun fetchCommuteInfo(param: CommuteParam, callback: ResultCallback<CommuteResult>) {
        request("/commute/getCommuteInfo", param, callback)
    }

    fun saveCommuteParam(param: CommuteParam, callback: ResultCallback<CommuteResult>) {
        request("/commute/saveCommuteInfo", param, callback)
    }

    /**
     * The param's fields from AddressHttp.fieldsOf form the post, and the reply is parsed as
     * CommuteResult. A non-null error always wins, so onSuccess runs only when e is null.
     */
    private fun request(path: String, param: CommuteParam, callback: ResultCallback<CommuteResult>) {
        AddressHttp.post(path, AddressHttp.fieldsOf(param), CommuteResult::class.java) { result, e ->
            if (e != null) callback.onFail(e) else callback.onSuccess(result)
        }
    }
}
