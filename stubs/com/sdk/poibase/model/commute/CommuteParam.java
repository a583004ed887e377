// Stand-in for the POI SDK's commute-settings request.
package com.sdk.poibase.model.commute;

import com.sdk.poibase.AddressParam;
import java.io.Serializable;

public class CommuteParam implements Serializable, Cloneable {
    public boolean isGlobalRequest;
    public String toHomeTime;
    public String toWorkTime;
    public int commute_push_switch;

    public static CommuteParam getCommuteParam(AddressParam<?, ?> addressParam) {
        CommuteParam param = new CommuteParam();
        if (addressParam != null) {
            param.isGlobalRequest = addressParam.isGlobalRequest;
        }
        return param;
    }

    @Override
    public CommuteParam clone() {
        try {
            return (CommuteParam) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
