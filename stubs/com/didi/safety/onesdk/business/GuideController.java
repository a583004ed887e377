// Stands for the safety one-SDK's controller of a guide page.
package com.didi.safety.onesdk.business;

public interface GuideController {
    void next();

    void cancel();
}
