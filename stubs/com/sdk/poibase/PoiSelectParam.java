// Stand-in for the POI SDK's POI-selection request parameters.
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;
import java.io.Serializable;
import java.util.List;

public class PoiSelectParam<T1, T2> implements Serializable {
    public int addressType;
    public int isHomeAndCompanySet;
    public int toastTextRes;
    public String entrancePageId;
    public boolean showAddressSwitch;
    public int commonAddressControlType;
    public String confirmEntrancePage;
    public int entranceDepartureConfirmPageType;
    public IGetUserInfoCallback getUserInfoCallback;
    public IAddressManagerCallback managerCallback;
    public String searchHint;
    public String departure_time;
    public String order_type;
    public String mapType;
    public String coordinateType;
    public String callerId;
    public String accessKeyId;
    public String accKey;
    public int productid;
    public String requesterType;
    public RpcPoiBaseInfo currentAddress;
    public RpcPoiBaseInfo searchTargetAddress;
    public int city_id;
    public PoiSelectPointPair startPoiAddressPair;
    public PoiSelectPointPair endPoiAddressPair;
    public boolean showSelectCity;
    public boolean showAllCity;
    public boolean isDisplayTrafficReport;
    public boolean isShowWayPointNewGuidebubble;
    public boolean isDispalyDestinationMapEntranceV6;
    private List<RpcCity> cityList;

    public void setCityList(List<RpcCity> cityList) {
        this.cityList = cityList;
    }

    public List<RpcCity> getCityList() {
        return cityList;
    }
}
