// Stand-in for the track SDK's Country value.
package com.didichuxing.tracklib;

public class Country {
    private final String value;

    public Country(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
