package com.melreza.minicad.ui;

import android.view.View;

/**
 * Closes OpenVIPActivity on click by calling finish directly, bypassing back-press handling.
 */
class OpenVIPFinishClick implements View.OnClickListener {
  final OpenVIPActivity activity;

  OpenVIPFinishClick(OpenVIPActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }
}
