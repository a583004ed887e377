// Stand-in for the down/up transfer framework's worker thread: opens the connection, lets the
// subclass write the request, and reports progress and the result to the callback.
package com.anbase.downup.trans;

import android.content.Context;

import com.anbase.downup.HttpConnection;
import com.anbase.downup.Request;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public abstract class TransThread extends Thread {
    protected final Context context;
    protected final TransCallback callback;
    protected final TransTask task;

    public TransThread(Context context, TransCallback callback, TransTask task) {
        this.context = context;
        this.callback = callback;
        this.task = task;
    }

    public abstract void executeTransfer(State state, InnerState inInfo, HttpConnection client)
            throws StopRequestException, IOException, RetryException;

    public abstract void addRequestHeaders(InnerState info, Request client) throws UnsupportedEncodingException;

    @Override
    public void run() {
        State state = new State();
        InnerState inner = new InnerState();
        HttpConnection connection = null;
        try {
            Request request = new Request(task);
            addRequestHeaders(inner, request);
            connection = new HttpConnection(request);
            executeTransfer(state, inner, connection);
            if (callback != null) callback.onSuccess(task);
        } catch (StopRequestException e) {
            if (callback != null) callback.onFailure(task, e.finalStatus, e.getMessage());
        } catch (IOException | RetryException e) {
            if (callback != null) callback.onFailure(task, -1, e.getMessage());
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    public void reportProgress(TransTask task, InnerState inInfo) {
        if (callback != null) callback.onProgress(task, task.currentBytes, task.totalBytes);
    }

    /** Nothing stops a transfer once it runs. */
    public void checkStop() throws StopRequestException {
    }

    public static class State {
        public boolean gotData;
    }

    public static class InnerState {
    }

    public static class StopRequestException extends Exception {
        public final int finalStatus;

        public StopRequestException(int finalStatus, String message) {
            super(message);
            this.finalStatus = finalStatus;
        }
    }

    public static class RetryException extends Exception {
    }
}
