// Stand-in for the track SDK's app sources.
package com.didichuxing.tracklib;

public enum AppSource {
    DIDI_DRIVER,
    DIDI_HITCHHIKING
}
