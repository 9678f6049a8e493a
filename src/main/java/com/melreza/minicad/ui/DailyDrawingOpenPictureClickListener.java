/*
 * Stores the binding and activity given at construction in final fields. The debounce in the base
 * class decides which taps reach doClick, and each of those calls onClick once.
 */
package com.melreza.minicad.ui;

import android.view.View;

/**
 * Also forwards to DailyDrawingActivity.onClick, so both listeners share one handler keyed by
 * view.
 */
class DailyDrawingOpenPictureClickListener extends butterknife.internal.DebouncingOnClickListener {
  final DailyDrawingActivity_ViewBinding binding;

  final DailyDrawingActivity activity;

  DailyDrawingOpenPictureClickListener(DailyDrawingActivity_ViewBinding binding,
      DailyDrawingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick (
      View view) {
    activity.onClick(view);
  }
}
