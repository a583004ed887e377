/*
 * Keeps process-wide login callbacks in static state, in two forms. Hooks that take one
 * implementation sit in single-slot fields: their setter overwrites the field and their getter
 * returns it, or null if nothing was registered. Events that can have many subscribers sit in
 * ConcurrentLinkedQueue collections, managed through add, remove and get methods. Every member is
 * static, so all code in the process shares one registry, and the fields are public, so they can
 * also be assigned directly without the methods.
 */
package com.didi.unifylogin.listener;

import java.util.concurrent.ConcurrentLinkedQueue;

public class ListenerManager {
    /**
     * Each single-slot hook holds at most one implementation and stays null until its setter, or a
     * direct assignment to the public field, stores a value.
     */
    public static LoginListeners.CancelAccFinishListener cancelAccFinishListener;
    public static LoginListeners.FaceListener faceListener;
    public static LoginListeners.ExtraInfoListener extraInfoListener;
    public static LoginListeners.LoginBaseActivityDelegate loginBaseActivityDelegate;
    public static LoginListeners.SetCellListener setCellListener;
    public static LoginListeners.ModifyEmailListener modifyEmailListener;
    public static LoginListeners.ModifyPasswordListener modifyPasswordListener;
    public static LoginListeners.PrivacyListener privacyListener;
    public static LoginListeners.LoginInterceptor loginInterceptor;
    public static LoginListeners.GuidePermissionsDelegate guidePermissionsDelegate;
    public static LoginListeners.WebViewListener webViewListener;
    public static LoginListeners.WhatsAppListener whatsAppListener;
    public static LoginListeners.LoadingViewListener loadingViewListener;
    public static LoginListeners.VerifyCodeListener verifyCodeListener;
    public static LoginListeners.MultiFactorListener multiFactorListener;
    public static LoginListeners.LocationListener locationListener;
    public static LoginListeners.GetParamsListener getParamsListener;
    public static LoginListeners.GlobalizationListener globalizationListener;
    public static LoginListeners.CustomStateFragment customStateFragment;
    /**
     * A ConcurrentLinkedQueue keeps insertion order, accepts the same listener more than once,
     * rejects null elements with NullPointerException, and lets one thread iterate while another
     * adds or removes without ConcurrentModificationException.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginListener> loginListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.LoginJumpListener> loginJumpListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.LoginOutListener> loginOutListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.TokenListener> tokenListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.BizLoginListener> bizLoginListeners = new ConcurrentLinkedQueue<>();

    /**
     * There is no duplicate check, so adding the same listener twice queues it twice and iteration
     * reaches it twice.
     */
    public static void addLoginListener(LoginListeners.LoginListener loginListener) {
        loginListeners.add(loginListener);
    }

    /**
     * Removes only the first element equal to the argument, so a listener added twice needs two
     * calls; an absent listener leaves the queue unchanged.
     */
    public static void removeLoginListener(LoginListeners.LoginListener loginListener) {
        loginListeners.remove(loginListener);
    }

    /**
     * Returns the shared queue itself rather than a copy, so an iterating caller can see adds and
     * removes made during the loop, and a caller that modifies it changes the registration for
     * everyone.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginListener> getLoginListeners() {
        return loginListeners;
    }

    /**
     * Follows the same rules as addLoginListener: duplicates are kept and null is rejected by the
     * queue.
     */
    public static void addLoginJumpListener(LoginListeners.LoginJumpListener loginJumpListener) {
        loginJumpListeners.add(loginJumpListener);
    }

    public static void removeLoginJumpListener(LoginListeners.LoginJumpListener loginJumpListener) {
        loginJumpListeners.remove(loginJumpListener);
    }

