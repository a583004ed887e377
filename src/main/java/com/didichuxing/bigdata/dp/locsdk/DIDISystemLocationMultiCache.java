/*
 * Keeps a process-wide cache of recent raw platform fixes and two filtered lists of converted
 * locations, all guarded by one ReentrantLock. addLocation is the entry point. It drops fixes when
 * the cache is disabled or Utils.isLocationCorrect fails, stores the raw fix in sysLocations,
 * converts it, ages out both filtered lists, and then asks tryAddLocation to accept it into
 * locations. Points that tryAddLocation rejects go to distLocations, whose newest entry is the
 * reference for deciding whether a later point is in-place drift. getLastLocation hands out the
 * newest accepted point only once enough points are held.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 快速查找上一次定位坐标的缓存结构
 */
public class DIDISystemLocationMultiCache {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public static volatile DIDISystemLocationMultiCache instance;

    /**
     * Read once in the constructor, so the thresholds stay fixed for the life of the singleton.
     */
    public final ApolloProxy.SysLocCacheParams cacheParams;

    /**
     * 以手机定位时间顺序排序：最新的DIDISystemLocation在尾部
     */
    public final LinkedList<DIDILocation> locations = new LinkedList<>();
    /**
     * Holds points rejected by tryAddLocation; its newest entry is the reference point for the
     * drift check.
     */
    public final LinkedList<DIDILocation> distLocations = new LinkedList<>();

    /**
     * 手机定位缓存队列
     */
    public final LinkedList<Location> sysLocations = new LinkedList<>();

    /**
     * One lock guards all three lists; it is reentrant, so tryAddLocation can call peekLast and
     * replaceLast while already holding it.
     */
    public final ReentrantLock lock = new ReentrantLock();

    private DIDISystemLocationMultiCache() {
        cacheParams = ApolloProxy.getSysLocCacheParams();
    }

    public static DIDISystemLocationMultiCache getInstance() {
        if (instance == null) {
            synchronized (DIDISystemLocationMultiCache.class) {
                if (instance == null) {
                    instance = new DIDISystemLocationMultiCache();
                }
            }
        }
        return instance;
    }

    /**
     * The copy is taken under the lock, so callers can iterate the result without holding the
     * lock.
     */
    public ArrayList<Location> copySysLocations() {
        lock.lock();
        try {
            return new ArrayList<>(sysLocations);
        } finally {
            lock.unlock();
        }
    }

    /**
     * 尝试将定位点放入主队列：
     * 1. 队列为空时，accuracy 大于阈值才加入
     * 2. 距离过近时，替换最后一个点
     * 3. 速度低于阈值且不是原地漂移时，追加到尾部
     *
     * @return 返回false表示该点被拒绝（速度过快或原地漂移）
     */
    public final boolean tryAddLocation(DIDILocation location) throws IllegalStateException {
        lock.lock();
        try {

            final DIDILocation lastLocation;

            // The first point is kept only when its accuracy is above minAccuracy, but true is
            // returned either way, so a first point never lands in distLocations.
            if (this.locations.isEmpty()) {
                // deal with first
                if (location.getAccuracy() > cacheParams.minAccuracy) {
                    this.locations.add(location);
                }
                return true;
            }else {
                lastLocation = peekLast(this.locations);
            }
            if (lastLocation == null) {
                throw new IllegalStateException("lastLocation is null");
            }
            final double distance = EvilTransform.calcDistance(lastLocation.getLatitude(), lastLocation.getLongitude()
                    , location.getLatitude(), location.getLongitude());
            // Integer division truncates to whole seconds: 1999 ms gives 1, and 999 ms gives 0.
            final long timeInterval = (location.getTime() - lastLocation.getTime()) / 1000;

            // A timestamp earlier than the last accepted point throws; addLocation catches it, so
            // the point enters neither list.
            if (timeInterval < 0){
                throw new IllegalStateException("location time back="+timeInterval); // 返回到过去，不能保留
            }

            if (distance < cacheParams.minDistance) {
                // 太近的点，做平滑
                replaceLast(this.locations, location);
                return true;
            }

            // A zero interval counts as one second to avoid dividing by zero; 30 m within 800 ms
            // gives 30 m/s.
            final long safeTime = timeInterval == 0 ? 1 : timeInterval;
            final double speed = distance / safeTime; // m/s
            // The negated comparison also rejects a NaN speed; for example, 300 m over 10 s is 30
            // m/s, which is rejected when maxSpeed is 25.
            if (!(speed < cacheParams.maxSpeed)){
                return false;
            }

            // A maxDistCount of zero or below turns the drift check off entirely.
            if (cacheParams.maxDistCount <= 0){
                this.locations.add(location);
                return true;
            }else {
                final DIDILocation distLastLoc = peekLast(this.distLocations);
                if (distLastLoc == null){
                    this.locations.add(location);
                    return true;
                }
                final double distIncrement = EvilTransform.calcDistance(distLastLoc.getLatitude(), distLastLoc.getLongitude()
                        , location.getLatitude(), location.getLongitude());
                // If the new point is closer to the newest rejected point than to the newest
                // accepted one, it counts as drift; for example, 20 m from the rejected point and
                // 50 m from the accepted one returns false.
                if (distIncrement < distance){
                    return false; // 原地点漂
                }else {
                    this.locations.add(location);
                    return true;
                }
            }

        } finally {
            lock.unlock();
        }
    }

