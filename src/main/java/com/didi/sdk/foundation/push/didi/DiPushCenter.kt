/*
 * DiPushCenter is a single process-wide hub for the push channel. It sends outgoing messages
 * through TPushManager and returns each send's session id as a non-negative BigInteger. It
 * registers incoming-message listeners with PushRecvDataManager, first passing each through an
 * optional PushHandler found via ServiceLoader, and records the result in transformedListeners so
 * removal can find it. init stores the connection listener, subscribes to login changes and
 * registers every listener; destroy undoes those steps. Login changes drive PushConnService: a
 * login resumes the push in online mode, and a logout stops and releases the connection.
 */
package com.didi.sdk.foundation.push.didi

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import com.didi.sdk.business.api.LoginApi
import com.didi.sdk.business.api.Logger
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhCommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.push.PushLog
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.contrl.TPushManager
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Message
import hybrid.HybridExport
import pushapi.CommonPushReceiver
import pushapi.OnStartPushListener
import app.push.PushMessageReceiver
import uz.ModuleScope
import spi.ServiceLoader
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Push 控制中心
 */
object DiPushCenter : LoginApi.AppLifecycleCallback {

    /**
     * 连接状态监听器
     * 用于接收 Push 连接状态变化的通知
     */
    @SuppressLint("StaticFieldLeak")
    private var connectionListener: PushConnStateListener? = null

    /** 全量 Push 消息监听器 */
    private val commonPushListener by lazy { CommonDiPushListenerInner() }

    /** HH 全量 Push 消息监听器 */
    private val commonPushListenerHh by lazy { HhCommonDiPushListenerInner() }

    /** DMC Push 消息监听器 */
    private val dmcPushListener by lazy { DmcDiPushListenerInner() }

    /** HH DMC Push 消息监听器 */
    private val dmcPushListenerHh by lazy { HhDmcDiPushListenerInner() }

    /** 连接成功回调监听器集合 */
    private val onStartPushListeners = CopyOnWriteArraySet<OnStartPushListener>()

    /** The listener that the PushHandler made of each one passed in, so removal finds the one registered. */
    private val transformedListeners = ConcurrentHashMap<AbsPushRcvDataListener, AbsPushRcvDataListener>()

    /**
     * Passes the enum's numeric value to sendWireMessage, so a BinaryMsg sent here still gets its
     * city fields filled in.
     */
    @JvmStatic
    @HybridExport
    fun sendMessage(type: MsgType, msg: Message<*, *>): BigInteger {
        return sendWireMessage(type.value, msg)
    }

    @JvmStatic
    @HybridExport
    fun sendBinaryMsg(msgType: Int, msg: BinaryMsg): BigInteger {
        // The 8-byte buffer is handed to sendMessage and then read back through getSessionId.
        // BigInteger(1, bytes) treats the bytes as an unsigned magnitude, so a set high bit never
        // produces a negative id.
        val buf = ByteArray(8)

        // The message is rebuilt only when its city is unset or equals the default. Example:
        // city_id null and a current city of 5 gives city_id 5L and location_cityid "5". A current
        // city of -1 falls through, and the message is sent unchanged.
        if (msg.city_id == null || BinaryMsg.DEFAULT_CITY_ID == msg.city_id) {
            val cityId = SpiDepsApi.getCurrentCityId()
            if (cityId >= 0) {
                val newMsg = BinaryMsg.Builder(msg)
                    .city_id(cityId.toLong())
                    .location_country(SpiDepsApi.getCountryId())
                    .location_cityid(cityId.toString())
                    .build()
                val pduBuf = newMsg.encode()
                TPushManager.getInstance().sendMessage(msgType, pduBuf, buf)
                return BigInteger(1, SpiDepsApi.getSessionId(buf))
            }
        }

        val pduBuf = msg.encode()
        TPushManager.getInstance().sendMessage(msgType, pduBuf, buf)
        return BigInteger(1, SpiDepsApi.getSessionId(buf))
    }

