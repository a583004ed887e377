/*
 * Tracks whether the device has working internet and reports offline results. checkNetworkOnline
 * runs only when the remote network-check params are enabled and outside the test environment. It
 * throttles to one check per intervalMs and runs the probe on a dispatcher thread. The probe first
 * trusts the system's validated-internet capability and falls back to an HTTP request to
 * Config.pingUrl. As a BizStateListener, the instance keeps the latest business state and message,
 * which are attached to offline reports.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.WorkerThread;

import com.didichuxing.bigdata.dp.locsdk.biz.BizManager;
import com.didichuxing.bigdata.dp.locsdk.biz.BizState;
import com.didichuxing.bigdata.dp.locsdk.biz.BizStateListener;
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;
import com.didichuxing.bigdata.dp.locsdk.common.utils.DefaultThreadDispatcherKt;
import com.peltelin.driver.util.SystemServiceUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DNetWorkUtils implements BizStateListener {

    /**
     * Starts true, so the network reads as online until the first probe finishes.
     */
    public boolean networkOnline = true;
    /**
     * Zero means no check has completed yet, which bypasses the interval test.
     */
    public long lastCheckTime = 0;
    public BizState bizState = null;
    public String bizName = "";

    public static DNetWorkUtils getInstance() {
        return DNetWorkUtils.SingletonHolder.instance;
    }


    public void registerListener (){

        if (!com.didi.flp.utils.ApolloProxy.getInstance().getNetworkCheckParams().enabled) {
            return;
        }

        BizManager.getInstance().addListener(this);
    }

    /**
     * The group argument is ignored; msg is kept as bizName for later reports.
     */
    @Override
    public void onBizStateChanged(BizState state, String group, String msg) {
        this.bizState = state;
        this.bizName = msg;
    }

    public void unregisterListener (){

        if (!com.didi.flp.utils.ApolloProxy.getInstance().getNetworkCheckParams().enabled) {
            return;
        }

        BizManager.getInstance().removeListener(this);
    }

    public void checkNetworkOnline(final Context context) {

        final com.didi.flp.utils.ApolloProxy.NetworkCheckParams params = com.didi.flp.utils.ApolloProxy.getInstance().getNetworkCheckParams();

        // 没有打开检测，或是内测
        if (!params.enabled || Config.isTestEnv()) {
            return;
        }

        // 检查时间间隔
        final long now = System.currentTimeMillis();
        // For example, with intervalMs at 60000 and the last check 30 s ago, the call returns
        // without probing.
        if (lastCheckTime != 0 && (now - lastCheckTime) < params.intervalMs) {
            return;
        }

        DefaultThreadDispatcherKt.getDispatcher().execute(new Runnable() {
            @Override
            public void run() {
                networkOnline = isNetworkAvailable(DAppContextCache.INSTANCE.getContext());
                com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper.INSTANCE.info("sIsNetworkOnline:" + networkOnline);
                // lastCheckTime is set only after the probe completes, so calls made while a probe
                // is still running pass the throttle again.
                lastCheckTime = now;
                if (!networkOnline) {
                    // Only offline results are reported; a null state is sent as an empty string.
                    OmegaUtils.reportNetworkState(false, bizName, bizState == null ? "" : bizState.name(), context);
                }
            }
        });
    }

    @WorkerThread
    public boolean pingGenerate204() {
        // 连接超时 10 秒，请求 generate_204 检测连通性
        OkHttpClient ping = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
        // Only the connect timeout is set; the other OkHttp timeouts keep their defaults.
        Request request = new Request.Builder().url(Config.pingUrl).build();
        try {
            Response response = ping.newCall(request).execute();
            // Closing the body releases the connection. Only a 204 reply counts as success, so a
            // portal page answered with 200 reads as offline.
            response.body().close();
            return response.code() == 204;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns false when the service, active network or capabilities are missing; otherwise it
     * needs both VALIDATED and INTERNET.
     */
    public boolean hasValidatedInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) SystemServiceUtils.getSystemService(context, Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;

        Network activeNetwork = cm.getActiveNetwork();
        if (activeNetwork == null) return false;

        NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
        return caps != null
                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    @WorkerThread
    public boolean isNetworkAvailable(Context context) {
        // The blocking HTTP fallback runs only when the system has not validated the network,
        // which is why this is marked WorkerThread.
        if (hasValidatedInternet(context)) {
            return true;
        } else {
            return pingGenerate204();
        }
    }

    /**
     * Holder idiom: the instance is created when this class initialises on the first getInstance
     * call.
     */
    public static class SingletonHolder {
        public static DNetWorkUtils instance = new DNetWorkUtils();

        private SingletonHolder() {
        }
    }
}
