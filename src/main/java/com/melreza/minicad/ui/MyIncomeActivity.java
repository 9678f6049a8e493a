/*
 * Shows the user's income records in a paged RecyclerView with a header row on top. initView
 * requests the balance through MyIncomeBalanceCallback and builds an IncomeAdapter that starts
 * with no data. It then hands the swipe layout, list and adapter to a ListLoader, which handles
 * paging, the empty view and the first load. Tapping the empty layout asks the loader for the
 * first page again.
 */
package com.melreza.minicad.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrerix.adapter.helper.base.BaseViewHolder;
import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.pojo.Income;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.ui.drawing.BaseDrawingAdapter;
import com.melreza.minicad.ui.drawing.DrawingViewHolder;
import com.melreza.minicad.utils.DateUtils;
import com.melreza.minicad.utils.ListLoader;
import com.melreza.minicad.widget.DividerItemDecoration;
import com.oda_cad2.R;

import java.util.List;

public class MyIncomeActivity extends ReceiverBaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;

    BaseViewHolder headerHolder;
    private IncomeAdapter adapter;
    ListLoader<Income> refreshLoader;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_income;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.addItemDecoration(new DividerItemDecoration(this, 0));
        // The header holder exists before loadIncomeData starts, and its view is added to the
        // adapter as a header, so it scrolls together with the records.
        headerHolder = new MyIncomeViewHolder(this, LayoutInflater.from(this).inflate(R.layout.item_income_record_head, null));
        loadIncomeData();
        // Passing null data means the adapter starts empty; rows arrive only through
        // refreshLoader.
        adapter = new IncomeAdapter(R.layout.item_income_record, null);
        adapter.addHeaderView(headerHolder.itemView);
        mRecyclerview.setAdapter(adapter);
        refreshLoader = new ListLoader<>(refresh, mRecyclerview, adapter);
        DrawingViewHolder emptyViewHolder = new DrawingViewHolder(View.inflate(this, R.layout.view_empty, null));
        refreshLoader.setEmptyViewHolder(emptyViewHolder);
        // The empty view holder and the load listener are set before loadFirstPage, so they are
        // already in place for the first result.
        refreshLoader.setLoadListener(new MyIncomeLoadMoreListener(this));
        refreshLoader.loadFirstPage();
    }
    @OnClick(R.id.empty_layout)
    public void emptyOnClick(View view){
        refreshLoader.loadFirstPage();
    }
    private void loadIncomeData() {
        ApiClient.getInstance().getBalance().enqueue(new MyIncomeBalanceCallback(this));
    }
    private class IncomeAdapter extends BaseDrawingAdapter<Income> {

        public IncomeAdapter(int layoutResId, List<Income> data) {
            super(layoutResId, data);
        }

        @Override
        public int addHeaderView(View view) {
            return super.addHeaderView(view);
        }

        @Override
        protected void convert(DrawingViewHolder holder, Income item) {
            // Each row shows the title, then the amount with a "+" before it and the money string
            // after it, then the formatted add time; an income of 5 shows as "+5" followed by the
            // money string.
            holder.setText(R.id.title, item.getTitle());
            holder.setText(R.id.record, "+" + item.getIncome() + getString(R.string.money));
            holder.setText(R.id.time, DateUtils.format(item.getAddTime()));
        }
    }

    /**
     * Returns true for any item; only the home arrow finishes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

}
