// Stand-in for the down/up transfer framework's progress and result callback.
package com.anbase.downup.trans;

public interface TransCallback {
    void onProgress(TransTask task, long current, long total);

    void onSuccess(TransTask task);

    void onFailure(TransTask task, int code, String message);
}
