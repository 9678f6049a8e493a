/*
 * Sends usage reports through ApiClient, each with an event id and the seconds since
 * lastActiveTime, and runs a two-minute heartbeat timer. startHeartbeat and stopHeartbeat are
 * reference-counted, so calls must be paired, and the timer runs while the count is above zero.
 * markActive and resetActiveTime both set lastActiveTime to now.
 */
package com.melreza.minicad.utils;

import okhttp3.ResponseBody;
import retrofit2.Callback;

import com.melreza.minicad.MyApp;
import com.melreza.minicad.api.ApiClient;

import java.util.Timer;
import java.util.TimerTask;

public class UsageStats {

    /**
     * Stays 0 until first set, so a report sent before then measures seconds since the epoch.
     */
    static long lastActiveTime = 0;
    private static TimerTask heartbeatTask;
    private static Timer heartbeatTimer;

    /**
     * Sends nothing, and never calls the callback, when no network is active. An absent mobile
     * number is sent as "".
     */
    static void sendReport(String id, long length, Callback<ResponseBody> callback) {
        if (DeviceUtils.isNetworkAvailable()) {
            String mobile = MyApp.getInstance().getCurrentUser().getMobile();
            if (mobile == null)
                mobile = "";

            ApiClient.getInstance().reportUsage(id, mobile, DeviceUtils.getVersionName(), DeviceUtils.getDeviceUuid(),
                    3, length).enqueue(callback);
        }
    }

    public static void markActive() {
        lastActiveTime = System.currentTimeMillis();
    }

    private static int refCount = 0;

    /**
     * The first call builds a new Timer and task firing after 120 s and then every 120 s, and
     * later calls only raise the count. New objects are needed each time because a cancelled Timer
     * cannot be scheduled again.
     */
    public static void startHeartbeat() {
        if (refCount == 0) {
            heartbeatTask = new HeartbeatTask();
            heartbeatTimer = new Timer();
            heartbeatTimer.schedule(heartbeatTask, 120 * 1000, 120 * 1000);
        }
        refCount += 1;
    }

    /**
     * Cancels both the timer and the task once the count returns to zero.
     */
    public static void stopHeartbeat() {
        refCount -= 1;
        if (refCount == 0) {
            heartbeatTimer.cancel();
            heartbeatTask.cancel();
        }
    }

    /**
     * Sends event "3:1" and ignores the outcome through EmptyCallback.
     */
    public static void reportSessionEnd() {
        sendReport("3:1", (System.currentTimeMillis() - lastActiveTime) / 1000, new EmptyCallback());
    }

    public static void resetActiveTime() {
        lastActiveTime = System.currentTimeMillis();
    }

    /**
     * Sends event "4:1" and hands the outcome to the caller's callback.
     */
    public static void reportWithCallback(Callback<ResponseBody> callback) {
        sendReport("4:1", (System.currentTimeMillis() - lastActiveTime) / 1000, callback);
    }

}
