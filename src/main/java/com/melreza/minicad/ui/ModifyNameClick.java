/*
 * Routes a debounced click to ModifyNameActivity.onClick, passing the clicked view; the
 * butterknife base class filters out rapid repeat clicks.
 */
package com.melreza.minicad.ui;

import android.view.View;

class ModifyNameClick extends butterknife.internal.DebouncingOnClickListener {
  final ModifyNameActivity_ViewBinding binding;
  final ModifyNameActivity activity;

  ModifyNameClick(ModifyNameActivity_ViewBinding binding, ModifyNameActivity target) {
    this.binding = binding;
    activity = target;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
