/*
 * Maps URLs to names and to DownloadInfo records through a tree keyed by URL parts. splitUrl turns
 * a URL into a queue of scheme, host and path segments. addEntry and addInfo walk that queue from
 * the root, creating missing nodes, and getName and getModule walk it again to read the last node.
 * Every walk holds the static LOCK, which all router instances share. Leaves are the nodes whose
 * children list is null.
 */
package app.download2;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

public class UrlRouter {
    public static final Object LOCK = new Object();
    /**
     * Sentinel node with key "root"; its direct children are keyed by scheme.
     */
    public UrlNode root;

    public UrlRouter() {
        root = new UrlNode();
        root.key = "root";
        root.children = new ArrayList<>();
    }

    public static class UrlNode {
        public String name;
        public String key;
        public ArrayList<UrlNode> children;
        public DownloadInfo info;

        public static String getName(UrlNode node) {
            return node.name;
        }

        public static String setName(UrlNode node, String name) {
            node.name = name;
            return name;
        }

        public static DownloadInfo getInfo(UrlNode node) {
            return node.info;
        }

        public static DownloadInfo setInfo(UrlNode node, DownloadInfo info) {
            node.info = info;
            return info;
        }
    }

    public String getName(String url) {
        synchronized (LOCK) {
            Queue<String> queue = splitUrl(url);
            UrlNode node = root;
            String key;
            do {
                key = queue.peek();
                int size = queue.size();
                if (node.children == null) {
                    return null;
                }
                for (UrlNode child : node.children) {
                    if (child.key.equals(key)) {
                        node = child;
                        queue.poll();
                        break;
                    }
                }
                // The queue shrinks only when a child matched, so an unchanged size means this
                // part has no node.
                if (size == queue.size()) {//not change
                    return null;
                }
                if (queue.size() <= 0) {
                    break;
                }
            } while (true);
            return UrlNode.getName(node);
        }
    }

    /**
     * A node found on the way is reused unchanged, so adding the same URL again keeps its first
     * name. New intermediate nodes get an empty children list, and only the last new node gets the
     * name.
     */
    public void addEntry(String url, String name) {
        synchronized (LOCK) {
            Queue<String> queue = splitUrl(url);
            UrlNode node = root;
            while (true) {
                String key = queue.poll();
                UrlNode n = findChild(node, key);
                if (n == null) {
                    n = new UrlNode();
                    n.key = key;
                    if (queue.size() != 0) {//toIntermediate,need children to store sub-path
                        n.children = new ArrayList<>();
                    } else {
                        UrlNode.setName(n, name);
                    }
                    // Needed when the path passes through a former leaf, which was created with
                    // null children.
                    if (node.children == null) {
                        node.children = new ArrayList<>();
                    }
                    node.children.add(n);
                }
                node = n;
                if (queue.size() <= 0) {
                    break;
                }
            }
        }
    }

    /**
     * Only direct children match, as in getName and getModule. Comparison is case-sensitive.
     */
    public final UrlNode findChild(UrlNode node, String key) {
        if (node.children == null) {
            return null;
        }
        for (UrlNode n : node.children) {
            if (n.key.equals(key)) {
                return n;
            }
        }
        return null;
    }

    /**
     * splitUrl to queue,elements contain Scheme, host, ,pathSegments
     */
    public final Queue<String> splitUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        List<String> paths = uri.getPathSegments();

        Queue<String> queue = new LinkedBlockingDeque<>();
        queue.add(scheme);
        queue.add(host);
        for (String path : paths) {
            queue.add(path);
        }
        return queue;
    }

    /**
     * Same walk as addEntry, but the DownloadInfo goes on the last newly created node; an existing
     * node keeps its earlier info.
     */
    public void addInfo(String url, DownloadInfo downloadInfo) {
        synchronized (LOCK) {
            Queue<String> queue = splitUrl(url);
            UrlNode node = root;
            while (true) {
                String key = queue.poll();
                UrlNode n = findChild(node, key);
                if (n == null) {
                    n = new UrlNode();
                    n.key = key;
                    if (queue.size() != 0) {
                        n.children = new ArrayList<>();
                    } else {
                        UrlNode.setInfo(n, downloadInfo);
                    }
                    if (node.children == null) {
                        node.children = new ArrayList<>();
                    }
                    node.children.add(n);
                }
                node = n;
                if (queue.size() <= 0) {
                    break;
                }
            }
        }
    }

    public DownloadInfo getModule(String url) {
        synchronized (LOCK) {
            Queue<String> queue = splitUrl(url);
            UrlNode node = root;
            String key;
            do {
                key = queue.peek();
                int size = queue.size();
                for (UrlNode child : node.children) {
                    if (child.key.equals(key)) {
                        node = child;
                        queue.poll();
                        break;
                    }
                }
                if (size == queue.size()) {//not change
                    return null;
                }
                // The key check keeps the root from counting as a leaf.
                if (!node.key.equalsIgnoreCase("root") && node.children == null) { //only leafNode store downloadInfo
                    return UrlNode.getInfo(node);
                }
                if (queue.size() <= 0) {
                    break;
                }
            } while (true);
            return UrlNode.getInfo(node);
        }
    }

}
