/*
 * Wraps one named SharedPreferences file. getInstance makes a new wrapper on every call, but
 * Android returns one preferences object per name, so wrappers of the same name see each other's
 * writes.
 */
package com.zalvanor.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvanor.app.MyApplication;

/**
 * One SharedPreferences file of the app, by name.
 */
public class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(String spName) {
        sp = MyApplication.getInstance().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String spName) {
        return new SPUtils(spName);
    }

    public String getString(String key) {
        // A missing key reads as "".
        return sp.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void put(String key, String value) {
        // apply changes the in-memory value at once and writes it to disk in the background.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
