// Stand-in for the down/up transfer framework's task: URL, type, multipart params and files,
// boundary and byte counts.
package com.anbase.downup.trans;

import android.content.Context;
import android.util.Pair;

import com.anbase.downup.uploads.FileWrapper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TransTask {
    public final Context context;
    public final String url;
    public final int type;
    public final List<FileWrapper> files = new ArrayList<>();
    public final String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
    /** Starts each part; the CRLF ends the previous part's content. */
    public final byte[] boundaryBytes = ("\r\n--" + boundary + "\r\n").getBytes(StandardCharsets.UTF_8);
    public long totalBytes;
    public long currentBytes;
    private final List<Pair<String, String>> params = new ArrayList<>();

    public TransTask(Context context, String url, int type) {
        this.context = context;
        this.url = url;
        this.type = type;
    }

    public List<Pair<String, String>> getParams() {
        return params;
    }

    public byte[] buildParamPart(String name, String value) {
        return ("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n" + value)
                .getBytes(StandardCharsets.UTF_8);
    }

    public byte[] getEndBoundary() {
        return ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
    }
}
