// Stand-in for the down/up transfer framework's connection: a chunked HTTP POST to the task's URL.
package com.anbase.downup;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpConnection {
    private final HttpURLConnection conn;

    public HttpConnection(Request request) throws IOException {
        conn = (HttpURLConnection) new URL(request.getTask().url).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setChunkedStreamingMode(4096);
        for (Map.Entry<String, String> h : request.headers.entrySet()) {
            conn.setRequestProperty(h.getKey(), h.getValue());
        }
    }

    public OutputStream getOutputStream() throws IOException {
        return conn.getOutputStream();
    }

    public int getResponseCode() throws IOException {
        return conn.getResponseCode();
    }

    public InputStream getResponseBody() throws IOException {
        return conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
    }

    public void disconnect() {
        conn.disconnect();
    }
}
