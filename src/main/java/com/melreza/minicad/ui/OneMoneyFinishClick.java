/*
 * Closes OneMoneyActivity on click through finish, without going through back-press handling.
 */
package com.melreza.minicad.ui;

import android.view.View;

class OneMoneyFinishClick implements View.OnClickListener {
  final OneMoneyActivity activity;

  OneMoneyFinishClick(OneMoneyActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }
}
