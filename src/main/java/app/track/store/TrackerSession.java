/*
 * Holds the current driver's session data, copied from an ITrackerContext and optional ExtraData
 * by update. The country and coordinate are written to shared preferences through
 * CryptoUtil.encrypt under keys built from the driver ID, then read back through
 * CryptoUtil.decrypt to check whether the stored values still match memory. Because every key
 * includes driverId, update should run before saveToPrefs or the match checks.
 */
package app.track.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.ExtraData;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;

import q40.KeyUtil;
import q40.PrefsHelper;
import tb0.CryptoUtil;

public class TrackerSession {
    public String token;
    public String driverId;
    public String country;
    public String coordinate;
    public int bizType;
    public int dataSourceType;
    public String extraInfo;
    public String sourcePrefix;//数据内容隔离字段

    /**
     * bizType -1 marks that no business type has been set; sourcePrefix starts empty so
     * getSourceKey returns the bare driver ID.
     */
    public TrackerSession(){
        token = null;
        driverId = null;
        bizType = -1;
        sourcePrefix = "";
    }

    /**
     * With sourcePrefix "C" and driverId "123" this returns "C123"; with an empty prefix it
     * returns "123".
     */
    public String getSourceKey() {
        if (TextUtils.isEmpty(sourcePrefix)) {
            return driverId;
        }
        return sourcePrefix + driverId;
    }


    public String getToken() {
        return token;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public int getBizType() {
        return bizType;
    }

    public String getCountry() {
        return country;
    }

    public int getDataSourceType() {
        return dataSourceType;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void update(ITrackerContext context) {
        update(context,null);
    }

    /**
     * A null context leaves the session fields unchanged. A null country or coordinate keeps the
     * earlier value.
     */
    public void update(ITrackerContext context, ExtraData extraData) {
        if (context != null) {
            this.token = context.getToken();
            this.driverId = context.getDriverId();
            this.bizType = context.getBizType();
            this.dataSourceType = context.getDataSourceType();
            Country country = context.getCountry();
            if (country != null) {
                this.country = country.getValue();
            }
            GPSCoordinate coordinate = context.getGPSCoordinate();
            if (coordinate != null) {
                this.coordinate = coordinate.getValue();
            }
            // The prefix becomes "C" only for the hitchhiking AppSource combined with business
            // type 259, and nothing here sets it back to empty.
            if(context.getAppSource() == AppSource.DIDI_HITCHHIKING && bizType == AppConstants.Flags.BIZ_TYPE_HITCHHIKING){
                this.sourcePrefix ="C";
            }
        }

        // extraInfo is replaced only when extraData is given, so update(context) keeps the
        // previous value.
        if (extraData != null) {
            this.extraInfo = extraData.getValue();
        }
    }

    public void saveToPrefs(Context context) {
        SharedPreferences.Editor editor = PrefsHelper.getEditor(context);
        // Empty values are skipped, so an earlier stored value for this driver stays in
        // preferences.
        if (!TextUtils.isEmpty(country)) {
            editor.putString(KeyUtil.keyOf(driverId + AppConstants.PREF_DRIVER_COUNTRY),
                    CryptoUtil.encrypt(country));
        }
        if (!TextUtils.isEmpty(coordinate)) {
            editor.putString(KeyUtil.keyOf(driverId + AppConstants.PREF_DRIVER_COORDINATE),
                    CryptoUtil.encrypt(coordinate));
        }
        // apply queues the write asynchronously rather than blocking like commit.
        editor.apply();
    }

    public boolean isCoordinateMatch(Context context) {
        String text = readCoordinate(context);
        // TextUtils.equals accepts nulls on either side, so a missing value compares without
        // throwing.
        return TextUtils.equals(coordinate, text );
    }

    public final String readCoordinate(Context context){

        SharedPreferences prefs = PrefsHelper.getPrefs(context);
        // If driverId is null, the concatenation produces a key starting with "null".
        String text = prefs.getString(KeyUtil.keyOf(driverId + AppConstants.PREF_DRIVER_COORDINATE), null);
        return CryptoUtil.decrypt(text);
    }

    public boolean isCountryMatch(Context context) {
        String text = readCountry(context);
        return TextUtils.equals(country, text );
    }

    public final String readCountry(Context context){

        SharedPreferences prefs = PrefsHelper.getPrefs(context);
        String text = prefs.getString(KeyUtil.keyOf(driverId + AppConstants.PREF_DRIVER_COUNTRY), null);
        return CryptoUtil.decrypt(text);
    }
}
