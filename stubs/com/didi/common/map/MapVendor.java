// Stand-in for the common map SDK's map vendor list.
package com.didi.common.map;

public enum MapVendor {
    DIDI, GOOGLE, DMAP_ONLY, TENCENT
}
