/*
 * Dismisses OneMoneyActivity's popup window when the view is clicked, leaving the activity itself
 * open.
 */
package com.melreza.minicad.ui;

import android.view.View;

class OneMoneyPopupCloseClick implements View.OnClickListener {
  final OneMoneyActivity activity;

  OneMoneyPopupCloseClick(OneMoneyActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.popupWindow.dismiss();
  }
}
