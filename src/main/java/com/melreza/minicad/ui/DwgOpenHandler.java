/*
 * Runs on the looper of the thread that created it and writes straight into DwgActivity's fields:
 * progress views, mView and orbitMode. Success turns orbitMode on and reports the drawing. Both
 * failures hide all progress views and wait on a blocking dialog.
 */
package com.melreza.minicad.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.oda_cad2.R;

/**
 * Drives the progress UI from msg.what: 1, 2, -2 and -3 have their own branches, and any other
 * value shows the waiting state.
 */
class DwgOpenHandler extends Handler {
    final DwgActivity activity;

    DwgOpenHandler(DwgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {//刷新进度
            // For arg1 = 45 the bar reads 45, and for arg1 = 100 it is filled and then hidden.
            // This branch never makes the bar visible.
            activity.progressBar.setProgress(msg.arg1);
            // An arg1 of 100 or more also hides the bar, so no separate done message is needed.
            if (msg.arg1 >= 100) {
                activity.progressBar.setVisibility(View.GONE);
            }
        } else if (msg.what == 2) {//打开完成
            activity.progressBar2.setVisibility(View.GONE);
            activity.progressTitle.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.GONE);
            // orbitMode is set before reportDrawing, so that call already sees it on.
            activity.orbitMode = true;
            activity.reportDrawing();
        } else if (msg.what == -2) {//渲染失败
            // Every branch except the default one hides all three progress views.
            activity.progressBar2.setVisibility(View.GONE);
            activity.progressTitle.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.GONE);

            // Both failure dialogs end the activity once their button is pressed.
            new android.support.v7.app.AlertDialog.Builder(activity.activityContext).setMessage(R.string.render_fail).setCancelable(false).setPositiveButton(android.R.string.ok, new RenderFailDismissListener(this)).show();
        } else if (msg.what == -3) {//打开失败
            activity.progressBar2.setVisibility(View.GONE);
            activity.progressTitle.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.GONE);

            // With setCancelable(false), neither dialog closes on back or an outside tap; only the
            // OK button closes it.
            new android.support.v7.app.AlertDialog.Builder(activity.activityContext).setMessage(R.string.file_open_fail).setCancelable(false).setPositiveButton(android.R.string.ok, new OpenFailDismissListener(this)).show();
        } else {
            // Any other what, such as 0, starts rendering and shows progressBar2 and the title
            // while progressBar is hidden.
            activity.mView.startRender();
            activity.progressBar2.setVisibility(View.VISIBLE);
            activity.progressTitle.setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.GONE);
        }
    }

}
