/*
 * ButterKnife binding that assigns the activity's toolbar field from the view with id toolbar and
 * clears it again on unbind. The lookup throws if that view is missing or is not a Toolbar.
 */
package com.melreza.minicad.ui.base;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class BrowerActivity_ViewBinding<T extends BrowerActivity> implements Unbinder {
    protected T target;

    public BrowerActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;

        this.target = null;
    }
}
