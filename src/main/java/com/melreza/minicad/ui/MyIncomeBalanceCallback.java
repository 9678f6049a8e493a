/*
 * Shows the fetched balance in the income screen's header, or shows a toast if the request fails.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

class MyIncomeBalanceCallback extends ApiCallback<Double> {
  final MyIncomeActivity activity;

  MyIncomeBalanceCallback(MyIncomeActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(Double balance) {
    // Double concatenation prints a decimal part, so a balance of 100 shows as 100.0 followed by
    // the money string.
    activity.headerHolder.setText(R.id.balance, balance + activity.getString(R.string.money));
  }

  @Override public void onError(AppError error) {
    ToastUtils.show(error);
  }
}
