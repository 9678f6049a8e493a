/*
 * Closes the AboutActivity it was given by calling finish() on it whenever a view using this
 * listener is clicked.
 */
package com.melreza.minicad.ui;

import android.view.View;

class AboutNavigationListener implements View.OnClickListener {
  final AboutActivity activity;

  AboutNavigationListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick (
      View view) {
    activity.finish();
  }
}
