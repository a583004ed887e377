/*
 * Holds time-stamped items in a concurrent queue. add first checks the newcomer against the last
 * accepted item (latest): it must be far enough apart in time and, if duplicates are off, carry a
 * new timestamp. The item is then queued, the queue and expiry go to PrefsHelper.trimExpired, and
 * only after that is latest updated. Readers take everything, the newest n, or a half-open time
 * window. clear and drainAll leave latest in place, so later adds are still checked against the
 * last accepted item.
 */
package app.track.store;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.tracklib.model.TimestampedModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import q40.Logger;
import q40.PrefsHelper;

/**
 * 按时间过期的缓存集合类
 *
 */
public class CacheCollection<T extends TimestampedModel> {
    public static final String TAG = "CacheCollection";
    public Queue<T> queue = new ConcurrentLinkedQueue<T>();
    @Nullable
    public T latest;
    /**
     * Zero disables the interval check in passesInterval.
     */
    public long minIntervalMillis = 0L;
    public long expiryMillis;

    /**
     * The one-argument constructor sets this to true, which turns off the timestamp-repeat check.
     */
    public boolean duplicateAllowed;

    public CacheCollection(long expiryMillis) {
        this(expiryMillis, true);
    }

    public CacheCollection(long expiryMillis, boolean isDuplicateAllowed) {
        this.expiryMillis = expiryMillis;
        this.duplicateAllowed = isDuplicateAllowed;
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public int size() {
        return queue.size();
    }

    public T peek() {
        return queue.peek();
    }

    /**
     * 最近添加成员.
     *
     * @return 缓存集合中最新添加的成员（有时间戳),若集合一直为空，则返回null.
     */
    @Nullable
    public T getLatest() {
        return latest;
    }

    /**
     * Only the queue is emptied; latest survives, so the next add is still filtered against it.
     */
    public void clear(){
        queue.clear();
    }

    /**
     * 添加成员.
     *
     * 注：设置过滤时间间隔,当集合中已经有成员时，则与已添加成员比较时间戳，时间过短则不加入队列，也不更新latest。
     * 同样，过滤相同的时间戳.
     *
     * @param t 添加的成员。
     */
    public void add(T t) {
        // Both checks compare against latest before anything is queued, so a rejected item changes
        // neither the queue nor latest.
        if (t == null || !passesInterval(t)||!isNewTimestamp(t)) {
            return;
        }
        queue.add(t);
        PrefsHelper.trimExpired(queue, expiryMillis);
        latest = t;
    }

    /**
     * 返回队列里面的所有元素，并清空缓存
     */
    public List<T> drainAll() {
        // Polls until the queue is empty, so items added by another thread during the drain may be
        // included.
        List<T> result = new LinkedList<T>();
        while (true) {
            T ele = queue.poll();
            if (ele == null) {
                break;
            } else {
                result.add(ele);
            }
        }
        return result;
    }

    public List<T> toList() {
        return new ArrayList<T>(queue);
    }

    /**
     * 取最新加入的n个成员.
     *
     * @return n个member的集合
     */
    public List<T> takeLast(int num) {
        List<T> result = new ArrayList<T>(num);
        // Skips the oldest entries: with 5 queued and num 2, removeCount is 3 and items 4 and 5
        // are returned. A num above the size yields every item; a negative num fails in the
        // ArrayList constructor.
        int removeCount = queue.size() - num;
        if (removeCount < 0) {
            removeCount = 0;
        }
        int i = 0;
        for (T t : queue) {
            i++;
            if (i > removeCount) {
                result.add(t);
            }
        }

        return result;
    }

    /**
     * 过滤[startMillis, endMillis)时间戳之间的数据项.
     *
     * @param startMillis 开始时间，单位毫秒
     * @param endMillis 结束时间，单位毫秒
     * @return List<T>过滤后的集合
     */
    public List<T> getBetween(long startMillis, long endMillis) {
        Logger.log("[CacheCollection] startMillis: " + startMillis + " endMillis: " + endMillis + " size: "
                + queue.size());
        List<T> result = new LinkedList<T>();
        // Non-positive or inverted bounds give an empty list. Otherwise the window is half-open:
        // with 1000 to 2000, an item at 2000 is left out.
        if (startMillis <= 0L || endMillis <= 0L || endMillis <= startMillis) {
            return result;
        }

        for (T t : queue) {
            // NOTES: 如果结束时间点刚好是一个成员的时间点则不记录这个成员.
            if (t.getTimeStamp() >= startMillis && t.getTimeStamp() < endMillis) {
                result.add(t);
            }
        }

        return result;
    }

    /**
     * 检查是否时间戳的合法性.
     *
     * @param t 新加入的member.
     * @return 合法时返回true, 不合法返回false.
     */
    public final boolean isNewTimestamp(@NonNull T t) {
        // NOTES: 如果允许加入相同数据或者集合第一次加入数据，或者时间戳与最近加入的时间戳不同才使ti合法.
        return duplicateAllowed || latest == null || t.getTimeStamp() != latest.getTimeStamp();
    }

    /**
     * 检查是否符合时间间隔限制.
     *
     * @param t 新加入的member.
     * @return 合法时返回true, 不合法返回false.
     */
    public final boolean passesInterval(@NonNull T t) {
        // With no interval set or nothing accepted yet, every item passes.
        if (minIntervalMillis <= 0L || latest == null) {
            return true;
        }

        // With minIntervalMillis 1000 and latest at 5000, an item at 5500 (delta 500) is rejected,
        // one at 6000 passes, and one at 4000 (negative delta) also passes.
        long delta = t.getTimeStamp() - latest.getTimeStamp();

        // NOTES: delta > 0L表示新加入的member时间戳大于集合中最后一个成员的时间戳.
        if (delta <= 0L || delta >= minIntervalMillis) {
            return true;
        }

        return false;
    }

    public void setExpiryMillis(long millisExpiry) {
        this.expiryMillis = millisExpiry;
    }

    public void setDuplicateAllowed(boolean isDuplicateAllowed) {
        this.duplicateAllowed = isDuplicateAllowed;
    }

    public long getMinIntervalMillis() {
        return minIntervalMillis;
    }

    public long getExpiryMillis() {
        return expiryMillis;
    }

    /**
    * 设置成员添加的最小时间间隔，单位毫秒.
    *
     * <p>集合默没有内部成员添加操作的间隔限制，即最小时间间隔为0毫秒，通过此方法修改
     * 最小时间间隔来限制成员add的间隔频率。</p>
    *
    * @param millisInterval 最小时间间隔，单位毫秒
    */
    public void setMinIntervalMillis(long millisInterval) {
        minIntervalMillis = millisInterval;
    }

    /**
     * 过期时间，单位毫秒
     *
     */
    public boolean isOlderThan(long millisCache) {
        // Compares the head's timestamp with the wall clock: a head at now-5000 with millisCache
        // 3000 gives true. An empty queue gives false.
        T first = this.peek();
        return first != null
                && System.currentTimeMillis() - first.getTimeStamp() >= millisCache;
    }
}