    /**
     * Also returns the live queue, not a snapshot.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginJumpListener> getLoginJumpListeners() {
        return loginJumpListeners;
    }

    /**
     * Logout listeners use the same add, remove and get pattern, but their remove and getter come
     * after the BizLogin methods.
     */
    public static void addLoginOutListener(LoginListeners.LoginOutListener loginOutListener) {
        loginOutListeners.add(loginOutListener);
    }

    /**
     * Biz login listeners are a separate queue from loginListeners, so each registration reaches
     * only the queue it was added to.
     */
    public static void addBizLoginListener(LoginListeners.BizLoginListener bizLoginListener) {
        bizLoginListeners.add(bizLoginListener);
    }

    public static void removeBizLoginListener(LoginListeners.BizLoginListener bizLoginListener) {
        bizLoginListeners.remove(bizLoginListener);
    }

    public static ConcurrentLinkedQueue<LoginListeners.BizLoginListener> getBizLoginListeners() {
        return bizLoginListeners;
    }

    /**
     * Removes one matching entry, as in removeLoginListener.
     */
    public static void removeLoginOutListener(LoginListeners.LoginOutListener loginOutListener) {
        loginOutListeners.remove(loginOutListener);
    }

    public static ConcurrentLinkedQueue<LoginListeners.LoginOutListener> getLoginOutListeners() {
        return loginOutListeners;
    }

    /**
     * Setting a single-slot hook replaces what was stored before, so registering a second
     * implementation drops the first, and passing null clears the hook.
     */
    public static void setExtraInfoListener(LoginListeners.ExtraInfoListener extraInfoListener) {
        ListenerManager.extraInfoListener = extraInfoListener;
    }

    /**
     * May return null when nothing was registered, so callers check before invoking.
     */
    public static LoginListeners.ExtraInfoListener getExtraInfoListener() {
        return extraInfoListener;
    }

    public static void setSetCellListener(LoginListeners.SetCellListener listener) {
        ListenerManager.setCellListener = listener;
    }

    public static LoginListeners.SetCellListener getSetCellListener() {
        return setCellListener;
    }

    public static void setModifyEmailListener(LoginListeners.ModifyEmailListener listener) {
        ListenerManager.modifyEmailListener = listener;
    }

    public static LoginListeners.ModifyEmailListener getModifyEmailListener() {
        return modifyEmailListener;
    }

    public static void setModifyPasswordListener(LoginListeners.ModifyPasswordListener listener) {
        ListenerManager.modifyPasswordListener = listener;
    }

    public static LoginListeners.ModifyPasswordListener getModifyPasswordListener() {
        return modifyPasswordListener;
    }

    /**
     * Stores the delegate in a static field, so it stays set for every caller until it is replaced
     * or set to null.
     */
    public static void setLoginBaseActivityDelegate(LoginListeners.LoginBaseActivityDelegate delegate) {
        ListenerManager.loginBaseActivityDelegate = delegate;
    }

    public static LoginListeners.LoginBaseActivityDelegate getLoginBaseActivityDelegate() {
        return loginBaseActivityDelegate;
    }

    public static void setLoginInterceptor(LoginListeners.LoginInterceptor loginInterceptor) {
        ListenerManager.loginInterceptor = loginInterceptor;
    }

    public static LoginListeners.LoginInterceptor getLoginInterceptor() {
        return loginInterceptor;
    }

    public static void setGuidePermissionsDelegate(LoginListeners.GuidePermissionsDelegate guidePermissionsDelegate) {
        ListenerManager.guidePermissionsDelegate = guidePermissionsDelegate;
    }

    public static LoginListeners.GuidePermissionsDelegate getGuidePermissionsDelegate() {
        return guidePermissionsDelegate;
    }

    public static void setWebViewListener(LoginListeners.WebViewListener webViewListener) {
        ListenerManager.webViewListener = webViewListener;
    }

    public static LoginListeners.WebViewListener getWebViewListener() {
        return webViewListener;
    }

    public static void setWhatsAppListener(LoginListeners.WhatsAppListener whatsAppListener) {
        ListenerManager.whatsAppListener = whatsAppListener;
    }

