/*
 * Closes ModifyPasswordActivity when the view is clicked, without saving any entered password.
 */
package com.melreza.minicad.ui;

import android.view.View;

class ModifyPasswordFinishClick implements View.OnClickListener {
  final ModifyPasswordActivity activity;

  ModifyPasswordFinishClick(ModifyPasswordActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }
}
