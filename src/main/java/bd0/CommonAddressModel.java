/*
 * Server operations on the user's home and company addresses, each answering through a callback,
 * plus a synchronous read of a cached copy.
 */
package bd0;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import zd0.ResultCallback;

/** The home/company addresses of the user, on the address server. */
public interface CommonAddressModel {
    void syncCommonAddress(PoiSelectParam<?, ?> param, boolean switchOn, ResultCallback<HttpResultBase> callback);

    void deleteCommonAddress(AddressParam<?, ?> param, RpcCommonPoi poi, ResultCallback<RpcCommon> callback);

    void getCommonAddress(AddressParam<?, ?> param, ResultCallback<RpcCommon> callback);

    /**
     * Returns at once from memory, without a network call.
     */
    RpcCommon getCommonAddressFromCache(String uid);
}
