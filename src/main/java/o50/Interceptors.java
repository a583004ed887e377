/*
 * Static hooks that record interceptor start and end on a call's timeline, doing nothing when
 * there is no context.
 */
package o50;

import okhttp3.Interceptor;

/**
 * Interceptors 用来方便统计网络库拦截器的耗时
 */
public class Interceptors {
    public static void startInterceptor(Interceptor interceptor, CallContext callContext) {
        if (callContext != null) {
            callContext.timeline.push(interceptor);
        }
    }

    /**
     * The interceptor argument is not checked; whatever node is current gets closed.
     */
    public static void endInterceptor(Interceptor interceptor, CallContext callContext) {
        if (callContext != null) {
            callContext.timeline.popInterceptor();
        }
    }
}
