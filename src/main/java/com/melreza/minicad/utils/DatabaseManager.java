/*
 * Keeps one lazily opened greenDAO session for the whole process behind an eagerly created
 * singleton. getDaoSession returns null until init has run.
 */
package com.melreza.minicad.utils;

import android.app.Application;

import com.melreza.minicad.pojo.DaoMaster;
import com.melreza.minicad.pojo.DaoSession;

/**
 * Holds the one greenDAO session of the app. init must run before getDaoSession; StartActivity,
 * DwgActivity and the Wi-Fi server call it, and a second call keeps the session already open.
 */
public class DatabaseManager {

    private static final DatabaseManager instance = new DatabaseManager();

    private DaoSession daoSession;

    public static DatabaseManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        if (daoSession != null) return;
        // Opens or creates the "minicad.db" file through greenDAO's development helper, and
        // newSession binds DAOs to that writable database.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(application, "minicad.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
