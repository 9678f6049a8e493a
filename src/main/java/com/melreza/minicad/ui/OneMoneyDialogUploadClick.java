/*
 * Opens UploadPromptActivity from a OneMoneyActivity dialog button; unlike the download and
 * collection buttons it makes no login check.
 */
package com.melreza.minicad.ui;

import android.content.DialogInterface;
import android.content.Intent;

class OneMoneyDialogUploadClick implements DialogInterface.OnClickListener {
  final OneMoneyActivity activity;

  OneMoneyDialogUploadClick(OneMoneyActivity activity) {
    this.activity = activity;
  }

  /**
   * The button index is ignored, so every button bound to this opens the upload prompt.
   */
  @Override public void onClick(DialogInterface dialog, int which) {
    // The application context builds the intent, while the activity starts it.
    activity.startActivity(new Intent(activity.getApplicationContext(), UploadPromptActivity.class));
  }
}
