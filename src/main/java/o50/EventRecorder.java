/*
 * Stores stage times, attempt children and per-attempt connection details, and holds no reference
 * to its parent. isStageBoundary tests a stage against lastStage, and newChild makes a recorder
 * that starts at that stage without attaching it. addChild attaches it, and nextRecorder returns
 * the newest attached child.
 */
package o50;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Handshake;
import okhttp3.Protocol;

/**
 * The stage marks of one attempt of a call (stage number to uptime ms). A stage that does not come
 * after the last marked one starts a new attempt (a retry, a redirect or a follow-up), which gets
 * a child recorder. Stage 19 (call end or failure) and later ones never start an attempt.
 */
public class EventRecorder {
    public static final int STAGE_CALL_END = 19;

    public final int firstStage;
    /**
     * A LinkedHashMap keeps the order of first marks. Marking stage 5 again replaces its time but
     * leaves it in its first position, while lastStage still moves to 5.
     */
    public final Map<Integer, Long> stages = new LinkedHashMap<>();
    public final List<EventRecorder> children = new ArrayList<>();
    public int lastStage = -1;
    /**
     * -1 means the body size has not been reported.
     */
    public long requestBodyBytes = -1;
    public long responseBodyBytes = -1;
    /**
     * Boolean rather than boolean, so null can stand for never set.
     */
    public Boolean sameHost;
    public String tlsVersion;
    public IOException failure;
    public InetSocketAddress routeAddress;
    public Proxy routeProxy;
    public Protocol protocol;
    public String connectionRemainCount;

    public EventRecorder(int firstStage) {
        this.firstStage = firstStage;
    }

    public boolean isStageBoundary(int stage) {
        // Examples: with lastStage 12, stage 3 or 12 gives true and stage 13 gives false.
        // lastStage -1, stage 19 or lastStage 19 always give false.
        return stage < STAGE_CALL_END && lastStage >= 0 && lastStage < STAGE_CALL_END && stage <= lastStage;
    }

    public EventRecorder newChild(int stage) {
        return new EventRecorder(stage);
    }

    public void addChild(EventRecorder child) {
        children.add(child);
    }

    /** The recorder that takes the next marks: the newest child. */
    public EventRecorder nextRecorder() {
        // Throws IndexOutOfBoundsException when no child has been added, since size - 1 is then
        // -1.
        return children.get(children.size() - 1);
    }

    public void markStage(int stage, long time) {
        stages.put(stage, time);
        lastStage = stage;
    }

    public void endRequestBody(Call call, long byteCount) {
        requestBodyBytes = byteCount;
    }

    public void endResponseBody(Call call, long byteCount) {
        responseBodyBytes = byteCount;
    }

    public void setConnection(Connection connection, CallContext ctx, String remainCount) {
        protocol = connection.protocol();
        routeAddress = connection.route().socketAddress();
        routeProxy = connection.route().proxy();
        connectionRemainCount = remainCount;
    }

    public void setSameHost(boolean sameHost) {
        this.sameHost = sameHost;
    }

    public void setHandshake(Handshake handshake) {
        tlsVersion = handshake.tlsVersion().javaName();
    }

    public void setFailure(IOException failure) {
        this.failure = failure;
    }

    /**
     * setRoute and setConnection write the same three fields, so whichever runs last wins.
     */
    public void setRoute(InetSocketAddress address, Proxy proxy, Protocol protocol) {
        routeAddress = address;
        routeProxy = proxy;
        this.protocol = protocol;
    }
}
