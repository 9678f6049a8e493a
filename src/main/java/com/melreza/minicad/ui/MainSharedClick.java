/*
 * Wires one bound view on the main screen to MainActivity's common onClick.
 */
package com.melreza.minicad.ui;

import android.view.View;

/**
 * Debounced listener that passes the tapped view to MainActivity.onClick unchanged.
 */
class MainSharedClick extends butterknife.internal.DebouncingOnClickListener {
  final MainActivity_ViewBinding binding;
  final MainActivity activity;

  MainSharedClick(MainActivity_ViewBinding binding, MainActivity target) {
    this.binding = binding;
    activity = target;
  }

  @Override public void doClick(View view) {
    // Every main listener makes this identical call, so only the view tells them apart.
    activity.onClick(view);
  }
}
