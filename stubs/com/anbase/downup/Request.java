// Stand-in for the down/up transfer framework's request: the task and the headers to send.
package com.anbase.downup;

import com.anbase.downup.trans.TransTask;

import java.util.LinkedHashMap;
import java.util.Map;

public class Request {
    private final TransTask task;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Request(TransTask task) {
        this.task = task;
    }

    public TransTask getTask() {
        return task;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }
}
