// Stands for MMKV (Tencent's memory-mapped key-value store), whose served form loads native code
// for Android only. Each MMKV id is kept in a SharedPreferences file "mmkv_<id>"; Parcelables are
// stored as Base64 of their Parcel, with their class name.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;
    private static final String PARCEL = "\u0001parcel:";

    private static Context context;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String id) {
        return mmkvWithID(id, SINGLE_PROCESS_MODE);
    }

    public static MMKV mmkvWithID(String id, int mode) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE));
    }

    public int importFromSharedPreferences(SharedPreferences sp) {
        Map<String, ?> all = sp.getAll();
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> e : all.entrySet()) {
            Object v = e.getValue();
            if (v instanceof String) editor.putString(e.getKey(), (String) v);
            else if (v instanceof Integer) editor.putInt(e.getKey(), (Integer) v);
            else if (v instanceof Long) editor.putLong(e.getKey(), (Long) v);
            else if (v instanceof Float) editor.putFloat(e.getKey(), (Float) v);
            else if (v instanceof Boolean) editor.putBoolean(e.getKey(), (Boolean) v);
            else if (v instanceof Set) editor.putStringSet(e.getKey(), (Set<String>) v);
        }
        editor.commit();
        return all.size();
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            String data = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
            return prefs.edit().putString(key, PARCEL + value.getClass().getName() + ":" + data).commit();
        } finally {
            parcel.recycle();
        }
    }

    public boolean encode(String key, Set<String> value) {
        return prefs.edit().putStringSet(key, value).commit();
    }

    /** A copy of the stored set of [key], or defaultValue when there is none. */
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Set<String> stored = prefs.getStringSet(key, null);
        return stored != null ? new java.util.HashSet<>(stored) : defaultValue;
    }

    public String decodeString(String key) {
        return prefs.getString(key, null);
    }

    /** The stored Parcelable of [key], or null when there is none or it cannot be read back. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        Object raw = prefs.getAll().get(key);
        if (!(raw instanceof String) || !((String) raw).startsWith(PARCEL)) return null;
        String rest = ((String) raw).substring(PARCEL.length());
        int colon = rest.indexOf(':');
        Parcel parcel = Parcel.obtain();
        try {
            Class<?> cls = Class.forName(rest.substring(0, colon));
            if (tClass != null && !tClass.isAssignableFrom(cls)) return null;
            byte[] bytes = Base64.decode(rest.substring(colon + 1), Base64.NO_WRAP);
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) cls.getField("CREATOR").get(null);
            return (T) creator.createFromParcel(parcel);
        } catch (Exception e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public boolean containsKey(String key) {
        return prefs.contains(key);
    }

    public String[] allKeys() {
        Set<String> keys = prefs.getAll().keySet();
        return keys.isEmpty() ? null : keys.toArray(new String[0]);
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }

    @Override public Map<String, ?> getAll() { return prefs.getAll(); }
    @Override public String getString(String key, String defValue) {
        Object v = prefs.getAll().get(key);
        return v instanceof String ? (String) v : defValue;
    }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) {
        Object v = prefs.getAll().get(key);
        return v instanceof Integer ? (Integer) v : defValue;
    }
    @Override public long getLong(String key, long defValue) {
        Object v = prefs.getAll().get(key);
        return v instanceof Long ? (Long) v : defValue;
    }
    @Override public float getFloat(String key, float defValue) {
        Object v = prefs.getAll().get(key);
        return v instanceof Float ? (Float) v : defValue;
    }
    @Override public boolean getBoolean(String key, boolean defValue) {
        Object v = prefs.getAll().get(key);
        return v instanceof Boolean ? (Boolean) v : defValue;
    }
    @Override public boolean contains(String key) { return prefs.contains(key); }
    @Override public Editor edit() { return this; }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.unregisterOnSharedPreferenceChangeListener(l); }

    @Override public MMKV putString(String key, String value) { prefs.edit().putString(key, value).commit(); return this; }
    @Override public MMKV putStringSet(String key, Set<String> values) { prefs.edit().putStringSet(key, values).commit(); return this; }
    @Override public MMKV putInt(String key, int value) { prefs.edit().putInt(key, value).commit(); return this; }
    @Override public MMKV putLong(String key, long value) { prefs.edit().putLong(key, value).commit(); return this; }
    @Override public MMKV putFloat(String key, float value) { prefs.edit().putFloat(key, value).commit(); return this; }
    @Override public MMKV putBoolean(String key, boolean value) { prefs.edit().putBoolean(key, value).commit(); return this; }
    @Override public MMKV remove(String key) { prefs.edit().remove(key).commit(); return this; }
    @Override public MMKV clear() { prefs.edit().clear().commit(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
