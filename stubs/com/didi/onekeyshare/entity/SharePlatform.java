// Stands for the share SDK's target platforms.
package com.didi.onekeyshare.entity;

public enum SharePlatform {
    WXCHAT_PLATFORM, WXMOMENTS_PLATFORM, QQ_PLATFORM, SYSTEM_MESSAGE, EMAIL_PLATFORM
}
