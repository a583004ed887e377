/*
 * Pairs a countdown record with an integer index and a hide reason that defaults to None;
 * setHideReason returns the same item so the call can be chained.
 */
package com.didi.hawiinav.light;

public class TrafficLightItem {
    public TrafficLightCountdownData light;
    public int index;
    public TrafficLightCountdownData.LightHideReasonEnum hideReason = TrafficLightCountdownData.LightHideReasonEnum.TrafficLightHideReason_None;

    public TrafficLightItem(TrafficLightCountdownData light, int index) {
        this.light = light;
        this.index = index;
    }

    public TrafficLightItem setHideReason(TrafficLightCountdownData.LightHideReasonEnum hideReason) {
        this.hideReason = hideReason;
        return this;
    }

    public TrafficLightCountdownData.LightHideReasonEnum getHideReason() {
        return hideReason;
    }

}
