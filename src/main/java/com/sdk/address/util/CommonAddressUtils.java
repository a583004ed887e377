/*
 * Converts POI records between the full RpcPoi form, whose fields sit in a nested base-info
 * object, and the flat RpcCommonPoi form. It uses that conversion to build a common-address result
 * with home and company entries taken from a rec/sug response. toRpcPoi and toRpcCommonPoi copy
 * the same fields in opposite directions: display name, addresses, coordinates, city, country, POI
 * id, search id and source tag. The two builders differ only in that the second also stamps a
 * numeric type on each entry.
 */
package com.sdk.address.util;

import android.content.Context;

import com.sdk.address.R;
import com.sdk.address.fastframe.BasePage;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;

public class CommonAddressUtils {

    public static RpcPoi toRpcPoi(RpcCommonPoi commonPoi) {
        if (commonPoi == null) {
            return null;
        }

        // The name and type of a common POI are not copied, so they are lost on a round trip
        // through RpcPoi.
        RpcPoi poi = new RpcPoi();
        RpcPoiBaseInfo baseInfo = new RpcPoiBaseInfo();
        poi.base_info = baseInfo;
        baseInfo.displayname = commonPoi.displayName;
        baseInfo.address = commonPoi.address;
        baseInfo.addressAll = commonPoi.addressDetail;

        baseInfo.lat = commonPoi.latitude;
        baseInfo.lng = commonPoi.longitude;

        baseInfo.city_name = commonPoi.cityName;
        baseInfo.city_id = commonPoi.cityId;
        baseInfo.poi_id = commonPoi.poi_id;
        baseInfo.countryId = commonPoi.countryID;
        baseInfo.countryCode = commonPoi.countryCode;
        poi.searchId = commonPoi.searchId;
        baseInfo.srctag = commonPoi.srcTag;
        return poi;
    }

    public static RpcCommonPoi toRpcCommonPoi(RpcPoi poi) {
        // A POI without base info gives null, since every copied field except searchId lives
        // there.
        if (poi == null || poi.base_info == null) {
            return null;
        }
        RpcCommonPoi commonPoi = new RpcCommonPoi();
        commonPoi.displayName = poi.base_info.displayname;
        commonPoi.address = poi.base_info.address;
        commonPoi.addressDetail = poi.base_info.addressAll;
        commonPoi.latitude = poi.base_info.lat;
        commonPoi.longitude = poi.base_info.lng;
        commonPoi.cityId = poi.base_info.city_id;

        commonPoi.cityName = poi.base_info.city_name;
        commonPoi.poi_id = poi.base_info.poi_id;
        commonPoi.countryID = poi.base_info.countryId;
        commonPoi.countryCode = poi.base_info.countryCode;
        commonPoi.searchId = poi.searchId;
        commonPoi.srcTag = poi.base_info.srctag;
        return commonPoi;
    }

    public static RpcCommon buildCommonAddresses(Context context, RpcRecSug sug) {
        RpcCommon common = new RpcCommon();
        // errno is always 0 and the list starts empty, so a response with neither home nor company
        // POI still yields a success with no entries.
        common.errno = 0;
        common.commonAddresses = new ArrayList<>();

        // Home is added before company, so when both exist home is at index 0 and company at index
        // 1; each entry takes the response's search_id in place of the POI's own.
        RpcCommonPoi homePoi = toRpcCommonPoi(sug.home_poi);
        if (homePoi != null) {
            homePoi.name = context.getString(R.string.poi_one_address_home_param);
            homePoi.searchId = sug.search_id;
            common.commonAddresses.add(homePoi);
        }

        RpcCommonPoi companyPoi = toRpcCommonPoi(sug.company_poi);
        if (companyPoi != null) {
            companyPoi.name = context.getString(R.string.poi_one_address_company_param);
            companyPoi.searchId = sug.search_id;
            common.commonAddresses.add(companyPoi);
        }
        return common;
    }

    public static RpcCommon buildCommonAddressesWithType(BasePage context,
                                                          RpcRecSug sug) {
        RpcCommon common = new RpcCommon();
        common.errno = 0;
        common.commonAddresses = new ArrayList<>();

        RpcCommonPoi homePoi = toRpcCommonPoi(sug.home_poi);
        if (homePoi != null) {
            homePoi.name = context.getString(R.string.poi_one_address_home_param);
            // Type 3 marks home and type 4 marks company; buildCommonAddresses leaves type unset.
            homePoi.type = 3;
            homePoi.searchId = sug.search_id;
            common.commonAddresses.add(homePoi);
        }

        RpcCommonPoi companyPoi = toRpcCommonPoi(sug.company_poi);
        if (companyPoi != null) {
            companyPoi.name = context.getString(R.string.poi_one_address_company_param);
            companyPoi.type = 4;
            companyPoi.searchId = sug.search_id;
            common.commonAddresses.add(companyPoi);
        }
        return common;
    }
}
