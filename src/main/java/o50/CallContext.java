/*
 * Carries the tracing state of one OkHttp call on its request tag. get finds it from a Call, and
 * setters fill in the DNS host, start time and listener. callEnd and callFailed close the timeline
 * before passing the event on to the listener.
 */
package o50;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The trace of one OkHttp call, carried as a tag of its request: the active stage recorder, the
 * recorders it switched away from, and the interceptor timeline.
 */
public class CallContext {

    /** Request id and response of the call. */
    public static class TraceInfo {
        public String requestId;
        /**
         * Stays -1 until a non-null response is set; setResponse(null) keeps the previous code.
         */
        public int responseCode = -1;

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setResponse(Response response) {
            if (response != null) {
                responseCode = response.code();
            }
        }
    }

    /**
     * Marks start in a recorder whose first stage is 0. The field is public and not final, so it
     * can be replaced.
     */
    public EventRecorder recorder = new EventRecorder(0);
    public final List<EventRecorder> recorderStack = new ArrayList<>();
    public final InterceptorTimeline timeline = new InterceptorTimeline();
    public Request request;
    public String dnsHost;
    public long startTime;
    public IOException failure;
    private EventListener listener;
    private final TraceInfo traceInfo = new TraceInfo();

    /** The context attached to the call's request, or null. */
    public static CallContext get(Call call) {
        // tag(Class) gives null when the request has no CallContext tag, so calls without one
        // return null here. request is filled in only on the first get.
        CallContext ctx = call.request().tag(CallContext.class);
        if (ctx != null && ctx.request == null) {
            ctx.request = call.request();
        }
        return ctx;
    }

    public TraceInfo traceInfo() {
        return traceInfo;
    }

    public void setDnsHost(String host) {
        dnsHost = host;
    }

    public void setStartTime(long time) {
        startTime = time;
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * The timeline is closed first, on both end and failure. With no listener set, the event is
     * only recorded here.
     */
    public void callEnd(Call call) {
        timeline.popAll();
        if (listener != null) {
            listener.callEnd(call);
        }
    }

    public void callFailed(Call call, IOException ioe) {
        failure = ioe;
        timeline.popAll();
        if (listener != null) {
            listener.callFailed(call, ioe);
        }
    }

    public void callReleased(Call call) {
    }
}
