/*
 * Timer task that, on each run, reports event "2:1" with the seconds elapsed since
 * UsageStats.lastActiveTime, through a HeartbeatCallback.
 */
package com.melreza.minicad.utils;

import java.util.TimerTask;

final class HeartbeatTask extends TimerTask {
    @Override
    public void run() {
        UsageStats.sendReport("2:1", (System.currentTimeMillis() - UsageStats.lastActiveTime) / 1000,
                new HeartbeatCallback(this));

    }
}
