// Stand-in for the VDR (dead-reckoning) engine: no native engine; it keeps its settings and
// running state and produces no location of its own.
package com.didi.vdr.v2p;

import android.content.Context;
import android.location.Location;
import android.os.Handler;

import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;

import java.util.Map;

import app.vdr.VdrLocationListener;
import app.vdr.VdrLocationProvider;

public class DidiVDRLocationProvider extends VdrLocationProvider {
    public final Context context;
    public final Handler handler;
    private volatile boolean running;
    public int mode;
    public int priority;
    public String sceneName;
    public VdrLocationListener listener;

    public DidiVDRLocationProvider(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void setConfig(boolean debuggable, Map<String, String> configs) {
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public void onSystemLocation(Location raw) {
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    @Override
    public void setLinkInfo(VDRLinkInfo linkInfo) {
    }

    @Override
    public void setLocationListener(VdrLocationListener locationListener) {
        this.listener = locationListener;
    }

    @Override
    public void setGeoPoints(GeoPoint[] geoPoint) {
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
