/*
 * Forwards a debounced click to ModifyPasswordActivity.btnRePassword with the clicked view; the
 * butterknife base class drops repeat clicks that arrive too quickly.
 */
package com.melreza.minicad.ui;

import android.view.View;

class ModifyPasswordRePasswordClick extends butterknife.internal.DebouncingOnClickListener {
  final ModifyPasswordActivity_ViewBinding binding;
  final ModifyPasswordActivity activity;

  ModifyPasswordRePasswordClick(ModifyPasswordActivity_ViewBinding binding,
      ModifyPasswordActivity target) {
    this.binding = binding;
    activity = target;
  }

  @Override public void doClick(View view) {
    activity.btnRePassword(view);
  }
}
