// Stand-in for the hybrid web container as its JS modules see it: the Activity that hosts the page.
package com.didi.onehybrid.container;

import android.app.Activity;

public interface HybridableContainer {
    Activity getActivity();
}
