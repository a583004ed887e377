// Stand-in for the navigation SDK's bounded queue: keeps the newest entries, dropping the oldest.
package com.didi.hawaii.utils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LimitedQueue<T> {
    private final int capacity;
    private final LinkedList<T> items = new LinkedList<>();

    public LimitedQueue(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void add(T item) {
        items.addLast(item);
        while (items.size() > capacity) {
            items.removeFirst();
        }
    }

    public synchronized void clear() {
        items.clear();
    }

    public synchronized List<T> toList() {
        return new ArrayList<>(items);
    }
}
