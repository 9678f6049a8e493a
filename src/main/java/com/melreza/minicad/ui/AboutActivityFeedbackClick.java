/*
 * Stores the binding and activity from its constructor in final fields. Each click the base class
 * lets through makes exactly one onClick call.
 */
package com.melreza.minicad.ui;

import android.view.View;

/**
 * Debounced handler forwarding accepted taps to AboutActivity.onClick with the tapped view.
 */
class AboutActivityFeedbackClick extends butterknife.internal.DebouncingOnClickListener {
  final AboutActivity_ViewBinding binding;
  final AboutActivity activity;

  AboutActivityFeedbackClick(AboutActivity_ViewBinding binding, AboutActivity target) {
    this.binding = binding;
    activity = target;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
