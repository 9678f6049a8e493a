/*
 * Forwards a debounced click to OneMoneySearchActivity.onClick with the clicked view; the
 * butterknife base class drops repeat clicks that arrive too quickly.
 */
package com.melreza.minicad.ui;

import android.view.View;

class OneMoneySearchClick extends butterknife.internal.DebouncingOnClickListener {
  final OneMoneySearchActivity_ViewBinding binding;
  final OneMoneySearchActivity activity;

  OneMoneySearchClick(OneMoneySearchActivity_ViewBinding binding, OneMoneySearchActivity target) {
    this.binding = binding;
    activity = target;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
