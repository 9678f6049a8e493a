/*
 * Dialog button handler for OneMoneyActivity that checks the app-wide login state on every click,
 * so logging in while the dialog is open changes where the tap leads.
 */
package com.melreza.minicad.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.melreza.minicad.MyApp;

class OneMoneyDialogCollectionClick implements DialogInterface.OnClickListener {
  final OneMoneyActivity activity;

  OneMoneyDialogCollectionClick(OneMoneyActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    // Same flow as the type 1 button, but passes type 2; users not logged in go to login.
    if (MyApp.getInstance().isLoggedIn()) {
      // Only the login check picks the target; the button index which is not read.
      Intent intent = new Intent(activity, MyDownloadActivity.class);
      intent.putExtra("type", 2);
      activity.startActivity(intent);
    } else {
      Intent intent = new Intent(activity, LoginActivity.class);
      activity.startActivity(intent);
    }
  }
}
