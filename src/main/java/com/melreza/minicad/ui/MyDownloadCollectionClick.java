/*
 * Connects one bound MyDownloadActivity view to its onClick; the purchase listener calls the same
 * method, so the activity sorts taps by the view it gets.
 */
package com.melreza.minicad.ui;

import android.view.View;

/**
 * Debounced handler; accepted taps reach MyDownloadActivity.onClick with the view that was tapped.
 */
class MyDownloadCollectionClick extends butterknife.internal.DebouncingOnClickListener {
  final MyDownloadActivity_ViewBinding binding;
  final MyDownloadActivity activity;

  MyDownloadCollectionClick(MyDownloadActivity_ViewBinding binding, MyDownloadActivity target) {
    this.binding = binding;
    activity = target;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