    /**
     * The bytes are re-wrapped only when they decode as a BinaryMsg and the current city is not
     * negative. The rebuilt message copies only type and payload, always overwrites the city, and
     * drops every other decoded field. Bytes that fail to decode, or a negative city, leave the
     * input bytes to be sent as given.
     */
    @JvmStatic
    @HybridExport
    fun sendBytes(msgType: Int, bs: ByteArray?): BigInteger? {
        var pduBuf = bs

        val cityId = SpiDepsApi.getCurrentCityId()
        if (cityId >= 0) {
            //业务自己解析判断是否已经定义binary版本
            var binaryMsg: BinaryMsg? = null
            try {
                binaryMsg = BinaryMsg.ADAPTER.decode(bs!!)
            } catch (exception: Exception) {
                //ignore
            }

            // A decode failure was swallowed above, so a null binaryMsg here means the bytes are
            // not treated as a BinaryMsg.
            if (binaryMsg != null) {
                //已经定义了自己的binary版本
                val newMsg = BinaryMsg.Builder()
                    .type(binaryMsg.type)
                    .payload(binaryMsg.payload)
                    .city_id(cityId.toLong())
                    .location_country(SpiDepsApi.getCountryId())
                    .location_cityid(cityId.toString())
                    .build()
                pduBuf = newMsg.encode()
            }
        }
        val buf = ByteArray(8)
        TPushManager.getInstance().sendMessage(msgType, pduBuf, buf)
        return BigInteger(1, SpiDepsApi.getSessionId(buf))
    }

    /**
     * A BinaryMsg is routed through sendBinaryMsg so it can get location fields. Any other Wire
     * message is encoded and sent without them.
     */
    @JvmStatic
    @HybridExport
    fun sendWireMessage(msgType: Int, msg: Message<*, *>): BigInteger {
        if (msg is BinaryMsg) {
            return sendBinaryMsg(msgType, msg)
        }

        val buf = ByteArray(8)
        val pduBuf = msg.encode()
        TPushManager.getInstance().sendMessage(msgType, pduBuf, buf)
        return BigInteger(1, SpiDepsApi.getSessionId(buf))
    }

    /**
     * The set is copy-on-write, so a listener that adds or removes listeners inside
     * onStartComplete does not disturb the current pass.
     */
    fun notifyOnStartListeners(connected: Boolean) {
        for (listener in onStartPushListeners) {
            listener.onStartComplete(connected)
        }
    }


    fun addPushListener(listener: AbsPushRcvDataListener?) {
        if (listener == null) return

        val pushRcvDataManager = PushRecvDataManager.getInstance()
        val handler = PUSH_HANDLER
        // With no PushHandler registered, the listener is registered as given. Otherwise the
        // object that gets registered may differ from the one passed in; it is made once and kept
        // until the listener is removed, so adding the same listener again registers nothing new.
        val transformResult = handler?.let { transformedListeners.getOrPut(listener) { it.transformListener(listener) } }
        pushRcvDataManager.registerPushRcvDataListener(transformResult ?: listener)
    }

    /**
     * 增加全量监听器
     */
    fun addCommonListener(listener: CommonPushReceiver?) {
        // The receiver is added to both the common listener and its Hh counterpart.
        // removeCommonListener takes it out of both.
        if (listener == null) return

        commonPushListener.addPushListener(listener)
        commonPushListenerHh.addPushListener(listener)
    }

    /**
     * 连接服务
     * 必须主动调用该方法建立连接
     *
     * @param isOffline 是否离线订阅
     */
    fun startPush(isOffline: Boolean) {
        // Nothing happens while logged out. When already connected, the call only logs, so
        // repeated calls do not restart the channel.
        if (SpiDepsApi.isLogin().not()) {
            SpiDepsApi.logi(TAG, " startPush cancelled. (logout)")
            return
        }

        val connected = isConnected()
        SpiDepsApi.logi(TAG, " startPush. connected = $connected")
        if (!connected) {
            // If starting with the requested mode throws, it retries once in online mode. Each
            // failure is logged; the caller gets no sign that the start failed.
            val result = runCatching {
                PushConnService.start(isOffline)
            }

            if (result.isFailure) {
                SpiDepsApi.logError(TAG, " startPush failed. ${result.exceptionOrNull()}")
                runCatching {
                    PushConnService.start(false)
                }.onFailure { SpiDepsApi.logError(TAG, " startPush failed in online mode. $it") }
            }
        }
    }

