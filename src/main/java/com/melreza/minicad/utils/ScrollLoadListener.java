/*
 * Adapter load-more listener that posts a LoadMoreTask to the RecyclerView's queue, so the request
 * starts on a later UI-thread pass rather than inside the adapter's callback.
 */
package com.melreza.minicad.utils;

import android.support.v7.widget.RecyclerView;

import com.syrerix.adapter.helper.base.ItemAdapter;

class ScrollLoadListener implements ItemAdapter.RequestLoadMoreListener {
    final ListLoader loader;
    final RecyclerView recyclerView;

    ScrollLoadListener(ListLoader loader, RecyclerView recyclerView) {
        this.loader = loader;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onLoadMoreRequested() {
        recyclerView.post(new LoadMoreTask(this));
    }
}
