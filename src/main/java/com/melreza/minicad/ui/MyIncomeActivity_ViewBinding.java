package com.melreza.minicad.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.oda_cad2.R;

public class MyIncomeActivity_ViewBinding<T extends MyIncomeActivity> implements Unbinder {
    protected T target;

    private View emptyView;

    public MyIncomeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = c_2.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mRecyclerview = c_2.a(source, R.id.recycler_view, "field 'mRecyclerview'", RecyclerView.class);
        target.refresh = c_2.a(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);

        View view;
        view = c_2.a(source, R.id.empty_layout, "field 'emptyLayout' and method 'emptyOnClick'");
        target.emptyLayout = c_2.b(view, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
        emptyView = view;
        view.setOnClickListener(new MyIncomeEmptyClick(this, target));

    }

}