    /**
     * 增加连接成功回调
     */
    fun addOnStartListener(listener: OnStartPushListener?): Any {
        // Returns Unit for null, otherwise the set's add result, which is false when the listener
        // was already present.
        listener ?: return Unit

        return onStartPushListeners.add(listener)
    }

    //注册所有DiPush消息监听器
    private fun registerAllListeners() {
        // 静态注入监听者注册
        addPushListener(commonPushListener)
        addPushListener(commonPushListenerHh)
        addPushListener(dmcPushListener)
        addPushListener(dmcPushListenerHh)

        // A service-loaded DiPushListener is registered only if it also extends
        // AbsPushRcvDataListener. Other implementations are skipped without a log.
        ServiceLoader.load(DiPushListener::class.java).forEach {
            if (it is AbsPushRcvDataListener) {
                Logger.getLogger().log(TAG, "添加DiPush监听（静态注册）：" + it::class.java.name)
                addPushListener(it)
            }
        }

        // 动态注入监听者注册
        ServiceLoader.load(AbsPushRcvDataListener::class.java).forEach {
            addPushListener(it)
        }

        // other
        addConnectionRspListener(connectionListener)
        // connectionListener is registered just before this. init assigns it before calling here,
        // otherwise the null check in addConnectionRspListener would skip it.
        ServiceLoader.load(OnStartPushListener::class.java).forEach {
            addOnStartListener(it)
        }
    }

    /**
     * Reverses init. It stops login callbacks first, so a login change during teardown cannot
     * resume the push, then unregisters listeners and stops the connection.
     */
    fun destroy() {
        SpiDepsApi.removeLoginListener(this)
        unregisterAllListeners()
        stopConnection()
    }

    /**
     * Removes the receiver from both DMC listeners, mirroring addDmcListener.
     */
    fun removeDmcListener(listener: PushMessageReceiver<*>?) {
        if (listener == null) return

        dmcPushListener.removePushListener(listener)
        dmcPushListenerHh.removePushListener(listener)
    }

    fun stopConnection() {
        PushConnService.safeStop()
    }

    /**
     * On logout this runs after stopConnection. stopConnection alone leaves the service available
     * for a later resumePush.
     */
    fun releaseConnection() {
        PushConnService.release()
    }

    fun removeCommonListener(listener: CommonPushReceiver?) {
        if (listener == null) return

        commonPushListener.removePushListener(listener)
        commonPushListenerHh.removePushListener(listener)
    }

    /**
     * Always resumes in online mode. Like startPush, it does nothing while logged out or already
     * connected.
     */
    fun resumePush() {
        startPush(false)
    }

    fun removePushListener(listener: AbsPushRcvDataListener?) {
        if (listener == null) return
        // Removing the map entry both finds the transformed object that was actually registered
        // and drops the cached copy, so a later add builds a fresh one. With no entry, the
        // listener itself is unregistered, matching an add made with no PushHandler.
        PushRecvDataManager.getInstance().unregisterPushRcvDataListener(transformedListeners.remove(listener) ?: listener)
    }

    /**
     * A null listener is only skipped in the log. addPushListener then ignores it.
     */
    fun addDynamicListener(listener: AbsPushRcvDataListener?) {
        if (listener != null) {
            Logger.getLogger().log(TAG, "添加DiPush监听（动态注册）：" + listener::class.java.name)
        }
        addPushListener(listener)
    }

    fun removeDynamicListener(listener: AbsPushRcvDataListener?) {
        if (listener != null) {
            Logger.getLogger().log(TAG, "移除DiPush监听（动态注册）：" + listener::class.java.name)
        }
        removePushListener(listener)
    }

