/*
 * Builds a tree of interceptor invocations for one call to measure each interceptor's own time.
 * push opens a node under the current one with a start time, and the pop methods stamp end times
 * while climbing back to the parent. getNodes flattens the tree depth-first, computes each node's
 * self time and caches the list, which getTimings and describe then report. Pushes and pops must
 * balance, and getNodes should run only once every node is closed, because the cached list is
 * never rebuilt.
 */
package o50;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import okhttp3.Interceptor;

/**
 * 记录各Interceptor的自身耗时
 */
public class InterceptorTimeline {
    /**
     * One interceptor invocation; times come from SystemClock.uptimeMillis, and selfTime stays 0
     * until getNodes fills it.
     */
    public static class Node {
        public long startTime;
        public long endTime;
        public long selfTime;
        public Interceptor interceptor;
        public Node parent;
        public List<Node> children = new ArrayList<>();
    }

    /**
     * Cached by the first getNodes call; nodes pushed later never appear in it.
     */
    public List<Node> nodes;
    public Node root;
    public Node current;

    public void push(Interceptor interceptor) {
        Node node = new Node();
        node.interceptor = interceptor;
        node.startTime = SystemClock.uptimeMillis();

        // A push after everything has been popped starts a new root, replacing the earlier tree.
        if (current == null) {
            current = node;
            root = current;
        } else {
            current.children.add(node);
            node.parent = current;

            current = node;
        }
    }

    public Node getRoot() {
        return root;
    }

    public List<Node> getNodes() {
        if (nodes != null) {
            return nodes;
        }

        List<Node> result = new ArrayList<>();
        if (root != null) {
            Stack<Node> stack = new Stack<>();
            stack.push(root);

            while (!stack.isEmpty()) {
                final Node node = stack.pop();
                if (node == null) continue;

                result.add(node);

                // 自身耗时 = 总耗时 - 各子节点的总耗时
                node.selfTime = node.endTime - node.startTime;
                // Children are pushed in reverse so they pop in insertion order, giving pre-order.
                // Example: parent 0..100 with children 10..40 and 50..70 gives 100 - 30 - 20 = 50.
                for (int i = node.children.size() - 1; i >= 0; --i) {
                    Node child = node.children.get(i);
                    node.selfTime -= (child.endTime - child.startTime);
                    stack.push(child);
                }
            }
        }

        this.nodes = result;
        return result;
    }

    public Node getCurrent() {
        return current;
    }

    public Map<String, Long> getTimings() {
        Map<String, Long> timings = new HashMap<>();
        for (Node node : getNodes()) {
            // A node never popped keeps endTime 0, so its self time is negative and it is skipped.
            if (node.selfTime >= 0) {
                // Keyed by class name, so two interceptors of one class overwrite each other and
                // the later one in pre-order wins.
                timings.put(node.interceptor.getClass().getName(), node.selfTime);
            }
        }
        return timings;
    }

    public String describe() {
        StringBuilder builder = new StringBuilder();
        for (Node node : getNodes()) {
            if (node.selfTime >= 0) {
                builder.append(node.interceptor.getClass().getName());
                builder.append(":");
                builder.append(node.selfTime);
                builder.append(",");
            }
        }

        // Drops the trailing comma; an empty builder gives index -1 and nothing is removed.
        int index = builder.length() - 1;
        if (index >= 0) {
            builder.deleteCharAt(index);
        }

        return builder.toString();
    }

    /**
     * Needs an open node; with current null this throws NullPointerException.
     */
    public void popInterceptor() {
        current.endTime = SystemClock.uptimeMillis();
        current = current.parent;
    }

    /**
     * Closes the nodes above the one for this interceptor, matched by identity, and leaves that
     * node open; if none matches, every node is closed.
     */
    public void popUntil(Interceptor interceptor) {
        while (current != null && current.interceptor != interceptor) {
            current.endTime = SystemClock.uptimeMillis();
            current = current.parent;
        }
    }

    /**
     * Closes every open node from the innermost up to the root.
     */
    public void popAll() {
        while (current != null) {
            current.endTime = SystemClock.uptimeMillis();
            current = current.parent;
        }
    }
}
