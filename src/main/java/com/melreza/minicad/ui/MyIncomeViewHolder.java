/*
 * Wraps an item view for the list adapter and keeps a reference to MyIncomeActivity.
 */
package com.melreza.minicad.ui;

import android.view.View;

class MyIncomeViewHolder extends com.syrerix.adapter.helper.base.BaseViewHolder {
  final MyIncomeActivity activity;

  MyIncomeViewHolder(MyIncomeActivity activity, View itemView) {
    super(itemView);
    this.activity = activity;
  }
}
