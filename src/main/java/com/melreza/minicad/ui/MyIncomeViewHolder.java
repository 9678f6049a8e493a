package com.melreza.minicad.ui;

import android.view.View;

/**
 * Holds one row view for the income screen and keeps its activity.
 */
class MyIncomeViewHolder extends com.a.a.a.a.d_2 {
  final MyIncomeActivity activity;

  MyIncomeViewHolder(MyIncomeActivity activity, View itemView) {
    super(itemView);
    this.activity = activity;
  }
}
