/*
 * Posts address requests through AddressHttp and turns each reply into a callback failure or
 * success. Replies to get and delete with errno 0 are stored per user id in a cache shared by all
 * instances, which getCommonAddressFromCache reads.
 */
package bd0

import android.content.Context
import com.sdk.address.util.AddressHttp
import com.sdk.poibase.AddressParam
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.HttpResultBase
import com.sdk.poibase.model.common.RpcCommon
import com.sdk.poibase.model.common.RpcCommonPoi
import java.util.concurrent.ConcurrentHashMap
import zd0.ResultCallback

/** Server calls for the home/company addresses; the last list of each user is kept for the cache reads. */
class CommonAddressModelImpl(private val context: Context, private val isGlobal: Boolean) : CommonAddressModel {
    override fun syncCommonAddress(param: PoiSelectParam<*, *>, switchOn: Boolean, callback: ResultCallback<HttpResultBase>) {
        // The switch is sent as 1 for on and 0 for off, added to the param's own fields.
        val params = AddressHttp.fieldsOf(param) + ("home_company_switch" to if (switchOn) 1 else 0)
        AddressHttp.post("/commonaddress/syncHomeCompany", params, HttpResultBase::class.java) { r, e ->
            if (e != null) callback.onFailure(e) else callback.onSuccess(r)
        }
    }

    override fun deleteCommonAddress(param: AddressParam<*, *>, poi: RpcCommonPoi?, callback: ResultCallback<RpcCommon>) {
        request("/commonaddress/delete", param, callback)
    }

    override fun getCommonAddress(param: AddressParam<*, *>, callback: ResultCallback<RpcCommon>) {
        request("/commonaddress/get", param, callback)
    }

    /**
     * A null uid maps to the same key that requests use when they have no uid.
     */
    override fun getCommonAddressFromCache(uid: String?): RpcCommon? = cache[uid ?: ""]

    private fun request(path: String, param: AddressParam<*, *>, callback: ResultCallback<RpcCommon>) {
        val uid = param.getUserInfoCallback?.uid ?: ""
        val params = mapOf("address_type" to param.addressType, "is_global" to isGlobal, "uid" to uid)
        AddressHttp.post(path, params, RpcCommon::class.java) { r, e ->
            if (r != null && r.errno == 0) cache[uid] = r
            if (e != null) callback.onFailure(e) else callback.onSuccess(r)
        }
    }

    companion object {
        private val cache = ConcurrentHashMap<String, RpcCommon>()
    }
}
