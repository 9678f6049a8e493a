/*
 * Opens this app's store listing when a dialog button is pressed, using a view intent on a market
 * details link built from the package name.
 */
package com.melreza.minicad.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class AboutMarketClickListener implements DialogInterface.OnClickListener {
    final AboutActivity activity;

    AboutMarketClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The new-task flag lets the store app start in its own task instead of this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
