/*
 * Static typed get and set wrappers over the application's default SharedPreferences, looked up
 * again on every call. Getters return defValue when the key is absent. Every write uses commit,
 * which persists synchronously on the calling thread and returns a success flag that these methods
 * discard.
 */
package com.cc.aiways.utils;

import android.preference.PreferenceManager;

import com.cc.aiways.AiwaysApplication;

import java.util.Map;
import java.util.Set;

public class SharedPreferencesUtil {

    /**
     * The overload is chosen by defValue's type: get(key, 0) reads an int, and get(key, 0L) reads
     * a long. Reading a key stored with a different type throws ClassCastException.
     */
    public static int get(String key, int defValue) {
        // Relies on AiwaysApplication.getInstance() returning a live context; if it returns null,
        // the lookup fails.
        return PreferenceManager.getDefaultSharedPreferences(
                AiwaysApplication.getInstance()).getInt(key, defValue);
    }

    public static long get(String key, long defValue) {
        return PreferenceManager.getDefaultSharedPreferences(
                AiwaysApplication.getInstance()).getLong(key, defValue);
    }

    public static float get(String key, float defValue) {
        return PreferenceManager.getDefaultSharedPreferences(
                AiwaysApplication.getInstance()).getFloat(key, defValue);
    }

    public static String get(String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(
                AiwaysApplication.getInstance()).getString(key, defValue);
    }

    public static boolean get(String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(
                AiwaysApplication.getInstance()).getBoolean(key, defValue);
    }

    /**
     * The returned map reflects the stored values and must not be modified.
     */
    public static Map<String, ?> getAll() {
        return PreferenceManager.getDefaultSharedPreferences(
                AiwaysApplication.getInstance()).getAll();
    }


    /**
     * Under the SharedPreferences contract the returned set must not be modified, so copy it
     * before changing it.
     */
    public static Set<String> getStringSet(String key, Set<String> defValues) {
        return PreferenceManager.getDefaultSharedPreferences(
                AiwaysApplication.getInstance()).getStringSet(key, defValues);
    }

    /**
     * commit's boolean result is dropped, so a failed write goes unnoticed by the caller.
     */
    public static void set(String key, int value) {
        PreferenceManager
                .getDefaultSharedPreferences(AiwaysApplication.getInstance())
                .edit().putInt(key, value).commit();
    }

    public static void set(String key, long value) {
        PreferenceManager
                .getDefaultSharedPreferences(AiwaysApplication.getInstance())
                .edit().putLong(key, value).commit();
    }

    public static void set(String key, float value) {
        PreferenceManager
                .getDefaultSharedPreferences(AiwaysApplication.getInstance())
                .edit().putFloat(key, value).commit();
    }

    /**
     * A null value removes the key, so a later get returns defValue.
     */
    public static void set(String key, String value) {
        PreferenceManager
                .getDefaultSharedPreferences(AiwaysApplication.getInstance())
                .edit().putString(key, value).commit();
    }

    public static void set(String key, boolean value) {
        PreferenceManager
                .getDefaultSharedPreferences(AiwaysApplication.getInstance())
                .edit().putBoolean(key, value).commit();
    }

    /**
     * A null set removes the key; the set passed in should not be modified afterwards.
     */
    public static void set(String key, Set<String> values) {
        PreferenceManager
                .getDefaultSharedPreferences(AiwaysApplication.getInstance())
                .edit().putStringSet(key, values).commit();
    }

    /**
     * Removes every key in this preferences file at once, not only keys written through this
     * class.
     */
    public static void clear() {
        PreferenceManager
                .getDefaultSharedPreferences(AiwaysApplication.getInstance())
                .edit().clear().commit();
    }

}
