// Stand-in for the POI SDK's address-manager hook type.
package com.sdk.poibase;

public interface IAddressManagerCallback {
}