    /**
     * Two passes: first drop entries older than maxAge milliseconds, then drop the oldest until at
     * most maxSize remain.
     */
    public final void trimByAge(LinkedList<DIDILocation> list, int maxSize, int maxAge){
        lock.lock();
        try {
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            Iterator<DIDILocation> iterator = list.iterator();
            while (iterator.hasNext()) {
                final DIDILocation next = iterator.next();
                // Ages are measured on the elapsed-realtime clock, so wall-clock changes do not
                // affect expiry.
                final boolean isTimeout = (elapsedRealtime - next.getElapsedRealtimeMs()) > maxAge;
                if (isTimeout) {
                    iterator.remove();
                }
            }
            while (list.size() > maxSize){
                list.removeFirst();
            }
        } finally {
            lock.unlock();
        }
    }

    public void addLocation(Location location) {
        if (!cacheParams.enabled) {
            return;
        }
        if (!Utils.isLocationCorrect(location)) {
            LogHelper.debug("[DIDILocationHistoryCache] => isDIDILocationCorrect=false");
            return;
        }

        // 全局历史（手机定位）
        trimSize(this.sysLocations, cacheParams.maxSysLocations);
        // Trimming runs before the add, so the list can briefly hold maxSysLocations + 1 entries.
        lock.lock();
        try {
            this.sysLocations.add(location);
        } finally {
            lock.unlock();
        }

        // 全局历史
        DIDILocation didiLocation = DIDILocation.createFrom(location, "gps", 1, System.currentTimeMillis());

        // 去掉过老的
        trimByAge(this.locations, cacheParams.maxLocations, cacheParams.locationMaxAge);
        // Both lists are aged before tryAddLocation, so stale points never act as the last or
        // drift reference; both share maxLocations as their size cap.
        trimByAge(this.distLocations, cacheParams.maxLocations, cacheParams.distMaxAge);

        try {
            // False means a speed or drift rejection; the later add takes the lock separately, so
            // another thread may act in between.
            if (!tryAddLocation(didiLocation)){
                // add 到 dist 里
                lock.lock();
                try {
                    this.distLocations.add(didiLocation);
                } finally {
                    lock.unlock();
                }
            }
        } catch (IllegalStateException e) {
            LogHelper.debug("[DIDILocationHistoryCache] => addValidDistLocToList IllegalStateException:" + e.getMessage());
        }
    }

    public final void trimSize(LinkedList<Location> list, int max) {
        lock.lock();
        try {
            while (list.size() > max) {
                list.removeFirst();
            }
        } finally {
            lock.unlock();
        }
    }

    public void clearSysLocations() {
        lock.lock();
        try {
            this.sysLocations.clear();
        } finally {
            lock.unlock();
        }
    }

    public void clearAll() {
        lock.lock();
        try {
            this.locations.clear();
            this.distLocations.clear();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Does nothing on an empty list; otherwise it swaps the newest entry for loc, keeping the size
     * unchanged.
     */
    public final void replaceLast(LinkedList<DIDILocation> list, DIDILocation loc){
        lock.lock();
        try {
            if (!list.isEmpty()){
                list.removeLast();
                list.add(loc);
            }
        }finally {
            lock.unlock();
        }
    }

    /**
     * Returns null until at least minSize points have been accepted.
     */
    public DIDILocation getLastLocation(){
        if (this.locations.size() >= cacheParams.minSize){
            return peekLast(this.locations);
        }else {
            return null;
        }
    }

    /**
     * Returns null for an empty list instead of letting getLast throw NoSuchElementException.
     */
    public final DIDILocation peekLast(LinkedList<DIDILocation> list) {
        lock.lock();
        try {
            final int size = list.size();
            return size > 0 ? list.getLast() : null;
        } finally {
            lock.unlock();
        }
    }
}
