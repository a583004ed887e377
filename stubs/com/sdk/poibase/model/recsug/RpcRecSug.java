// Stand-in for the POI SDK's recommendation/suggestion reply.
package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.RpcPoi;
import java.io.Serializable;

public class RpcRecSug implements Serializable {
    public RpcPoi home_poi;
    public RpcPoi company_poi;
    public String search_id;
}
