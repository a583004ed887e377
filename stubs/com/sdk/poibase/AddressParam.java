// Stand-in for the POI SDK's address-page parameters.
package com.sdk.poibase;

import java.io.Serializable;
import zd0.UserInfoCallback;

public class AddressParam<T1, T2> implements Serializable, Cloneable {
    public int addressType;
    public boolean isGlobalRequest;
    public transient UserInfoCallback getUserInfoCallback;

    @Override
    @SuppressWarnings("unchecked")
    public AddressParam<T1, T2> clone() {
        try {
            return (AddressParam<T1, T2>) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
