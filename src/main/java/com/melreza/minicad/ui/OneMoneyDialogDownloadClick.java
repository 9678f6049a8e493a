/*
 * Dialog button handler for OneMoneyActivity that reads the login state at click time, not when
 * the dialog is built, and picks between two screens.
 */
package com.melreza.minicad.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.melreza.minicad.MyApp;

class OneMoneyDialogDownloadClick implements DialogInterface.OnClickListener {
  final OneMoneyActivity activity;

  OneMoneyDialogDownloadClick(OneMoneyActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    // Logged-in users open the download screen with type 1; everyone else is sent to the login
    // screen instead.
    if (MyApp.getInstance().isLoggedIn()) {
      Intent intent = new Intent(activity, MyDownloadActivity.class);
      // The collection handler passes 2 under the same key, so this value alone separates the two
      // entries into MyDownloadActivity.
      intent.putExtra("type", 1);
      activity.startActivity(intent);
    } else {
      Intent intent = new Intent(activity, LoginActivity.class);
      activity.startActivity(intent);
    }
  }
}
