/*
 * Stateless helpers for the address pages: conversion between city and POI base records, dp/px
 * conversion by screen density, keyboard and power-service calls, network-error checks and scans
 * over way-point lists. Most methods depend only on their arguments. isFastClick is the exception:
 * it keeps the last accepted click time in the static lastClickTime, which every caller shares.
 * baseInfoToCity and cityToBaseInfo map the same id, name and coordinates in opposite directions,
 * and cityToBaseInfo passes the name through trimCityName.
 */
package com.sdk.address.util;

import android.content.Context;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.peltelin.driver.util.SystemServiceUtils;
import com.sdk.address.R;
import com.sdk.address.fastframe.ListUtils;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.PoiSelectPointPair;
import com.sdk.poibase.WayPointDataPair;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

public class AddressUtils {

    public static void logMessage(String tag, String message) {
    }
    /**
     * Concatenates each non-null pair's toString between dashed separators; a null or empty list
     * gives an empty string, and null entries add nothing.
     */
    public static String wayPointsToString(ArrayList<WayPointDataPair> list) {
        String log = "";
        if (!ListUtils.isEmpty(list)) {
            for (WayPointDataPair pair : list) {
                if (pair == null) {
                    continue;
                }
                log += "--------" + pair.toString() + "--------";
            }
        }
        return log;
    }

    /**
     * Two nulls count as the same city and a single null as different; otherwise both the id and
     * the case-insensitive name must match, so ids 5/5 with names "A"/"a" match.
     */
    public static boolean isSameCity(RpcCity city1, RpcCity city2) {
        if (city1 == null || city2 == null) {
            if (city1 == null && city2 == null) {
                return true;
            }
            return false;
        }

        return city1.cityId == city2.cityId && city1.name.equalsIgnoreCase(city2.name);
    }

    public static int dp2px(Context context, float dp) {
        final float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 is 27.5 + 0.5 =
        // 28 px.
        return (int) (dp * density + 0.5f);
    }

    public static int px2dp(Context context, float px) {

        final float density = context.getResources().getDisplayMetrics().density;
        // Truncates rather than rounds: 28 px at density 2.75 is about 10.18, giving 10 dp.
        return (int) (px / density);
    }
    /**
     * Elapsed-realtime milliseconds of the last click that isFastClick accepted; starts at 0.
     */
    public static long lastClickTime;

    // a second click within 1000 ms counts as a fast click
    public static boolean isFastClick() {
        long currentTime = SystemClock.elapsedRealtime();

        // Only an accepted click moves lastClickTime, so the window stays anchored to it: if 5000
        // is accepted, 5600 is fast, and 6100 is accepted because 1100 > 1000.
        if ((currentTime - lastClickTime) > 1000) {
            lastClickTime = currentTime;
            return false;
        } else {
            return true;
        }
    }

