/*
 * Holds a page title, a URL and an Activity that is referenced only weakly.
 */
package com.didi.unifylogin.listener.pojo;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class WebViewModel {

    public String title;

    public String url;

    public WeakReference<Activity> activityRef;

    public String getTitle() {
        return title;
    }

    /**
     * Throws NullPointerException before setActivity is called, because activityRef starts null;
     * returns null once the Activity is collected.
     */
    public Activity getActivity() {
        return activityRef.get();
    }

    public void setActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
