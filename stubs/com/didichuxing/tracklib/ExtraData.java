// Stand-in for the track SDK's ExtraData value.
package com.didichuxing.tracklib;

public class ExtraData {
    private final String value;

    public ExtraData(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
