/*
 * Drives paged loading for a RecyclerView adapter with pull-to-refresh and load-more. The caller's
 * PageLoadListener fetches a page and must answer with onDataLoaded or onLoadFailed. loadState
 * tracks the request: 0 idle, 1 first page, 2 next page, 3 after a short page, and
 * RefreshListener, RetryClickListener and LoadMoreTask read and set it directly.
 * setEmptyViewHolder and setLoadListener must be called before the first load, because
 * loadFirstPage and the result handlers use both.
 */
package com.melreza.minicad.utils;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.melreza.minicad.MyApp;
import com.melreza.minicad.ui.drawing.BaseDrawingAdapter;
import com.melreza.minicad.ui.drawing.DrawingViewHolder;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

import java.util.List;

public class ListLoader<T> {
    int loadState = 0;
    private boolean hasMore = false;
    /**
     * A page holding fewer than 20 items is taken as the last one.
     */
    private int pageSize = 20;
    private DrawingViewHolder emptyViewHolder;

    SwipeRefreshLayout refreshLayout;
    PageLoadListener loadListener;
    private BaseDrawingAdapter<T> adapter;
    private RecyclerView recyclerView;
    /**
     * Number of the last page shown, starting at 1.
     */
    int pageIndex = 1;


    public int getPageSize() {
        return pageSize;
    }

    /**
     * Clicking the empty view, in any of its states, reloads the first page.
     */
    public void setEmptyViewHolder(final DrawingViewHolder emptyViewHolder) {
        this.emptyViewHolder = emptyViewHolder;
        emptyViewHolder.itemView.setOnClickListener(new RetryClickListener(this));
    }

    /**
     * Registers the refresh and load-more listeners on the given widgets, so each list needs its
     * own loader.
     */
    public ListLoader(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, BaseDrawingAdapter<T> adapter) {
        this.refreshLayout = refreshLayout;
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        adapter.setOnLoadMoreListener(new ScrollLoadListener(this, recyclerView));
    }

    public void setLoadListener(PageLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Ignored while a next page is loading, but a refresh during a first-page load requests page 1
     * again. The loading view appears only when the list is empty, so existing items stay visible
     * during a refresh, and load-more stays off until the result arrives.
     */
    public void loadFirstPage() {
        if (loadState == 2) return;
        loadState = 1;
        if (adapter.getData().isEmpty()) {
            emptyViewHolder.setVisible(R.id.empty_loading, true);
            emptyViewHolder.setVisible(R.id.empty_no_data, false);
            emptyViewHolder.setVisible(R.id.empty_load_fail, false);
            adapter.setEmptyView(emptyViewHolder.itemView);
        }
        adapter.setEnableLoadMore(false);
        loadListener.onPageRequested(1);
    }

    /**
     * State 1 replaces the data and resets pageIndex to 1; state 2 appends and advances pageIndex.
     * In any other state the data is not added, but the empty view and load-more flags are still
     * updated.
     */
    public void onDataLoaded(List<T> data) {
        refreshLayout.setEnabled(true);
        if (loadState == 1) {
            refreshLayout.setRefreshing(false);
            loadState = 0;
            pageIndex = 1;
            adapter.setNewData(data);
        } else if (loadState == 2) {
            loadState = 0;
            adapter.addData(data);
            pageIndex++;
        }
        if (adapter.getData().isEmpty()) {
            emptyViewHolder.setVisible(R.id.empty_loading, false);
            emptyViewHolder.setVisible(R.id.empty_no_data, true);
            emptyViewHolder.setVisible(R.id.empty_load_fail, false);
            adapter.setEmptyView(emptyViewHolder.itemView);
            hasMore = false;
            adapter.setEnableLoadMore(false);
        } else {
            // A full page means more may follow: with pageSize 20, 20 items keep load-more on,
            // while 7 items end it and set state 3.
            if (data.size() < pageSize) {
                loadState = 3;
                hasMore = false;
                adapter.loadMoreEnd();
            } else {
                hasMore = true;
                adapter.loadMoreComplete();
            }
            adapter.setEnableLoadMore(hasMore);
        }
    }

    /**
     * loadState goes back to 0, so refresh and load-more work again. A first page that fails shows
     * the failure view when the list is empty, and a toast otherwise.
     */
    public void onLoadFailed() {
        // Undoes what starting the request turned off: LoadMoreTask disables refresh and
        // loadFirstPage disables load-more.
        refreshLayout.setEnabled(true);
        adapter.setEnableLoadMore(hasMore);
        if (loadState == 1) {
            refreshLayout.setRefreshing(false);
            if (adapter.getData().isEmpty()) {
                emptyViewHolder.setVisible(R.id.empty_loading, false);
                emptyViewHolder.setVisible(R.id.empty_no_data, false);
                emptyViewHolder.setVisible(R.id.empty_load_fail, true);
                adapter.setEmptyView(emptyViewHolder.itemView);
            } else {
                Context appContext = MyApp.getInstance().getApplicationContext();
                ToastUtils.show(appContext.getString(R.string.loading_error));
            }
        } else {
            // A failed next page is passed to the adapter through loadMoreFail; pageIndex is
            // unchanged, so the next attempt asks for the same page.
            adapter.loadMoreFail();
        }
        loadState = 0;
    }


    /**
     * Receives 1 for a refresh or pageIndex + 1 for a next page; each request must be answered
     * through onDataLoaded or onLoadFailed.
     */
    public interface PageLoadListener {
        void onPageRequested(int pageIndex);
    }
}
