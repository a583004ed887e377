/*
 * Holds one POI fixed at construction and passes it to an optional listener on confirm. canConfirm
 * needs a non-null POI with valid base info. confirm does not consult canConfirm, and it does
 * nothing when there is no listener.
 */
package solmelio;

import com.sdk.poibase.model.RpcPoi;

/** The POI-select page's controller: holds the chosen POI and hands it on when confirmed. */
public class SolmeLioController {
    public interface OnConfirmListener {
        void onConfirm(RpcPoi poi);
    }

    private final RpcPoi poi;
    private final OnConfirmListener listener;

    public SolmeLioController(RpcPoi poi, OnConfirmListener listener) {
        this.poi = poi;
        this.listener = listener;
    }

    public RpcPoi getPoi() {
        return poi;
    }

    public boolean canConfirm() {
        return poi != null && poi.isBaseInfoValid();
    }

    public void confirm() {
        if (listener != null) {
            listener.onConfirm(poi);
        }
    }
}
