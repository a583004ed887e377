/*
 * Callback for a selected RpcPoi address and for the selection being cleared.
 */
package map.poi

import com.sdk.poibase.model.RpcPoi

interface PoiListener {
    fun onPoiSelected(address: RpcPoi)
    fun onCleared()
}
