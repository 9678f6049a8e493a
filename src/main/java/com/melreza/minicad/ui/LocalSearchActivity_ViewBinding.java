/*
 * Assigns the toolbar, the file list and the horizontal path list of a LocalSearchActivity from
 * the inflated layout and nulls all three in unbind. No listeners are attached here; the activity
 * adds its own in initView. Lookups throw when an id is missing or has another view type, and a
 * second unbind throws because target is cleared.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.oda_cad2.R;

public class LocalSearchActivity_ViewBinding<T extends LocalSearchActivity> implements Unbinder {
    protected T target;

    public LocalSearchActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.headRecycleView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.head_recycle_view, "field 'headRecycleView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.recyclerView = null;
        target.headRecycleView = null;

        this.target = null;
    }
}
