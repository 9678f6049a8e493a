/*
 * Application singleton that owns the signed-in user. getCurrentUser builds the user lazily from
 * the minicadlogin preferences. login and saveUser replace that cache and write it back with the
 * password encrypted, and logout clears the flag, removes selected keys and drops the cache so the
 * next read reloads. getInstance returns null until onCreate has run. The class also configures
 * the shared image loader and broadcasts actions with JSON-encoded data.
 */
package com.melreza.minicad;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.melreza.minicad.pojo.User;
import com.melreza.minicad.utils.PasswordCipher;
import com.melreza.minicad.widget.DebugLog;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.oda_cad2.R;

import java.util.Date;

public class MyApp extends Application {

    private static MyApp instance;
    /**
     * Only login sets this and only logout clears it, so it is false after every process start
     * even if the preferences hold a token.
     */
    private boolean loggedIn = false;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initImageLoader();
    }

    /**
     * Lazy cache that getCurrentUser fills and saveUser replaces; null means the preferences must
     * be read again.
     */
    private User user;

    public static MyApp getInstance() {
        return instance;
    }


    /**
     * Loads from the minicadlogin preferences once, then returns the cache even if the preferences
     * change. Never returns null. A read or decrypt failure is logged and keeps the fields set
     * before it.
     * Not named getUser: Context has a getUser() returning UserHandle.
     */
    public User getCurrentUser() {
        if (user != null) {
            return user;
        }
        user = new User();
        try {
            SharedPreferences pref = getSharedPreferences("minicadlogin", MODE_PRIVATE);
            user.setName(pref.getString("username", null));
            user.setMobile(pref.getString("phone", null));
            String pass = pref.getString("password", null);
            // A missing password passes null to decrypt. If decrypt throws, the catch keeps name
            // and mobile but leaves token, avatar, VIP and end time at their defaults.
            user.setPassword(PasswordCipher.decrypt("YOUR_CIPHER_KEY", pass));
            user.setToken(pref.getString("token", null));
            user.setAvatar(pref.getString("head", null));
            user.setCadseeVip(pref.getBoolean("vip", false));
            long endTime = pref.getLong("end_time", 0);
            if (endTime != 0) {
                user.setCadseeEndTime(new Date(endTime));
            }
        } catch (Exception e) {
            DebugLog.log(e.getMessage());
        }

        return user;
    }

    public void postAction(String action, Object data) {
        sendAction(this, action, data);
    }


    /**
     * A null action sends nothing. Data goes out as a Gson JSON string extra, and the extra is
     * left off when data is null.
     */
    public static void sendAction(Context context, String action, Object data) {
        if (action != null) {
            Intent intent = new Intent("com.melreza.pcw_store.commone_action");
            intent.putExtra("action", action);
            if (data != null) {
                String json = new Gson().toJson(data);
                intent.putExtra("data", json);
            }
            context.sendBroadcast(intent);
        }
    }

    /**
     * The cache is replaced before the write, and commit writes synchronously. A null end time is
     * stored as 0.
     */
    public void saveUser(User user) {
        this.user = user;
        SharedPreferences pref = getSharedPreferences("minicadlogin", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        long endTime = user.getCadseeEndTime() != null ? toMillis(user.getCadseeEndTime()) : 0;
        editor.putString("username", user.getName()).putString("phone", user.getMobile())
                .putString("password", PasswordCipher.encrypt("YOUR_CIPHER_KEY", user.getPassword())).putString("token", user.getToken())
                .putString("head", user.getAvatar()).putBoolean("vip", user.isCadseeVip()).putLong("end_time", endTime).commit();
    }

    /**
     * Loading, failure and empty URI all show the same head-photo drawable, and images are cached
     * in memory and on disc.
     */
    private void initImageLoader() {
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.ic_head_photo)
                .showImageForEmptyUri(R.drawable.ic_head_photo)
                .showImageOnLoading(R.drawable.ic_head_photo).resetViewBeforeLoading(true).cacheInMemory(true)
                .cacheOnDisc(true).build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .imageDownloader(new UserAgentImageDownloader(this, this)).defaultDisplayImageOptions(defaultOptions).build();
        ImageLoader.getInstance().init(config);
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public static long toMillis(Date date) {
        // Null maps to 0, matching the no-end-time marker read back in getCurrentUser.
        if (date == null) {
            return 0;
        } else {
            return date.getTime();
        }
    }

    public void login(User user) {
        this.loggedIn = true;
        saveUser(user);
    }

    public void logout() {
        loggedIn = false;
        // Only password, vip and head are removed from minicadlogin. Username, phone, token and
        // end_time stay there and are reloaded by the next getCurrentUser.
        getSharedPreferences("minicadlogin", MODE_PRIVATE).edit().remove("password").remove("vip").remove("head").commit();
        getSharedPreferences("mini_cad", MODE_PRIVATE).edit().remove("token").remove("is_login").remove("is_vip").commit();
        // The next getCurrentUser reloads whatever remains in the preferences.
        user = null;
    }
}
