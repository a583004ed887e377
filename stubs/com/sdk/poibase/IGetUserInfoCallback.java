// Stand-in for the POI SDK's hook that asks the host for the signed-in user.
package com.sdk.poibase;

public interface IGetUserInfoCallback {
    String getUid();

    String getToken();
}
