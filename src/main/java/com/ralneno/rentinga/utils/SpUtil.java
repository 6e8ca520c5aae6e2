/*
 * Each call fetches the preferences through the application context, so the helper works from
 * anywhere without holding an instance.
 */
package com.ralneno.rentinga.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralneno.rentinga.MyApplication;

/**
 * SharedPreferences wrapper on the application context for Boolean and String values; the type of
 * the default (or of the value put) picks the getter (or the setter).
 */
public class SpUtil {
    private static final String NAME = "mj_config";

    private static SharedPreferences sp() {
        return MyApplication.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // Any value that is not a Boolean is cast to String. An Integer, for example, throws
        // ClassCastException here, while null still goes to putString.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            // A null default takes the String path, and callers must cast the returned Object
            // themselves.
            return sp().getBoolean(key, (Boolean) defaultValue);
        }
        return sp().getString(key, (String) defaultValue);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
