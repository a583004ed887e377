/*
 * Declares a controller for a voice assistant tied to an activity, with calls to init, show, hide,
 * stop, reset and release, a container binding and two callback interfaces. Its only state is the
 * two listener fields, which the setters overwrite with whatever they are given, including null.
 */
package com.sdk.address.util;

import android.app.Activity;
import android.view.ViewGroup;

public class VoiceAssistantController {

    public static final String CONTROLLER_TAG = "VioceAssistantController";
    public static final String SUG_FUNC_START = "sug_func_start";
    public StartListener startListener;
    public ResultListener resultListener;

    public VoiceAssistantController(Activity activity, String timeUuid) {
    }

    public void init() {
    }

    public void stop() {
    }

    public void release() {
    }

    public void bindView(ViewGroup containerView) {
    }

    public void show() {
    }

    public void hide() {
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setStartListener(StartListener startListener) {
        this.startListener = startListener;
    }

    public void reset() {
    }

    public interface ResultListener {
        void onResult(String result);
    }

    public interface StartListener {
        void onStart();
    }

}
