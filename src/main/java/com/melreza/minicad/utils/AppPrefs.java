/*
 * Stores and reads app settings and session values in one private SharedPreferences file named
 * "mini_cad", with each getter and setter pair sharing one fixed key. Every setter writes with
 * apply, which persists in the background, except setAppStart, which uses commit and writes on the
 * calling thread. Getters fall back to null, 0 or false when a key has never been written.
 */
package com.melreza.minicad.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melreza.minicad.pojo.DwgDownload;

public class AppPrefs {
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mini_cad", Context.MODE_PRIVATE);
    }

    /**
     * Only ever writes true; no method in this class clears the flag.
     */
    public static void setLoggedIn(Context context) {
        prefs(context).edit().putBoolean("is_login", true).apply();
    }

    public static void setVip(Context context, boolean isVip) {
        prefs(context).edit().putBoolean("is_vip", isVip).apply();
    }

    /**
     * Returns null until setToken has stored a value.
     */
    public static String getToken(Context context) {
        return prefs(context).getString("token", null);
    }

    public static void setToken(Context context, String token) {
        prefs(context).edit().putString("token", token).apply();
    }

    /**
     * "first_left" and "first_one" are separate keys, and each of their getters returns 0 while
     * unset.
     */
    public static void setFirstLeft(Context context, int left) {
        prefs(context).edit().putInt("first_left", left).apply();
    }

    public static int getFirstOne(Context context) {
        return prefs(context).getInt("first_one", 0);
    }

    public static void setFirstOne(Context context, int one) {
        prefs(context).edit().putInt("first_one", one).apply();
    }

    public static int getFirstLeft(Context context) {
        return prefs(context).getInt("first_left", 0);
    }

    public static int getVersion(Context context) {
        return prefs(context).getInt("version", 0);
    }

    public static void setVersion(Context context, int version) {
        prefs(context).edit().putInt("version", version).apply();
    }

    /**
     * The download is kept as the string from its toJSON, and getDwgDownload rebuilds it through
     * the DwgDownload string constructor.
     */
    public static void setDwgDownload(Context context, DwgDownload download) {
        prefs(context).edit()
                .putString("dwg_download", download.toJSON())
                .apply();
    }

    /**
     * Returns null when nothing was stored, so callers must check before use.
     */
    public static DwgDownload getDwgDownload(Context context) {
        String json = prefs(context).getString("dwg_download", null);
        return json != null ? new DwgDownload(json) : null;
    }

    public static void setDailyPushOpen(Context context, boolean isOpen) {
        prefs(context).edit()
                .putBoolean("daily_push_open", isOpen)
                .apply();
    }

    public static boolean isDailyPushOpen(Context context) {
        return prefs(context).getBoolean("daily_push_open", false);
    }

    public static void setLineWidthDisplay(Context context, boolean isOpen) {
        prefs(context).edit()
                .putBoolean("line_width_display", isOpen)
                .apply();
    }

    public static boolean isLineWidthDisplay(Context context) {
        return prefs(context).getBoolean("line_width_display", false);
    }

    public static void setShowAllFont(Context context, boolean isOpen) {
        prefs(context).edit()
                .putBoolean("show_all_font", isOpen)
                .apply();
    }

    public static boolean isShowAllFont(Context context) {
        return prefs(context).getBoolean("show_all_font", false);
    }

    /**
     * commit blocks until the value is written, and its boolean result is dropped, unlike the
     * apply calls above.
     */
    public static void setAppStart(Context context, long start) {
        prefs(context).edit().putLong("app_start", start).commit();
    }
}
