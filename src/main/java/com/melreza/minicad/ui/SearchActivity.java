/*
 * Shows one user's drawings in a two-column grid with pull-to-refresh. The user comes from the
 * "userAccount" intent extra as JSON, decoded with Gson, and sets the toolbar title. initView
 * builds the adapter, and initData gives it to a ListLoader. The ListLoader shows the empty-state
 * view, gets pages through SearchPageListener and loads the first page. Taps on items go through
 * SearchItemClickListener.
 */
package com.melreza.minicad.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.melreza.minicad.pojo.DrawingDownload;
import com.melreza.minicad.ui.drawing.DrawingListAdapter;
import com.melreza.minicad.ui.drawing.DrawingViewHolder;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.utils.ListLoader;
import com.oda_cad2.R;

public class SearchActivity extends ReceiverBaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    DrawingListAdapter adapter;
    ListLoader<DrawingDownload> refreshHelper;
    DrawingDownload.UserAccount userAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onemoney_search;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new SearchFinishListener(this));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        com.google.gson.Gson gson = new com.google.gson.Gson();
        // If the extra is missing, getStringExtra returns null and Gson returns null, so the title
        // keeps its default.
        userAccount = gson.fromJson(getIntent().getStringExtra("userAccount"), DrawingDownload.UserAccount.class);
        if (userAccount != null) {
            // A user with nick "Lee" gets "Lee" followed by the of_drawings string. An empty or
            // null nick uses "TA" as the prefix instead.
            if (TextUtils.isEmpty(userAccount.getNick())) {
                getSupportActionBar().setTitle("TA" + getString(R.string.of_drawings));
            } else {
                getSupportActionBar().setTitle(userAccount.getNick() + getString(R.string.of_drawings));
            }
        }


        // The adapter starts with a null item list.
        adapter = new DrawingListAdapter(R.layout.item_one_money_list, null, 1);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new SearchItemClickListener(this));
    }

    @Override
    protected void initData() {
        // Needs the adapter and views from initView, so initView must have run first.
        refreshHelper = new ListLoader<>(swipeRefreshLayout, recyclerView, adapter);
        DrawingViewHolder viewHolder = new DrawingViewHolder(View.inflate(this, R.layout.view_empty, null));
        refreshHelper.setEmptyViewHolder(viewHolder);
        // The listener is set before loadFirstPage so that the first load already goes through
        // SearchPageListener.
        refreshHelper.setLoadListener(new SearchPageListener(this));
        refreshHelper.loadFirstPage();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen. Every other item is also reported as handled (true), without any
        // action.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return true;
    }

}
