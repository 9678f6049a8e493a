/*
 * Closes ModifyNameActivity when clicked, without setting a result or saving the entered name.
 */
package com.melreza.minicad.ui;

import android.view.View;

class ModifyNameFinishClick implements View.OnClickListener {
  final ModifyNameActivity activity;

  ModifyNameFinishClick(ModifyNameActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }
}
