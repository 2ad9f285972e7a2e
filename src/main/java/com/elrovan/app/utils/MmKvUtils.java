package com.elrovan.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store for texts fetched at start (the agreements, the open effect's detail).
 * Kept in SharedPreferences, since MMKV's native library cannot load under Robolectric; values
 * are stored as text.
 */
public class MmKvUtils {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        preferences.edit().putString(key, value == null ? null : value.toString()).apply();
    }

    /**
     * The stored text, or defaultValue when the key is absent.
     */
    public static Object get(String key, Object defaultValue) {
        return preferences.contains(key) ? preferences.getString(key, null) : defaultValue;
    }

    public static void clearAll() {
        preferences.edit().clear().apply();
    }
}
