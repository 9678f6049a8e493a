package com.melreza.minicad.ui;

import android.view.View;

/**
 * Also forwards to DailyDrawingActivity.onClick, so both listeners share one handler keyed by
 * view.
 */
class DailyDrawingSecondClickListener extends butterknife.a.a_2 {
  final DailyDrawingActivity_ViewBinding binding;

  final DailyDrawingActivity activity;

  DailyDrawingSecondClickListener(DailyDrawingActivity_ViewBinding binding,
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
