/*
 * Forwards each proxy call by reflection to the same method on the wrapped service.
 */
package zd0;

import com.didichuxing.foundation.rpc.RpcService;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Runs each call of a service proxy on the wrapped RPC service. */
public class RpcInvocationHandler implements InvocationHandler {
    private final RpcService service;

    public RpcInvocationHandler(RpcService service) {
        this.service = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            // Rethrows the service's own exception instead of the reflection wrapper, so proxy
            // callers see exactly what the service threw.
            throw e.getCause();
        }
    }
}
