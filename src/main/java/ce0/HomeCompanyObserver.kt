/*
 * Callback contract for home and company address changes: one address set or cleared, both
 * cleared, or both changed together; every POI argument is nullable.
 */
package ce0

import com.sdk.poibase.model.RpcPoi

/** Told when the user's home or company address changes. */
interface HomeCompanyObserver {
    fun onHomePoiChanged(homePoi: RpcPoi?)
    fun onCompanyPoiChanged(companyPoi: RpcPoi?)
    fun onAllPoiCleared()
    fun onHomeCompanyChanged(homePoi: RpcPoi?, companyPoi: RpcPoi?)
    fun onHomePoiCleared()
    fun onCompanyPoiCleared()
}
