/*
 * Binds MyDownloadActivity's toolbar, two radio buttons and radio group to layout views, and
 * attaches click listeners to both radio buttons. Each lookup fails with its quoted description
 * when the view is missing or has the wrong type. unbind clears the fields and detaches both
 * listeners; the stored views are kept only so those listeners can be removed.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oda_cad2.R;

public class MyDownloadActivity_ViewBinding<T extends MyDownloadActivity> implements Unbinder {
    protected T target;

    private View purchaseView;
    private View collectionView;

    public MyDownloadActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        View view;
        // The same View reference is cast into the field and also kept in purchaseView; the
        // collection button below follows the same pattern.
        view = Utils.findRequiredView(source, R.id.purchase, "field 'rbPurchase' and method 'onClick'");
        target.rbPurchase = Utils.castView(view, R.id.purchase, "field 'rbPurchase'", RadioButton.class);
        purchaseView = view;
        view.setOnClickListener(new MyDownloadPurchaseClick(this, target));

        view = Utils.findRequiredView(source, R.id.collection, "field 'rbCollection' and method 'onClick'");
        target.rbCollection = Utils.castView(view, R.id.collection, "field 'rbCollection'", RadioButton.class);
        collectionView = view;
        view.setOnClickListener(new MyDownloadCollectionClick(this, target));

        target.mGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'mGroup'", RadioGroup.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.rbPurchase = null;
        target.rbCollection = null;
        target.mGroup = null;

        purchaseView.setOnClickListener(null);
        purchaseView = null;
        collectionView.setOnClickListener(null);
        collectionView = null;

        this.target = null;
    }
}
