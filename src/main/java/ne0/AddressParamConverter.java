/*
 * Copies only addressType from the address page's parameters into a new PoiSelectParam. Every
 * other field of the result keeps its default.
 */
package ne0;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;

public class AddressParamConverter {
    /** The POI-selection request for an address page. */
    public static PoiSelectParam<?, ?> toSolmeLioParam(AddressParam<?, ?> addressParam) {
        PoiSelectParam<?, ?> param = new PoiSelectParam<>();
        param.addressType = addressParam.addressType;
        return param;
    }
}
