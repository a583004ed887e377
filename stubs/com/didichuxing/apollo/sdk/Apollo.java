// Stand-in for the Apollo remote-toggle SDK. Toggles read a local setting (setToggle); an unset
// toggle (or a null name) answers the caller's default, off when none is given; no remote fetch.
package com.didichuxing.apollo.sdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Apollo {
    private static final Map<String, IToggle> TOGGLES = new ConcurrentHashMap<>();

    private Apollo() {
    }

    /** The local setting: turns a toggle on or off with its experiment parameters. */
    public static void setToggle(String name, boolean allow, Map<String, String> params) {
        TOGGLES.put(name, new Toggle(allow, params));
    }

    public static void clearToggles() {
        TOGGLES.clear();
    }

    public static IToggle getToggle(String name) {
        return getToggle(name, false);
    }

    public static IToggle getToggle(String name, boolean defaultValue) {
        IToggle toggle = name != null ? TOGGLES.get(name) : null;
        return toggle != null ? toggle : new Toggle(defaultValue, null);
    }

    private static final java.util.List<com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener> CACHE_LISTENERS =
            new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Adds a cache-loaded listener; the local settings are always loaded, so it is called at once. */
    public static void addCacheLoadedListener(com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener listener) {
        CACHE_LISTENERS.add(listener);
        listener.onCacheLoaded();
    }

    /** Removes a cache-loaded listener. */
    public static void removeCacheLoadedListener(com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener listener) {
        CACHE_LISTENERS.remove(listener);
    }

    static final class Toggle implements IToggle, IExperiment {
        private final boolean allow;
        private final Map<String, String> params;

        Toggle(boolean allow, Map<String, String> params) {
            this.allow = allow;
            this.params = params != null ? new HashMap<>(params) : Collections.<String, String>emptyMap();
        }

        @Override
        public boolean allow() {
            return allow;
        }

        @Override
        public IExperiment getExperiment() {
            return this;
        }

        @Override
        public org.json.JSONObject toJson() {
            org.json.JSONObject json = new org.json.JSONObject();
            try {
                json.put("params", new org.json.JSONObject(params));
            } catch (org.json.JSONException ignored) {
            }
            return json;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getParam(String key, T defaultValue) {
            String value = params.get(key);
            if (value == null) return defaultValue;
            try {
                if (defaultValue == null || defaultValue instanceof String) return (T) value;
                if (defaultValue instanceof Integer) return (T) Integer.valueOf(value.trim());
                if (defaultValue instanceof Long) return (T) Long.valueOf(value.trim());
                if (defaultValue instanceof Float) return (T) Float.valueOf(value.trim());
                if (defaultValue instanceof Double) return (T) Double.valueOf(value.trim());
                if (defaultValue instanceof Boolean) return (T) Boolean.valueOf(value.trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
            return defaultValue;
        }
    }
}
