// Stand-in for the POI SDK's base POI data.
package com.sdk.poibase.model;

import java.io.Serializable;

public class RpcPoiBaseInfo implements Serializable {
    public double lat;
    public double lng;
    public int city_id;
    public String city_name;
    public String poi_id;
    public String displayname;
    public String address;
    public String addressAll;
    public String srctag;
    public int countryId;
    public String countryCode;
}
