// Stands for the share SDK's panel view contract: the panel the SDK shows when a share starts.
package com.didi.onekeyshare.view;

public interface ShareView {
}
