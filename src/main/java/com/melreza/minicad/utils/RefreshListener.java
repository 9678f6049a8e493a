/*
 * Routes pull-to-refresh to loadFirstPage, which ignores it while a next page is loading.
 */
package com.melreza.minicad.utils;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ListLoader loader;

    RefreshListener(ListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onRefresh() {
        loader.loadFirstPage();
    }
}
