// Stand-in for the safety face-detection SDK's camera description.
package com.didi.safety.onesdk.callback;

public class OneSdkCameraInfo {
}
