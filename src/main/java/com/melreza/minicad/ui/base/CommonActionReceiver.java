/*
 * Broadcast receiver that reads the string extra "action" and passes it, with the context and
 * intent, to the owning activity's onCommonAction. It then passes the action to DebugLog.log with
 * the tag "broadcast". The action is null when the intent lacks that extra.
 */
package com.melreza.minicad.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melreza.minicad.widget.DebugLog;

class CommonActionReceiver extends BroadcastReceiver {
    final ReceiverBaseActivity activity;

    CommonActionReceiver(ReceiverBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("action");
        activity.onCommonAction(action, context, intent);
        DebugLog.log("broadcast", action);
    }
}
