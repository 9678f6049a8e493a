/*
 * Handles the reply to the daily push request, using the receiver and context it was built with. A
 * returned download gets a drawing name and the local receipt time, and is written to AppPrefs.
 * Then receiver.showNotification and receiver.scheduleDailyPush run, in that order. An error only
 * schedules the next push.
 */
package com.melreza.minicad.receiver;

import android.content.Context;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.pojo.DwgDownload;
import com.melreza.minicad.utils.AppPrefs;
import com.melreza.minicad.utils.FileUtils;

class DailyPushInfoCallback extends ApiCallback<DwgDownload> {

    /**
     * This receiver provides both the notification and the scheduling, so the callback has no
     * timing logic of its own.
     */
    final DailyPushReceiver receiver;
    final Context context;

    DailyPushInfoCallback(DailyPushReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onSuccess(DwgDownload download) {
        // A null body does nothing, including not scheduling the next push.
        if (download != null) {
            // Forces a .dwg suffix so the stored name is recognised as a drawing and
            // showNotification can strip it.
            if (!FileUtils.isDwgFile(download.getName())) {
                // For example, a name plan that isDwgFile rejects is stored as plan.dwg.
                download.setName(download.getName() + ".dwg");
            }
            // The receipt time is in milliseconds since the epoch and is taken on this device, not
            // from the reply.
            download.setTime(System.currentTimeMillis());
            // Saved before the notification is posted, so the screen it opens finds the new
            // download.
            AppPrefs.setDwgDownload(context, download);
            receiver.showNotification(context, download.getName());
            receiver.scheduleDailyPush(context);
        }
    }

    @Override
    public void onError(AppError error) {
        // A failed fetch still sets the next push, so one failure does not end them.
        receiver.scheduleDailyPush(context);
    }
}
