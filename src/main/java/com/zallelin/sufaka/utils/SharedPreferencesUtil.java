/*
 * Static access to the app's default SharedPreferences, looked up through
 * MyApplication.getInstance() on every call. Typed get overloads return the stored value or the
 * given default. Typed set overloads write one key with commit(), which writes synchronously and
 * blocks the caller until it finishes. clear empties the whole file, including every key named in
 * Config.
 */
package com.zallelin.sufaka.utils;

import android.preference.PreferenceManager;

import com.zallelin.sufaka.MyApplication;

import java.util.Map;
import java.util.Set;

public class SharedPreferencesUtil {

    /**
     * The overload is chosen by the default's static type: 0 calls the int version and 0L the long
     * one. Reading a key that was stored under another type throws ClassCastException.
     */
    public static int get(String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).getInt(key, defaultValue);
    }

    public static long get(String key, long defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).getLong(key, defaultValue);
    }

    public static float get(String key, float defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).getFloat(key, defaultValue);
    }

    public static String get(String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).getString(key, defaultValue);
    }

    public static boolean get(String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).getBoolean(key, defaultValue);
    }

    public static Map<String, ?> getAll() {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).getAll();
    }

    /**
     * The returned set should be treated as read-only.
     */
    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).getStringSet(key, defaultValue);
    }

    public static void set(String key, int value) {
        // Each setter opens its own editor and commits it, so writing several keys costs one
        // synchronous write per key.
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).edit().putInt(key, value).commit();
    }

    public static void set(String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).edit().putLong(key, value).commit();
    }

    public static void set(String key, float value) {
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).edit().putFloat(key, value).commit();
    }

    public static void set(String key, String value) {
        // A null value removes the key, so a later get returns its default.
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).edit().putString(key, value).commit();
    }

    public static void set(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).edit().putBoolean(key, value).commit();
    }

    public static void set(String key, Set<String> value) {
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).edit().putStringSet(key, value).commit();
    }

    public static void clear() {
        // Removes every stored preference, not only the Config keys, and commits at once.
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).edit().clear().commit();
    }



}
