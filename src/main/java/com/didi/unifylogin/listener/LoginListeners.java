/*
 * Groups empty nested interfaces with no methods, so any class can implement them without code and
 * they serve only as types. Callers refer to them as LoginListeners.Name.
 */
package com.didi.unifylogin.listener;

/** The login SDK listener and delegate types that ListenerManager keeps. */
public final class LoginListeners {
    /**
     * The private constructor keeps the holder from being instantiated; it serves only as a
     * namespace for the nested types.
     */
    private LoginListeners() {
    }

    public interface CancelAccFinishListener {
    }

    public interface FaceListener {
    }

    public interface ExtraInfoListener {
    }

    public interface LoginBaseActivityDelegate {
    }

    public interface SetCellListener {
    }

    public interface ModifyEmailListener {
    }

    public interface ModifyPasswordListener {
    }

    public interface PrivacyListener {
    }

    public interface LoginInterceptor {
    }

    public interface GuidePermissionsDelegate {
    }

    public interface WebViewListener {
    }

    public interface WhatsAppListener {
    }

    public interface LoadingViewListener {
    }

    public interface VerifyCodeListener {
    }

    public interface MultiFactorListener {
    }

    public interface LocationListener {
    }

    public interface GetParamsListener {
    }

    public interface GlobalizationListener {
    }

    public interface CustomStateFragment {
    }

    public interface LoginListener {
    }

    public interface LoginJumpListener {
    }

    public interface LoginOutListener {
    }

    public interface TokenListener {
    }

    public interface BizLoginListener {
    }

}
