package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.Omega;

import java.util.Map;

/** The business tracker service: sends each event with its attributes to the analytics SDK. */
public class BusinessTracker {
    private static final BusinessTracker INSTANCE = new BusinessTracker();

    public static BusinessTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String event, String label, Map<String, Object> attrs) {
        Omega.trackEvent(event, attrs);
    }
}
