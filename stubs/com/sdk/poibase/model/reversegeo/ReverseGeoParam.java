// Stand-in for the POI SDK's reverse-geocode request parameters.
package com.sdk.poibase.model.reversegeo;

import com.sdk.poibase.IGetUserInfoCallback;
import com.sdk.poibase.model.RpcPoiBaseInfo;

public class ReverseGeoParam {
    public int productid;
    public String accKey;
    public String callerId;
    public IGetUserInfoCallback getUserInfoCallback;
    public String requester_type;
    public String mapType;
    public String lang;
    public RpcPoiBaseInfo currentAddress;
    public String userLocAccuracy;
    public String userLocProvider;
    public RpcPoiBaseInfo targetAddress;
    public String coordinate_type;
}
