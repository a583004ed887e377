/*
 * Declares the callbacks for point-of-interest selection events. Every method receives the
 * PoiSelectParam of the request. The select, update, switch and recommend events also pass the
 * RpcPoi involved.
 */
package solmelio;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

public interface SolmeLioCallback {

    void onPoiConfirmed(PoiSelectParam param);

    void onPoiSelected(PoiSelectParam param, RpcPoi poi);

    void onPoiNameChanged(PoiSelectParam param, String name, boolean hasInput);

    void onPoiUpdated(PoiSelectParam param, RpcPoi poi);

    void onPoiSwitched(PoiSelectParam param, RpcPoi poi);

    void onPoiCleared(PoiSelectParam param);

    void onPoiRecommended(PoiSelectParam param, RpcPoi poi);

    void onRecordSwitch(PoiSelectParam param, boolean checked, SearchRecordSwitchView view);

}
