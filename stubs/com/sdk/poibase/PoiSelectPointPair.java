// Stand-in for the POI SDK's (address type, POI) pair of a route point.
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import java.io.Serializable;

public class PoiSelectPointPair implements Serializable {
    public int addressType;
    public RpcPoi rpcPoi;

    public PoiSelectPointPair() {
    }

    public PoiSelectPointPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }
}
