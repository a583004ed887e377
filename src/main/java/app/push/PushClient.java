/*
 * Defines the module-scoped contract for a push client. It covers the lifecycle (init, start,
 * stop, release, pause, resume), connection control and state queries, and paired set/remove or
 * add/remove methods for several listener types. It also declares send methods that each return a
 * BigInteger, plus Android receiver and intent handling. Implementations decide call order and
 * threading. MessageType groups the integer type codes as constants.
 */
package app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

import uz.ModuleScope;

@ModuleScope
public interface PushClient {

    void init();

    void startPush();

    void stopPush();

    void release();

    boolean isRunning();

    boolean isPushEnabled();

    boolean isConnected();

    void resetState();

    void setDebug(boolean debug);

    void setToken(String token);

    void reconnect();

    void disconnect();

    void flushQueue();

    void sendRequest(@NonNull PushRequest request);

    /**
     * May return null, so callers must check the result before using it.
     */
    @Nullable
    PushRequest getCurrentRequest();

    void pause();

    void resume();

    /**
     * Each listener setter and remover accepts null by contract. Implementations therefore have to
     * tolerate a null argument.
     */
    void setConnectionListener(@Nullable PushConnectionListener listener);

    void removeConnectionListener(@Nullable PushConnectionListener listener);

    void setMessageListener(@Nullable PushMessageReceiver<?> listener);

    void removeMessageListener(@Nullable PushMessageReceiver<?> listener);

    void setCallback(@Nullable PushCallback callback);

    void setConnectionRspListener(@Nullable IConnectionRspListener listener);

    void removeConnectionRspListener(@Nullable IConnectionRspListener listener);

    void addPushListener(@Nullable AbsPushRcvDataListener pushListener);

    void removePushListener(@Nullable AbsPushRcvDataListener pushListener);

    void registerReceiver(BroadcastReceiver receiver);

    void unregisterReceiver(BroadcastReceiver receiver);

    /**
     * The send methods take the message type either as an int or as a MsgType. What the returned
     * BigInteger means is defined by the implementation.
     */
    BigInteger sendMessage(int type, Message systemExtData);

    BigInteger sendTypedMessage(MsgType requestType, Message content);

    BigInteger sendBytes(int type, byte[] data);

    BigInteger sendBinary(int type, BinaryMsg msg);

    /**
     * Takes the caller's Context and a token string and returns a String.
     */
    String getSignature(Context mContext, String token);

    void handleIntent(Intent intent);

    void setAutoReconnect(boolean autoReconnect);

    void setPushCallback(@Nullable PushCallback callback);

    /**
     * Interface fields are implicitly public static final. All values here are distinct, but they
     * don't follow declaration order, so compare against the named constant and not against a
     * position.
     */
    interface MessageType {
        int TYPE_UNKNOWN = 0;
        int TYPE_HEARTBEAT = 1;
        int TYPE_REQUEST = 3;
        int TYPE_RESPONSE = 2;
        int TYPE_ERROR = 4;

        int TYPE_NOTIFY = 54;
        int TYPE_PING = 35;

        int TYPE_BROADCAST = 114;

        int TYPE_REGISTER = 13;
        int TYPE_UNREGISTER = 22;

        int TYPE_REPLY = 202;

        int TYPE_RETRY = 111;

        int TYPE_SESSION_START = 2000;
        int TYPE_SESSION_OPEN = 2001;
        int TYPE_SESSION_CLOSE = 2002;

        int TYPE_SUBSCRIBE = 2050;
        int TYPE_UNSUBSCRIBE = 2051;

        int TYPE_CONFIG = 2071;
        int TYPE_CALLBACK = 2074;
        int TYPE_PAUSE = 2070;
        int TYPE_RESUME = 2060;
        int TYPE_UPLOAD = 2089;

        int TYPE_SYNC = 2075;

        int TYPE_INTENT = 2072;
        int TYPE_MESSAGE = 2073;

        int TYPE_EXTRA = 2076;

        int TYPE_DISCONNECT = 301;
        int TYPE_LOGOUT = 303;

        int TYPE_SERVER_MSG = 3300;
    }
}
