/*
 * Drives the daily-drawing push. An alarm broadcast reaches onReceive, which asks the API client
 * for the day's drawing and hands the result to a callback built with this receiver and the
 * context. scheduleDailyPush and showNotification are package-private and final so that callback
 * can use them. Each alarm fires once, so the chain continues only as long as every run schedules
 * the next one. The notification opens the daily drawing screen.
 */
package com.melreza.minicad.receiver;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.ui.DailyDrawingActivity;
import com.melreza.minicad.utils.FileUtils;
import com.oda_cad2.R;

import java.util.Calendar;

public class DailyPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Each alarm fetches the drawing. The next alarm is set from the callback, after a
        // successful download or an error.
        ApiClient.getInstance().getDailyDrawing().enqueue(new DailyPushInfoCallback(this, context));
    }

    final void scheduleDailyPush(Context context) {
        // next push: tomorrow at 9 o'clock, random minute
        Calendar calendar = Calendar.getInstance();
        // The day is added first; then only hour and minute are overwritten, and seconds and
        // milliseconds carry over from now. Example: now 14:05:30 on the 3rd gives the 4th at
        // 09:MM:30.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        // Math.random is in [0, 1), so the minute ranges from 1 to 60. Minute 60 is rolled over by
        // the lenient Calendar to 10:00.
        calendar.set(Calendar.MINUTE, (int) (Math.random() * 60) + 1);
        Intent intent = new Intent(context, DailyPushReceiver.class);
        // The same request code and an equal Intent with flags 0 give back the same PendingIntent.
        // Setting the alarm again therefore replaces any pending one from here instead of adding a
        // second.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 1001, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires on wall-clock time and wakes the device. On Android 4.4 and later,
        // set() is inexact, so delivery may be somewhat late.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    final void showNotification(Context context, String fileName) {
        // Only names that isDwgFile accepts lose their extension, e.g. "plan.dwg" becomes "plan".
        // Other names are shown as they are.
        fileName = FileUtils.isDwgFile(fileName) ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName;
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle("每日一图")
                .setContentText(fileName)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL);
        Intent intent = new Intent(context, DailyDrawingActivity.class);
        // A request code taken from uptimeMillis keeps this PendingIntent apart from earlier ones.
        // Notification id 0 makes each new daily notification replace the previous one.
        mBuilder.setContentIntent(PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, mBuilder.build());
    }
}
