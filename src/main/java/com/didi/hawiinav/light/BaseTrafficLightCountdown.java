/*
 * Keeps an optional end-of-countdown listener and an integer state that starts idle;
 * notifyCountdownEnd forwards to the listener only when one is set, and isActiveState is true only
 * while the state is counting or paused.
 */
package com.didi.hawiinav.light;

public abstract class BaseTrafficLightCountdown {
    public callback.TrafficLightCallback callback = null;
    public int state = TrafficLightCountdownData.LightStateType.STATE_IDLE;

    public void notifyCountdownEnd(int endType, countdown.CountdownInfo countdownData) {
        if (callback == null) {
            return;
        }

        callback.onCountdownEnd(endType, countdownData);
    }

    public void setCallback(callback.TrafficLightCallback callback) {
        this.callback = callback;
    }

    public final boolean isActiveState() {
        return TrafficLightCountdownData.LightStateType.STATE_COUNTING == state
                || TrafficLightCountdownData.LightStateType.STATE_PAUSED == state;
    }
}
