/*
 * Receives text forwarded by ThirdPartyLoginManager.log, which skips null or empty messages.
 */
package com.didi.thirdpartylogin.base;

/**
 * 日志回调
 */
public interface ThirdPartyLoginLogListener {
    void onLog(String msg);
}
