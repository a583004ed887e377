/*
 * Keeps items in insertion order with a cap on their count: adding to a full buffer drops the
 * oldest items first and hands each one to the optional eviction listener. Items are read back one
 * at a time or all together, either by draining or by copying.
 */
package app.track.store;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

/**
 * 有大小限制的缓存集合类
 *
 */
public class BoundedBuffer<T> {
    public int capacity;
    public Deque<T> items = new LinkedList<T>();
    public EvictionListener<T> listener;

    /**
     * A capacity of zero or below leaves the field at 0, which add treats as no limit.
     */
    public BoundedBuffer(int capacity) {
        if (capacity > 0) {
            this.capacity = capacity;
        }
    }

    public BoundedBuffer(int capacity, EvictionListener<T> disposalListener) {
        this(capacity);

        if (disposalListener != null) {
            this.listener = disposalListener;
        }

    }

    public void clear(){
        items.clear();
    }

    public int size() {
        return items.size();
    }

    public void add(T t) {
        if (t != null) {
            // Loops rather than removing once, so a lowered capacity is honoured: with capacity 2
            // and 4 held items, two are evicted before the new one goes in.
            while (capacity > 0 && items.size() >= capacity) {
                T item  = items.poll();
                if(listener != null){
                    listener.onEvict(item);
                }
            }
            items.add(t);
        }

    }

    public T peekLast() {
        return items.peekLast();
    }

    public T peek() {
        return items.peek();
    }

    public T pollFirst() {
        return items.pollFirst();
    }

    public List<T> drainAll() {
        List<T> result = new ArrayList<T>(items.size());
        // Stops at the first null, which works because add never stores a null.
        while (items.peek() != null) {
            result.add(items.poll());
        }
        return result;
    }

    public List<T> snapshot() {
        return new ArrayList<T>(items);
    }

    public interface EvictionListener<T> {
        public void onEvict(T t);
    }
}
