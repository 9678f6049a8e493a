package com.melreza.minicad.ui;

import android.widget.PopupWindow;

import com.oda_cad2.R;

/**
 * Runs on every dismissal, so the icon and the open flag reset whichever path closed the popup.
 */
class OneMoneyPopupDismissListener implements PopupWindow.OnDismissListener {
  final OneMoneyActivity activity;

  OneMoneyPopupDismissListener(OneMoneyActivity activity) {
    this.activity = activity;
  }

  @Override public void onDismiss() {
    activity.imgAll.setImageResource(R.drawable.bg_open_off);
    activity.isFilterOpen = false;
  }
}
