/*
 * Receives one page of income records and updates MyIncomeActivity through the requesting
 * listener's reference.
 */
package com.melreza.minicad.ui;

import android.view.View;

import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.pojo.Income;

import java.util.List;

class MyIncomeLoadCallback extends ApiCallback<List<Income>> {
  final MyIncomeLoadMoreListener listener;

  MyIncomeLoadCallback(MyIncomeLoadMoreListener l) {
    this.listener = l;
  }

  @Override public void onSuccess(List<Income> data) {
    // An empty page only shows the empty layout and never reaches refreshLoader; a non-empty page
    // hides it and hands the rows over.
    if (data.size() <= 0) {
      listener.activity.emptyLayout.setVisibility(View.VISIBLE);
    } else {
      listener.activity.emptyLayout.setVisibility(View.GONE);
      listener.activity.refreshLoader.onDataLoaded(data);
    }
  }

  @Override public void onError(AppError error) {
    // Failures go to the loader with no toast.
    listener.activity.refreshLoader.onLoadFailed();
  }
}
