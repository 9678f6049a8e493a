/*
 * Fills the toolbar and results list fields of a LocalSearchDataActivity from the inflated layout
 * and nulls them in unbind. The search view is not bound here; the activity takes it from the
 * menu. Lookups throw on a missing or mistyped id, and a second unbind throws because target is
 * cleared.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.oda_cad2.R;

public class LocalSearchDataActivity_ViewBinding<T extends LocalSearchDataActivity> implements Unbinder {
    protected T target;

    public LocalSearchDataActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.recyclerView = null;

        this.target = null;
    }
}
