/*
 * Forwards a debounced click to LoginActivity.goRegister with the clicked view; the butterknife
 * base class drops repeat clicks arriving too quickly.
 */
package com.melreza.minicad.ui;

import android.view.View;

class LoginRegisterClick extends butterknife.internal.DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;
  final LoginActivity activity;

  LoginRegisterClick(LoginActivity_ViewBinding binding, LoginActivity target) {
    this.binding = binding;
    activity = target;
  }

  @Override public void doClick(View view) {
    activity.goRegister(view);
  }
}
