/*
 * Debounces taps with one process-wide pair of static fields, so all callers share the same
 * history.
 */
package com.melreza.minicad.utils;

/**
 * Tells a repeated tap from a new one: a call within MIN_INTERVAL ms of the previous call, with the
 * same key, is fast. Every call counts as the previous one for the next.
 */
public class FastClickUtil {

    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;
    private static String lastKey;

    public static boolean isFastClick() {
        return isFastClick("");
    }

    public static boolean isFastClick(String key) {
        long now = System.currentTimeMillis();
        // A different key never counts as fast, for example tapping A then B within 1000 ms. On
        // the first call lastKey is null, so equals gives false.
        boolean fast = now - lastClickTime < MIN_INTERVAL && key.equals(lastKey);
        lastClickTime = now;
        lastKey = key;
        return fast;
    }
}
