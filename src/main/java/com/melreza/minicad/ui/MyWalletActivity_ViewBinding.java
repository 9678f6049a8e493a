/*
 * Binds MyWalletActivity's toolbar and recharge button to layout views, and attaches
 * MyWalletRechargeClick to the button. unbind reverses each of these steps. A lookup fails with
 * the quoted description if the view is absent or has the wrong type.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
    protected T target;

    private View rechargeView;

    public MyWalletActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        View view;
        // The button is kept as rechargeView, so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'setBtnRecharge'");
        target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
        rechargeView = view;
        view.setOnClickListener(new MyWalletRechargeClick(this, target));

    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.btnRecharge = null;

        rechargeView.setOnClickListener(null);
        rechargeView = null;

        this.target = null;
    }
}
