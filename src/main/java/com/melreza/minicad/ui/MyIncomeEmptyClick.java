/*
 * Passes a debounced click to MyIncomeActivity.emptyOnClick along with the clicked view; the
 * butterknife base class filters rapid repeat clicks.
 */
package com.melreza.minicad.ui;

import android.view.View;

class MyIncomeEmptyClick extends butterknife.internal.DebouncingOnClickListener {
  final MyIncomeActivity_ViewBinding binding;
  final MyIncomeActivity activity;

  MyIncomeEmptyClick(MyIncomeActivity_ViewBinding binding, MyIncomeActivity target) {
    this.binding = binding;
    activity = target;
  }

  @Override public void doClick(View view) {
    activity.emptyOnClick(view);
  }
}
