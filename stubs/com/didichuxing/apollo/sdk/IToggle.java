// Stand-in for the Apollo remote-toggle SDK: one feature toggle.
package com.didichuxing.apollo.sdk;

public interface IToggle {
    boolean allow();

    IExperiment getExperiment();

    /** The obfuscated name of allow. */
    default boolean fortyninejhypcpl() {
        return allow();
    }

    /** The obfuscated name of getExperiment. */
    default IExperiment fortyninesabtpxtd() {
        return getExperiment();
    }
}
