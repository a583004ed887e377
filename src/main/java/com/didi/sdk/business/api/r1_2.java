package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.Omega;

import java.util.Map;

/** The business tracker service: sends each event with its attributes to the analytics SDK. */
public class r1_2 {
    private static final r1_2 INSTANCE = new r1_2();

    public static r1_2 fortyninezyztxgy() {
        return INSTANCE;
    }

    public void fortyninenoidkfrnl(String event, String label, Map<String, Object> attrs) {
        Omega.trackEvent(event, attrs);
    }
}
