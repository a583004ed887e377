// Stand-in for the Apollo remote-toggle SDK: the parameters of a toggle's experiment.
package com.didichuxing.apollo.sdk;

public interface IExperiment {
    /** The parameter converted to the type of defaultValue; defaultValue when unset or unparsable. */
    <T> T getParam(String key, T defaultValue);

    /** The experiment as JSON, its parameters under "params". */
    default org.json.JSONObject toJson() {
        return new org.json.JSONObject();
    }

    default String getString(String key, String defaultValue) {
        return getParam(key, defaultValue);
    }

    default int getInt(String key, int defaultValue) {
        return getParam(key, defaultValue);
    }
}
