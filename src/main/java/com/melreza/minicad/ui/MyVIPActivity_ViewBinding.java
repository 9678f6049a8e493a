/*
 * Fills MyVIPActivity's toolbar and text fields from the inflated layout, and attaches a click
 * listener to each of the two clickable texts. Required-view lookups fail with the quoted
 * description when a view is missing or has the wrong type. unbind nulls every field and removes
 * both listeners.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class MyVIPActivity_ViewBinding<T extends MyVIPActivity> implements Unbinder {
    protected T target;

    private View btnVipView;
    private View toVipView;

    public MyVIPActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);

        View view;
        // Each clickable text is looked up once as a View, cast into its field and kept, so unbind
        // can later detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_vip, "field 'btnVip' and method 'onClick'");
        target.btnVip = Utils.castView(view, R.id.btn_vip, "field 'btnVip'", TextView.class);
        btnVipView = view;
        view.setOnClickListener(new MyVIPButtonClick(this, target));

        view = Utils.findRequiredView(source, R.id.to_vip, "field 'toVip' and method 'onClick'");
        target.toVip = Utils.castView(view, R.id.to_vip, "field 'toVip'", TextView.class);
        toVipView = view;
        view.setOnClickListener(new MyVIPToVipClick(this, target));

    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws if the bindings were already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.txtName = null;
        target.txtTime = null;
        target.btnVip = null;
        target.toVip = null;

        btnVipView.setOnClickListener(null);
        btnVipView = null;
        toVipView.setOnClickListener(null);
        toVipView = null;

        this.target = null;
    }
}
