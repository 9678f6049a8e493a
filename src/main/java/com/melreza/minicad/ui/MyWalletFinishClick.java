/*
 * Closes MyWalletActivity on click by calling finish directly, bypassing back-press handling.
 */
package com.melreza.minicad.ui;

import android.view.View;

class MyWalletFinishClick implements View.OnClickListener {
  final MyWalletActivity activity;

  MyWalletFinishClick(MyWalletActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }
}
