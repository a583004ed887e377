/*
 * Tracking sink: reportTrack calls onTrack and then onEvent on a background thread, while
 * reportEvent calls onReport synchronously.
 */
package com.didi.thirdpartylogin.base;

import java.util.Map;

public interface ThirdPartyLoginTrackListener {
  void onTrack(AbsThirdPartyLoginBase w, String eventName, String extra, Map<String, Object> params);
  void onEvent(AbsThirdPartyLoginBase w, String eventName, Map<String, Object> params);
  void onReport(String eventName, AbsThirdPartyLoginBase login);
}