    public static boolean isLargeScreen(Context context) {
        if (context == null) {
            return false;
        }

        WindowManager wm = (WindowManager) SystemServiceUtils.getSystemService(context, Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Both dimensions must be strictly above the thresholds: 1080x1920 passes, while 720x1280
        // fails on its width.
        return metrics.heightPixels > 1000 && metrics.widthPixels > 750;
    }

    public static String trimCityName(Context context, CharSequence cityName) {
        if (!TextUtils.isEmpty(cityName)) {
            CharSequence lastCharacter = cityName.subSequence(cityName.length() - 1, cityName.length());
            // The last character is dropped only when it equals the poi_one_address_city string
            // and the name is longer than two characters, so a two-character name keeps it; empty
            // input returns "".
            if (context.getResources().getString(R.string.poi_one_address_city).contentEquals(lastCharacter) && cityName.length() > 2) {
                return cityName.subSequence(0, cityName.length() - 1).toString();
            }
            return cityName.toString();
        }
        return "";
    }

    public static void showKeyboard(Context context, EditText et) {
        if (context != null && et != null) {
            // Shows the cursor and takes focus first, so the soft keyboard opens for this field.
            et.setCursorVisible(true);
            et.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) SystemServiceUtils.getSystemService(context,
                    Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(et, 0);
        }
    }

    public static void hideKeyboard(Context context, View edt) {
        if (context != null && edt != null) {
            InputMethodManager imm = (InputMethodManager) SystemServiceUtils.getSystemService(context,
                    Context.INPUT_METHOD_SERVICE);
            // Hides using the view's window token, so any view in that window can be passed, not
            // only the focused field.
            imm.hideSoftInputFromWindow(edt.getWindowToken(), 0);
        }
    }


    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) SystemServiceUtils.getSystemService(context,
                Context.POWER_SERVICE);
        // Reads isScreenOn twice, once for the log text and once for the return value.
        logMessage("zrz2033", "powerManager.isScreenOn()==" + powerManager.isScreenOn());
        return powerManager.isScreenOn();
    }

    public static boolean isNetworkException(Throwable throwable) {
        if (throwable != null) {
            // Tests only the throwable's own class; a network exception wrapped as the cause of
            // another throwable returns false here, unlike NetworkErrorUtils.isNetworkError.
            if (throwable instanceof ConnectException || throwable
                    instanceof SocketTimeoutException || throwable instanceof UnknownHostException) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasCityWithoutGroup(ArrayList<RpcCity> cities) {
        if (ListUtils.isEmpty(cities)) {
            return false;
        }

        boolean hasWithoutGroup = false;
        for (RpcCity city : cities) {
            // Stops at the first city whose group is null or empty; a null or empty list returns
            // false.
            if (TextUtils.isEmpty(city.group)) {
                hasWithoutGroup = true;
                break;
            }
        }
        return hasWithoutGroup;
    }

    public static RpcCity baseInfoToCity(RpcPoiBaseInfo poiBaseInfo) {
        RpcCity city = null;
        // Builds a city only when the POI has a non-empty city name and a non-zero city id,
        // otherwise returns null; the coordinates are cast to float.
        if (!TextUtils.isEmpty(poiBaseInfo.city_name) && poiBaseInfo.city_id != 0) {
            city = new RpcCity();
            city.cityId = poiBaseInfo.city_id;
            city.name = poiBaseInfo.city_name;
            city.lat = (float) poiBaseInfo.lat;
            city.lng = (float) poiBaseInfo.lng;
        }

        return city;
    }

    public static RpcPoiBaseInfo cityToBaseInfo(RpcCity city, Context context) {
        RpcPoiBaseInfo poiBaseInfo = null;
        if (city != null) {
            poiBaseInfo = new RpcPoiBaseInfo();
            // The name goes through trimCityName, so the base info can carry a name one character
            // shorter than the city record.
            poiBaseInfo.city_name = trimCityName(context, city.name);
            poiBaseInfo.city_id = city.cityId;
            poiBaseInfo.lat = city.lat;
            poiBaseInfo.lng = city.lng;
        }

        return poiBaseInfo;
    }

    public static boolean hasTypeTwoPoint(ArrayList<PoiSelectPointPair> wayPoints) {
        boolean hasTypeTwoPoint = false;
        // Scans in order and stops at the first non-null pair with addressType 2 and an attached
        // POI; an empty list returns false.
        for (int i = 0; i < wayPoints.size(); i++) {
            PoiSelectPointPair pair = wayPoints.get(i);
            if (pair == null) {
                continue;
            }
            if (pair.addressType == 2 && pair.rpcPoi != null) {
                hasTypeTwoPoint = true;
                break;
            }
        }
        return hasTypeTwoPoint;
    }

    public static PoiSelectPointPair findTypeOnePoint(ArrayList<PoiSelectPointPair> wayPoints) {
        PoiSelectPointPair typeOnePair = null;

        // Returns the first pair in list order whose addressType is 1 and that has a POI, or null
        // when none does.
        for (int i = 0; i < wayPoints.size(); i++) {
            PoiSelectPointPair pair = wayPoints.get(i);
            if (pair == null) {
                continue;
            }
            if (pair.addressType == 1 && pair.rpcPoi != null) {
                typeOnePair = pair;
                break;
            }
        }
        return typeOnePair;
    }

    public static String getConfirmEntrancePage(PoiSelectParam param) {
        String confirmEntrancePage = param.confirmEntrancePage;
        // Page types 1 to 4 replace the param's confirmEntrancePage with a fixed name; for
        // example, type 2 gives "checkpage", while type 0 returns whatever the param held.
        switch (param.entranceDepartureConfirmPageType) {
            case 3:
                confirmEntrancePage = "orderblock";
                break;
            case 2:
                confirmEntrancePage = "checkpage";
                break;
            case 4:
                confirmEntrancePage = "airportpage";
                break;
            case 1:
                confirmEntrancePage = "startdestination";
                break;
            default:
                break;
        }
        return confirmEntrancePage;
    }
}
