/*
 * Runs MyWalletActivity.setBtnRecharge on a debounced click; the clicked view is not passed along,
 * and rapid repeat clicks are dropped.
 */
package com.melreza.minicad.ui;

import android.view.View;

class MyWalletRechargeClick extends butterknife.internal.DebouncingOnClickListener {
  final MyWalletActivity_ViewBinding binding;
  final MyWalletActivity activity;

  MyWalletRechargeClick(MyWalletActivity_ViewBinding binding, MyWalletActivity target) {
    this.binding = binding;
    activity = target;
  }

  @Override public void doClick(View view) {
    activity.setBtnRecharge();
  }
}
