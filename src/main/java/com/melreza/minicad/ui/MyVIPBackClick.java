/*
 * Treats a click as the back action, so MyVIPActivity's own back handling decides the outcome.
 */
package com.melreza.minicad.ui;

import android.view.View;

class MyVIPBackClick implements View.OnClickListener {
  final MyVIPActivity activity;

  MyVIPBackClick(MyVIPActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.onBackPressed();
  }
}
