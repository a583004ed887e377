/*
 * Records per-stage timestamps for each OkHttp call into a CallContext carried in the request's
 * tags. attachContext creates the context and, by reflection, puts a tags map holding it onto the
 * original request so CallContext.get(call) can find it. Each callback maps to a numeric stage and
 * goes through obtainContext, which may switch to a new child EventRecorder at a stage boundary
 * before marking the time. Some callbacks also store details such as the DNS host, request id,
 * handshake, route, failures, byte counts and the response. attachContext must run first, or the
 * other callbacks get a fresh, unattached context.
 */
package o50;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltelin.driver.util.SystemServiceUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class TracingEventListener extends EventListener {

    /**
     * Resolved once in the static block; it stays null if Request has no tags field, and then
     * attachContext throws.
     */
    public static Field requestTagsField;

    static {
        try {
            Field declaredField = Request.class.getDeclaredField("tags");
            declaredField.setAccessible(true);
            requestTagsField = declaredField;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    public void dnsStart(@NonNull Call call, @NonNull String domainName) {
        // Stage numbers follow event order: proxy 1-2, DNS 3-4, connect 5, TLS 6-7, connect end 8,
        // connection acquired 9, recorded connection 10, request headers 11-12 and body 13-14,
        // response headers 15-16 and body 17-18, and failures 20-22.
        CallContext ctx = obtainContext(call, 3);
        ctx.setDnsHost(domainName);
    }

    public void requestHeadersStart(@NonNull Call call) {
        CallContext ctx = obtainContext(call, 11);
        // The request id header is read only when the context already holds a request.
        if (ctx.request != null) {
            ctx.traceInfo().setRequestId(ctx.request.header("didi-header-rid"));
        }
    }

    public void secureConnectStart(@NonNull Call call) {
        obtainContext(call, 6);
    }

    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        obtainContext(call, 12);
    }

    public void connectionAcquired(@NonNull Call call, @NonNull Connection connection) {
        obtainContext(call, 9);
    }

    public void requestBodyStart(@NonNull Call call) {
        obtainContext(call, 13);
    }

    public void responseBodyStart(@NonNull Call call) {
        obtainContext(call, 17);
    }

    public void responseHeadersStart(@NonNull Call call) {
        obtainContext(call, 15);
    }

    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        obtainContext(call, 18).recorder.endResponseBody(call, byteCount);
    }

    public void proxySelectStart(@NonNull Call call, @NonNull HttpUrl url) {
        obtainContext(call, 1);
    }

    public void proxySelectEnd(
            @NonNull Call call, @NonNull HttpUrl url, @NonNull List<Proxy> proxies) {
        obtainContext(call, 2);
    }

    /**
     * Static so code outside the listener can record a connection at stage 10; remainCount is
     * passed to the recorder unchanged.
     */
    public static void recordConnection(@NonNull Call call, Connection connection, String remainCount) {
        CallContext ctx = obtainContext(call, 10);
        if (connection != null) {
            ctx.recorder.setConnection(connection, ctx, remainCount);
        }
    }

    /**
     * 根据stage获取一个合适的CallContext对象。
     * 需注意，该函数将产生recorder切换的副作用，后续调用该函数可能返回其它recorder下的CallContext
     *
     * @param call  请求
     * @param stage 当前阶段
     * @return CallContext对象
     */
    public static CallContext obtainContext(Call call, int stage) {
        CallContext ret;

        ret = CallContext.get(call);
        if (ret != null) {
            // At a boundary the current recorder is saved on recorderStack, a child for this stage
            // is added, and nextRecorder becomes current before the stage is marked, so any
            // recorder reference held from an earlier call may be stale.
            if (ret.recorder.isStageBoundary(stage)) {
                ret.recorderStack.add(ret.recorder);
                EventRecorder parent = ret.recorder;
                parent.addChild(parent.newChild(stage));
                ret.recorder = parent.nextRecorder();
            }
            ret.recorder.markStage(stage, SystemClock.uptimeMillis());
        } else {
            // With no attached context a new CallContext is created and no stage is marked.
            ret = new CallContext();
        }
        return ret;
    }

    public void dnsEnd(@NonNull Call call, @NonNull String domainName,
                       @NonNull List<InetAddress> inetAddressList) {
        CallContext ctx = obtainContext(call, 4);
        // Only the first resolved address is compared against the cached host name.
        if (inetAddressList.size() > 0) {
            InetAddress address = inetAddressList.get(0);
            if (SystemServiceUtils.getCachedHostName(address) != null) {
                String host = address.getHostName();
                String cachedDomain = SystemServiceUtils.getCachedHostName(address);
                ctx.recorder.setSameHost(host.equals(cachedDomain));
            }
        }
    }

    public void secureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) {
        CallContext ctx = obtainContext(call, 7);
        // A null handshake leaves the recorder's handshake untouched.
        if (handshake != null) {
            ctx.recorder.setHandshake(handshake);
        }
    }

    public void requestBodyEnd(@NonNull Call call, long byteCount) {
        obtainContext(call, 14).recorder.endRequestBody(call, byteCount);
    }

    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        obtainContext(call, 16).traceInfo().setResponse(response);
    }

    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress,
                           @NonNull Proxy proxy, @Nullable Protocol protocol) {
        obtainContext(call, 8);
    }

    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress,
                             @NonNull Proxy proxy) {
        obtainContext(call, 5);
    }

    public void connectFailed(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress,
                              @NonNull Proxy proxy, @Nullable Protocol protocol,
                              @NonNull IOException ioe) {
        // Stage 20 stores both the error and the route that was tried.
        CallContext ctx = obtainContext(call, 20);
        ctx.recorder.setFailure(ioe);
        ctx.recorder.setRoute(inetSocketAddress, proxy, protocol);
    }

    public void recordRequestFailure(@NonNull Call call, @NonNull IOException ioe) {
        obtainContext(call, 21).recorder.setFailure(ioe);
    }

    public void recordResponseFailure(@NonNull Call call, @NonNull IOException ioe) {
        obtainContext(call, 22).recorder.setFailure(ioe);
    }

    public void requestFailed(@NonNull Call call, @NonNull IOException ioe) {
        // Delegates so request failures are marked at stage 21.
        recordRequestFailure(call, ioe);
    }

    public void responseFailed(@NonNull Call call, @NonNull IOException ioe) {
        // Delegates so response failures are marked at stage 22.
        recordResponseFailure(call, ioe);
    }

    public void callReleased(@NonNull Call call) {
        // Looks up the context directly, so release marks no stage and never switches recorder.
        CallContext ctx = CallContext.get(call);
        if (ctx != null) {
            ctx.callReleased(call);
        }
    }

    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        // Failure and success both mark STAGE_CALL_END first, so the boundary switch runs the same
        // way before the context is finished.
        CallContext callContext = obtainContext(call, EventRecorder.STAGE_CALL_END);
        callContext.callFailed(call, ioe);
    }

    public void callEnd(@NonNull Call call) {
        CallContext callContext = obtainContext(call, EventRecorder.STAGE_CALL_END);

        callContext.callEnd(call);
    }

    public void attachContext(@NonNull Call call, EventListener listener) {
        if (requestTagsField == null) {
            throw new RuntimeException("FirstInterceptor tagField reflect failed!");
        }

        try {
            final CallContext callContext = new CallContext();
            callContext.setStartTime(SystemClock.uptimeMillis());
            callContext.setListener(listener);
            // Request is immutable, so a tagged copy is built only to obtain a tags map that
            // contains the context.
            Request request = call.request().newBuilder()
                    .tag(CallContext.class, callContext)
                    .build();

            // 把新请求的tags复制到原请求上，使原请求也携带CallContext
            requestTagsField.set(call.request(), requestTagsField.get(request));
        } catch (IllegalAccessException e) {
            // Rethrows instead of continuing, so a call cannot start without its context attached.
            e.printStackTrace();
            throw new RuntimeException("FirstInterceptor tagField set failed!", e);
        }
    }
}
