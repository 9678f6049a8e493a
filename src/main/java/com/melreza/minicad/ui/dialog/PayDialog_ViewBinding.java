package com.melreza.minicad.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.oda_cad2.R;

public class PayDialog_ViewBinding<T extends PayDialog> implements Unbinder {
    protected T target;

    private View cancelView;
    private View modifyView;

    /**
     * Wires cancel to cancel(View) and the download button to modify(View), keeping both views in
     * fields.
     */
    public PayDialog_ViewBinding(final T target, View source) {
        this.target = target;


        View view;
        view = c_2.a(source, R.id.cancel, "method 'cancel'");
        cancelView = view;
        view.setOnClickListener(new PayCancelClick(this, target));

        view = c_2.a(source, R.id.download, "method 'modify'");
        modifyView = view;
        view.setOnClickListener(new PayModifyClick(this, target));
    }

}
