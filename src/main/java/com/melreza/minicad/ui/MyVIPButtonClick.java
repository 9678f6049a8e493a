/*
 * Connects one bound MyVIPActivity view to onClick, which MyVIPToVipClick also calls, so the view
 * argument is the only difference between the two paths.
 */
package com.melreza.minicad.ui;

import android.view.View;

/**
 * Debounced handler; accepted taps reach MyVIPActivity.onClick with the tapped view.
 */
class MyVIPButtonClick extends butterknife.internal.DebouncingOnClickListener {
  final MyVIPActivity_ViewBinding binding;
  final MyVIPActivity activity;

  MyVIPButtonClick(MyVIPActivity_ViewBinding binding, MyVIPActivity target) {
    this.binding = binding;
    activity = target;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
