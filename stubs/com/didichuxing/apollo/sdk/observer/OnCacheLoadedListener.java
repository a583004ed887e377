// Stand-in for the Apollo remote-toggle SDK: told when the toggle cache has loaded.
package com.didichuxing.apollo.sdk.observer;

public interface OnCacheLoadedListener {
    void onCacheLoaded();
}
