// Stand-in for the finance (month-pay) SDK's checkout parameters.
package com.xiaojukeji.finance.hebe;

public class HebePayKfParams {
    public String appId, orderId, bizInfo, utmSource, utmMedium, utmCampaign, utmContent, channelId, contractInfo;
    public long amount;

    public static class Builder {
        private final HebePayKfParams p = new HebePayKfParams();

        public Builder(String appId, String orderId, String bizInfo, long amount) {
            p.appId = appId;
            p.orderId = orderId;
            p.bizInfo = bizInfo;
            p.amount = amount;
        }

        public Builder setUtmSource(String v) { p.utmSource = v; return this; }
        public Builder setUtmMedium(String v) { p.utmMedium = v; return this; }
        public Builder setUtmCampaign(String v) { p.utmCampaign = v; return this; }
        public Builder setUtmContent(String v) { p.utmContent = v; return this; }
        public Builder setChannelId(String v) { p.channelId = v; return this; }
        public Builder setContractInfo(String v) { p.contractInfo = v; return this; }

        public HebePayKfParams build() {
            return p;
        }
    }
}
