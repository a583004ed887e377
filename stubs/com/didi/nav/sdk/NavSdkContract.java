// Stand-in for the navigation SDK's view contract: the main navigation view.
package com.didi.nav.sdk;

public interface NavSdkContract {
    interface MainView {
    }
}
