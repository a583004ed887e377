// Stand-in for the map SDK's reverse-geocoding result: the address under the map centre and the
// POIs it recommends nearby.
package com.didi.sdk.map.common.base.model;

import com.sdk.poibase.model.RpcPoi;
import java.util.ArrayList;

public class CommonAddressResult {
    public RpcPoi address;
    public ArrayList<RpcPoi> recommendPois = new ArrayList<>();
}
