/*
 * Hands the search strings returned by the server to the history adapter through setNewData; on
 * failure the list is left as is and a toast shows the error.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.widget.ToastUtils;

import java.util.List;

class OneMoneySearchLaterHistoryCallback extends ApiCallback<List<String>> {
  final OneMoneySearchLaterActivity activity;

  OneMoneySearchLaterHistoryCallback(OneMoneySearchLaterActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(List<String> strings) {
    activity.historyAdapter.setNewData(strings);
  }

  @Override public void onError(AppError error) {
    ToastUtils.show(error);
  }
}
