/*
 * Search entry screen: a SearchView that is expanded at once in the toolbar, with a list of titles
 * below it and a results screen opened on submit. Each text change that is not blank shows the
 * search bar and requests title suggestions from the API. The callback handles the reply.
 * Submitting starts OneMoneySearchActivity with request code 1. When that screen returns
 * RESULT_OK, its title is put back in the box and suggestions are requested again.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.ui.drawing.BaseDrawingAdapter;
import com.melreza.minicad.ui.drawing.DrawingViewHolder;
import com.melreza.minicad.widget.DividerItemDecoration;
import com.oda_cad2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页
 */
public class OneMoneySearchLaterActivity extends ReceiverBaseActivity implements SearchView.OnCloseListener, SearchView.OnQueryTextListener {
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.search_rv) RecyclerView rvSearch;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layout_search) LinearLayout layoutSearch;//首页搜索view
    HistoryAdapter historyAdapter;
    private SearchView searchView;
    /**
     * Passed to historyAdapter in initView as its data.
     */
    private List<String> historyList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onemoney_search;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Hides the shared layout's grid, refresh layout and home search bar, so only the title
        // list shows at first.
        layoutSearch.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.addItemDecoration(new DividerItemDecoration(this, 0, 1, R.color.divider));
        historyAdapter = new HistoryAdapter(R.layout.item_list_search, historyList);
        rvSearch.setAdapter(historyAdapter);
        rvSearch.addOnItemTouchListener(new OneMoneySearchLaterItemClick(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_view, menu);
        MenuItem searchViewItem = menu.findItem(R.id.search_view);
        // The action view must be a support SearchView, matching the import, or this cast fails.
        searchView = (SearchView) searchViewItem.getActionView();
        searchView.setQueryHint(getString(R.string.hint_search_key_words));
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);
        searchView.setOnQueryTextListener(this);
        // Expanded straight away so the query box is open without a tap.
        searchView.onActionViewExpanded();
        return true;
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
     * Returning false leaves the SearchView's default close handling in place, and
     * onActionViewExpanded keeps the box open.
     */
    @Override
    public boolean onClose() {
        searchView.onActionViewExpanded();
        return false;
    }

    /**
     * Request code 1 ties the returned result to onActivityResult. Returning false lets the
     * SearchView also run its default submit action.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        Intent intent = new Intent(this, OneMoneySearchActivity.class);
        intent.putExtra("searchKey", query);
        startActivityForResult(intent, 1);
        return false;
    }

    /**
     * Blank or whitespace-only text hides the search bar and returns false. Anything else, for
     * example " cad ", shows the bar, sends the raw text with its spaces to the suggestion API and
     * returns true.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (newText.trim().isEmpty()) {
            layoutSearch.setVisibility(View.GONE);
        } else {
            layoutSearch.setVisibility(View.VISIBLE);
            searchRemote(newText);
            return true;
        }
        return false;
    }

    /**
     * Enqueues the request asynchronously. The response is handled in
     * OneMoneySearchLaterHistoryCallback, not here.
     */
    private void searchRemote(String newText) {
        ApiClient.getInstance().suggestTitles(newText).enqueue(new OneMoneySearchLaterHistoryCallback(this));
    }

    /**
     * Matches the request code from onQueryTextSubmit. setQuery with submit set to false refills
     * the box without submitting, and suggestions are then requested for that title.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                layoutSearch.setVisibility(View.VISIBLE);
                String result = data.getStringExtra("title");
                searchView.setQuery(result, false);
                searchRemote(result);
            }
        }
    }

    /**
     * Shows each string in its row's title view.
     */
    static class HistoryAdapter extends BaseDrawingAdapter<String> {
        public HistoryAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(DrawingViewHolder holder, String s) {
            holder.setText(R.id.title, s);
        }
    }
}
