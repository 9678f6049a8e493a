/*
 * Delayed startup step posted by StartActivity. When the stored version code differs from the
 * current one, it stores the new code and sets firstLeft and firstOne to 1. Drawings are imported
 * on every run. It then opens MainActivity and finishes the start screen, so Back does not return
 * to it.
 */
package com.melreza.minicad;

import android.content.Intent;

import com.melreza.minicad.ui.MainActivity;
import com.melreza.minicad.utils.AppPrefs;
import com.melreza.minicad.utils.DeviceUtils;

class StartupRunnable implements Runnable {

    final StartActivity activity;

    StartupRunnable(StartActivity activity) {
        this.activity = activity;
    }

    public void run() {
        int currentVersion = DeviceUtils.getVersionCode();
        int version = AppPrefs.getVersion(activity.activityContext);
        if (version != currentVersion) {
            AppPrefs.setVersion(activity.activityContext, currentVersion);
            AppPrefs.setFirstLeft(activity.activityContext, 1);
            AppPrefs.setFirstOne(activity.activityContext, 1);
            activity.initDrawings();
        } else {
            activity.initDrawings();
        }

        Intent intent = new Intent(activity, MainActivity.class);
        if (intent != null) {
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
