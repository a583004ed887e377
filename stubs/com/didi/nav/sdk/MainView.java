// Stand-in for the navigation SDK's host main view.
package com.didi.nav.sdk;

public interface MainView {
}
