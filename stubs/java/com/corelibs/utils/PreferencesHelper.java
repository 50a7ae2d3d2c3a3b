// Stand-in for CoreLibs (not served): key/value and bean storage in SharedPreferences (beans as Gson JSON under their class name).
//
// The Application calls PreferencesHelper.init(this) once in onCreate.
package com.corelibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class PreferencesHelper {

    private static final String FILE = "corelibs_preferences";
    private static final Gson GSON = new Gson();
    private static SharedPreferences preferences;

    private PreferencesHelper() {
    }

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (preferences == null) {
            throw new IllegalStateException("PreferencesHelper.init(Context) was not called");
        }
        return preferences;
    }

    /** Stores String.valueOf(value). */
    public static void saveData(String key, Object value) {
        prefs().edit().putString(key, String.valueOf(value)).apply();
    }

    /** @return the stored text, or "" when the key was never saved. */
    public static String getData(String key) {
        return prefs().getString(key, "");
    }

    /** Stores the bean as JSON under its class name. */
    public static void saveData(Object bean) {
        prefs().edit().putString(bean.getClass().getName(), GSON.toJson(bean)).apply();
    }

    /** @return the bean saved with saveData(bean), or null. */
    public static <T> T getData(Class<T> type) {
        String json = prefs().getString(type.getName(), null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static void remove(Class<?> type) {
        prefs().edit().remove(type.getName()).apply();
    }
}
