// Stand-in for the RPC framework's service factory: a service interface becomes a proxy whose
// calls POST their first argument (a parameter map) as a form to <baseUrl>/<method name> with
// OkHttp, and hand the JSON reply, read as the callback's type, to the last argument's callback.
package com.didichuxing.foundation.rpc;

import android.content.Context;
import com.google.gson.Gson;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RpcServiceFactory {
    private static final OkHttpClient client = new OkHttpClient();
    private final Context context;

    public RpcServiceFactory(Context context) {
        this.context = context;
    }

    private static final Map<String, RpcClient<?, ?>> clients = new java.util.concurrent.ConcurrentHashMap<>();

    /** The context the factory was made with. */
    public Context getContext() {
        return context;
    }

    /** Registers the client of a bean id. */
    public static void registerClient(String beanId, RpcClient<?, ?> client) {
        clients.put(beanId, client);
    }

    /** The client registered under the bean id, or null. */
    @SuppressWarnings("unchecked")
    public <T> T getClient(String beanId) {
        return (T) clients.get(beanId);
    }

    /** A service of the given interface, calling <baseUrl>/<method>. */
    @SuppressWarnings("unchecked")
    public <T extends RpcService> T newRpcService(Class<T> service, String baseUrl) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            FormBody.Builder form = new FormBody.Builder();
            if (args != null && args.length > 0 && args[0] instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) args[0]).entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) form.add(e.getKey().toString(), e.getValue().toString());
                }
            }
            Request request = new Request.Builder().url(baseUrl + "/" + method.getName()).post(form.build()).build();
            Object last = args == null || args.length == 0 ? null : args[args.length - 1];
            if (!(last instanceof RpcService.Callback)) return null;
            RpcService.Callback<Object> callback = (RpcService.Callback<Object>) last;
            Type[] types = method.getGenericParameterTypes();
            Type resultType = Object.class;
            if (types[types.length - 1] instanceof ParameterizedType) {
                resultType = ((ParameterizedType) types[types.length - 1]).getActualTypeArguments()[0];
            }
            final Type type = resultType;
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onFailure(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (Response r = response) {
                        if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                        callback.onSuccess(new Gson().fromJson(r.body().string(), type));
                    } catch (IOException e) {
                        callback.onFailure(e);
                    } catch (RuntimeException e) {
                        callback.onFailure(new IOException(e));
                    }
                }
            });
            return null;
        });
    }
}
