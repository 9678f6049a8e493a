/*
 * Assigns MyIncomeActivity's toolbar, list, refresh layout and empty layout from the inflated
 * views, and makes the empty layout clickable through MyIncomeEmptyClick. A missing or wrongly
 * typed view fails with the quoted description. unbind nulls every field and removes the empty
 * layout's listener.
 */
package com.melreza.minicad.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class MyIncomeActivity_ViewBinding<T extends MyIncomeActivity> implements Unbinder {
    protected T target;

    private View emptyView;

    public MyIncomeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerview'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);

        View view;
        // The empty layout is looked up as a plain View, so the same reference can be cast into
        // the field and also kept in emptyView for detaching the listener.
        view = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout' and method 'emptyOnClick'");
        target.emptyLayout = Utils.castView(view, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
        emptyView = view;
        view.setOnClickListener(new MyIncomeEmptyClick(this, target));

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeat unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.mRecyclerview = null;
        target.refresh = null;
        target.emptyLayout = null;

        emptyView.setOnClickListener(null);
        emptyView = null;

        this.target = null;
    }
}
