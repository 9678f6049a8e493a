/*
 * Serves the search screen's page requests by querying drawings with the current search key, an
 * empty string argument and "hot" as the last argument.
 */
package com.melreza.minicad.ui;

import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.utils.ListLoader;

class OneMoneySearchLoadMoreListener implements ListLoader.PageLoadListener {
  final OneMoneySearchActivity activity;

  OneMoneySearchLoadMoreListener(OneMoneySearchActivity activity) {
    this.activity = activity;
  }

  @Override public void onPageRequested(int page) {
    // With an empty key no request is sent, so the loader receives neither data nor a failure for
    // that page.
    if (!activity.searchKey.isEmpty()) {
      ApiClient.getInstance().searchDrawings(page, activity.listLoader.getPageSize(), "", activity.searchKey, "hot").enqueue(new OneMoneySearchResultCallback(this));
    }
  }
}
