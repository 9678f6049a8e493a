/*
 * Wraps logcat debug output so every call shares one tag. The one-argument form passes its message
 * through String.valueOf, so a null prints as "null".
 */
package com.melreza.minicad.widget;

import android.util.Log;

/**
 * Debug output to logcat under the tag "minicad".
 */
public class DebugLog {
    private static final String TAG = "minicad";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String name, String message) {
        Log.d(TAG, name + ": " + message);
    }
}
