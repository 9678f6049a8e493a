/*
 * Forwards a debounced click to OneMoneyActivity.onClick with the clicked view; the butterknife
 * base class filters out rapid repeat clicks.
 */
package com.melreza.minicad.ui;

import android.view.View;

class OneMoneyActivityClick extends butterknife.internal.DebouncingOnClickListener {
  final OneMoneyActivity_ViewBinding binding;
  final OneMoneyActivity activity;

  OneMoneyActivityClick(OneMoneyActivity_ViewBinding binding, OneMoneyActivity target) {
    this.binding = binding;
    activity = target;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
