// Stand-in for the POI SDK's base reply.
package com.sdk.poibase.model;

import java.io.Serializable;

public class HttpResultBase implements Serializable {
    public int errno;
    public String errmsg;
}
