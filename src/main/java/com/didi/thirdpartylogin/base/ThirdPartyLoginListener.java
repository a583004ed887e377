/*
 * Login callback; the base class's notify methods call onSuccess or onFailure, and neither calls
 * onResult.
 */
package com.didi.thirdpartylogin.base;

import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp;

public interface ThirdPartyLoginListener {

    void onResult(ThirdPartyLoginResp resp);

    void onSuccess(String name, String token);

    void onFailure(Exception reason);

}
