package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.oda_cad2.R;

public class MyVIPActivity_ViewBinding<T extends MyVIPActivity> implements Unbinder {
    protected T target;

    private View btnVipView;
    private View toVipView;

    public MyVIPActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = c_2.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtName = c_2.a(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtTime = c_2.a(source, R.id.txt_time, "field 'txtTime'", TextView.class);

        View view;
        view = c_2.a(source, R.id.btn_vip, "field 'btnVip' and method 'onClick'");
        target.btnVip = c_2.b(view, R.id.btn_vip, "field 'btnVip'", TextView.class);
        btnVipView = view;
        view.setOnClickListener(new MyVIPClick1(this, target));

        view = c_2.a(source, R.id.to_vip, "field 'toVip' and method 'onClick'");
        target.toVip = c_2.b(view, R.id.to_vip, "field 'toVip'", TextView.class);
        toVipView = view;
        view.setOnClickListener(new MyVIPClick2(this, target));

    }

}
