/*
 * Holds the DailyDrawingActivity binding and activity from its constructor. Each tap the debounce
 * accepts produces exactly one onClick call, with nothing checked or changed on the way.
 */
package com.melreza.minicad.ui;

import android.view.View;

/**
 * Forwards the clicked view to DailyDrawingActivity.onClick, which must tell views apart itself.
 */
class DailyDrawingDownloadClickListener extends butterknife.internal.DebouncingOnClickListener {
  final DailyDrawingActivity_ViewBinding binding;

  final DailyDrawingActivity activity;

  DailyDrawingDownloadClickListener(DailyDrawingActivity_ViewBinding binding,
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
