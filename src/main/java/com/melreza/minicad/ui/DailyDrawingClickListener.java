package com.melreza.minicad.ui;

import android.view.View;

/**
 * Forwards the clicked view to DailyDrawingActivity.onClick, which must tell views apart itself.
 */
class DailyDrawingClickListener extends butterknife.a.a_2 {
  final DailyDrawingActivity_ViewBinding binding;

  final DailyDrawingActivity activity;

  DailyDrawingClickListener(DailyDrawingActivity_ViewBinding binding,
      DailyDrawingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a (
      View view) {
    activity.onClick(view);
  }
}