    public static LoginListeners.WhatsAppListener getWhatsAppListener() {
        return whatsAppListener;
    }

    /**
     * The argument is assigned through the class name, so the suffixed parameter name has no
     * effect on which field is written.
     */
    public static void setLoadingViewListener(LoginListeners.LoadingViewListener loadingViewListener1) {
        ListenerManager.loadingViewListener = loadingViewListener1;
    }

    public static LoginListeners.LoadingViewListener getLoadingViewListener() {
        return loadingViewListener;
    }

    public static void setVerifyCodeListener(LoginListeners.VerifyCodeListener verifyCodeListener1) {
        ListenerManager.verifyCodeListener = verifyCodeListener1;
    }

    public static LoginListeners.VerifyCodeListener getVerifyCodeListener() {
        return verifyCodeListener;
    }

    public static void setCancelAccFinishListener(LoginListeners.CancelAccFinishListener cancelAccFinishListener1) {
        ListenerManager.cancelAccFinishListener = cancelAccFinishListener1;
    }

    public static LoginListeners.CancelAccFinishListener getCancelAccFinishListener() {
        return cancelAccFinishListener;
    }

    public static void setMultiFactorListener(LoginListeners.MultiFactorListener multiFactorListener1) {
        ListenerManager.multiFactorListener = multiFactorListener1;
    }

    public static LoginListeners.MultiFactorListener getMultiFactorListener() {
        return multiFactorListener;
    }

    public static void setLocationListener(LoginListeners.LocationListener locationListener1) {
        ListenerManager.locationListener = locationListener1;
    }

    public static LoginListeners.LocationListener getLocationListener() {
        return locationListener;
    }

    public static void setGetParamsListener(LoginListeners.GetParamsListener getParamsListener1) {
        ListenerManager.getParamsListener = getParamsListener1;
    }

    /**
     * This getter is named getParamsListener, the same as the field it returns, instead of
     * following the get-plus-field-name pattern of the other getters.
     */
    public static LoginListeners.GetParamsListener getParamsListener() {
        return getParamsListener;
    }

    public static void setPrivacyListener(LoginListeners.PrivacyListener listener) {
        ListenerManager.privacyListener = listener;
    }

    public static LoginListeners.PrivacyListener getPrivacyListener() {
        return privacyListener;
    }

    public static void setGlobalizationListener(LoginListeners.GlobalizationListener listener) {
        ListenerManager.globalizationListener = listener;
    }

    public static LoginListeners.GlobalizationListener getGlobalizationListener() {
        return globalizationListener;
    }

    /**
     * Token listeners follow the queue pattern: duplicates are kept, null is rejected and each
     * remove call takes out one entry.
     */
    public static void addTokenListener(LoginListeners.TokenListener tokenListener) {
        tokenListeners.add(tokenListener);
    }

    public static void removeTokenListener(LoginListeners.TokenListener tokenListener) {
        tokenListeners.remove(tokenListener);
    }

    /**
     * Returns the live token queue, so changes made after this call are visible through the
     * returned reference.
     */
    public static ConcurrentLinkedQueue<LoginListeners.TokenListener> getTokenListeners() {
        return tokenListeners;
    }

    /**
     * Stores a single implementation; a later call overwrites it.
     */
    public static void setCustomStateFragment(LoginListeners.CustomStateFragment fragment) {
        ListenerManager.customStateFragment = fragment;
    }

    public static LoginListeners.CustomStateFragment getCustomStateFragment() {
        return customStateFragment;
    }

    /**
     * The face hook is single-slot like the others, so only the most recent registration is
     * returned by getFaceListener.
     */
    public static void setFaceListener(LoginListeners.FaceListener faceListener) {
        ListenerManager.faceListener = faceListener;
    }

    public static LoginListeners.FaceListener getFaceListener() {
        return faceListener;
    }
}
