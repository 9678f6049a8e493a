package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.oda_cad2.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
    protected T target;

    private View rechargeView;

    public MyWalletActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = c_2.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        View view;
        view = c_2.a(source, R.id.btn_recharge, "field 'btnRecharge' and method 'setBtnRecharge'");
        target.btnRecharge = c_2.b(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
        rechargeView = view;
        view.setOnClickListener(new MyWalletRechargeClick(this, target));

    }

}
