// Stand-in for the navigation SDK's async HTTP: POSTs bytes with OkHttp on its own thread. The
// setting hostOverride (e.g. http://127.0.0.1:port) sends every request to that host instead of the
// one in the URL; it is unset by default.
package com.didi.hawaii.utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class AsyncNetUtils {
    public interface Callback {
        void onSuccess(byte[] bytes);

        void onFailed(int code, Exception e);
    }

    public static volatile String hostOverride;

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private AsyncNetUtils() {
    }

    public static void doPost(String url, byte[] body, final Callback callback) {
        HttpUrl target = HttpUrl.get(url);
        if (hostOverride != null) {
            HttpUrl host = HttpUrl.get(hostOverride);
            target = target.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build();
        }
        Request request = new Request.Builder().url(target)
                .post(RequestBody.create(body, MediaType.get("application/x-protobuf"))).build();
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailed(-1, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    if (r.isSuccessful() && r.body() != null) {
                        callback.onSuccess(r.body().bytes());
                    } else {
                        callback.onFailed(r.code(), new IOException("HTTP " + r.code()));
                    }
                }
            }
        });
    }
}
