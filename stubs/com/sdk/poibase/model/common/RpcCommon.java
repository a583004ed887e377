// Stand-in for the POI SDK's common-address reply.
package com.sdk.poibase.model.common;

import java.io.Serializable;
import java.util.ArrayList;

public class RpcCommon implements Serializable {
    public int errno;
    public ArrayList<RpcCommonPoi> commonAddresses;
    public int homeCompanySwitch;
}
