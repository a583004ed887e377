/*
 * Tracks activities through lifecycle callbacks as a list of weak references with the newest last,
 * so the top activity is the last entry. init must run with the Application before any activity is
 * tracked. All list reads and writes hold the instance lock, because callbacks and getTopActivity
 * can arrive on different threads.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** Keeps the app's started activities in order, so the top one can be asked for. */
class AppStack private constructor() : Application.ActivityLifecycleCallbacks {
    private val stack = ArrayList<WeakReference<Activity>>()

    @Synchronized
    fun init(app: Application) {
        // Clearing first drops entries left over from an earlier init.
        stack.clear()
        app.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Null when the list is empty or the last entry's activity has been garbage-collected.
     */
    @Synchronized
    fun getTopActivity(): Activity? = stack.lastOrNull()?.get()

    @Synchronized
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Appended on creation, so a new activity is on top even before it resumes.
        stack.add(WeakReference(activity))
    }

    @Synchronized
    override fun onActivityResumed(activity: Activity) {
        // Removes stale references and any earlier entry for this activity, then re-adds it at the
        // end, so resuming moves an activity to the top without a duplicate.
        stack.removeAll { it.get() == null || it.get() === activity }
        stack.add(WeakReference(activity))
    }

    @Synchronized
    override fun onActivityDestroyed(activity: Activity) {
        // Also removes references whose activity was garbage-collected.
        stack.removeAll { it.get() == null || it.get() === activity }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val instance = AppStack()

        @JvmStatic
        fun getInstance(): AppStack = instance
    }
}
