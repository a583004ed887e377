// Stand-in for the map SDK's HTTP helper: sends real HTTP with OkHttp to the URL it is given.
package com.didi.hawaii.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class NetUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static class NetResponse {
        public int code;
        public byte[] bytResponse;
    }

    public static NetResponse doPost(String url, byte[] body) throws Exception {
        RequestBody requestBody = RequestBody.create(body, MediaType.get("application/octet-stream"));
        return execute(new Request.Builder().url(url).post(requestBody).build());
    }

    public static NetResponse doGet(String url) throws Exception {
        return execute(new Request.Builder().url(url).get().build());
    }

    private static NetResponse execute(Request request) throws IOException {
        try (Response response = CLIENT.newCall(request).execute()) {
            NetResponse result = new NetResponse();
            result.code = response.code();
            ResponseBody body = response.body();
            result.bytResponse = body == null ? null : body.bytes();
            return result;
        }
    }
}
