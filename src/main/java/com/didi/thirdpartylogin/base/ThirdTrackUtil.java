/*
 * Builder for one tracking event: chained put calls fill the params map, then send hands the name,
 * extra and that same map to ThirdPartyLoginManager.reportTrack for delivery on its background
 * thread.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ThirdTrackUtil {

  public String eventName;
  public String extra;
  public Map<String,Object> params;


  public ThirdTrackUtil(String eventName){
    this.eventName = eventName;
    params = new HashMap<>();
  }

  public ThirdTrackUtil(String eventName, String extra) {
    this.eventName = eventName;
    this.extra = extra;
    params = new HashMap<>();
  }

  public void send(AbsThirdPartyLoginBase w){
    ThirdPartyLoginManager.reportTrack(w, eventName, extra, params);
  }

  public ThirdTrackUtil put(String key, Object value){
    // An empty key or null value is skipped silently, and the chain continues.
    if (params != null && !TextUtils.isEmpty(key) && value != null){
      params.put(key, value);
    }
    return this;
  }

}
