/*
 * Answers the loader's page requests by fetching that page of income records at the loader's page
 * size; MyIncomeLoadCallback delivers the result.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.utils.ListLoader;

class MyIncomeLoadMoreListener implements ListLoader.PageLoadListener {
  final MyIncomeActivity activity;

  MyIncomeLoadMoreListener(MyIncomeActivity activity) {
    this.activity = activity;
  }

  @Override public void onPageRequested(int page) {
    ApiClient.getInstance().getIncomeList(page, activity.refreshLoader.getPageSize()).enqueue(new MyIncomeLoadCallback(this));
  }
}
