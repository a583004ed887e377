// Stand-in for the POI SDK's commute-settings reply.
package com.sdk.poibase.model.commute;

import com.sdk.poibase.model.HttpResultBase;

public class CommuteResult extends HttpResultBase {
    public CommuteInfo commuteInfo;

    public static class CommuteInfo {
        public String toWorkTime;
        public String toHomeTime;
        public int isTripMessageTipsOpen;
    }
}
