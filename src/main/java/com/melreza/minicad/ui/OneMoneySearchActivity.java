/*
 * Lists drawings matching the "searchKey" extra in a two-column grid, with pull-to-refresh and
 * paging through ListLoader. initView shows the key as the toolbar title and builds an adapter
 * with no data. initData attaches the loader to that adapter, gives it a load listener and loads
 * the first page. Tapping the toolbar search box returns the key to the caller with RESULT_OK and
 * closes the screen. A result for request code 1 reloads from the first page.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.pojo.DrawingDownload;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.ui.drawing.DrawingListAdapter;
import com.melreza.minicad.ui.drawing.DrawingViewHolder;
import com.melreza.minicad.utils.ListLoader;
import com.oda_cad2.R;

public class OneMoneySearchActivity extends ReceiverBaseActivity {
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView title;
    @BindView(R.id.layout_search) LinearLayout layoutSearch;//首页搜索view
    @BindView(R.id.layout_toolbar) LinearLayout layoutToolbar;//搜索页搜索view
    DrawingListAdapter adapter;
    ListLoader<DrawingDownload> listLoader;
    /**
     * Set from the intent in initView and echoed back to the caller on a toolbar tap.
     */
    String searchKey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onemoney_search;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The layout is shared with the search-entry screen, so this screen hides the home search
        // bar and shows the toolbar search box.
        layoutSearch.setVisibility(View.GONE);
        layoutToolbar.setVisibility(View.VISIBLE);

        searchKey = getIntent().getStringExtra("searchKey");
        title.setText(searchKey);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        // Starts with no data, and the loader fills it page by page.
        adapter = new DrawingListAdapter(R.layout.item_one_money_list, null);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OneMoneySearchItemClick(this));
    }

    @Override
    protected void initData() {
        // Uses the adapter from initView, so initView must have run first.
        listLoader = new ListLoader<>(swipeRefreshLayout, recyclerView, adapter);
        DrawingViewHolder emptyViewHolder = new DrawingViewHolder(View.inflate(this, R.layout.view_empty, null));
        listLoader.setEmptyViewHolder(emptyViewHolder);
        listLoader.setLoadListener(new OneMoneySearchLoadMoreListener(this));
        listLoader.loadFirstPage();
    }

    /**
     * Sends the current key back under "title", which the search-entry screen reads to refill its
     * box, then finishes.
     */
    @OnClick(R.id.layout_toolbar)
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("title", searchKey);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    /**
     * Request code 1 with RESULT_OK restarts paging from page one. Other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                listLoader.loadFirstPage();
            }
        }
    }
}
