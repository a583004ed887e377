/*
 * Abstract base for one login channel: subclasses supply the name, source, login flow and
 * activity-result handling, and report the outcome through notifySuccess or notifyFailure. Both
 * notify methods log through ThirdPartyLoginManager.log, then call the listener field once and set
 * it to null, so the first outcome wins and later calls only log. login receives its own listener
 * argument, but the notify methods read only the field.
 */
package com.didi.thirdpartylogin.base;

import android.app.Activity;
import android.content.Intent;

public abstract class AbsThirdPartyLoginBase {
    /**
     * 唯一标识
     */
    public String identifier;
    /**
     * 手机号自动登录的类型
     */
    public int type;
    public String loginName;
    public ThirdPartyLoginListener listener = null;

    public AbsThirdPartyLoginBase(String identifier) {
        this.identifier = identifier;
    }

    /**
     * 自定义名称，并非具体渠道的真名
     */
    public abstract String getName();

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    public abstract void login(Activity activity, ThirdPartyLoginListener l);

    public boolean isEnabled() {
        return true;
    }

    public boolean needsPrivacyCheck() {
        return false;
    }

    public abstract String getSource();

    public void notifySuccess(String name, String token) {
        log(getName() + "获取成功");
        if (listener != null) {
            listener.onSuccess(name, token);
            // Clearing makes delivery one-shot, so listener must be set again before the next
            // attempt.
            listener = null;
        }
    }

    public void notifyFailure(Exception e) {
        log(getName() + "获取失败" + (e == null ? "" : e.toString()));
        if (listener != null) {
            // A null exception is still passed on, after a log line with no exception text.
            listener.onFailure(e);
            listener = null;
        }
    }

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public void log(String msg) {
        ThirdPartyLoginManager.log(msg);
    }

}
