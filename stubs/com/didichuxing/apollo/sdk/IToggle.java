// Stand-in for the Apollo remote-toggle SDK: one feature toggle.
package com.didichuxing.apollo.sdk;

public interface IToggle {
    boolean allow();

    IExperiment getExperiment();
}
