// Stand-in for the POI SDK's way point of a route.
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import java.io.Serializable;

public class WayPointDataPair implements Serializable {
    public int addressType;
    public RpcPoi rpcPoi;

    @Override
    public String toString() {
        String name = rpcPoi == null || rpcPoi.base_info == null ? null : rpcPoi.base_info.displayname;
        return "WayPointDataPair{addressType=" + addressType + ", name=" + name + "}";
    }
}
