/*
 * Holds the context, pay parameters and base URL shared by the pay requests, builds the common
 * request parameters and creates RPC service proxies bound to that base URL. buildBaseParams
 * gathers app, device and order identifiers into a string map. The two buildParams overloads layer
 * caller parameters on top of it and pass the result, with a request object, to HttpHelper for the
 * final assembly. The constructor initialises SystemUtil with the context before buildBaseParams
 * uses its getters.
 */
package com.kf.universal.base.http;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.PayBaseParamUtil;
import com.kf.universal.open.param.UniversalPayParams;

import identity.SuuidUtil;

import java.util.HashMap;
import java.util.Map;

import collection.CollectionUtil;

import calsatia.AppUniIdUtil;

/**
 * 网络使用的统一封装管理类
 * - 构造方法里面进行参数以及上下文的绑定
 * - 做一些参数的组装
 */
public class HttpManager {
    public static final String TAG = "HttpManager";

    public Context context;
    public UniversalPayParams params;
    public String baseUrl;
    public HttpHelper httpHelper;

    public HttpManager(Context context, UniversalPayParams params, String baseUrl) {
        SystemUtil.init(context);
        this.context = context;
        this.httpHelper = new HttpHelper();
        this.params = params;
        this.baseUrl = baseUrl;
    }

    public Map<String, Object> buildParams(Object baseRequest) {
        Map<String, String> baseParams = buildBaseParams();
        return httpHelper.buildParams(baseParams, baseRequest);
    }

    /**
     * Caller entries go in after the base ones, so a key such as token or lang in params replaces
     * the base value; null or empty params leave the base map unchanged.
     */
    public Map<String, Object> buildParams(@Nullable Map<String, String> params, Object baseRequest) {
        Map<String, String> baseParams = buildBaseParams();

        if (!CollectionUtil.isEmpty(params)) {
            baseParams.putAll(params);
        }

        return httpHelper.buildParams(baseParams, baseRequest);
    }

    public Map<String, String> buildBaseParams() {
        Map<String, String> map = new HashMap<>();
        map.put("appversion", SystemUtil.getVersionName(context));
        map.put("model", SystemUtil.getModel());
        map.put("os", Build.VERSION.RELEASE);
        map.put("channel", SystemUtil.getChannelId());
        // Order fields are added only when pay parameters were supplied; string concatenation
        // turns them into text, so a bid of 3 is sent as "3".
        if (params != null) {
            map.put("oid", params.oid);
            map.put("product_id", params.bid + "");
            map.put("access_key_id", params.accessKeyId + "");
            map.put("token", params.outToken);
        }

        // Everything from here runs inside one try: if a lookup throws, the entries already put
        // stay, the later ones including the extra parameters are skipped, and the map is still
        // returned.
        try {
            map.put("lang", "zh-CN");

            map.put("suuid", SuuidUtil.getSuuid());
            map.put("ddfp", SystemUtil.getIMEI());
            map.put("uuid", PayBaseParamUtil.getParam(context, "uuid"));
            // This replaces the token taken from params.outToken above whenever the lookup returns
            // without throwing.
            map.put("token", PayBaseParamUtil.getParam(context, "token"));
            map.put("app_uni_id", AppUniIdUtil.getAppUniId(context));

            Map<String, Object> customParams = PayBaseParamUtil.getExtraParams(context);
            // Extra parameters come last and so override any base key with the same name; entries
            // with a null key or value are dropped and the rest are stored through toString.
            for (Map.Entry<String, Object> entry : customParams.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    map.put(entry.getKey(), entry.getValue().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 日志中不输出 token
        Map<String, String> logParams = new HashMap<>(map);
        // Removing from the copy keeps the token in the returned map while leaving it out of the
        // log line.
        logParams.remove("token");
        LogUtil.fi(TAG, "buildBaseParams-> " + logParams.toString());
        return map;
    }

    public <T extends RpcService> T createService(Class<T> tClass) {
        // A new factory is built on each call, and each service it returns targets the baseUrl
        // fixed at construction.
        RpcServiceFactory factory = new RpcServiceFactory(context);
        return factory.newRpcService(tClass, baseUrl);
    }
}
