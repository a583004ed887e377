/*
 * Wraps one Android SharedPreferences file, named from the SDK package name plus a suffix, with
 * typed getters and setters. Each setter takes the lock, puts the value and commits, so the value
 * is on disk when it returns. The Async variants either call that setter directly or hand it to a
 * worker thread, depending on SdkState.writeSynchronously. The prefs and editor fields are static,
 * so the most recently constructed instance decides the file every instance uses.
 */
package app.stats;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.mas.sdk.quality.report.collector.SdkInfo;
import com.didi.sdk.the_one_executors.TheOneExecutors;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import config.SdkState;
import mt.RunnableTask;
import tasks.BackgroundTask;
import tasks.Traces;

/**
 * Utility to accessing value from sharepreference
 */
public class PrefsStore {

    /**
     * Serializes the put-then-commit pairs and remove made through this instance, so one thread's
     * put is committed before another's begins.
     */
    public final Lock lock = new ReentrantLock();

    /**
     * Reassigned by every constructor call, so earlier instances switch to the newest file as
     * well.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    public PrefsStore(Context context) {
        this(context, "_mas_sdk");
    }

    public PrefsStore(Context context, String name) {
        prefs = context.getSharedPreferences(SdkInfo.getPackageName() +name, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    @TargetApi(9)
    public void setStringAsync(final String key, final String value) {
        // With writeSynchronously set, the write runs on the caller's thread; otherwise this
        // returns before the value is stored, so an immediate read may still see the old value.
        if (SdkState.writeSynchronously) {
            setString(key, value);
        } else {
            // String and long writes go to the shared IO executor wrapped in RunnableTask, while
            // int, boolean and float writes start a BackgroundTask.
            TheOneExecutors.executeIOJob(new RunnableTask(new Runnable() {
                @Override
                public void run() {
                    // Here this is the anonymous Runnable, so the thread is tagged with that inner
                    // class's name, not PrefsStore.
                    Traces.tagThread(Thread.currentThread(),this.getClass().getName());
                    setString(key, value);
                }
            }));
        }
    }
    
    @TargetApi(9)
    public void setIntAsync(final String key, final int value) {
        if (SdkState.writeSynchronously) {
            setInt(key, value);
        } else {
            new BackgroundTask() {
                @Override
                public void run() {
                    Traces.tagThread(Thread.currentThread(),this.getClass().getName());
                    PrefsStore.this.setInt(key, value);
                }
            }.start();
        }
    }

    @TargetApi(9)
    public void setLongAsync(final String key, final long value) {
        if (SdkState.writeSynchronously) {
            setLong(key, value);
        } else {
            TheOneExecutors.executeIOJob(new RunnableTask(new Runnable() {
                @Override
                public void run() {
                    Traces.tagThread(Thread.currentThread(),this.getClass().getName());
                    setLong(key, value);
                }
            }));
        }
    }

    @TargetApi(9)
    public void setBooleanAsync(final String key, final boolean value) {
        if (SdkState.writeSynchronously) {
            setBoolean(key, value);
        } else {
            new BackgroundTask() {
                @Override
                public void run() {
                    Traces.tagThread(Thread.currentThread(),this.getClass().getName());
                    PrefsStore.this.setBoolean(key, value);
                }
            }.start();
        }
    }

    @TargetApi(9)
    public void setFloatAsync(final String key, final float value) {
        if (SdkState.writeSynchronously) {
            setFloat(key, value);
        } else {
            new BackgroundTask() {
                @Override
                public void run() {
                    Traces.tagThread(Thread.currentThread(),this.getClass().getName());
                    PrefsStore.this.setFloat(key, value);
                }
            }.start();
        }
    }

    public void setString(String key, String value) {
        lock.lock();
        try {
            editor.putString(key, value);
            editor.commit();
        } finally {
            lock.unlock();
        }
    }

    public String getString(String key) {
        // A missing key gives an empty string, so an unset key and a stored empty string look the
        // same.
        return prefs.getString(key, "");
    }

    public void setInt(String key, int value) {
        lock.lock();
        try {
            editor.putInt(key, value);
            editor.commit();
        } finally {
            lock.unlock();
        }
    }

    public int getInt(String key) {
        // A missing key gives 0; if the key holds a value of another type, SharedPreferences
        // throws ClassCastException.
        return prefs.getInt(key, 0);
    }

    public void setLong(String key, long value) {
        lock.lock();
        try {
            editor.putLong(key, value);
            editor.commit();
        } finally {
            lock.unlock();
        }
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public void setBoolean(String key, boolean value) {
        lock.lock();
        try {
            editor.putBoolean(key, value);
            editor.commit();
        } finally {
            lock.unlock();
        }
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void setFloat(String key, float value) {
        lock.lock();
        try {
            editor.putFloat(key, value);
            editor.commit();
        } finally {
            lock.unlock();
        }
    }

    public float getFloat(String key) {
        return prefs.getFloat(key, 0);
    }

    @TargetApi(9)
    public void remove(String key) {
        lock.lock();
        try {
            // Unlike the setters, remove uses apply, which changes the in-memory map at once and
            // writes to disk in the background.
            editor.remove(key);
            editor.apply();
        } finally {
            lock.unlock();
        }
    }

}
