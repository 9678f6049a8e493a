package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.oda_cad2.R;

public class MyDownloadActivity_ViewBinding<T extends MyDownloadActivity> implements Unbinder {
    protected T target;

    private View purchaseView;
    private View collectionView;

    public MyDownloadActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = c_2.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        View view;
        view = c_2.a(source, R.id.purchase, "field 'rbPurchase' and method 'onClick'");
        target.rbPurchase = c_2.b(view, R.id.purchase, "field 'rbPurchase'", RadioButton.class);
        purchaseView = view;
        view.setOnClickListener(new MyDownloadClick1(this, target));

        view = c_2.a(source, R.id.collection, "field 'rbCollection' and method 'onClick'");
        target.rbCollection = c_2.b(view, R.id.collection, "field 'rbCollection'", RadioButton.class);
        collectionView = view;
        view.setOnClickListener(new MyDownloadClick2(this, target));

        target.mGroup = c_2.a(source, R.id.group, "field 'mGroup'", RadioGroup.class);

    }


}