    //注销所有DiPush消息监听器
    private fun unregisterAllListeners() {
        // 静态注入监听者注销
        removePushListener(commonPushListener)
        removePushListener(commonPushListenerHh)
        removePushListener(dmcPushListener)
        removePushListener(dmcPushListenerHh)

        // Uses the same AbsPushRcvDataListener filter as registration, so each removal call
        // matches a registration call.
        ServiceLoader.load(DiPushListener::class.java).forEach {
            if (it is AbsPushRcvDataListener) {
                Logger.getLogger().log(TAG, "移除DiPush监听（静态注册）：" + it::class.java.name)
                removePushListener(it)
            }
        }

        // 动态注入监听者注销
        ServiceLoader.load(AbsPushRcvDataListener::class.java).forEach {
            removePushListener(it)
        }

        // other
        removeConnectionRspListener(connectionListener)
        // Uses the same provider type as registerAllListeners, so on-start listeners added there
        // are removed here.
        ServiceLoader.load(OnStartPushListener::class.java).forEach {
            removeOnStartListener(it)
        }
    }

    //连接监听器
    fun addConnectionRspListener(listener: IConnectionRspListener?) {
        if (listener == null) return
        TPushManager.getInstance().registerTConnectionRspListener(listener)
    }

    //判断推送通道是否建立连接
    fun isConnected(): Boolean = TPushManager.getInstance().isConnected

    fun addDmcListener(listener: PushMessageReceiver<*>?) {
        if (listener == null) return

        // Added to both the DMC listener and its Hh counterpart, so removeDmcListener must remove
        // it from both.
        dmcPushListener.addPushListener(listener)
        dmcPushListenerHh.addPushListener(listener)
    }

    /**
     * Must run before startPush is useful, because it subscribes to login changes and registers
     * every listener. The application context is stored, so the singleton does not keep a
     * shorter-lived context alive.
     */
    fun init(context: Context) {
        val applicationContext = context.applicationContext

        //连接状态监听器
        connectionListener = PushConnStateListener(applicationContext)
        SpiDepsApi.apply {
            addLoginListener(this@DiPushCenter)

            //TPush日志级别设置
            PushLog.setLevel(if (isDebug()) 3 else 8)
        }

        //注册所有DiPush消息监听器
        registerAllListeners()
    }

    /**
     * Returns null for a null receiver. Otherwise it returns whatever BroadcastUtil.register
     * returns for the "action_link_state_online" action. registerOfflineReceiver does the same for
     * the offline action.
     */
    fun registerOnlineReceiver(receiver: BroadcastReceiver?) = receiver?.let {
        BroadcastUtil.register(it, "action_link_state_online")
    }

    /**
     * 移除连接成功回调
     */
    fun removeOnStartListener(listener: OnStartPushListener?): Any {
        listener ?: return Unit

        return onStartPushListeners.remove(listener)
    }

    /**
     * Login resumes in online mode. Logout stops and then releases the connection, in that order.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        if (isLogin) {
            resumePush()
        } else {
            stopConnection()
            releaseConnection()
        }
    }

    //解绑监听器
    fun removeConnectionRspListener(listener: IConnectionRspListener?) {
        if (listener == null) return
        TPushManager.getInstance().unregisterTConnectionRspListener(listener)
    }

    fun registerOfflineReceiver(receiver: BroadcastReceiver?) = receiver?.let {
        BroadcastUtil.register(it, "action_link_state_offline")
    }

    fun restartService() {
        PushConnService.restartService()
    }

    /**
     * 挂起 Push 连接
     */
    fun suspendPush() {
        PushConnService.suspendService()
    }

    /**
     * addPushListener uses transformListener to replace a listener before it is registered, and
     * caches the replacement per original listener.
     */
    @ModuleScope
    interface PushHandler {

        /**
         * 根据场景自行对监听器进行转换
         */
        fun transformListener(pushListener: AbsPushRcvDataListener): AbsPushRcvDataListener

        fun dispatchListener(listener: AbsPushRcvDataListener)
    }

    private const val TAG = "PushCenter -> "

    /**
     * Looked up once when the object is first used. A null value means listeners are registered
     * exactly as passed and nothing goes into transformedListeners.
     */
    private val PUSH_HANDLER: PushHandler? = ServiceLoader.load(PushHandler::class.java).get()
}
