package com.didi.sdk.foundation.map.poi

import com.sdk.poibase.IAddressManagerCallback

/** The app's address-manager hook for the POI SDK. */
class AddressManagerCallbackImpl : IAddressManagerCallback
