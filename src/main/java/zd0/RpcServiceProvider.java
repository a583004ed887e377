/*
 * Builds an RpcServiceFactory from an Android Context and hands out RPC services and clients from
 * it. Services come back wrapped in a dynamic proxy whose calls go through RpcInvocationHandler.
 * Clients are looked up by a bean id.
 */
package zd0;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.foundation.rpc.RpcClient;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.lang.reflect.Proxy;

public class RpcServiceProvider {
    public RpcServiceFactory factory = null;

    /**
     * A null context is rejected here, so the factory is set from construction on.
     */
    public RpcServiceProvider(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("baseModel:context空");
        }

        factory = new RpcServiceFactory(context);
    }

    public Context getContext() {
        if (factory == null) {
            return null;
        }

        return factory.getContext();
    }

    /**
     * The proxy implements exactly the interfaces of the concrete service object. If rpcServiceCls
     * is not one of them, the unchecked cast fails where the caller uses the result.
     */
    public <T extends RpcService> T createServiceProxy(Class<T> rpcServiceCls, String productId) {
        RpcService service = factory.newRpcService(rpcServiceCls, productId);
        RpcInvocationHandler stub = new RpcInvocationHandler(service);

        T proxy = (T) Proxy.newProxyInstance(service.getClass().getClassLoader(),
                service.getClass().getInterfaces(), stub);

        return proxy;
    }

    /**
     * Returns null for a null or empty id. The generic type is inferred by the caller and is not
     * checked.
     */
    public <T extends RpcClient<? extends RpcRequest, ? extends RpcResponse>> T getClient(String rpcBeanId) {
        if (TextUtils.isEmpty(rpcBeanId) || factory == null) {
            return null;
        }

        return factory.getClient(rpcBeanId);
    }
}
