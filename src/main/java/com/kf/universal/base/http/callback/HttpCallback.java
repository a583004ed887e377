/*
 * Turns the RPC layer's BaseResponse callback into a typed PayServiceCallback. A response with
 * errno 0 has its data parsed as JSON into the requested class; any other errno becomes an Error
 * passed to onFail. Transport failures, and parses that return null, are reported with code -1 and
 * a generic network-failure string. The answered flag makes the caller's onSuccess or onFail run
 * at most once per response.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

/**
 * 组件发出的请求 回调转化处理包装类
 * @param <T> 请求返回接受的类型模型
 */
public class HttpCallback<T> implements RpcService.Callback<BaseResponse> {

    public static final String TAG = "HttpCallback";

    public final Context context;
    public final PayServiceCallback<T> callback;
    public final Class<T> clazz;
    /**
     * Used only as a tag in log lines; the caller can set it after construction to tie the output
     * to a request.
     */
    public String requestId = "";

    public HttpCallback(Context context, Class<T> clazz, PayServiceCallback<T> callback) {
        this.clazz = clazz;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        boolean answered = false;
        try {
            if (response.errno == 0) {
                // Missing data is parsed as an empty JSON object rather than treated as a failure.
                String json = "{}";
                if (response.data != null) {
                    json = response.data.toString();
                }

                LogUtil.d(TAG, "success [" + requestId + "] : " + json);

                if (callback != null) {
                    T t = JsonUtil.objectFromJson(json, clazz);
                    // Set only after parsing returns; if objectFromJson throws, the flag stays
                    // false and the catch block reports the failure instead.
                    answered = true;
                    if (t != null) {
                        callback.onSuccess(t);
                    } else {
                        callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
                    }
                }

            } else {
                LogUtil.d(TAG, "fail [" + requestId + "] : " + response.errno + " - " + response.errmsg);

                if (callback != null) {
                    answered = true;
                    // The server's errno and errmsg pass through unchanged, so an errno of 1001
                    // reaches onFail as code 1001.
                    callback.onFail(new Error(response.errno, response.errmsg));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A handler that throws has had its answer; the failure goes only to one not yet told.
            if (callback != null && !answered) {
                callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }
    }

    @Override
    public void onFailure(IOException e) {
        LogUtil.d(TAG, "fail [" + requestId + "] : " + e.getMessage());
        if (callback != null) {
            // The IOException message is only logged; the caller gets the same generic -1 error as
            // for a success that could not be parsed.
            callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }

}
