// Stand-in for the down/up transfer framework's dispatcher: starts the transfer thread that fits the
// task's type (1 = upload).
package com.anbase.downup;

import android.content.Context;

import com.anbase.downup.trans.TransCallback;
import com.anbase.downup.trans.TransTask;
import com.anbase.downup.trans.TransThread;

public final class TransManager {
    public static final int TYPE_UPLOAD = 1;

    public static TransThread start(Context context, TransTask task, TransCallback callback) {
        TransThread thread;
        if (task.type == TYPE_UPLOAD) {
            thread = new lanbetor.UploadTransThread(context, callback, task);
        } else {
            throw new IllegalArgumentException("no transfer thread for type " + task.type);
        }
        thread.start();
        return thread;
    }
}
